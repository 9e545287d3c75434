// Stand-in for the sibling application: BOM entry queries.
package kd.bd.mpdm.common.query.mservice.helper;

import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

public class MsBomQueryHelper {

	public static Map<Long, DynamicObject> getBomEntryFromCache(Set<Long> bomEntryIds) {
		throw new UnsupportedOperationException("issue 6");
	}
}
