/*
 * Tests how CheckManuOrderUtil derives and writes an order row's task status.
 * updateManuOrderEntryStatus recomputes a row's status from the operation statuses of its released
 * plans. updateManuOrderEntryStatus2 applies start, unrelease and finish actions to a set of row
 * ids, stamping or clearing the start dates. In both, a child row follows its parent. order()
 * saves an order whose last row is the child of the first, plan() saves a plan linked to a row,
 * and row() reloads a row so that each assertion sees stored values.
 */
package kd.mmc.om.common.manuftech.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.ORM;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** CheckManuOrderUtil.updateManuOrderEntryStatus and updateManuOrderEntryStatus2. */
public class CheckManuOrderUtilStatusTest {

	private static DynamicObject save(DynamicObject obj) {
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	/** An order whose rows have these task statuses; the last row is a child of the first. */
	private static DynamicObject order(DynamicObject org, boolean init, String... taskStatus) {
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("org", org);
		order.set("isinitbill", init);
		DynamicObjectCollection rows = order.getDynamicObjectCollection("treeentryentity");
		for (String status : taskStatus) {
			DynamicObject row = rows.addNew();
			// The row id is generated before saving so that a later row can use it as its pid
			// while the order is still unsaved.
			row.set("id", ORM.create().genLongId("om_mftorder"));
			// Only the row that brings the count to taskStatus.length points at row 0; the other
			// rows are roots with pid 0.
			row.set("pid", rows.size() == taskStatus.length ? rows.get(0).getPkValue() : 0L);
			row.set("taskstatus", status);
		}
		return save(order);
	}

	private static DynamicObject plan(DynamicObject row, String billStatus, String... oprStatus) {
		DynamicObject plan = BusinessDataServiceHelper.newDynamicObject("om_mfttechnics");
		plan.set("billstatus", billStatus);
		plan.set("mftentryseq", row);
		for (String status : oprStatus)
			plan.getDynamicObjectCollection("oprentryentity").addNew().set("oprstatus", status);
		return save(plan);
	}

	private static DynamicObject row(DynamicObject order, int i) {
		return ORM.load("om_mftorder", order.getPkValue()).getDynamicObjectCollection("treeentryentity").get(i);
	}

	@Test
	public void taskStatusFromReleasedPlans() {
		// Rows with statuses A, B and A; row 2 is the child of row 0, and row 1 has no plans.
		DynamicObject order = order(null, false, "A", "B", "A");
		Object rowId = row(order, 0).getPkValue();
		// Only plans with bill status C count: the released plan's operations A and E give status
		// B. The unreleased plan's F is ignored, and the child row 2 takes B too.
		DynamicObject plan = plan(row(order, 0), "C", "A", "E");
		plan(row(order, 0), "A", "F");
		CheckManuOrderUtil.updateManuOrderEntryStatus(rowId);
		assertEquals("B", row(order, 0).getString("taskstatus"));
		assertEquals("B", row(order, 2).getString("taskstatus"));

		// Once every operation of the released plan is F or G, the status becomes C.
		plan.getDynamicObjectCollection("oprentryentity").get(0).set("oprstatus", "F");
		plan.getDynamicObjectCollection("oprentryentity").get(1).set("oprstatus", "G");
		save(plan);
		CheckManuOrderUtil.updateManuOrderEntryStatus(rowId);
		assertEquals("C", row(order, 0).getString("taskstatus"));
		assertEquals("C", row(order, 2).getString("taskstatus"));

		// Adding a second released plan with a single operation in A moves row 0 to D.
		plan(row(order, 0), "C", "A");
		CheckManuOrderUtil.updateManuOrderEntryStatus(rowId);
		assertEquals("D", row(order, 0).getString("taskstatus"));

		// no operations at all gives A
		CheckManuOrderUtil.updateManuOrderEntryStatus(row(order, 1).getPkValue());
		assertEquals("A", row(order, 1).getString("taskstatus"));
	}

	@Test
	public void startFinishAndUndo() {
		DynamicObject order = order(null, false, "A", "A");
		Object rowId = row(order, 0).getPkValue();
		// A row_start with operation status E sets B and stamps both startworktime and
		// beginbookdate on row 0, and sets B and startworktime on its child row 1.
		CheckManuOrderUtil.updateManuOrderEntryStatus2("om_mftorder", "E", "row_start", Collections.singleton(rowId), new DynamicObject[0]);
		assertEquals("B", row(order, 0).getString("taskstatus"));
		assertNotNull(row(order, 0).getDate("startworktime"));
		assertNotNull(row(order, 0).getDate("beginbookdate"));
		assertEquals("B", row(order, 1).getString("taskstatus"));
		assertNotNull(row(order, 1).getDate("startworktime"));

		DynamicObject[] plans = { plan(row(order, 0), "C", "D") };
		// A row_unrelease with operation status D and the plans passed in returns the rows to A
		// and clears both dates.
		CheckManuOrderUtil.updateManuOrderEntryStatus2("om_mftorder", "D", "row_unrelease", Collections.singleton(rowId), plans);
		assertEquals("A", row(order, 0).getString("taskstatus"));
		assertNull(row(order, 0).getDate("startworktime"));
		assertNull(row(order, 0).getDate("beginbookdate"));
		assertEquals("A", row(order, 1).getString("taskstatus"));

		// an initial bill takes the day before its org's costing start and its status from receipts
		DynamicObject org = save(BusinessDataServiceHelper.newDynamicObject("bos_org"));
		DynamicObject costInit = BusinessDataServiceHelper.newDynamicObject("cal_costinit");
		costInit.set("org", org);
		// Calendar months count from 0, so this is 1 March 2024.
		costInit.set("startdate", new GregorianCalendar(2024, 2, 1).getTime());
		save(costInit);
		DynamicObject init = order(org, true, "A", "C", "A");
		for (DynamicObject r : init.getDynamicObjectCollection("treeentryentity"))
			for (String qty : new String[] { "baseqty", "quainwaqty", "unquainwaqty", "scrinwaqty" })
				r.set(qty, new BigDecimal("baseqty".equals(qty) ? 100 : 10));
		save(init);
		// a normal order handled after it in the same call takes the time of the call
		DynamicObject plain = order(null, false, "A");
		Object[] ids = { row(init, 0).getPkValue(), row(init, 1).getPkValue(), row(plain, 0).getPkValue() };
		// A single finish call handles two rows of the initial bill and one row of a plain order;
		// plans are null here.
		CheckManuOrderUtil.updateManuOrderEntryStatus2("om_mftorder", "F", "row_finish", new HashSet<>(Arrays.asList(ids)), null);
		assertEquals("B", row(plain, 0).getString("taskstatus"));
		// The plain order's start time must fall within the last minute, which shows it is the
		// time of the call.
		assertTrue(row(plain, 0).getDate("startworktime").getTime() > System.currentTimeMillis() - 60000);
		assertEquals("D", row(init, 0).getString("taskstatus"));
		// The initial bill's start time is the day before its org's costing start: 1 March 2024
		// minus one day gives 29 February, since 2024 is a leap year.
		assertEquals(new GregorianCalendar(2024, 1, 29).getTime(), row(init, 0).getDate("startworktime"));
		assertNotNull(row(init, 0).getDate("beginbookdate"));
		// a row already finished is left alone
		assertEquals("C", row(init, 1).getString("taskstatus"));
		assertNull(row(init, 1).getDate("startworktime"));
	}
}
