// Stand-in for the sibling application: material queries.
package kd.bd.mpdm.common.query.helper;

import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

public class MaterialQueryHelper {

	public static Map<Object, DynamicObject> getDataCacheBySet(Set<Object> materialIds) {
		throw new UnsupportedOperationException("issue 6");
	}
}
