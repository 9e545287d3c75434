// Stand-in for the sibling application: gathers and closes open order rows.
package kd.bd.mpdm.common.mftorder.utils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

public class OrderCloseUtils {

	public static Map<String, String> setEntityName(String orderEntity) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static void closeOrder(Map<Object, Map<String, Object>> orderMap, Map<Object, DynamicObject> stockMap,
			String orderEntity) {
		throw new UnsupportedOperationException("issue 6");
	}

	/** The values of the result must be Serializable: the caller deep-copies it with Java serialization. */
	public static Map<Object, Map<String, Object>> getOrderCloseMapByAutoFlag(Map<Long, List<String>> infoMap,
			Set<Long> entryIds, Map<String, String> entityMap, boolean closeFlag) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static Map<Object, DynamicObject> getStockMap(Set<Object> entryIds, String stockEntity) {
		throw new UnsupportedOperationException("issue 6");
	}
}
