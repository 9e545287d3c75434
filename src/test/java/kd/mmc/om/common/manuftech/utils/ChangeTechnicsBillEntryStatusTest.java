/*
 * Tests ChangeTechnicsBillEntryStatus.changeEntryStatus against saved data. plan() first saves an
 * outsourced order with one root row in a chosen business status, plan status C and task status A.
 * It then saves an operation plan that points at that row, with a chosen bill status and one
 * operation row per requested status. change() passes one operation row's key together with the
 * whole plan and its rows. The returned list holds refusal messages, and an empty list means the
 * change went through. stored() reloads the plan, so each assertion reads what was written to the
 * database rather than the object held in memory.
 */
package kd.mmc.om.common.manuftech.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.om.common.manuftech.consts.OperationKeyConsts;

/** ChangeTechnicsBillEntryStatus.changeEntryStatus. */
public class ChangeTechnicsBillEntryStatusTest {

	/**
	 * Builds and saves an object from alternating field-name and value arguments; an odd-length
	 * argument list would fail on the missing value.
	 */
	private static DynamicObject save(String entity, Object... nameValues) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
		for (int i = 0; i < nameValues.length; i += 2)
			obj.set((String) nameValues[i], nameValues[i + 1]);
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	/** An operation plan with rows in these statuses, for a released order row in this business status. */
	private static DynamicObject plan(String bizStatus, String billStatus, String... oprStatus) {
		// The order row is saved first because the plan's mftentryseq field must reference a
		// persisted row.
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("billno", "MO-" + bizStatus);
		DynamicObject row = order.getDynamicObjectCollection("treeentryentity").addNew();
		row.set("pid", 0L);
		row.set("bizstatus", bizStatus);
		row.set("planstatus", "C");
		row.set("taskstatus", "A");
		SaveServiceHelper.save(new DynamicObject[] { order });
		DynamicObject bizType = save("bd_biztype", "number", "401");
		DynamicObject plan = BusinessDataServiceHelper.newDynamicObject("om_mfttechnics");
		plan.set("billno", "OP1");
		plan.set("billstatus", billStatus);
		// The transaction type has isprocedure set to false and its business type numbered 401;
		// every plan built here shares this setup.
		plan.set("transactiontype", save("bd_transactiontype", "transactiontype", bizType, "isprocedure", false));
		plan.set("mftentryseq", row);
		for (String status : oprStatus) {
			DynamicObject opr = plan.getDynamicObjectCollection("oprentryentity").addNew();
			opr.set("oprstatus", status);
			// Every operation gets the same operation number 10, so the rows differ only in
			// status.
			opr.set("oprno", "10");
		}
		return SaveServiceHelper.save(new DynamicObject[] { plan })[0];
	}

	/**
	 * Passes the row's primary key, not its index, and returns the refusal messages, which are
	 * empty on success.
	 */
	private static List<String> change(String status, boolean cancel, String opKey, DynamicObject plan, int row) {
		DynamicObjectCollection rows = plan.getDynamicObjectCollection("oprentryentity");
		return ChangeTechnicsBillEntryStatus.changeEntryStatus(status, cancel, opKey, rows.get(row).getPkValue(), plan, rows);
	}

	private static DynamicObject stored(DynamicObject plan, int row) {
		return ORM.load("om_mfttechnics", plan.getPkValue()).getDynamicObjectCollection("oprentryentity").get(row);
	}

	@Test
	public void voidFlagOnlyBeforeRelease() {
		// Bill status A with operations in status B and D: only the B row takes the void flag, and
		// both calls return no message.
		DynamicObject plan = plan("A", "A", "B", "D");
		assertTrue(change("", true, OperationKeyConsts.OP_ROW_CANCEL, plan, 0).isEmpty());
		assertTrue(change("", true, OperationKeyConsts.OP_ROW_CANCEL, plan, 1).isEmpty());
		assertTrue(stored(plan, 0).getBoolean("oprinvalid"));
		assertEquals(false, stored(plan, 1).getBoolean("oprinvalid"));
		// a voided row keeps its status
		DynamicObject voided = plan("A", "C", "B");
		// Voids the single B operation of an audited plan (bill status C), so the release call
		// that follows is refused.
		change("", true, OperationKeyConsts.OP_ROW_CANCEL, voided, 0);
		// Releasing a voided row returns a message containing 已作废 (voided), and the stored status
		// stays B.
		assertTrue(change("D", false, OperationKeyConsts.OP_ROW_RELEASE, voided, 0).get(0).contains("已作废"));
		assertEquals("B", stored(voided, 0).getString("oprstatus"));
	}

	@Test
	public void refusalsAndAllowedChange() {
		// Three refusals in turn: plan bill status B gives 未审核 (not audited), order business
		// status B gives 挂起 (suspended), and an operation in status A rather than D gives 不为[计划下达]
		// (not plan-released).
		assertTrue(change("E", false, OperationKeyConsts.OP_ROW_START, plan("A", "B", "D"), 0).get(0).contains("未审核"));
		assertTrue(change("E", false, OperationKeyConsts.OP_ROW_START, plan("B", "C", "D"), 0).get(0).contains("挂起"));
		assertTrue(change("E", false, OperationKeyConsts.OP_ROW_START, plan("A", "C", "A"), 0).get(0).contains("不为[计划下达]"));

		DynamicObject plan = plan("A", "C", "D");
		// The allowed case is an audited plan, an order row in business status A and an operation
		// in D; starting it stores E.
		assertTrue(change("E", false, OperationKeyConsts.OP_ROW_START, plan, 0).isEmpty());
		assertEquals("E", stored(plan, 0).getString("oprstatus"));
		// Finds the order through its row id, because the plan holds only a reference to the row.
		QFilter byRow = new QFilter("treeentryentity.id", "=", plan.getLong("mftentryseq.id"));
		DynamicObject order = ORM.load("om_mftorder", byRow.toArray()).get(0);
		// Starting an operation also moves the order row's task status from A to B.
		assertEquals("B", order.getDynamicObjectCollection("treeentryentity").get(0).getString("taskstatus"));
	}
}
