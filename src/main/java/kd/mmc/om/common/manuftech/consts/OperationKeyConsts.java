/*
 * Holds the string keys of the form operations on an outsourced process plan bill, so that code
 * handling an operation can compare its key against one shared constant. The class only holds
 * constants: the row_ keys are the values matched in the row status switch of
 * ChangeTechnicsBillEntryStatus.
 */
package kd.mmc.om.common.manuftech.consts;

public class OperationKeyConsts {
    /**
     * 新增
     */
    public static final String OP_NEW = "new";
    public static final String OP_DRAFT = "draft";

    /**
     * 保存
     */
    public static final String OP_SAVE = "save";

    /**
     * 删除
     */
    public static final String OP_DELETE = "delete";

    /**
     * 提交
     */
    public static final String OP_SUBMIT = "submit";



    /**
     * 撤销
     */
    public static final String OP_UNSUBMIT = "unsubmit";

    /**
     * 审核
     */
    public static final String OP_AUDIT = "audit";

    /**
     * 反审核
     */
    public static final String OP_UNAUDIT = "unaudit";

    /**
     * 禁用
     */
    public static final String OP_DISABLE = "disable";

    /**
     * 启用
     */
    public static final String OP_ENABLE = "enable";

    /**
     * The name says delete line but the value is "deleteentry", and callers compare against the
     * value.
     */
    public static final String  OP_DELETELINE = "deleteentry";

    public static final String  OP_NEWENTRY = "newentry";

    /**
     * 追踪单据
     */
    public static final String OP_TRACKORDER = "trackorder";

    /**
     * No case in ChangeTechnicsBillEntryStatus.changeEntryStatus matches row_cancel or
     * row_uncancel, so those keys reach the save step without any prior-status check.
     */
    public static final String OP_ROW_CANCEL = "row_cancel";

    public static final String OP_ROW_UNCANCEL = "row_uncancel";

    /**
     * Each key from here through row_unplan has a case in changeEntryStatus that lists the row
     * statuses it may start from.
     */
    public static final String OP_ROW_CONFIRM = "row_confirm";

    public static final String  OP_ROW_RELEASE= "row_release";

    public static final String  OP_ROW_START = "row_start";

    public static final String  OP_ROW_FINISH = "row_finish";

    public static final String  OP_ROW_CLOSED = "row_closed";

    public static final String  OP_ROW_UNCONFIRM = "row_unconfirm";

    public static final String  OP_ROW_UNRELEASE = "row_unrelease";

    public static final String  OP_ROW_UNSTART = "row_unstart";

    public static final String  OP_ROW_UNFINISH = "row_unfinish";

    public static final String  OP_ROW_UNPLAN = "row_unplan";

    /**
     * A private constructor keeps the constants holder from being instantiated.
     */
    private OperationKeyConsts() {
    }


}
