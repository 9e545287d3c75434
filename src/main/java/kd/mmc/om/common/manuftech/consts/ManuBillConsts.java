/*
 * Collects the string keys used by manufacturing-order code: entity ids such as om_mftorder or
 * bd_material, header field names, entry names and operation keys. Header fields use a KEY_ name,
 * and many have an entry-level twin named OTHER_ENTRY whose value puts "entry" before the header
 * value, as with rptqty and entryrptqty. Dotted values such as material.masterid reach a field of
 * a referenced object. Every member is a static final String literal, so Java copies its value
 * into each class that reads it, and a changed value takes effect there only after that class is
 * recompiled.
 */
package kd.mmc.om.common.manuftech.consts;

/**
 * 制造订单常量类
 */
public class ManuBillConsts {

    /**
     * The private constructor keeps the class from being instantiated elsewhere, so it is used
     * only through its static fields.
     */
    private ManuBillConsts() {}

    /**
     * Entity id of the manufacturing order. Its change bill, KEY_MANUCHANGEBILL, is om_xmftorder,
     * the same id with an x before mftorder.
     */
    public static final String KEY_ENTITYID = "om_mftorder";
    /**
     * Header quantity. Base-unit and auxiliary-property-unit quantities are held under KEY_BASEQTY
     * and KEY_AUXPTYQTY, and OTHER_ENTRYQUALIFIEDQTY and its neighbours hold the entry-level
     * quantities.
     */
    public static final String KEY_QTY = "qty";
    /**
     * Bill number field of the order header; rows are numbered through KEY_SEQ and OTHER_ENTRYSEQ
     * instead.
     */
    public static final String KEY_BILLNO = "billno";
    /**
     * Row sequence key. Its entry form is OTHER_ENTRYSEQ, entryseq, while TECHNICS_ORDERENTRYID,
     * mftentryseq, is the row number as seen from the routing entity om_mfttechnics.
     */
    public static final String KEY_SEQ = "seq";
    // 制造变更单id
    public final static String KEY_MANUCHANGEBILL = "om_xmftorder";
    /**
     * Org field key. The helper classes in this module filter on the same name, as org in
     * bos_org_structure and as org.id in im_warehousesetup.
     */
    public static final String KEY_ORG = "org";

    /**
     * BOM表头或行号对应字段
     */
    public static final String ENTITYID_BOM = "pdm_mftbom";

    /**
     * 物料工艺表头或行号对应字段
     */
    public static final String ENTITYID_ROUTE = "pdm_route";

    /**
     * 制造版本实体
     */
    public static final String ENTITYID_MANUVERSION = "pdm_manuversion";

    /**
     * ECN版本实体
     */
    public static final String ENTITYID_ECNVERSION = "pdm_ecnversion";

    // ==============
    // 要货制造单 key
    // ==============
    /**
     * 制造单头.BOM
     */
    public static final String KEY_BOM = "bomid";

    /**
     * 制造单头.BOM.物料
     */
    public static final String KEY_BOM_MATERIAL = "material.masterid";

    /**
     * 制造单头.选用BOM按钮
     */
    public static final String KEY_BOM_ACTIONID = "selectBOM";

    /**
     * 制造单分录
     */
    public static final String ENTITYID_ENTRY = "treeentryentity";

    /**
     * Version field of the BOM. KEY_BOM_EFFECTDATE and KEY_BOM_INVALIDDATE add a dot to it to
     * reach the version's effectdate and invaliddate.
     */
    public static final String KEY_BOM_VERSION = "version";

    // ==============
    // 制造单 key
    // ==============
    /**
     * 物料编码
     */
    public static final String KEY_NUMBER = "number";

    /**
     * 物料Entry
     */
    public static final String KEY_MATERIAL = "material";

    /**
     * 批号
     */
    public static final String KEY_BATCHNO = "batchno";

    /**
     * 辅助属性
     */
    public static final String KEY_AUXPROPERTY = "auxproperty";

    /**
     * 收货货主
     */
    public static final String KEY_INWARCONSIGNER = "inwarconsigner";

    /**
     * 交货部门
     */
    public static final String KEY_INWARDEPT = "inwardept";

    /**
     * 交货到仓库
     */
    public static final String KEY_WAREHOUSE = "warehouse";

    /**
     * 交货到仓位
     */
    public static final String KEY_LOCATION = "location";

    /**
     * 是否允许控制超交数量
     */
    public static final String KEY_ISCONTROLQTY = "iscontrolqty";

    /**
     * 超交比例上限
     */
    public static final String KEY_RCVINHIGHLIMIT = "rcvinhighlimit";

    /**
     * 欠交比例下限
     */
    public static final String KEY_RCVINLOWLIMIT = "rcvinlowlimit";

    /**
     * 最高入库量
     */
    public static final String KEY_INWARMAX = "inwarmax";

    /**
     * 最低入库量
     */
    public static final String KEY_INWARMIN = "inwarmin";

    /**
     * 产出工序
     */
    public static final String KEY_OUTPUTOPERATION = "outputoperation";

    /**
     * 合格品数量
     */
    public static final String ENT_QUALIFIEDQTY = "qualifiedqty";

    /**
     * 工废数量
     */
    public static final String ENT_WORKWASTEQTY = "workwasteqty";

    /**
     * 料废数量
     */
    public static final String ENT_MTLCOSTQTY = "mtlcostqty";

    /**
     * 不合格品数量
     */
    public static final String ENT_UNQUALIFIEDQTY = "unqualifiedqty";

    /**
     * 报废数量
     */
    public static final String ENT_SCRAPQTY = "scrapqty";

    /**
     * 返修数量
     */
    public static final String ENT_REPAIRQTY = "repairqty";

    /**
     * 返工数量
     */
    public static final String ENT_REWORKQTY = "reworkqty";

    /**
     * 拣配对号数量
     */
    public static final String KEY_PICKINGPAIRS = "pickingpairs";

    /**
     * 已入库合格品数量
     */
    public static final String KEY_QUAINWAQTY = "quainwaqty";

    /**
     * 已入库不合格品数量
     */
    public final static String KEY_UNQUAINWAQTY = "unquainwaqty";

    /**
     * 已入库报废数量
     */
    public static final String KEY_SCRINWAQTY = "scrinwaqty";

    /**
     * 已入库返修数量
     */
    public static final String KEY_REPINWAQTY = "repinwaqty";

    /**
     * 计划生产时间
     */
    public static final String KEY_PLANSURETIME = "plansuretime";

    /**
     * 下达时间
     */
    public static final String KEY_TRANSMITTIME = "transmittime";

    /**
     * 开工时间
     */
    public static final String KEY_STARTWORKTIME = "startworktime";

    /**
     * 完工时间
     */
    public static final String KEY_ENDWORKTIME = "endworktime";

    /**
     * 关闭时间
     */
    public static final String KEY_CLOSETIME = "closetime";

    /**
     * 结案时间
     */
    public static final String KEY_ENDCASETIME = "endcasetime";

    /**
     * 来源单据类型
     */
    public static final String KEY_SOURCEBILLTYPE = "sourcebilltype";

    /**
     * 来源单据编号
     */
    public static final String KEY_SOURCEBILLNUMBER = "sourcebillnumber";

    /**
     * 来源单据分录行号
     */
    public static final String KEY_SOURCEENTRYSEQ = "sourceentryseq";

    /**
     * 分录批次号
     */
    public final static String OTHER_ENTRYBATCHNO = "entrybatchno";

    /**
     * 分录辅助属性
     */
    public final static String OTHER_ENTRYAUXPROPERTY = "entryauxproperty";

    /**
     * 分录预估合格率
     */
    public final static String OTHER_ENTRYYIELDRATE = "entryyieldrate";

    /**
     * 分录预估报废数量
     */
    public static final String OTHER_ENTRYESTSCRAPQTY = "entryestscrapqty";

    /**
     * 分录 收货货主
     */
    public final static String OTHER_ENTRYINWARCONSIGNER = "entryinwarconsigner";

    /**
     * 分录 交货部门
     */
    public static final String OTHER_ENTRYINWARDEPT = "entryinwardept";

    /**
     * 分录 交货到仓库
     */
    public static final String OTHER_ENTRYWAREHOUSE = "entrywarehouse";

    /**
     * 分录 交货到仓位
     */
    public static final String OTHER_ENTRYLOCATION = "entrylocation";

    /**
     * 分录单位
     */
    public static final String OTHER_ENTRYUNIT = "entryunit";

    /**
     * 分录 是否允许控制超交数量
     */
    public static final String OTHER_ENTRYISCONTROLQTY = "entryiscontrolqty";

    /**
     * 分录 超交比例上限
     */
    public static final String OTHER_ENTRYRCVINHIGHLIMIT = "entryrcvinhighlimit";

    /**
     * 分录 欠交比例下限
     */
    public static final String OTHER_ENTRYRCVINLOWLIMIT = "entryrcvinlowlimit";

    /**
     * 分录 最高入库量
     */
    public static final String OTHER_ENTRYINWARMAX = "entryinwarmax";

    /**
     * 分录 最低入库量
     */
    public static final String OTHER_ENTRYINWARMIN = "entryinwarmin";

    /**
     * 分录 产出工序
     */
    public static final String OTHER_ENTRYOUTPUTOPERATION = "entryoutputoperation";

    /**
     * 分录报工数量
     */
    public static final String OTHER_ENTRYRPTQTY = "entryrptqty";

    /**
     * 分录合格品数量
     */
    public static final String OTHER_ENTRYQUALIFIEDQTY = "entryqualifiedqty";

    /**
     * 分录不合格品数量
     */
    public static final String OTHER_ENTRYUNQUALIFIEDQTY = "entryunqualifiedqty";

    /**
     * 分录报废数量
     */
    public static final String OTHER_ENTRYSCRAPQTY = "entryscrapqty";

    /**
     * 分录返修数量
     */
    public static final String OTHER_ENTRYREPAIRQTY = "entryrepairqty";

    /**
     * 分录返工数量
     */
    public static final String OTHER_ENTRYREWORKQTY = "entryreworkqty";

    /**
     * 分录拣配对号数量
     */
    public static final String OTHER_ENTRYPICKINGPAIRS = "entrypickingpairs";

    /**
     * 分录实际完工入库数量
     */
    public static final String OTHER_ENTRYSTOCKQTY = "entrystockqty";

    /**
     * 分录已入库合格品数量
     */
    public static final String OTHER_ENTRYQUAINWAQTY = "entryquainwaqty";

    /**
     * 分录已入库不合格品数量
     */
    public static final String OTHER_ENTRYUNQUAINWAQTY = "entryunquainwaqty";

    /**
     * 分录已入库报废数量
     */
    public static final String OTHER_ENTRYSCRINWAQTY = "entryscrinwaqty";

    /**
     * 分录已入库返修数量
     */
    public static final String OTHER_ENTRYREPINWAQTY = "entryrepinwaqty";

    /**
     * 分录计划生产时间
     */
    public static final String OTHER_ENTRYPLANSURETIME = "entryplansuretime";

    /**
     * 分录 下达时间
     */
    public static final String OTHER_ENTRYTRANSMITTIME = "entrytransmittime";

    /**
     * 分录开始生产时间
     */
    public static final String OTHER_ENTRYSTARTWORKTIME = "entrystartworktime";

    /**
     * 分录结束生产时间
     */
    public static final String OTHER_ENTRYENDWORKTIME = "entryendworktime";

    /**
     * 分录关闭时间
     */
    public static final String OTHER_ENTRYCLOSETIME = "entryclosetime";

    /**
     * 分录结案时间
     */
    public static final String OTHER_ENTRYENDCASETIME = "entryendcasetime";

    /**
     * 分录 完工时间
     */
    public static final String OTHER_ENTRYCOMPLETTIME = "entrycompletime";

    /**
     * 来源单据类型
     */
    public static final String OTHER_ENTRYSOURCEBILLTYPE = "entrysourcebilltype";

    /**
     * 来源单据编号
     */
    public static final String OTHER_ENTRYSOURCEBILLNUMBER = "entrysourcebillnumber";

    /**
     * 来源单据分录行号
     */
    public static final String OTHER_ENTRYSOURCEENTRYSEQ = "entrysourceentryseq";

    // 删除行
    public final static String KEY_DELETELINE = "deleteentry";

    // 仓库实体
    public static final String KEY_WAREHOUSEENTITYID = "bd_warehouse";

    /**
     * 是否允许多仓位
     */
    public static final String KEY_ISOPENLOCATION = "isopenlocation";

    /**
     * 批号管理
     */
    public static final String KEY_ENABLELOT = "enablelot";

    /**
     * 物料
     */
    public static final String KEY_MATERIALENTITYID = "bd_material";

    /**
     * 物料库存信息
     */
    public static final String KEY_MATERIALINVINFO = "bd_materialinventoryinfo";

    /**
     * Product type field; the main, joint and by-product flags listed further down are kept under
     * their own keys.
     */
    public final static String KEY_PRODUCTTYPE = "producttype";

    /**
     * 启用辅助属性
     */
    public static final String KEY_ISUSEAUXPTY = "isuseauxpty";

    /**
     * 分录物料
     */
    public static final String OTHER_ENTRYMATERIAL = "entrymaterial";

    /**
     * 工艺路线
     */
    public final static String KEY_PROCESSROUTE = "processroute";

    /**
     * 单位
     */
    public static final String KEY_UNIT = "unit";

    /**
     * 事务物流类型
     */
    public static final String KEY_TRANSACTIONTYPE = "transactiontype";

    /**
     * Business type field. Neither it nor KEY_TRANSACTIONTYPE has an OTHER_ENTRY counterpart here,
     * and KEY_TRANS_TRANSACTIONTYPE repeats the transactiontype value in the KEY_TRANS_ group
     * after KEY_TRANSACTPRODUCT.
     */
    public static final String KEY_BIZTYPE = "biztype";

    /**
     * 物料事务物流类型实体
     */
    public static final String KEY_TRANSACTPRODUCT = "mpdm_transactproduct";

    /**
     * 事务物流类型
     */
    public static final String KEY_TRANS_TRANSACTIONTYPE = "transactiontype";

    /**
     * 备料
     */
    public static final String KEY_TRANS_STOCKMATERIALS = "stockmaterials";

    /**
     * 停工管制
     */
    public final static String KEY_TRANS_SUSPEND = "shutdowncontrol";


    /**
     * 下达
     */
    public final static String KEY_TRANSMIT = "transmit";

    /**
     * 撤销下达
     */
    public final static String KEY_UNTRANSMIT = "untransmit";

    /**
     * 开工
     */
    public final static String KEY_BEGINWORK = "beginwork";

    /**
     * 完工
     */
    public final static String KEY_ENDWORK = "endwork";

    /**
     * 撤销完工
     */
    public final static String KEY_UNENDWORK = "unendwork";

    /**
     * 停工
     */
    public final static String KEY_HANGUP = "hangup";

    /**
     * 撤销停工
     */
    public final static String KEY_UNHANGUP = "unhangup";

    /**
     * 关闭
     */
    public final static String KEY_SHUT = "shut";

    /**
     * 撤销关闭
     */
    public final static String KEY_UNSHUT = "unshut";

    /**
     * 审核
     */
    public final static String KEY_AUDIT = "audit";

    /**
     * 撤销审核
     */
    public final static String KEY_UNAUDIT = "unaudit";

    /**
     * 计划状态
     */
    public final static String KEY_PLANSTATUS = "planstatus";

    /**
     * 任务状态
     */
    public final static String KEY_TASKSTATUS = "taskstatus";

    /**
     * 齐套状态
     */
    public final static String KEY_KITTINGSTATUS = "kittingstatus";

    /**
     * 拣配状态
     */
    public final static String KEY_PICKSTATUS = "pickstatus";

    /**
     * 业务状态
     */
    public final static String KEY_BIZSTATUS = "bizstatus";

    /**
     * 分录序号
     */
    public final static String OTHER_ENTRYSEQ = "entryseq";

    /**
     * 制造单齐套明细实体
     */
    public final static String KEY_ENTITYID_STOCK = "om_mftstock";

    /**
     * 制造单工艺路线实体
     */
    public final static String KEY_ENTITYID_TECHNICS = "om_mfttechnics";

    /**
     * 制造单工艺路线分录序号
     */
    public final static String TECHNICS_ORDERENTRYID = "mftentryseq";

    /**
     * 是否工序级
     */
    public final static String KEY_ISPROCEDURE = "isprocedure";

    /**
     * 齐套明细对应制造单ID
     */
    public final static String STOCK_ORDERENTRYID = "orderentryid";

    /**
     * 生产部门
     */
    public final static String KEY_PRODUCEDEPT = "producedept";

    /**
     * 保存按钮
     */
    public final static String KEY_SAVE = "save";

    /**
     * 计划开工日期
     */
    public final static String KEY_PLANBEGINTIME = "planbegintime";

    /**
     * 计划完工日期
     */
    public final static String KEY_PLANENDTIME = "planendtime";

    /**
     * 制造计划状态
     */
    public final static String KEY_MANFTECHSTATUS = "manftechstatus";

    /**
     * 提交按钮
     */
    public final static String KEY_SUBMIT = "submit";

    /**
     * 制造单齐套明细按钮
     */
    public final static String KEY_VIEWSTOCK = "viewstock";

    /**
     * 制造单工艺路线按钮
     */
    public final static String KEY_VIEWTECHNICS = "viewtechnics";

    /**
     * BOM展开时间
     */
    public final static String KEY_EXPENDBOMTIME = "expendbomtime";

    /**
     * 生效日期
     */
    public final static String KEY_BOM_EFFECTDATE = "version.effectdate";

    /**
     * 失效日期
     */
    public final static String KEY_BOM_INVALIDDATE = "version.invaliddate";

    /**
     * 分录等待受检数量
     */
    public final static String OTHER_ENTRYWAITCHECKQTY = "entrywaitcheckqty";

    /**
     * Entity id of the BOM version. The two keys that follow name its date fields directly, the
     * same names that are reached from the BOM through version.
     */
    public final static String KEY_BOMVERSION = "bd_bomversion";
    /**
     * It has no version. prefix, so it applies to a bd_bomversion object itself rather than to the
     * BOM.
     */
    public final static String KEY_BOMVERSION_EFFECTDATE = "effectdate";
    public final static String KEY_BOMVERSION_INVALIDDATE = "invaliddate";
    /**
     * Header waiting-inspection quantity, the counterpart of OTHER_ENTRYWAITCHECKQTY.
     */
    public final static String KEY_WAITCHECKQTY = "waitcheckqty";
    /**
     * Field key ecnversion; the pdm_ecnversion entity id is kept apart as ENTITYID_ECNVERSION.
     */
    public final static String KEY_ECNVERSION = "ecnversion";
    /**
     * Field key isapistock. With isapiprocess on the next line it forms a pair of flag fields that
     * differ only in the suffix after isapi.
     */
    public final static String KEY_ISAPISTOCK = "isapistock";
    public final static String KEY_ISAPIPROCESS = "isapiprocess";
    /**
     * Field key routereplace, separate from KEY_PROCESSROUTE, processroute, and from the pdm_route
     * entity id in ENTITYID_ROUTE.
     */
    public final static String KEY_ROUTEREPLACE = "routereplace";
    /**
     * Field key calmaterial, separate from KEY_MATERIAL and OTHER_ENTRYMATERIAL.
     */
    public final static String KEY_CALMATERIAL = "calmaterial";
    /**
     * Field key manuversion; the pdm_manuversion entity id is kept apart as ENTITYID_MANUVERSION.
     */
    public final static String KEY_MANUVERSION = "manuversion";
    // 制造单及变更单常量
    /**
     * 预估合格率
     */
    public final static String KEY_YIELDRATE = "yieldrate";

    /**
     * 预估报废数量
     */
    public final static String KEY_ESTSCRAPQTY = "estscrapqty";

    /**
     * 报工数量
     */
    public static final String KEY_RPTQTY = "rptqty";

    /**
     * 实际完工入库数量
     */
    public static final String KEY_STOCKQTY = "stockqty";

    /**
     * 完工时间
     */
    public static final String KEY_COMPLETIME = "completime";

/* 物料事务物流类型常量 */
    public final static String KEY_BD_MATERIALMFTINFO = "bd_materialmftinfo";
    /**
     * Holds the same value as KEY_TRANSACTPRODUCT, so both constants name the same entity and an
     * equals check against one matches the other.
     */
    public final static String KEY_MPDM_TRANSACTPRODUCT = "mpdm_transactproduct";
    /**
     * 副产品
     */
    public final static String KEY_ISFAULT = "isfault";

    /**
     * 主产品
     */
    public final static String KEY_ISMAINPRODUCT = "ismainproduct";


    /**
     * 联产品
     */
    public final static String KEY_ISJOINTPRODUCT = "isjointproduct";


    /**
     * 基本单位
     */
    public final static String KEY_BASEUNIT = "baseunit";

    /**
     * Entry base unit. Like the other OTHER_ENTRY keys, it puts entry before the header value
     * baseunit.
     */
    public final static String OTHER_BASEUNIT = "entrybaseunit";

    /**
     * 基本单位数量
     */
    public final static String KEY_BASEQTY = "baseqty";

    /**
     * Entry base-unit quantity, entrybaseqty, the row-level twin of KEY_BASEQTY.
     */
    public final static String OTHER_BASEQTY = "entrybaseqty";

    /**
     * 辅助属性单位
     */
    public final static String KEY_AUXPTYUNIT = "auxptyunit";

    /**
     * Entry auxiliary-property unit, paired with KEY_AUXPTYUNIT.
     */
    public final static String OTHER_AUXPTYUNIT = "entryauxptyunit";

    /**
     * 辅助属性单位数量
     */
    public final static String KEY_AUXPTYQTY = "auxptyqty";

    /**
     * Entry auxiliary-property unit quantity, paired with KEY_AUXPTYQTY.
     */
    public final static String OTHER_AUXPTYQTY = "entryauxptyqty";

    /**
     * 通用物料转询价实体
     */
    public static final String ENTITYID_MATERIALPLAN = "mpdm_materialplan";


    // 标准工艺路线
    public final static String KEY_ENTRY_STOCKENTRY = "stockentry";
    /**
     * Keys with KEY_ENTRY_ in the name follow the stockentry entry key under the standard-routing
     * heading. KEY_ENTRY_OPRNO equals KEY_OPRNO, so both constants address the field oprno.
     */
    public final static String KEY_ENTRY_OPRNO = "oprno";
    /**
     * Process sequence field; unlike oprno, it has no second constant with the same value.
     */
    public final static String KEY_ENTRY_PROCESSSEQ = "processseq";
    /**
     * Same value as KEY_OPRWORKCENTER further down.
     */
    public final static String KEY_ENTRY_OPRWORKCENTER = "oprworkcenter";
    /**
     * Same value as KEY_MACHININGTYPE further down.
     */
    public final static String KEY_ENTRY_MACHININGTYPE = "machiningtype";
    /**
     * outsupplier is a different field name from KEY_SUPPLIER's supplier, so the two keys are not
     * interchangeable.
     */
    public final static String KEY_ENTRY_OUTSUPPLIER = "outsupplier";
    /**
     * Field key workprocedureid, kept distinct from KEY_OPROPERATION's oproperation.
     */
    public final static String KEY_ENTRY_WORKPROCEDUREID = "workprocedureid";
    public final static String KEY_SUPPLIER = "supplier";
    /**
     * Repeats KEY_ENTRY_OPRWORKCENTER's value; the only difference is the name without ENTRY.
     */
    public final static String KEY_OPRWORKCENTER = "oprworkcenter";
    /**
     * Field key oproperation; no KEY_ENTRY_ twin exists for it.
     */
    public final static String KEY_OPROPERATION = "oproperation";
    /**
     * Equal to KEY_ENTRY_OPRNO.
     */
    public final static String KEY_OPRNO = "oprno";
    /**
     * Equal to KEY_ENTRY_MACHININGTYPE.
     */
    public final static String KEY_MACHININGTYPE = "machiningtype";

    /**
     * Field key oprparent; like KEY_OPROPERATION, it has no KEY_ENTRY_ twin.
     */
    public final static String KEY_OPRPARENT = "oprparent";

}
