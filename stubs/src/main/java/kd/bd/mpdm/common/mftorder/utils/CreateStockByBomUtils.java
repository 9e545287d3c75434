// Stand-in for the sibling application: expands a BOM for the component lists of an order.
package kd.bd.mpdm.common.mftorder.utils;

import java.math.BigDecimal;
import java.util.Date;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bd.mpdm.common.mftorderbom.utils.BomBaseData;
import kd.bos.cache.CacheFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class CreateStockByBomUtils {

	public static String getBomFilterStr(Long bomId, BigDecimal qty, Date time) {
		return getBomFilterStrType(bomId, qty, time, "", 0L);
	}

	public static Object getBomFilterJson(Long bomId, BigDecimal qty, Date time) {
		return getBomFilterJsonType(bomId, qty, time, "", 0L);
	}

	/** The filter of one expansion: BOM id, quantity, date (ms), type and extra id. */
	public static Object getBomFilterJsonType(long bomId, BigDecimal qty, Date time, String type, long extId) {
		JSONObject filter = new JSONObject();
		filter.put("bomId", bomId);
		filter.put("qty", qty);
		filter.put("time", time == null ? null : time.getTime());
		filter.put("type", type);
		filter.put("extId", extId);
		return filter;
	}

	/** The cache key of one expansion, built from the same values as its filter. */
	public static String getBomFilterStrType(long bomId, BigDecimal qty, Date time, String type, long extId) {
		String qtyText = qty == null ? "" : qty.stripTrailingZeros().toPlainString();
		return "bom_" + bomId + "_" + qtyText + "_" + (time == null ? "" : time.getTime()) + "_" + type + "_" + extId;
	}

	/**
	 * Expands each BOM of the filters into its entry rows (entry_Id and quantity data) and keeps the
	 * rows as JSON in cache region "mmc-fmm-bomsearch" under the filter's key.
	 */
	public static String getQueryDataRes(String filterJson) {
		for (Object item : JSONArray.parseArray(filterJson)) {
			JSONObject filter = (JSONObject) item;
			Long time = filter.getLong("time");
			String key = getBomFilterStrType(filter.getLongValue("bomId"), filter.getBigDecimal("qty"),
					time == null ? null : new Date(time), filter.getString("type"), filter.getLongValue("extId"));
			DynamicObject bom = BusinessDataServiceHelper.loadSingle(filter.getLong("bomId"), "pdm_mftbom");
			JSONArray rows = new JSONArray();
			if (bom != null)
				for (DynamicObject entry : bom.getDynamicObjectCollection("entry")) {
					JSONObject row = new JSONObject();
					row.put("entry_Id", entry.getLong("id"));
					row.put("qtytype", entry.getString("entryqtytype"));
					row.put("numerator", entry.getBigDecimal("entryqtynumerator"));
					row.put("denominator", entry.getBigDecimal("entryqtydenominator"));
					row.put("scraprate", entry.getBigDecimal("entryscraprate"));
					row.put("fixscrap", entry.getBigDecimal("entryfixscrap"));
					rows.add(row);
				}
			CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("mmc-fmm-bomsearch").put(key, rows.toJSONString());
		}
		return "{\"success\":true}";
	}

	public static BomBaseData getBomBaseData(JSONObject json) {
		BomBaseData data = new BomBaseData();
		data.setBomEntryId(json.getLong("entry_Id"));
		data.setQtytype(json.getString("qtytype"));
		data.setNumerator(json.getBigDecimal("numerator"));
		data.setDenominator(json.getBigDecimal("denominator"));
		data.setScraprate(json.getBigDecimal("scraprate"));
		data.setFixscrap(json.getBigDecimal("fixscrap"));
		return data;
	}

	public static void setStockEntryQtyByBomBaseData(DynamicObject stockEntry, BomBaseData data) {
		stockEntry.set("qtytype", data.getQtytype());
		stockEntry.set("qtynumerator", data.getNumerator());
		stockEntry.set("qtydenominator", data.getDenominator());
		stockEntry.set("scraprate", data.getScraprate());
		stockEntry.set("fixscrap", data.getFixscrap());
	}
}
