/*
 * Computes stock-entry quantities: standard and demand quantity from usage ratios and loss rates,
 * and sendable, issued and work-in-process quantities from an entry's own fields. It also computes
 * the cumulative fed quantity, either from the reported count of the matching operation in an
 * om_mfttechnics route or from received minus returned on a pm_om_purorderbill entry. Records are
 * read through the private loadSingle, which keeps results in a per-thread map. getStockFilter
 * supplies fixed status filters for queries on these entries.
 */
package kd.mmc.om.common.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 生产领料单 工具类
 *
 */
public class MftGenStocksUtils {

	/**
	 * Per-thread cache for loadSingle, keyed by entity, primary key or filters, and fields.
	 * Each public method that loads empties it first, so no result, a cached null included,
	 * outlives the call that read it.
	 */
	private static final ThreadLocal<Map<String, Object>> queryThreadLocal = new ThreadLocal<>();

    private static final ThreadLocal<Map<String, Object>> filterThreadLocal = new ThreadLocal<>();

	/**
	 * 获取累计投料数量的计算
	 */
	public static BigDecimal aculUseQtyC(DynamicObject stockEntry, Object orderEntryId) {
		queryThreadLocal.remove();
		BigDecimal useQty = BigDecimal.ZERO;
		BigDecimal demandBaseQty = stockEntry.getBigDecimal("demandqty");
		// The route is matched by its mftentryseq against the order entry id, loading only base
		// quantity and operation-row fields; with no route the result is zero.
		QFilter filter = new QFilter("mftentryseq", "=", orderEntryId);
		DynamicObject manftechDym = loadSingle(null, "om_mfttechnics", "baseqty,oprentryentity.oprtotalreportqty,oprentryentity.oprparent,oprentryentity.oprno", new QFilter[]{filter});
		if (manftechDym == null) {
			return useQty;
		}
		String processseq = stockEntry.getString("processseq");
		String oprno = stockEntry.getString("oprno");
		DynamicObjectCollection workPlanEntrys = manftechDym.getDynamicObjectCollection("oprentryentity");
		for (DynamicObject workPlanEntry : workPlanEntrys) {
			// A row counts when its oprparent equals the entry's processseq and its oprno equals
			// the entry's oprno; each match overwrites useQty, so the last matching row decides,
			// and with no match the result stays zero.
			if (processseq.equals(workPlanEntry.getString("oprparent")) && oprno.equals(workPlanEntry.getString("oprno"))) {
				// 订单基本数量
				BigDecimal orderBaseQty = getOrderBaseQty(orderEntryId);
				// 完工报告累计报工数
				BigDecimal oprtotalReportQty = workPlanEntry.getBigDecimal("oprtotalreportqty");
				String qtytype = stockEntry.getString("qtytype");
				if ("A".equals(qtytype) || "C".equals(qtytype)) {
					// Reported 30, demand 100 and order quantity 50 give 30 × 100 / 50 =
					// 60.00000000; getOrderBaseQty replaces a zero quantity with one, so the
					// divisor is never zero.
					useQty = oprtotalReportQty.multiply(demandBaseQty).divide(orderBaseQty, 8, BigDecimal.ROUND_HALF_UP);
				}
				if ("B".equals(qtytype)) {
					// With order quantity 50, a reported 50 or more gives the full demand and 49
					// gives zero; any other type leaves zero.
					if (oprtotalReportQty.compareTo(orderBaseQty) >= 0) {
						useQty = demandBaseQty;
					} else {
						useQty = BigDecimal.ZERO;
					}
				}
			}
		}
		return useQty;
	}

	/**
	 * 获取订单基本数量
	 */
	public static BigDecimal getOrderBaseQty(Object orderEntryId) {
		queryThreadLocal.remove();
		// A missing order, missing entry collection or null entry all yield one, which keeps
		// callers that divide by the result away from zero.
		QFilter filter = new QFilter("treeentryentity.id","=", orderEntryId);
		DynamicObject orderDym = loadSingle(null, "om_mftorder", "treeentryentity.qty,treeentryentity.baseqty,treeentryentity.reportqty", new QFilter[]{filter});
		if (orderDym == null) {
			return BigDecimal.ONE;
		}
		DynamicObjectCollection orderEntries = orderDym.getDynamicObjectCollection("treeentryentity");
		if (orderEntries == null) {
			return BigDecimal.ONE;
		}
		BigDecimal orderBaseQty = BigDecimal.ONE;
		for (DynamicObject orderEntry : orderEntries) {
			if (orderEntry == null) {
				return BigDecimal.ONE;
			}
			// equals needs orderEntryId to be the same boxed type as the primary key, such as
			// Long; otherwise no row matches and one is returned. The value taken is the entry's
			// qty field.
			if (orderEntry.getPkValue().equals(orderEntryId)) {
				// 订单基本数量
				orderBaseQty = orderEntry.getBigDecimal("qty");
				if (orderBaseQty.compareTo(BigDecimal.ZERO) == 0) {
					// 为空或者为0,直接赋值1
					orderBaseQty = BigDecimal.ONE;
				}
			}
		}
		return orderBaseQty;
	}

	/**
	 * Loads one record and memoises it per thread. The key joins entity type, then the primary key
	 * or each filter's string form, then the field list, with ##: om_mftorder, filter F and fields
	 * a,b give om_mftorder##F##a,b. A primary key takes precedence over filters; with neither,
	 * null is returned without a query.
	 */
	private static DynamicObject loadSingle(Object pkId, String entityType, String selectFields, QFilter[] qFilters) {
		StringBuilder cacheKey = new StringBuilder(entityType);
		Map<String, Object> cache = queryThreadLocal.get();
		if (cache == null) {
			cache = new HashMap<>();
			queryThreadLocal.set(cache);
		}
		Map<String, Object> filterMap = filterThreadLocal.get();
		if (filterMap == null) {
			filterMap = new HashMap<>();
			filterThreadLocal.set(filterMap);
		}

		boolean isPk = false;
		boolean isFields = false;
		if (pkId != null) {
			cacheKey.append("##").append(pkId);
			isPk = true;
		} else {
			if (qFilters == null) {
				return null;
			}
			for (int i = 0; i < qFilters.length; i++) {
				QFilter qFilter = qFilters[i];
				cacheKey.append("##").append(qFilter);
			}
		}
		if (StringUtils.isNotBlank(selectFields)) {
			cacheKey.append("##").append(selectFields);
			isFields = true;
		}

		if (cacheKey.length() > 0) {
			// A key present with a null value records an earlier lookup that found nothing, so
			// null is returned without querying again until the cache is emptied.
			Object data = cache.get(cacheKey.toString());
			if (data instanceof DynamicObject) {
				return (DynamicObject)data;
			} else {
				if (cache.containsKey(cacheKey.toString())) {
					return null;
				}
			}
			// The key's text is parsed as a long, so a non-numeric key throws
			// NumberFormatException; without a field list the whole record is loaded.
			if (isPk) {
				if (isFields) {
					DynamicObject loadData = BusinessDataServiceHelper.loadSingle(Long.parseLong(pkId.toString()), entityType, selectFields);
					cache.put(cacheKey.toString(), loadData);
					return loadData;
				} else {
					DynamicObject loadData = BusinessDataServiceHelper.loadSingle(Long.parseLong(pkId.toString()), entityType);
					cache.put(cacheKey.toString(), loadData);
					return loadData;
				}
			} else {
				// The field list is passed even when blank, and the result, null included, is
				// stored under the key.
				DynamicObject loadData = BusinessDataServiceHelper.loadSingle(entityType, selectFields, qFilters);
				cache.put(cacheKey.toString(), loadData);
				return loadData;
			}
		}

		return null;
	}

	/**
	 * 计算标准用量
	 */
	public static BigDecimal calculateStandQty(int precision, String qtyType, BigDecimal useratio, BigDecimal orderQty,
			BigDecimal qtynumerator, BigDecimal qtydenominator) {
		// Order 10, ratio 2, numerator 1, denominator 4 at precision 2 give 10 × 2 × 1 / 4 = 5.00
		// for types A and C, while type B ignores the order quantity and gives 0.50. Any other
		// type gives zero, and a zero denominator makes divide throw ArithmeticException.
		BigDecimal standQty = BigDecimal.ZERO;
		if (StringUtils.equals(qtyType, "A") || StringUtils.equals(qtyType, "C")) {
			// standqty=订单数量*单位用量*用量分子/用量分母
			standQty = orderQty.multiply(useratio).multiply(qtynumerator).divide(qtydenominator, precision, BigDecimal.ROUND_HALF_UP);
		} else if (StringUtils.equals(qtyType, "B")) {
			standQty = useratio.multiply(qtynumerator).divide(qtydenominator, precision, BigDecimal.ROUND_HALF_UP);
		}
		return standQty;
	}

	/**
	 * 计算需求量
	 */
	public static BigDecimal calculateDemadQty(int precision, boolean isconsiderloss, BigDecimal standqty,
			BigDecimal scraprate, BigDecimal fixscrap, String wastagerateformula) {
		BigDecimal demandQty;
		// demandQty=isconsiderloss?if(wastagerateformula==A,standQty/(1-scraprate)+fixscrap,if(wastagerateformula==
		// B,standQty*(1+scraprate)+fixscrap,standQty)):standQty;
		if (isconsiderloss) {
			// Standard 100, scrap rate 0.2 and fixed scrap 5 give 100 / 0.8 + 5 = 130; a scrap
			// rate of exactly 1 divides by zero and throws ArithmeticException.
			if ("A".equals(wastagerateformula)) {
				demandQty = standqty.divide(BigDecimal.ONE.subtract(scraprate), precision, BigDecimal.ROUND_HALF_UP).add(fixscrap);
			} else if ("B".equals(wastagerateformula)) {
				// The same inputs give 100 × 1.2 + 5 = 125.
				demandQty = standqty.multiply(BigDecimal.ONE.add(scraprate)).add(fixscrap);
			} else {
				demandQty = standqty;
			}
		} else {
			demandQty = standqty;
		}
		// Every branch ends rounded half-up to the precision, which is what scales formula B and
		// the unchanged standard quantity.
		demandQty = demandQty.setScale(precision, BigDecimal.ROUND_HALF_UP);
		return demandQty;
	}

	/**
	 *
	 * 本次可发数量 自定义计算【本次可发数量=需求量+退料量-实发量-投料量-报废量】
	 */
	public static Object aculUnSendQty(DynamicObject stockEntry) {
		// A null entry gives null and each null field counts as zero. There is no floor: demand
		// 100, rejected 5, issued 60, fed 10, scrap 2 give 33, and larger issues give a negative
		// value.
		if (stockEntry != null) {
			BigDecimal demand = stockEntry.getBigDecimal("demandqty");
			BigDecimal actissue = stockEntry.getBigDecimal("actissueqty");
			BigDecimal rejected = stockEntry.getBigDecimal("rejectedqty");
			BigDecimal feeding = stockEntry.getBigDecimal("feedingqty");
			BigDecimal scrap = stockEntry.getBigDecimal("scrapqty");
			BigDecimal cansend = BigDecimal.ZERO;
			cansend = cansend.add(demand == null ? BigDecimal.ZERO : demand);
			cansend = cansend.add(rejected == null ? BigDecimal.ZERO : rejected);
			cansend = cansend.subtract(actissue == null ? BigDecimal.ZERO : actissue);
			cansend = cansend.subtract(feeding == null ? BigDecimal.ZERO : feeding);
			cansend = cansend.subtract(scrap == null ? BigDecimal.ZERO : scrap);
			return cansend;
		}
		return null;
	}

	/**
	 *
	 * 累计实发数量 逻辑：如果允许负发料取需求量，否则取实发量
	 */
	public static Object aculActissueQty(DynamicObject stockEntry) {
		if (stockEntry != null) {
			BigDecimal actissueQty = stockEntry.getBigDecimal("actissueqty");
			if (stockEntry.getBoolean("iscannegative")) {
				actissueQty = stockEntry.getBigDecimal("demandqty");
			}
			return actissueQty;
		}
		return null;
	}

	/**
	 * 本次可发数量**（自定义）**
	 * 
	 * 计算【表体】本次可发数量】如果为负，取0，计算逻辑
	 * 本次可发数量=超额比例数量+退料量-实发量-投料量-报废量
	 * 
	 */
	public static Object aculCanSendQty(DynamicObject stockEntry) {
		if (stockEntry != null) {
			BigDecimal extraRatioQty = stockEntry.getBigDecimal("extraratioqty");
			BigDecimal actissue = stockEntry.getBigDecimal("actissueqty");
			BigDecimal rejected = stockEntry.getBigDecimal("rejectedqty");
			BigDecimal feeding = stockEntry.getBigDecimal("feedingqty");
			BigDecimal scrap = stockEntry.getBigDecimal("scrapqty");
			BigDecimal cansend = BigDecimal.ZERO;
			cansend = cansend.add(extraRatioQty == null ? BigDecimal.ZERO : extraRatioQty);
			cansend = cansend.add(rejected == null ? BigDecimal.ZERO : rejected);
			cansend = cansend.subtract(actissue == null ? BigDecimal.ZERO : actissue);
			cansend = cansend.subtract(feeding == null ? BigDecimal.ZERO : feeding);
			cansend = cansend.subtract(scrap == null ? BigDecimal.ZERO : scrap);
			// Extra 50 with issued 60 and nothing else gives −10, returned as 0.
			if (cansend.compareTo(BigDecimal.ZERO) < 0) {
				cansend = BigDecimal.ZERO;
			}
			return cansend;
		}
		return null;
	}

	/**
	 * 累计投料数量 基本规则： 投料数量 = 入库数量-退货数量
	 * 
	 * 扣减方式为A时按采购订单计算：A/C-按入库数量占基本数量比例取需求量 B-入库数量>=基本数量 取需求量 否则取0；其余扣减方式取0
	 * 
	 */
	public static BigDecimal aculOMUseQty(DynamicObject stockEntry, Object orderEntryId,
			DynamicObject transactiontype) {
		queryThreadLocal.remove();
		if (stockEntry.getBoolean("iscannegative")) {
			// 允许负发料直接返回0
			return BigDecimal.ZERO;
		}
		String deduction = transactiontype.getString("deduction");
		if ("A".equals(deduction)) {
			return aculOMUseQtyA(stockEntry, orderEntryId);
		}
		return BigDecimal.ZERO;
	}

	private static BigDecimal aculOMUseQtyA(DynamicObject stockEntry, Object orderEntryId) {
		// A missing order, entry collection or null entry gives zero.
		QFilter filter = new QFilter("billentry.id","=", orderEntryId);
		DynamicObject orderDym = loadSingle(null, "pm_om_purorderbill", "billentry.invqty,billentry.baseqty,billentry.returnqty,billentry", new QFilter[]{filter});
		if (orderDym == null) {
			return BigDecimal.ZERO;
		}
		DynamicObjectCollection orderEntries = orderDym.getDynamicObjectCollection("billentry");
		if (orderEntries == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal orderBaseQty = BigDecimal.ONE; // 基本数量
		BigDecimal stockqty = BigDecimal.ZERO; // 入库数量
		BigDecimal returnqty = BigDecimal.ZERO; // 退库数量
		for (DynamicObject orderEntry : orderEntries) {
			if (orderEntry == null) {
				return BigDecimal.ZERO;
			}
			// If no entry matches, received stays zero and the base stays one, so every type
			// yields zero.
			if (orderEntry.getPkValue().equals(orderEntryId)) {
				stockqty = orderEntry.getBigDecimal("invqty");
				orderBaseQty = orderEntry.getBigDecimal("baseqty");
				returnqty = orderEntry.getBigDecimal("returnqty");
				// 入库数量 -退货数量
				stockqty = stockqty.subtract(returnqty);
			}
		}
		String qtytype = stockEntry.getString("qtytype");
		BigDecimal useQty = BigDecimal.ZERO;
		if (orderBaseQty.compareTo(BigDecimal.ZERO) == 0) {
			// 为空或者为0,直接赋值1
			orderBaseQty = BigDecimal.ONE;
		}

		if ("A".equals(qtytype) || "C".equals(qtytype)) {
			BigDecimal demandBaseQty = stockEntry.getBigDecimal("demandqty");
			// Received 40, returned 10, demand 200 and base 60 give 30 × 200 / 60 = 100.00000000.
			useQty = stockqty.multiply(demandBaseQty).divide(orderBaseQty, 8, BigDecimal.ROUND_HALF_UP);
		}
		if ("B".equals(qtytype)) {
			// The same net 30 against base 60 gives zero; 60 or more gives the full demand.
			if (stockqty.compareTo(orderBaseQty) >= 0) {
				useQty = stockEntry.getBigDecimal("demandqty");
			} else {
				useQty = BigDecimal.ZERO;
			}
		}
		return useQty;
	}

	/**
	 *
	 * 累计在制数量 在制数量 = 实发数量 + 投料数量 — 退料数量 — 已消耗数量
	 * 
	 * @return 累计在制数量
	 */
	public static BigDecimal aculWIPQty(DynamicObject stockEntry) {
		BigDecimal actissueQty = stockEntry.getBigDecimal("actissueqty");
		BigDecimal feedingQty = stockEntry.getBigDecimal("feedingqty");
		BigDecimal rejectedQty = stockEntry.getBigDecimal("rejectedqty");
		BigDecimal useQty = stockEntry.getBigDecimal("useqty");
		return actissueQty.add(feedingQty).subtract(rejectedQty).subtract(useQty);
	}

	/**
	 * 按【终止状态】与【关闭状态】与【单据状态】【库存更新状态】过滤
	 */
	public static List<QFilter> getStockFilter() {
		QFilter terminateFilter = new QFilter("orderentryid.rowterminatestatus", "=", "A");
		QFilter closeFilter = new QFilter("orderentryid.rowclosestatus", "=", "A");
		QFilter auditFilter = new QFilter("billstatus", "=", "C");
		QFilter transactionFilter = new QFilter("transactiontypeid.isstockchange", "=", "1");
		// The list is new on each call, so a caller may append its own filters without affecting
		// others.
		List<QFilter> filters = new ArrayList<>();
		filters.add(terminateFilter);
		filters.add(closeFilter);
		filters.add(auditFilter);
		filters.add(transactionFilter);
		return filters;
	}
}
