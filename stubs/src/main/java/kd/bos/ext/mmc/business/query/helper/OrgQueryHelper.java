// Stand-in for the sibling application: org queries.
package kd.bos.ext.mmc.business.query.helper;

import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

public class OrgQueryHelper {

	public static Map<Object, DynamicObject> getOrgBySet(Set<Long> orgIds) {
		throw new UnsupportedOperationException("issue 6");
	}
}
