/*
 * Recomputes and stores the task status of outsourced work order entries (om_mftorder) from the
 * operation statuses of their operation plans (om_mfttechnics), and checks whether an entry may
 * change state. checkManuOrderEntryStatus only reads and returns messages, while both update
 * methods load whole orders, change the entry in question plus its direct child entries (rows
 * whose pid equals the entry id), and save. updateManuOrderEntryStatus derives a status from one
 * entry's operations. updateManuOrderEntryStatus2 handles a batch of entries during start, finish
 * and reversal operations and then updates booking dates through the OrderBookDateService.
 */
package kd.mmc.om.common.manuftech.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bd.mpdm.business.helper.CostRelateHelper;
import kd.bd.mpdm.common.mftorder.enums.ManuBillTaskStatusEnum;
import kd.mmc.om.common.utils.OMDyObjUtil;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.ORM;
import kd.bos.orm.datamanager.DataEntityCacheManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class CheckManuOrderUtil {

    // 校验委外工单分录状态，返回错误信息，无错误时为空
    public static StringBuffer checkManuOrderEntryStatus(String checkType, String billno,String operationName, Object pk) {
        // Looks up the order owning entry pk and, depending on checkType, appends one localized
        // line per problem; an empty buffer means the check passed.
        StringBuffer retMsg = new StringBuffer();
        QFilter filter = new QFilter("treeentryentity.id", "=", pk);
        QFilter[] filters = {filter};
        ORM orm = ORM.create();
        // The filter is on the entry id, so at most the orders containing that entry come back,
        // each with its entry plan and business statuses.
        DynamicObjectCollection orderCol = orm.query("om_mftorder","id,billno,treeentryentity.id,treeentryentity.planstatus,treeentryentity.bizstatus",filters,"id");
        // No order means the entry no longer exists; the message is returned at once and no status
        // check runs.
        if (orderCol.size() == 0) {
            retMsg.append(ResManager.loadKDString("委外工序计划对应委外工单分录已被删除。","CheckManuOrderUtil_0","mmc-om-common"));
            retMsg.append("\n");
            return retMsg;
        }
        for (int i = 0; i < orderCol.size(); i++) {
            DynamicObject orderObj = orderCol.get(i);
            // 委外工单分录行Entry
            int j = 0;
            // Scans the order's entries for the one whose primary key equals pk, so pk must have
            // the same type as the stored key for equals to match.
            while(j < orderObj.getDynamicObjectCollection("treeentryentity").size()) {
                DynamicObject manuEntryObj = orderObj.getDynamicObjectCollection("treeentryentity").get(j);
                if(pk.equals(manuEntryObj.getPkValue())) {
                    // Any checkType other than checkTaskStatus or checkBizStatus appends nothing,
                    // so the result stays empty.
                    if("checkTaskStatus".equals(checkType)) {
                        // Business status B, C or D each block a change of operation status; any
                        // other business status passes.
                        if("B".equals(manuEntryObj.getString("bizstatus"))) {
                            retMsg.append(String.format(ResManager.loadKDString("委外工单[%s]行业务状态状态为挂起,不可以改变工序状态。","CheckManuOrderUtil_1","mmc-om-common"), orderObj.get("billno")));
                            retMsg.append("\n");
                        } else if("C".equals(manuEntryObj.getString("bizstatus"))) {
                            retMsg.append(String.format(ResManager.loadKDString("委外工单[%s]行业务状态状态为关闭,不可以改变工序状态。","CheckManuOrderUtil_2","mmc-om-common"), orderObj.get("billno")));
                            retMsg.append("\n");
                        } else if("D".equals(manuEntryObj.getString("bizstatus"))) {
                            retMsg.append(String.format(ResManager.loadKDString("委外工单[%s]行业务状态状态为结案,不可以改变工序状态。","CheckManuOrderUtil_3","mmc-om-common"), orderObj.get("billno")));
                            retMsg.append("\n");
                        }
                    } else if("checkBizStatus".equals(checkType)) {
                        // For checkBizStatus, plan status must be exactly C, otherwise the message
                        // ends with the caller's operation name.
                        if(!"C".equals(manuEntryObj.getString("planstatus"))) {
                            retMsg.append(String.format(ResManager.loadKDString("委外工单[%s]行计划状态不为下达,不允许","CheckManuOrderUtil_4","mmc-om-common"), orderObj.get("billno")));
                            retMsg.append(operationName).append("。\n");
                        }
                    }
                    // Only the first matching entry per order is checked.
                    break;
                }
                j++;
            }
        }
        return retMsg;
    }

    /**
     * Reloads the whole order holding entryPk, derives the entry's task status from its operation
     * plans, pushes the same status to its direct children, and saves only if the status changed.
     */
    public static void updateManuOrderEntryStatus(Object entryPk) {
        ORM orm = ORM.create();
        QFilter filter = new QFilter("treeentryentity.id", "=", entryPk);
        QFilter[] filters = {filter};
        DynamicObjectCollection orderCol = orm.query("om_mftorder","id",filters,"id");
        // Assumes the entry exists; an empty query result makes get(0) throw before anything is
        // loaded.
        DynamicObject mftOrderObj = BusinessDataServiceHelper.loadSingle(orderCol.get(0).getPkValue(),"om_mftorder");
        for(int i = 0; i < mftOrderObj.getDynamicObjectCollection("treeentryentity").size(); i++) {
            DynamicObject entryObj = mftOrderObj.getDynamicObjectCollection("treeentryentity").get(i);
            // 存放当前工单的所有子单据
            List<DynamicObject> subEntryObjs = new ArrayList<DynamicObject>();
            // Children are found by comparing the entry id and each row's pid as strings, so a row
            // whose pid is null would throw here.
            for(int j = 0; j < mftOrderObj.getDynamicObjectCollection("treeentryentity").size(); j++) {
                // 判断当前entryObj是否新entryObj的父，如果是则放入列表
                if(entryObj.getPkValue().toString().equals(mftOrderObj.getDynamicObjectCollection("treeentryentity").get(j).get("pid").toString())) {
                    subEntryObjs.add(mftOrderObj.getDynamicObjectCollection("treeentryentity").get(j));
                }
            }
            // Child lists are built for every entry, but only the entry equal to entryPk is
            // recalculated.
            if(entryPk.equals(entryObj.getPkValue())) {
                filter = new QFilter("mftentryseq.id", "=", entryPk);
                // Only operation plans linked to this entry with billstatus C take part; with none
                // the flags stay false and the status becomes A.
                QFilter filter1 = new QFilter("billstatus", "=","C");
                filters = new QFilter[] {filter, filter1};
                DynamicObjectCollection technicsCol = queryManftech(orm, filters);
                // 根据工序状态确定分录任务状态：
                // 仅有未开工(A-D)工序或无工序 ==> A；有开工(E)工序且无完工(F、G)工序 ==> B；
                // 仅有完工工序 ==> C；有完工工序且有未开工或开工工序 ==> D
                boolean hasUnstartedOpr = false; // 每个分支只要有一条满足即可
                boolean hasStartedOpr = false;
                boolean hasFinishedOpr = false;
                boolean isUpdate = false;
                // Each flag is set if any operation row of any matching plan has a status in its
                // group, e.g. rows C and F give unstarted and finished.
                for(int j = 0; j < technicsCol.size(); j++) {
                    DynamicObject technicsObj = technicsCol.get(j);
                    for(int k = 0; k < technicsObj.getDynamicObjectCollection("oprentryentity").size(); k++) {
                        DynamicObject technicsEntryObj = technicsObj.getDynamicObjectCollection("oprentryentity").get(k);
                        ArrayList<String> status = new ArrayList<String>(Arrays.asList(new String[] {"A", "B", "C", "D"}));
                        // Not started means A to D, started means E, and finished means F or G.
                        if(status.contains(technicsEntryObj.getString("oprstatus"))) {
                            hasUnstartedOpr = true;
                        }
                        if("E".contains(technicsEntryObj.getString("oprstatus"))) {
                            hasStartedOpr = true;
                        }
                        status = new ArrayList<String>(Arrays.asList(new String[] {"F", "G"}));
                        if(status.contains(technicsEntryObj.getString("oprstatus"))) {
                            hasFinishedOpr = true;
                        }
                    }
                }
                // Traced cases: {C, F} gives D, {E} gives B, {C, E} gives B, {F, G} gives C, {A}
                // or no rows gives A; D appears whenever a finished row coexists with any other
                // group.
                if(hasUnstartedOpr) {
                    if(hasStartedOpr) {
                        if(hasFinishedOpr) {
                            // Each branch writes only when the stored status differs, so isUpdate
                            // stays false and nothing is saved when the status is already right.
                            if(!"D".equals(entryObj.getString("taskstatus"))) {
                                entryObj.set("taskstatus", "D");
                                updateSubEntryObjs(subEntryObjs, "D");
                                isUpdate = true;
                            }
                        } else {
                            if(!"B".equals(entryObj.getString("taskstatus"))) {
                                entryObj.set("taskstatus", "B");
                                updateSubEntryObjs(subEntryObjs, "B");
                                isUpdate = true;
                            }
                        }
                    } else {
                        if(hasFinishedOpr) {
                            if(!"D".equals(entryObj.getString("taskstatus"))) {
                                entryObj.set("taskstatus", "D");
                                updateSubEntryObjs(subEntryObjs, "D");
                                isUpdate = true;
                            }
                        } else {
                            if(!"A".equals(entryObj.getString("taskstatus"))) {
                                entryObj.set("taskstatus", "A");
                                updateSubEntryObjs(subEntryObjs, "A");
                                isUpdate = true;
                            }
                        }
                    }
                } else {
                    if(hasStartedOpr) {
                        if(hasFinishedOpr) {
                            if(!"D".equals(entryObj.getString("taskstatus"))) {
                                entryObj.set("taskstatus", "D");
                                updateSubEntryObjs(subEntryObjs, "D");
                                isUpdate = true;
                            }
                        } else {
                            if(!"B".equals(entryObj.getString("taskstatus"))) {
                                entryObj.set("taskstatus", "B");
                                updateSubEntryObjs(subEntryObjs, "B");
                                isUpdate = true;
                            }
                        }
                    } else {
                        if(hasFinishedOpr) {
                            if(!"C".equals(entryObj.getString("taskstatus"))) {
                                entryObj.set("taskstatus", "C");
                                updateSubEntryObjs(subEntryObjs, "C");
                                isUpdate = true;
                            }
                        } else {
                            if(!"A".equals(entryObj.getString("taskstatus"))) {
                                entryObj.set("taskstatus", "A");
                                updateSubEntryObjs(subEntryObjs, "A");
                                isUpdate = true;
                            }
                        }
                    }
                }
                // 保存分录状态并清除分录缓存
                if(isUpdate) {
                    // The save writes the whole order, children included, and the cache for the
                    // entry entity type is then cleared so later reads see the new status.
                    SaveServiceHelper.save(new DynamicObject[] {mftOrderObj});
                    DynamicObjectCollection entryEntity = mftOrderObj.getDynamicObjectCollection("treeentryentity");
                    if (!entryEntity.isEmpty()) {
                        // The entity type is taken from the first entry, which is why an empty
                        // entry collection skips the cache step.
                        IDataEntityType dataEntityType = entryEntity.get(0).getDataEntityType();
                        DataEntityCacheManager cacheManager = new DataEntityCacheManager(dataEntityType);
                        cacheManager.removeByDt();
                    }
                }
            }
        }
    }

    /**
     * Task statuses treated as already started; entries in any of them are not started again by a
     * start or finish operation.
     */
    private final static String[] STARTED_TASK_STATUSES = {"B", "C", "D"};

    /**
     *
     * @param orderType
     * @param status  开工填 E    完工填F
     * @param operateKey
     * @param entryPks
     * @param technicsBills
     */
    public static void updateManuOrderEntryStatus2(String orderType ,String status ,String operateKey, Set<Object> entryPks, final DynamicObject[] technicsBills) {
        // Loads every order of type orderType that holds one of entryPks, updates the matching
        // entries in memory, saves all loaded orders once, then asks the booking date service to
        // set or clear begin dates for the entries whose start time was filled or reset.
        QFilter filter = new QFilter("treeentryentity.id", "in", entryPks);
        Set<Long> beginWorkOrderEntryIds = new HashSet<>(16);
        Set<Long> unBeginWorkOrderEntryIds = new HashSet<>(16);
        // One timestamp is shared by all non-initial entries in this call.
        Date date= new Date();
        final DynamicObject[] mftOrders = BusinessDataServiceHelper.load(orderType, "org,isinitbill,id,pid,taskstatus,producttype,startworktime,quainwaqty,unquainwaqty,scrinwaqty,baseqty", new QFilter[]{filter});
        // Per-organization dates used as the start time for initial bills, looked up by the
        // order's org id.
        Map<Long, Date> costSubOneDateMap = CostRelateHelper.getCostSubOneDateMap(mftOrders);
        for (int i = 0; i < mftOrders.length; i++) {
            // Orders whose type lacks the isinitbill property are treated as normal bills.
            boolean isinitbill = mftOrders[i].containsProperty("isinitbill") && mftOrders[i].getBoolean("isinitbill");
            Long orgID = OMDyObjUtil.getDyObjId(mftOrders[i].get("org"));
            for(int j = 0; j < mftOrders[i].getDynamicObjectCollection("treeentryentity").size(); j++) {
                DynamicObject entryObj = mftOrders[i].getDynamicObjectCollection("treeentryentity").get(j);
                // 存放当前工单的所有子单据
                List<DynamicObject> subEntryObjs = new ArrayList<DynamicObject>();
                for(int k = 0; k < mftOrders[i].getDynamicObjectCollection("treeentryentity").size(); k++) {
                    // 判断当前entryObj是否新entryObj的父，如果是则放入列表
                    if(entryObj.getPkValue().toString().equals(mftOrders[i].getDynamicObjectCollection("treeentryentity").get(k).get("pid").toString())) {
                        subEntryObjs.add(mftOrders[i].getDynamicObjectCollection("treeentryentity").get(k));
                    }
                }
                // Entry keys are matched with equals, so the set must hold keys of the same type
                // as the entry primary keys.
                for(Object o:entryPks) {
                    if(o.equals(entryObj.getPkValue())) {
                        // A start needs an operateKey containing start with status E, a finish
                        // needs finish with F; both are skipped if the entry is already B, C or D,
                        // so a finished operation can also start an entry that was never started.
                        boolean start = operateKey.contains("start") && "E".equals(status) && !Arrays.asList(STARTED_TASK_STATUSES).contains(entryObj.getString("taskstatus"));
                        boolean finish = operateKey.contains("finish") && "F".equals(status) && !Arrays.asList(STARTED_TASK_STATUSES).contains(entryObj.getString("taskstatus"));
                        if (start || finish){
                            String taskStatus = "B";
                            Date startDate = date;
                            // Initial bills take the organization's date (or the current time if
                            // none is mapped) and a status from their inbound quantities instead
                            // of plain B.
                            if(isinitbill){
                                startDate = costSubOneDateMap.get(orgID);
                                if (startDate == null) {
                                    startDate = new Date();
                                }
                                taskStatus = getTaskStatus(entryObj);
                            }
                            entryObj.set("taskstatus", taskStatus);
                            // An existing start time is kept; only entries getting their first
                            // start time are sent to the begin booking update.
                            if (null == entryObj.getDate("startworktime")){
                                entryObj.set("startworktime", startDate);
                                beginWorkOrderEntryIds.add(entryObj.getLong("id"));
                            }
                            // Children get the same status but keep any start time they already
                            // have.
                            updateSubEntryObjs(subEntryObjs, taskStatus, startDate);
                        }

                        // Reversal keys check the plans passed in technicsBills whose mftentryseq
                        // points at this entry.
                        if (operateKey.contains("unrelease") || operateKey.contains("unplan") || operateKey.contains("unconfirm")){
                            for (int k = 0; k < technicsBills.length; k++){
                                if (entryObj.getPkValue().equals(technicsBills[k].getDynamicObject("mftentryseq").getPkValue())) {
                                    DynamicObjectCollection oprEntries =
                                            technicsBills[k].getDynamicObjectCollection("oprentryentity");
                                    List<String> oprStatuses = oprEntries.stream()
                                            .map(x -> x.getString("oprstatus")).collect(Collectors.toList());
                                    // If no operation of that plan is started (E) or finished (F,
                                    // G), the entry falls back to A with its start time cleared.
                                    if (!oprStatuses.contains("E") && !oprStatuses.contains("F") && !oprStatuses.contains("G")) {
                                        entryObj.set("taskstatus", "A");
                                        entryObj.set("startworktime", null);
                                        // Passing null leaves children's existing start times in
                                        // place, since the helper only fills empty ones; their
                                        // status still becomes A.
                                        updateSubEntryObjs(subEntryObjs, "A", null);

                                        unBeginWorkOrderEntryIds.add(entryObj.getLong("id"));
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

        // All loaded orders are saved even when no entry changed.
        SaveServiceHelper.save(mftOrders);
        if (!beginWorkOrderEntryIds.isEmpty()) {
            // The two service calls run only for non-empty id sets, and both pass om_mftorder as
            // the order type whatever orderType was.
            DispatchServiceHelper.invokeBizService("bd","mpdm","OrderBookDateService","modBookDate",new Object[]{
                    beginWorkOrderEntryIds, "beginbookdate", "om_mftorder","beginwork"
            });
        }
        if (!unBeginWorkOrderEntryIds.isEmpty()) {
            DispatchServiceHelper.invokeBizService("bd","mpdm","OrderBookDateService","modBookDate",new Object[]{
                    unBeginWorkOrderEntryIds, "beginbookdate", "om_mftorder","unbeginwork"
            });
        }
    }

    /**
     * Sets the status on each child unconditionally; an empty list does nothing.
     */
    private static void updateSubEntryObjs(List<DynamicObject> subEntryObjs, String taskStatus) {
        for(DynamicObject obj : subEntryObjs) {
            obj.set("taskstatus", taskStatus);
        }
    }

    /**
     * Sets the status on each child and fills startworktime only where it is still empty.
     */
    private static void updateSubEntryObjs(List<DynamicObject> subEntryObjs, String taskStatus, Date startWorkTime) {
        if (subEntryObjs == null || subEntryObjs.size() < 1) return;
        for(DynamicObject obj : subEntryObjs) {
            obj.set("taskstatus", taskStatus);
            if (null == obj.getDate("startworktime")){
                obj.set("startworktime", startWorkTime);
            }
        }
    }

    /**
     * Returns each matching operation plan with its operation rows and their statuses, ordered by
     * id.
     */
    private static DynamicObjectCollection queryManftech(ORM orm, QFilter[] filters) {
        return orm.query("om_mfttechnics","id,billno,oprentryentity.id,oprentryentity.oprstatus",filters,"id");
    }

    // 默认为B，按入库数量合计与基本数量比较确定任务状态
    private static String getTaskStatus(DynamicObject entry){
        String taskStatus = "B";
        BigDecimal quainwaqty = entry.getBigDecimal("quainwaqty");
        BigDecimal unquainwaqty = entry.getBigDecimal("unquainwaqty");
        BigDecimal scrinwaqty = entry.getBigDecimal("scrinwaqty");
        BigDecimal baseqty = entry.getBigDecimal("baseqty");
        // Example with baseqty 100: inbound 30+5+5=40 gives SOMEENDWORK, 100 or more gives
        // ENDWORK, 0 keeps B; with baseqty 0 a zero sum already gives ENDWORK.
        BigDecimal sum = quainwaqty.add(unquainwaqty).add(scrinwaqty);
        if(sum.compareTo(BigDecimal.ZERO)>0 && sum.compareTo(baseqty) < 0){
            taskStatus = ManuBillTaskStatusEnum.SOMEENDWORK.getValue();
        }else if(sum.compareTo(baseqty) >= 0){
            taskStatus = ManuBillTaskStatusEnum.ENDWORK.getValue();
        }
        return taskStatus;
    }

}
