/*
 * Builds materials, production info, BOMs and purchase application bills, then runs
 * CreateStockPlanUtils.getStockPlans in save, audit and delete modes and reads the OutPurApplyData
 * it returns. On a first save, each bill line gets a new numbered plan, and a line that uses a BOM
 * has its components expanded into component rows. On a later save, the stored plans are updated
 * instead, and lines removed from the bill are listed for deletion. A component may also come from
 * a planning order row named as the line's source. A BOM component without usable production info
 * makes the call fail with a message.
 */
package kd.mmc.om.common.stock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class CreateStockPlanUtilsTest {

	private static final String PLAN = "om_mftstockplan";
	/**
	 * One fixed time shared by the BOM audit dates and the lines' BOM time.
	 */
	private static final Date BOMTIME = new Date(1700000000000L);

	private static DynamicObject save(DynamicObject obj) {
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	/**
	 * Takes name/value pairs in turn; an odd count fails on the missing value.
	 */
	private static DynamicObject obj(String entity, Object... values) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
		for (int i = 0; i < values.length; i += 2)
			obj.set((String) values[i], values[i + 1]);
		return obj;
	}

	/** A saved material that is its own master. */
	private static DynamicObject material(String number) {
		// Saved first so it has a primary key, then masterid is set to a copy of itself and it is
		// saved again.
		DynamicObject m = save(obj("bd_material", "number", number, "name", "N" + number));
		m.set("masterid", m.copy());
		return save(m);
	}

	private static DynamicObject mftInfo(DynamicObject material, DynamicObject org, String status, DynamicObject supplyOrg) {
		// Production info created in the given org, enabled, with the given status, the supply org
		// and issue mode B; the passing tests use status C.
		return save(obj("bd_materialmftinfo", "masterid", material, "createorg", org, "enable", true, "status", status,
				"supplyorgunitid", supplyOrg, "issuemode", "B"));
	}

	/**
	 * Each row is {material, quantity type, numerator, scrap rate, is-replacement}; the
	 * denominator is always 1, fixed scrap is 0, and every row uses the given unit.
	 */
	private static DynamicObject bom(DynamicObject product, DynamicObject org, DynamicObject unit, Object[]... rows) {
		DynamicObject bom = obj("pdm_mftbom", "material", product, "createorg", org, "status", "C", "enable", true,
				"auditdate", BOMTIME);
		for (Object[] r : rows) {
			DynamicObject row = bom.getDynamicObjectCollection("entry").addNew();
			for (Object[] kv : new Object[][] { { "entrymaterial", r[0] }, { "entryqtytype", r[1] }, { "entryqtynumerator", r[2] },
					{ "entryqtydenominator", BigDecimal.ONE }, { "entryscraprate", r[3] }, { "entryfixscrap", BigDecimal.ZERO },
					{ "entryisreplace", r[4] }, { "entryownertype", "bos_org" }, { "entryunit", unit } })
				row.set((String) kv[0], kv[1]);
		}
		return save(bom);
	}

	/**
	 * A line of type 010 that uses the BOM (isredordermate true), with the quantity as qty,
	 * applyqty and base quantity; tests switch off isredordermate or clear bomtime to take other
	 * paths.
	 */
	private static DynamicObject line(DynamicObject bill, DynamicObject product, DynamicObject org, int qty) {
		DynamicObject line = bill.getDynamicObjectCollection("billentry").addNew();
		DynamicObject linetype = obj("bd_linetype", "number", "010");
		for (Object[] kv : new Object[][] { { "linetype", linetype }, { "material", product }, { "materialmasterid", product },
				{ "entryreqorg", org }, { "isredordermate", true }, { "bomtime", BOMTIME }, { "qty", qty }, { "applyqty", qty },
				{ "baseqty", BigDecimal.valueOf(qty) }, { "srcbillentity", "" } })
			line.set((String) kv[0], kv[1]);
		return line;
	}

	/**
	 * Saves the bill and wraps it in the array that getStockPlans takes.
	 */
	private static DynamicObject[] bills(DynamicObject bill) {
		return new DynamicObject[] { save(bill) };
	}

	/** Standard and demand quantity of a component row. */
	private static List<String> qtys(DynamicObject row) {
		return Arrays.asList(row.getBigDecimal("standqty").toPlainString(), row.getBigDecimal("demandqty").toPlainString());
	}

	/** Demand org D, supply org S (under P), the loss-aware transaction type, a unit with 2 decimals. */
	private static DynamicObject[] orgsAndUnit() {
		DynamicObject parent = save(obj("bos_org", "name", "P", "fisaccounting", true));
		DynamicObject supply = save(obj("bos_org", "name", "S", "fisaccounting", true, "parent", parent));
		DynamicObject demand = save(obj("bos_org", "name", "D", "fisaccounting", true));
		save(obj("mpdm_transactout", "number", "STR-0001", "isconsiderloss", true));
		// Precision 2 is why the quantities below read as strings such as 20.00.
		DynamicObject unit = save(obj("bd_measureunit", "precision", 2));
		return new DynamicObject[] { parent, supply, demand, unit };
	}

	@Test
	public void plansFollowTheApplicationLines() {
		DynamicObject[] o = orgsAndUnit();
		DynamicObject product = material("P1"), main = material("C1"), rep = material("C2");
		mftInfo(main, o[2], "C", o[1]);
		mftInfo(rep, o[2], "C", o[1]);
		DynamicObject bom = bom(product, o[2], o[3], new Object[] { main, "A", BigDecimal.valueOf(2), new BigDecimal("0.1"), false },
				new Object[] { rep, "C", BigDecimal.ONE, BigDecimal.ZERO, true });
		DynamicObject bill = obj("pm_purapplybill", "org", o[2]);
		line(bill, product, o[2], 10);
		// This line does not use the BOM, so its plan is expected to have no component rows.
		line(bill, material("P2"), o[2], 5).set("isredordermate", false);
		DynamicObject[] bills = bills(bill);

		// save: a numbered plan per line; the BOM line's components expanded with quantities
		OutPurApplyData data = CreateStockPlanUtils.getStockPlans(bills, "save", PLAN);
		assertEquals(2, data.getSaveStocks().size());
		DynamicObject plan = data.getSaveStocks().get(0);
		assertTrue(plan.getString("billno").startsWith(PLAN + "-"));
		assertEquals(bom.getPkValue(), plan.getDynamicObject("bomid").getPkValue());
		DynamicObjectCollection rows = plan.getDynamicObjectCollection("stockentry");
		assertEquals(2, rows.size());
		// Main component: standard quantity 10 x 2 / 1 = 20, demand with 10% scrap 20 x 1.1 = 22,
		// shown at the unit's two decimals.
		assertEquals(Arrays.asList("20.00", "22.00"), qtys(rows.get(0)));
		assertEquals(Arrays.asList("0.10", "0.10"), qtys(rows.get(1)));
		// The replacement row points at the main row through pid, and only it is marked isstep.
		assertEquals(rows.get(0).getPkValue(), rows.get(1).get("pid"));
		assertEquals(Arrays.asList(false, true), Arrays.asList(rows.get(0).getBoolean("isstep"), rows.get(1).getBoolean("isstep")));
		// The supplier is P, the parent of supply org S, not S itself.
		assertEquals(o[0].getPkValue(), rows.get(0).getDynamicObject("supplierid").getPkValue());
		assertEquals(0, data.getSaveStocks().get(1).getDynamicObjectCollection("stockentry").size());
		// The plans are stored here so that the next save call finds them and updates them.
		SaveServiceHelper.save(data.getSaveStocks().toArray(new DynamicObject[0]));

		// save again: a changed quantity updates the plan, a removed line is to be deleted
		DynamicObjectCollection lines = bills[0].getDynamicObjectCollection("billentry");
		// The removed line's id is expected in the ids to delete; the other line's base quantity
		// doubles.
		Long removed = (Long) lines.remove(1).getPkValue();
		lines.get(0).set("baseqty", BigDecimal.valueOf(20));
		bills = bills(bills[0]);
		data = CreateStockPlanUtils.getStockPlans(bills, "save", PLAN);
		assertEquals(0, data.getSaveStocks().size());
		assertEquals(Collections.singleton(removed), data.getDeleteOrderEntryIds());
		assertEquals(plan.getPkValue(), data.getUpdateStocks().get(0).getPkValue());
		rows = data.getUpdateStocks().get(0).getDynamicObjectCollection("stockentry");
		// Base quantity 20 doubles both values: 20 x 2 = 40, and 40 x 1.1 = 44.
		assertEquals(Arrays.asList("40.00", "44.00"), qtys(rows.get(0)));

		// audit queues the plans for update; delete gives every line id
		List<DynamicObject> audited = CreateStockPlanUtils.getStockPlans(bills, "audit", PLAN).getUpdateStocks();
		assertEquals(2, audited.size());
		// Delete mode returns the id of every line on the bill, here only the one that remains.
		assertEquals(new HashSet<>(Collections.singletonList(lines.get(0).getPkValue())),
				CreateStockPlanUtils.getStockPlans(bills, "delete", PLAN).getDeleteOrderEntryIds());
	}

	@Test
	public void componentWithoutUsableProductionInfoFails() {
		DynamicObject[] o = orgsAndUnit();
		DynamicObject product = material("P3"), comp = material("C3");
		mftInfo(comp, o[2], "A", o[1]);
		bom(product, o[2], o[3], new Object[] { comp, "A", BigDecimal.ONE, BigDecimal.ZERO, false });
		DynamicObject bill = obj("pm_purapplybill", "org", o[2]);
		line(bill, product, o[2], 1);
		try {
			CreateStockPlanUtils.getStockPlans(bills(bill), "save", PLAN);
			fail();
		} catch (KDBizException e) {
			assertEquals("D上不存在BOM分录中\"组件\"为【C3,NC3】可用的物料生产信息。", e.getMessage());
		}
	}

	@Test
	public void planOrderLineIsFilledThroughTheRule() {
		DynamicObject[] o = orgsAndUnit();
		DynamicObject info = mftInfo(material("C4"), o[2], "C", o[1]);
		DynamicObject planOrder = obj("mrp_planorder", "org", o[2]);
		DynamicObject planRow = planOrder.getDynamicObjectCollection("entryentity").addNew();
		for (Object[] kv : new Object[][] { { "materialid", info }, { "qtytype", "A" }, { "useratio", BigDecimal.valueOf(100) },
				{ "qtynumerator", BigDecimal.valueOf(2) }, { "qtydenominator", BigDecimal.ONE }, { "scraprate", new BigDecimal("0.1") },
				{ "fixscrap", BigDecimal.ZERO }, { "standqty", BigDecimal.valueOf(6) }, { "demandqty", new BigDecimal("6.6") },
				{ "materialunitid", o[3] }, { "wastagerateformula", "B" } })
			planRow.set((String) kv[0], kv[1]);
		planOrder = save(planOrder);
		DynamicObject bill = obj("pm_purapplybill", "org", o[2]);
		DynamicObject line = line(bill, material("P4"), o[2], 3);
		line.set("isredordermate", false);
		line.set("bomtime", null);
		line.set("srcbillentity", "mrp_planorder");
		line.set("srcbillid", planOrder.getPkValue());
		line.set("srcbillentryid", planOrder.getPkValue().toString());
		DynamicObject[] bills = bills(bill);
		DynamicObject plan = CreateStockPlanUtils.getStockPlans(bills, "save", PLAN).getSaveStocks().get(0);
		DynamicObject row = plan.getDynamicObjectCollection("stockentry").get(0);
		assertEquals(info.getPkValue(), row.getDynamicObject("materialid").getPkValue());
		assertEquals(Arrays.asList("bos_org", "B"), Arrays.asList(row.getString("supplymode"), row.getString("issuemode")));
		assertEquals(o[1].getPkValue(), row.getDynamicObject("supplyorgid").getPkValue());
		assertEquals(o[0].getPkValue(), row.getDynamicObject("supplierid").getPkValue());

		// save again with a changed quantity and still no BOM time: the plan's quantities follow
		SaveServiceHelper.save(new DynamicObject[] { plan });
		bills[0].getDynamicObjectCollection("billentry").get(0).set("baseqty", BigDecimal.valueOf(5));
		OutPurApplyData data = CreateStockPlanUtils.getStockPlans(bills(bills[0]), "save", PLAN);
		assertEquals(plan.getPkValue(), data.getUpdateStocks().get(0).getPkValue());
		// Base quantity 5 at 2 per unit gives standard 5 x 2 = 10 and demand 10 x 1.1 = 11,
		// instead of the 6 and 6.6 stored on the planning order row for quantity 3.
		assertEquals(Arrays.asList("10.00", "11.00"), qtys(data.getUpdateStocks().get(0).getDynamicObjectCollection("stockentry").get(0)));
	}
}
