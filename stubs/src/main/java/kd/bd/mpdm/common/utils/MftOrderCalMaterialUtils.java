// Stand-in for the sibling application: calculates the picked state of order rows.
package kd.bd.mpdm.common.utils;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bd.mpdm.common.mftorder.utils.OrderCloseUtils;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class MftOrderCalMaterialUtils {

	/**
	 * Sets each given order row's pickstatus from its component list (entityMap "stockEntity"): A
	 * none issued, B part, C fully picked, when every component with a demand has actissueqty at
	 * least its demandqty.
	 */
	public static void calMaterial(Set<Long> orderEntryIds, boolean flag, String orderEntity,
			Map<String, String> entityMap) {
		Map<Object, DynamicObject> stockMap = OrderCloseUtils.getStockMap(new HashSet<>(orderEntryIds), entityMap.get("stockEntity"));
		DynamicObject[] orders = BusinessDataServiceHelper.load(orderEntity, "treeentryentity",
				new QFilter("treeentryentity.id", "in", orderEntryIds).toArray());
		for (DynamicObject order : orders) {
			for (DynamicObject row : order.getDynamicObjectCollection("treeentryentity")) {
				if (!orderEntryIds.contains(row.getPkValue()))
					continue;
				boolean issued = false;
				boolean full = true;
				DynamicObject stock = stockMap.get(row.getPkValue());
				if (stock != null) {
					for (DynamicObject component : stock.getDynamicObjectCollection("stockentry")) {
						BigDecimal demand = component.getBigDecimal("demandqty");
						BigDecimal actissue = component.getBigDecimal("actissueqty");
						actissue = actissue == null ? BigDecimal.ZERO : actissue;
						issued = issued || actissue.signum() > 0;
						full = full && (demand == null || demand.signum() <= 0 || actissue.compareTo(demand) >= 0);
					}
				}
				row.set("pickstatus", full ? "C" : issued ? "B" : "A");
			}
		}
		SaveServiceHelper.save(orders);
	}
}
