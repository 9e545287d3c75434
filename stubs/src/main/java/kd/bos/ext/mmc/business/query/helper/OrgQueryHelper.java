// Stand-in for the sibling application: org queries.
package kd.bos.ext.mmc.business.query.helper;

import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OrgQueryHelper {

	/** The orgs (bos_org) of these ids, by id. */
	public static Map<Object, DynamicObject> getOrgBySet(Set<Long> orgIds) {
		return BusinessDataServiceHelper.loadFromCache("bos_org", new QFilter("id", "in", orgIds).toArray());
	}
}
