/*
 * Checks that RowLinkUtils.fixRowLink links each receipt row to the order row whose seq equals the
 * receipt row's srcseq, by tracking the order rows down to the receipt afterwards.
 */
package kd.mmc.om.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.om.common.botp.BotpTrackerHelper;

public class RowLinkUtilsTest {

	/**
	 * Saves a bill with one entry row per given srcseq value; null leaves the field unset.
	 */
	private static DynamicObject bill(String entity, String billno, String entry, Integer... srcSeqs) {
		DynamicObject bill = BusinessDataServiceHelper.newDynamicObject(entity);
		bill.set("billno", billno);
		for (Integer seq : srcSeqs)
			bill.getDynamicObjectCollection(entry).addNew().set("srcseq", seq);
		SaveServiceHelper.save(new DynamicObject[] { bill });
		return bill;
	}

	@Test
	public void linksTargetRowsToSourceRowsBySeq() {
		// A second order bill with its own rows, so the link must be made to PO-1, the bill named
		// in the call.
		bill("pm_om_purorderbill", "PO-2", "billentry", null, null, null);
		DynamicObject order = bill("pm_om_purorderbill", "PO-1", "billentry", null, null, null);
		// The srcseq values 3 and 1 point at the order's third and first rows; the row with null
		// points at none.
		DynamicObject receipt = bill("im_purreceivebill", "RC-1", "billentry", 3, 1, null);
		RowLinkUtils.fixRowLink("im_purreceivebill", "billentry", "pm_om_purorderbill", "billentry", "srcseq",
				receipt.getPkValue(), "PO-1");

		Long[] rowIds = new Long[3];
		for (int i = 0; i < 3; i++)
			rowIds[i] = (Long) order.getDynamicObjectCollection("billentry").get(i).getPkValue();
		Map<Object, Set<Object>> byRow = BotpTrackerHelper.trackDown("pm_om_purorderbill", "billentry", "im_purreceivebill", rowIds);
		assertEquals(Collections.singleton(receipt.getPkValue()), byRow.get(rowIds[0]));
		// No receipt row has srcseq 2, so the second order row tracks down to nothing.
		assertFalse(byRow.containsKey(rowIds[1]));
		assertEquals(Collections.singleton(receipt.getPkValue()), byRow.get(rowIds[2]));
	}
}
