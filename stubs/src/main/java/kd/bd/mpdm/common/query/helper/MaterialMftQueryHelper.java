// Stand-in for the sibling application: production info (bd_materialmftinfo) queries.
package kd.bd.mpdm.common.query.helper;

import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

public class MaterialMftQueryHelper {

	public static Map<Object, DynamicObject> getDataCacheByMaterialSet(Set<Long> materialIds, Long orgId) {
		throw new UnsupportedOperationException("issue 6");
	}
}
