/*
 * Tests finding the accounting org of an org through org structures stored under two views, and
 * reading that org's close date and name. The views are stored with the fixed ids 10 and 15 that
 * the test comments refer to. The orgs are placed so that a direct hit, a walk up F's path and the
 * root fallback are each exercised.
 */
package kd.mmc.om.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.om.common.utils.AcctOrgCloseDateUtil;

/** AcctOrgHelper, AcctOrgCloseDateUtil (and GetAcctCloseDate through it). */
public class AcctOrgHelperTest {

	private static DynamicObject save(String entity, Object... nameValues) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
		for (int i = 0; i < nameValues.length; i += 2)
			obj.set((String) nameValues[i], nameValues[i + 1]);
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	/**
	 * accounting sets fisaccounting. F and X are not accounting orgs, so their answers must come
	 * from the structures.
	 */
	private static DynamicObject org(String number, boolean accounting) {
		return save("bos_org", "number", number, "name", "Org " + number, "fisaccounting", accounting);
	}

	/**
	 * longnumber is the path from the root joined by !, and every placement here gets parent 0.
	 */
	private static void place(DynamicObject view, DynamicObject org, String longnumber, int level) {
		save("bos_org_structure", "view", view, "org", org, "longnumber", longnumber, "level", level, "parent", 0L);
	}

	@Test
	public void accountingOrgThroughOrgStructure() {
		DynamicObject acct = save("bos_org_viewschema", "id", 10L, "number", "10");
		DynamicObject admin = save("bos_org_viewschema", "id", 15L, "number", "15");
		DynamicObject c = org("C", true), b = org("B", true), f = org("F", false), x = org("X", false);
		place(acct, c, "C", 1);
		// Z is a view 10 root that no other org's path reaches. The root fallback still picks C
		// over Z, because C sorts first.
		place(acct, org("Z", true), "Z", 1);
		place(acct, b, "C!B", 2);
		place(admin, c, "C", 1);
		place(admin, b, "C!B", 2);
		place(admin, f, "C!B!F", 3);
		place(admin, x, "X", 1);

		AcctOrgHelper helper = new AcctOrgHelper();
		// C is an accounting org placed in view 10 and resolves to itself.
		assertEquals(c.getPkValue(), helper.getAcctOrgByMftOrg((Long) c.getPkValue()));
		// the nearest org of view 10 on F's view 15 path C!B!F
		assertEquals(b.getPkValue(), helper.getAcctOrgByMftOrg((Long) f.getPkValue()));
		// nothing of view 10 on X's path: the root with the smallest longnumber
		assertEquals(c.getPkValue(), helper.getAcctOrgByMftOrg((Long) x.getPkValue()));

		Date closed = new Date(1700000000000L);
		// The close record is for B, which is what F resolves to, so F's close date and name come
		// from B.
		save("cal_closerecord", "org", b, "closedate", closed);
		assertEquals(closed, AcctOrgCloseDateUtil.getAcctOrgCloseDate((Long) f.getPkValue()));
		assertEquals("Org B", AcctOrgCloseDateUtil.getAcctOrgName((Long) f.getPkValue()));
		// X resolves to C, which has no close record, so the date is null.
		assertNull(AcctOrgCloseDateUtil.getAcctOrgCloseDate((Long) x.getPkValue()));
	}
}
