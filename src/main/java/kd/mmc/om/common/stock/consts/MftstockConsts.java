/*
 * Holds the string keys that the stock planning code uses to name its bill entity, header fields,
 * entry collections, entry columns, related base data and bill entity numbers, button keys and
 * change-bill fields. Every member is a public static final String set from a literal, so the
 * class carries no state and offers no behaviour beyond a private constructor. The Chinese group
 * comments split the keys into the plan template, order and pick-up bill fields, mapping keys
 * ending in "field" or "field_qty", stock entry columns, entity numbers, button keys and
 * change-bill keys. Some constants share one value: KEY_BIZTIME and KEY_XBIZTIME are both
 * "biztime", KEY_ENTRYCHANGETYPE and KEY_ENTRY_ENTRYCHANGETYPE are both "entrychangetype", and
 * KEY_ENTITYNUMBER_COMPONENTLIST and KEY_ENTITYNUMBER_MANUFACTURESTOCK are both
 * "om_componentlist". Code that compares keys by string value cannot tell such pairs apart.
 */
package kd.mmc.om.common.stock.consts;

/**
 * Each field is a constant variable under Java rules, being static, final, of type String and set
 * from a literal, so its value is inlined into every class that reads it. A changed value
 * therefore reaches other classes only once they are compiled again. Keys are plain case-sensitive
 * strings, so spelling such as "materiel" against "material" must be kept exactly as written.
 */
public class MftstockConsts {
	

	/* 模板及其数据字段 相关常量 */

	// 实体编码
	public static final String KEY_ENTITY_OM_MFTSTOCKPLAN = "om_mftstockplan";
	// 模板字段
	public static final String KEY_PMRT_PRODUCTMASTERID = "productmasterid";
	/**
	 * Header status key "billstatus"; it is separate from KEY_ENABLE ("enable") and
	 * KEY_TXT_ORDERSTATUS ("orderstatus"), which are other status-like keys with their own values,
	 * so one cannot stand in for another.
	 */
	public static final String KEY_PRMT_BILLSTATUS = "billstatus";
	/**
	 * Value "productid" differs from KEY_PMRT_PRODUCTMASTERID ("productmasterid") on the line
	 * above; the two constants name different fields and are not interchangeable when reading or
	 * writing a bill.
	 */
	public static final String KEY_PRMT_PRODUCTID = "productid";
	/**
	 * The first of three organisation keys in this group, "org", "purorg" and "mftdeptorgid";
	 * KEY_CREATEORG ("createorg") further down is a fourth, and each one addresses its own field.
	 */
	public static final String KEY_PRMT_ORG = "org";
	public static final String KEY_PRMT_PURORG = "purorg";
	public static final String KEY_PRMT_MFTDEPTORGID = "mftdeptorgid";
	/**
	 * Value "billtype" is the only bill type key in this class; the business type entity number
	 * KEY_ENTITYNUMBER_BIZTYPE ("bd_biztype") is a different key and not a field name.
	 */
	public static final String KEY_BILLTYPE = "billtype";
	/**
	 * Value "bomid"; it differs from KEY_TEXT_BOMVERSION ("bomversion"), KEY_TEXT_BOMREVERSION
	 * ("bomreversion") and the entry key KEY_ENTRY_CHILDBOMID ("childbomid"), so the header BOM
	 * key and the entry BOM keys are distinct.
	 */
	public static final String KEY_TEXT_BOM = "bomid";

	// 生产订单实体
	public static final String KEY_BILLNO = "billno";
	/**
	 * Value "ischanged"; it is not the same key as KEY_ISSTOCKCHANGE ("isstockchange") declared
	 * later, though both carry a change-related name.
	 */
	public static final String KEY_ISCHANGED = "ischanged";
	/**
	 * Spelled "materielmasterid" with "materiel", matching KEY_PRMT_MATERIELFIELD and
	 * KEY_PRMT_MATERIELFIELD_QTY, while the stock entry uses KEY_ENTRY_MATERIALID ("materialid");
	 * the exact spelling has to be kept for the string to match.
	 */
	public static final String KEY_ENTRY_MATERIELMASTERID = "materielmasterid";
	/**
	 * This and the next three constants give two quantity keys, "baseqty" and "billauxqty", and
	 * two unit keys, "baseunitid" and "billauxunit"; none of them equals the bare KEY_TEXT_QTY
	 * ("qty") or the entry quantity keys such as "demandqty".
	 */
	public static final String KEY_BASEQTY = "baseqty";
	public static final String KEY_BILLAUXQTY = "billauxqty";
	/**
	 * Value "baseunitid" is not KEY_ENTRY_PRODUCTBASEUNIT ("productbaseunit") or
	 * KEY_ENTRY_MATERIALUNITID ("materialunitid"); each unit key in this class names a separate
	 * field.
	 */
	public static final String KEY_BASEUNITID = "baseunitid";
	public static final String KEY_BILLAUXUNIT = "billauxunit";
	// 生产领料计划实体
	public static final String KEY_ENTRY_WASTAGERATEFORMULA = "wastagerateformula";
	
	// 生产领料单实体
	public static final String KEY_STOCKENTRY_LK = "stockentry_lk";
	/**
	 * Value "transactiontypeid"; it is grouped with the pick-up bill keys and has no counterpart
	 * elsewhere in the class, so any code reading a transaction type goes through this one key.
	 */
	public static final String KEY_PRMT_TRANSACTIONTYPEID = "transactiontypeid";
	/**
	 * "orderno" and "orderid" on the next line are two separate keys, and each also differs from
	 * KEY_PRMT_ORDERENTRYID ("orderentryid") and KEY_ENTRY_ENTRYORDERNO ("entryorderno"), so they
	 * cannot be swapped.
	 */
	public static final String KEY_TEXT_ORDER = "orderno";
	public static final String KEY_TEXT_ORDERID = "orderid";
	/**
	 * The bare key "qty"; the more specific quantity keys in this class, such as "baseqty",
	 * "standqty", "demandqty" or "useqty", are all different strings.
	 */
	public static final String KEY_TEXT_QTY = "qty";
	/**
	 * Value "createorg"; it is distinct from KEY_CREATOR ("creator") and from the other
	 * organisation keys "org", "purorg" and "supplyorgid".
	 */
	public static final String KEY_CREATEORG = "createorg"; 
	

	/* 实体相关常量 */

	// 单据状态
	public static final String KEY_ENABLE = "enable";
	// 分录
	public static final String KEY_ENTRY = "entry";
	/**
	 * Value "entryfixscrap" is a different key from both KEY_ENTRY ("entry") above and
	 * KEY_ENTRY_FIXSCRAP ("fixscrap") in the stock entry group, so the fixed-scrap column is named
	 * differently depending on which of these keys a caller uses.
	 */
	public static final String KEY_ENTRYFIXSCRAP = "entryfixscrap";
	// BOM版本
	public static final String KEY_TEXT_BOMVERSION = "bomversion";
	// 替代件BOM版本
	public static final String KEY_TEXT_BOMREVERSION = "bomreversion";
	// 生产订单分录ID
	public static final String KEY_PRMT_ORDERENTRYID = "orderentryid";
	//上游生产订单实体标识
	public static final String KEY_LONG_SOURCEBILLID = "sourcebillid";
	// 订单状态
	public static final String KEY_TXT_ORDERSTATUS = "orderstatus";
	
	//关联分录栏位字段常量
	//1、复制从BOM带出的：
	//是否跳阶
	public static final String KEY_ENTRY_ISJUMPLEVEL = "isjumplevel";
	//母件
	public static final String KEY_ENTRY_PARENTMATERIAL = "parentmaterial";
	// 序号标识
	public static final String KEY_TEXT_SEQFIELD = "seqfield";
	// 材料标识
	public static final String KEY_PRMT_MATERIELFIELD = "materielfield";
	// 材料单位标识
	public static final String KEY_TEXT_MATERIALUNITIDFIELD = "materialunitidfield";
	// BOM版本标识
	public static final String KEY_PRMT_BOMVERSIONFIELD = "bomversionfield";
	// 辅助属性标识
	public static final String KEY_TEXT_AUXPROPERTYFIELD = "auxpropertyfield";
	// 供料方式标识
	public static final String KEY_TYPE_SUPPLYMODEFIELD = "supplymodefield";
	// 供应商标识
	public static final String KEY_TEXT_SUPPLIERFIELD = "supplierfield";
	// 批号标识
	public static final String KEY_TEXT_BATCHNOFIELD = "batchnofield";
	// 供料组织标识
	public static final String KEY_PRMT_SUPPLYORGFIELD = "supplyorgfield";
	// 配料仓库标识
	public static final String KEY_PRMT_WAREHOUSEFIELD = "warehousefield";
	// 配料仓位标识
	public static final String KEY_PRMT_LOCATIONFIELD = "locationfield";
	// 领料组织标识
	public static final String KEY_PRMT_OUTORGUNITFIELD = "outorgunitfield";
	// 领料仓库标识
	public static final String KEY_PRMT_OUTWAREHOUSEFIELD = "outwarehousefield";
	// 发料模式标识
	public static final String KEY_TYPE_ISSUEMODEFIELD = "issuemodefield";
	// 散装标识
	public static final String KEY_TYPE_ISBULKMATERIALFIELD = "isbulkmaterialfield";
	// 调拨标识
	public static final String KEY_TYPE_ISSTOCKALLOTFIELD = "isstockallotfield";
	// 倒冲消料标识
	public static final String KEY_CHECKBOX_BACKFLUSHFIELD = "backflushfield";
	// 倒冲时点标识
	public static final String KEY_TYPE_BACKFLUSHTIMEFIELD = "backflushtimefield";
	// 重点材料标识
	public static final String KEY_CHECKBOX_ISKEYPARTFIELD = "iskeypartfield";
	// 超发控制
	public static final String KEY_TYPE_OVERISSUECONTRLFIELD = "overissuecontrlfield";
	// 是否限量（上限）标识
	public static final String KEY_TEXT_ISSINHIGHLIMITFIELD = "issinhighlimitfield";
	// 超发数量标识
	public static final String KEY_TEXT_EXTRARATIOQTYFIELD = "extraratioqtyfield";
	// 是否限量（下限）标识
	public static final String KEY_TEXT_ISSINLOWLIMITFIELD = "issinlowlimitfield";
	// 少发量标识
	public static final String KEY_TEXT_LACKRAITIOQTYFIELD = "lackraitioqtyfield";
	// 提前期标识
	public static final String KEY_TEXT_LEADTIMEFIELD = "leadtimefield";
	// 需求日期标识
	public static final String KEY_DATE_DEMANDDATEFIELD = "demanddatefield";
	//有关联关系栏位字段常量
	//子项材料工序标识
	public static final String KEY_PRMT_WORKPROCEDUREFIELD = "workprocedurefield";
	//子项工序号
	public static final String KEY_TEXT_OPRNOFIELD = "oprnofield";
	//工序顺号
	public static final String KEY_TEXT_PROCESSSEQFIELD = "processseqfield";
	//子项工作中心 标识
	public static final String KEY_PRMT_OPRWORKCENTERFIELD = "oprworkcenterfield";
	//子项委外供应商标识
	public static final String KEY_PRMT_SUPPLIERFIELD = "outsupplyfield";
	//子项调试仓位 标识
	public static final String KEY_TEXT_SETUPLOCATIONFIELD = "setuplocationfield";
	//子项备注标识
	public static final String KEY_TEXT_CHILDREMARKSFIELD = "childremarksfield";
	
	//关联数量分录栏位字段常量
	//序号标识
	public static final String KEY_TEXT_SEQFIELD_QTY = "seqfield_qty";
	//材料标识
	public static final String KEY_PRMT_MATERIELFIELD_QTY = "materielfield_qty";
	//材料单位标识
	public static final String KEY_TEXT_MATERIALUNITIDFIELD_QTY = "materialunitidfield_qty";
	//标准用量标识
	public static final String KEY_TEXT_STANDQTYFIELD_QTY = "standqtyfield_qty";
	//需求数量 标识
	public static final String KEY_TEXT_DEMANDQTYFIELD = "demandqtyfield";
	//实发数量标识
	public static final String KEY_TEXT_ACTISSUEQTYFIELD = "actissueqtyfield";
	//退料数量标识
	public static final String KEY_TEXT_REJECTEDQTYFIELD = "rejectedqtyfield";
	//退补料数量标识
	public static final String KEY_TEXT_FEEDINGQTYFIELD = "feedingqtyfield";
	//调拨数量标识
	public static final String KEY_TEXT_ALLOTQTYFIELD = "allotqtyfield";
	//报废数量标识
	public static final String KEY_TEXT_SCRAPQTYFIELD = "scrapqtyfield";
	//在制数量标识
	public static final String KEY_TEXT_WIPQTYFIELD = "wipqtyfield";
	//未发数量标识
	public static final String KEY_TEXT_CANSENDQTYFIELD = "cansendqtyfield";
	
	// 备料分录
	public static final String KEY_ENTRY_STOCKENTRY = "stockentry";
	// 序号
	public static final String KEY_ENTRY_SEQ = "seq";
	// 材料明细
	public static final String KEY_ENTRY_MATERIALID = "materialid";
	// 用量类型
	public static final String KEY_ENTRY_QTYTYPE = "qtytype";
	// 用量比例
	public static final String KEY_ENTRY_USERATIO = "useratio";
	// 用量分子
	public static final String KEY_ENTRY_QTYNUMERATOR = "qtynumerator";
	// 用量分母
	public static final String KEY_ENTRY_QTYDENOMINATOR = "qtydenominator";
	// 材料单位
	public static final String KEY_ENTRY_MATERIALUNITID = "materialunitid";
	// 固定损耗
	public static final String KEY_ENTRY_FIXSCRAP = "fixscrap";
	// 变动损耗
	public static final String KEY_ENTRY_SCRAPRATE = "scraprate";
	// 标准用量
	public static final String KEY_ENTRY_STANDQTY = "standqty";
	// 需求数量
	public static final String KEY_ENTRY_DEMANDQTY = "demandqty";
	// 实发数量
	public static final String KEY_ENTRY_ACTISSUEQTY = "actissueqty";
	// 未发数量
	public static final String KEY_ENTRY_UNISSUEQTY = "unissueqty";
	// BOMID
	public static final String KEY_ENTRY_CHILDBOMID = "childbomid";
	// BOMVERSIONID
	public static final String KEY_ENTRY_CHILDBOMVERSION = "childbomversion";
	// 辅助属性
	public static final String KEY_ENTRY_CHILDAUXPROPERTYID = "childauxpropertyid";
	// 供料方式
	public static final String KEY_ENTRY_SUPPLYMODE = "supplymode";
	// 供应商 
	public static final String KEY_ENTRY_SUPPLIERID = "supplierid";
	// 批号 
	public static final String KEY_ENTRY_BATCHNO = "batchno";
	// 供料组织 
	public static final String KEY_ENTRY_SUPPLYORGID = "supplyorgid";
	// 配料仓库 
	public static final String KEY_ENTRY_WAREHOUSEID = "warehouseid";
	// 配料仓位 
	public static final String KEY_ENTRY_LOCATION = "location";
	// 领料组织 
	public static final String KEY_ENTRY_OUTORGUNITID = "outorgunitid";
	// 领料仓库 
	public static final String KEY_ENTRY_OUTWAREHOUSEID = "outwarehouseid";
	// 发料模式 
	public static final String KEY_ENTRY_ISSUEMODE = "issuemode";
	// 散装 
	public static final String KEY_ENTRY_ISBULKMATERIAL = "isbulkmaterial";
	// 调拨 
	public static final String KEY_ENTRY_ISSTOCKALLOT = "isstockallot";
	// 倒冲消料 
	public static final String KEY_ENTRY_ISBACKFLUSH = "isbackflush";
	// 倒冲时点 
	public static final String KEY_ENTRY_BACKFLUSHTIME = "backflushtime";
	// 重点材料 
	public static final String KEY_ENTRY_ISKEYPART = "iskeypart";
	// 超发控制 
	public static final String KEY_ENTRY_OVERISSUECONTRL = "overissuecontrl";
	// 上限 
	public static final String KEY_ENTRY_ISSINHIGHLIMIT = "issinhighlimit";
	// 超发数量 
	public static final String KEY_ENTRY_EXTRARATIOQTY = "extraratioqty";
	// 下限 
	public static final String KEY_ENTRY_ISSINLOWLIMIT = "issinlowlimit";
	// 少发量 
	public static final String KEY_ENTRY_LACKRAITIOQTY = "lackraitioqty";
	// 提前期 
	public static final String KEY_ENTRY_LEADTIME = "leadtime";
	// 需求日期 
	public static final String KEY_ENTRY_DEMANDDATE = "demanddate";
	// 调试仓位 
	public static final String KEY_ENTRY_SETUPLOCATION = "setuplocation";
	// 子项备注
	public static final String KEY_ENTRY_CHILDREMARKS = "childremarks";
	//退料数量
	public static final String KEY_ENTRY_REJECTEDQTY = "rejectedqty";
	//退补料数量
	public static final String KEY_ENTRY_FEEDINGQTY = "feedingqty";
	//调拨数量
	public static final String KEY_ENTRY_ALLOTQTY = "allotqty";
	//报废数量
	public static final String KEY_ENTRY_SCRAPQTY = "scrapqty";
	//在制数量
	public static final String KEY_ENTRY_WIPQTY = "wipqty";
	//未发数量
	public static final String KEY_ENTRY_CANSENDQTY = "cansendqty";
	//工作计划ID
	public static final String KEY_ENTRY_WORKPLANID = "workplanid";
	//是否允许负库存
	public static final String KEY_ENTRY_ISCANNEGATIVE = "iscannegative";
	//是否允许BOM拓展
	public static final String KEY_ENTRY_ISBOMEXTEND = "isbomextend";
	
	// 基础资料 
	// 产品BOM 
	public static final String KEY_ENTITYNUMBER_BOM = "pdm_mftbom";
	// BOM版本 
	public static final String KEY_ENTITYNUMBER_BOMVERSION = "pdm_bomversion";
	// 组织 
	public static final String KEY_ENTITYNUMBER_ORG = "bos_org";
	// 客户 
	public static final String KEY_ENTITYNUMBER_CUSTOMER = "bd_customer";
	// 供应商
	public static final String KEY_ENTITYNUMBER_SUPPLIER = "bd_supplier";
	// 单据
	// 生产订单
	public static final String KEY_ENTITYNUMBER_MANUFACTUREBILL = "pom_mftorder";
	// 投产管理
	public static final String KEY_ENTITYNUMBER_ORDERTOSTOCK = "mpdm_ordertostock";
	// 采购订单 
	public static final String KEY_ENTITYNUMBER_PURORDERBILL = "pm_om_purorderbill";
	// 用料清单 
	public static final String KEY_ENTITYNUMBER_COMPONENTLIST = "om_componentlist";
	// 生产领料单
	public static final String KEY_ENTITYNUMBER_TRANSACTOUT = "mpdm_transactout";
	// 生产备料单
	public static final String KEY_ENTITYNUMBER_MANUFACTURESTOCK = "om_componentlist";
	// 委外备料单
	public static final String KEY_ENTITYNUMBER_OMMFTSTOCK = "om_mftstock";
	// 委外组件清单
	public static final String KEY_ENTITYNUMBER_XMANUFACTURESTOCK = "om_xxcomponentlist";
	// 产品入库单
	public static final String KEY_ENTITYNUMBER_TRANSACTPRODUCT = "mpdm_transactproduct";
	// 业务类型
	public static final String KEY_ENTITYNUMBER_BIZTYPE = "bd_biztype";
	// 产品入库
	public static final String KEY_STANDPRODUCT_BIZTYPEID = "738166303168232448";
	// 物料生产信息
	public static final String KEY_ENTITYNUMBER_MFTINFO = "bd_materialmftinfo";
	// 工序
	public static final String KEY_ENTITYNUMBER_WORKPROCEDURE = "pdm_workprocedure";
	// 生产工艺
	public static final String KEY_ENTITYNUMBER_TECHNIES = "pom_manftech";
	// 工艺路线
	public static final String KEY_ENTITYNUMBER_PROCESSROUTE ="pdm_route";

	// 产品结构
	public static final String KEY_ENTITYNUMBER_PROMATERDTB = "pdm_promaterdtb";
	// 字段卡片标识
	// 生产订单备料
	//生产订单保存后按钮标识
	//变更
	public static final String KEY_MANUORDER = "manuorder";
	//变更完成
	public static final String KEY_MANUORDERCHANGE = "manuorderchange";
	//备料
	public static final String KEY_MANUSTOCK = "manustock";
	//完成
	public static final String KEY_MANUSTOCKCHANGE = "manustockchange";
	// 组件标识
	public static final String KEY_MMC_POM_COMMON = "mmc-pom-common";

	/* 快速创建相关常量 */

	// 供料组织
	public static final String KEY_SUPPLYORGUNITID = "supplyorgunitid";
	// 发料模式
	public static final String KEY_ENTRYISSUEMODE = "entryissuemode";
	// 领料组织
	public static final String KEY_OUTSTORAGEUNIT = "outstorageunit";
	// 领料仓库
	public static final String KEY_OUTWAREHOUSE = "outwarehouse";
	// 倒冲消料
	public static final String KEY_ENTRYISBACKFLUSH = "entryisbackflush";
	
	//物料需求计划实体标识
	public static final String KEY_MPDM_MATERIALPLAN = "mpdm_materialplan";
	//主数据字段，对应下游单据关联字段标识
	public static final String KEY_MASTERID = "masterid";
	// 是否需要考虑下线损耗
	public static final String KEY_ISCONSIDERLOSS = "isconsiderloss";
	// 数量变更
	public static final String KEY_ISSTOCKCHANGE = "isstockchange";
	//工作中心加工方式
	public static final String KEY_ENUM_MACHININGTYPEFIELD = "machiningtypefield" ;
	
	//备料业务变更单相关常量
	//业务发生时间
	public static final String KEY_BIZTIME = "biztime";
	//变更原因
	public static final String KEY_REASON = "reason";
	//启用状态
	public static final String KEY_ACTIVESTATUS = "activestatus";
	//启用人
	public static final String KEY_ACTIVER = "activer";
	//启用日期
	public static final String KEY_ACTIVEDATE = "activedate";
	//备注
	public static final String KEY_REMARKS = "remarks";
	//变更类型
	public static final String KEY_ENTRY_ENTRYCHANGETYPE = "entrychangetype";	
	//备料单编号
	public static final String KEY_ENTRY_STOCKNO = "stockno";
	//生产备料计划ID
	public static final String KEY_ENTRY_STOCKID = "stockid";
	//生产备料计划单据分录ID
	public static final String KEY_ENTRY_STOCKENTRYID = "stockentryid";
	//生产备料计划单据分录序号
	public static final String KEY_ENTRY_STOCKENTRYSEQ = "stockentryseq";
	//产品基本数量
	public static final String KEY_ENTRY_PRODUCTBASEQTY = "productbaseqty";
	//产品基本单位
	public static final String KEY_ENTRY_PRODUCTBASEUNIT = "productbaseunit";
	//生产下达ID
	public static final String KEY_ENTRY_PRODUCTTRANSID = "producttransid";
	//采购订单编号
	public static final String KEY_ENTRY_ENTRYORDERNO = "entryorderno";
	//采购订单分录ID
	public static final String KEY_ENTRY_ENTRYORDERENTRYID = "entryorderentryid";
	//生产部门ORG
	public static final String KEY_ENTRY_PRODEPTORGID = "prodeptorgid";
	//产品编号
	public static final String KEY_ENTRY_PRODUCTNO = "productno";
	//源单ID
	public static final String KEY_SRCBILLID = "srcbillid";
	//源单编号
	public static final String KEY_SRCBILLNO = "srcbillno";
	//目标单ID
	public static final String KEY_XBILLID = "xbillid";
	//目标单编号
	public static final String KEY_XBILLNO = "xbillno";
	//目标单业务时间字段
	public static final String KEY_XBIZTIME = "biztime";
	//目标单变更原因字段
	public static final String KEY_XREASON = "xreason";
	//目标单创建者字段
	public static final String KEY_CREATOR = "creator";
	//目标单JSON字段
	public static final String KEY_XBILLJSON = "xbilljson";
	//源单JSON字段
	public static final String KEY_SRCBILLJSON = "srcbilljson";
	//目标单分录序号
	public static final String KEY_XBILLENTRYSEQ = "xbillentryseq";
	//目标单分录ID
	public static final String KEY_XBILLENTRYID = "xbillentryid";
	//源单分录序号
	public static final String KEY_SRCBILLENTRYSEQ = "srcbillentryseq";
	//源单分录ID
	public static final String KEY_SRCBILLENTRYID = "srcbillentryid";
	
	//关联生产订单BOM标准用量分录
	//变更类型
	public static final String KEY_ENTRYCHANGETYPE = "entrychangetype";
	//供应商
	public static final String KEY_SUPPLIER = "supplier";
	//工作中心
	public static final String KEY_OPRWORKCENTER = "oprworkcenter";
	//工序
	public static final String KEY_OPROPERATION = "oproperation";
	//工序编号
	public static final String KEY_OPRNO = "oprno";
	//加工类型
	public static final String KEY_MACHININGTYPE = "machiningtype";
	//上级工序号
	public static final String KEY_OPRPARENT = "oprparent";
	//生产订单分录序号
	public static final String KEY_MFTENTRYSEQ = "mftentryseq";
	//查看备料
	public static final String KEY_VIEWSTOCK = "viewstock";
	//用量
	public static final String KEY_ENTRY_USEQTY = "useqty";
	//委外带料发出量
	public static final String KEY_ENTRY_OUTQTY = "outqty";
	
	/**
	 * Private and empty, so no instance can be built outside this class; callers reach the keys
	 * only through static access, and no subclass can call this constructor either.
	 */
	private MftstockConsts() {

	}

}
