/*
 * Tests OrderChangedHelper.updateManftechBill on an order with four rows and four operation plans.
 * The call deletes plans whose material is not the row's material master, plans whose row is not
 * in the order, and plans with no material. It refreshes a plan that still matches from its row,
 * and pushes new plans through the conversion rule for each row left without one. The test then
 * reloads the plans by order id and follows the conversion links to check the result.
 */
package kd.mmc.om.common.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.om.common.botp.BotpTrackerHelper;

public class OrderChangedHelperTest {

	private static DynamicObject save(DynamicObject obj) {
		SaveServiceHelper.save(new DynamicObject[] { obj });
		return obj;
	}

	/**
	 * Order rows hold a manufacturing-info record that points at a material master, and the plans'
	 * material is compared with that master.
	 */
	private static DynamicObject version(DynamicObject master) {
		DynamicObject version = BusinessDataServiceHelper.newDynamicObject("bd_materialmftinfo");
		version.set("masterid", master);
		return save(version);
	}

	/**
	 * Each plan has one process sequence "1", one operation under it with one activity, and
	 * quantity 1, so the refresh has a value to overwrite at every level.
	 */
	private static DynamicObject plan(DynamicObject order, Object orderRow, DynamicObject material) {
		DynamicObject plan = BusinessDataServiceHelper.newDynamicObject("om_mfttechnics");
		plan.set("manufactureorderid", order.getPkValue());
		plan.set("mftentryseq", orderRow);
		plan.set("material", material);
		plan.set("qty", BigDecimal.ONE);
		plan.getDynamicObjectCollection("proentryentity").addNew().set("processseq", "1");
		DynamicObject opr = plan.getDynamicObjectCollection("oprentryentity").addNew();
		opr.set("oprparent", "1");
		opr.getDynamicObjectCollection("actsubentryentity").addNew().set("activity", "A1");
		return save(plan);
	}

	@Test
	public void deletesRefreshesAndPushesPlans() {
		DynamicObject m1 = save(BusinessDataServiceHelper.newDynamicObject("bd_material"));
		DynamicObject m2 = save(BusinessDataServiceHelper.newDynamicObject("bd_material"));
		Date begin = new Date(1000L);
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("billno", "MO-1");
		order.set("org", save(BusinessDataServiceHelper.newDynamicObject("bos_org")));
		DynamicObjectCollection rows = order.getDynamicObjectCollection("treeentryentity");
		for (int i = 0; i < 4; i++) {
			DynamicObject row = rows.addNew();
			row.set("material", version(m1));
			// Row i orders 8 + i and has a base quantity of 16 + i, so each pushed plan shows
			// which row it came from.
			row.set("qty", new BigDecimal(8 + i));
			row.set("baseqty", new BigDecimal(16 + i));
			row.set("planbegintime", begin);
		}
		save(order);
		// All rows use versions of m1, so this plan on m2 is stale, while the plan on row 1
		// matches.
		DynamicObject stale = plan(order, rows.get(0), m2);
		DynamicObject matching = plan(order, rows.get(1), m1);
		// The row with id 1 is not part of the order, so the plan linked to it has no row to
		// follow.
		DynamicObject orphan = BusinessDataServiceHelper.newDynamicObject("om_mftorder.treeentryentity");
		orphan.set("id", 1L);
		DynamicObject orphanPlan = plan(order, orphan, m1);
		DynamicObject noMaterial = plan(order, rows.get(3), null);

		List<OperateErrorInfo> errors = OrderChangedHelper.updateManftechBill(new Object[] { order.getPkValue() });
		// The call returns its failures as a list, and none are expected here.
		assertTrue(errors.isEmpty());

		assertNull(BusinessDataServiceHelper.loadSingle(stale.getPkValue(), "om_mfttechnics"));
		assertNull(BusinessDataServiceHelper.loadSingle(orphanPlan.getPkValue(), "om_mfttechnics"));
		assertNull(BusinessDataServiceHelper.loadSingle(noMaterial.getPkValue(), "om_mfttechnics"));
		DynamicObject refreshed = BusinessDataServiceHelper.loadSingle(matching.getPkValue(), "om_mfttechnics");
		// Row 1 gives qty 8 + 1 = 9, which reaches the plan, the operation and the process
		// sequence, while the activity's planned begin time takes the row's planbegintime.
		assertEquals(new BigDecimal(9), refreshed.getBigDecimal("qty"));
		DynamicObject opr = refreshed.getDynamicObjectCollection("oprentryentity").get(0);
		assertEquals(new BigDecimal(9), opr.getBigDecimal("oprqty"));
		assertEquals(begin, opr.getDynamicObjectCollection("actsubentryentity").get(0).getDate("actplanbegintime"));
		assertEquals(new BigDecimal(9), refreshed.getDynamicObjectCollection("proentryentity").get(0).getBigDecimal("processseqqty"));

		// The rows of the stale plan and of the plan without material, and the row without a plan,
		// get new plans through the rule, saved.
		Map<Object, DynamicObject> byRow = new HashMap<>();
		for (DynamicObject plan : BusinessDataServiceHelper.load("om_mfttechnics", "id",
				new QFilter[] { new QFilter("manufactureorderid", "=", order.getPkValue()) }))
			byRow.put(plan.get("mftentryseq.id"), plan);
		// One plan per row: the refreshed plan for row 1 and three pushed ones.
		assertEquals(4, byRow.size());
		for (int i : new int[] { 0, 2, 3 }) {
			DynamicObject pushed = byRow.get(rows.get(i).getPkValue());
			// Pushed plans take the material master m1, the row's quantities and the order's org.
			assertEquals(m1.getPkValue(), pushed.get("material.id"));
			assertEquals(new BigDecimal(8 + i), pushed.getBigDecimal("qty"));
			assertEquals(new BigDecimal(16 + i), pushed.getBigDecimal("baseqty"));
			assertEquals(order.get("org.id"), pushed.get("org.id"));
			Long rowId = (Long) rows.get(i).getPkValue();
			// trackDown finds each pushed plan from its source row, which shows it was created
			// through the conversion rule with link records.
			assertEquals(pushed.getPkValue(), BotpTrackerHelper.trackDown("om_mftorder", "treeentryentity", "om_mfttechnics",
					new Long[] { rowId }).get(rowId).iterator().next());
		}
		// The query has no filter, so it counts every plan in the store; four confirms the three
		// deleted plans are gone, provided no other plans exist.
		assertEquals(4, QueryServiceHelper.query("om_mfttechnics", "id", null).size());
	}
}
