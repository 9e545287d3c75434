/*
 * Checks the rate getUnitRateConvert returns between two units of one material, using conversion
 * records saved for the test from pieces to box and from pieces to crate.
 */
package kd.mmc.om.common.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Conversion rate between two units of a material. */
public class UnitRateConvertUtilTest {

	/**
	 * Saves the object built from name/value pairs and returns its new primary key as a Long.
	 */
	private static Long save(String entity, Object... nameValues) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
		for (int i = 0; i < nameValues.length; i += 2)
			obj.set((String) nameValues[i], nameValues[i + 1]);
		return (Long) SaveServiceHelper.save(new DynamicObject[] { obj })[0].getPkValue();
	}

	@Test
	public void rateBetweenUnitsOfAMaterial() {
		Long material = save("bd_material");
		Long pcs = save("bd_measureunits", "precision", 0, "precisionaccount", "1");
		Long box = save("bd_measureunits", "precision", 4, "precisionaccount", "1");
		Long crate = save("bd_measureunits", "precision", 4, "precisionaccount", "3");
		// Numerator 1 over denominator 4 gives the pieces-to-box rate 0.25.
		save("bd_measureunitconv", "material", material, "srcunit", pcs, "desunit", box, "numerator", 1, "denominator", 4);
		save("bd_measureunitconv", "material", material, "srcunit", pcs, "desunit", crate, "numerator", 1, "denominator", 3);

		// The same source and target unit give ONE without any record.
		assertEquals(BigDecimal.ONE, UnitRateConvertUtil.getUnitRateConvert(material, pcs, pcs));
		assertEquals(new BigDecimal("0.25"), UnitRateConvertUtil.getUnitRateConvert(material, pcs, box));
		// 1/3 does not terminate: rounded at the target unit's precision, here rounding up
		assertEquals(new BigDecimal("0.3334"), UnitRateConvertUtil.getUnitRateConvert(material, pcs, crate));
		// No record links box to crate, and a null material matches no record; both give plain
		// ZERO.
		assertEquals(BigDecimal.ZERO, UnitRateConvertUtil.getUnitRateConvert(material, box, crate));
		assertEquals(BigDecimal.ZERO, UnitRateConvertUtil.getUnitRateConvert(null, pcs, box));
	}
}
