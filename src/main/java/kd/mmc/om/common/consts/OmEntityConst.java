/*
 * Holds entity codes as public static final String constants, so that code naming an entity shares
 * one literal instead of retyping it. The codes carry prefixes such as om_, im_mdc_, pm_, mpdm_
 * and sfc_, and each must equal its entity key exactly. These are compile-time constants, so the
 * compiler copies each value into the classes that use it, and a changed value reaches those
 * classes only after they are recompiled.
 */
package kd.mmc.om.common.consts;

/**
 * <p>Title:OmEntityConst</p>
 * <p>Description:生产工单实体编码常量类</p>
 *
 */
public class OmEntityConst {
	
	/**
	 * 生产工单
	 */
	public static final String ENTITY_OM_MFTORDER = "om_mftorder";
	
	/**
	 * 委外工单
	 */
	public static final String ENTITY_OM_XMFTORDER = "om_xmftorder";

	/**
	 * 委外订单
	 */
	public static final String ENTITY_OM_XMFTSTOCK = "om_xmftstock";

	/**
	 * 发料单
	 */
	public static final String ENTITY_OM_MFTSTOCK = "om_mftstock";
	
	/**
	 * 工序工票
	 */
	public static final String ENTITY_OM_MFTTECHNICS = "om_mfttechnics";
	
	/**
	 * 工序报工单
	 */
	public static final String ENTITY_OM_PROCESSREPORT = "om_processreport";
	
	/**
	 * 其他入库单
	 */
	public static final String ENTITY_IM_MDC_OMCMPLINBILL = "im_mdc_omcmplinbill";
	
	/**
	 * 外购申请单
	 */
	public static final String ENTITY_PM_OUTPURAPPLYBILL = "pm_purapplybill";
	
	/**
	 * 外购订单
	 */
	public static final String ENTITY_PM_OUTPURORDERBILL = "pm_purorderbill";
	
	/**
	 * 领料单
	 */
	public static final String ENTITY_IM_MDC_OMOUTBILL = "im_mdc_omoutbill";
	
	/**
	 * 退料单
	 */
	public static final String ENTITY_IM_MDC_OMRETURNBILL = "im_mdc_omreturnbill";
	
	/**
	 * 补料单
	 */
	public static final String ENTITY_IM_MDC_OMFEEDBILL = "im_mdc_omfeedbill";
	
	/**
	 * 生产事务
	 */
	public static final String ENTITY_MPDM_TRANSACTPRODUCT = "mpdm_transactproduct";
	
	/**
	 * 委外采购申请单
	 */
	public static final String ENTITY_PM_OM_PURORDERBILL = "pm_om_purorderbill";
	
	/**
	 * 外协采购申请单
	 */
	public static final String ENTITY_PM_OM_WXPURORDERBILL = "pm_om_wxpurorderbill";
	
	/**
	 * 生产工单子件
	 */
	public static final String ENTITY_OM_COMPONENTLIST = "om_componentlist";
	public static final String ENTITY_OM_XXCOMPONENTLIST = "om_xxcomponentlist";
	public static final String ENTITY_IM_MDC_OMINBILL = "im_mdc_ominbill";//生产入库单
	public static final String ENTITY_IM_MDC_OMPROORDER = "im_mdc_omproorder";//生产入库申请
	public static final String ENTITY_IM_MDC_OMRETURNORDER = "im_mdc_omreturnorder";//退料申请
	public static final String ENTITY_IM_MDC_OMFEEDORDER = "im_mdc_omfeedorder";//补料申请
	/**
	 * Same string as PurBillConsts.KEY_MPDM_TRANSACTOUT and PurBillConsts.KEY_TRANSACTPRODUCT;
	 * each is its own literal, so changing one leaves the others as they are.
	 */
	public static final String ENTITY_MPDM_TRANSACTOUT = "mpdm_transactout";//生产退料事务
    public static final String ENTITY_IM_MDC_OMWRFRECORD = "im_mdc_omwrfrecord";//在制品修复
    
    /**
     * Same string as PurBillConsts.KEY_ENTITYID_TECHNICS, which is likewise a separate literal.
     */
    public static final String ENTITY_SFC_MANFTECH = "sfc_manftech";//生产工艺路线
}
