/*
 * Validates and applies a status change to a single process row of an outsourced process plan
 * bill, and reports any problems as localized messages. The caller passes the target status, the
 * operation key, the row key, the bill and the bill's row collection. The method finds the
 * matching row and takes one of two paths. With an empty status it only toggles the row's void
 * flag. Otherwise it checks the bill's transaction type, the linked manufacturing order, the
 * bill's audit state, the void flag and the row's current status for the given operation, then
 * writes the new status and saves the whole bill. For bills not flagged as process outsourcing, it
 * then pushes the same status to the linked manufacturing order entry through CheckManuOrderUtil.
 */
package kd.mmc.om.common.manuftech.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.om.common.manuftech.consts.OperationKeyConsts;

public class ChangeTechnicsBillEntryStatus {

    /**
     * Only the row whose primary key, as a string, equals entryPk is processed, so entryPk must not
     * be null. An empty status sets oprinvalid to cancel instead of changing oprstatus. The result
     * holds error messages. An empty list means success or that no row matched. The call returns
     * as soon as a matching row is saved or the bill is found unaudited.
     */
    public static List<String> changeEntryStatus(String status, boolean cancel, String operateKey, Object entryPk, DynamicObject technicsBill, DynamicObjectCollection entryCol) {
        // The messages gathered here are the whole result. No exception is thrown for a failed
        // check, so callers must inspect the list.
        List<String> errorInfos = new ArrayList<>();
        for (int j = 0; j < entryCol.size(); j++) {
            // Comparing the string forms lets entryPk be passed as a String or as the key's own
            // type.
            if (entryPk.toString().equals(entryCol.get(j).getPkValue().toString())) {
                // The buffer starts empty, so operations that never call checkBizStatus (confirm
                // and every un- operation) pass the empty-buffer test further down and go straight
                // to saving.
                StringBuffer error = new StringBuffer();
                // An empty status marks a void or unvoid request, not a status transition, so none
                // of the later checks or the manufacturing order update run for it.
                if ("".equals(status)) {
                    String oldStatus = entryCol.get(j).getString("oprstatus");
                    ArrayList<String> voidableStatuses = new ArrayList<>(Arrays.asList("A", "B", "C"));

                    //业务状态为A B C时，可以勾选作废，可以反勾选作废
                    if (voidableStatuses.contains(oldStatus)) {
                        // This amounts to "the flag differs from cancel", so the bill is only
                        // saved when the flag really changes. For example, flag true with cancel
                        // false sets it to false and saves, while flag true with cancel true saves
                        // nothing.
                        if ((entryCol.get(j).getBoolean("oprinvalid") && !cancel) || (!entryCol.get(j).getBoolean("oprinvalid") && cancel)) {
                            entryCol.get(j).set("oprinvalid", cancel);
                            SaveServiceHelper.save(new DynamicObject[]{technicsBill});
                        }
                    }
                    // The method returns an empty list even when the row's status is outside A, B
                    // and C and nothing changed, so the caller cannot tell a skipped toggle from a
                    // successful one.
                    return errorInfos;
                }
                //根据单据类型判断是否工序外协，工序外协不做生产单工序关联校验
                boolean isoutbill = false;
                // The transaction type's nested business type is reloaded from bd_biztype, so its
                // number field can be read here.
                DynamicObject bizType = technicsBill.getDynamicObject("transactiontype").getDynamicObject("transactiontype");
                bizType = BusinessDataServiceHelper.loadSingle(bizType.getPkValue(), "bd_biztype");
                // Process outsourcing needs both conditions: business type number 408 and the
                // isprocedure flag on the transaction type. Either one alone still runs the
                // manufacturing order task check.
                if ("408".equals(bizType.getString("number")) && technicsBill.getDynamicObject("transactiontype").getBoolean("isprocedure")) {
                    isoutbill = true;
                } else {
                    // The task check looks up the manufacturing order entry referenced by
                    // mftentryseq. Any message it returns is recorded, and continue moves on to
                    // the remaining rows, which cannot match the same key, so this error ends up
                    // as the result.
                    error = CheckManuOrderUtil.checkManuOrderEntryStatus("checkTaskStatus", technicsBill.getString("billno"), "", technicsBill.getDynamicObject("mftentryseq").getPkValue());
                    if (error.length() > 0) {
                        errorInfos.add(error.toString());
                        continue;
                    }
                }
                // The audit check comes after the task check. An unaudited bill can therefore
                // return a task error, or only this message, and it returns at once without
                // touching the row.
                if (!"C".equals(technicsBill.getString("billstatus"))) {
                    errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%s]未审核。", "ChangeTechnicsBillEntryStatus_0", "mmc-om-common", new Object[0]), technicsBill.getString("billno")));
                    return errorInfos;
                }
                // A voided row is never moved to a new status. The error is recorded and the loop
                // goes on.
                if (entryCol.get(j).getBoolean("oprinvalid")) {
                    errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]已作废。", "ChangeTechnicsBillEntryStatus_12", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                } else {
                    String oldStatus = entryCol.get(j).getString("oprstatus");
                    // The switch compares keys with String.equals, so a null operateKey throws a
                    // NullPointerException. A key with no case skips every prior-status check.
                    switch (operateKey) {
                        // Worked case: a confirm on a row in status B passes this check. The
                        // buffer is still empty, so the row gets the new status and is saved. The
                        // same confirm on a row in status C adds this message instead.
                        case OperationKeyConsts.OP_ROW_CONFIRM:
                            ArrayList<String> confirmableStatuses = new ArrayList<>(Arrays.asList("A", "B"));
                            if (!confirmableStatuses.contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[创建]或[计划]。", "ChangeTechnicsBillEntryStatus_13", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            break;
                        case OperationKeyConsts.OP_ROW_RELEASE:
                            ArrayList<String> releasableStatuses = new ArrayList<>(Arrays.asList("A", "B", "C"));
                            if (!releasableStatuses.contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[计划]或[计划确认]。", "ChangeTechnicsBillEntryStatus_14", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            // Release, start, finish and close also ask CheckManuOrderUtil to
                            // validate the business status of the linked manufacturing order
                            // entry. Its message lands in error and blocks the save below.
                            error = CheckManuOrderUtil.checkManuOrderEntryStatus("checkBizStatus", technicsBill.getString("billno"), "", technicsBill.getDynamicObject("mftentryseq").getPkValue());
                            break;
                        case OperationKeyConsts.OP_ROW_START:
                            if (!"D".contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[计划下达]。", "ChangeTechnicsBillEntryStatus_15", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            error = CheckManuOrderUtil.checkManuOrderEntryStatus("checkBizStatus", technicsBill.getString("billno"), "", technicsBill.getDynamicObject("mftentryseq").getPkValue());
                            break;
                        case OperationKeyConsts.OP_ROW_FINISH:
                            ArrayList<String> finishableStatuses = new ArrayList<>(Arrays.asList("D", "E"));
                            if (!finishableStatuses.contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[计划下达]或[开工]。", "ChangeTechnicsBillEntryStatus_16", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            error = CheckManuOrderUtil.checkManuOrderEntryStatus("checkBizStatus", technicsBill.getString("billno"), "", technicsBill.getDynamicObject("mftentryseq").getPkValue());
                            break;
                        case OperationKeyConsts.OP_ROW_CLOSED:
                            if (!"F".contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[完工]。", "ChangeTechnicsBillEntryStatus_17", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            error = CheckManuOrderUtil.checkManuOrderEntryStatus("checkBizStatus", technicsBill.getString("billno"), "", technicsBill.getDynamicObject("mftentryseq").getPkValue());
                            break;
                        // Unplan accepts the widest range of prior statuses, C through G. Each
                        // later un- operation accepts a narrower suffix of that range.
                        case OperationKeyConsts.OP_ROW_UNPLAN:
                            ArrayList<String> unplannableStatuses = new ArrayList<>(Arrays.asList("C", "D", "E", "F", "G"));
                            if (!unplannableStatuses.contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[计划确认][下达][开工][完工][关闭]。", "ChangeTechnicsBillEntryStatus_18", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            break;
                        case OperationKeyConsts.OP_ROW_UNCONFIRM:
                            ArrayList<String> unconfirmableStatuses = new ArrayList<>(Arrays.asList("D", "E", "F", "G"));
                            if (!unconfirmableStatuses.contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[下达][开工][完工][关闭]。", "ChangeTechnicsBillEntryStatus_19", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            break;
                        case OperationKeyConsts.OP_ROW_UNRELEASE:
                            ArrayList<String> unreleasableStatuses = new ArrayList<>(Arrays.asList("E", "F", "G"));
                            if (!unreleasableStatuses.contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[开工][完工][关闭]。", "ChangeTechnicsBillEntryStatus_20", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            break;
                        case OperationKeyConsts.OP_ROW_UNFINISH:
                            if (!"G".contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[关闭]。", "ChangeTechnicsBillEntryStatus_21", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            break;
                        case OperationKeyConsts.OP_ROW_UNSTART:
                            ArrayList<String> unstartableStatuses = new ArrayList<>(Arrays.asList("F", "G"));
                            if (!unstartableStatuses.contains(oldStatus)) {
                                errorInfos.add(String.format(ResManager.loadKDString("委外工序计划[%1$s]工序序列[%2$s]工序号[%3$s]不为[完工][关闭]。", "ChangeTechnicsBillEntryStatus_22", "mmc-om-common", new Object[0]), technicsBill.getString("billno"), entryCol.get(j).getString("oprparent"), entryCol.get(j).getString("oprno")));
                                continue;
                            }
                            break;
                    }
                    // This is reached only after every check passed. Modifier, modify time and the
                    // row status are all set before the single save, so they are persisted
                    // together.
                    if (error.length() <= 0) {
                        long userId = RequestContext.get().getCurrUserId();
                        technicsBill.set("modifier", userId);
                        technicsBill.set("modifytime", new Date());
                        entryCol.get(j).set("oprstatus", status);
                        SaveServiceHelper.save(new DynamicObject[]{technicsBill});
                        // Process outsourcing bills stop after their own save. Other bills also
                        // push the new status and operation key to the one manufacturing order
                        // entry that mftentryseq references.
                        if (!isoutbill) {
                            HashSet<Object> entryPks = new HashSet<>(1);
                            entryPks.add(technicsBill.getDynamicObject("mftentryseq").getPkValue());
                            DynamicObject[] technicsBills = {technicsBill};
                            CheckManuOrderUtil.updateManuOrderEntryStatus2("om_mftorder", status, operateKey, entryPks, technicsBills);
                        }
                        // The return after the first successful save means that at most one row is
                        // changed per call.
                        return errorInfos;
                    } else {
                        // A failed checkBizStatus leaves the row unsaved. Its message is recorded
                        // and the loop goes on.
                        errorInfos.add(error.toString());
                    }
                }
            }
        }
        // The loop reaches this point when no row key matched, or when every matching row failed a
        // check, so the list may be empty or hold messages.
        return errorInfos;
    }
}
