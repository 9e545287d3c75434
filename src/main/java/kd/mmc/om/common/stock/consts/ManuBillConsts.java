/*
 * Collects the string keys for the entity "pom_mftorder" and its related entities: entity
 * identifiers, property keys, toolbar and operation keys, and keys of linked records such as BOM,
 * route, warehouse and material. Many keys come in pairs whose values differ only by an "entry"
 * prefix, for example KEY_SCRAPQTY "scrapqty" and OTHER_ENTRYSCRAPQTY "entryscrapqty". Besides the
 * constants, two private arrays group a subset of the KEY_ keys and a subset of the OTHER_ keys,
 * and getEntryFields and getOtherFields hand those arrays out. The private constructor keeps the
 * class a pure holder that is never instantiated.
 */
package kd.mmc.om.common.stock.consts;

/**
 * Some constants here share one value, such as KEY_TRANSACTIONTYPE and KEY_TRANS_TRANSACTIONTYPE
 * ("transactiontype") or KEY_TRANSACTPRODUCT and KEY_MPDM_TRANSACTPRODUCT
 * ("mpdm_transactproduct"), so comparing strings cannot tell which constant a caller used. Because
 * every field is a literal-initialised static final String, callers get the value copied in at
 * compile time and must be recompiled when a value changes.
 */
public class ManuBillConsts {
    // 生产工单实体
    public static final String KEY_ENTITYID = "pom_mftorder";
    // 数量
    public static final String KEY_QTY = "qty";
    // 单据编号
    public static final String KEY_BILLNO = "billno";
    // 序号
    public static final String KEY_SEQ = "seq";

    /**
     * The value differs from KEY_ENTITYID "pom_mftorder" only by the extra "x", and
     * ENTITYID_CHANGELOG below is this value with "log" appended, so renaming it affects three
     * related literals.
     */
    public static final String ENTITYID_XMFTORDER = "pom_xmftorder";
    // 组织
    public static final String KEY_ORG = "org";
    // 生产BOM
    public static final String ENTITYID_BOM = "pdm_mftbom";
    // 工艺路线
    public static final String ENTITYID_ROUTE = "pdm_route";
    // 制造版本控制
    public static final String ENTITYID_MANUVERSION = "pdm_manuversion";
    // ECN版本控制
    public static final String ENTITYID_ECNVERSION = "pdm_ecnversion";
    // BOM
    public static final String KEY_BOM = "bomid";
    // BOM-物料
    public static final String KEY_BOM_MATERIAL = "material.masterid";
    // 查看BOM按钮
    public static final String KEY_BOM_ACTIONID = "selectBOM";
    // 分录实体
    public static final String ENTITYID_ENTRY = "treeentryentity";
    // BOM版本
    public static final String KEY_BOM_VERSION = "version";
    // 编码
    public static final String KEY_NUMBER = "number";
    // 物料
    public static final String KEY_MATERIAL = "material";
    // 批号
    public static final String KEY_BATCHNO = "batchno";
    // 产品批号
    public static final String KEY_LOT = "lot";
    // 辅助属性
    public static final String KEY_AUXPROPERTY = "auxproperty";
    // 货主类型
    public static final String KEY_INWARCONSIGNER = "inwarconsigner";
    // 入库部门
    public static final String KEY_INWARDEPT = "inwardept";
    // 入库仓库
    public static final String KEY_WAREHOUSE = "warehouse";
    // 入库库位
    public static final String KEY_LOCATION = "location";
    // 超收管控
    public static final String KEY_ISCONTROLQTY = "iscontrolqty";
    // 入库上限(%)
    public static final String KEY_RCVINHIGHLIMIT = "rcvinhighlimit";
    // 入库下限(%)
    public static final String KEY_RCVINLOWLIMIT = "rcvinlowlimit";
    // 入库上限值
    public static final String KEY_INWARMAX = "inwarmax";
    // 入库下限值
    public static final String KEY_INWARMIN = "inwarmin";
    // 产出工序
    public static final String KEY_OUTPUTOPERATION = "outputoperation";
    // 合格品数量
    public static final String KEY_QUALIFIEDQTY = "qualifiedqty";
    // 不合格品数量
    public static final String KEY_UNQUALIFIEDQTY = "unqualifiedqty";
    // 报废品数量
    public static final String KEY_SCRAPQTY = "scrapqty";
    // 返修品数量
    public static final String KEY_REPAIRQTY = "repairqty";
    // 返工品数量
    public static final String KEY_REWORKQTY = "reworkqty";
    // 拣配对套数
    public static final String KEY_PICKINGPAIRS = "pickingpairs";
    // 合格品入库数量
    public static final String KEY_QUAINWAQTY = "quainwaqty";
    // 不合格品入库数量
    public static final String KEY_UNQUAINWAQTY = "unquainwaqty";
    // 报废品入库数量
    public static final String KEY_SCRINWAQTY = "scrinwaqty";
    // 返修品入库数量
    public static final String KEY_REPINWAQTY = "repinwaqty";
    // 计划确认时间
    public static final String KEY_PLANSURETIME = "plansuretime";
    // 下达时间
    public static final String KEY_TRANSMITTIME = "transmittime";
    // 开始加工时间
    public static final String KEY_STARTWORKTIME = "startworktime";
    // 完工时间
    public static final String KEY_ENDWORKTIME = "endworktime";
    // 结案时间
    public static final String KEY_CLOSETIME = "closetime";
    // 完结完工时间
    public static final String KEY_ENDCASETIME = "endcasetime";
    // 物料分录
    // 来源订单类型
    public static final String KEY_SOURCEBILLTYPE = "sourcebilltype";
    // 来源单号
    public static final String KEY_SOURCEBILLNUMBER = "sourcebillnumber";
    // 来源行号
    public static final String KEY_SOURCEENTRYSEQ = "sourceentryseq";
    // 配置号
    public static final String KEY_CONFIGUREDCODE = "configuredcode";
    // 追踪号
    public static final String KEY_TRACKNUMBER = "tracknumber";
    // 多属性实体
    // 批号
    public static final String OTHER_ENTRYBATCHNO = "entrybatchno";
    // 辅助属性
    public static final String OTHER_ENTRYAUXPROPERTY = "entryauxproperty";
    // 产出率
    public static final String OTHER_ENTRYYIELDRATE = "entryyieldrate";
    // 预计报废数量
    public static final String OTHER_ENTRYESTSCRAPQTY = "entryestscrapqty";
    // 货主类型
    public static final String OTHER_ENTRYINWARCONSIGNER = "entryinwarconsigner";
    //  入库部门
    public static final String OTHER_ENTRYINWARDEPT = "entryinwardept";
    // 入库仓库
    public static final String OTHER_ENTRYWAREHOUSE = "entrywarehouse";
    //  入库库位
    public static final String OTHER_ENTRYLOCATION = "entrylocation";
    // 单位
    public static final String OTHER_ENTRYUNIT = "entryunit";
    // 超收管控
    public static final String OTHER_ENTRYISCONTROLQTY = "entryiscontrolqty";
    //  入库上限(%)
    public static final String OTHER_ENTRYRCVINHIGHLIMIT = "entryrcvinhighlimit";
    // 入库下限(%)
    public static final String OTHER_ENTRYRCVINLOWLIMIT = "entryrcvinlowlimit";
    //  入库上限值
    public static final String OTHER_ENTRYINWARMAX = "entryinwarmax";
    // 入库下限值
    public static final String OTHER_ENTRYINWARMIN = "entryinwarmin";
    //  产出工序
    public static final String OTHER_ENTRYOUTPUTOPERATION = "entryoutputoperation";
    // 报工数量
    public static final String OTHER_ENTRYRPTQTY = "entryrptqty";
    // 完工汇报数量
    public static final String OTHER_ENTRYREPORTQTY = "entryreportqty";
    // 工序废品数量
    public static final String OTHER_ENTRYWORKWASTEQTY = "entryworkwasteqty";
    // 物料消耗数量
    public static final String OTHER_ENTRYMTLCOSTQTY = "entrymtlcostqty";
    // 合格品数量
    public static final String OTHER_ENTRYQUALIFIEDQTY = "entryqualifiedqty";
    // 不合格品数量
    public static final String OTHER_ENTRYUNQUALIFIEDQTY = "entryunqualifiedqty";
    // 报废品数量
    public static final String OTHER_ENTRYSCRAPQTY = "entryscrapqty";
    // 返修品数量
    public static final String OTHER_ENTRYREPAIRQTY = "entryrepairqty";
    // 返工品数量
    public static final String OTHER_ENTRYREWORKQTY = "entryreworkqty";
    // 拣配对套数
    public static final String OTHER_ENTRYPICKINGPAIRS = "entrypickingpairs";
    // 库存数量
    public static final String OTHER_ENTRYSTOCKQTY = "entrystockqty";
    // 合格品入库数量
    public static final String OTHER_ENTRYQUAINWAQTY = "entryquainwaqty";
    // 不合格品入库数量
    public static final String OTHER_ENTRYUNQUAINWAQTY = "entryunquainwaqty";
    // 报废品入库数量
    public static final String OTHER_ENTRYSCRINWAQTY = "entryscrinwaqty";
    // 返修品入库数量
    public static final String OTHER_ENTRYREPINWAQTY = "entryrepinwaqty";
    // 计划确认时间
    public static final String OTHER_ENTRYPLANSURETIME = "entryplansuretime";
    // 下达时间
    public static final String OTHER_ENTRYTRANSMITTIME = "entrytransmittime";
    // 开始加工时间
    public static final String OTHER_ENTRYSTARTWORKTIME = "entrystartworktime";
    // 完工时间
    public static final String OTHER_ENTRYENDWORKTIME = "entryendworktime";
    // 结案时间
    public static final String OTHER_ENTRYCLOSETIME = "entryclosetime";
    // 完结完工时间
    public static final String OTHER_ENTRYENDCASETIME = "entryendcasetime";
    // 竣工时间
    public static final String OTHER_ENTRYCOMPLETTIME = "entrycompletime";
    // 来源订单类型
    public static final String OTHER_ENTRYSOURCEBILLTYPE = "entrysourcebilltype";
    // 来源单号
    public static final String OTHER_ENTRYSOURCEBILLNUMBER = "entrysourcebillnumber";
    // 来源行号
    public static final String OTHER_ENTRYSOURCEENTRYSEQ = "entrysourceentryseq";
    // treeentryentity
    // 删除行
    public static final String KEY_DELETELINE = "deleteentry";
    // 仓库实体
    public static final String KEY_WAREHOUSEENTITYID = "bd_warehouse";
    // 启用库位组
    public static final String KEY_ISOPENLOCATION = "isopenlocation";
    // 启用批号
    public static final String KEY_ENABLELOT = "enablelot";
    // 物料主档
    public static final String KEY_MATERIALENTITYID = "bd_material";
    // 物料库存信息
    public static final String KEY_MATERIALINVINFO = "bd_materialinventoryinfo";
    // 产品类型
    public static final String KEY_PRODUCTTYPE = "producttype";
    // 启用辅助属性
    public static final String KEY_ISUSEAUXPTY = "isuseauxpty";
    // 物料(多属性值) 多属性实体
    public static final String OTHER_ENTRYMATERIAL = "entrymaterial";
    // 工艺路线
    public static final String KEY_PROCESSROUTE = "processroute";
    // 单位
    public static final String KEY_UNIT = "unit";
    // 事务类型
    public static final String KEY_TRANSACTIONTYPE = "transactiontype";
    // 业务类型
    public static final String KEY_BIZTYPE = "biztype";
    // 事务性物料设置
    public static final String KEY_TRANSACTPRODUCT = "mpdm_transactproduct";
    // 事务性物料事务类型
    public static final String KEY_TRANS_TRANSACTIONTYPE = "transactiontype";
    // 生产领料模式
    public static final String KEY_TRANS_STOCKMATERIALS = "stockmaterials";
    // 停工控制策略
    public static final String KEY_TRANS_SUSPEND = "shutdowncontrol";
    // 下达
    public static final String KEY_TRANSMIT = "transmit";
    // 取消下达
    public static final String KEY_UNTRANSMIT = "untransmit";
    // 开工
    public static final String KEY_BEGINWORK = "beginwork";
    // 取消开工
    public static final String KEY_UNBEGINWORK = "unbeginwork";
    // 完工
    public static final String KEY_ENDWORK = "endwork";
    // 取消完工
    public static final String KEY_UNENDWORK = "unendwork";
    // 挂起
    public static final String KEY_HANGUP = "hangup";
    // 取消挂起
    public static final String KEY_UNHANGUP = "unhangup";
    // 关闭
    public static final String KEY_SHUT = "shut";
    // 取消关闭
    public static final String KEY_UNSHUT = "unshut";
    // 审核
    public static final String KEY_AUDIT = "audit";
    // 反审核
    public static final String KEY_UNAUDIT = "unaudit";
    // 工单计划状态
    public static final String KEY_PLANSTATUS = "planstatus";
    // 工单任务状态
    public static final String KEY_TASKSTATUS = "taskstatus";
    // 工单齐套状态
    public static final String KEY_KITTINGSTATUS = "kittingstatus";
    // 工单领料状态
    public static final String KEY_PICKSTATUS = "pickstatus";
    // 工单业务状态
    public static final String KEY_BIZSTATUS = "bizstatus";
    // 行号
    public static final String OTHER_ENTRYSEQ = "entryseq";
    // 生产选料单实体
    public static final String KEY_ENTITYID_STOCK = "pom_mftstock";
    // 工单工艺实体
    public static final String KEY_ENTITYID_TECHNICS = "sfc_manftech";

    // 工单分录序号
    public static final String TECHNICS_ORDERENTRYID = "mftentryseq";
    // 是否工序
    public static final String KEY_ISPROCEDURE = "isprocedure";
    // 工单行序号
    public static final String STOCK_ORDERENTRYID = "orderentryid";

    // 生产部门
    public static final String KEY_PRODUCEDEPT = "producedept";
    // 保存
    public static final String KEY_SAVE = "save";

    /**
     * Together with KEY_PLANPREPARETIME, these two are the only time keys placed in the
     * ENTRYFIELDS array; the transmit, start, end and close time keys above are not in it.
     */
    public static final String KEY_PLANBEGINTIME = "planbegintime";
    public static final String KEY_PLANENDTIME = "planendtime";
    /**
     * Operation keys such as this one, KEY_SAVE and KEY_AUDIT are plain strings; nothing in this
     * class ties them to a particular entity.
     */
    public static final String KEY_SUBMIT = "submit";
    public static final String KEY_VIEWSTOCK = "viewstock";
    public static final String KEY_VIEWTECHNICS = "viewtechnics";
    // BOM展开时间
    public static final String KEY_EXPENDBOMTIME = "expendbomtime";

    // BOM版本生效日期
    public static final String KEY_BOM_EFFECTDATE = "version.effectdate";
    // BOM版本失效日期
    public static final String KEY_BOM_INVALIDDATE = "version.invaliddate";
    // BOM版本
    public static final String KEY_BOMVERSION = "bd_bomversion";
    // 生效日期
    public static final String KEY_BOMVERSION_EFFECTDATE = "effectdate";
    // 失效日期
    public static final String KEY_BOMVERSION_INVALIDDATE = "invaliddate";

    // 待检数量
    public static final String OTHER_ENTRYWAITCHECKQTY = "entrywaitcheckqty";
    // 待检数量
    public static final String KEY_WAITCHECKQTY = "waitcheckqty";
    //ECN版本
    public static final String KEY_ECNVERSION = "ecnversion";
    //是否下推工单生成领料单
    public static final String KEY_ISAPISTOCK = "isapistock";
    //是否下推工单生成工序转移单
    public static final String KEY_ISAPIPROCESS = "isapiprocess";
    //工艺路线体系
    public static final String KEY_ROUTEREPLACE="routereplace";
    //计算物料短缺
    public static final String KEY_CALMATERIAL="calmaterial";
    //制造版本号
    public static final String KEY_MANUVERSION = "manuversion";
    // 产出率
    public static final String KEY_YIELDRATE= "yieldrate";
    // 预计报废数量
    public static final String KEY_ESTSCRAPQTY = "estscrapqty";
    // 报工数量
    public static final String KEY_RPTQTY = "rptqty";
    // 完工汇报数量
    public static final String KEY_REPORTQTY = "reportqty";
    // 工序废品数量
    public static final String KEY_WORKWASTEQTY = "workwasteqty";
    // 物料消耗数量
    public static final String KEY_MTLCOSTQTY = "mtlcostqty";
    // 库存数量
    public static final String KEY_STOCKQTY = "stockqty";
    // 竣工时间
    public static final String KEY_COMPLETIME = "completime";
    
    // 生产组织物料档案实体
    public static final String KEY_BD_MATERIALMFTINFO = "bd_materialmftinfo";
    // 事务性物料明细实体
    public static final String KEY_MPDM_TRANSACTPRODUCT = "mpdm_transactproduct";
    /**
     * These flags are plain keys; none of them appears in ENTRYFIELDS or OTHERFIELDS.
     */
    public static final String KEY_ISFAULT = "isfault";
    public static final String KEY_ISMAINPRODUCT = "ismainproduct";
    public static final String KEY_ISJOINTPRODUCT = "isjointproduct";
    /**
     * Each OTHER_ constant here holds the KEY_ value with the "entry" prefix, as "baseqty" becomes
     * "entrybaseqty", even though these constant names leave out the ENTRY part. Of the six KEY_
     * and OTHER_ constants in these lines, only KEY_BASEQTY and KEY_AUXPTYQTY are listed in
     * ENTRYFIELDS, and none is listed in OTHERFIELDS.
     */
    public static final String KEY_BASEUNIT = "baseunit";
    public static final String OTHER_BASEUNIT = "entrybaseunit";
    public static final String KEY_BASEQTY = "baseqty";
    public static final String OTHER_BASEQTY = "entrybaseqty";
    public static final String KEY_AUXPTYUNIT = "auxptyunit";
    public static final String OTHER_AUXPTYUNIT = "entryauxptyunit";
    public static final String KEY_AUXPTYQTY = "auxptyqty";
    public static final String OTHER_AUXPTYQTY = "entryauxptyqty";
    public static final String ENTITYID_MATERIALPLAN = "mpdm_materialplan";
    public static final String KEY_CHANGETYPE = "changetype";
    /**
     * KEY_SRCBILLID and KEY_SRCBILLENTRYID hold the same strings as SRCBILLID and SRCBILLENTRYID
     * in MftQuotaOrderConst, while the separate KEY_SOURCEBILLTYPE, KEY_SOURCEBILLNUMBER and
     * KEY_SOURCEENTRYSEQ above use a "source" stem, so the two families are distinct keys and
     * cannot stand in for each other.
     */
    public static final String KEY_SRCBILLNO = "srcbillno";
    public static final String KEY_SRCBILLID = "srcbillid";
    public static final String KEY_SRCBILLENTRYID = "srcbillentryid";
    public static final String KEY_SRCBILLENTRYSEQ = "srcbillentryseq";
    /**
     * Built as ENTITYID_XMFTORDER's value with "log" appended.
     */
    public static final String ENTITYID_CHANGELOG = "pom_xmftorderlog";
    public static final String KEY_CREATOR = "creator";

    // 插入行
    public static final String BAR_INSETENTRY = "advconbaritemap2";
    
    /**
     * Both keys are held under the KEY_BOM_ prefix but have no "bom" part in their values, unlike
     * KEY_BOM "bomid".
     */
    public static final String KEY_BOM_ISCOPRODUCT = "iscoproduct";
    public static final String KEY_BOM_COPENTRY = "copentry";
    /**
     * The value is ENTITYID_ENTRY "treeentryentity" followed by "_lk", so the two literals must be
     * kept in step when either is renamed.
     */
    public static final String KEY_ENTRY_LK = "treeentryentity_lk";
    // pdm_bom-bom类别
    public static final String KEY_BOMTYPE = "bomtype";
    
    // 计划准备时间
    public static final String KEY_PLANPREPARETIME = "planpreparetime";
    /**
     * These five keys, covering the maximum and minimum by both quantity and rate, all belong to
     * ENTRYFIELDS; adding a sibling here does not put it there.
     */
    public static final String KEY_ISCONREPORTQTY = "isconreportqty";
    public static final String KEY_REPMAXQTY = "repmaxqty";
    public static final String KEY_REPMAXRATE = "repmaxrate";
    public static final String KEY_REPMINQTY = "repminqty";
    public static final String KEY_REPMINRATE = "repminrate";
    /**
     * The value is the single word "materielmasterid", spelt with "materiel", and is not the
     * dotted path "material.masterid" held in KEY_BOM_MATERIAL.
     */
    public static final String KEY_MATERIELMASTERID = "materielmasterid";
    
    
 // bus表单需要进行业务状态变更的字段
    private static final String[] ENTRYFIELDS = new String[] {KEY_QTY, KEY_BASEQTY, KEY_AUXPTYQTY, KEY_PLANBEGINTIME,
        KEY_PLANENDTIME, KEY_ISCONTROLQTY, KEY_RCVINHIGHLIMIT, KEY_RCVINLOWLIMIT, KEY_INWARMAX, KEY_INWARMIN, KEY_INWARDEPT, KEY_WAREHOUSE,
        KEY_LOCATION, KEY_ESTSCRAPQTY, KEY_PLANPREPARETIME, KEY_ISCONREPORTQTY, KEY_REPMAXQTY, KEY_REPMAXRATE, KEY_REPMINQTY, KEY_REPMINRATE, KEY_OUTPUTOPERATION};

    /**
     * Returns the shared array itself, not a copy, so callers must treat it as read-only: any
     * element they overwrite changes the 21 keys every later caller sees. The array holds only
     * KEY_ constants, none of the OTHER_ ones.
     */
    public static String[] getEntryFields() {
        return ENTRYFIELDS;
    }

    // entry表单需要进行业务状态变更的字段
    private static final String[] OTHERFIELDS = new String[] {OTHER_ENTRYBATCHNO, OTHER_ENTRYAUXPROPERTY, OTHER_ENTRYYIELDRATE,
        OTHER_ENTRYESTSCRAPQTY};

    /**
     * Returns the shared four-element array itself, so the same read-only rule as getEntryFields
     * applies. Each entry is the "entry"-prefixed form of a KEY_ constant (batchno, auxproperty,
     * yieldrate, estscrapqty), and of those four only KEY_ESTSCRAPQTY also appears in ENTRYFIELDS.
     */
    public static String[] getOtherFields() {
        return OTHERFIELDS;
    }

    /**
     * Private and empty, so no instance can be created from outside the class; every member is
     * reached statically.
     */
    private ManuBillConsts() {
    }
}
