/*
 * Fills converted process documents from the manufacturing order entries they reference through
 * mftentryseq. dealTechnicsData batches the lookups: it collects the entry IDs, loads the matching
 * om_mftorder entries once, loads their pdm_route records once, and then fills each document in
 * place. When a document's order entry has no route, only the header is set and the document's
 * existing route rows are renumbered. Otherwise the header is set first, and then the route rows
 * and operation rows are rebuilt from the cached route, because both entry fillers read the
 * processroute that putHeadData stores.
 */
package kd.mmc.om.common.order;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kd.bd.mpdm.common.manuftech.utils.ManuftechCreateBillUtil;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.ext.mmc.business.query.helper.BillTypeQueryHelper;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 缺省作业计划转工单工艺信息自动填充
 *
 */
public class OrderConvertHelper {

    /**
     * Logger
     */
    private static final Log logger = LogFactory.getLog(OrderConvertHelper.class);

    /**
     * 工单转工艺填充
     *
     * @param dataEntitys 工艺单据数据实体数组
     * @return filledTechnicsDatas：填充后的工单转工艺单据数据实体数组
     */
    public static List<DynamicObject> dealTechnicsData(List<DynamicObject> dataEntitys) {
        // 收集工单明细ID
        Set<Object> ids = new HashSet<>(dataEntitys.size());
        Map<Object, DynamicObject> orderEntryMap = new HashMap<>(dataEntitys.size());
        for (DynamicObject obj : dataEntitys) {
            // Each document must reference an order entry through mftentryseq; repeated entry IDs
            // collapse in the set, so documents sharing an entry cost one lookup.
            ids.add(obj.getDynamicObject("mftentryseq").getPkValue());
        }
        QFilter qFilter = new QFilter("treeentryentity.id", "in", ids);
        // The filter matches orders that contain at least one collected entry, so those orders
        // come back with all their entries, limited to the listed fields.
        DynamicObject[] orders = BusinessDataServiceHelper.load("om_mftorder",
                "treeentryentity.headbillno,treeentryentity.id,treeentryentity.qty,"
                        + "treeentryentity.planbegintime,treeentryentity.planendtime,"
                        + "treeentryentity.material,treeentryentity.baseqty,treeentryentity.baseunit,"
                        + "treeentryentity.processroute,treeentryentity.supplier,"
                        + "treeentryentity.producedept",
                new QFilter[] { qFilter });
        Set<Object> routeIds = new HashSet<>(orders.length);
        for (DynamicObject order : orders) {
            DynamicObjectCollection entry = order.getDynamicObjectCollection("treeentryentity");
            for (DynamicObject entryrow : entry) {
                // Loading returns whole orders with all their entries, so only the collected entry
                // IDs go into orderEntryMap.
                if (ids.contains(entryrow.getPkValue())) {
                    orderEntryMap.put(entryrow.getPkValue(), entryrow);
                }
                if (entryrow.get("processroute") != null) {
                    // Route IDs are taken from every loaded entry, including entries that were not
                    // collected, and the set removes duplicates.
                    routeIds.add(entryrow.getDynamicObject("processroute").getPkValue());
                }

            }
        }
        Map<Object, DynamicObject> routeMap = new HashMap<>(routeIds.size());
        // The route load is skipped when no entry has a route, so no query is made with an empty
        // ID array.
        if (!routeIds.isEmpty()) {
            DynamicObject[] routes =
                    BusinessDataServiceHelper.load(routeIds.toArray(), EntityMetadataCache.getDataEntityType("pdm_route"));
            for (DynamicObject route : routes) {
                routeMap.put(route.getPkValue(), route);
            }
        }

        // 填充
        for (int i = 0; i < dataEntitys.size(); i++) {
            // 工单转工艺单据
            DynamicObject obj = dataEntitys.get(i);
            // 工单明细数据
            DynamicObject orderEntry = orderEntryMap.get(obj.getDynamicObject("mftentryseq").getPkValue());
            // The branch is chosen per document by whether its order entry carries a route.
            if (orderEntry.get("processroute") == null) {
                // 没有工艺路线时填充
                // 填充头数据
                putHeadData(obj, null, orderEntry);
                // 为已有工艺路线明细行设置序列号和序列名称
                int size = obj.getDynamicObjectCollection("proentryentity").size();
                for (int j = 0; j < size; j++) {
                    // 工艺路线明细数据实体
                    DynamicObject newEntryObj = obj.getDynamicObjectCollection("proentryentity").get(j);
                    // Rows keep their current order and get processseq from 1, so three rows get
                    // 1, 2 and 3; only index 0 gets the main-sequence label, and every later row
                    // is labelled a parallel sequence.
                    newEntryObj.set("processseq", j + 1);
                    if (j == 0) {
                        newEntryObj.set("processseqname", ResManager.loadKDString("主序列", "OrderConvertHelper_0", "mmc-om-common"));
                    } else {
                        newEntryObj.set("processseqname", ResManager.loadKDString("并行序列", "OrderConvertHelper_1", "mmc-om-common"));
                    }
                }

            } else {
                // 有工艺路线时填充
                // 填充头数据
                putHeadData(obj, routeMap.get(orderEntry.getDynamicObject("processroute").getPkValue()), orderEntry);
                // 填充工艺路线明细
                putProcessEntryData(obj, orderEntry);
                // 填充工序、传递明细
                putOperationEntryData(obj, orderEntry);
                // 计划路线有序列引用字段值，设置
                ManuftechCreateBillUtil.setPorValue(obj, "processreference");
            }
        }
        // Every entity was changed in place, so this is the same list instance the caller passed
        // in.
        return dataEntitys;
    }

    /**
     * 填充头数据
     *
     * @param obj 工艺单据数据实体
     * @param route 工艺路线
     * @param orderEntry 工单明细数据实体
     */
    private static void putHeadData(DynamicObject obj, DynamicObject route, DynamicObject orderEntry) {
        // 判断单号是否使用编码规则
        if (!CodeRuleServiceHelper.isExist(obj.getDataEntityType().getName(), obj,
                obj.getDynamicObject("org").getPkValue().toString())) {
            // If no code rule exists for this entity and org, the bill number is the first 30 of
            // the 36 characters of a random UUID string.
            obj.set("billno", UUID.randomUUID().toString().substring(0, 30));
        } else {
            obj.set("billno", CodeRuleServiceHelper.getNumber(obj.getDataEntityType().getName(), obj,
                    obj.getDynamicObject("org").getPkValue().toString()));
        }
        // 单据状态
        obj.set("billstatus", "A");
        // 生产订单
        obj.set("manufactureorder", orderEntry.getString("headbillno"));
        // The supplier is stored by its numeric id read from the order entry, not as an object.
        obj.set("headsupplier", orderEntry.getLong("supplier.id"));
        if (route != null) {
            DynamicObject bom = route.get("bomversion") == null ? null : route.getDynamicObject("bomversion");
            // bomversion is written only when the route has a BOM version whose type declares a
            // version property; a null version gives an empty string, and otherwise the version's
            // name is used.
            if (bom != null && bom.getDataEntityType().getProperties().containsKey("version")) {
                obj.set("bomversion", bom.get("version") == null ? "" : bom.getDynamicObject("version").get("name"));
            }
        }
        // 生产车间
        obj.set("productionworkshop", orderEntry.get("producedept"));
        // The stored route is null in the no-route branch; putProcessEntryData and
        // putOperationEntryData read this field back, so this call must come before them.
        obj.set("processroute", route);
    }

    /**
     * 获取默认的单据类型
     *
     * @param billName 单据标识
     * @return 单据类型ID，未找到时返回0
     */
    public static Long getDefaultBillType(String billName) {
        DynamicObject billType = BillTypeQueryHelper.getBillTypesCache(billName);
        // 0 means no cached bill type was found, so callers should test for 0 rather than null.
        return billType == null ? 0L : billType.getLong("id");
    }

    /**
     * 填充工艺路线明细
     *
     * @param obj 工艺单据数据实体
     * @param orderEntry 工单明细数据实体
     */
    private static void putProcessEntryData(DynamicObject obj, DynamicObject orderEntry) {
        // 取出工艺路线明细数据集合，做排序
        DynamicObject processRouteObj = obj.getDynamicObject("processroute");
        // 从缓存重新加载工艺路线
        processRouteObj = BusinessDataServiceHelper.loadSingleFromCache(processRouteObj.getPkValue(), "pdm_route");
        // The cached copy of the route is sorted by processseq ascending: for example, 3 against 1
        // returns 1, so the row with 1 comes first, and equal values return 0.
        processRouteObj.getDynamicObjectCollection("entryentity").sort((first, second) -> {
            int result = -1;
            if (first.getInt("processseq") > second.getInt("processseq")) {
                result = 1;
            } else if (first.getInt("processseq") == second.getInt("processseq")) {
                result = 0;
            }
            return result;
        });

        // The existing route rows are cleared so the document mirrors the route's entries exactly
        // instead of adding to what the conversion produced.
        obj.getDynamicObjectCollection("proentryentity").clear();
        for (int i = 0; i < processRouteObj.getDynamicObjectCollection("entryentity").size(); i++) {
            // 工艺路线明细数据实体
            DynamicObject entryObj =
                    processRouteObj.getDynamicObjectCollection("entryentity").get(i);
            // 工艺单据新增一行
            DynamicObject newEntryObj = obj.getDynamicObjectCollection("proentryentity").addNew();
            // 转换各字段值:工艺路线明细实体，工单明细实体，工艺单据新增行实体
            ManuftechCreateBillUtil.setProEntryEntityValue(entryObj, orderEntry, newEntryObj);
            // seq is set to the 1-based position after sorting, so it follows processseq order.
            newEntryObj.set("seq", i + 1);
        }
    }

    /**
     * 填充工序明细、工序输入输出明细（工序计划输入输出、工序实际输入输出）
     *
     * @param obj 工艺单据数据实体
     * @param orderEntry 工单明细数据实体
     */
    private static void putOperationEntryData(DynamicObject obj, DynamicObject orderEntry) {
        // 取出工序明细数据集合，做排序
        DynamicObject processRouteObj = obj.getDynamicObject("processroute");
        // 从缓存重新加载工艺路线
        processRouteObj = BusinessDataServiceHelper.loadSingleFromCache(processRouteObj.getPkValue(), "pdm_route");
        // Operations are ordered by parent and then by operationno: for example, (parent 1, op 20)
        // comes before (parent 2, op 10), and (parent 1, op 10) comes before (parent 1, op 20).
        processRouteObj.getDynamicObjectCollection("processentry").sort((first, second) -> {
            int result = -1;
            if (first.getInt("parent") > second.getInt("parent")) {
                result = 1;
            } else if (first.getInt("parent") == second.getInt("parent")) {
                if (first.getInt("operationno") > second.getInt("operationno")) {
                    result = 1;
                } else if (first.getInt("operationno") == second.getInt("operationno")) {
                    result = 0;
                }
            }
            return result;
        });

        // The operation rows are cleared before refilling, as with the route rows, so each
        // operation appears once per run.
        obj.getDynamicObjectCollection("oprentryentity").clear();
        for (int i = 0; i < processRouteObj.getDynamicObjectCollection("processentry").size(); i++) {
            // 工序明细数据实体
            DynamicObject entryObj =
                    processRouteObj.getDynamicObjectCollection("processentry").get(i);
            // 工艺单据-工序明细新增一行
            DynamicObject newEntryObj = obj.getDynamicObjectCollection("oprentryentity").addNew();
            // 转换各字段值:工序明细实体，工单明细实体，工艺单据-工序明细新增行实体
            ManuftechCreateBillUtil.setOprEntryEntityValue(entryObj, orderEntry, newEntryObj);
            // This runs after setOprEntryEntityValue, so each operation's production quantity ends
            // up as the document's header qty.
            newEntryObj.set("oprproductionqty", obj.getBigDecimal("qty"));
            // The 1-based seq follows the parent and operationno order produced by the sort above.
            newEntryObj.set("seq", i + 1);

            // 工序计划输入输出、工序实际输入输出 同工艺路线
            ManuftechCreateBillUtil.setActSubEntryEntityValue(entryObj, orderEntry, newEntryObj, "om_mfttechnics");
        }
    }
}
