// Stand-in for the sibling application: production info (bd_materialmftinfo) queries.
package kd.bd.mpdm.common.query.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class MaterialMftQueryHelper {

	/** The production infos of an org (createorg) for these material masters, by master id. */
	public static Map<Object, DynamicObject> getDataCacheByMaterialSet(Set<Long> materialIds, Long orgId) {
		QFilter filter = new QFilter("masterid", "in", materialIds).and(new QFilter("createorg", "=", orgId));
		Map<Object, DynamicObject> result = new HashMap<>();
		for (DynamicObject info : BusinessDataServiceHelper.loadFromCache("bd_materialmftinfo", filter.toArray()).values())
			result.put(info.getLong("masterid"), info);
		return result;
	}
}
