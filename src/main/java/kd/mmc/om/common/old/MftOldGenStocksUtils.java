/*
 * Computes material-issue quantities for component rows. It derives standard and demand usage from
 * ratio and loss settings, then work-in-process, unsent and force-issuable amounts, and the
 * quantity used from a purchase order line. All methods are static and take DynamicObject rows or
 * plain numbers; none of them writes back to the rows it reads. The one shared state is a
 * per-thread cache filled by loadSingle, which aculOMUseQty empties at the start of every call so
 * repeated lookups with the same key in one computation load only once. calculateDemadQty takes
 * the result of calculateStandQty as its standqty input.
 */
package kd.mmc.om.common.old;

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

public class MftOldGenStocksUtils {



    /**
     * Per-thread cache for loadSingle. Entries, including null results, stay until the next
     * aculOMUseQty on the thread, which empties it so that each computation reads current data.
     */
    static private final ThreadLocal<Map<String, Object>> queryThreadLocal = new ThreadLocal<Map<String, Object>>();
    static private final ThreadLocal<Map<String, Object>> filterThreadLocal = new ThreadLocal<Map<String, Object>>();


    /**
     *根据orderentryid 获取生成单行
     * @param manuorder  制造订单
     * @param entryid    生产订单行id
     * @return
     */
    public static DynamicObject getManuEntryByEntryID(DynamicObject manuorder, String entryid) {
        DynamicObjectCollection orderentrys = manuorder.getDynamicObjectCollection("treeentryentity");
        for (DynamicObject orderentry : orderentrys) {
            // Rows are matched by comparing the primary key as text, so a numeric id and its
            // string form match alike. The first matching row in collection order wins, and null
            // comes back when none matches.
            if (StringUtils.equals(orderentry.getPkValue().toString(), entryid)) {
                return orderentry;
            }
        }
        return null;
    }

    /**
     * 查询单个对象，允许多次调用不受数据库影响
     *
     * @param pkId         单据id
     * @param entityType   单据编码
     * @param selectFields 查询字段
     * @param qFilters     过滤条件
     * @return 数据对象 {@link DynamicObject}
     */
    public static DynamicObject loadSingle(Object pkId, String entityType, String selectFields, QFilter[] qFilters) {
        // The key starts with the entity type, followed by "##"-separated parts: the primary key
        // if given, otherwise each filter's text form, then the field list when it is not blank.
        // For example, pkId 100 on entity X with fields "a,b" gives "X##100##a,b".
        StringBuilder cacheKey = new StringBuilder(entityType);
        // Both per-thread maps are created on first use in a thread, so callers need no setup
        // step.
        Map<String, Object> cache = MftOldGenStocksUtils.queryThreadLocal.get();
        if (cache == null) {
            cache = new HashMap<String, Object>();
            MftOldGenStocksUtils.queryThreadLocal.set(cache);
        }
        Map<String, Object> filterMap = MftOldGenStocksUtils.filterThreadLocal.get();
        if (filterMap == null) {
            filterMap = new HashMap<String, Object>();
            MftOldGenStocksUtils.filterThreadLocal.set(filterMap);
        }
        boolean isPk = false;
        boolean isFields = false;
        // A primary key takes precedence over the filters. With neither, the method returns null
        // without touching the cache or the database.
        if (pkId != null) {
            cacheKey.append("##").append(pkId);
            isPk = true;
        } else {
            if (qFilters == null) {
                return null;
            }
            for (int i = 0; i < qFilters.length; i++) {
                QFilter qFilter = qFilters[i];
                // Filters are keyed by their string form in array order, so the same conditions in
                // another order make a separate cache entry.
                cacheKey.append("##").append(qFilter);
            }
        }
        if (StringUtils.isNotBlank(selectFields)) {
            cacheKey.append("##").append(selectFields);
            isFields = true;
        }
        // The key is empty only when the entity type is empty and nothing else was appended, and
        // then nothing is loaded.
        if (cacheKey.length() > 0) {
            Object data = cache.get(cacheKey.toString());
            if (data instanceof DynamicObject) {
                return (DynamicObject) data;
            } else if (cache.containsKey(cacheKey.toString())) {
                return null;
            }
            if (isPk) {
                if (isFields) {
                    // The key goes through its text into a Long, so pkId must hold a whole number
                    // that fits a long, or NumberFormatException is thrown before anything is
                    // cached.
                    DynamicObject loadData = BusinessDataServiceHelper.loadSingle(Long.valueOf(pkId.toString()), entityType, selectFields);
                    cache.put(cacheKey.toString(), loadData);
                    return loadData;

                } else {
                    DynamicObject loadData = BusinessDataServiceHelper.loadSingle(Long.valueOf(pkId.toString()), entityType);
                    cache.put(cacheKey.toString(), loadData);
                    return loadData;
                }
            } else {
                // The filter path passes selectFields even when it is blank, and it caches
                // whatever comes back, including null.
                DynamicObject loadData = BusinessDataServiceHelper.loadSingle(entityType, selectFields, qFilters);
                cache.put(cacheKey.toString(), loadData);
                return loadData;
            }

        }
        return null;
    }

    /**
     * Each call returns a new list of four conditions, so a caller may extend it without affecting
     * other callers.
     */
    public static List<QFilter> getStockFilter() {
        // 行终止状态为已终止、A
        QFilter terminateFilter = new QFilter("orderentryid.rowterminatestatus", "=", "A");
        // 行业务关闭状态为业务关闭、A
        QFilter closeFilter = new QFilter("orderentryid.rowclosestatus", "=", "A");
        // 单据状态=已审核(C)
        QFilter auditFilter = new QFilter("billstatus", "=", "C");
        //过滤出出库单
        QFilter transactionFilter=new QFilter("transactiontypeid.isstockchange","=","1");//1:生产出库
        // 将上述所有条件封装为一个集合
        List<QFilter> filters = new ArrayList<>();
        filters.add(terminateFilter);
        filters.add(closeFilter);
        filters.add(auditFilter);
        filters.add(transactionFilter);
        return filters;
    }

    /**
     * 计算标准用量
     *
     * @param precision
     * @param qtyType
     * @param useratio       用料比例
     * @param orderQty
     * @param qtynumerator   用料分子
     * @param qtydenominator 用料分母
     * @return
     */
    public static BigDecimal calculateStandQty(int precision, String qtyType, BigDecimal useratio, BigDecimal orderQty,
                                               BigDecimal qtynumerator, BigDecimal qtydenominator) {
        // An unknown qtyType yields zero. For type A with order 10,
        // ratio 1, numerator 2, denominator 3 and precision 2 the result is 6.67; type B gives
        // 0.67. A zero denominator throws ArithmeticException.
        BigDecimal standQty = BigDecimal.ZERO;
        // Types A and C scale by the order quantity, while B ignores orderQty and gives the usage
        // for one unit.
        if (StringUtils.equals(qtyType, "A") || StringUtils.equals(qtyType, "C")) {
// 标准用量(原基本用量)= 订单用量× 用料比例×用量分子/用量分母
            standQty = orderQty.multiply(useratio).multiply(qtynumerator).divide(qtydenominator, precision, BigDecimal.ROUND_HALF_UP);
        } else if (StringUtils.equals(qtyType, "B")) {
// 标准用量(原基本用量)= 用料比例×用量分子/用量分母
            standQty = useratio.multiply(qtynumerator).divide(qtydenominator, precision, BigDecimal.ROUND_HALF_UP);
        }
        return standQty;
    }

    /**
     * 调用此前需要先计算标准用量
     *
     * @param precision
     * @param isconsiderloss
     * @param standqty
     * @param scraprate
     * @param fixscrap           固定损耗量
     * @param wastagerateformula 损耗率公式
     * @return
     */
    public static BigDecimal calculateDemadQty(int precision, boolean isconsiderloss, BigDecimal standqty,
                                               BigDecimal scraprate, BigDecimal fixscrap, String wastagerateformula) {
        BigDecimal demandQty;
        // When loss is not considered, or the formula code is neither A nor B, the standard
        // quantity passes through unchanged except for the final setScale. That setScale also
        // rounds a fixscrap that has more decimals than precision.
        if (isconsiderloss) {
            // With standqty 10, scraprate 0.2, fixscrap 1 and precision 2, formula A gives 10/0.8
            // = 12.50 plus 1 = 13.50, and formula B gives 10×1.2 plus 1 = 13.00. scraprate is used
            // as a plain fraction, so a scraprate of 1 under formula A divides by zero and throws
            // ArithmeticException.
            if ("A".equals(wastagerateformula)) {
// 需求用量 = 标准用量/(1-损耗*100%)+固定损耗量
                demandQty = standqty.divide(BigDecimal.ONE.subtract(scraprate), precision, BigDecimal.ROUND_HALF_UP).add(fixscrap);
            } else if ("B".equals(wastagerateformula)) {
// 需求用量 = 标准用量×（1+损耗率*100%）+固定损耗量
                demandQty = standqty.multiply(BigDecimal.ONE.add(scraprate)).add(fixscrap);
            } else {
                demandQty = standqty;
            }
        } else {
            demandQty = standqty;
        }
// 设置精度
        demandQty = demandQty.setScale(precision, BigDecimal.ROUND_HALF_UP);
        return demandQty;
    }

    /**
     * 在制量 = 实发量+投料量-退料量-挪用量
     *
     * @param stockEntry
     * @return
     */
    public static BigDecimal aculWIPQty(DynamicObject stockEntry) {
        // No field is defaulted, so a null value makes add or subtract throw NullPointerException.
        // With issued 10, feeding 2, rejected 1 and useqty 3 the result is 8.
        BigDecimal actissueQty = stockEntry.getBigDecimal("actissueqty");
        BigDecimal feedingQty = stockEntry.getBigDecimal("feedingqty");
        BigDecimal rejectedQty = stockEntry.getBigDecimal("rejectedqty");
        BigDecimal useQty = stockEntry.getBigDecimal("useqty");
        return actissueQty.add(feedingQty).subtract(rejectedQty).subtract(useQty);
    }

    /**
     * 维护累计未发量
     * 累计未发量 = 累计需求量+累计退料量-累计实发量-累计投料量-累计挪用量
     *
     * @param stockEntry
     * @return
     */
    public static Object aculUnSendQty(DynamicObject stockEntry) {
        // Unlike aculWIPQty, a null row gives null and each null field counts as zero. The result
        // is not floored: demand 100, rejected 5, issued 60, feeding 10 and scrap 5 give 30, and
        // over-issuing makes it negative.
        if (stockEntry == null) {
            return null;
        }
        BigDecimal demand = stockEntry.getBigDecimal("demandqty");
        BigDecimal actissue = stockEntry.getBigDecimal("actissueqty");//实发
        BigDecimal rejected = stockEntry.getBigDecimal("rejectedqty");//退料
        BigDecimal feeding = stockEntry.getBigDecimal("feedingqty");//投料
        BigDecimal scrap = stockEntry.getBigDecimal("scrapqty");//nuoyong
        BigDecimal cansend = BigDecimal.ZERO;
        cansend = cansend.add((demand == null) ? BigDecimal.ZERO : demand);
        cansend = cansend.add((rejected == null) ? BigDecimal.ZERO : rejected);
        cansend = cansend.subtract((actissue == null) ? BigDecimal.ZERO : actissue);
        cansend = cansend.subtract((feeding == null) ? BigDecimal.ZERO : feeding);
        cansend = cansend.subtract((scrap == null) ? BigDecimal.ZERO : scrap);
        return cansend;
    }

    /**
     * 可强制发料量  = 追加可用量  + 领料单退料量  - 领料单实发量 - 领料单投料量  - 累计挪用量
     *
     * @param stockEntry
     * @return
     */
    public static Object aculCanSendQty(DynamicObject stockEntry) {
        // Uses the same arithmetic as aculUnSendQty but starts from extraratioqty instead of
        // demandqty, and floors the result at zero. For example, extra 20, issued 15 and feeding
        // 10 with nothing else give -5, which is returned as 0.
        if (stockEntry == null) {
            return null;
        }
        BigDecimal extraRatioQty = stockEntry.getBigDecimal("extraratioqty");
        BigDecimal actissue = stockEntry.getBigDecimal("actissueqty");//实发
        BigDecimal rejected = stockEntry.getBigDecimal("rejectedqty");//退料
        BigDecimal feeding = stockEntry.getBigDecimal("feedingqty");//投料
        BigDecimal scrap = stockEntry.getBigDecimal("scrapqty");//nuoyong
        BigDecimal cansend = BigDecimal.ZERO;
        cansend = cansend.add((extraRatioQty == null) ? BigDecimal.ZERO : extraRatioQty);
        cansend = cansend.add((rejected == null) ? BigDecimal.ZERO : rejected);
        cansend = cansend.subtract((actissue == null) ? BigDecimal.ZERO : actissue);
        cansend = cansend.subtract((feeding == null) ? BigDecimal.ZERO : feeding);
        cansend = cansend.subtract((scrap == null) ? BigDecimal.ZERO : scrap);
        if (cansend.compareTo(BigDecimal.ZERO) < 0) {
            cansend = BigDecimal.ZERO;
        }
        return cansend;
    }

    /**
     * When the row allows negative issue, demandqty takes the place of the issued quantity;
     * otherwise actissueqty is returned as stored. A null row gives null.
     */
    public static Object aculActissueQty(DynamicObject stockEntry) {
        if (stockEntry == null) {
            return null;
        }
        BigDecimal actissueQty = stockEntry.getBigDecimal("actissueqty");
        if (stockEntry.getBoolean("iscannegative")) {
            actissueQty = stockEntry.getBigDecimal("demandqty");
        }
        return actissueQty;
    }

    /**
     * 生产出库的核心字段 订单领用数量 扣减方式
     *
     * @param stockEntry       领料单明细
     * @param orderEntryId     生产订单明细    ID
     * @param transactiontype  事务类型
     * @return
     */
    public static BigDecimal aculOMUseQty(DynamicObject stockEntry, Object orderEntryId, DynamicObject transactiontype) {
        // The cache is cleared before the negative-issue check, so every call drops cached loads
        // on this thread, including calls that return early.
        MftOldGenStocksUtils.queryThreadLocal.remove();
        // Rows that allow negative issue contribute nothing, and transactiontype is not read for
        // them.
        if (stockEntry.getBoolean("iscannegative"))//是否允许负发料
        {
           return BigDecimal.ZERO;
        }


        // Only deduction code A computes a quantity; B, C, D and any other or null code all return
        // zero.
        String deduction = transactiontype.getString("deduction");//领料扣减方式
        if ("A".equals(deduction))// A:原单位
        {
            return aculOMUseQtyA(stockEntry, orderEntryId);
        } else if ("B".equals(deduction)) {// B.基本单位  此处不扣减
            return BigDecimal.ZERO;

        } else if ("C".equals(deduction)) {// C:预占单位   此处不扣减
            return BigDecimal.ZERO;

        } else if ("D".equals(deduction)) {// D:不扣减  此处不扣减
            return BigDecimal.ZERO;

        }
        return BigDecimal.ZERO;
    }

    /**
     * 订单领用数量 单位扣减
     *
     * @param stockEntry
     * @param orderEntryId
     * @return
     */
    private static BigDecimal aculOMUseQtyA(DynamicObject stockEntry, Object orderEntryId) {
        // orderEntryId is used both in this filter and in the comparison against each loaded row's
        // primary key below.
        QFilter filter = new QFilter("billentry.id", "=", orderEntryId);


        // pkId is null, so the lookup goes through the thread cache keyed by this filter, which
        // aculOMUseQty has just emptied.
        DynamicObject orderDym = MftOldGenStocksUtils.loadSingle(null, "pm_om_purorderbill", "billentry.invbaseqty,billentry.baseqty,billentry.returnbaseqty,billentry", new QFilter[]{filter});

        if (orderDym == null) {
            return BigDecimal.ZERO;
        }
        DynamicObjectCollection orderEntries = orderDym.getDynamicObjectCollection("billentry");

        if (orderEntries == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal orderBaseQty = BigDecimal.ONE;
        BigDecimal stockqty = BigDecimal.ZERO;
        // Only the row whose primary key equals orderEntryId sets the two quantities. equals is
        // type-sensitive, so an id of a different type from the key matches no row, leaving
        // stockqty at zero and orderBaseQty at one. A null row in the collection ends the method
        // with zero.
        for (DynamicObject orderEntry : orderEntries) {
            if (orderEntry == null) {
                return BigDecimal.ZERO;
            }
            if (orderEntry.getPkValue().equals(orderEntryId)) {
                stockqty = orderEntry.getBigDecimal("invbaseqty");
                orderBaseQty = orderEntry.getBigDecimal("baseqty");
            }
        }
        String qtytype = stockEntry.getString("qtytype");
        BigDecimal useQty = BigDecimal.ZERO;
        if (orderBaseQty.compareTo(BigDecimal.ZERO) == 0)//基本数量(拆分)为0,则等于1处理
        {
            orderBaseQty = BigDecimal.ONE;
        }
        if ("A".equals(qtytype) || "C".equals(qtytype))//常规件 订单领用数量 =【采购订单行】库存基本数量 * 需求量 / 基本数量（拆分）
        {
            BigDecimal demandBaseQty = stockEntry.getBigDecimal("demandqty");

            // The result keeps eight decimals: inventory 50, demand 20 and base 100 give
            // 10.00000000.
            useQty = stockqty.multiply(demandBaseQty).divide(orderBaseQty, 8, BigDecimal.ROUND_HALF_UP);

        }
        if ("B".equals(qtytype))//选项件 订单领用数量 =IF( 【采购订单行】库存基本数量≥采购基本数量(拆分) ,需求量, 0)
        {
            // Type B is all-or-nothing: inventory 100 against base 100 returns the full demand,
            // while 99 returns zero. Any type other than A, B or C also returns zero.
            if (stockqty.compareTo(orderBaseQty) >= 0) {
                useQty = stockEntry.getBigDecimal("demandqty");
            } else {
                useQty = BigDecimal.ZERO;
            }
        }
        return useQty;
    }



}
