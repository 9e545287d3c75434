/*
 * Tests building a purchase order's payment plan from a stored payment condition. The cases cover
 * fixed amounts copied as they are, rates turned into amounts from the bill total and then rounded
 * by dealPayEntrys, and an unknown condition id that leaves the bill untouched.
 */
package kd.mmc.om.common.botp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Payment plan from a stored payment condition. */
public class PurOrderBotpHelperPayTest {

	/**
	 * field names the item column filled from values. The tests pair basis B with amount and basis
	 * A with rate.
	 */
	private static DynamicObject payCondition(String basis, String field, String... values) {
		DynamicObject cond = BusinessDataServiceHelper.newDynamicObject("bd_paycondition");
		cond.set("basis", basis);
		for (int i = 0; i < values.length; i++) {
			DynamicObject item = cond.getDynamicObjectCollection("entry").addNew();
			item.set("itemname", "item" + (i + 1));
			// Only the first item is marked as a prepayment; the plan's first row is checked
			// against this flag.
			item.set("ispre", i == 0);
			item.set(field, new BigDecimal(values[i]));
		}
		return SaveServiceHelper.save(new DynamicObject[] { cond })[0];
	}

	@Test
	public void fixedAmountsAreCopiedAndExistingPlansKept() {
		Long condId = (Long) payCondition("B", "amount", "300", "700").getPkValue();
		DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("pm_om_purorderbill");
		PurOrderBotpHelper.initPayCondition(condId, bill);
		DynamicObjectCollection rows = bill.getDynamicObjectCollection("purbillentry_pay");
		assertEquals(2, rows.size());
		assertEquals("item1", rows.get(0).getString("payname"));
		assertTrue(rows.get(0).getBoolean("isprepay"));
		assertEquals(new BigDecimal("700"), rows.get(1).getBigDecimal("payamount"));
		// A condition built from amounts leaves the bill marked as not rate based.
		assertFalse(bill.getBoolean("ispayrate"));
		// a plan that already has rows is left as it is
		PurOrderBotpHelper.initPayCondition(condId, bill);
		assertEquals(2, rows.size());
	}

	@Test
	public void ratesGiveAmountsAndTheLastRowTakesTheRemainder() {
		DynamicObject cond = payCondition("A", "rate", "33", "33", "34");
		DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("pm_om_purorderbill");
		// A total of 100.01 does not split evenly at 33, 33 and 34 percent, so the remainder
		// handling has something to do.
		bill.set("totalallamount", new BigDecimal("100.01"));
		bill.set("paycondition", cond);
		PurOrderBotpHelper.initPayCondition((Long) cond.getPkValue(), bill);
		DynamicObjectCollection rows = bill.getDynamicObjectCollection("purbillentry_pay");
		assertTrue(bill.getBoolean("ispayrate"));
		// Before dealPayEntrys the first amount is the unrounded 100.01 x 33 % = 33.0033;
		// compareTo ignores scale.
		assertEquals(0, new BigDecimal("33.0033").compareTo(rows.get(0).getBigDecimal("payamount")));
		// After this call the amounts have two decimals: 33.00 and 33.00, and the last row gets
		// 100.01 - 66.00 = 34.01, so the rows still add up to the total.
		PurOrderBotpHelper.dealPayEntrys(bill, 2);
		assertEquals(new BigDecimal("33.00"), rows.get(0).getBigDecimal("payamount"));
		assertEquals(new BigDecimal("33.00"), rows.get(1).getBigDecimal("payamount"));
		assertEquals(new BigDecimal("34.01"), rows.get(2).getBigDecimal("payamount"));
		// After both calls the last row must also carry a pay date.
		assertNotNull(rows.get(2).getDate("paydate"));
	}

	@Test
	public void noPlanWithoutAStoredCondition() {
		DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("pm_om_purorderbill");
		// -1 matches no stored condition. No rows are added, and ispayrate is never set, which is
		// why get returns null and not false.
		PurOrderBotpHelper.initPayCondition(-1L, bill);
		assertTrue(bill.getDynamicObjectCollection("purbillentry_pay").isEmpty());
		assertNull(bill.get("ispayrate"));
	}
}
