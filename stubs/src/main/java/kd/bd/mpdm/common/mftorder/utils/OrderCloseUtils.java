// Stand-in for the sibling application: gathers and closes open order rows.
package kd.bd.mpdm.common.mftorder.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class OrderCloseUtils {

	/** The entities that go with an order entity: itself and its component list ("...order" -> "...stock"). */
	public static Map<String, String> setEntityName(String orderEntity) {
		Map<String, String> names = new HashMap<>();
		names.put("orderEntity", orderEntity);
		names.put("stockEntity", orderEntity.replace("order", "stock"));
		return names;
	}

	/** Sets the given order rows (treeentryentity) to closed (rowclosestatus B) and saves their orders. */
	public static void closeOrder(Map<Object, Map<String, Object>> orderMap, Map<Object, DynamicObject> stockMap,
			String orderEntity) {
		if (orderMap.isEmpty())
			return;
		QFilter filter = new QFilter("treeentryentity.id", "in", orderMap.keySet());
		DynamicObject[] orders = BusinessDataServiceHelper.load(orderEntity, "treeentryentity", filter.toArray());
		for (DynamicObject order : orders)
			for (DynamicObject row : order.getDynamicObjectCollection("treeentryentity"))
				if (orderMap.containsKey(row.getPkValue()))
					row.set("rowclosestatus", "B");
		SaveServiceHelper.save(orders);
	}

	/**
	 * The open rows (rowclosestatus A) among those asked for, by row id, each as a map of its bill
	 * id and the control scope of its order's transaction type (entityMap "transactEntity"). On the
	 * automatic close (closeFlag), rows not fully picked (pickstatus C) are left out with a reason.
	 */
	public static Map<Object, Map<String, Object>> getOrderCloseMapByAutoFlag(Map<Long, List<String>> infoMap,
			Set<Long> entryIds, Map<String, String> entityMap, boolean closeFlag) {
		QFilter filter = new QFilter("treeentryentity.id", "in", entryIds).and(new QFilter("treeentryentity.rowclosestatus", "=", "A"));
		Map<Object, Map<String, Object>> result = new LinkedHashMap<>();
		for (DynamicObject row : QueryServiceHelper.query(entityMap.get("orderEntity"),
				"id,transactiontype,treeentryentity.id,treeentryentity.pickstatus", filter.toArray())) {
			if (closeFlag && !"C".equals(row.getString("treeentryentity.pickstatus"))) {
				infoMap.computeIfAbsent(row.getLong("treeentryentity.id"), k -> new ArrayList<>()).add("分录未完全领料。");
				continue;
			}
			DynamicObject type = BusinessDataServiceHelper.loadSingle(row.get("transactiontype"), entityMap.get("transactEntity"));
			HashMap<String, Object> info = new HashMap<>();
			info.put("billid", row.getLong("id"));
			info.put("controlscope", type == null ? null : type.getString("controlscope"));
			result.put(row.getLong("treeentryentity.id"), info);
		}
		return result;
	}

	/** The component list (om_mftstock-like, by its orderentryid) of each order row. */
	public static Map<Object, DynamicObject> getStockMap(Set<Object> entryIds, String stockEntity) {
		Map<Object, DynamicObject> result = new HashMap<>();
		for (DynamicObject stock : BusinessDataServiceHelper.load(stockEntity, "", new QFilter("orderentryid", "in", entryIds).toArray()))
			result.put(stock.getLong("orderentryid"), stock);
		return result;
	}
}
