/*
 * Checks that OrderConvertHelper.getDefaultBillType returns the id of the bill type marked as
 * default for the given form. It ignores non-default types of that form and defaults of other
 * forms.
 */
package kd.mmc.om.common.order;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** OrderConvertHelper.getDefaultBillType. */
public class OrderConvertHelperBillTypeTest {

	private static DynamicObject billType(String form, boolean isDefault) {
		DynamicObject type = BusinessDataServiceHelper.newDynamicObject("bos_billtype");
		type.set("billformid", form);
		type.set("isdefault", isDefault);
		return SaveServiceHelper.save(new DynamicObject[] { type })[0];
	}

	@Test
	public void defaultBillTypeOfAForm() {
		billType("om_mfttechnics", false);
		DynamicObject def = billType("om_mfttechnics", true);
		billType("om_mftorder", true);
		assertEquals(def.getPkValue(), OrderConvertHelper.getDefaultBillType("om_mfttechnics"));
		// No bill type was saved for this form, so the lookup is expected to give 0L rather than
		// null.
		assertEquals(Long.valueOf(0L), OrderConvertHelper.getDefaultBillType("om_mftstockplan"));
	}
}
