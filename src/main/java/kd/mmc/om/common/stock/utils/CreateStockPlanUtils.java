/*
 * Builds, updates and removes the material plans that follow outsourcing application lines,
 * depending on the bill operation passed to getStockPlans. For save and submit, it first loads the
 * existing plans, the filtered lines, BOMs, production info and warehouse strategy into one
 * OutPurApplyData holder. It then finds plans whose line is gone and decides per line whether to
 * create, update in place or replace a plan. Finally it fills the new plans' material entries,
 * either by expanding the BOM through a cache-backed service or by pushing the source planned
 * order. Every later step reads maps that earlier steps put into the holder, so the call order in
 * getStockPlans matters. Quantities are recalculated per entry, and missing production info stops
 * the run with a business exception.
 */
package kd.mmc.om.common.stock.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bd.mpdm.common.mftorder.utils.CreateStockByBomUtils;
import kd.bd.mpdm.common.mftorder.utils.CreateStockUtils;
import kd.bd.mpdm.common.mftorder.utils.MPDMMftGenStocksUtils;
import kd.bd.mpdm.common.mftorderbom.utils.BomBaseData;
import kd.bd.mpdm.common.query.helper.MaterialMftQueryHelper;
import kd.bd.mpdm.common.query.helper.MaterialQueryHelper;
import kd.bd.mpdm.common.query.helper.TransactionTypeQueryHelper;
import kd.bd.mpdm.common.query.mservice.helper.MsBomQueryHelper;
import kd.mmc.om.common.botp.PurOrderBotpHelper;
import kd.mmc.om.common.order.OrderConvertHelper;
import kd.mmc.om.common.utils.MftGenStocksUtils;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.ext.mmc.business.query.helper.OrgQueryHelper;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.bos.servicehelper.botp.ConvertServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * <p>生成委外用料计划</p>
 */
public class CreateStockPlanUtils {

    private static final Log logger = LogFactory.getLog(CreateStockPlanUtils.class);

    /**
     * 委外申请单保存、提交、审核、撤销提交、反审核、删除时，获取委外用料计划数据
     */
    public static OutPurApplyData getStockPlans(DynamicObject[] outPurapplybills, String operation, String mftstockplanName) {
        // Stays null when operation matches none of the six handled values, so callers receive
        // null for any other operation.
        OutPurApplyData baseData = null;
        // The calls below must run in this order: deletion detection and readStockPlans need the
        // stock map and line maps that the first call fills, and expandStocks only expands the
        // plans that readStockPlans put into the save list.
        if ("save".equals(operation) || "submit".equals(operation)) {
            // 委外申请单数据，一次性读取：委外用料计划、申请单行集合、申请单集合、
            // 事务类型、单据类型、操作人员、当前时间、仓库来源策略
            baseData = getOutPurapplyBasedataMap(outPurapplybills, mftstockplanName);
            //获取已删除的委外申请单行
            readDelPurApplyEntryIds(baseData, outPurapplybills);
            // 读取用料计划
            readStockPlans(baseData, mftstockplanName);
            // 主数据展开处理
            expandStocks(baseData, mftstockplanName);
        } else if ("audit".equals(operation) || "unsubmit".equals(operation) || "unaudit".equals(operation)) {
            // Audit, unsubmit and unaudit change no plan content; the holder only carries the
            // user, the time and every existing plan of these bills as plans to update.
            baseData = getStockPlanMap(outPurapplybills, mftstockplanName);
        } else if ("delete".equals(operation)) {
            // Delete loads nothing: every line id on the given bills, whatever its line type, is
            // marked so its plan is removed. Bills without lines add nothing.
            baseData = new OutPurApplyData();
            Set<Long> deleteOrderEntryIds = baseData.getDeleteOrderEntryIds();
            Set<Long> orderEntryids = new HashSet<>();
            for (DynamicObject order : outPurapplybills) {
                DynamicObjectCollection orderEntrys = order.getDynamicObjectCollection("billentry");
                for (DynamicObject orderEntry : orderEntrys) {
                    orderEntryids.add((Long) orderEntry.getPkValue());
                }
            }
            deleteOrderEntryIds.addAll(orderEntryids);
        }
        return baseData;
    }

    /**
     * <p>一开始读取委外申请单所需要的数据</p>
     * 1.申请单行与用料计划关系 stockMap<br>
     * 2.申请单行与物料生产信息关系 orgMaterialMftInfo<br>
     * 3.事务类型 transcationType<br>
     * 4.申请单行与BOM的关系<br>
     * 5.申请单、申请单行集合<br>
     * 6.委外申请单仓库来源策略 warehouseOrgMap<br>
     *
     * @param outPurapplybills 委外申请单集合
     * @param mftstockplanName 用料计划单据标识
     * @return 委外申请单 - bom - 用料计划数据
     */
    public static OutPurApplyData getOutPurapplyBasedataMap(DynamicObject[] outPurapplybills, String mftstockplanName) {
        // Collects the bill primary keys; putStockPlanMap matches them against the plans'
        // orderentryid field, which createHeadOfStockInfo fills with the application bill itself.
        List<Object> outPurapplyIdList = new ArrayList<>(outPurapplybills.length);
        for (DynamicObject outPurapplybill : outPurapplybills) {
            outPurapplyIdList.add(outPurapplybill.getPkValue());
        }
        // The holder is filled in one pass: existing plans, filtered lines with their BOMs and
        // production info, each org's warehouse source, then the transaction type, bill type, user
        // and time that createHeadOfStockInfo later copies into every new plan header.
        OutPurApplyData baseData = new OutPurApplyData();
        // 查询已有的委外用料计划
        putStockPlanMap(outPurapplyIdList, baseData, mftstockplanName);
        // 订单、订单行、订单行id（用料计划和申请单的关系）、物料信息、BOM
        putOrderMap(outPurapplybills, baseData);
        // 委外申请单仓库来源策略 warehouseOrgMap
        putStockPlanCodeMap(outPurapplybills, baseData, mftstockplanName);
        // 事务类型、单据类型
        QFilter filter = new QFilter("number", "=", "STR-0001");
        // The transaction type is picked by a fixed number through the cached query helper; its
        // isconsiderloss flag later decides how changeStockQtyByOrder treats loss for plans
        // created with it.
        DynamicObject tran = TransactionTypeQueryHelper.getSingleDataCacheByQFilter(filter.toArray());
        baseData.setTranscationType(tran);
        // The bill type is the default for om_mftstockplan, no matter which plan entity name
        // mftstockplanName carries.
        baseData.setBilltype(OrderConvertHelper.getDefaultBillType("om_mftstockplan"));
        // 获取人员、当前日期
        baseData.setUser(UserServiceHelper.getCurrentUser("id"));
        baseData.setNowDate(TimeServiceHelper.now());

        return baseData;
    }

    /**
     * 查询已有的委外用料计划，按来源申请单行id存放
     *
     * @param outPurapplyIdList 委外申请单id集合
     * @param outPurApplyData   申请单 - bom - 用料计划数据
     * @param mftstockplanName  用料计划单据标识
     */
    public static void putStockPlanMap(List<Object> outPurapplyIdList, OutPurApplyData outPurApplyData, String mftstockplanName) {
        // 申请单行与用料计划关系
        Map<Long, DynamicObject> stockPlanMap = new HashMap<>(16);
        // 查询委外用料计划
        DynamicObject[] stockPlans = BusinessDataServiceHelper.load(
                mftstockplanName,
                selectStockplanProperties(),
                new QFilter[]{new QFilter("orderentryid", "in", outPurapplyIdList)});
        // Each plan is keyed by its sourcebillid, which createHeadOfStockInfo sets to the
        // application line id, so later steps look plans up by line id. Plans with no sourcebillid
        // are dropped, and if two plans share one line id the one loaded later wins.
        for (DynamicObject stockPlan : stockPlans) {
            Object sourceBillIDObj = stockPlan.get("sourcebillid");
            if (sourceBillIDObj != null) {
                stockPlanMap.put(Long.parseLong(sourceBillIDObj.toString()), stockPlan);
            }
        }
        outPurApplyData.setStockMap(stockPlanMap);
    }

    /**
     * 审核、撤销提交、反审核时的参数获取
     *
     * @param outPurapplybills 委外申请单集合
     * @param mftstockplanName 用料计划单据标识
     * @return 委外申请单 - bom - 用料计划数据
     */
    private static OutPurApplyData getStockPlanMap(DynamicObject[] outPurapplybills, String mftstockplanName) {
        // 申请单id集合
        List<Object> outPurapplyIdList = new ArrayList<>(outPurapplybills.length);
        // Loads only the existing plans and stamps user and time; none of the line, BOM or
        // production-info maps are filled, so this holder only suits steps that work on whole
        // plans.
        for (DynamicObject outPurapplybill : outPurapplybills) {
            outPurapplyIdList.add(outPurapplybill.getPkValue());
        }
        OutPurApplyData baseData = new OutPurApplyData();
        baseData.setUser(UserServiceHelper.getCurrentUser("id"));
        baseData.setNowDate(TimeServiceHelper.now());
        // 查询已有的委外用料计划
        putStockPlanMap(outPurapplyIdList, baseData, mftstockplanName);
        // 申请单行ID - 用料计划
        Map<Long, DynamicObject> stockMap = baseData.getStockMap();
        // With no existing plans the update list is left as the holder provides it; otherwise it
        // becomes a fresh list of all plans found, in map order.
        if (stockMap.size() > 0) {
            // 需更新的委外用料计划
            baseData.setUpdateStocks(stockMap.values().stream().collect(Collectors.toList()));
        }
        return baseData;
    }

    /**
     * 申请单行与物料生产信息关系、申请单与申请单行集合、BOM
     *
     * @param outPurapplybills 委外申请单集合
     * @param baseData         申请单 - bom - 用料计划数据
     */
    public static void putOrderMap(DynamicObject[] outPurapplybills, OutPurApplyData baseData) {
        // Filters the lines that need a plan and indexes them by line id three ways: the line, its
        // bill, and an ordered id list that fixes the processing order in readStockPlans. Along
        // the way it groups material ids per demand org so production info is read once per org,
        // and gathers all material ids for one cached material lookup. It also records which lines
        // came from planned orders, so their BOM is taken from the planned order instead of being
        // searched by material.
        logger.info("开始设置 获取工单相关对象集合,物料生产信息,BOM集合 ");
        // 申请单行ID-申请单
        Map<Long, DynamicObject> orderMap = new HashMap<>(16);
        // 申请单行ID-申请单行
        Map<Long, DynamicObject> orderEntryMap = new HashMap<>(16);
        // 申请单行ID
        List<Long> orderEntryList = new ArrayList<>(16);
        // 物料生产信息集合
        Map<Long, Object> orgMaterialMftInfoMap = baseData.getOrgMaterialMftInfoMap();
        Map<Long, DynamicObject> purApplyEntryBomMap = new HashMap<>(16);
        // 计划订单ID-委外申请单行ID集合
        Map<Long, Set<Long>> planAndpurApplyMap = new HashMap<>(16);
        // 需求组织ID-物料ID集合
        Map<Long, Set<Long>> masterOrg = new HashMap<>(16);
        Set<Object> materialIdset = new HashSet<>(16);
        String orderEntryName = "billentry";
        // 循环委外申请单
        for (DynamicObject order : outPurapplybills) {
            DynamicObjectCollection entrys = order.getDynamicObjectCollection(orderEntryName);
            if (entrys == null) {
                continue;
            }
            // 循环申请单行
            for (DynamicObject entry : entrys) {
                Long entryId = (Long) entry.getPkValue();
                DynamicObject linetype = entry.getDynamicObject("linetype");
                // Only lines whose line type number is "010" get a plan; every other line is left
                // out of all maps, so this path neither creates, updates nor expands a plan for
                // it.
                if (!StringUtils.equals("010", linetype.getString("number"))) {
                    continue;
                }
                String srcBillEntity = entry.getString("srcbillentity");
                // Lines that come from an om_mftorder are skipped only when both the order id and
                // the order line id are above zero; if either is zero or less, the line is
                // processed like any other.
                if ("om_mftorder".equals(srcBillEntity)) {
                    Long mftOrderId = entry.getLong("mftorderid");
                    Long mftOrderEntryId = entry.getLong("mftorderentryid");
                    if (mftOrderId > 0 && mftOrderEntryId > 0) {
                        continue;
                    }
                }
                DynamicObject materialPur = entry.getDynamicObject("material");
                if (materialPur == null) {
                    continue;
                }
                // 物料
                DynamicObject material = materialPur.getDynamicObject("masterid");
                // 需求组织
                DynamicObject entryreqorg = entry.getDynamicObject("entryreqorg");
                Object srcbillentity = entry.get("srcbillentity");
                // Lines from mrp_planorder are grouped under their source bill id, so one planned
                // order can feed several lines; a missing source id files the line under key 0.
                if (StringUtils.isNotBlank(srcbillentity) && StringUtils.equals("mrp_planorder", srcbillentity.toString())) {
                    long srcbillid = entry.get("srcbillid") == null ? 0 : entry.getLong("srcbillid");
                    planAndpurApplyMap.computeIfAbsent(srcbillid, k -> new HashSet<>(16)).add(entryId);
                }
                // Grouping material ids per demand org lets production info be fetched with one
                // query per org instead of one per line. For example, lines (org 1, mat 10), (org
                // 1, mat 11) and (org 2, mat 10) give {1:[10,11], 2:[10]} and two queries.
                long orgPk = Long.parseLong(entryreqorg.getPkValue().toString());
                long materialPk = Long.parseLong(material.getPkValue().toString());
                masterOrg.computeIfAbsent(orgPk, k -> new HashSet<>(16)).add(materialPk);
                materialIdset.add(material.getPkValue());
                orderMap.put(entryId, order);
                orderEntryMap.put(entryId, entry);
                orderEntryList.add(entryId);
            }
        }
        // 物料生产信息
        for (Map.Entry<Long, Set<Long>> orgMaterials : masterOrg.entrySet()) {
            Map<Object, DynamicObject> materialMft = MaterialMftQueryHelper.
                    getDataCacheByMaterialSet(orgMaterials.getValue(), orgMaterials.getKey());
            // Stores, per org id, the material-to-production-info map returned by the helper; the
            // holder's getOrgMaterialMftInfo later reads from it with an org id and a material id.
            orgMaterialMftInfoMap.put(orgMaterials.getKey(), materialMft);
        }
        // 物料BOM map
        baseData.setMaterialSet(MaterialQueryHelper.getDataCacheBySet(materialIdset));
        // setBOM searches BOMs by material for ordinary lines and skips planned-order lines, and
        // setPlanOrderBOM then adds the planned orders' own BOMs, so each line gets its BOM from
        // one route only.
        setBOM(orderEntryMap, orderEntryList, baseData, purApplyEntryBomMap);
        setPlanOrderBOM(planAndpurApplyMap, purApplyEntryBomMap);
        baseData.setOutPurApplyEntrybomMap(purApplyEntryBomMap);

        baseData.setOrderMap(orderMap);
        baseData.setOrderEntryMap(orderEntryMap);
        baseData.setOrderEntryList(orderEntryList);
    }

    /**
     * 根据物料查询BOM
     *
     * @param orderEntryMap
     * @param orderEntryList
     * @param baseData
     * @param purApplyEntryBomMap
     */
    private static void setBOM(Map<Long, DynamicObject> orderEntryMap, List<Long> orderEntryList, OutPurApplyData baseData, Map<Long, DynamicObject> purApplyEntryBomMap) {
        // Runs over the filtered line ids in order and needs the material set stored just before
        // in putOrderMap, because each line's material is swapped for the full cached material
        // record before its config flag is read.
        logger.info("开始 根据物料查询BOM");
        // 物料集合
        Map<Object, DynamicObject> materialSet = baseData.getMaterialSet();
        for (Long outPurapplyEntryid : orderEntryList) {
            //委外申请单行
            DynamicObject orderEntry = orderEntryMap.get(outPurapplyEntryid);
            DynamicObject materialPur = orderEntry.getDynamicObject("material");
            if (materialPur == null) {
                continue;
            }
            //物料 基础数据
            DynamicObject material = materialPur.getDynamicObject("masterid");
            if (material == null) {
                continue;
            }
            // The config property and the number logged below come from this cached record, not
            // from the line's own material reference.
            material = materialSet.get(material.getPkValue());
            //判断是否是主配置物料
            Object configproperties = material.get("configproperties");
            boolean isConfig = false;
            // A config property of "2" marks a configurable material; queryBomByMaterial then
            // narrows the search to one BOM type and passes the line's configured code.
            if (configproperties != null && StringUtils.equals("2", configproperties.toString())) {
                isConfig = true;
            }
            //需求组织
            DynamicObject entryreqorg = orderEntry.getDynamicObject("entryreqorg");
            //计划订单的委外申请单，不查询bom
            Object srcbillentity = orderEntry.get("srcbillentity");
            // Planned-order lines are checked only after the material lookups above;
            // setPlanOrderBOM fills their BOM afterwards.
            if (!StringUtils.isBlank(srcbillentity) && StringUtils.equals("mrp_planorder", srcbillentity.toString())) {
                continue;
            }
            // 查询BOM
            DynamicObject bom = queryBomByMaterial(orderEntry, material, entryreqorg, isConfig);
            // Lines with no BOM found get no map entry. expandStocks then sends their new plan to
            // the planned-order route, and isUpdateStock compares them as BOM id "0".
            if (bom != null) {
                logger.info("物料[" + material.get("number") + "]+组织[" + entryreqorg.get("number") + "]查询到BOM[" + bom.get("number") + "]");
                purApplyEntryBomMap.put(outPurapplyEntryid, bom);
            }
        }
    }

    /**
     * <p>查询计划订单的委外申请单BOM</p>
     *
     * @param planAndpurApplyMap   计划订单ID-委外申请单行ID集合
     * @param purApplyEntryBomMap  委外申请单行ID-BOM
     */
    private static void setPlanOrderBOM(Map<Long, Set<Long>> planAndpurApplyMap, Map<Long, DynamicObject> purApplyEntryBomMap) {
        // 委外申请单行ID-BOM ID
        Map<Long, Long> entryBomMap = new HashMap<>(planAndpurApplyMap.size());
        // Reads the BOM of each planned order and spreads it to every line filed under that order,
        // then keeps only BOMs that are audited (status C) and enabled; lines whose planned-order
        // BOM fails that test get no BOM at all.
        QFilter filter = new QFilter("id", "in", planAndpurApplyMap.keySet());
        try (DataSet dataSet = QueryServiceHelper.queryDataSet(CreateStockPlanUtils.class.getName(), "mrp_planorder", "id,bom.id", filter.toArray(), null)) {
            for (Row row : dataSet) {
                // 计划订单ID
                Long planorderId = row.getLong("id");
                // A planned order without a BOM maps its lines to 0, which matches no loaded BOM,
                // so those lines stay without one. Example: order 5 with BOM 70 and lines {11, 12}
                // gives {11:70, 12:70}.
                long bomid = row.get("bom.id") == null ? 0 : row.getLong("bom.id");
                if (planAndpurApplyMap.containsKey(planorderId)) {
                    Set<Long> applyBillEntryIds = planAndpurApplyMap.get(planorderId);
                    for (Long applyBillEntryId : applyBillEntryIds) {
                        entryBomMap.put(applyBillEntryId, bomid);
                    }
                }
            }
        }
        // One cached load covers all distinct BOM ids; the status C and enable 1 conditions
        // restrict it to usable BOMs.
        QFilter bomFilter = new QFilter("id", "in", entryBomMap.values());
        bomFilter.and(new QFilter("status", "=", "C"));
        bomFilter.and(new QFilter("enable", "=", "1"));
        // 已审核BOM
        Map<Object, DynamicObject> mftboms = BusinessDataServiceHelper.loadFromCache(
                "pdm_mftbom", bomFilter.toArray());
        for (Map.Entry<Long, Long> entryBom : entryBomMap.entrySet()) {
            if (mftboms.containsKey(entryBom.getValue())) {
                purApplyEntryBomMap.put(entryBom.getKey(), mftboms.get(entryBom.getValue()));
                logger.info("获取计划订单审核可用BOM【" + mftboms.get(entryBom.getValue()) + "】");
            }
        }
    }

    /**
     * <p>通过物料和组织查询BOM</p>
     *
     * @param entry         委外申请单分录
     * @param material      物料
     * @param entryreqorg   需求组织
     * @param isConfig      是否为可配置物料
     * @return BOM
     */
    private static DynamicObject queryBomByMaterial(DynamicObject entry, DynamicObject material, DynamicObject entryreqorg, boolean isConfig) {
        // Delegates the search to the pdm MsBomQueryService through the dispatch service. It
        // passes the material, the demand org id, the BOM-type set, the expansion date, the fields
        // to read, "auditdate" and the configured code id, and returns whatever object the service
        // gives back.
        DynamicObject configuredcode = entry.getDynamicObject("configuredcode");
        // 配置编码
        long configuredcodeID = 0L;
        Set<Long> bomTypeIDSet = new HashSet<>(1);
        // Uses the line's BOM time as the expansion date, or the current time when the line has
        // none, so a line without a BOM time can find a different BOM on different days.
        Date expendbomdate = entry.get("bomtime") == null ? new Date() : entry.getDate("bomtime");
        if (isConfig) {
            // Only configurable materials get the fixed id in the BOM-type set and a configured
            // code id; other materials pass an empty set and code id 0.
            bomTypeIDSet.add(904802570348910592L);
            if (configuredcode != null) {
                configuredcodeID = configuredcode.getLong("id");
            }
        }
        DynamicObject bom = (DynamicObject) DispatchServiceHelper.invokeBizService(
                "mmc",
                "pdm",
                "MsBomQueryService",
                "queryBomCacheByMaterial",
                new Object[]{material
                        , entryreqorg.getPkValue()
                        , null
                        , bomTypeIDSet
                        , expendbomdate
                        , "id,number,type,version,replaceno,replaceno.number,auxproperty,auditdate"
                        , "auditdate"
                        , null
                        , configuredcodeID});
        return bom;
    }

    /**
     * 获取本次需要删除的委外申请单行
     *
     * @param baseData             委外申请单 - bom - 用料计划数据
     * @param outPurapplybills     申请单
     */
    private static void readDelPurApplyEntryIds(OutPurApplyData baseData, DynamicObject[] outPurapplybills) {
        // Gathers every line id still present on the bills, including lines that putOrderMap
        // filters out, so a plan is marked for deletion only when its line is gone from the bill.
        String purApplyEntryName = "billentry";
        Set<Object> existspurApplyEntryIds = new HashSet<>(16);
        for (DynamicObject order : outPurapplybills) {
            DynamicObjectCollection entrys = order.getDynamicObjectCollection(purApplyEntryName);
            if (entrys == null || entrys.size() <= 0) {
                continue;
            }
            for (DynamicObject entry : entrys) {
                existspurApplyEntryIds.add(entry.getPkValue());
            }
        }

        Set<Long> deleteOrderEntryIds = baseData.getDeleteOrderEntryIds();
        Map<Long, DynamicObject> stockMap = baseData.getStockMap();
        for (Map.Entry<Long, DynamicObject> lineStock : stockMap.entrySet()) {
            Long key = lineStock.getKey();
            if (!existspurApplyEntryIds.contains(key)) {
                deleteOrderEntryIds.add(key);
            }
        }
    }

    /**
     * 按委外申请单行新建或更新委外用料计划
     *
     * @param baseData  委外申请单 - bom - 用料计划数据
     * @param stockname 委外用料计划实体标识
     */
    private static void readStockPlans(OutPurApplyData baseData, String stockname) {
        // Decides per filtered line, in orderEntryList order, among three outcomes and records
        // them in the holder's save, update and delete collections; one ORM instance creates all
        // new plan objects.
        ORM orm = ORM.create();
        // 申请单行与用料计划关系、申请单行数据
        List<Long> orderEntryIdList = baseData.getOrderEntryList();
        Map<Long, DynamicObject> stockMap = baseData.getStockMap();
        Map<Long, DynamicObject> orderEntryMap = baseData.getOrderEntryMap();
        Map<Long, DynamicObject> orderMap = baseData.getOrderMap();
        List<DynamicObject> saveStocks = baseData.getSaveStocks();
        List<DynamicObject> updateStocks = baseData.getUpdateStocks();
        // 获取需要删除的申请单行
        Set<Long> deleteOrderEntryIds = baseData.getDeleteOrderEntryIds();
        // 遍历委外申请单行
        for (Long orderEntryId : orderEntryIdList) {
            // 已有的用料计划
            DynamicObject stock = stockMap.get(orderEntryId);
            // 申请单行
            DynamicObject orderEntry = orderEntryMap.get(orderEntryId);
            // 申请单
            DynamicObject outPurApply = orderMap.get(orderEntryId);
            // A line without a plan gets a fresh header; the stock map is updated too, so later
            // lookups by line id see the new plan.
            if (stock == null) {
                DynamicObject stockPlan = getNewDynamicObject(stockname, orm);
                // 单据头等其他信息设置
                createHeadOfStockInfo(outPurApply, orderEntry, stockPlan, baseData);
                stockMap.put(orderEntryId, stockPlan);
                // 需要保存的委外用料计划保存进saveStocks
                saveStocks.add(stockPlan);
                continue;
            }

            // 更新数量
            if (isUpdateStock(baseData, stock, orderEntry)) {
                // Same BOM and same BOM day: the existing plan is edited in place and queued for
                // update, keeping its material entries.
                updateStock(orderMap.get(orderEntryId), orderEntry, stock, baseData);
                updateStocks.add(stock);
                continue;
            }
            // BOM或展开日期变更，删除旧用料计划并重新生成
            deleteOrderEntryIds.add(orderEntryId);
            // Otherwise the old plan's line id goes into the delete set and a replacement header
            // is queued, so the line ends up with both a deletion and a new plan in the holder.
            // The replacement has no material entries until expandStocks runs.
            DynamicObject orderStock = getNewDynamicObject(stockname, orm);
            // 单据头等其他信息设置
            createHeadOfStockInfo(outPurApply, orderEntry, orderStock, baseData);

            stockMap.put(orderEntryId, orderStock);
            saveStocks.add(orderStock);

        }

        // Numbers are assigned only after all new headers exist, so each org's new plans are
        // numbered in one batch.
        batchSetBillNumber(baseData, stockname);
    }

    /**
     * 按委外申请单分录更新委外用料计划（用料清单）
     *
     * @param order       申请单
     * @param orderEntry  申请单分录
     * @param stock       委外用料计划单据头
     * @param baseData    委外申请单 - bom - 用料计划数据
     */
    private static void updateStock(DynamicObject order, DynamicObject orderEntry, DynamicObject stock, OutPurApplyData baseData) {
        // Returns without change if any argument is null. The old base quantity is read before it
        // is overwritten, because the comparison below decides whether the entry quantities are
        // recalculated.
        if (order == null || orderEntry == null || stock == null) {
            return;
        }
        stock.set("modifytime", baseData.getNowDate());
        stock.set("modifier", baseData.getUser());
        // 数量
        stock.set("qty", orderEntry.get("qty"));
        stock.set("unitid", orderEntry.get("unit"));
        // 基本数量
        BigDecimal baseqty = orderEntry.getBigDecimal("baseqty");
        // 用料单的基本数量
        BigDecimal oldQty = stock.getBigDecimal("baseqty");
        stock.set("baseqty", baseqty);
        stock.set("baseunitid", orderEntry.get("baseunit"));
        stock.set("orderno", orderEntry.get("seq"));
        // 配置编码
        stock.set("configuredcode", orderEntry.get("configuredcode"));
        // 项目
        stock.set("bdproject", orderEntry.get("project"));
        // 跟踪号
        stock.set("tracknumber", orderEntry.get("tracknumber"));
        stock.set("auxproperty", orderEntry.get("auxpty"));
        stock.set("billauxqty", orderEntry.get("auxqty"));
        stock.set("billauxunit", orderEntry.get("auxunit"));
        // 供应商
        stock.set("supplier", orderEntry.get("supplier"));
        // 判断是否需更新数量，要则向下更新至分录
        Boolean isQtyChange = true;
        // 委外用料计划的基本数量，和委外申请单的基本数量相等，则不更新数量
        if (oldQty.compareTo(baseqty) == 0) {
            // compareTo ignores scale, so 10 and 10.00 count as equal and leave the entries'
            // quantities untouched; only a real change, such as 10 to 12, reaches the
            // recalculation.
            isQtyChange = false;
        }
        // 更新用料清单的分录
        updateStockEntrys(stock, orderEntry, isQtyChange);
    }

    /**
     * 编辑委外申请单时，对委外用料计划的用料清单进行编辑
     *
     * @param stock        委外用料计划单据头
     * @param orderEntry   委外申请单行
     * @param isQtyChange  数量是否变更
     */
    private static void updateStockEntrys(DynamicObject stock, DynamicObject orderEntry, Boolean isQtyChange) {
        // 委外用料计划的用料清单
        DynamicObjectCollection stockEntrys = stock.getDynamicObjectCollection("stockentry");
        // 事务类型
        DynamicObject transactiontype = stock.getDynamicObject("transactiontypeid");
        // 循环用料清单
        for (DynamicObject stockEntry : stockEntrys) {
            // 是否分阶段备料=是
            if (stockEntry.getBoolean("isstep") && isQtyChange) {
                // 计算标准用量，设置需求数量
                setQtyByType(stockEntry, stock, orderEntry);
            }
            // 需求日期
            stockEntry.set("demanddate", orderEntry.getDate("deliverdate"));
        }
        // 数量变更时重算标准用量和需求数量
        if (isQtyChange) {
            // Staged entries are refreshed from the BOM expansion first, inside the loop above, so
            // whatever setQtyByType writes is in place when every entry's standard and demand
            // quantities are recalculated here from the line's base quantity. Demand dates are
            // reset from the delivery date even when the quantity did not change.
            changeStockQtyByOrder(stock, orderEntry, transactiontype);
        }
    }

    /**
     * 计算标准用量，设置需求数量
     *
     * @param stockEntry   委外用料计划用料清单
     * @param stock        委外用料计划单据头
     * @param orderEntry   委外申请单行
     */
    public static void setQtyByType(DynamicObject stockEntry, DynamicObject stock, DynamicObject orderEntry) {
        // Does nothing unless the plan has a BOM and the entry is marked as BOM-expanded. It
        // expands the BOM for the line's base quantity and BOM time, using the shared
        // mmc-fmm-bomsearch cache keyed by the filter string built from those values.
        DynamicObject bomDym = stock.getDynamicObject("bomid");
        // 是否BOM展开
        if (bomDym != null && stockEntry.getBoolean("isbomextend")) {
            // 基本数量
            BigDecimal qty = orderEntry.getBigDecimal("baseqty");
            // BOM展开时间
            Date expendbomtime = orderEntry.getDate("bomtime");
            // The cache key depends on BOM id, quantity and time, so a changed base quantity looks
            // up a different key than the one used before.
            String bomFilterStr = CreateStockByBomUtils.getBomFilterStr((Long) bomDym.getPkValue(), qty, expendbomtime);
            DistributeSessionlessCache cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("mmc-fmm-bomsearch");
            // 缓存中bom的json结构数据
            String res = (String) cache.get(bomFilterStr);
            List<BomBaseData> bbdList = new ArrayList<>(16);
            // On a miss, the expansion service is called with a one-element filter array and the
            // cache is read again; a response without the text "true" leaves the list empty and
            // the entry unchanged.
            if (res == null || "".equals(res)) {
                JSONArray filterArray = new JSONArray(1);
                filterArray.add(CreateStockByBomUtils.getBomFilterJson((Long) bomDym.getPkValue(), qty, expendbomtime));
                String result = CreateStockByBomUtils.getQueryDataRes(filterArray.toString());
                if (result.indexOf("true") >= 0) {
                    res = (String) cache.get(bomFilterStr);
                    bbdList = getBBDList(res);
                }
            } else {
                bbdList = getBBDList(res);
            }
            // Only the expanded row whose BOM entry id equals this entry's bomentryid is applied;
            // with no matching row, the entry keeps its quantities.
            if (stockEntry.getBoolean("isbomextend")) {
                // BOM字段基础数据
                for (BomBaseData bbd : bbdList) {
                    // 匹配对应的BOM分录
                    if (stockEntry.get("bomentryid").equals(bbd.getBomEntryId())) {
                        // 设置标准用量、需求数量
                        CreateStockByBomUtils.setStockEntryQtyByBomBaseData(stockEntry, bbd);
                    }
                }
            }
        }
    }

    /**
     * 由bom的json结构数据解析BOM字段基础数据
     *
     * @param res 缓存中的BOM信息
     * @return BOM
     */
    private static List<BomBaseData> getBBDList(String res) {
        // Turns the cached JSON array into BOM data objects, one per element; null or empty text
        // yields an empty list.
        List<BomBaseData> bbdList = new ArrayList<>(10);
        if (res != null && !"".equals(res)) {
            JSONArray resArray = JSONArray.parseArray(res);
            for (int i = 0; i < resArray.size(); i++) {
                JSONObject resJson = (JSONObject) resArray.get(i);
                bbdList.add(CreateStockByBomUtils.getBomBaseData(resJson));
            }
        }
        return bbdList;
    }


    /**
     * <p>修改数量，向下修改到分录<p>
     *
     * @param stock            委外用料计划单据头
     * @param orderEntry       委外申请单行
     * @param transactiontype  事务类型
     */
    private static void changeStockQtyByOrder(DynamicObject stock, DynamicObject orderEntry, DynamicObject transactiontype) {
        // 是否考虑损耗
        boolean isconsiderloss = transactiontype.getBoolean("isconsiderloss");

        // 基本数量
        BigDecimal baseqty = orderEntry.getBigDecimal("baseqty");
        // 获取用料清单分录
        DynamicObjectCollection stockEntrys = stock.getDynamicObjectCollection("stockentry");
        // 循环修改用料清单分录的数量
        for (DynamicObject stockEntry : stockEntrys) {
            // 物料单位
            DynamicObject unit = stockEntry.getDynamicObject("materialunitid");
            // Loss handling is decided once per plan from its transaction type, while the wastage
            // formula, scrap rate and fixed scrap are read per entry.
            String wastagerateformula = (String) stockEntry.get("wastagerateformula");
            // Precision comes from the entry's material unit, so the rounding of standard and
            // demand quantity follows that unit.
            int precision = PurOrderBotpHelper.getPrecision(unit);
            // The use ratio is held as a percentage and is turned into a fraction with scale 4,
            // rounding half up. For example, 100 gives 1.0000 and 33.33333 gives 0.3333.
            String qtyType = stockEntry.getString("qtytype");
            //使用比例(%)
            BigDecimal useratio = stockEntry.getBigDecimal("useratio").divide(BigDecimal.valueOf(100L), 4, BigDecimal.ROUND_HALF_UP);
            // 分子用量
            BigDecimal qtynumerator = stockEntry.getBigDecimal("qtynumerator");
            // 分母用量
            BigDecimal qtydenominator = stockEntry.getBigDecimal("qtydenominator");
            // 根据物料单位，计算标准用量
            BigDecimal standqty = MftGenStocksUtils.calculateStandQty(precision, qtyType, useratio, baseqty, qtynumerator, qtydenominator);
            // Standard quantity is set before demand quantity because the demand is computed from
            // it, together with scrap rate, fixed scrap and the wastage formula.
            stockEntry.set("standqty", standqty);
            // 损耗率、固定损耗
            BigDecimal scraprate = stockEntry.getBigDecimal("scraprate");
            BigDecimal fixscrap = stockEntry.getBigDecimal("fixscrap");
            BigDecimal demandQty = MftGenStocksUtils.calculateDemadQty(precision, isconsiderloss, standqty, scraprate, fixscrap, wastagerateformula);
            stockEntry.set("demandqty", demandQty);
        }
    }

    /**
     * 展开新增的委外用料计划（按BOM或按计划订单）
     *
     * @param baseData    委外申请单 - bom - 用料计划数据
     * @param stockname   委外用料计划实体标识
     */
    private static void expandStocks(OutPurApplyData baseData, String stockname) {
        // Only new plans are expanded; updated plans keep their entries. Each new plan goes either
        // to BOM expansion or to the planned-order route, and each route handles its plans in one
        // batch.
        List<DynamicObject> saveStocks = baseData.getSaveStocks();
        if (saveStocks.isEmpty()) {
            return;
        }
        // 申请单行ID - BOM
        Map<Long, DynamicObject> outPurApplyEntrybomMap = baseData.getOutPurApplyEntrybomMap();
        // 按BOM展开的用料计划
        List<DynamicObject> saveBomStocks = new ArrayList<>(16);
        // 按计划订单展开的用料计划
        List<DynamicObject> savePlanStocks = new ArrayList<>(16);
        // The matching line is found by scanning all lines and comparing each line id with the
        // plan's sourcebillid, which costs lines times plans comparisons; a plan with no matching
        // line is skipped and stays without entries.
        for (DynamicObject saveStock : saveStocks) {
            // 委外申请单行
            DynamicObject matchedOrderEntry = null;
            Map<Long, DynamicObject> orderEntryMap = baseData.getOrderEntryMap();
            if (null == orderEntryMap) {
                continue;
            }
            // 查找用料计划对应的申请单分录
            for (Map.Entry<Long, DynamicObject> entry : orderEntryMap.entrySet()) {
                // 申请单分录
                DynamicObject candidateEntry = entry.getValue();
                if (null == candidateEntry) {
                    continue;
                }
                // 申请单分录的id
                Long orderEntryId = candidateEntry.getLong("id");
                // 用料计划的来源申请单分录id
                Long orderEntryIdInStock = saveStock.getLong("sourcebillid");
                if (!orderEntryId.equals(orderEntryIdInStock)) {
                    continue;
                }
                matchedOrderEntry = candidateEntry;
                break;
            }
            if (null == matchedOrderEntry) {
                continue;
            }
            // Lines flagged isredordermate go to BOM expansion when a BOM was found for them; all
            // other lines, and flagged lines without a BOM, take the planned-order route.
            if (matchedOrderEntry.getBoolean("isredordermate")) {
                // 申请单分录的id
                long purapplyEntryid = matchedOrderEntry.getLong("id");
                DynamicObject bom = outPurApplyEntrybomMap.get(purapplyEntryid);
                if (bom != null) {
                    // 存在BOM，按BOM展开
                    saveBomStocks.add(saveStock);
                } else {
                    savePlanStocks.add(saveStock);
                }
            } else {
                savePlanStocks.add(saveStock);
            }
        }
        if (!saveBomStocks.isEmpty()) {
            // 按BOM展开
            logger.info("按BOM展开");
            expandBomStocks(saveBomStocks, baseData);
        }
        if (!savePlanStocks.isEmpty()) {
            // 按计划建议订单物料生成委外用料计划
            logger.info("按计划建议订单物料生成委外用料计划");
            // putPlanStockMap must run first: it pushes the source planned orders and loads the
            // production info, suppliers and BOM entries that expandPlanStocks reads.
            putPlanStockMap(savePlanStocks, baseData, stockname);
            expandPlanStocks(savePlanStocks, baseData, stockname);
        }

    }

    /**
     * 计划建议订单物料生成委外用料清单
     *
     * @param savePlanStocks
     * @param baseData
     * @param stockname
     */
    private static void expandPlanStocks(List<DynamicObject> savePlanStocks, OutPurApplyData baseData, String stockname) {
        // 申请单行
        Map<Long, DynamicObject> orderEntryMap = baseData.getOrderEntryMap();
        // 申请单行ID - BOM
        Map<Long, DynamicObject> outPurApplyEntrybomMap = baseData.getOutPurApplyEntrybomMap();
        // 循环委外用料计划单据头
        for (DynamicObject savePlanStock : savePlanStocks) {
            // 申请单分录的id
            Long orderEntryId = getOrderEntryIdByStock(savePlanStock);
            // 申请单分录
            DynamicObject orderEntry = orderEntryMap.get(orderEntryId);
            // Flagged lines are skipped here. For a plan entity other than om_mftstockplan, only
            // lines sourced from mrp_planorder go on. For om_mftstockplan every unflagged line
            // goes on, and a line without a planned-order source entry keeps whatever entries its
            // plan already holds.
            if (orderEntry.getBoolean("isredordermate") || (!"om_mftstockplan".equals(stockname) && !"mrp_planorder".equals(orderEntry.getString("srcbillentity")))) {
                continue;
            }
            // 按照计划订单物料保存
            expandPlanStockentry(savePlanStock, orderEntry, baseData, stockname);
            // The BOM reference and replacement number are set after the entries are filled; for
            // planned-order lines this is the audited, enabled BOM taken from the planned order.
            DynamicObject bom = outPurApplyEntrybomMap.get(orderEntryId);
            if (bom != null) {
                savePlanStock.set("bomid", bom);
                Object replaceno = bom.get("replaceno");
                if (replaceno != null) {
                    savePlanStock.set("replaceno", ((DynamicObject) replaceno).get("number"));
                }
            }
        }
        // Staging flags and replacement parent ids are set over all plans of this route, including
        // those skipped above.
        setIsStep(savePlanStocks);
        MPDMMftGenStocksUtils.updateRepPid(savePlanStocks);
    }

    /**
     * 设置是否分阶段备料
     *
     * @param saveBomStocks
     */
    public static void setIsStep(List<DynamicObject> saveBomStocks) {
        // 所有的用料清单的 BOMENTRYID 集合
        Set<Long> bomEntryIdSet = new HashSet<>(16);
        // Marks an entry as staged when its BOM entry's quantity type is "C". The BOM entry ids of
        // all given plans are collected first, so the BOM entries are read in one cached call.
        for (DynamicObject saveBomStock : saveBomStocks) {
            DynamicObjectCollection stockEntrys = saveBomStock.getDynamicObjectCollection("stockentry");
            for (DynamicObject stockEntry : stockEntrys) {
                bomEntryIdSet.add(stockEntry.getLong("bomentryid"));
            }
        }
        if (bomEntryIdSet == null || bomEntryIdSet.isEmpty()) {
            return;
        }
        Map<Long, DynamicObject> bomentryMap = MsBomQueryHelper.getBomEntryFromCache(
                bomEntryIdSet);
        // BOM分录ID - 是否分阶段
        Map<Long, Boolean> stepMap = new HashMap<>(16);
        // When the lookup returns nothing, isstep is left as it was on every entry; otherwise each
        // entry is set explicitly to true or false.
        if (bomentryMap != null && bomentryMap.size() >= 1) {
            for (Map.Entry<Long, DynamicObject> entry : bomentryMap.entrySet()) {
                DynamicObject bomEntry = entry.getValue();
                if ("C".equals(bomEntry.getString("entryqtytype"))) {
                    stepMap.put(bomEntry.getLong("id"), Boolean.TRUE);
                }
            }
            // 循环委外用料计划
            for (DynamicObject saveBomStock : saveBomStocks) {
                // 委外用料计划的用料清单
                DynamicObjectCollection stockEntrys = saveBomStock.getDynamicObjectCollection("stockentry");
                // 循环用料清单
                for (DynamicObject stockEntry : stockEntrys) {
                    // 如果 用料清单的bomentryid 存在于 bom分录的Map中，则赋true，否则赋false
                    if (stepMap != null && stepMap.containsKey(stockEntry.getLong("bomentryid"))) {
                        stockEntry.set("isstep", Boolean.TRUE);
                    } else {
                        stockEntry.set("isstep", Boolean.FALSE);
                    }
                }
            }
        }
    }

    /**
     * <p>保存计划订单的委外用料计划分录</p>
     *
     * @param savePlanStock 计划订单转换的委外用料计划单据头
     * @param orderEntry    申请单分录
     * @param baseData 委外申请单 - bom - 用料计划数据
     * @param stockname     委外用料计划（用料清单）元数据
     */
    private static void expandPlanStockentry(DynamicObject savePlanStock, DynamicObject orderEntry, OutPurApplyData baseData, String stockname) {

        // 计划订单ID - 下推生成的用料计划
        Map<Long, DynamicObject> planStockMap = baseData.getPlanStockMap();
        logger.info("计划展开：");
        // The line's source entry id keys into the map built from the pushed plans, and a found
        // plan's whole entry collection is moved onto the new plan. When the key is set but no
        // pushed plan exists, the method returns and the plan keeps no entries. When the line has
        // no source entry id, the steps below run on the plan's current entries.
        String planBillId = orderEntry.getString("srcbillentryid");
        if (planBillId != null && !planBillId.isEmpty()) {
            DynamicObject stock = planStockMap.get(Long.parseLong(planBillId));
            if (stock == null) {
                return;
            }
            logger.info("计划建议展开委外用料计划单据体：");
            savePlanStock.set("stockentry", stock.get("stockentry"));
        }
        DynamicObject stockOrg = savePlanStock.getDynamicObject("org");
        Long orgId = (Long) stockOrg.getPkValue();
        // bom分录缓存
        Map<Long, DynamicObject> bomEntryMap = baseData.getBomEntryMap();
        DynamicObjectCollection stockEntrys = savePlanStock.getDynamicObjectCollection("stockentry");
        // Fails the whole run with a business exception that lists every material whose production
        // info in the plan's org is missing, disabled or not in status C, before any entry is
        // modified.
        checkMterialErr(baseData, stockEntrys, orgId);

        for (DynamicObject stockEntry : stockEntrys) {
            // 物料生产信息
            DynamicObject orgMaterialMftInfo = baseData.getOrgMaterialMftInfo(orgId, (Long) stockEntry.getDynamicObject("materielmasterid").getPkValue());
            if (orgMaterialMftInfo == null) {
                continue;
            }
            // BOM-expanded entries take their fields from the BOM entry cached by
            // setPlanStockBaseData; the others take them from production info and are marked as
            // supplied by an org (bos_org).
            if (stockEntry.getBoolean("isbomextend")) {
                DynamicObject bomEntry = bomEntryMap.get(stockEntry.getLong("bomentryid"));
                setStockEntryByBomInfo(stockEntry, bomEntry);
            } else {
                // 设置用料清单分录的基本数据-物料生产信息-（物料、关键件、发料模式、供应组织、仓库、库位、是否散料、是否调拨、是否倒冲）
                setStockEntryByMftInfo(stockEntry, orgMaterialMftInfo);
                stockEntry.set("supplymode", "bos_org");
            }

            // For org-supplied entries, the supplier is the upper supply org that getSupplyMap
            // resolved for the entry's supply org.
            if ("bos_org".equals(stockEntry.get("supplymode"))) {
                //设置供应组织对应的供应商
                DynamicObject supplyOrg = (DynamicObject) stockEntry.get("supplyorgid");
                if (supplyOrg != null) {
                    stockEntry.set("supplierid", baseData.getSupply((Long) supplyOrg.getPkValue()));
                }
            }
        }
    }

    /**
     * 设置用料清单分录的基本数据-物料生产信息-（物料、关键件、发料模式、供应组织、仓库、库位、是否散料、是否调拨、是否倒冲）
     *
     * @param stockEntry 用料清单分录
     * @param orgMaterialMftInfo 物料生产信息
     */
    public static void setStockEntryByMftInfo(DynamicObject stockEntry, DynamicObject orgMaterialMftInfo) {
        //赋值物料，关键件
        stockEntry.set("materialid", orgMaterialMftInfo);
        // The entry's materialid is the production-info record itself; the key-part flag, issue
        // mode, supply and out orgs, warehouses, locations and flags all come from that same
        // record.
        stockEntry.set("iskeypart", orgMaterialMftInfo.get("iskeypart"));
        //发料模式
        String issuemodestr = MPDMMftGenStocksUtils.getIssuemode(orgMaterialMftInfo.get("issuemode"));
        stockEntry.set("issuemode", issuemodestr);
        //供应组织 根据物料生产信息来设置值
        stockEntry.set("supplyorgid", orgMaterialMftInfo.getDynamicObject("supplyorgunitid"));
        stockEntry.set("warehouseid", orgMaterialMftInfo.get("warehouse"));
        stockEntry.set("location", orgMaterialMftInfo.get("location"));
        stockEntry.set("isbulkmaterial", orgMaterialMftInfo.get("isbulkmaterial"));
        stockEntry.set("isstockallot", orgMaterialMftInfo.get("isstockallot"));
        stockEntry.set("isbackflush", orgMaterialMftInfo.get("isbackflush"));
        stockEntry.set("outorgunitid", orgMaterialMftInfo.get("outstorageunit"));
        stockEntry.set("outwarehouseid", orgMaterialMftInfo.get("outwarehouse"));
        stockEntry.set("outlocation", orgMaterialMftInfo.get("outwarelocation"));
        //工序字段可能不存在
        DataEntityPropertyCollection properties = stockEntry.getDataEntityType().getProperties();
        // Process fields are written only when the entry entity defines processseq, giving
        // sequence "1" and operation "10"; entities without that property are left alone.
        if (properties.containsKey("processseq")) {
            stockEntry.set("processseq", "1");
            stockEntry.set("oprno", "10");
        }

    }

    /**
     * 用 bom分录数据 对 用料清单分录进行赋值。
     * 发料模式、供应组织、供料方式、仓库、库位、散料、调拨、倒冲、工序
     *
     * @param stockEntry 用料清单分录
     * @param bomEntry   bom分录
     */
    public static void setStockEntryByBomInfo(DynamicObject stockEntry, DynamicObject bomEntry) {
        // A missing BOM entry is logged with the entry's bomentryid, and the entry is left
        // untouched.
        if (bomEntry == null) {
            logger.info("bom分录id对应的bom为空，" + stockEntry.getLong("bomentryid"));
            return;
        }
        // 设置关键件
        stockEntry.set("iskeypart", bomEntry.get("entryiskey"));
        //发料模式
        String issuemodestr = MPDMMftGenStocksUtils.getIssuemode(bomEntry.get("entryissuemode"));
        stockEntry.set("issuemode", issuemodestr);
        //供应组织
        stockEntry.set("supplyorgid", bomEntry.getDynamicObject("entrysupplyorg"));
        stockEntry.set("isbulkmaterial", bomEntry.get("entryisbulkmaterial"));
        stockEntry.set("isstockallot", bomEntry.get("entryisstockalloc"));
        stockEntry.set("isbackflush", bomEntry.get("entryisbackflush"));
        stockEntry.set("warehouseid", bomEntry.get("entrywarehouse"));
        stockEntry.set("location", bomEntry.get("entrylocation"));
        stockEntry.set("outorgunitid", bomEntry.get("entryoutorg"));
        stockEntry.set("outwarehouseid", bomEntry.get("entryoutwarehouse"));
        stockEntry.set("outlocation", bomEntry.get("entryoutlocation"));
        stockEntry.set("supplymode", bomEntry.get("entryownertype"));
        stockEntry.set("childauxpropertyid", bomEntry.get("entryauxproperty"));
        stockEntry.set("oprno", bomEntry.get("entryoperationnumber"));
        DataEntityPropertyCollection properties = stockEntry.getDataEntityType().getProperties();
        if (properties.containsKey("processseq")) {
            stockEntry.set("processseq", bomEntry.get("entryprocessseq"));
        }


        // 赋默认值
        stockEntry.set("useratio", 0);//使用比例(%)
        // These defaults mark a replacement part: use ratio 0 and pid 1. Replacement entries keep
        // them, and non-replacement entries switch to ratio 100 and pid 0 below.
        stockEntry.set("pid", 1L);
        // 不是替代件
        if (bomEntry != null && !bomEntry.getBoolean("entryisreplace")) {
            stockEntry.set("useratio", 100);
            stockEntry.set("pid", 0L);
        }

    }


    /**
     * 检测物料生产信息中是否包含行上物料的可用生产信息；
     *
     * @param baseData     委外申请单 - bom - 用料计划数据
     * @param stockEntrys  用料清单分录
     * @param orgId        用料计划组织id
     */
    public static void checkMterialErr(OutPurApplyData baseData, DynamicObjectCollection stockEntrys, Long orgId) {
        // Entries with no material master are skipped. The message lists material numbers
        // comma-separated in entry order: for example, M1 usable, M2 without info and M3 disabled
        // give "M2,M3".
        StringBuilder sb = new StringBuilder();
        DynamicObject master;
        //循环用料清单分录
        for (DynamicObject stockEntry : stockEntrys) {
            master = stockEntry.getDynamicObject("materielmasterid");
            if (master == null) {
                continue;
            }
            //物料生产信息
            DynamicObject orgMaterialMftInfo = baseData.getOrgMaterialMftInfo(orgId, (Long) master.getPkValue());
            // Usable means present, enabled and in status C, compared case-insensitively.
            if (orgMaterialMftInfo != null && orgMaterialMftInfo.getBoolean("enable") && "C".equalsIgnoreCase(orgMaterialMftInfo.getString("status"))) {
                continue;
            }
            // 不为空时添加","相隔
            if ("".equals(sb.toString())) {
                sb.append(master.getString("number"));
            } else {
                sb.append(",").append(master.getString("number"));
            }
        }
        // The exception is thrown only after all entries are checked, so one message names every
        // failing material.
        if (!"".equals(sb.toString())) {
            throw new KDBizException(String.format(ResManager.loadKDString("生成委外用料清单失败：不存在物料编码为%s可用的物料生产信息。", "CreateStockPlanUtils_0", "mmc-om-common", new Object[0]), sb.toString()));
        }
    }

    /**
     * 下推来源计划订单，生成计划订单 - 用料计划的对应关系
     *
     * @param savePlanStocks 按计划订单展开的委外用料计划单据头
     * @param baseData       委外申请单 - bom - 用料计划数据
     * @param stockname      委外用料计划（用料清单）元数据
     */
    private static void putPlanStockMap(List<DynamicObject> savePlanStocks, OutPurApplyData baseData, String stockname) {
        // 来源计划订单id
        Set<Long> planIds = new HashSet<>(10);
        // Collects the source entry ids of planned-order lines as planned-order ids; lines with a
        // blank source id add nothing, and duplicates collapse in the set.
        for (DynamicObject savePlanStock : savePlanStocks) {
            // 委外申请单分录id
            Long orderEntryId = getOrderEntryIdByStock(savePlanStock);
            DynamicObject orderEntry = baseData.getOrderEntry(orderEntryId);
            if ("mrp_planorder".equals(orderEntry.getString("srcbillentity"))) {
                String planBillId = orderEntry.getString("srcbillentryid");
                if (planBillId != null && !planBillId.isEmpty()) {
                    planIds.add(Long.parseLong(planBillId));
                }
            }
        }
        // Without any ids, nothing is pushed, and the plan-stock map and its derived data stay as
        // they were.
        if (!planIds.isEmpty()) {
            Map<Long, DynamicObject> planStockMap = planToStock(planIds, stockname);
            baseData.setPlanStockMap(planStockMap);
            setPlanStockBaseData(baseData);
        }
    }

    /**
     * 下推原单计划订单
     *
     * @param planIds 计划订单id
     * @param stockname  委外用料计划（用料清单）元数据
     * @return 计划订单转换的委外用料计划
     */
    private static Map<Long, DynamicObject> planToStock(Set<Long> planIds, String stockname) {
        // Pushes all planned orders in one conversion to the plan entity, with a fixed rule id,
        // setHasRight(true) and a conversion report, and returns the generated target objects.
        Map<Long, DynamicObject> planStockMap = new HashMap<>(16);
        PushArgs pushArgs = new PushArgs();
        pushArgs.setTargetEntityNumber(stockname);
        pushArgs.setHasRight(true);
        pushArgs.setRuleId("1522450512966852608");
        pushArgs.setBuildConvReport(true);
        pushArgs.setSourceEntityNumber("mrp_planorder");
        List<ListSelectedRow> needPushRows = new ArrayList<>(16);
        for (Long planId : planIds) {
            ListSelectedRow srcBill = new ListSelectedRow(planId);
            needPushRows.add(srcBill);
        }
        pushArgs.setSelectedRows(needPushRows);
        ConvertOperationResult pushResult = ConvertServiceHelper.push(pushArgs);
        MainEntityType targetMainType = EntityMetadataCache.getDataEntityType(stockname);
        // Any failure logs and throws with the collected messages, so no partial result is
        // returned.
        if (!pushResult.isSuccess()) {
            logger.info("计划（建议）订单下推委外用料计划失败:" + MPDMMftGenStocksUtils.getErrByRes(pushResult));
            throw new KDBizException(new ErrorCode("PlanAutoGenerateStockplan", MPDMMftGenStocksUtils.getErrByRes(pushResult)));
        } else {
            List<DynamicObject> targetBillObjs = pushResult.loadTargetDataObjects(BusinessDataReader::loadRefence, targetMainType);
            for (DynamicObject targetBillObj : targetBillObjs) {
                // Targets are keyed by their sourcebillid; if two targets share one, the later one
                // wins.
                planStockMap.put(targetBillObj.getLong("sourcebillid"), targetBillObj);
            }
        }
        return planStockMap;
    }


    /**
     * 为计划订单生成的用料计划读取物料生产信息、损耗率、上级供应组织和BOM分录
     *
     * @param baseData 委外申请单 - bom - 用料计划数据
     */
    private static void setPlanStockBaseData(OutPurApplyData baseData) {
        // Walks the pushed plans to collect their orgs, the child material masters per org and all
        // BOM entry ids. It then fills production info and wastage per org, resolves upper supply
        // orgs and reloads the BOM entry cache.
        Map<Long, DynamicObject> planStockMap = baseData.getPlanStockMap();
        Set<Long> orgIdSet = new HashSet<>(16);
        // 组织 - 物料id
        Map<Long, Set<Long>> orgMasterMap = new HashMap<>(16);
        Set<Long> supplyOrgIdSet = new HashSet<>(16);
        Set<Long> bomEntryIdSet = new HashSet<>(16);
        for (Map.Entry<Long, DynamicObject> planStockEntry : planStockMap.entrySet()) {
            DynamicObject stock = planStockEntry.getValue();
            DynamicObject org = stock.getDynamicObject("org");
            Long orgId = (Long) org.getPkValue();
            orgIdSet.add(orgId);
            // The material set is reused when several pushed plans share an org, so that org's set
            // accumulates the materials of all of them.
            Set<Long> masterSet = orgMasterMap.get(orgId);
            if (masterSet == null) {
                masterSet = new HashSet<>(16);
            }
            for (DynamicObject stockEntry : stock.getDynamicObjectCollection("stockentry")) {
                // 子件物料
                DynamicObject proMaster = stockEntry.getDynamicObject("materialid");
                // Entries store production info in materialid, so the master is read one level
                // down.
                proMaster = proMaster.getDynamicObject("masterid");
                masterSet.add((Long) proMaster.getPkValue());
                bomEntryIdSet.add(stockEntry.getLong("bomentryid"));
            }
            orgMasterMap.put(orgId, masterSet);
        }
        Map<Long, Object> orgMasterWastMap = baseData.getOrgMasterWastMap();
        Map<Long, Object> orgMaterialMftInfoMap = baseData.getOrgMaterialMftInfoMap();
        // 循环组织
        for (Long orgId : orgIdSet) {
            // getInfoByMaster is handed the holder's wastage and production-info maps and
            // supplyOrgIdSet; that set is then passed to getSupplyMap below.
            CreateStockUtils.getInfoByMaster(orgId, orgMasterWastMap, orgMaterialMftInfoMap, orgMasterMap, supplyOrgIdSet);
        }
        // 获取供应商关系
        Map<Long, Object> supplyMap = baseData.getSupplyMap();
        getSupplyMap(supplyMap, supplyOrgIdSet);
        // 查询得到BOM分录数据
        setBomEntryMapById(bomEntryIdSet, baseData);
        baseData.setOrgMasterWastMap(orgMasterWastMap);
        baseData.setOrgMaterialMftInfoMap(orgMaterialMftInfoMap);
        baseData.setSupplyMap(supplyMap);
    }

    /**
     * 获取上级供应组织并赋值
     *
     * @param supplyMap      组织 - 上级供应组织
     * @param supplyOrgIdSet 组织FID集合
     */
    public static void getSupplyMap(Map<Long, Object> supplyMap, Set<Long> supplyOrgIdSet) {
        // Resolves one upper supply org per supply org id and writes it into the given map; an
        // empty id set skips the org query entirely.
        if (!supplyOrgIdSet.isEmpty()) {
            Map<Object, DynamicObject> supplyOrgs = OrgQueryHelper.getOrgBySet(supplyOrgIdSet);
            for (Long supplyOrgId : supplyOrgIdSet) {
                // 获取上级供应组织，按顺序得到
                List<Object> owners = MPDMMftGenStocksUtils.getOwners(supplyOrgId);
                // 根据组织id，获取组织
                DynamicObject supplyOrg = supplyOrgs.get(supplyOrgId);
                // 是否独立核算单元
                if ((Boolean) supplyOrg.get("fisaccounting")) {
                    // An org flagged as an accounting unit is appended after its owners, so it is
                    // used only when getOwners returns none. Examples: owners [A] with the flag
                    // give A; no owners with the flag give the org itself; no owners without the
                    // flag leave no entry.
                    owners.add(supplyOrg.getPkValue());
                }
                if (!owners.isEmpty()) {
                    // 直接取第一个作为上级供应组织
                    supplyMap.put(supplyOrgId, owners.get(0));
                }
            }
        }
    }

    /**
     * 获得新的单据
     *
     * @param name 委外用料计划表单标识
     * @param orm  新建动态对象
     * @return 新的委外用料计划对象
     */
    public static DynamicObject getNewDynamicObject(String name, ORM orm) {
        // Only creates the empty object; nothing is filled or saved here.
        return orm.newDynamicObject(name);
    }

    /**
     * <p>为委外用料计划的单据头设置默认值</p>
     * <p>orderentryid、sourcebillid</p>
     * <p>orderno，qty，设置字段默认值，在构建用料信息之前赋值</p>
     *
     * @param outPurApply 委外申请单
     * @param orderEntry       委外申请单行
     * @param orderStock       用料计划
     * @param baseData 委外申请单 - bom - 用料计划数据
     */
    private static void createHeadOfStockInfo(DynamicObject outPurApply, DynamicObject orderEntry, DynamicObject orderStock, OutPurApplyData baseData) {
        // Fills the header of a new plan from its line and bill before any material entries exist.
        String orderEntryid = orderEntry.getPkValue().toString();
        orderStock.set("orderno", orderEntry.getInt("seq"));
        orderStock.set("billstatus", "A");
        // 来源为申请单分录id
        orderStock.set("sourcebillid", orderEntryid);
        // sourcebillid holds the line id as text and orderentryid holds the whole application
        // bill; putStockPlanMap and getOrderEntryIdByStock rely on exactly this split when reading
        // plans back.
        orderStock.set("orderentryid", outPurApply);
        //设置供应商
        orderStock.set("supplier", orderEntry.get("supplier"));
        orderStock.set("bdproject", orderEntry.get("project"));
        orderStock.set("tracknumber", orderEntry.get("tracknumber"));
        //订单展开BOM时间
        orderStock.set("unfoldbomdate", orderEntry.get("bomtime"));
        //赋值事务类型
        orderStock.set("transactiontypeid", baseData.getTranscationType());
        //取委外申请单行的单位与数量
        orderStock.set("unitid",orderEntry.get("unit"));
        orderStock.set("baseunitid",orderEntry.get("baseunit"));
        orderStock.set("billauxunit",orderEntry.get("auxunit"));
        orderStock.set("billauxqty",orderEntry.get("auxqty"));
        orderStock.set("auxproperty",orderEntry.get("auxpty"));
        // Plan quantity is taken from the line's applyqty and base quantity from baseqty; the base
        // quantity is what updateStock later compares to detect a quantity change.
        orderStock.set("qty",orderEntry.get("applyqty"));
        orderStock.set("baseqty",orderEntry.get("baseqty"));
        DynamicObject org = orderEntry.getDynamicObject("entryreqorg");
        DynamicObject material = orderEntry.getDynamicObject("material");
        if(null != material && org != null){
            DynamicObject masterid = material.getDynamicObject("masterid");
            if(masterid != null && org != null) {
                // Set only when the line has a material with a master and a demand org; the value
                // is whatever production info the holder has for that pair.
                DynamicObject orgMaterialMftInfo = baseData.getOrgMaterialMftInfo(org.getLong("id"), masterid.getLong("id"));
                orderStock.set("productid",orgMaterialMftInfo);
            }

        }
        // The plan org is the line's demand org and the apply org is the bill's org;
        // batchSetBillNumber groups numbering by the former.
        orderStock.set("org",org);
        orderStock.set("applyorg",outPurApply.get("org"));
        orderStock.set("billtype", baseData.getBilltype());
        orderStock.set("productmasterid", orderEntry.getDynamicObject("materialmasterid"));
        orderStock.set("createtime", baseData.getNowDate());
        orderStock.set("modifytime", baseData.getNowDate());
        orderStock.set("creator", baseData.getUser());
        orderStock.set("modifier", baseData.getUser());
    }

    /**
     * 读取委外申请单各组织的仓库来源策略
     *
     * @param outPurapplybills 委外申请单
     * @param baseData         委外申请单 - bom - 用料计划数据
     * @param stockname        委外用料计划实体标识
     */
    public static void putStockPlanCodeMap(DynamicObject[] outPurapplybills, OutPurApplyData baseData, String stockname) {
        // 组织id
        Set<String> orgIdSet = new HashSet<>(16);
        // Reads one warehouse-source parameter per distinct bill org, keyed by the org id as text,
        // so bills of the same org cause a single parameter read.
        for (DynamicObject order : outPurapplybills) {
            DynamicObject org = order.getDynamicObject("org");
            orgIdSet.add(org.getPkValue().toString());
        }
        // 组织id - 仓库来源策略（fwarehousesource）
        Map<String, Object> warehouseOrgMap = new HashMap<>(orgIdSet.size());
        for (String orgId : orgIdSet) {
            // The parameter map is read with the plan entity name, and the fwarehousesource value
            // is stored as it is, null included.
            Map<String, Object> pmAppParameterMap = MPDMMftGenStocksUtils.getPmAppParameterMap(Long.parseLong(orgId), stockname);
            Object warehousesource = pmAppParameterMap.get("fwarehousesource");
            warehouseOrgMap.put(orgId, warehousesource);
        }
        baseData.setWarehouseOrgMap(warehouseOrgMap);
    }

    /**
     * 按组织批量生成新增用料计划的编码，取不到时以来源分录id生成
     *
     * @param baseData  委外申请单 - bom - 用料计划数据
     * @param stockname 委外用料计划实体标识
     */
    private static void batchSetBillNumber(OutPurApplyData baseData, String stockname) {
        // Groups new plans that have no billno by plan org and asks the code rule for a batch of
        // numbers per org, using the first plan of each group as the sample object.
        List<DynamicObject> saveStocks = baseData.getSaveStocks();
        // 组织id - 无编码的用料计划集合
        Map<Long, DynamicObjectCollection> orgStockNumberMap = new HashMap<>(16);
        DynamicObjectCollection coll = null;
        Long orgID;
        // 循环新增的用料计划
        for (DynamicObject stockPlan : saveStocks) {
            orgID = stockPlan.getDynamicObject("org").getLong("id");
            if (StringUtils.isBlank(stockPlan.get("billno"))) {
                if (orgStockNumberMap.containsKey(orgID)) {
                    coll = orgStockNumberMap.get(orgID);
                } else {
                    coll = new DynamicObjectCollection();
                }
                coll.add(stockPlan);
                orgStockNumberMap.put(orgID, coll);
            }
        }
        for (Map.Entry<Long, DynamicObjectCollection> orgStocks : orgStockNumberMap.entrySet()) {
            orgID = orgStocks.getKey();
            coll = orgStocks.getValue();
            String[] numbers;
            // 按组织批量获取编码
            numbers = CodeRuleServiceHelper.getBatchNumber(stockname, coll.get(0), orgID.toString(), coll.size());
            for (int i = 0; i < coll.size(); i++) {
                DynamicObject orderStock = coll.get(i);
                // A missing or too short result falls back to MR_ plus the line id. Example: three
                // plans in org 100 with only two numbers returned give the third plan MR_ followed
                // by its sourcebillid.
                if (numbers != null && numbers.length >= i + 1 && numbers[i] != null) {
                    orderStock.set("billno", numbers[i]);
                } else {
                    orderStock.set("billno", "MR_" + orderStock.get("sourcebillid"));
                }
            }
        }
    }

    /**
     * <p>判断是否只需更新委外用料计划</p>
     *
     * @param baseData   委外申请单 - bom - 用料计划数据
     * @param stock      委外用料计划单据头
     * @param orderEntry 委外申请单行
     * @return true BOM与展开日期均未变更，只更新
     */
    private static boolean isUpdateStock(OutPurApplyData baseData, DynamicObject stock, DynamicObject orderEntry) {
        // BOM展开日期是否一致
        boolean sameBomTime = true;
        // 委外申请单行id
        long orderEntryid = orderEntry.getLong("id");
        // 申请单行ID - BOM
        Map<Long, DynamicObject> purApplyEntrybomMap = baseData.getOutPurApplyEntrybomMap();
        // 委外申请单行BOM id
        String newbomId = purApplyEntrybomMap.get(orderEntryid) == null ? "0" : purApplyEntrybomMap.get(orderEntryid).getPkValue().toString();
        // 委外用料计划BOM id
        String oldbomId = getFieldId(stock, "bomid");
        // 判断BOM展开时间是否相等，
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A missing BOM on either side counts as 0, so two BOM-less sides compare equal. Dates
        // compare by calendar day only, so a time change within the same day counts as unchanged.
        // A new SimpleDateFormat is made per call because that class is not thread-safe. Two
        // missing dates compare equal, and a missing date against a set one counts as changed.
        Date stockBomTime = stock.getDate("unfoldbomdate");
        Date bomtime = orderEntry.getDate("bomtime");
        sameBomTime = bomtime == null || stockBomTime == null ? bomtime == stockBomTime
                : sdf.format(bomtime).equals(sdf.format(stockBomTime));
        // Both the BOM id and the day must match for an in-place update. New BOM 70 against old 70
        // on the same day returns true. BOM 71, or an old plan with BOM 70 whose line now has none
        // ("0"), returns false and leads to replacement.
        return sameBomTime && newbomId.equals(oldbomId);
    }

    /**
     * <p>通过字段获取字段的id值，若不存在返回0</p>
     *
     * @param orderEntry 用料计划
     * @param key        key
     * @return 字段的id值
     */
    private static String getFieldId(DynamicObject orderEntry, String key) {
        // Returns the referenced object's key as text, or "0" when unset, which matches the "0"
        // that isUpdateStock uses for a line without a BOM.
        DynamicObject field = orderEntry.getDynamicObject(key);
        String fieldId = "0";
        if (field != null) {
            fieldId = field.getPkValue().toString();
        }
        return fieldId;
    }

    /**
     * <p>展开委外用料计划的用料清单（按BOM）</p>
     *
     * @param saveBomStocks 按BOM展开的委外用料计划单据头
     * @param baseData      委外申请单 - bom - 用料计划数据
     */
    public static void expandBomStocks(List<DynamicObject> saveBomStocks, OutPurApplyData baseData) {
        // BOM展开查询条件，查询结果保存在缓存中
        JSONArray filterArray = new JSONArray(16);
        // 申请单分录id - BOM缓存查询键
        Map<Long, String> orderEntryBomMap = new HashMap<>(16);
        // 申请单分录id - BOM展开数据
        Map<Long, List<BomBaseData>> orderEntryBaseMap = baseData.getOrderEntryBaseMap();
        // Builds one expansion filter per plan whose line has a BOM, calls the expansion service
        // once for all of them, and then reads each result back from the shared cache by its key.
        Set<Long> bomEntryIdSet = new HashSet<>(16);
        // 构建查询数据结构集合
        setQueryData(filterArray, orderEntryBomMap, baseData, saveBomStocks);
        // 调用BOM展开接口，将查询结果存入到缓存中；
        String result = CreateStockByBomUtils.getQueryDataRes(filterArray.toString());
        // The service reports success through text containing "true"; on any other response no
        // entries are built, but the staging flags and replacement ids below still run over the
        // plans.
        if (result.indexOf("true") >= 0) {
            // 从缓存读取各申请单分录的BOM展开数据
            setResData(orderEntryBaseMap, bomEntryIdSet, saveBomStocks, orderEntryBomMap);
            baseData.setOrderEntryBaseMap(orderEntryBaseMap);
            // 获取BOM分录
            setBomEntryMapById(bomEntryIdSet, baseData);
            Map<Long, DynamicObject> bomEntryMap = baseData.getBomEntryMap();
            // Production info and wastage for the BOM child materials are loaded in one pass
            // before entries are created, because createAndSetStockEntryValueByBom reads them from
            // the holder.
            if (!bomEntryMap.isEmpty() && !saveBomStocks.isEmpty()) {
                List<DynamicObject> bomEntrys = new ArrayList<>(16);
                for (Map.Entry<Long, DynamicObject> m : bomEntryMap.entrySet()) {
                    bomEntrys.add(m.getValue());
                }
                setBOMBaseData(bomEntrys, baseData, saveBomStocks);
            }
            Map<Long, DynamicObject> outPurApplyEntrybomMap = baseData.getOutPurApplyEntrybomMap();

            // 循环委外用料计划
            for (DynamicObject saveBomStock : saveBomStocks) {
                // 申请单分录的id
                Long orderEntryId = getOrderEntryIdByStock(saveBomStock);
                // 申请单分录
                DynamicObject orderEntry = baseData.getOrderEntry(orderEntryId);
                // Plans with no expansion result are skipped and keep no entries.
                List<BomBaseData> bbdList = orderEntryBaseMap.get(orderEntryId);
                if (bbdList == null) {
                    continue;
                }
                DynamicObject bom = outPurApplyEntrybomMap.get(orderEntryId);
                if (bom != null) {
                    saveBomStock.set("bomid", bom);
                    // 替代编号
                    Object replaceno = bom.get("replaceno");
                    if (replaceno != null) {
                        saveBomStock.set("replaceno", ((DynamicObject) replaceno).get("number"));
                    }
                }
                StringBuilder materialName = new StringBuilder(200);
                List<String> materialNameList = new ArrayList<>(16);
                for (BomBaseData bbd : bbdList) {
                    // 获取BOM分录
                    Long bomEntryId = bbd.getBomEntryId();
                    DynamicObject bomEntry = bomEntryMap.get(bomEntryId);
                    // 查询物料生产信息，创建用料清单分录
                    String res = createAndSetStockEntryValueByBom(orderEntry, saveBomStock, baseData, bomEntry, bbd);
                    // "0" or "1" means the entry was added; any other value is the material number
                    // and name of a child without usable production info.
                    if ("0".equals(res) || "1".equals(res)) {
                        continue;
                    }
                    materialNameList.add(res);
                }
                //获取物料生产信息错误信息
                appendErrInfo(materialNameList, materialName);
                // 不为空，说明有异常，汇总异常提示
                if (materialName.length() > 0) {
                    // Errors are collected per plan, so the exception names every failing child of
                    // the first failing plan; plans processed earlier keep their new entries in
                    // memory.
                    throwException(materialName, orderEntry);
                }
            }
        }
        setIsStep(saveBomStocks);
        // 更新替代件的pid
        MPDMMftGenStocksUtils.updateRepPid(saveBomStocks);
    }

    /**
     * 构建BOM展开查询条件和缓存查询键
     *
     * @param filterArray         存放BOM查询条件数组
     * @param orderEntryBomMap    申请单行id - BOM缓存查询键
     * @param baseData            申请单 - bom -  委外用料计划数据
     * @param saveBomStocks       按BOM展开的委外用料计划单据头
     */
    private static void setQueryData(JSONArray filterArray, Map<Long, String> orderEntryBomMap, OutPurApplyData baseData, List<DynamicObject> saveBomStocks) {
        // 申请单行ID - BOM
        Map<Long, DynamicObject> purApplyEntrybomMap = baseData.getOutPurApplyEntrybomMap();
        // 循环委外用料计划
        for (DynamicObject saveBomStock : saveBomStocks) {
            // 申请单分录的id
            Long orderEntryId = getOrderEntryIdByStock(saveBomStock);
            // 申请单分录
            DynamicObject orderEntry = baseData.getOrderEntry(orderEntryId);
            // Plans whose line has no BOM produce neither a filter nor a key, so setResData skips
            // them. The filter and the cache key are built from the same BOM id, line qty, BOM
            // time and fixed arguments, which keeps the lookup key in step with the expansion
            // request.
            DynamicObject bom = purApplyEntrybomMap.get(orderEntryId);
            if (bom == null) {
                continue;
            }
            long bomId = bom.getLong("id");
            Date expandtime = orderEntry.getDate("bomtime");
            filterArray.add(CreateStockByBomUtils.getBomFilterJsonType(bomId, orderEntry.getBigDecimal("qty"), expandtime, "D", 0L));
            orderEntryBomMap.put(orderEntryId, CreateStockByBomUtils.getBomFilterStrType(bomId, orderEntry.getBigDecimal("qty"), expandtime, "D", 0L));
        }
    }

    /**
     * 从缓存中读取各申请单分录的BOM展开数据
     *
     * @param orderEntryBaseMap    bom展开列表
     * @param bomEntryIdSet        bom明细的分录id的集合
     * @param saveBomStocks        展开的用料计划集合
     * @param orderEntryBomMap     申请单分录id - BOM缓存查询键
     */
    private static void setResData(Map<Long, List<BomBaseData>> orderEntryBaseMap, Set<Long> bomEntryIdSet, List<DynamicObject> saveBomStocks, Map<Long, String> orderEntryBomMap) {
        // Reads every plan's expansion from the mmc-fmm-bomsearch cache; plans without a key are
        // skipped.
        DistributeSessionlessCache cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("mmc-fmm-bomsearch");
        for (DynamicObject saveBomStock : saveBomStocks) {
            // 申请单分录的id
            Long orderEntryId = getOrderEntryIdByStock(saveBomStock);
            String cacheKey = orderEntryBomMap.get(orderEntryId);
            if (StringUtils.isEmpty(cacheKey)) {
                continue;
            }
            // 从缓存中获取展开列表
            setBbdList(cache, cacheKey, bomEntryIdSet, orderEntryBaseMap, orderEntryId);
        }
    }

    /**
     * 从缓存中，通过字符串获得数据，获取展开列表
     *
     * @param cache             缓存
     * @param cacheKey            缓存查询键
     * @param bomEntryIdSet     bom明细的分录id的集合
     * @param orderEntryBaseMap bom展开列表
     * @param orderEntryId      申请单行id
     */
    private static void setBbdList(DistributeSessionlessCache cache, String cacheKey, Set<Long> bomEntryIdSet, Map<Long, List<BomBaseData>> orderEntryBaseMap, Long orderEntryId) {
        // 从缓存中获得数据
        String res = (String) cache.get(cacheKey);
        // When the cached value is absent and parsing yields null, no map entry is made for the
        // line, so expandBomStocks later skips that plan.
        JSONArray resArray = JSONArray.parseArray(res);
        List<BomBaseData> bbdList = new ArrayList<>(10);
        if (resArray == null) {
            return;
        }
        for (int i = 0; i < resArray.size(); i++) {
            JSONObject resJson = (JSONObject) resArray.get(i);
            // bom展开列表
            bbdList.add(CreateStockByBomUtils.getBomBaseData(resJson));
            // Every expanded row's entry_Id is added to the shared set, which setBomEntryMapById
            // then loads for all plans together.
            bomEntryIdSet.add(resJson.getLong("entry_Id"));
        }
        orderEntryBaseMap.put(orderEntryId, bbdList);
    }

    /**
     * 查询BOM分录
     *
     * @param bomEntryIdSet bom明细的分录id的集合
     * @param baseData      申请单 - bom -  委外用料计划数据
     */
    public static void setBomEntryMapById(Set<Long> bomEntryIdSet, OutPurApplyData baseData) {
        // 展开的bom明细
        // Replaces the map with the fresh lookup instead of merging into it.
        Map<Long, DynamicObject> bomEntryMap = MsBomQueryHelper.getBomEntryFromCache(bomEntryIdSet);
        // Called from both expansion routes; whichever call runs last decides which BOM entries
        // later readers of the holder see.
        baseData.setBomEntryMap(bomEntryMap);
    }


    /**
     * 获取申请单分录的id
     *
     * @param saveBomStock 用料计划单据头
     * @return 申请单分录的id
     */
    public static Long getOrderEntryIdByStock(DynamicObject saveBomStock) {
        Object orderEntryObj = saveBomStock.get("sourcebillid");
        if (orderEntryObj != null){
            // NumberUtils.toLong gives 0 for text that is not a number, so an empty, malformed or
            // null sourcebillid all map to line id 0.
            return NumberUtils.toLong(orderEntryObj.toString());
        }
        return 0L;
    }

    /**
     * <p>按用料计划组织与BOM分录子件物料，读取物料生产信息和损耗率</p>
     *  @param bomEntrys bom分录集合
     * @param baseData 申请单 - bom -  委外用料计划数据
     * @param saveBomStocks 按BOM展开的用料计划
     */
    private static void setBOMBaseData(List<DynamicObject> bomEntrys, OutPurApplyData baseData, List<DynamicObject> saveBomStocks) {
        // Pairs every given BOM entry's child material with every plan org, not only the org of
        // the plan that BOM belongs to, then loads production info and wastage per org through
        // getInfoByMaster. Plans without an org are skipped in both passes.
        Map<Long, Object> orgMaterialMftInfoMap = baseData.getOrgMaterialMftInfoMap();
        Map<Long, Object> orgMasterWastMap = baseData.getOrgMasterWastMap();

        Map<Long, Set<Long>> orgMasterMap = new HashMap<>(16);
        Long orgId;
        DynamicObject master;
        DynamicObject org;
        Set<Long> supplyOrgIdSet = new HashSet<>(16);
        for (DynamicObject saveBomStock : saveBomStocks) {
            org = saveBomStock.getDynamicObject("org");
            if (org == null) {
                continue;
            }
            orgId = (Long) org.getPkValue();
            for (DynamicObject bomEntry : bomEntrys) {
                master = bomEntry.getDynamicObject("entrymaterial").getDynamicObject("masterid");// 物料
                if (master == null) {
                    continue;
                }
                // Example: plans in orgs 1 and 2 with BOM children 10 and 11 give {1:[10,11],
                // 2:[10,11]}.
                orgMasterMap.computeIfAbsent(orgId, k -> new HashSet<>(16)).add((Long) master.getPkValue());
            }
        }
        //通过组织与物料获取生产信息和损耗率 orgMaterialMftInfoMap、orgMasterWastMap
        for (DynamicObject saveBomStock : saveBomStocks) {
            org = saveBomStock.getDynamicObject("org");
            if (org == null){
                continue;
            }
            orgId = (Long) org.getPkValue();
            // getInfoByMaster is called once per plan, so an org shared by several plans is
            // handled more than once.
            CreateStockUtils.getInfoByMaster(orgId, orgMasterWastMap, orgMaterialMftInfoMap, orgMasterMap, supplyOrgIdSet);
        }
    }


    /**
     * 按BOM分录创建用料清单分录；
     *
     * @param orderEntry 申请单分录
     * @param saveBomStock 构建好的用料计划，要对里面的用料进行赋值
     * @param baseData             委外申请单 - bom - 用料计划数据
     * @param bomEntry             bom分录
     * @param bbd                  bom数据
     * @return 0正常，否则返回无可用物料生产信息的物料编码和名称
     */
    private static String createAndSetStockEntryValueByBom(DynamicObject orderEntry, DynamicObject saveBomStock, OutPurApplyData baseData, DynamicObject bomEntry, BomBaseData bbd) {
        // Builds one material entry for one expanded BOM row and appends it to the plan; the
        // plan's entity name is used to create an entry object of the matching type.
        String stockName = saveBomStock.getDataEntityType().getName();
        DynamicObject org = saveBomStock.getDynamicObject("org");

        // A plan without an org stops the whole run with a business exception.
        if (org == null){
            throw new KDBizException(new ErrorCode("outstockplan", "outstockplan org is null。"));
        }
        Long orgId = (Long) org.getPkValue();
        // 子件物料
        DynamicObject entrymaterial = bomEntry.getDynamicObject("entrymaterial");
        // 主数据
        Long masterid = (Long) entrymaterial.getDynamicObject("masterid").getPkValue();
        DynamicObject materialmftInfo = baseData.getOrgMaterialMftInfo(orgId, masterid);
        // 物料生产信息不存在或不可用
        if (materialmftInfo == null || !materialmftInfo.getBoolean("enable") || !"C".equalsIgnoreCase(materialmftInfo.getString("status"))) {
            // 没找到有效的物料生产信息
            logger.info("找不到物料生产信息：:" + entrymaterial.getDynamicObject("masterid").getPkValue().toString());
            // Unusable production info (missing, disabled or not in status C) returns the child
            // master's "number,name" instead of an entry; the caller gathers these for the error
            // message.
            DynamicObject resDym = entrymaterial.getDynamicObject("masterid");
            return resDym.getString("number") + "," + resDym.getString("name");
        }
        // 通过BOM构建用料
        DynamicObjectCollection stockEntrys = saveBomStock.getDynamicObjectCollection("stockentry");
        // The entry object is created from the plan's entity name plus ".stockentry".
        DynamicObject stockEntry = ORM.create().newDynamicObject(stockName + ".stockentry");
        // 备料提前期
        stockEntry.set("leadtime", bomEntry.get("entryleadtime"));
        // 配置编码
        stockEntry.set("entryconfiguredcode", bomEntry.get("entryconfiguredcode"));
        // 需求时间
        stockEntry.set("demanddate", orderEntry.get("deliverdate"));


        // 展开方式 默认取BOM
        String materialsource = "A";
        // 是否考虑损耗 默认考虑
        boolean isconsiderloss = true;
        // BOM entry values are written first. Production info then overrides the supply org,
        // warehouse and location when it has a supply org, and the out org, out warehouse and out
        // location when it has an out org.
        if ("B".equals(materialsource)) {
            setStockEntryByMftInfo(stockEntry, materialmftInfo);
        } else {
            setStockEntryByBomInfo(stockEntry, bomEntry);
            // 供应组织相关的字段
            Object supplyorgunitid = materialmftInfo.get("supplyorgunitid");
            if (supplyorgunitid != null) {
                stockEntry.set("supplyorgid", supplyorgunitid);
                stockEntry.set("warehouseid", materialmftInfo.get("warehouse"));
                stockEntry.set("location", materialmftInfo.get("location"));
            }
            // 调出组织相关的字段
            Object outstorageunit = materialmftInfo.get("outstorageunit");
            if (outstorageunit != null) {
                stockEntry.set("outorgunitid", outstorageunit);
                stockEntry.set("outwarehouseid", materialmftInfo.get("outwarehouse"));
                stockEntry.set("outlocation", materialmftInfo.get("outwarelocation"));
            }
            // 是否调拨
            boolean isstockallot = materialmftInfo.getBoolean("isstockallot");
            // The allot flag is only raised from production info and never cleared here, so a true
            // value taken from the BOM entry stays.
            if (isstockallot) {
                stockEntry.set("isstockallot", isstockallot);
                stockEntry.set("outorgunitid", materialmftInfo.get("outstorageunit"));
            }
        }
        // 是否BOM展开
        stockEntry.set("isbomextend", Boolean.TRUE);
        // 子项物料单位
        DynamicObject entryunit = MPDMMftGenStocksUtils.getEntryUnit(bomEntry, materialmftInfo);
        stockEntry.set("materialunitid", entryunit);
        // 子项物料生产信息
        stockEntry.set("materialid", materialmftInfo);
        // 主数据
        stockEntry.set("materielmasterid", masterid);
        // 使用比例(%)
        stockEntry.set("useratio", 1);
        // Use ratio 1 and pid 1 replace the 0 ratio that setStockEntryByBomInfo wrote for a
        // replacement part; non-replacement entries get 100 and 0.
        stockEntry.set("pid", 1L);
        // 非替代件
        if (!bomEntry.getBoolean("entryisreplace")) {
            stockEntry.set("useratio", 100);
            stockEntry.set("pid", 0L);
        }
        // 从展开的BOM数据中设置数量相关字段
        CreateStockByBomUtils.setStockEntryQtyByBomBaseData(stockEntry, bbd);

        // 标准用量
        stockEntry.set("standqty", MPDMMftGenStocksUtils.getStandQty(bomEntry, orderEntry, stockEntry));
        // The wastage formula defaults to "B" and is replaced by the org-and-material value that
        // setBOMBaseData loaded, when one exists.
        String wastagerateformula = "B";
        String orgMasterWast = baseData.getOrgMasterWast(orgId, masterid);
        if (orgMasterWast != null) {
            wastagerateformula = orgMasterWast;
        } else if (!isconsiderloss) {
            wastagerateformula = "";
        }
        // 需求数量
        stockEntry.set("demandqty", MPDMMftGenStocksUtils.getDemandQty(bomEntry, isconsiderloss, stockEntry, wastagerateformula));
        // BOM版本
        stockEntry.set("bomreversion", bomEntry.getDynamicObject("entryversion"));
        stockEntry.set("childauxpropertyid", bomEntry.get("entryauxproperty"));
        // 供料方式、供应方
        stockEntry.set("supplymode", bomEntry.get("entryownertype"));
        stockEntry.set("supplierid", bomEntry.get("entryowner"));
        // Supply mode and supplier come from the BOM owner; for org-supplied rows, the supplier is
        // replaced by the upper supply org of the entry's supply org, resolved on demand.
        if ("bos_org".equals(bomEntry.get("entryownertype"))) {
            //设置供应方--上级供应组织id
            DynamicObject orgfield = (DynamicObject) stockEntry.get("supplyorgid");
            if (orgfield != null) {
                Long orgfieldId = (Long) orgfield.getPkValue();
                // 获取上级供应组织
                stockEntry.set("supplierid", getSupplyByBaseData(baseData, orgfieldId));
            }
        }
        //BOM分录id
        stockEntry.set("bomentryid", bomEntry.getPkValue());
        //替代优先级
        stockEntry.set("priority", bomEntry.get("reppriority"));
        //是否MRP主替换件
        stockEntry.set("ismainreplace", bomEntry.get("entryisreplaceplanmm"));
        //替换计划
        stockEntry.set("replaceplan", bomEntry.get("entryreplaceplan"));
        //来源类型
        stockEntry.set("sourcetype", "A");
        stockEntrys.add(stockEntry);
        return "0";
    }

    /**
     * 获取组织的上级供应组织，缓存中没有时先查询并放入baseData；
     *
     * @param baseData    申请单 - bom -  委外用料计划数据
     * @param orgfieldId 组织FID
     * @return 上级供应组织FID
     */
    public static Object getSupplyByBaseData(OutPurApplyData baseData, Long orgfieldId) {
        // On a miss, resolves just this org through getSupplyMap and stores the result in the
        // holder, so repeated calls for a resolved org query once; an org that resolves to nothing
        // is queried again on each call.
        if (baseData.getSupply(orgfieldId) == null){
            Map<Long, Object> supplyMap = baseData.getSupplyMap();
            Set<Long> supplyOrgIdSet = new HashSet<>(16);
            supplyOrgIdSet.add(orgfieldId);
            getSupplyMap(supplyMap, supplyOrgIdSet);
            baseData.setSupplyMap(supplyMap);
        }
        return baseData.getSupply(orgfieldId);
    }

    /**
     * 追加错误信息
     *
     * @param materialNameList 未找到信息的物料集合
     * @param materialName     追加后的字符串信息
     */
    private static void appendErrInfo(List<String> materialNameList, StringBuilder materialName) {

        // Wraps each collected entry in 【】 and joins them with commas; for example
        // ["M2,Bolt","M3,Nut"] becomes 【M2,Bolt】,【M3,Nut】. An empty list leaves the builder empty,
        // which tells the caller there is no error.
        if (!materialNameList.isEmpty()) {
            if (materialNameList.size() == 1) {
                materialName.append("【");
                materialName.append(materialNameList.get(0));
                materialName.append("】");
            } else if (materialNameList.size() > 1) {
                for (int i = 0; i < materialNameList.size(); i++) {
                    if (i == materialNameList.size() - 1) {
                        materialName.append("【");
                        materialName.append(materialNameList.get(i));
                        materialName.append("】");
                    } else {
                        materialName.append("【");
                        materialName.append(materialNameList.get(i));
                        materialName.append("】");
                        materialName.append(",");
                    }
                }
            }
        }
    }

    /**
     * 抛出异常，BOM中未查询到有效物料生产信息；
     *
     * @param materialName 物料名称
     * @param orderEntry 申请单行
     */
    private static void throwException(StringBuilder materialName, DynamicObject orderEntry) {
        // Always throws; the message puts the line's demand org name first and the bracketed
        // material list second.
        String reqOrgName = orderEntry.getDynamicObject("entryreqorg").getString("name");
        throw new KDBizException(new ErrorCode("stock", String.format(ResManager.loadKDString("%1$s上不存在BOM分录中\"组件\"为%2$s可用的物料生产信息。", "CreateStockPlanUtils_1", "mmc-om-common", new Object[0]), reqOrgName, materialName)));
    }
    /**
     * 查询委外用料计划时需要的字段；
     *
     * @return 字段
     */
    public static String selectStockplanProperties() {
        // Lists the plan and entry fields that putStockPlanMap loads. The update path reads fields
        // such as isstep, bomentryid, qtytype, useratio, qtynumerator, qtydenominator, scraprate,
        // fixscrap, wastagerateformula, materialunitid.precision and
        // transactiontypeid.isconsiderloss from these loaded plans, so any new field read there
        // must be added here too.
        StringBuilder selector = new StringBuilder(800);
        selector.append("supplier,configuredcode,tracknumber,bdproject,");
        selector.append("id,billno,productid,billstatus,orderno,orderid,qty,baseqty,billauxqty,mftdeptorgid,sourcebillid,orderentryid,unfoldbomdate,billhead_lk,");
        selector.append("baseunitid,unitid,billauxunit,org,bomid,replaceno,modifytime,modifier,auditdate,auditor,auxproperty,");
        selector.append("processroute,stockentry,stockentry.materialid,stockentry.qtytype,stockentry.productqty,stockentry.useratio,stockentry.qtynumerator,stockentry.oprno,stockentry.processseq,stockentry.wipqty,");
        selector.append("stockentry.qtydenominator,stockentry.fixscrap,stockentry.scraprate,stockentry.standqty,stockentry.demandqty,stockentry.actissueqty,");
        selector.append("stockentry.feedingqty,stockentry.rejectedqty,stockentry.scrapqty,stockentry.cansendqty,stockentry.unissueqty,");
        selector.append("stockentry.outsqty,stockentry.iscannegative,stockentry.operationdesc,stockentry.wastagerateformula,stockentry.isbackflush,stockentry.useqty,stockentry.iskeypart,stockentry.issuemode,stockentry.isbomextend,stockentry.childauxpropertyid,stockentry.materialid,stockentry.materialid.scraprateexpr,stockentry.overissuecontrl,stockentry.issinhighlimit,stockentry.extraratioqty,stockentry.batchno,stockentry.issinlowlimit,stockentry.lackraitioqty,");
        selector.append("stockentry.oprworkcenter,stockentry.warehouseid,stockentry.location,stockentry.bomentryid,stockentry.isstep,");
		selector.append(
            "stockentry.leadtimeunit,stockentry.leadtime,stockentry.demanddate,stockentry.materialunitid,stockentry.materialunitid.precision,stockentry.promaterentryid,stockentry.entryconfiguredcode,");
		selector.append("transactiontypeid,transactiontypeid.isconsiderloss,stockentry.outlocation,stockentry.lot,stockentry.rework,childauxpropertyid");
        return selector.toString();
    }
}
