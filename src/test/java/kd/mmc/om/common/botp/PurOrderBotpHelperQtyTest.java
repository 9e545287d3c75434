/*
 * Tests quantity conversion on purchase order lines and the default business type lookup, using
 * stored base data. The helpers store units, a material whose box unit converts to 12 pieces of
 * its base unit, and purchase info with receipt rates of 10 % up and 5 % down. Each assertion can
 * then be traced through initQty or getDesQtyConv.
 */
package kd.mmc.om.common.botp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Quantities of a purchase line (initQty, getDesQtyConv) and the default business type (getDefaultBizType). */
public class PurOrderBotpHelperQtyTest {

	/**
	 * Takes field names and values in turn, saves the new object and returns the saved instance
	 * from the result array.
	 */
	private static DynamicObject save(String entity, Object... nameValues) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
		for (int i = 0; i < nameValues.length; i += 2)
			obj.set((String) nameValues[i], nameValues[i + 1]);
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	/**
	 * precision is the unit's number of decimals. In desQtyConvRoundsByTargetUnit,
	 * precisionAccount 1 turns 5/3 into 1.67, 2 turns it into 1.66, and 3 turns 4/3 into 1.34.
	 */
	private static DynamicObject unit(int precision, String precisionAccount) {
		return save("bd_measureunits", "precision", precision, "precisionaccount", precisionAccount);
	}

	private static DynamicObject material(DynamicObject box, DynamicObject pcs, boolean control) {
		DynamicObject master = save("bd_material", "baseunit", pcs);
		// One box converts to 12 pieces (numerator 12, denominator 1), the ratio behind every
		// figure in the first test.
		save("bd_measureunitconv", "material", master, "srcunit", box, "desunit", pcs, "numerator", 12, "denominator", 1);
		// control is stored as iscontrolqty, and the rates 10 and 5 are the percentages behind the
		// upper and lower receipt limits.
		return save("bd_materialpurchaseinfo", "masterid", master, "purchaseunit", box, "iscontrolqty", control,
				"receiverateup", new BigDecimal(10), "receiveratedown", new BigDecimal(5));
	}

	@Test
	public void initQtyConvertsAndSetsReceiptLimits() {
		DynamicObject box = unit(2, "1");
		DynamicObject pcs = unit(0, "1");
		// units left out default to the material's purchase unit and its master's base unit
		DynamicObject entry = BusinessDataServiceHelper.newDynamicObject("pm_purorderbill.billentry");
		entry.set("material", material(box, pcs, true));
		entry.set("qty", new BigDecimal(10));
		// Only qty 10 boxes is given. Base qty is 10 x 12 = 120; the upper limits are 10 x 1.10 =
		// 11.00 and 120 x 1.10 = 132; the lower limits are 10 x 0.95 = 9.50 and 120 x 0.95 = 114.
		PurOrderBotpHelper.initQty(entry);
		assertEquals(box.getPkValue(), entry.getDynamicObject("unit").getPkValue());
		// compareTo is used so that the scale of baseqty does not matter.
		assertEquals(0, new BigDecimal(120).compareTo(entry.getBigDecimal("baseqty")));
		assertEquals(new BigDecimal("11.00"), entry.getBigDecimal("receiveqtyup"));
		assertEquals(new BigDecimal("9.50"), entry.getBigDecimal("receiveqtydown"));
		assertEquals(new BigDecimal("132"), entry.getBigDecimal("receivebaseqtyup"));
		assertEquals(new BigDecimal("114"), entry.getBigDecimal("receivebaseqtydown"));

		// qty from baseqty through the same record; without control both limits are the quantities
		entry = BusinessDataServiceHelper.newDynamicObject("pm_purorderbill.billentry");
		entry.set("material", material(box, pcs, false));
		entry.set("unit", box);
		entry.set("baseunit", pcs);
		entry.set("baseqty", new BigDecimal(30));
		// Only baseqty 30 pieces is given, so qty becomes 30 / 12 = 2.50 boxes, at the box unit's
		// two decimals.
		PurOrderBotpHelper.initQty(entry);
		assertEquals(new BigDecimal("2.50"), entry.getBigDecimal("qty"));
		// The flag on the line comes from the material's purchase info.
		assertEquals(Boolean.FALSE, entry.get("iscontrolqty"));
		assertEquals(new BigDecimal("2.50"), entry.getBigDecimal("receiveqtyup"));
		assertEquals(new BigDecimal(30), entry.getBigDecimal("receivebaseqtydown"));

		// both quantities filled: nothing to convert, the limits are still set
		entry = BusinessDataServiceHelper.newDynamicObject("pm_purorderbill.billentry");
		entry.set("material", material(box, pcs, true));
		entry.set("qty", new BigDecimal(10));
		entry.set("baseqty", new BigDecimal(120));
		PurOrderBotpHelper.initQty(entry);
		assertEquals(Boolean.TRUE, entry.get("iscontrolqty"));
		// setScale(0) lets 132 match whatever scale the helper produced; it would throw if the
		// value had a non-zero fraction.
		assertEquals(new BigDecimal("132"), entry.getBigDecimal("receivebaseqtyup").setScale(0));
	}

	@Test
	public void desQtyConvRoundsByTargetUnit() {
		DynamicObject pcs = unit(0, "1");
		DynamicObject set = unit(2, "1");
		Long material = (Long) save("bd_material").getPkValue();
		// One piece gives a third of a set, so these conversions produce repeating decimals that
		// need rounding.
		save("bd_measureunitconv", "srcunit", pcs, "desunit", set, "numerator", 1, "denominator", 3);
		// 5 x 1/3 = 1.666..., rounded to the set unit's two decimals, gives 1.67 with
		// precisionaccount 1.
		assertEquals(new BigDecimal("1.67"), PurOrderBotpHelper.getDesQtyConv(material, pcs, new BigDecimal(5), set));
		set.set("precisionaccount", "2");
		// The unit is changed only in memory, yet the result changes to 1.66, so the passed unit
		// object drives the rounding.
		assertEquals(new BigDecimal("1.66"), PurOrderBotpHelper.getDesQtyConv(material, pcs, new BigDecimal(5), set));
		set.set("precisionaccount", "3");
		// 4/3 = 1.333... becomes 1.34 with precisionaccount 3, so this mode rounds up.
		assertEquals(new BigDecimal("1.34"), PurOrderBotpHelper.getDesQtyConv(material, pcs, new BigDecimal(4), set));
		// A new unit has no conversion from pieces, and the result is zero rather than null.
		assertEquals(BigDecimal.ZERO, PurOrderBotpHelper.getDesQtyConv(material, pcs, new BigDecimal(5), unit(2, "1")));
	}

	@Test
	public void defaultBizTypeFromBillTypeParameter() {
		DynamicObject billType = save("bos_billtype");
		DynamicObject bizType = save("bd_biztype", "number", "110");
		save("pm_billtypeparameter", "billtype", billType, "biztype", bizType);
		// The parameter row ties the bill type to business type 110. A bill type without such a
		// row gives null.
		assertEquals(bizType.getPkValue(), PurOrderBotpHelper.getDefaultBizType(billType).getPkValue());
		assertNull(PurOrderBotpHelper.getDefaultBizType(save("bos_billtype")));
	}
}
