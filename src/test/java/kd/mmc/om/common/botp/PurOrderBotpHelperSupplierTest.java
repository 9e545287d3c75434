/*
 * Tests two lookups on suppliers that are saved and then loaded back. The first picks a default
 * contact using the default and invalid flags on the contact rows. The second returns a partner
 * supplier for a role field, based on bizfunction, invoicehold and a partner set on the supplier.
 */
package kd.mmc.om.common.botp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Default contact and partner supplier of a stored supplier. */
public class PurOrderBotpHelperSupplierTest {

	/** A stored supplier with contacts given as "name:default:invalid", loaded back. */
	private static DynamicObject supplier(String bizfunction, String... linkmen) {
		DynamicObject supplier = BusinessDataServiceHelper.newDynamicObject("bd_supplier");
		supplier.set("name", "S");
		supplier.set("bizfunction", bizfunction);
		for (String text : linkmen) {
			// The text is split on colons, so a name cannot contain one. The flags go through
			// Boolean.valueOf, so anything other than true counts as false.
			String[] parts = text.split(":");
			DynamicObject row = supplier.getDynamicObjectCollection("entry_linkman").addNew();
			row.set("contactperson", parts[0]);
			row.set("isdefault_linkman", Boolean.valueOf(parts[1]));
			row.set("invalid", Boolean.valueOf(parts[2]));
		}
		SaveServiceHelper.save(new DynamicObject[] { supplier });
		// The supplier is loaded back from storage instead of using the object built above.
		return BusinessDataServiceHelper.loadSingle(supplier.getPkValue(), "bd_supplier");
	}

	@Test
	public void defaultLinkMan() {
		DynamicObject s = supplier("1", "a:true:true", "b:false:false", "c:true:false");
		// An invalid row is skipped even when it is marked as default, so c, the valid default,
		// wins over a.
		assertEquals("c", PurOrderBotpHelper.getDefaultLinkMan(s).getString("contactperson"));
		s = supplier("1", "a:false:true", "b:false:false", "c:false:false");
		// When no valid row is marked as default, the first valid row, b, is taken.
		assertEquals("b", PurOrderBotpHelper.getDefaultLinkMan(s).getString("contactperson"));
		// Null when every contact is invalid, and also when there are no contacts.
		assertNull(PurOrderBotpHelper.getDefaultLinkMan(supplier("1", "a:true:true")));
		assertNull(PurOrderBotpHelper.getDefaultLinkMan(supplier("1")));
	}

	@Test
	public void otherSupplier() {
		DynamicObject partner = supplier("1,2,3");
		DynamicObject s = supplier("1,2");
		// The partner is set on the loaded object only in memory, and the very same instance must
		// come back.
		s.set("deliversupplierid", partner);
		assertSame(partner, PurOrderBotpHelper.getOtherSupplier(s, "deliversupplierid"));
		s = supplier("1,2");
		s.set("invoicehold", true);
		// With invoicehold set and no partner, delivery returns the supplier itself, while invoice
		// and receiving give null.
		assertSame(s, PurOrderBotpHelper.getOtherSupplier(s, "deliversupplierid"));
		assertNull(PurOrderBotpHelper.getOtherSupplier(s, "invoicesupplierid"));
		assertNull(PurOrderBotpHelper.getOtherSupplier(s, "receivingsupplierid"));
		// A blank bizfunction gives null, and so does a null supplier.
		assertNull(PurOrderBotpHelper.getOtherSupplier(supplier(" "), "deliversupplierid"));
		assertNull(PurOrderBotpHelper.getOtherSupplier(null, "deliversupplierid"));
	}
}
