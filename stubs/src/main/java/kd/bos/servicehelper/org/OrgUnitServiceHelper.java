// Stand-in for the host platform: org properties (from bos_org) and the company of an org.
package kd.bos.servicehelper.org;

import java.util.List;
import java.util.Map;

public class OrgUnitServiceHelper {

	public static Map<String, Object> getOrgProperty(Long orgId, List<String> propertyNames) {
		throw new UnsupportedOperationException("issue 4");
	}

	public static Map<String, Object> getCompanyByOrg(Long orgId, boolean flag1, boolean flag2) {
		throw new UnsupportedOperationException("issue 4");
	}
}
