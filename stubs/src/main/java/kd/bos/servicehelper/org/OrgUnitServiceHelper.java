// Stand-in for the host platform: org properties (from bos_org) and the company of an org.
package kd.bos.servicehelper.org;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;

public class OrgUnitServiceHelper {

	/** The named properties of the org as stored in bos_org (unset ones as null); empty for an unknown org. */
	public static Map<String, Object> getOrgProperty(Long orgId, List<String> propertyNames) {
		Map<String, Object> props = new HashMap<>();
		DynamicObject org = ORM.load("bos_org", orgId);
		if (org != null)
			for (String name : propertyNames)
				props.put(name, org.get(name));
		return props;
	}

	/**
	 * The company (legal entity) of the org: the bos_org row its "company" field refers to, as its
	 * id; null when the org or its company is unknown. The two flags change nothing here.
	 */
	public static Map<String, Object> getCompanyByOrg(Long orgId, boolean flag1, boolean flag2) {
		DynamicObject org = ORM.load("bos_org", orgId);
		DynamicObject company = org == null || org.getLong("company.id") == 0L ? null : ORM.load("bos_org", org.getLong("company.id"));
		if (company == null)
			return null;
		Map<String, Object> map = new HashMap<>();
		map.put("id", company.getPkValue());
		return map;
	}
}
