/*
 * Holds the operation keys of bill actions as string constants, so that callers compare against
 * one shared value; the keys run from new and save through audit, enable, the entry-row actions,
 * trackorder and change. OP_DELETELINE holds deleteentry, which PurBillConsts.KEY_DELETELINE
 * repeats as a separate literal, and PurBillConsts also repeats save, submit, audit and unaudit.
 */
package kd.mmc.om.common.consts;

/**
 * <p>Title:OperationKeyConsts</p>
 * <p>Description:生产管理模块单据操作标识常量类</p>
 *
 */
public class OperationKeyConsts {

	/**
	 * Private and empty, so no instance can be made; callers use only the static keys.
	 */
	private OperationKeyConsts() {}
	
	/**
	 * 新增
	 */
	public static final String OP_NEW = "new";
	
	/**
	 * 暂存
	 */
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
	 * 复制单据分录行
	 */
	public static final String OP_COPYENTRYROW = "copyentryrow";
	
	/**
	 * 删除单据分录行
	 */
	public static final String OP_DELETELINE = "deleteentry";
	
	/**
	 * 新增分录行
	 */
	public static final String OP_NEWENTRY = "newentry";

	/**
	 * 工单跟踪
	 */
	public static final String OP_TRACKORDER = "trackorder";

    /**
     * 变更
     */
    public static final String OP_CHANGE = "change";
}
