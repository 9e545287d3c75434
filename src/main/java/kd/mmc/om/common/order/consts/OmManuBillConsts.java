/*
 * Holds the string keys that manufacturing-order code uses for forms: entity identifiers, header
 * field keys, entry field keys, toolbar operation keys and one task-status code. Code that reads
 * or writes these forms can share one spelling this way. Each value is a compile-time constant
 * string, which Java copies into every class that reads it, so a changed value reaches a caller
 * only after that caller is recompiled. Two static methods return field lists. getEntryFields
 * passes through to ManuBillConsts, and getOtherFields returns a four-key array built from the
 * entry constants declared here. Some constants share one value, for example KEY_TRANSACTIONTYPE
 * and KEY_TRANS_TRANSACTIONTYPE, so either name reaches the same field.
 */
package kd.mmc.om.common.order.consts;

import kd.mmc.om.common.stock.consts.ManuBillConsts;

/**
 * 是各个单据字段通用的类
 */
public class OmManuBillConsts {
    /**
     * The constructor is private and empty, so no instance can be created from outside and no
     * subclass can be declared. Every member is static and is reached through the class name.
     */
    private OmManuBillConsts(){

    }

    /**
     * The ENTITYID_ strings below are form keys that are passed on exactly as written. They carry
     * different prefixes (im_mdc_, pom_, sfc_, om_), and none is derived from another, so each
     * value must be kept exactly as the target form spells it.
     */
    public static final String ENTITYID_EMFTMANUINBILL = "im_mdc_omcmplinbill";
    /**
     * The value is an entry key, not a form key. It names the line collection "billentry" and has
     * meaning only together with the form in ENTITYID_EMFTMANUINBILL just above.
     */
    public static final String ENTITYID_EMFTMANUINBILLENTRY = "billentry";
    /**
     * The three im_mdc_ keys from here on share their prefix with ENTITYID_EMFTMANUINBILL. Each is
     * an independent literal, so renaming one leaves the others unchanged.
     */
    public static final String ENTITYID_MFTRETURNBILL = "im_mdc_mftreturnbill";
    public static final String ENTITYID_MFTPROORDER = "im_mdc_mftproorder";
    public static final String ENTITYID_MFTFEEDORDER = "im_mdc_mftfeedorder";
    public static final String ENTITYID_MFTRETURNORDER = "im_mdc_mftreturnorder";
    /**
     * This key and ENTITYID_PROTRANSFERBILL use the pom_ prefix, unlike the im_mdc_ keys above.
     * Code that builds a key from a prefix would not produce these values.
     */
    public static final String ENTITYID_MFTORDERREPORT = "pom_mftorderreport";
    /**
     * This is the sfc_ form whose entry key is ENTITYID_PROCESSREPORTBILLENTRY ("sumentry"). A
     * lookup of that entry needs this form key as well.
     */
    public static final String ENTITYID_PROCESSREPORTBILL = "sfc_processreportbill";
    /**
     * This key is a separate literal from ENTITYID_PROCESSREPORTBILL, even though both start with
     * sfc_.
     */
    public static final String ENTITYID_RESOURCE_ADJUST_BILL = "sfc_reportresource_adjust";
    /**
     * The value starts with om_, not pom_, and callers receive the value, not the name. It sits
     * next to ENTITYID_POM_XORDER, which holds "om_xmftorder".
     */
    public static final String ENTITYID_POM_XSTOCK = "om_xmftstock";
    /**
     * Holds the same value as ENTITYID_XMFTORDER. Changing only one of the two makes them refer
     * to different entities.
     */
    public static final String ENTITYID_POM_XORDER = "om_xmftorder";
    /**
     * Like ENTITYID_EMFTMANUINBILLENTRY, this is an entry key rather than a form. It is read
     * against the form in ENTITYID_PROCESSREPORTBILL.
     */
    public static final String ENTITYID_PROCESSREPORTBILLENTRY = "sumentry";
    /**
     * This is a form key with the pom_ prefix. It is grouped with the other ENTITYID_ values, but
     * it is not tied to any entry key declared here.
     */
    public static final String ENTITYID_PROTRANSFERBILL = "pom_protransferbill";
    /** 实体：om_mftorder 制造订单*/
    public static final String KEY_ENTITYID = "om_mftorder";
    /** 字段：om_mftorder.qty 数量(基本单位) */
    public static final String KEY_QTY = "qty";
    /** 字段：om_mftorder.BILLNO 单据编号*/
    public static final String KEY_BILLNO = "billno";
    /** 字段：om_mftorder.BILLSTATUS 单据状态*/
    public static final String KEY_BILLSTATUS = "billstatus";
    /** 字段：om_mftorder.SEQ 修订顺序*/
    public static final String KEY_SEQ = "seq";
    //流水线
    public static final String ENTITYID_XMFTORDER = "om_xmftorder";
    /**
     * Unlike the ENTITYID_ constants around it, this is a field key. The plain name "org" is
     * looked up on whatever form the caller is handling.
     */
    public static final String KEY_ORG = "org";
    //物料清单
    public static final String ENTITYID_BOM = "pdm_mftbom";
    //工艺路线
    public static final String ENTITYID_ROUTE = "pdm_route";
    //工程版本
    public static final String ENTITYID_MANUVERSION = "pdm_manuversion";
    //ECN版本
    public static final String ENTITYID_ECNVERSION = "pdm_ecnversion";
    /** 字段：om_mftorder.bomid bom版本 */
    public static final String KEY_BOM = "bomid";
    //om_mftorder.material.masterid 物料主版本
    public static final String KEY_BOM_MATERIAL = "material.masterid";
    //按钮 获取默认bom版本
    public static final String KEY_BOM_ACTIONID = "selectBOM";
    /** 字段：om_mftorder.treeentryentity 生产订单明细 */
    public static final String ENTITYID_ENTRY = "treeentryentity";
    /** 字段：om_mftorder.version 版本号 */
    public static final String KEY_BOM_VERSION = "version";
    //制造订单编号
    public static final String KEY_NUMBER = "number";
    //关闭时间 工具栏取实时时间
    public static final String KEY_MODTIME_CLOSE_ACTIONID = "modCloseTime";
    //获取下达时间 工具栏取实时时间
    public static final String KEY_MODTIME_TRANSMIT_ACTIONID = "modTransmitTime";
    //om_mftorder.material 物料编码 eg:15.95.01.13
    public static final String KEY_MATERIAL = "material";
    //om_mftorder.batchno 批号
    public static final String KEY_BATCHNO = "batchno";
    //om_mftorder.auxproperty 辅助属性
    public static final String KEY_AUXPROPERTY = "auxproperty";
    //om_mftorder.inwarconsigner 委托方
    public static final String KEY_INWARCONSIGNER = "inwarconsigner";
    //om_mftorder.inwardept 入库部门
    public static final String KEY_INWARDEPT = "inwardept";
    //om_mftorder.warehouse 入库仓库
    public static final String KEY_WAREHOUSE = "warehouse";
    //om_mftorder.location 入库仓位
    public static final String KEY_LOCATION = "location";
    //om_mftorder.iscontrolqty 超发控制
    public static final String KEY_ISCONTROLQTY = "iscontrolqty";
    //om_mftorder.rcvinhighlimit 超入上限
    public static final String KEY_RCVINHIGHLIMIT = "rcvinhighlimit";
    //om_mftorder.rcvinlowlimit 超入下限
    public static final String KEY_RCVINLOWLIMIT = "rcvinlowlimit";
    //om_mftorder.inwarmax 最大入库数量
    public static final String KEY_INWARMAX = "inwarmax";
    //om_mftorder.inwarmin 最少入库数量
    public static final String KEY_INWARMIN = "inwarmin";
    //om_mftorder.outputoperation 最后产出工序
    public static final String KEY_OUTPUTOPERATION = "outputoperation";
    //合格品数量
    public static final String KEY_QUALIFIEDQTY = "qualifiedqty";
    //不合格品数量
    public static final String KEY_UNQUALIFIEDQTY = "unqualifiedqty";
    //报废数量
    public static final String KEY_SCRAPQTY = "scrapqty";
    //返修数量
    public static final String KEY_REPAIRQTY = "repairqty";
    //返工数量
    public static final String KEY_REWORKQTY = "reworkqty";
    //配对要素量
    public static final String KEY_PICKINGPAIRS = "pickingpairs";
    //合格品入库量
    public static final String KEY_QUAINWAQTY = "quainwaqty";
    //不合格品入库量
    public static final String KEY_UNQUAINWAQTY = "unquainwaqty";
    //报废品入库量
    public static final String KEY_SCRINWAQTY = "scrinwaqty";
    //返修品入库量
    public static final String KEY_REPINWAQTY = "repinwaqty";
    //系统确认计划时间
    public static final String KEY_PLANSURETIME = "plansuretime";
    //系统下达计划时间
    public static final String KEY_TRANSMITTIME = "transmittime";
    //计划开始生产时间
    public static final String KEY_STARTWORKTIME = "startworktime";
    //计划完工/交货时间
    public static final String KEY_ENDWORKTIME = "endworktime";
    //关闭时间
    public static final String KEY_CLOSETIME = "closetime";
    //计划结案时间
    public static final String KEY_ENDCASETIME = "endcasetime";

    /**
     * 来源类型
     */
    public static final String KEY_SOURCEBILLTYPE = "sourcebilltype";
    /**
     * 来源单号
     */
    public static final String KEY_SOURCEBILLNUMBER = "sourcebillnumber";
    /**
     * 来源单行Id
     */
    public static final String KEY_SOURCEENTRYSEQ ="sourceentryseq";

    //制造订单其它字段
    public static final String OTHER_ENTRYBATCHNO = "entrybatchno";
    /**
     * The entry-level keys follow one rule: the header key with "entry" in front. For example,
     * KEY_AUXPROPERTY "auxproperty" becomes "entryauxproperty". Each is its own literal, so
     * renaming a header key does not rename its entry counterpart. This one is also the second
     * element of OTHERFIELDS.
     */
    public static final String OTHER_ENTRYAUXPROPERTY = "entryauxproperty";
    /**
     * This is the entry counterpart of KEY_YIELDRATE ("yieldrate"), declared further down. It is
     * the third element of OTHERFIELDS, so changing this value also changes what getOtherFields
     * returns.
     */
    public static final String OTHER_ENTRYYIELDRATE = "entryyieldrate";
    /**
     * This is the entry counterpart of KEY_ESTSCRAPQTY and the fourth and last element of
     * OTHERFIELDS.
     */
    public static final String OTHER_ENTRYESTSCRAPQTY = "entryestscrapqty";
    /**
     * The next four keys mirror the header receiving fields: consigner, department, warehouse and
     * location. Each is the header key with "entry" added.
     */
    public static final String OTHER_ENTRYINWARCONSIGNER = "entryinwarconsigner";
    public static final String OTHER_ENTRYINWARDEPT = "entryinwardept";
    public static final String OTHER_ENTRYWAREHOUSE = "entrywarehouse";
    public static final String OTHER_ENTRYLOCATION = "entrylocation";
    /**
     * This is the entry counterpart of KEY_UNIT ("unit"), which is declared later in the class.
     */
    public static final String OTHER_ENTRYUNIT = "entryunit";
    /**
     * This is the entry counterpart of KEY_ISCONTROLQTY. It starts the entry-level
     * receiving-control group that runs through the entry output operation key.
     */
    public static final String OTHER_ENTRYISCONTROLQTY = "entryiscontrolqty";
    /**
     * The high limit and low limit keys go in pairs. A caller that reads one usually reads its
     * partner, and the two are kept next to each other here.
     */
    public static final String OTHER_ENTRYRCVINHIGHLIMIT = "entryrcvinhighlimit";
    public static final String OTHER_ENTRYRCVINLOWLIMIT = "entryrcvinlowlimit";
    /**
     * This holds the maximum inbound quantity at entry level. It mirrors KEY_INWARMAX, while its
     * minimum partner mirrors KEY_INWARMIN.
     */
    public static final String OTHER_ENTRYINWARMAX = "entryinwarmax";
    public static final String OTHER_ENTRYINWARMIN = "entryinwarmin";
    /**
     * This is the entry counterpart of KEY_OUTPUTOPERATION ("outputoperation"). It ends the
     * receiving-control group.
     */
    public static final String OTHER_ENTRYOUTPUTOPERATION = "entryoutputoperation";
    /** 下达数量基本单位*/
    public static final String OTHER_ENTRYRPTQTY = "entryrptqty";
    /** 申报数量*/
    public static final String OTHER_ENTRYREPORTQTY = "entryreportqty";
    /**工时消耗量*/
    public static final String OTHER_ENTRYWORKWASTEQTY ="entryworkwasteqty";
    /**物料消耗量*/
    public static final String OTHER_ENTRYMTLCOSTQTY = "entrymtlcostqty";
    /**
     * The quantity keys from here through entryrepinwaqty mirror the header quantity keys in the
     * same order. The only extra is entrystockqty, whose header counterpart KEY_STOCKQTY is
     * declared further down.
     */
    public static final String OTHER_ENTRYQUALIFIEDQTY = "entryqualifiedqty";
    public static final String OTHER_ENTRYUNQUALIFIEDQTY = "entryunqualifiedqty";
    public static final String OTHER_ENTRYSCRAPQTY = "entryscrapqty";
    public static final String OTHER_ENTRYREPAIRQTY = "entryrepairqty";
    public static final String OTHER_ENTRYREWORKQTY = "entryreworkqty";
    /**
     * This is the entry counterpart of KEY_PICKINGPAIRS. It is a quantity field even though its
     * value contains no "qty".
     */
    public static final String OTHER_ENTRYPICKINGPAIRS = "entrypickingpairs";
    /**
     * This has no header twin in the quantity block above. Its header counterpart is KEY_STOCKQTY
     * ("stockqty"), declared among the later keys.
     */
    public static final String OTHER_ENTRYSTOCKQTY = "entrystockqty";
    /**
     * The four entry inbound-quantity keys mirror the header keys for qualified, unqualified,
     * scrapped and repaired inbound quantities. Their order matches the header block.
     */
    public static final String OTHER_ENTRYQUAINWAQTY = "entryquainwaqty";
    public static final String OTHER_ENTRYUNQUAINWAQTY = "entryunquainwaqty";
    public static final String OTHER_ENTRYSCRINWAQTY = "entryscrinwaqty";
    public static final String OTHER_ENTRYREPINWAQTY = "entryrepinwaqty";
    /**
     * The time keys from here through entryendcasetime mirror the header time keys in the same
     * order. Each value is the header value with "entry" in front.
     */
    public static final String OTHER_ENTRYPLANSURETIME = "entryplansuretime";
    public static final String OTHER_ENTRYTRANSMITTIME = "entrytransmittime";
    /**
     * This is the entry counterpart of KEY_STARTWORKTIME. It is a separate field from
     * KEY_PLANBEGINTIME, which is declared further down.
     */
    public static final String OTHER_ENTRYSTARTWORKTIME = "entrystartworktime";
    /**
     * This is the entry counterpart of KEY_ENDWORKTIME. It is a separate field from
     * KEY_PLANENDTIME, which is declared further down.
     */
    public static final String OTHER_ENTRYENDWORKTIME = "entryendworktime";
    /**
     * This is the entry counterpart of KEY_CLOSETIME ("closetime").
     */
    public static final String OTHER_ENTRYCLOSETIME = "entryclosetime";
    /**
     * This is the entry counterpart of KEY_ENDCASETIME. The key that follows, entrycompletime,
     * pairs with KEY_COMPLETIME.
     */
    public static final String OTHER_ENTRYENDCASETIME = "entryendcasetime";
    /**执行时间*/
    public static final String OTHER_ENTRYCOMPLETTIME = "entrycompletime";

    /**
     * 来源类型
     */
    public static final String OTHER_ENTRYSOURCEBILLTYPE = "entrysourcebilltype";
    /**
     * 来源单号
     */
    public static final String OTHER_ENTRYSOURCEBILLNUMBER = "entrysourcebillnumber";

    /**
     * 来源单行Id
     */
    public static final String OTHER_ENTRYSOURCEENTRYSEQ = "entrysourceentryseq";

    /** 基础分录删除行*/
    public static final String KEY_DELETELINE = "deleteentry";

    /** 实体：bd_warehouse 仓库*/
    public static final String KEY_WAREHOUSEENTITYID = "bd_warehouse";
    /** 字段：bd_warehouse.isopenlocation是否启用仓位管理*/
    public static final String KEY_ISOPENLOCATION = "isopenlocation";
    /** 字段：bd_materialinventoryinfo.enablelot 是否启用批号管理*/
    public static final String KEY_ENABLELOT = "enablelot";

    //实体：bd_material 物料
    public static final String KEY_MATERIALENTITYID = "bd_material";
    /** 实体：bd_materialinventoryinfo 物料库存信息*/
    public static final String KEY_MATERIALINVINFO = "bd_materialinventoryinfo";
    /** 字段：bd_material.producttype 物料产品类型*/
    public static final String KEY_PRODUCTTYPE = "producttype";
    /** 字段：bd_material.isuseauxpty 是否启用辅助属性*/
    public static final String KEY_ISUSEAUXPTY = "isuseauxpty";
    //流水线上的物料
    public static final String OTHER_ENTRYMATERIAL = "entrymaterial";
    /**工艺路线*/
    public static final String KEY_PROCESSROUTE = "processroute";


    /** 字段：basedatafield.unit 单位*/
    public static final String KEY_UNIT = "unit";
    /** 实体：basedatafield.transactiontype 操作类型*/
    public static final String KEY_TRANSACTIONTYPE = "transactiontype";
    /** 字段：houtransreason.biztype 业务类型*/
    public static final String KEY_BIZTYPE = "biztype";
    /** 实体：mpdm_transactproduct 操作类型产品*/
    public static final String KEY_TRANSACTPRODUCT = "mpdm_transactproduct";
    /** 单据表头字段：om_mftorder.transactiontype 操作类型*/
    public static final String KEY_TRANS_TRANSACTIONTYPE = "transactiontype";
    /** 单据表头字段：om_mftorder.stockmaterials 缺料*/
    public static final String KEY_TRANS_STOCKMATERIALS = "stockmaterials";
    /** 单据表头字段：om_mftorder.shutdowncontrol 停工*/
    public static final String KEY_TRANS_SUSPEND = "shutdowncontrol";
    /** 工具栏标识：transmit 下达*/
    public static final String KEY_TRANSMIT = "transmit";
    /** 工具栏标识：untransmit 取消下达*/
    public static final String KEY_UNTRANSMIT = "untransmit";
    /** 工具栏标识：beginwork 开工*/
    public static final String KEY_BEGINWORK = "beginwork";
    /** 工具栏标识：unbeginwork 取消开工*/
    public static final String KEY_UNBEGINWORK = "unbeginwork";
    /** 工具栏标识：endwork 完工*/
    public static final String KEY_ENDWORK = "endwork";
    /** 工具栏标识：unendwork 取消完工*/
    public static final String KEY_UNENDWORK = "unendwork";
    /** 工具栏标识：hangup 挂起*/
    public static final String KEY_HANGUP = "hangup";
    /** 工具栏标识：unhangup 取消挂起*/
    public static final String KEY_UNHANGUP = "unhangup";
    /** 工具栏标识：shut 停工*/
    public static final String KEY_SHUT = "shut";
    /** 工具栏标识：unshut 取消停工*/
    public static final String KEY_UNSHUT = "unshut";
    /** 工具栏标识：audit 审核*/
    public static final String KEY_AUDIT = "audit";
    /** 工具栏标识：unaudit 反审核*/
    public static final String KEY_UNAUDIT = "unaudit";

    /** 字段：om_mftorder.planstatus 计划状态*/
    public static final String KEY_PLANSTATUS = "planstatus";
    /** 字段：om_mftorder.taskstatus 任务状态*/
    public static final String KEY_TASKSTATUS = "taskstatus";
    /** 任务状态：完工状态*/
    public static final String KEY_TASKSTATUS_FINISHED = "C";
    /** 字段：om_mftorder.kittingstatus  齐套状态*/
    public static final String KEY_KITTINGSTATUS = "kittingstatus";
    /** 字段：om_mftorder.pickstatus  缺料状态*/
    public static final String KEY_PICKSTATUS = "pickstatus";
    /** 字段：om_mftorder.bizstatus 业务状态*/
    public static final String KEY_BIZSTATUS = "bizstatus";
    /** 字段：om_mftorder.entry.entryseq 原顺序*/
    public static final String OTHER_ENTRYSEQ ="entryseq";
    /** 字段 生产备料 实体*/
    public static final String KEY_ENTITYID_STOCK = "om_mftstock";
    /**字段 流转卡 实体*/
    public static final String KEY_ENTITYID_TECHNICS = "om_mfttechnics";
    /**制造订单分录ID*/
    public static final String TECHNICS_ORDERENTRYID = "mftentryseq";
    /**是否首工序*/
    public static final String KEY_ISPROCEDURE = "isprocedure";
    /**生产备料父子关系*/
    public static final String STOCK_ORDERENTRYID = "orderentryid";
    /**生产部门*/
    public static final String KEY_PRODUCEDEPT = "producedept";
    /**保存*/
    public static final String KEY_SAVE = "save";
    /**计划开工*/
    public static final String KEY_PLANBEGINTIME = "planbegintime";
    /**计划完工*/
    public static final String KEY_PLANENDTIME = "planendtime";
    /**提交*/
    public static final String KEY_SUBMIT = "submit";
    /**生产备料*/
    public static final String KEY_VIEWSTOCK = "viewstock";
    /**流转卡*/
    public static final String KEY_VIEWTECHNICS = "viewtechnics";
    /**工单工序*/
    public static final String KEY_VIEWMFTPROODER = "viewmftprooder";
    /**展开BOM*/
    public static final String KEY_EXPENDBOMTIME = "expendbomtime";
    /**生效日期从版本中取*/
    public static final String KEY_BOM_EFFECTDATE = "version.effectdate";
    /**失效日期从版本中取*/
    public static final String KEY_BOM_INVALIDDATE = "version.invaliddate";
    /**BOM版本实体*/
    public static final String KEY_BOMVERSION = "bd_bomversion";
    /**BOM版本生效日期*/
    public static final String KEY_BOMVERSION_EFFECTDATE = "effectdate";
    /**BOM版本失效日期*/
    public static final String KEY_BOMVERSION_INVALIDDATE = "invaliddate";
    /** 字段：om_mftorder.treeentryentity.waitcheckqty 待检数量（基本单位）*/
    public static final String OTHER_ENTRYWAITCHECKQTY = "entrywaitcheckqty";
    /** 字段：om_mftorder.waitcheckqty 待检数量（基本单位）*/
    public static final String KEY_WAITCHECKQTY = "waitcheckqty";
    /**ECN版本 */
    public static final String KEY_ECNVERSION = "ecnversion";
    /**是否引用库存接口标准 */
    public static final String KEY_ISAPISTOCK = "isapistock";
    /**是否引用产能接口标准 */
    public static final String KEY_ISAPIPROCESS = "isapiprocess";
    /**替换工艺路线 */
    public static final String KEY_ROUTEREPLACE = "routereplace";
    /**计算物料用量 */
    public static final String KEY_CALMATERIAL = "calmaterial";
    /**工程版本 */
    public static final String KEY_MANUVERSION = "manuversion";
    /**成品率 */
    public static final String KEY_YIELDRATE = "yieldrate";
    /**预计报废数量 */
    public static final String KEY_ESTSCRAPQTY = "estscrapqty";
    /**下达数量 */
    public static final String KEY_RPTQTY = "rptqty";
    /**申报数量 */
    public static final String KEY_REPORTQTY = "reportqty";
    /**工时消耗量 */
    public static final String KEY_WORKWASTEQTY = "workwasteqty";
    /**物料耗用量 */
    public static final String KEY_MTLCOSTQTY = "mtlcostqty";
    /**备料数量（基本单位） */
    public static final String KEY_STOCKQTY = "stockqty";
    /**执行时间（关联执行时间非标准） */
    public static final String KEY_COMPLETIME = "completime";
    /**物料生产信息 */
    public static final String KEY_BD_MATERIALMFTINFO = "bd_materialmftinfo";
    /**操作类型产品 */
    public static final String KEY_MPDM_TRANSACTPRODUCT = "mpdm_transactproduct";
    /**故障*/
    public static final String KEY_ISFAULT = "isfault";
    /**主产品*/
    public static final String KEY_ISMAINPRODUCT ="ismainproduct";
    /**联产品*/
    public static final String KEY_ISJOINTPRODUCT ="isjointproduct";
    /**基本单位*/
    public static final String KEY_BASEUNIT = "baseunit";
    /**基本单位明细*/
    public static final String OTHER_BASEUNIT = "entrybaseunit";
    /**基本数量*/
    public static final String KEY_BASEQTY = "baseqty";
    /**基本数量明细*/
    public static final String OTHER_BASEQTY = "entrybaseqty";
    /**辅助单位*/
    public static final String KEY_AUXPTYUNIT = "auxptyunit";
    /**辅助单位明细*/
    public static final String OTHER_AUXPTYUNIT = "entryauxptyunit";
    /**辅助数量*/
    public static final String KEY_AUXPTYQTY = "auxptyqty";
    /**辅助数量明细*/
    public static final String OTHER_AUXPTYQTY = "entryauxptyqty";
    /**物料计划 */
    public static final String ENTITYID_MATERIALPLAN = "mpdm_materialplan";
    /**变更类型 */
    public static final String KEY_CHANGETYPE = "changetype";
    /**源单号 */
    public static final String KEY_SRCBILLNO = "srcbillno";
    /**源单id */
    public static final String KEY_SRCBILLID = "srcbillid";
    /**源单分录Id */
    public static final String KEY_SRCBILLENTRYID = "srcbillentryid";
    /**源单行号 */
    public static final String KEY_SRCBILLENTRYSEQ = "srcbillentryseq";
    /**流水线变更日志*/
    public static final String ENTITYID_CHANGELOG = "om_xmftorderlog";
    /**创建人 */
    public static final String KEY_CREATOR = "creator";
    /** 控件标识-条码物料 */
    public static final String BAR_INSETENTRY = "advconbaritemap2";
    /** 是否副产品 */
    public static final String KEY_BOM_ISCOPRODUCT = "iscoproduct";
    /** 副产品分录 */
    public static final String KEY_BOM_COPENTRY = "copentry";
    /** 明细领料 */
    public static final String KEY_ENTRY_LK = "treeentryentity_lk";
    /** 生产类型*/
    public static final String KEY_BOMTYPE = "bomtype";
    /**计划准备时间*/
    public static final String KEY_PLANPREPARETIME = "planpreparetime";
    /**物料*/
    public static final String KEY_MATERIELMASTERID = "materielmasterid";
    /**工艺路线分录*/
    public static final String KEY_ENTRY_STOCKENTRY= "stockentry";
    /**工序号*/
    public static final String KEY_ENTRY_OPRNO = "oprno";
    /**工序序号*/
    public static final String KEY_ENTRY_PROCESSSEQ = "processseq";
    /**工作中心*/
    public static final String KEY_ENTRY_OPRWORKCENTER= "oprworkcenter";
    /**加工类型*/
    public static final String KEY_ENTRY_MACHININGTYPE = "machiningtype";
    /**外协供应商*/
    public static final String KEY_ENTRY_OUTSUPPLIER = "outsupplier";
    /**工序*/
    public static final String KEY_ENTRY_WORKPROCEDUREID = "workprocedureid";
    /**供应商*/
    public static final String KEY_SUPPLIER = "supplier";
    /**工作中心*/
    public static final String KEY_OPRWORKCENTER = "oprworkcenter";
    /**工序*/
    public static final String KEY_OPROPERATION = "oproperation";
    /**工序号*/
    public static final String KEY_OPRNO = "oprno";
    /**加工类型*/
    public static final String KEY_MACHININGTYPE = "machiningtype";
    /**逐级工序委外*/
    public static final String KEY_OPRPARENT = "oprparent";
    /**是否质检*/
    public static final String KEY_ISINSPECTION = "isinspection";
    /**合格品入库量*/
    public static final String KEY_ACCEPTQTY = "acceptqty";
    /**
     * This is the entry counterpart of KEY_ACCEPTQTY ("acceptqty"). KEY_QUAINWAQTY and
     * OTHER_ENTRYQUAINWAQTY carry the same description but hold different values, so the two pairs
     * reach different fields.
     */
    public static final String OTHER_ACCEPTQTY = "entryacceptqty";
    /**申报数量受控*/
    public static final String KEY_ISCONREPORTQTY = "isconreportqty";
    /**申报最大数量*/
    public static final String KEY_REPMAXQTY = "repmaxqty";
    /**申报最大超额率*/
    public static final String KEY_REPMAXRATE = "repmaxrate";
    /**申报最小数量*/
    public static final String KEY_REPMINQTY = "repminqty";
    /**申报最小超额率*/
    public static final String KEY_REPMINRATE = "repminrate";

    /**工序--工作中心*/
    public static final String  KEY_WORKCENTER= "workcenter";
    /**工序--序号*/
    public static final String  KEY_MANUSEQ= "manuseq";

    /**发料单--招标物料BOM单据状态*/
    public static final String  KEY_MANFTECHSTATUS= "manftechstatus";

    /**发料单--服务供应商--已采购数量*/
    public static final String  KEY_PURPUSHQTY= "purpushqty";
    /**发料单--服务供应商--单据编号*/
    public static final String  KEY_APPLYBILLNO= "applybillno";
    /**发料单--服务供应商--行号*/
    public static final String  KEY_APPLYENTRYSEQ= "applyentryseq";
    /**发料单--服务供应商--采购申请单编号*/
    public static final String  KEY_ORDERBILLNO= "orderbillno";
    /**发料单--服务供应商--采购申请单行号*/
    public static final String  KEY_ORDERENTRYSEQ= "orderentryseq";

    /**发料单--备料---已采购数量*/
    public static final String KEY_PURAUDITQTY = "purauditqty";

    /** 扫码字段 开始*/
    public static final String KEY_TRACKNUMBER="tracknumber";
    /**
     * This key is the second of the two scan keys between the start and end markers. The first is
     * KEY_TRACKNUMBER.
     */
    public static final String KEY_CONFIGUREDCODE="configuredcode";
    /** 扫码字段 结束*/

    //收货仓---物料
    /**收货仓---物料**/
    public static final String KEY_MATERIELINV="materielinv";

    //收货仓---批号
    /**收货仓---批号**/
    public static final String KEY_LOT="lot";

    /**
     * The entry fields of the "om_xmftorder" change bill, the fixed list of
     * ManuBillConsts.getEntryFields(); typeName ("b") names that same form.
     */
    public static String[] getEntryFields(String typeName) {
        // The result comes only from ManuBillConsts.getEntryFields(), so the list and its order
        // are defined there. Whether the array is shared or copied also depends on that method.
        return ManuBillConsts.getEntryFields();
    }
    /**
     * Fixed list of four field keys, in this order: entry batch number, entry auxiliary property,
     * entry yield rate, then entry estimated scrap quantity. It is built once when
     * the class loads, and only getOtherFields exposes it.
     */
    private static final String[] OTHERFIELDS = new String[] {OmManuBillConsts.OTHER_ENTRYBATCHNO,
            OmManuBillConsts.OTHER_ENTRYAUXPROPERTY, OmManuBillConsts.OTHER_ENTRYYIELDRATE,
            OmManuBillConsts.OTHER_ENTRYESTSCRAPQTY };

    /**
     * The four keys come from constants in this class, so changing OTHER_ENTRYBATCHNO,
     * OTHER_ENTRYAUXPROPERTY, OTHER_ENTRYYIELDRATE or OTHER_ENTRYESTSCRAPQTY changes this list
     * too.
     */
    public static String[] getOtherFields() {
        // The method returns the stored array itself, not a copy, so every caller gets the same
        // instance. A caller that writes into it changes what every later call returns, so callers
        // must treat the result as read-only.
        return OTHERFIELDS;
    }
}
