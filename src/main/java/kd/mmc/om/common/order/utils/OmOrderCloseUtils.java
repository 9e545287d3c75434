/*
 * Decides which outsourced work order entries (entity om_mftorder) may be closed automatically,
 * and optionally closes them. batchCloseOrder recalculates material-pick set counts and then calls
 * checkPushInfoAndClose with closing enabled. checkPushInfoAndClose gets candidate entries from
 * OrderCloseUtils and deep-copies them. It then removes from the live map every entry referenced
 * by an unaudited downstream bill or by a component stock list still holding returnable WIP
 * quantity, recording each reason per entry id in infoMap. When closing, it also drops entries
 * with unfinished process plans and passes the remaining entries to OrderCloseUtils.closeOrder.
 * The copy keeps the full candidate set for queries while the live map only shrinks.
 */
package kd.mmc.om.common.order.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bd.mpdm.common.mftorder.utils.OrderCloseUtils;
import kd.bd.mpdm.common.utils.MftOrderCalMaterialUtils;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * 委外工单自动关闭过滤条件合集
 **/
public class OmOrderCloseUtils {
    private static final Log logger = LogFactory.getLog(OmOrderCloseUtils.class);
    /**
     * Entity identifiers for the order and its component stock list; they are handed to the shared
     * OrderCloseUtils helpers and to the queries below.
     */
    private static String orderEntity = "om_mftorder";
    private static String stockEntity = "om_mftstock";

    /**
     * Maps each downstream bill entity id to a two-element array: index 0 is the localized
     * blocking message, index 1 is the field path on that bill holding the order entry id. Because
     * this is a HashMap, the order in which several reasons are appended for one entry is not
     * fixed.
     */
    private static Map<String, String[]> getPushBillInfoMap() {
        Map<String, String[]> billInfoMap = new HashMap<>();
        //委外工序汇报单
        billInfoMap.put("om_processreport", new
                String[]{ResManager.loadKDString("存在未审核的委外工序汇报单。", "OmOrderCloseUtils_0", "mmc-om-common",
                new Object[0]), "sumentry.manufactureentryid"});
        //委外完工入库单
        billInfoMap.put("im_mdc_omcmplinbill", new
                String[]{ResManager.loadKDString("存在未审核的委外完工入库单。", "OmOrderCloseUtils_1", "mmc-om-common",
                new Object[0]), "billentry.manuentryid"});
        //委外领料单
        billInfoMap.put("im_mdc_omoutbill", new
                String[]{ResManager.loadKDString("存在未审核的委外领料单。", "OmOrderCloseUtils_2", "mmc-om-common",
                new Object[0]), "billentry.manuentryid"});
        //委外退料单
        billInfoMap.put("im_mdc_omreturnbill", new
                String[]{ResManager.loadKDString("存在未审核的委外退料单。", "OmOrderCloseUtils_3", "mmc-om-common",
                new Object[0]), "billentry.manuentryid"});
        //委外补料单
        billInfoMap.put("im_mdc_omfeedbill", new
                String[]{ResManager.loadKDString("存在未审核的委外补料单。", "OmOrderCloseUtils_4", "mmc-om-common",
                new Object[0]), "billentry.manuentryid"});
        //委外工单变更单
        billInfoMap.put("om_xmftorder", new
                String[]{ResManager.loadKDString("存在未审核的委外工单变更单。", "OmOrderCloseUtils_5", "mmc-om-common",
                new Object[0]), "treeentryentity.srcbillentryid"});
        //委外组件清单变更单
        billInfoMap.put("om_xmftstock", new
                String[]{ResManager.loadKDString("存在未审核的委外组件清单变更。", "OmOrderCloseUtils_6", "mmc-om-common",
                new Object[0]), "stockentry.entryorderentryid"});
        //采购申请单
        billInfoMap.put("pm_purapplybill", new
                String[]{ResManager.loadKDString("存在未审核的委外采购申请单。", "OmOrderCloseUtils_7", "mmc-om-common",
                new Object[0]), "billentry.mftorderentryid"});
        //采购订单
        billInfoMap.put("pm_purorderbill", new
                String[]{ResManager.loadKDString("存在未审核的委外采购订单。", "OmOrderCloseUtils_8", "mmc-om-common",
                new Object[0]), "billentry.mftorderentryid"});
        return billInfoMap;
    }

    /**
     * Deep copy through Java serialization, so every key and value in the object graph must be
     * Serializable. Any failure is logged at info level and null is returned instead of throwing;
     * the cast is unchecked.
     */
    private static <T> T clone(T obj) {
        T clonedObj = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            oos.close();
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            clonedObj = (T) ois.readObject();
            ois.close();
        } catch (Exception e) {
            logger.info(String.format("map深拷贝出错:%s。", e));
        }
        return clonedObj;
    }

    /**
     * 批量关闭工单
     */
    public static void batchCloseOrder(Set<Long> orderEntryidSet) {
        // A null or empty set returns before any material calculation or query runs.
        if (orderEntryidSet == null || orderEntryidSet.isEmpty()) {
            return;
        }
        // Material pick set counts are recalculated for every entry given, including entries the
        // checks later keep open.
        calMaterial(orderEntryidSet);
        checkPushInfoAndClose(orderEntryidSet, true);
    }

    /**
     * 计算领料套数
     *
     * @param orderEntryidSet
     */
    private static void calMaterial(Set<Long> orderEntryidSet) {
        Long startCalMaterial = System.currentTimeMillis();
        // The entity-name map for the material calculation comes from the shared helper, unlike
        // checkPushInfoAndClose, which builds its own map by hand.
        Map<String, String> entityMap = OrderCloseUtils.setEntityName(orderEntity);
        logger.info(String.format("委外工单自动关闭->计算领料套数传参：%s", orderEntryidSet.toString()));
        MftOrderCalMaterialUtils.calMaterial(orderEntryidSet, true, orderEntity, entityMap);
        logger.info("委外工单自动关闭->计算领料套数，总耗时：" + (System.currentTimeMillis() -
                startCalMaterial));
    }

    /**
     * 关闭工单
     *
     * @param orderMap
     * @param stockMap
     */
    private static void closeOrder(Map<Object, Map<String, Object>> orderMap,
                                   Map<Object, DynamicObject> stockMap) {
        // A map's keySet() is never null, so in practice only a null map returns here; an empty
        // map still reaches the close call.
        if (null == orderMap || null == orderMap.keySet())
            return;
        Long startCloseOrder = System.currentTimeMillis();
        logger.info(String.format("准备调用工单关闭接口，传参:%s", orderMap.keySet().toString()));
        // The stock map passed here was built from the full candidate copy, so it may hold lists
        // for entries already filtered out of orderMap.
        OrderCloseUtils.closeOrder(orderMap, stockMap, orderEntity);
        logger.info("工单自动关闭->将符合关闭条件的工单分录关闭总耗时：" + (System.currentTimeMillis() -
                startCloseOrder));
    }

    /**
     * 校验下游单据，过滤掉不能关闭的工单分录；需要时关闭其余分录
     *
     * @param orderEntryidSet
     * @param closeOpFlag     是否执行关闭
     * @return infoMap 不能关闭的工单分录及原因
     */
    public static Map<Long, List<String>> checkPushInfoAndClose(Set<Long> orderEntryidSet,
                                                                boolean closeOpFlag) {
        // Reasons are keyed by order entry id; each list gets one message per blocking check that
        // matched that entry.
        Map<Long, List<String>> infoMap = new HashMap<>(16);
        if (orderEntryidSet == null || orderEntryidSet.isEmpty()) {
            return infoMap;
        }
        // Entity and table names the shared helper uses to select close candidates for outsourced
        // orders rather than production orders.
        Map<String, String> entityMap = new HashMap<>(20);
        entityMap.put("transactEntity", "mpdm_transactproduct");
        entityMap.put("tableName", "t_om_mftorderentry");
        entityMap.put("reqoutEntity", "im_mdc_omoutbill");
        entityMap.put("orderEntity", orderEntity);
        entityMap.put("stockEntity", stockEntity);
        entityMap.put("manftechEntity", "om_mfttechnics");
        // infoMap is passed in, so reasons produced while selecting candidates land in the same
        // map as the ones added below.
        Map<Object, Map<String, Object>> orderMap = OrderCloseUtils.getOrderCloseMapByAutoFlag(infoMap,
                orderEntryidSet, entityMap, closeOpFlag);

        // orderMap shrinks as entries are filtered, while the copy keeps the full candidate set.
        // The bill queries and the stock lookup run against the copy, so an entry blocked by
        // several bill types collects one reason from each.
        Map<Object, Map<String, Object>> orderMapCopy = clone(orderMap);
        // If candidate selection returned null or serialization failed, only the reasons gathered
        // so far are returned and nothing is closed.
        if (null == orderMap || null == orderMap.keySet() || null == orderMapCopy
                || null == orderMapCopy.keySet()) {
            return infoMap;
        }
        logger.info(String.format("工单自动关闭->查找对应的工单过滤掉未完全领料的分录，传参:%s",
                orderMapCopy.keySet().toString()));
        Map<String, String[]> pushBillMap = getPushBillInfoMap();
        // One query per downstream bill type. For example, entry 1001 referenced by an unaudited
        // pick bill and an unaudited feed bill ends with two messages and is removed from orderMap
        // on the first match.
        for (Map.Entry<String, String[]> m : pushBillMap.entrySet()) {
            String key = m.getKey();
            String[] value = m.getValue();
            String info = value[0];
            String srcBillEntryIdName = value[1];
            Set<String> filterIds = filterUnAuditBillByEntityId(orderMapCopy, key,
                    srcBillEntryIdName);
            dealFilterData(orderMap, filterIds, infoMap, info);
        }
        // Stock lists are fetched for the full copy's keys, so already-removed entries are still
        // checked and can gain the stock reason too.
        Map<Object, DynamicObject> stockMap = OrderCloseUtils.getStockMap(orderMapCopy.keySet(),
                stockEntity);
        filterUnProStock(orderMapCopy, orderMap, stockMap, infoMap);
        // With closeOpFlag false the call only reports reasons; the process-plan check runs only
        // when closing, and its removals add nothing to infoMap.
        if (closeOpFlag) {
            checkOmMftTechnics(orderMap);
            closeOrder(orderMap, stockMap);
        }
        return infoMap;
    }

    /**
     * 过滤掉下游工序未全部完工或作废的工单分录
     *
     * @param orderMap
     */
    private static void checkOmMftTechnics(Map<Object, Map<String, Object>> orderMap) {
        // Only a null map returns; keySet() itself is never null.
        if (null == orderMap || null == orderMap.keySet()) {
            return;
        }
        logger.info(String.format("过滤生产事务类型.启用工序管理=是+下游工序计划工序全部完工不符合数据，传参:%s",
                orderMap.keySet().toString()));
        String entityid = "om_mfttechnics";
        // Process plan field path that holds the order entry id; the query (see
        // genFilterByEntityId) matches plans with an operation row that is neither finished nor
        // invalidated.
        String srcBillEntryIdName = "mftentryseq.id";
        Set<String> filterIds = filterUnAuditBillByEntityId(orderMap, entityid,
                srcBillEntryIdName);
        // No matching plan rows means every remaining entry stays eligible.
        if (null == orderMap || null == filterIds || filterIds.size() <= 0) {
            return;
        }
        // Ids come back as strings while map keys are objects, so keys are compared by toString; a
        // Long key 1001 matches the id "1001". The whole map is scanned for each id.
        for (String id : filterIds) {
            Iterator<Map.Entry<Object, Map<String, Object>>> iterator = orderMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Object, Map<String, Object>> item = iterator.next();
                if (null != item) {
                    Object idInMap = item.getKey();
                    if (null != idInMap && StringUtils.equals(idInMap.toString(), id)) {
                        // Removal goes through the iterator so the scan does not fail with a
                        // ConcurrentModificationException.
                        iterator.remove();
                        logger.info(String.format("委外工单关闭过滤数据：%s,原因:已启用工序管理但下游工序未全部完工或作废", id));
                    }
                }
            }
        }
    }

    /**
     * 处理过滤数据
     *
     * @param orderMap
     * @param filterIds
     * @param infoMap
     * @param info
     */
    private static void dealFilterData(Map<Object, Map<String, Object>> orderMap,
                                      Set<String> filterIds, Map<Long, List<String>> infoMap, String info) {
        // An empty id set leaves both maps untouched.
        if (null == orderMap || null == filterIds || filterIds.size() <= 0) {
            return;
        }
        logger.info(String.format("准备过滤数据:%s,原因：%s", filterIds.toString(), info));
        for (String id : filterIds) {
            // Blank ids are skipped. Any other id must parse as a long, or parseLong throws
            // NumberFormatException.
            if (StringUtils.isNotBlank(id)) {
                Long entryId = Long.parseLong(id);
                // The first reason for an entry creates its list; later bill types append to it,
                // in the order pushBillMap is iterated.
                List<String> infoList = infoMap.get(entryId);
                if (null == infoList) {
                    List<String> tempInfoList = new ArrayList<>();
                    tempInfoList.add(info);
                    infoMap.put(entryId, tempInfoList);
                } else {
                    infoList.add(info);
                }
                // Each listed id still has its reason recorded even when an earlier check has
                // already removed it from orderMap; the scan then finds nothing to remove.
                Iterator<Map.Entry<Object, Map<String, Object>>> iterator = orderMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Object, Map<String, Object>> item = iterator.next();
                    if (null != item) {
                        Object idInMap = item.getKey();
                        if (null != idInMap && StringUtils.equals(idInMap.toString(), id)) {
                            iterator.remove();
                            logger.info(String.format("委外工单关闭过滤数据：%s,原因:%s", id, info));
                        }
                    }
                }
            }
        }
    }

    /**
     * 过滤掉组件清单存在退料为是且未完全退料分录的工单
     *
     * @param copyOrderMap
     * @param orderMap
     * @param stockMap
     * @param infoMap
     */
    private static void filterUnProStock(Map<Object, Map<String, Object>> copyOrderMap,
                                         Map<Object, Map<String, Object>> orderMap,
                                         Map<Object, DynamicObject> stockMap, Map<Long, List<String>> infoMap) {
        if (null == orderMap || null == orderMap.keySet()) {
            return;
        }
        String info = ResManager.loadKDString("对应的组件清单存在退料为是且未完全退料的分录。", "OmOrderCloseUtils_9", "mmc-om-common", new Object[0]);
        logger.info(String.format("准备过滤数据:%s,原因：%s", orderMap.keySet().toString(), info));
        String controlscope = "";
        List<Object> orderEntryList = new ArrayList<>(16);
        // Iterates the full copy, so entries already removed for unaudited bills are still checked
        // and can collect this reason as well.
        for (Map.Entry<Object, Map<String, Object>> entry : copyOrderMap.entrySet()) {
            Object key = entry.getKey();
            Map<String, Object> value = entry.getValue();
            // controlscope is read from each candidate's own values and must be a String. Scopes C
            // and A check every stock entry, B checks key parts only, and any other value,
            // including null, checks nothing.
            controlscope = (String) value.get("controlscope");
            DynamicObject stock = stockMap.get(key);
            // Orders with no stock list in stockMap are never blocked by this check.
            if (null == stock) {
                continue;
            }
            DynamicObjectCollection stockEntrys = stock.getDynamicObjectCollection("stockentry");
            if ("C".equals(controlscope) || "A".equals(controlscope)) {
                for (DynamicObject stockEntry : stockEntrys) {
                    // Blocking needs iscannegative true and wipqty above zero. For example, an
                    // entry with iscannegative true, iskeypart false and wipqty 5 blocks under
                    // scope A or C but not under scope B.
                    if (stockEntry.getBoolean("iscannegative")
                            && stockEntry.getBigDecimal("wipqty").compareTo(BigDecimal.ZERO) > 0) {
                        orderEntryList.add(key);
                        // Stop at the first blocking stock entry so each order entry id is added
                        // to the list only once.
                        break;
                    }
                }
            } else if ("B".equals(controlscope)) {
                //仅校验关键件
                for (DynamicObject stockEntry : stockEntrys) {
                    if (stockEntry.getBoolean("iscannegative") && stockEntry.getBoolean("iskeypart")
                            && stockEntry.getBigDecimal("wipqty").compareTo(BigDecimal.ZERO) > 0) {
                        orderEntryList.add(key);
                        break;
                    }
                }
            }
        }
        for (Object orderEntryId : orderEntryList) {
            List<String> infoList = infoMap.get(orderEntryId);
            // Appends to an existing non-empty list; otherwise a fresh list is created, which
            // replaces an empty one on put.
            if (null != infoList && infoList.size() > 0) {
                infoList.add(info);
            } else {
                infoList = new ArrayList<>(10);
                infoList.add(info);
            }
            // The key is cast to Long, so candidate keys must be Long or this throws
            // ClassCastException.
            infoMap.put((Long) orderEntryId, infoList);
            // Removal and its log line happen only if the entry is still in orderMap after the
            // earlier bill checks.
            if (null != orderMap.get(orderEntryId)) {
                orderMap.remove(orderEntryId);
                logger.info(String.format("委外工单关闭过滤数据：%s,原因:%s", orderEntryId, info));
            }
        }
    }

    /**
     * @param orderMap        委外工单分录ID合集
     * @param entityid        过滤的单据标识
     * @param srcBillEntryIdName 查询条件对应的工单分录字段
     * @return 存在下游未审核单据的工单分录ID
     */
    private static Set<String> filterUnAuditBillByEntityId(Map<Object, Map<String, Object>> orderMap,
                                                           String entityid, String srcBillEntryIdName) {
        // A set, so an order entry referenced by several rows of the same bill type is reported
        // once.
        Set<String> result = new HashSet<>(10);
        if (null == orderMap || null == orderMap.keySet()) {
            return result;
        }
        QFilter filter = genFilterByEntityId(orderMap, entityid, srcBillEntryIdName);
        //只查询工单分录ID字段
        try (final DataSet dataSet = QueryServiceHelper.queryDataSet("OmOrderCloseUtilsFilter"
                , entityid, srcBillEntryIdName, new QFilter[]{filter}, "")) {
            while (dataSet.hasNext()) {
                final Row row = dataSet.next();
                if (null != row) {
                    String id = row.getString(srcBillEntryIdName);
                    // Rows with a blank entry id are ignored, so a bill line with no source entry
                    // blocks nothing.
                    if (StringUtils.isNoneBlank(id)) {
                        result.add(id);
                    }
                }
            }
        }
        if (null != result && result.size() > 0) {
            logger.info(String.format("工单关闭时校验下游未审核的%s数据，过滤数据：%s", entityid, result.toString()));
        }
        return result;
    }

    /**
     * 获取下游单据的查询条件
     *
     * @param orderMap      委外工单分录ID合集
     * @param entityid      过滤的单据标识
     * @param orderEntryName 查询条件对应的工单分录字段
     * @return 过滤单据的条件
     */
    private static QFilter genFilterByEntityId(Map<Object, Map<String, Object>> orderMap,
                                               String entityid, String orderEntryName) {
        // The string form of the keys is used only by the om_xmftorder case; every other case
        // filters on the key set as is.
        List<String> srcEntryIdStrList = new ArrayList<>(10);
        for (Object key : orderMap.keySet()) {
            if (null != key) {
                srcEntryIdStrList.add(key.toString());
            }
        }
        // A constant-true base condition, so each case only needs to add its own conditions with
        // and().
        QFilter filter = new QFilter("1", "=", 1);
        switch (entityid) {
            case "om_processreport":
                filter.and(new QFilter(orderEntryName, "in", orderMap.keySet()));
                // Bills whose billstatus is anything other than C count as unaudited and block
                // closing.
                filter.and(new QFilter("billstatus", "!=", "C"));
                break;
            case "im_mdc_omcmplinbill":
                filter.and(new QFilter(orderEntryName, "in", orderMap.keySet()));
                filter.and(new QFilter("billstatus", "!=", "C"));
                // Restricts matches to bills whose bill type belongs to this same form id, since
                // the inventory bill types are checked separately.
                filter.and(new QFilter("billtype.billformid", "=", entityid));
                break;
            case "im_mdc_omoutbill":
                filter.and(new QFilter(orderEntryName, "in", orderMap.keySet()));
                filter.and(new QFilter("billstatus", "!=", "C"));
                filter.and(new QFilter("billtype.billformid", "=", entityid));
                break;
            case "im_mdc_omreturnbill":
                filter.and(new QFilter(orderEntryName, "in", orderMap.keySet()));
                filter.and(new QFilter("billstatus", "!=", "C"));
                filter.and(new QFilter("billtype.billformid", "=", entityid));
                break;
            case "im_mdc_omfeedbill":
                filter.and(new QFilter(orderEntryName, "in", orderMap.keySet()));
                filter.and(new QFilter("billstatus", "!=", "C"));
                filter.and(new QFilter("billtype.billformid", "=", entityid));
                break;
            case "om_xmftorder":
                filter.and(new QFilter(orderEntryName, "in", srcEntryIdStrList));
                filter.and(new QFilter("billstatus", "!=", "C"));
                break;
            case "om_xmftstock":
                filter.and(new QFilter(orderEntryName, "in", orderMap.keySet()));
                filter.and(new QFilter("billstatus", "!=", "C"));
                break;
            case "pm_purapplybill":
                filter.and(new QFilter(orderEntryName, "in", orderMap.keySet()));
                filter.and(new QFilter("billstatus", "!=", "C"));
                break;
            case "pm_purorderbill":
                filter.and(new QFilter(orderEntryName, "in", orderMap.keySet()));
                filter.and(new QFilter("billstatus", "!=", "C"));
                break;
            case "om_mfttechnics":
                filter.and(new QFilter(orderEntryName, "in", orderMap.keySet()));
                // Process plans match when an operation row is not in status F and is not
                // invalidated, meaning work is still pending on the order entry.
                filter.and(new QFilter("oprentryentity.oprstatus", "!=", "F"));
                filter.and(new QFilter("oprentryentity.oprinvalid", "=", "0"));
                break;
            default:
                // An unknown entity id gets a condition that is always false, so the query returns
                // nothing and nothing is filtered.
                filter.and(new QFilter("1", "!=", 1));
                break;
        }
        return filter;
    }
}
