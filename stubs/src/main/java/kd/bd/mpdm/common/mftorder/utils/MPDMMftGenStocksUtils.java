// Stand-in for the sibling application: helpers for building component lists.
package kd.bd.mpdm.common.mftorder.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.SourceBillReport;
import kd.bos.entity.botp.runtime.SourceRowReport;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class MPDMMftGenStocksUtils {

	/**
	 * Each replacement row (pid not 0) of a component list points at its main row, the nearest
	 * non-replacement row above it; rows without an id get one first.
	 */
	public static void updateRepPid(List<DynamicObject> stocks) {
		for (DynamicObject stock : stocks) {
			Object mainId = 0L;
			for (DynamicObject row : stock.getDynamicObjectCollection("stockentry")) {
				if (row.getLong("id") == 0L)
					row.set("id", ORM.create().genLongId(row.getDataEntityType().getName()));
				if (row.getLong("pid") == 0L)
					mainId = row.getPkValue();
				else
					row.set("pid", mainId);
			}
		}
	}

	/** The issue mode as text. */
	public static String getIssuemode(Object issuemode) {
		return issuemode == null ? "" : issuemode.toString();
	}

	/** The failure messages of a push, per source bill and row. */
	public static String getErrByRes(ConvertOperationResult result) {
		StringBuilder text = new StringBuilder();
		for (SourceBillReport bill : result.getBillReports())
			for (SourceRowReport row : bill.getLinkEntityRowReports())
				if (row.getFailMessage() != null)
					text.append(bill.getBillNo()).append(": ").append(row.getFailMessage()).append(' ');
		return text.toString().trim();
	}

	/** The upper supply orgs of an org: its parents in bos_org, nearest first. */
	public static List<Object> getOwners(Long orgId) {
		List<Object> owners = new ArrayList<>();
		DynamicObject org = BusinessDataServiceHelper.loadSingle(orgId, "bos_org");
		while (org != null && org.getDynamicObject("parent") != null && !owners.contains(org.getLong("parent"))) {
			owners.add(org.getLong("parent"));
			org = BusinessDataServiceHelper.loadSingle(org.getLong("parent"), "bos_org");
		}
		return owners;
	}

	/** The application parameters (mpdm_appparameter) of an org, by name; empty if none is kept. */
	public static Map<String, Object> getPmAppParameterMap(long orgId, String entity) {
		Map<String, Object> params = new HashMap<>();
		DynamicObject param = BusinessDataServiceHelper.loadSingle("mpdm_appparameter", "", new QFilter("org", "=", orgId).toArray());
		if (param != null)
			for (IDataEntityProperty prop : param.getDataEntityType().getProperties())
				params.put(prop.getName(), param.get(prop.getName()));
		return params;
	}

	/** The unit of the BOM entry, else the base unit of the production info's material. */
	public static DynamicObject getEntryUnit(DynamicObject bomEntry, DynamicObject mftInfo) {
		DynamicObject unit = bomEntry.getDynamicObject("entryunit");
		return unit != null ? unit : (DynamicObject) mftInfo.get("masterid.baseunit");
	}

	/**
	 * Standard quantity of a component row: for qty types A and C, order base quantity * use ratio
	 * (%) * numerator / denominator; for B (fixed) the same without the order quantity.
	 */
	public static Object getStandQty(DynamicObject bomEntry, DynamicObject orderEntry, DynamicObject stockEntry) {
		String qtyType = stockEntry.getString("qtytype");
		BigDecimal qty = num(stockEntry, "useratio").divide(BigDecimal.valueOf(100L)).multiply(num(stockEntry, "qtynumerator"));
		if ("A".equals(qtyType) || "C".equals(qtyType))
			qty = qty.multiply(num(orderEntry, "baseqty"));
		else if (!"B".equals(qtyType))
			return BigDecimal.ZERO;
		BigDecimal denominator = num(stockEntry, "qtydenominator");
		return qty.divide(denominator.signum() == 0 ? BigDecimal.ONE : denominator, precision(stockEntry), RoundingMode.HALF_UP);
	}

	/**
	 * Demand quantity of a component row with loss: formula A standqty / (1 - scrap rate) + fixed
	 * scrap, B standqty * (1 + scrap rate) + fixed scrap; without loss the standard quantity. The
	 * formula is kept on the row (wastagerateformula) for later recalculation.
	 */
	public static Object getDemandQty(DynamicObject bomEntry, boolean considerLoss, DynamicObject stockEntry,
			String wastageFormula) {
		stockEntry.set("wastagerateformula", wastageFormula);
		int precision = precision(stockEntry);
		BigDecimal stand = num(stockEntry, "standqty");
		BigDecimal rate = num(stockEntry, "scraprate");
		BigDecimal qty = stand;
		if (considerLoss && "A".equals(wastageFormula))
			qty = stand.divide(BigDecimal.ONE.subtract(rate), precision, RoundingMode.HALF_UP).add(num(stockEntry, "fixscrap"));
		else if (considerLoss && "B".equals(wastageFormula))
			qty = stand.multiply(BigDecimal.ONE.add(rate)).add(num(stockEntry, "fixscrap"));
		return qty.setScale(precision, RoundingMode.HALF_UP);
	}

	private static BigDecimal num(DynamicObject obj, String name) {
		BigDecimal value = obj.getBigDecimal(name);
		return value == null ? BigDecimal.ZERO : value;
	}

	private static int precision(DynamicObject stockEntry) {
		DynamicObject unit = stockEntry.getDynamicObject("materialunitid");
		return unit == null ? 10 : unit.getInt("precision");
	}
}
