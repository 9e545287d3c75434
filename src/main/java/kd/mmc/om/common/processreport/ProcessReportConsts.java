/*
 * Holds the string keys this package's code passes to the platform's data and query calls:
 * operation keys, entity and entry identifiers, and field keys. ProcessReportUtil shows both main
 * uses: it passes KEY_SUMENTRY to getDynamicObjectCollection on a loaded bill, and passes
 * KEY_MFTORDER as the entity name to QueryServiceHelper.query. Prefixes group the constants:
 * OPTION_ for operations, KEY_ for entities, entries and buttons, and HEAD_ and ENT_ for field
 * keys. HEAD_ values start with "entry" where their ENT_ counterparts do not, e.g.
 * HEAD_ENTRYQUALIFYQTY is "entryqualifyqty" while ENT_QUALIFYQTY is "qualifyqty". Numeric suffixes
 * 1, 2 and 3 give separate keys to fields with the same documented meaning, so ENT_BATCHNO,
 * ENT_BATCHNO2 and ENT_BATCHNO3 are three different keys.
 */
package kd.mmc.om.common.processreport;

/**
 * Every member is a public static final String initialised with a literal, so each is a
 * compile-time constant. Java inlines such values into every class that references them, so any
 * class compiled against an old value keeps that old text until it is recompiled. Several
 * constants share the same doc text but hold different values, e.g. ENT_QTYFIELD and
 * ENT_QTYFIELD1, or HEAD_ENTRYOPRA and HEAD_ENTRYOPRA2. Pick by value, not by comment, because the
 * platform matches the exact string.
 */
public class ProcessReportConsts {

    /**
     * The three operation keys are lowercase literals. String.equals is case-sensitive, so any
     * comparison against them only matches the exact text, and "Save" would not equal OPTION_SAVE.
     */
    public static final String OPTION_SAVE = "save";
    public static final String OPTION_SUBMIT = "submit";
    public static final String OPTION_DELETE = "delete";
    /**
     * Outsourced order entity.
     */
    public static final String KEY_MFTORDER = "om_mftorder";
    /**
     * The constant name and its value are spelled differently (MANFTECH against "mfttechnics"), so
     * search by the value when tracing uses. Its "om_" prefix matches KEY_MFTORDER and
     * KEY_BILLENTITY. ENT_MFTTECHNICS holds the bare "mfttechnics" and is a separate key.
     */
    public static final String KEY_MANFTECH = "om_mfttechnics";
    /**
     * Like KEY_SUMENTRY, whose value ProcessReportUtil passes to getDynamicObjectCollection, this
     * value and the two below carry no "om_" prefix, unlike the KEY_ values used as entity names.
     */
    public static final String KEY_OTHERPRODUCTENTITY = "otherproductentity";
    public static final String KEY_SUBENTRYENTITY1 = "subentryentity1";
    public static final String KEY_CHILDREPORTENTITY = "childreportentity";

    /**
     * Named as the bill's own entity key, with the same "om_" prefix as KEY_MFTORDER. The HEAD_
     * and ENT_ field keys in this class carry no entity qualifier, so which entity a key resolves
     * against depends on the object or query it is handed to.
     */
    public static final String KEY_BILLENTITY = "om_processreport";

    /**
     * 生产车间
     */
    public static final String HEAD_PRODUCTWORKSHOP = "productworkshop";
    /**
     * 员工班次
     */
    public static final String HEAD_STAFFREPORT = "staffreport";
    /**
     * 见证发货（委外返厂）
     */
    public static final String HEAD_CHECKCOOPATION = "checkcoopation";

    /**
     * 汇总分录
     */
    public static final String KEY_SUMENTRY = "sumentry";
    /**
     * 工艺路线
     */
    public static final String HEAD_ENTRYMFTTECHNICS = "entrymfttechnics";
    /**
     * 批号
     */
    public static final String HEAD_ENTRYBATCHNO = "entrybatchno";
    /**
     * 辅助属性
     */
    public static final String HEAD_ENTRYAUXPROPERTY = "entryauxproperty";
    /**
     * 委外工单
     */
    public static final String HEAD_ENTRYMANUFACTURENUN = "entrymanufacturenun";
    /**
     * 委外工单行
     */
    public static final String HEAD_ENTRYMANUFACTUREROW = "entrymanufacturerow";
    /**
     * 报工类型
     */
    public static final String HEAD_ENTRYREPORTTYPE = "entryreporttype";
    /**
     * 备注
     */
    public static final String HEAD_ENTRYREMARK = "entryremark";
    /**
     * 作业单位
     */
    public static final String HEAD_ENTRYOPRUNIT = "entryoprunit";
    /**
     * 资源
     */
    public static final String HEAD_ENTRYRESOURCE = "entryresource";
    /**
     * 本次报工合格品数
     */
    public static final String HEAD_ENTRYQUALIFYQTY = "entryqualifyqty";
    /**
     * 损工数
     */
    public static final String HEAD_ENTRYWORKWASTEQTY = "entryworkwasteqty";
    /**
     * 本次报工完工数
     */
    public static final String HEAD_ENTRYCOMPLETQTY = "entrycompletqty";
    /**
     * 本次报工报废品数
     */
    public static final String HEAD_ENTRYSCRAPQTY = "entryscrapqty";
    /**
     * 累计报工合格品数
     */
    public static final String HEAD_ENTRYTOTALQUALIFYQTY = "entrytotalqualifyqty";
    /**
     * 本次报工返修品数
     */
    public static final String HEAD_ENTRYREWORKQTY = "entryreworkqty";
    /**
     * 工序路线
     */
    public static final String HEAD_ENTRYPROCESSSEQ = "entryprocessseq";
    /**
     * 累计完工数
     */
    public static final String HEAD_ENTRYTOTALCOMPLETQTY = "entrytotalcompletqty";
    /**
     * 累计损工数
     */
    public static final String HEAD_ENTRYTOTALWORKWASTEQTY = "entrytotalworkwasteqty";
    /**
     * 作业
     */
    public static final String HEAD_ENTRYOPRANAME = "entryopraname";
    /**
     * 是否报工序
     */
    public static final String HEAD_ENTRYSEQREPORTCTRL = "entryseqreportctrl";
    /**
     * 产品
     */
    public static final String HEAD_PRODUCTID = "productid";
    /**
     * 加工最终作业
     */
    public static final String HEAD_ENTRYCONFIRMOPRSTATUS = "entryconfirmoprstatus";
    /**
     * 作业编号
     */
    public static final String HEAD_ENTRYOPRNO = "entryoprno";
    /**
     * 作业能力
     */
    public static final String HEAD_ENTRYOPRA = "entryopra";
    /**
     * 累计报废数
     */
    public static final String HEAD_ENTRYTOTALSCRAPQTY = "entrytotalscrapqty";
    /**
     * 委外计划行
     */
    public static final String HEAD_ENTRYMANUFACTUREROW2 = "entrymanufacturerow2";
    /**
     * 作业能力
     */
    public static final String HEAD_ENTRYOPRA2 = "entryopra2";
    /**
     * 作业名称
     */
    public static final String HEAD_ENTRYOPRANAME2 = "entryopraname2";
    /**
     * 工艺路线
     */
    public static final String HEAD_ENTRYMFTTECHNICS2 = "entrymfttechnics2";
    /**
     * 作业号
     */
    public static final String HEAD_ENTRYOPRNO2 = "entryoprno2";
    /**
     * 委外计划单
     */
    public static final String HEAD_ENTRYMANUFACTURENUN2 = "entrymanufacturenun2";
    /**
     * 工序
     */
    public static final String HEAD_ENTRYPROCESSSEQ2 = "entryprocessseq2";

    /**
     * 生产计划单
     */
    public static final String ENT_MANUFACTURENUN = "manufacturenun";
    /**
     * 生产计划行
     */
    public static final String ENT_MANUFACTUREROW = "manufacturerow";
    /**
     * 生产计划ID
     */
    public static final String ENT_MANUFACTUREENTRYID = "manufactureentryid";
    /**
     * 物料
     */
    public static final String ENT_MATERIAL = "material";
    /**
     * 单位
     */
    public static final String ENT_OPRUNIT = "oprunit";

    /**
     * 物料类型
     */
    public static final String ENT_MATERTYPE = "matertype";
    /**
     * 物料名称
     */
    public static final String ENT_MATERNAME = "matername";
    /**
     * 规格型号
     */
    public static final String ENT_MATERMODEL = "matermodel";
    /**
     * 合格品数
     */
    public static final String ENT_QUALIFYQTY = "qualifyqty";
    /**
     * 报废数
     */
    public static final String ENT_SCRAPQTY = "scrapqty";
    /**
     * 损工数
     */
    public static final String ENT_WORKWASTEQTY = "workwasteqty";
    /**
     * 返修品数
     */
    public static final String ENT_REWORKQTY = "reworkqty";
    /**
     * 完工数
     */
    public static final String ENT_COMPLETQTY = "completqty";
    /**
     * 报工类型
     */
    public static final String ENT_REPORTTYPE = "reporttype";
    /**
     * 备注
     */
    public static final String ENT_REMARKS = "remarks";
    /**
     * 辅助属性
     */
    public static final String ENT_AUXPROPERTY = "auxproperty";
    /**
     * 批号
     */
    public static final String ENT_BATCHNO = "batchno";
    /**
     * 资源
     */
    public static final String ENT_RESOURCE = "resource";
    /**
     * 计划数量
     */
    public static final String ENT_QTYFIELD = "qtyfield";
    /**
     * 计划数量
     */
    public static final String ENT_QTYFIELD1 = "qtyfield1";
    /**
     * Undocumented, and separate from ENT_MANUFACTUREENTRYID ("manufactureentryid").
     * ProcessReportUtil reads the entry id through the literal path "manufactureentryid.id" rather
     * than through either constant. If a field key is renamed, that literal has to be changed by
     * hand.
     */
    public static final String ENT_MANUFACTUREID = "manufactureid";
    /**
     * 累计报废数
     */
    public static final String ENT_TOTALSCRAPQTY = "totalscrapqty";
    /**
     * 累计返工品数
     */
    public static final String ENT_TOTALREWORKQTY = "totalreworkqty";
    /**
     * 接收仓库
     */
    public static final String ENT_WAREHOUSEPOINT = "warehousepoint";
    /**
     * 累计损工数
     */
    public static final String ENT_TOTALWORKWASTEQTY = "totalworkwasteqty";
    /**
     * 辅助属性
     */
    public static final String ENT_AUXPROPERTY3 = "auxproperty3";
    /**
     * 作业ID
     */
    public static final String ENT_OPRENTRYID = "oprentryid";
    /**
     * 累计合格品数
     */
    public static final String ENT_REPACTUALQTY = "repactualqty";
    /**
     * 工艺路线
     */
    public static final String ENT_MFTTECHNICS = "mfttechnics";
    /**
     * 作业名称
     */
    public static final String ENT_REPACTIVITYNAME = "repactivityname";
    /**
     * 结算单位
     */
    public static final String ENT_REPACTIVITYUNIT = "repactivityunit";
    /**
     * 作业[作业]
     */
    public static final String ENT_REPACTIVITY = "repactivity";
    /**
     * 分录ID
     */
    public static final String ENT_MANUINBILLENTRYID = "manuinbillentryid";
    /**
     * 资源
     */
    public static final String ENT_REPRESOURCES = "represources";
    /**
     * 标准时间计算公式
     */
    public static final String ENT_ACTSTANDARDFORMULA = "actstandardformula";
    /**
     * 来源单据
     */
    public static final String ENT_SOURCEID = "sourceid";
    /**
     * 报工工作中心
     */
    public static final String ENT_WORKCENTER = "workcenter";
    /**
     * 加工最终作业状态
     */
    public static final String ENT_CONFIRMOPRSTATUS = "confirmoprstatus";
    /**
     * 累计完工数
     */
    public static final String ENT_TOTALCOMPLETQTY = "totalcompletqty";
    /**
     * 实际完工时间
     */
    public static final String ENT_REPACTUALFINISHTIME = "repactualfinishtime";
    /**
     * 作业名称
     */
    public static final String ENT_OPRANAME = "opraname";
    /**
     * 是否报工序
     */
    public static final String ENT_SEQREPORTCTRL = "seqreportctrl";
    /**
     * 工序
     */
    public static final String ENT_PROCESSSEQ = "processseq";
    /**
     * 扩展字段[占比(%)]
     */
    public static final String ENT_PROPORTION = "proportion";
    /**
     * 扩展字段[占比(%)]
     */
    public static final String ENT_PROPORTION1 = "proportion1";
    /**
     * 独立式标准时间
     */
    public static final String ENT_REPBASEQTY = "repbaseqty";
    /**
     * 时间单位
     */
    public static final String ENT_SEQUNIT = "sequnit";
    /**
     * 作业号
     */
    public static final String ENT_OPRNO = "oprno";
    /**
     * 作业能力
     */
    public static final String ENT_OPRA = "opra";
    /**
     * 累计合格品数
     */
    public static final String ENT_TOTALQUALIFYQTY = "totalqualifyqty";
    /**
     * 实际开工时间
     */
    public static final String ENT_REPACTUALBEGINTIME = "repactualbegintime";

    /**
     * 委外工单
     */
    public static final String ENT_SRCORDERID2 = "srcorderid2";
    /**
     * 委外计划单分录ID
     */
    public static final String ENT_SRCORDERENTRYID2 = "srcorderentryid2";
    /**
     * 批号
     */
    public static final String ENT_BATCHNO2 = "batchno2";
    /**
     * 规格型号
     */
    public static final String ENT_MATERMODEL2 = "matermodel2";
    /**
     * 报废数
     */
    public static final String ENT_SCRAPQTY2 = "scrapqty2";
    /**
     * 领用仓位
     */
    public static final String ENT_POSITION2 = "position2";
    /**
     * 领用仓库
     */
    public static final String ENT_WAREHOUSE2 = "warehouse2";
    /**
     * 备注
     */
    public static final String ENT_REMARKS2 = "remarks2";
    /**
     * 合格品数
     */
    public static final String ENT_QUALIFYQTY2 = "qualifyqty2";
    /**
     * 接收数量
     */
    public static final String ENT_RECEIVEQTY2 = "receiveqty2";
    /**
     * 垃圾品数
     */
    public static final String ENT_JUNKQTY2 = "junkqty2";
    /**
     * 修复数量
     */
    public static final String ENT_REPAIRQTY2 = "repairqty2";
    /**
     * 返修品数
     */
    public static final String ENT_REWORKQTY2 = "reworkqty2";
    /**
     * 货主类型
     */
    public static final String ENT_OWNERTYPE2 = "ownertype2";
    /**
     * 交货方
     */
    public static final String ENT_INWARCONSIGNER2 = "inwarconsigner2";
    /**
     * 物料名称
     */
    public static final String ENT_MATERNAME2 = "matername2";
    /**
     * 产出类型
     */
    public static final String ENT_OUTPUTTYPE2 = "outputtype2";
    /**
     * 损工数
     */
    public static final String ENT_WORKWASTEQTY2 = "workwasteqty2";
    /**
     * 完工数
     */
    public static final String ENT_COMPLETQTY2 = "completqty2";
    /**
     * 库存组织
     */
    public static final String ENT_INWAREHOUSEORG2 = "inwarehouseorg2";
    /**
     * 产出物料
     */
    public static final String ENT_MATERIAL2 = "material2";
    /**
     * 作业单位
     */
    public static final String ENT_REPACTIVITYUNIT2 = "repactivityunit2";
    /**
     * 计量单位
     */
    public static final String ENT_PORODUCEUNIT2 = "produceunit2";
    /**
     * 批号
     */
    public static final String ENT_BATCHNO3 = "batchno3";
    /**
     * 委外工单
     */
    public static final String ENT_MANUFACTURENUN3 = "manufacturenun3";
    /**
     * 出库仓库
     */
    public static final String ENT_WAREHOUSE3 = "warehouse3";
    /**
     * 规格型号
     */
    public static final String ENT_MATERMODEL3 = "matermodel3";
    /**
     * 在库报废
     */
    public static final String ENT_SCRAPQTY3 = "scrapqty3";
    /**
     * 委外计划行
     */
    public static final String ENT_MANUFACTUREROW3 = "manufacturerow3";
    /**
     * 累计质检数
     */
    public static final String ENT_TOTALQUALIFYSTORAGEQTY3 = "totalqualifystorageqty3";
    /**
     * 入库数
     */
    public static final String ENT_QUALIFYQTY3 = "qualifyqty3";
    /**
     * 货主类型
     */
    public static final String ENT_OWNERTYPE3 = "ownertype3";
    /**
     * 交货方
     */
    public static final String ENT_INWARCONSIGNER3 = "inwarconsigner3";
    /**
     * 物料名称
     */
    public static final String ENT_MATERNAME3 = "matername3";
    /**
     * Undocumented, but it carries the 3 suffix shared by ENT_TOTALQUALIFYSTORAGEQTY3 and
     * ENT_TOTALWAREHOUSEQTY3. Its "storage" segment makes it a different key from
     * ENT_TOTALSCRAPQTY and ENT_SCRAPQTY3.
     */
    public static final String ENT_TOTALSCRAPSTORAGEQTY3 = "totalscrapstorageqty3";
    /**
     * 质检单位
     */
    public static final String ENT_UNITFIELD3 = "unitfield3";
    /**
     * 产品计量单位
     */
    public static final String ENT_PORODUCEUNIT3 = "produceunit3";
    /**
     * 库位
     */
    public static final String ENT_POSITION3 = "position3";
    /**
     * 库存组织
     */
    public static final String ENT_INWAREHOUSEORG3 = "inwarehouseorg3";
    /**
     * 产出物料
     */
    public static final String ENT_MATERIAL3 = "material3";
    /**
     * 物料类型
     */
    public static final String ENT_MATERTYPE3 = "matertype3";
    /**
     * 累计入库数
     */
    public static final String ENT_TOTALWAREHOUSEQTY3 = "totalwarehouseqty3";
    /**
     * 委外计划单分录ID
     */
    public static final String ENT_MANUFACTUREENTRYID3 = "manufactureentryid3";

    /**
     * 入库
     */
    public static final String KEY_SUMSUBENTRY = "sumsubentry";
    /**
     * 备注内容页[备注]
     */
    public static final String KEY_USERENTRY = "userentry";
    /**
     * 作业
     */
    public static final String KEY_REPSUBENTRYENTITY = "repsubentryentity";
    /**
     * 按钮[上一条]
     */
    public static final String KEY_PREVIOUS_ENTRY = "previousentry";
    /**
     * 按钮[下一条]
     */
    public static final String KEY_NEXT_ENTRY = "nextentry";
    /**
     * 汇总分录行委外计划单
     */
    public static final String HEAD_ENTRYMANUFACTURENUN1 = "entrymanufacturenun1";
    /**
     * 汇总分录行委外计划单子单据体行
     */
    public static final String HEAD_ENTRYMANUFACTUREROW1 = "entrymanufacturerow1";
}
