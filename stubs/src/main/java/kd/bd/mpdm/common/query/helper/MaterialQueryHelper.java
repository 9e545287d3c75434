// Stand-in for the sibling application: material queries.
package kd.bd.mpdm.common.query.helper;

import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class MaterialQueryHelper {

	/** The materials (bd_material) of these ids, by id. */
	public static Map<Object, DynamicObject> getDataCacheBySet(Set<Object> materialIds) {
		return BusinessDataServiceHelper.loadFromCache("bd_material", new QFilter("id", "in", materialIds).toArray());
	}
}
