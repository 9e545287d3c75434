/*
 * Checks the messages from CheckManuOrderUtil.checkManuOrderEntryStatus for order rows with
 * different business and plan statuses, and for a row that was deleted after saving. The check
 * type checkTaskStatus tests the business status, checkBizStatus tests the plan status, and any
 * other type performs no check.
 */
package kd.mmc.om.common.manuftech.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** The status check of an order row before an operation change. */
public class CheckManuOrderUtilCheckTest {

	@Test
	public void checksEachTypeAndADeletedRow() {
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("billno", "MO-1");
		// Each pair is a business status and a plan status; row 0 (A, C) passes both checks, and
		// rows 1 to 3 carry business statuses B, C and D.
		String[][] rows = { { "A", "C" }, { "B", "A" }, { "C", "C" }, { "D", "C" } };
		for (String[] r : rows) {
			DynamicObject row = order.getDynamicObjectCollection("treeentryentity").addNew();
			row.set("bizstatus", r[0]);
			row.set("planstatus", r[1]);
		}
		SaveServiceHelper.save(new DynamicObject[] { order });
		DynamicObjectCollection e = order.getDynamicObjectCollection("treeentryentity");
		assertEquals("", check("checkTaskStatus", e.get(0)));
		// Business statuses B, C and D map to the words 挂起 (suspended), 关闭 (closed) and 结案
		// (finished) in the message, each ending with a newline.
		assertEquals("委外工单[MO-1]行业务状态状态为挂起,不可以改变工序状态。\n", check("checkTaskStatus", e.get(1)));
		assertEquals("委外工单[MO-1]行业务状态状态为关闭,不可以改变工序状态。\n", check("checkTaskStatus", e.get(2)));
		assertEquals("委外工单[MO-1]行业务状态状态为结案,不可以改变工序状态。\n", check("checkTaskStatus", e.get(3)));
		assertEquals("", check("checkBizStatus", e.get(0)));
		// Row 1 has plan status A rather than C, so checkBizStatus refuses the start.
		assertEquals("委外工单[MO-1]行计划状态不为下达,不允许开工。\n", check("checkBizStatus", e.get(1)));
		// An unknown check type returns an empty message even for row 1, which fails both named
		// checks.
		assertEquals("", check("other", e.get(1)));
		// The removed row keeps its key in memory; after the order is saved, the lookup by that
		// key finds nothing and the check reports a deleted row.
		DynamicObject deleted = e.remove(3);
		SaveServiceHelper.save(new DynamicObject[] { order });
		assertEquals("委外工序计划对应委外工单分录已被删除。\n", check("checkTaskStatus", deleted));
	}

	/**
	 * The order number and the action text 开工 (start) fill the message, and toString turns the
	 * returned builder into the text that the assertions compare.
	 */
	private static String check(String type, DynamicObject row) {
		return CheckManuOrderUtil.checkManuOrderEntryStatus(type, "MO-1", "开工", row.getPkValue()).toString();
	}
}
