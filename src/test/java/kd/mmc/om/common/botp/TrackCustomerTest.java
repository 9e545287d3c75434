/*
 * Tests TrackCustomer opening the upward lookup tracker for stock plans, from a list and from a
 * bill view. The list case checks that repeated and non-numeric keys are dropped, how the page id
 * and caption are built, and the serialized link nodes that tie each plan to its order entry. The
 * empty list and unsaved bill cases check the message shown and that no form opens.
 */
package kd.mmc.om.common.botp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import kd.bos.bill.BillView;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.botp.runtime.BFRowLinkUpNode;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.list.ListView;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class TrackCustomerTest {

	/**
	 * Each link node must carry orderentryid as the bill id of its source node.
	 */
	private static DynamicObject plan(String billno, long orderEntryId) {
		DynamicObject plan = BusinessDataServiceHelper.newDynamicObject("om_mftstockplan");
		plan.set("billno", billno);
		plan.set("orderentryid", orderEntryId);
		SaveServiceHelper.save(new DynamicObject[] { plan });
		return plan;
	}

	@Test
	public void showsTheTrackFormOfSelectedPlans() {
		Long p1 = (Long) plan("SP-1", 71L).getPkValue();
		Long p2 = (Long) plan("SP-2", 72L).getPkValue();
		ListView list = new ListView("page1");
		// p2 is selected twice and the string key x is added, yet only p1 and p2 appear in the
		// expected results, so repeats and the non-numeric key drop out.
		for (Object pk : new Object[] { p2, p1, p2, "x" })
			list.getSelectedRows().add(new ListSelectedRow(pk));
		TrackCustomer tracker = new TrackCustomer(list, "om_mftstockplan");
		tracker.invokeOperation();

		FormShowParameter shown = list.getShownForm();
		assertEquals("botp_lookuptracker", shown.getFormId());
		assertEquals(ShowType.MainNewTabPage, shown.getOpenStyle().getShowType());
		// Expected page id: the list page id, trackup, p1, the count 2, then the hash of the list
		// p1, p2, so the keys are used with p1 before p2.
		assertEquals("page1_trackup_" + p1 + "_2_" + Arrays.asList(p1, p2).hashCode(), shown.getPageId());
		// The caption names whichever key a HashSet of both keys yields first, so the test works
		// that key out the same way instead of fixing on SP-1.
		Object first = new HashSet<>(Arrays.asList(p1, p2)).iterator().next();
		assertEquals("om_mftstockplan(" + (first.equals(p1) ? "SP-1" : "SP-2") + "等2单)-上查", shown.getCaption());
		assertEquals("false", shown.getCustomParams().get("lookuptracker_use_list"));
		assertEquals("lookup", shown.getCustomParams().get("lookuptype"));
		// linknodes is a Base64-serialized node list. Each node's row bill id is a plan, and its
		// first source node's bill id is that plan's orderentryid.
		List<BFRowLinkUpNode> nodes = SerializationUtils.deSerializeFromBase64((String) shown.getCustomParams().get("linknodes"));
		assertEquals(2, nodes.size());
		for (BFRowLinkUpNode node : nodes) {
			long orderEntryId = node.getRowId().getBillId().equals(p1) ? 71L : 72L;
			assertEquals(orderEntryId, (long) node.getSNodes().keySet().iterator().next().getBillId());
		}
		assertTrue(tracker.getTrackResult().isSuccess());
		assertEquals(new HashSet<>(Arrays.asList(p1, p2)), new HashSet<>(tracker.getTrackResult().getSuccessPkIds()));

		ListView empty = new ListView("page2");
		new TrackCustomer(empty, "om_mftstockplan").invokeOperation();
		// An empty selection reports an error and opens no form.
		assertEquals(Collections.singletonList("请选择需要联查的数据。"), empty.getErrors());
		assertNull(empty.getShownForm());
	}

	@Test
	public void tracksFromABillViewOnceSaved() {
		BillView view = new BillView("page3", BusinessDataServiceHelper.newDynamicObject("om_mftstockplan"));
		TrackCustomer tracker = new TrackCustomer(view, "om_mftstockplan");
		// An unsaved bill makes invokeOperation return null. It shows a tip rather than an error,
		// opens nothing and leaves the track result null.
		assertNull(tracker.invokeOperation());
		assertEquals(Collections.singletonList("请先保存单据。"), view.getTips());
		assertNull(view.getShownForm());
		assertNull(tracker.getTrackResult());

		BillView saved = new BillView("page4", plan("SP-3", 73L));
		new TrackCustomer(saved, "om_mftstockplan").invokeOperation();
		// With a single bill the caption holds only its number, without the count suffix.
		assertEquals("om_mftstockplan(SP-3)-上查", saved.getShownForm().getCaption());
	}
}
