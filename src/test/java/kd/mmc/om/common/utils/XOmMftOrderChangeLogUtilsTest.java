/*
 * Checks the log object makeUpXMftorderChangeLog builds for one row of an order change bill. An
 * added row (type A) is logged with its own values; a changed row (type B) is logged as old -> new
 * text against the order row it points at. A row with another material or with no change type
 * raises KDBizException. Every change row points at the first of the order's two saved rows.
 */
package kd.mmc.om.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** The change log of an order change bill row. */
public class XOmMftOrderChangeLogUtilsTest {

	/**
	 * One plan begin time shared by every row, so this value is unchanged between order and change
	 * rows.
	 */
	private static final Date BEGIN = new Date(1700000000000L);

	private static DynamicObject save(DynamicObject obj) {
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	private static DynamicObject material(String name) {
		DynamicObject m = BusinessDataServiceHelper.newDynamicObject("bd_material");
		m.set("name", name);
		return save(m);
	}

	/**
	 * The same entry, treeentryentity, is filled on both the order and the change bill.
	 */
	private static DynamicObject row(DynamicObject bill, DynamicObject material, String qty, String baseqty, boolean control) {
		DynamicObject row = bill.getDynamicObjectCollection("treeentryentity").addNew();
		row.set("material", material);
		row.set("qty", new BigDecimal(qty));
		row.set("baseqty", new BigDecimal(baseqty));
		row.set("iscontrolqty", control);
		row.set("planbegintime", BEGIN);
		return row;
	}

	@Test
	public void logsOfNewAndChangedRows() {
		DynamicObject bolt = material("Bolt");
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("billno", "MO-1");
		DynamicObject orderRow = row(order, bolt, "10", "10", true);
		row(order, bolt, "5", "5", true);
		save(order);
		DynamicObject change = BusinessDataServiceHelper.newDynamicObject("om_xmftorder");
		change.set("billno", "XO-1");
		DynamicObject added = row(change, bolt, "3", "3", true);
		DynamicObject changed = row(change, bolt, "12", "8", false);
		// a plan end date filled on an order row that had none
		changed.set("planendtime", new java.util.GregorianCalendar(2024, 4, 1, 9, 0).getTime());
		DynamicObject wrongMaterial = row(change, material("Nut"), "1", "1", true);
		DynamicObject untyped = row(change, bolt, "1", "1", true);
		// Every change row points at the order's first row, and only the added row gets type A.
		for (DynamicObject r : change.getDynamicObjectCollection("treeentryentity")) {
			r.set("srcbillid", order.getPkValue().toString());
			r.set("srcbillno", "MO-1");
			r.set("srcbillentryid", orderRow.getPkValue());
			r.set("changetype", r == added ? "A" : "B");
		}
		untyped.set("changetype", "");
		save(change);

		// The map is shared across calls; a new row's seq starts after the order's two rows and
		// goes up by one per call, giving 3 and then 4.
		Map<String, Integer> seqs = new HashMap<>();
		DynamicObject log = XOmMftOrderChangeLogUtils.makeUpXMftorderChangeLog("A", change, added, seqs, BEGIN);
		assertEquals("XO-1", log.get("xbillno"));
		assertEquals(3, log.get("srcbillentryseq"));
		DynamicObjectCollection logRows = log.getDynamicObjectCollection("entryentity");
		assertEquals(1, logRows.size());
		assertEquals(3, logRows.get(0).get("srcbillseqentry"));
		assertEquals("3", logRows.get(0).get("qty"));
		assertEquals(4, XOmMftOrderChangeLogUtils.makeUpXMftorderChangeLog("A", change, added, seqs, BEGIN).get("srcbillentryseq"));

		DynamicObject mod = XOmMftOrderChangeLogUtils.makeUpXMftorderChangeLog("B", change, changed, seqs, BEGIN)
				.getDynamicObjectCollection("entryentity").get(0);
		// A changed value reads old -> new with an arrow for a rise or fall, and baseqty is
		// compared on its own, apart from qty.
		assertEquals("10 -> 12↑", mod.get("qty"));
		assertEquals("10 -> 8↓", mod.get("baseqty"));
		assertEquals("是 -> 否", mod.get("iscontrolqty"));
		// An unchanged value appears once, formatted as yyyy/MM/dd HH:mm.
		assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(BEGIN), mod.get("planbegintime"));
		assertEquals("无 -> 2024/05/01 09:00", mod.get("planendtime"));

		assertError("变更单修改时生产工单与生产工单变更单物料不一致。", change, wrongMaterial);
		assertError("生产变更单分录变更类型为空。", change, untyped);
	}

	/**
	 * Expects the type B call to throw KDBizException with exactly this message; if the call
	 * returns, fail() ends the test.
	 */
	private static void assertError(String message, DynamicObject change, DynamicObject row) {
		try {
			XOmMftOrderChangeLogUtils.makeUpXMftorderChangeLog("B", change, row, new HashMap<>(), BEGIN);
			fail();
		} catch (KDBizException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
