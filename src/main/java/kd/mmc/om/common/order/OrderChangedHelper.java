/*
 * Brings the outsourcing process plans (om_mfttechnics) in line with the entries of outsourcing
 * orders (om_mftorder) after the orders change. dealTechnicIds reads the existing plans and sorts
 * them into plans to delete, plans to update and order entries that need a new plan, recording
 * each plan's order entry in a shared map. updateManftechBill then deletes, rewrites the kept
 * plans from their entries through dealTechnicsData and updateProentry, and pushes new plans with
 * push before saving them. Failures from each step become OperateErrorInfo items in one returned
 * list instead of exceptions.
 */
package kd.mmc.om.common.order;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bd.mpdm.common.manuftech.utils.ManuftechCreateBillUtil;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.botp.runtime.SourceBillReport;
import kd.bos.entity.botp.runtime.SourceRowReport;
import kd.bos.entity.datamodel.IRefrencedataProvider;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.botp.ConvertServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;

public class OrderChangedHelper {

    /**
     * Loads the full orders for the given primary keys as om_mftorder objects and hands them to
     * the array overload. Entries must be loaded because the classification reads treeentryentity
     * and its material fields.
     */
    public static List<OperateErrorInfo> updateManftechBill(Object[] pks) {
        MainEntityType type = MetadataServiceHelper.getDataEntityType("om_mftorder");
        DynamicObject[] dataEntities = BusinessDataServiceHelper.load(pks, type);
        return updateManftechBill(dataEntities);
    }

    /**
     * Steps run in a fixed order: delete, then update, then create. Deleting before pushing means
     * an entry whose material changed never has an old and a new plan at once: where its old plan
     * could not be deleted, no new plan is pushed. Failures are collected into the returned list
     * rather than thrown, so every step runs even if an earlier one failed. An empty list means
     * all steps succeeded.
     */
    public static List<OperateErrorInfo> updateManftechBill(DynamicObject[] dataEntities) {
        // Collects errors from all three steps. Each step appends to it, and push also writes into
        // it directly.
        List<OperateErrorInfo> errorInfos = new ArrayList<>(6);
        /**
         * 公共数据
         */
        Set<Object> delete_technicIds = new HashSet<>(6);
        // Filled by dealTechnicIds and read back here. Plan ids go in the first two sets and order
        // entry ids in the third, so the map below is the only link from a plan to its entry.
        Set<Object> update_technicIds = new HashSet<>(6);
        Set<Object> create_mftentryIds = new HashSet<>(6);
        Map<Long, DynamicObject> techId_orderEntryMap = new HashMap<>(6);

        //处理 2.删除多余工序计划信息、3.修改与当前定额不匹配的工序计划信息

        dealTechnicIds(dataEntities, delete_technicIds, update_technicIds, create_mftentryIds, techId_orderEntryMap);
        //2. 删除多余工序计划信息
        if (!delete_technicIds.isEmpty()) {
            OperateOption operateOption = OperateOption.create();
            operateOption.setVariableValue("orderBillType", "om_mftorder");
            operateOption.setVariableValue("orderBillName", ResManager.loadKDString("委外工单", "OrderChangedHelper_0", "mmc-om-common"));
            operateOption.setVariableValue("stockBillType", "om_mftstock");
            // Deletes all stale plans in one operation; the option variables above travel with the
            // operation.
            OperationResult operationResult = OperationServiceHelper.executeOperate("delete",
                    "om_mfttechnics", delete_technicIds.toArray(), operateOption);
            if (!operationResult.isSuccess()) {
                List<IOperateInfo> allErrorOrValidateInfo = operationResult.getAllErrorOrValidateInfo();
                for (IOperateInfo iOperateInfo : allErrorOrValidateInfo) {
                    String title = iOperateInfo.getTitle();
                    String message = iOperateInfo.getMessage();
                    Object pkValue = iOperateInfo.getPkValue();
                    // Delete errors keep the operation's own title and message unchanged; the save
                    // errors below fold them into one formatted message instead.
                    OperateErrorInfo errorInfo = new OperateErrorInfo("deleteTechnicsError", ErrorLevel.FatalError,
                            pkValue);
                    errorInfo.setMessage(message);
                    errorInfo.setTitle(title);
                    errorInfos.add(errorInfo);
                    // An entry whose old plan is still there gets no second plan.
                    if (techId_orderEntryMap.get(pkValue) != null) {
                        // The map can hold a null entry for plans whose entry no longer exists,
                        // hence the check before getLong. Removing the entry id here is what keeps
                        // it out of the push loop below.
                        create_mftentryIds.remove(techId_orderEntryMap.get(pkValue).getLong("id"));
                    }
                }
            }
        }
        //3. 修改与当前定额不匹配的工序计划信息
        DynamicObject[] update_technicDyObjs = BusinessDataServiceHelper.load(update_technicIds.toArray(),
                EntityMetadataCache.getDataEntityType("om_mfttechnics"));
        if (update_technicDyObjs.length > 0) {
            //处理信息和字段
            List<DynamicObject> technicDyObjs = Arrays.stream(update_technicDyObjs).collect(Collectors.toList());
            // Changes the loaded objects in place and returns the same list, so the save below
            // writes the edited plans.
            List<DynamicObject> update_objs = dealTechnicsData(technicDyObjs, techId_orderEntryMap);
            //数据保存
            OperateOption operateOption = OperateOption.create();
            operateOption.setVariableValue("orderBillType", "om_mftorder");
            operateOption.setVariableValue("orderBillName", ResManager.loadKDString("委外工单", "OrderChangedHelper_0", "mmc-om-common"));
            operateOption.setVariableValue("stockBillType", "om_mftstock");
            // One save for all updated plans. A failure adds errors but does not stop the create
            // step.
            OperationResult operationResult = OperationServiceHelper.executeOperate(
                    "save", "om_mfttechnics", update_objs.toArray(new DynamicObject[0]), operateOption);
            if (!operationResult.isSuccess()) {
                List<IOperateInfo> allErrorOrValidateInfo = operationResult.getAllErrorOrValidateInfo();
                for (IOperateInfo iOperateInfo : allErrorOrValidateInfo) {
                    String title = iOperateInfo.getTitle();
                    String message = iOperateInfo.getMessage();
                    Object pkValue = iOperateInfo.getPkValue();
                    OperateErrorInfo errorInfo = new OperateErrorInfo("saveTechnicsError",
                            ErrorLevel.FatalError, pkValue);
                    String msg = String.format(ResManager.loadKDString("自动[%1$s]委外工序计划失败:%2$s", "OrderChangedHelper_1",
                            "mmc-om-common"), title, message);
                    errorInfo.setMessage(msg);
                    errorInfos.add(errorInfo);
                }
            }
        }
        //1.下推对应分录的工序计划
        List<Map<String, Object>> mftOrderInfos = new ArrayList<>(8);
        for (DynamicObject dataEntity : dataEntities) {
            Object pkValue = dataEntity.getPkValue();
            DynamicObjectCollection entryEntity = dataEntity.getDynamicObjectCollection("treeentryentity");
            for (DynamicObject entry : entryEntity) {
                // Matches on the entry id, so only entries of the orders passed in are pushed.
                if (create_mftentryIds.contains(entry.get("id"))) {
                    Map<String, Object> mftOrderInfo = new HashMap<>(4);
                    mftOrderInfo.put("id", pkValue);
                    mftOrderInfo.put("entryid", entry.getPkValue());
                    mftOrderInfo.put("entryseq", entry.get("seq"));
                    mftOrderInfos.add(mftOrderInfo);
                }
            }
        }
        // push adds its own conversion errors to errorInfos and returns the target objects it
        // could load, which may be fewer than the rows requested.
        List<DynamicObject> tchDyObjs = push(mftOrderInfos, errorInfos);
        if (!tchDyObjs.isEmpty()) {
            //数据保存
            OperateOption operateOption = OperateOption.create();
            operateOption.setVariableValue("orderBillType", "om_mftorder");
            operateOption.setVariableValue("stockBillType", "om_mftstock");
            // These option variables have no orderBillName, unlike the delete and update steps.
            OperationResult operationResult = OperationServiceHelper.executeOperate(
                    "save", "om_mfttechnics", tchDyObjs.toArray(new DynamicObject[0]), operateOption);
            if (!operationResult.isSuccess()) {
                List<IOperateInfo> allErrorOrValidateInfo = operationResult.getAllErrorOrValidateInfo();
                for (IOperateInfo iOperateInfo : allErrorOrValidateInfo) {
                    String title = iOperateInfo.getTitle();
                    String message = iOperateInfo.getMessage();
                    Object pkValue = iOperateInfo.getPkValue();
                    OperateErrorInfo errorInfo = new OperateErrorInfo("saveTechnicsError",
                            ErrorLevel.FatalError, pkValue);
                    String msg = String.format(ResManager.loadKDString("自动[%1$s]委外工序计划失败:%2$s", "OrderChangedHelper_1",
                            "mmc-om-common"), title, message);
                    errorInfo.setMessage(msg);
                    errorInfos.add(errorInfo);
                }
            }
        }
        return errorInfos;
    }

    /**
     * 处理工序计划信息
     */
    private static List<DynamicObject> dealTechnicsData(List<DynamicObject> technicDyObjs, Map<Long, DynamicObject> techId_orderEntryMap) {
        for (DynamicObject manftech : technicDyObjs) {
            long technicDyObjId = manftech.getLong("id");
            DynamicObject orderEntryObj = techId_orderEntryMap.get(technicDyObjId);
            manftech.set("baseqty", orderEntryObj.getBigDecimal("baseqty"));
            manftech.set("qty", orderEntryObj.getBigDecimal("qty"));
            manftech.set("headsupplier", orderEntryObj.getLong("supplier.id"));
            manftech.set("planstarttime", orderEntryObj.get("planbegintime"));
            manftech.set("planfinishtime", orderEntryObj.get("planendtime"));
            manftech.set("productionworkshop", orderEntryObj.get("producedept"));
            //配置代码
            manftech.set("configuredcode", orderEntryObj.get("configuredcode"));
            //跟踪号
            manftech.set("tracknumber", orderEntryObj.get("tracknumber"));
            //批号
            manftech.set("batchno", orderEntryObj.get("batchno"));
            //Lot
            manftech.set("lot", orderEntryObj.get("lot"));

            // Sets the process plan times from the entry now. updateProentry overwrites them at
            // the end from the recalculated operation rows.
            DynamicObjectCollection proentryentity = manftech.getDynamicObjectCollection("proentryentity");
            for (int j = 0; j < proentryentity.size(); j++) {
                DynamicObject srcObj = proentryentity.get(j);
                srcObj.set("processplanbegintime", orderEntryObj.get("planbegintime"));
                srcObj.set("processplanendtime", orderEntryObj.get("planendtime"));
            }
            DynamicObjectCollection oprentryentity = manftech.getDynamicObjectCollection("oprentryentity");
            for (int j = 0; j < oprentryentity.size(); j++) {
                // Reads the order quantity for every operation row, so all rows get the same
                // production quantity.
                BigDecimal orderQty = orderEntryObj.getBigDecimal("qty");
                DynamicObject srcObj = oprentryentity.get(j);
                //按委外工单数量重新计算行
                ManuftechCreateBillUtil.recalculateEntryQty(srcObj, orderEntryObj);
                srcObj.set("oprproductionqty", orderQty);
                srcObj.set("oprplanbegintime", orderEntryObj.get("planbegintime"));
                srcObj.set("oprplanfinishtime", orderEntryObj.get("planendtime"));
                srcObj.set("oprearliestbegintime", orderEntryObj.get("planbegintime"));
                srcObj.set("oprlatestbegintime", orderEntryObj.get("planbegintime"));
                srcObj.set("oprearliestfinishtime", orderEntryObj.get("planendtime"));
                srcObj.set("oprlatestfinishtime", orderEntryObj.get("planendtime"));
                // The time fields are set before runFormula, so each activity row's formula sees
                // the new plan times.
                DynamicObjectCollection collection = srcObj.getDynamicObjectCollection("actsubentryentity");
                for (DynamicObject object : collection) {
                    object.set("actplanbegintime", orderEntryObj.get("planbegintime"));
                    object.set("actplanfinishtime", orderEntryObj.get("planendtime"));
                    ManuftechCreateBillUtil.runFormula(object, "om_mfttechnics");
                }
            }
            // Must come after the operation loop so the totals come from the recalculated oprqty
            // and the new operation times.
            for (int j = 0; j < proentryentity.size(); j++) {
                updateProentry(manftech, proentryentity, j);
            }
        }
        return technicDyObjs;
    }

    /**
     * 按工序分录汇总数量和计划时间，回写到工序计划的工艺分录
     */
    private static void updateProentry(DynamicObject manftech,
                                       DynamicObjectCollection proentryentity, int j) {
        // Looks at every operation row of the plan and keeps only those whose oprparent equals
        // this row's processseq. Quantity takes the largest oprqty, start the earliest begin time,
        // end the latest finish time. Example: matching rows with oprqty 5 and 8 and begins on day
        // 2 and day 1 give 8 and day 1.
        DynamicObject srcObj = proentryentity.get(j);
        DynamicObjectCollection oprentryentity = manftech.getDynamicObjectCollection("oprentryentity");
        // Starting from zero means a row with no matching operation rows gets quantity 0, and its
        // two times become null.
        BigDecimal qty = BigDecimal.ZERO;
        Date begintime = null;
        Date endtime = null;
        for (DynamicObject obj : oprentryentity) {
            if (srcObj.getString("processseq").equals(obj.getString("oprparent"))) {
                if (qty.compareTo(obj.getBigDecimal("oprqty")) < 0) {
                    qty = obj.getBigDecimal("oprqty");
                }
                if (begintime == null || begintime.compareTo(obj.getDate("oprplanbegintime")) > 0) {
                    begintime = obj.getDate("oprplanbegintime");
                }
                if (endtime == null || endtime.compareTo(obj.getDate("oprplanfinishtime")) < 0) {
                    endtime = obj.getDate("oprplanfinishtime");
                }
            }
        }
        srcObj.set("processseqqty", qty);
        srcObj.set("processplanbegintime", begintime);
        srcObj.set("processplanendtime", endtime);
    }

    /**
     * 处理获取工单分录变动信息
     */
    private static void dealTechnicIds(DynamicObject[] dataEntities, Set<Object> delete_technicIds,
                                       Set<Object> update_technicIds, Set<Object> create_mftentryIds,
                                       Map<Long, DynamicObject> techId_orderEntryMap) {
        // Order ids are gathered as strings for the in filter, and every entry of every order goes
        // into the id map. Entries left out of a later lookup are what mark a plan as orphaned.
        Set<String> billIds = new HashSet<>(6);
        Map<Long, DynamicObject> billEntryId_billEntryObjMap = new HashMap<>(6);
        for (DynamicObject dataEntity : dataEntities) {
            billIds.add(dataEntity.getString("id"));
            DynamicObjectCollection entryColl = dataEntity.getDynamicObjectCollection("treeentryentity");
            entryColl.forEach(entryObj -> billEntryId_billEntryObjMap.put(entryObj.getLong("id"), entryObj));
        }
        //工单分录ID
        Set<Long> plannedEntryIds = new HashSet<>(6);
        // With no orders there is nothing to query, so every set stays empty.
        if (!billIds.isEmpty()) {
            // Reads all plans of these orders in one query, returning only the plan id, its order
            // entry id and its material id.
            QFilter[] filters = new QFilter[]{new QFilter("manufactureorderid", "in", billIds)};
            String algoKey = "kd.mmc.om.opplugin.order.OrderCreateManftechBill.getWillDeleteTechnicIds";
            try (DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "om_mfttechnics",
                    "id,mftentryseq.id,material.id", filters, null)) {
                while (dataSet.hasNext()) {
                    Row manftech = dataSet.next();
                    Long technicId = manftech.getLong("id");
                    Long mftentryId = manftech.getLong("mftentryseq.id");
                    //工单分录ID
                    plannedEntryIds.add(mftentryId);
                    DynamicObject mftentryObj = billEntryId_billEntryObjMap.get(mftentryId);
                    // Stored even when the entry is null. Update ids always have an entry; a failed delete
                    // checks for null.
                    techId_orderEntryMap.put(technicId, mftentryObj);
                    if (mftentryObj != null) {
                        //物料版本对应的物料(当前工单分录引用的物料)
                        Long masterId = mftentryObj.getLong("material.masterid.id");
                        // 物控套定额中基础物料
                        Long materialId = manftech.getLong("material.id");
                        // Worked case: entry 100 uses a material version whose master is 7. Plan
                        // 500 of entry 100 with material 7 is updated. Plan 501 of entry 100 with
                        // material 9 is deleted and entry 100 is queued for a new plan. A zero on
                        // either side counts as a mismatch.
                        if (masterId != 0 && materialId != 0 && masterId.equals(materialId)) {
                            //物控套定额中基础物料有值并且等于工单物料引用版本对应的物料
                            //    更新已经存在的工序计划信息，工序计划信息主要条件基础物料，工单行ID，物料
                            update_technicIds.add(technicId);
                        } else {
                            //在工单分录引用的物料变更时需要对相应工序计划进行删除，并且重新生成。
                            delete_technicIds.add(technicId);
                            // Queued here directly because plannedEntryIds already holds this
                            // entry, so the last loop would not add it.
                            create_mftentryIds.add(mftentryId);
                        }
                    } else {
                        // 无分录数据的工序计划信息需要删除
                        delete_technicIds.add(technicId);
                    }
                }
            }
        }

        //没有对应工序计划的工单分录需要生成工序计划
        Set<Long> billEntryIds = billEntryId_billEntryObjMap.keySet();
        // Catches entries that have no plan yet, such as new entries. A set is used, so an entry
        // already queued above is not added twice.
        for (Long billEntryId : billEntryIds) {
            if (!plannedEntryIds.contains(billEntryId)) {
                create_mftentryIds.add(billEntryId);
            }
        }
    }

    /**
     * 下推生成工序计划
     */
    private static List<DynamicObject> push(List<Map<String, Object>> mftOrderInfos, List<OperateErrorInfo> errorInfos) {
        String sourceEntity = "om_mftorder";
        String targetEntity = "om_mfttechnics";
        // The conversion rule used for every push from om_mftorder to om_mfttechnics. It is fixed
        // here rather than read from configuration.
        String ruleId = "1208488871990419456";
        List<ListSelectedRow> selectedRows = new ArrayList<>(16);
        // One selected row per queued entry, keyed by order pk and entry pk under treeentryentity.
        // entryseq is not used here; the error message takes the seq from the row report.
        for (Map<String, Object> mftOrderItem : mftOrderInfos) {
            ListSelectedRow row = new ListSelectedRow();
            row.setPrimaryKeyValue(mftOrderItem.get("id"));
            row.setEntryEntityKey("treeentryentity");
            row.setEntryPrimaryKeyValue(mftOrderItem.get("entryid"));
            selectedRows.add(row);
        }
        PushArgs args = new PushArgs();
        args.setSourceEntityNumber(sourceEntity);
        args.setTargetEntityNumber(targetEntity);
        args.setRuleId(ruleId);
        args.setSelectedRows(selectedRows);
        ConvertOperationResult result = ConvertServiceHelper.push(args);
        List<SourceBillReport> billReports = result.getBillReports();
        for (SourceBillReport billReport : billReports) {
            boolean success = billReport.isSuccess();
            List<SourceRowReport> linkEntityRowReports = billReport.getLinkEntityRowReports();
            // Only failed bill reports are turned into errors, one per linked row report. Each
            // carries the bill id, while the message names the bill number and entry seq.
            if (!success) {
                String billNo = billReport.getBillNo();
                Object billId = billReport.getBillId();
                for (SourceRowReport linkEntityRowReport : linkEntityRowReports) {
                    String failMessage = linkEntityRowReport.getFailMessage();
                    int entrySeq = linkEntityRowReport.getEntrySeq();
                    OperateErrorInfo errorInfo = new OperateErrorInfo("pushError", ErrorLevel.FatalError, billId);
                    String msg = String.format(ResManager.loadKDString("委外工单[%1$s]第[%2$s]分录生成工序计划失败:%3$s",
                            "OrderChangedHelper_2", "mmc-om-common"), billNo, entrySeq, failMessage);
                    errorInfo.setMessage(msg);
                    errorInfos.add(errorInfo);
                }
            }
        }

        // Loads the pushed target objects with reference data filled through
        // BusinessDataServiceHelper.loadRefence. They are not yet saved; the caller saves them.
        IRefrencedataProvider refDataProvider = BusinessDataServiceHelper::loadRefence;
        MainEntityType mainType = MetadataServiceHelper.getDataEntityType(targetEntity);
        return result.loadTargetDataObjects(refDataProvider, mainType);
    }
}
