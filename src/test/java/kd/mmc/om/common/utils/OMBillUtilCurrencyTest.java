/*
 * Checks that OMBillUtil.getCurrency follows an org's company link to that company's base
 * currency, using orgs and a currency saved for the test.
 */
package kd.mmc.om.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** OMBillUtil.getCurrency. */
public class OMBillUtilCurrencyTest {

	/**
	 * Returns the saved instance, so its primary key is set and it can be linked from later
	 * objects.
	 */
	private static DynamicObject save(String entity, Object... nameValues) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
		for (int i = 0; i < nameValues.length; i += 2)
			obj.set((String) nameValues[i], nameValues[i + 1]);
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	@Test
	public void baseCurrencyOfTheOrgsCompany() {
		DynamicObject cny = save("bd_currency", "number", "CNY");
		DynamicObject company = save("bos_org", "number", "C", "basecurrency", cny);
		DynamicObject plant = save("bos_org", "number", "P", "company", company);
		// The plant has no currency of its own; the expected value is its company's base currency.
		assertEquals(cny.getPkValue(), OMBillUtil.getCurrency((Long) plant.getPkValue()));
		// no company, a company without a currency, and org 0
		assertNull(OMBillUtil.getCurrency((Long) company.getPkValue()));
		// An org whose company was saved with no basecurrency.
		assertNull(OMBillUtil.getCurrency((Long) save("bos_org", "company", save("bos_org")).getPkValue()));
		assertNull(OMBillUtil.getCurrency(0L));
	}
}
