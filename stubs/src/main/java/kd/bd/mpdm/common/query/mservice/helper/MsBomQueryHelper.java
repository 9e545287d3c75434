// Stand-in for the sibling application: BOM entry queries.
package kd.bd.mpdm.common.query.mservice.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class MsBomQueryHelper {

	/** The entry rows of pdm_mftbom with these ids, by id. */
	public static Map<Long, DynamicObject> getBomEntryFromCache(Set<Long> bomEntryIds) {
		Map<Long, DynamicObject> result = new HashMap<>();
		for (DynamicObject bom : BusinessDataServiceHelper.load("pdm_mftbom", "entry", new QFilter("entry.id", "in", bomEntryIds).toArray()))
			for (DynamicObject row : bom.getDynamicObjectCollection("entry"))
				if (bomEntryIds.contains(row.getLong("id")))
					result.put(row.getLong("id"), row);
		return result;
	}
}
