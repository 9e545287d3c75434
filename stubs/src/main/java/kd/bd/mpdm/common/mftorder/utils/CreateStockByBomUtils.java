// Stand-in for the sibling application: expands a BOM for the component lists of an order.
package kd.bd.mpdm.common.mftorder.utils;

import java.math.BigDecimal;
import java.util.Date;

import com.alibaba.fastjson.JSONObject;

import kd.bd.mpdm.common.mftorderbom.utils.BomBaseData;
import kd.bos.dataentity.entity.DynamicObject;

public class CreateStockByBomUtils {

	public static String getBomFilterStr(Long bomId, BigDecimal qty, Date time) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static Object getBomFilterJson(Long bomId, BigDecimal qty, Date time) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static Object getBomFilterJsonType(long bomId, BigDecimal qty, Date time, String type, long extId) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static String getBomFilterStrType(long bomId, BigDecimal qty, Date time, String type, long extId) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static String getQueryDataRes(String filterJson) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static BomBaseData getBomBaseData(JSONObject json) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static void setStockEntryQtyByBomBaseData(DynamicObject stockEntry, BomBaseData data) {
		throw new UnsupportedOperationException("issue 6");
	}
}
