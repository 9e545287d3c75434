/*
 * Gathers string keys: field keys, entity codes, operation keys and status field keys, plus two
 * key arrays and one comma-joined field list. Most field keys come in pairs: a KEY_ constant with
 * a bare name such as batchno, and an OTHER_ENTRY constant with the same name prefixed by entry,
 * such as entrybatchno. Several values repeat those in OmEntityConst and OperationKeyConsts as
 * separate literals. The static initializer at the end fills SELS once, when the class is first
 * initialized, and the two arrays are built during that same initialization.
 */
package kd.mmc.om.common.consts;

/**
 * <p>Title:PurBillConsts</p>
 *
 */
public class PurBillConsts {

	/**
	 * Private and empty, so the class is never instantiated and is used only through its static
	 * members.
	 */
	private PurBillConsts() {}
	
	/**
	 * Holds pom_mftorder, a different string from OmEntityConst.ENTITY_OM_MFTORDER (om_mftorder);
	 * an exact match on one does not match the other.
	 */
	public static final String KEY_ENTITYID = "pom_mftorder";
	public static final String KEY_QTY = "qty";
	public static final String KEY_BILLNO = "billno";
	public static final String KEY_SEQ = "seq";
	/**
	 * Likewise pom_xmftorder, which is distinct from OmEntityConst.ENTITY_OM_XMFTORDER
	 * (om_xmftorder).
	 */
	public static final String ENTITYID_XMFTORDER = "pom_xmftorder";
	public static final String KEY_ORG = "org";
	public static final String KEY_CREATEORG = "createorg";
	/**
	 * KEY_OM_TRANSACTIONTYPE, KEY_TRANSACTIONTYPE and KEY_TRANS_TRANSACTIONTYPE all hold
	 * transactiontype as three separate literals, so a change has to be made to all three for them
	 * to stay equal.
	 */
	public static final String KEY_OM_TRANSACTIONTYPE = "transactiontype";
	public static final String ENTITYID_BOM = "pdm_mftbom";
	/**
	 * The value is transouttype, while SELS selects transouttypeid, which is a different key.
	 */
	public static final String KEY_TRASACTOUT = "transouttype";
	public static final String KEY_REQUIREORG="requireorg";
	/**
	 * Same string as OmEntityConst.ENTITY_MPDM_TRANSACTOUT and as KEY_TRANSACTPRODUCT further
	 * down.
	 */
	public static final String KEY_MPDM_TRANSACTOUT="mpdm_transactout";
	public static final String KEY_BOMTYPE = "bomtype";
	public static final String KEY_BD_MATERIALPURCHASEINFO = "bd_materialpurchaseinfo";
	/**
	 * auxpty and the auxproperty of KEY_AUXPROPERTY are different keys; SELS selects
	 * billentry.auxpty.
	 */
	public static final String KEY_AUXPTY = "auxpty";
	public static final String KEY_FEEDTYPE = "feedtype";

	/**
	 * Entity codes, marked by the ENTITYID_ prefix; other codes in this class, such as
	 * bd_materialpurchaseinfo and bd_warehouse, sit under KEY_ names instead.
	 */
	public static final String ENTITYID_ROUTE = "pdm_route";
	public static final String ENTITYID_MANUVERSION = "pdm_manuversion";
	public static final String ENTITYID_ECNVERSION = "pdm_ecnversion";
	public static final String KEY_BOM = "bomid";
	/**
	 * A dotted key joining material and masterid, written in the same dotted form as
	 * version.effectdate and the billentry. keys of SELS.
	 */
	public static final String KEY_BOM_MATERIAL = "material.masterid";
	/**
	 * The only mixed-case value here; String.equals is case-sensitive, so a match needs exactly
	 * selectBOM.
	 */
	public static final String KEY_BOM_ACTIONID = "selectBOM";
	/**
	 * billentry is the same text as the prefix on the entry keys of SELS, but that prefix is a
	 * literal there, so the two are kept equal by hand.
	 */
	public static final String ENTITYID_ENTRY="billentry";
	public static final String KEY_BOM_VERSION= "version";
	public static final String KEY_NUMBER = "number";//物料编码
	public static final String KEY_MATERIAL = "material";//物料
	public static final String KEY_BATCHNO = "batchno";//批号
	public static final String KEY_AUXPROPERTY = "auxproperty";//辅助属性
	public static final String KEY_INWARCONSIGNER = "inwarconsigner";//货主
	public static final String KEY_INWARDEPT = "inwardept";//库存管理部门
	public static final String KEY_WAREHOUSE = "warehouse";//仓库
	public static final String KEY_LOCATION = "location";//货位

	/**
	 * These five keys have OTHER_ENTRY twins below, such as entryiscontrolqty, and all five also
	 * appear in ENTRYFIELDS.
	 */
	public static final String KEY_ISCONTROLQTY = "iscontrolqty";//是否管理最高最低数量
	public static final String KEY_RCVINHIGHLIMIT = "rcvinhighlimit";//超领上限比例
	public static final String KEY_RCVINLOWLIMIT = "rcvinlowlimit";//超领下限比例
	public static final String KEY_INWARMAX = "inwarmax";//库存上限
	public static final String KEY_INWARMIN = "inwarmin";//库存下限

	public static final String KEY_OUTPUTOPERATION = "outputoperation";//产出工序
	/**
	 * 合格品数量
	 */
	public static final String KEY_QUALIFIEDQTY = "qualifiedqty";
	/**
	 * 不合格品数量
	 */
	public static final String KEY_UNQUALIFIEDQTY = "unqualifiedqty";
	/**
	 * 报废品数量
	 */
	public static final String KEY_SCRAPQTY = "scrapqty";
	/**
	 * 返修品数量
	 */
	public static final String KEY_REPAIRQTY = "repairqty";
	/**
	 * 返工品数量
	 */
	public static final String KEY_REWORKQTY = "reworkqty";
	/**
	 * 配料组对数
	 */
	public static final String KEY_PICKINGPAIRS = "pickingpairs";

	public static final String KEY_QUAINWAQTY = "quainwaqty";//合格品入库数量
	public static final String KEY_UNQUAINWAQTY = "unquainwaqty";//不合格品入库数量
	public static final String KEY_SCRINWAQTY = "scrinwaqty";//报废品入库数量
	public static final String KEY_REPINWAQTY = "repinwaqty";//返修品入库数量

	public static final String KEY_PLANSURETIME = "plansuretime";//计划确认时间
	public static final String KEY_TRANSMITTIME = "transmittime";//下达时间
	public static final String KEY_STARTWORKTIME = "startworktime";//开工时间
	public static final String KEY_ENDWORKTIME = "endworktime";//完工时间
	public static final String KEY_CLOSETIME = "closetime";//关闭时间
	public static final String KEY_ENDCASETIME = "endcasetime";//结案时间
	public static final String KEY_SOURCEBILLTYPE = "sourcebilltype";//来源单据类型
	public static final String KEY_SOURCEBILLNUMBER = "sourcebillnumber";//来源单号
	public static final String KEY_SOURCEENTRYSEQ = "sourceentryseq";//来源单据行号


	/**
	 * OTHERFIELDS lists entrybatchno, entryauxproperty and entryyieldrate from this group,
	 * followed by a bare scrapqty.
	 */
	public static final String OTHER_ENTRYBATCHNO = "entrybatchno";//批号
	public static final String OTHER_ENTRYAUXPROPERTY = "entryauxproperty";//辅助属性
	public static final String OTHER_ENTRYYIELDRATE = "entryyieldrate";//出成率%
	public static final String OTHER_ENTRYESTSCRAPQTY = "entryestscrapqty";//预计报废数量
	public static final String OTHER_ENTRYINWARCONSIGNER = "entryinwarconsigner";//货主
	public static final String OTHER_ENTRYINWARDEPT = "entryinwardept";//库存管理部门
	public static final String OTHER_ENTRYWAREHOUSE = "entrywarehouse";//仓库
	public static final String OTHER_ENTRYLOCATION = "entrylocation";//货位
	public static final String OTHER_ENTRYUNIT = "entryunit";//计价单位
	public static final String OTHER_ENTRYISCONTROLQTY = "entryiscontrolqty";//是否管理订单领料数量
	public static final String OTHER_ENTRYRCVINHIGHLIMIT = "entryrcvinhighlimit";//超领上限比例
	public static final String OTHER_ENTRYRCVINLOWLIMIT = "entryrcvinlowlimit";//超领下限比例
	public static final String OTHER_ENTRYINWARMAX = "entryinwarmax";//库存上限
	public static final String OTHER_ENTRYINWARMIN = "entryinwarmin";//库存下限
	public static final String OTHER_ENTRYOUTPUTOPERATION = "entryoutputoperation";//产出工序
	/**
	 * Twins of KEY_RPTQTY, KEY_REPORTQTY, KEY_WORKWASTEQTY and KEY_MTLCOSTQTY, which are declared
	 * further down.
	 */
	public static final String OTHER_ENTRYRPTQTY = "entryrptqty";
	public static final String OTHER_ENTRYREPORTQTY = "entryreportqty";
	public static final String OTHER_ENTRYWORKWASTEQTY = "entryworkwasteqty";
	public static final String OTHER_ENTRYMTLCOSTQTY = "entrymtlcostqty";

	/**
	 * 合格品数量
	 */
	public static final String OTHER_ENTRYQUALIFIEDQTY = "entryqualifiedqty";
	/**
	 * 不合格品数量
	 */
	public static final String OTHER_ENTRYUNQUALIFIEDQTY = "entryunqualifiedqty";
	/**
	 * 报废品数量
	 */
	public static final String OTHER_ENTRYSCRAPQTY = "entryscrapqty";
	/**
	 * 返修品数量
	 */
	public static final String OTHER_ENTRYREPAIRQTY = "entryrepairqty";
	/**
	 * 返工品数量
	 */
	public static final String OTHER_ENTRYREWORKQTY = "entryreworkqty";
	/**
	 * 配料组对数
	 */
	public static final String OTHER_ENTRYPICKINGPAIRS = "entrypickingpairs";
	/**
	 * Twin of KEY_STOCKQTY, which is declared further down.
	 */
	public static final String OTHER_ENTRYSTOCKQTY = "entrystockqty";

	public static final String OTHER_ENTRYQUAINWAQTY = "entryquainwaqty";//合格品入库数量
	public static final String OTHER_ENTRYUNQUAINWAQTY = "entryunquainwaqty";//不合格品入库数量
	public static final String OTHER_ENTRYSCRINWAQTY = "entryscrinwaqty";//报废品入库数量
	public static final String OTHER_ENTRYREPINWAQTY = "entryrepinwaqty";//返修品入库数量

	public static final String OTHER_ENTRYPLANSURETIME = "entryplansuretime";//计划确认时间
	public static final String OTHER_ENTRYTRANSMITTIME = "entrytransmittime";//下达时间
	public static final String OTHER_ENTRYSTARTWORKTIME = "entrystartworktime";//开工时间
	public static final String OTHER_ENTRYENDWORKTIME = "entryendworktime";//完工时间
	public static final String OTHER_ENTRYCLOSETIME = "entryclosetime";//关闭时间
	public static final String OTHER_ENTRYENDCASETIME = "entryendcasetime";//结案时间
	/**
	 * Holds entrycompletime, which pairs with the completime of KEY_COMPLETIME rather than with
	 * KEY_ENDWORKTIME.
	 */
	public static final String OTHER_ENTRYCOMPLETTIME = "entrycompletime";//完工时间
	public static final String OTHER_ENTRYSOURCEBILLTYPE = "entrysourcebilltype";//来源单据类型
	public static final String OTHER_ENTRYSOURCEBILLNUMBER = "entrysourcebillnumber";//来源单号
	public static final String OTHER_ENTRYSOURCEENTRYSEQ = "entrysourceentryseq";//来源单据行号

	/**
	 * An operation key rather than a field key; it equals OperationKeyConsts.OP_DELETELINE.
	 */
	public static final String KEY_DELETELINE = "deleteentry";
	/**
	 * bd_warehouse, bd_material and bd_materialinventoryinfo are entity codes held under KEY_
	 * names.
	 */
	public static final String KEY_WAREHOUSEENTITYID = "bd_warehouse";
	public static final String KEY_ISOPENLOCATION = "isopenlocation";
	public static final String KEY_ENABLELOT = "enablelot";
	public static final String KEY_MATERIALENTITYID = "bd_material";
	public static final String KEY_MATERIALINVINFO = "bd_materialinventoryinfo";
	public static final String KEY_PRODUCTTYPE = "producttype";
	public static final String KEY_ISUSEAUXPTY = "isuseauxpty";
	/**
	 * Twin of KEY_MATERIAL.
	 */
	public static final String OTHER_ENTRYMATERIAL = "entrymaterial";
	public static final String KEY_PROCESSROUTE = "processroute";
	public static final String KEY_UNIT = "unit";
	public static final String KEY_TRANSACTIONTYPE = "transactiontype";
	public static final String KEY_BIZTYPE = "biztype";
	/**
	 * Holds mpdm_transactout, the same string as KEY_MPDM_TRANSACTOUT; the mpdm_transactproduct
	 * code sits in KEY_MPDM_TRANSACTPRODUCT.
	 */
	public static final String KEY_TRANSACTPRODUCT = "mpdm_transactout";
	public static final String KEY_TRANS_TRANSACTIONTYPE = "transactiontype";
	public static final String KEY_TRANS_STOCKMATERIALS = "stockmaterials";//备料
	public static final String KEY_TRANS_SUSPEND = "shutdowncontrol";//停工

	/**
	 * State-change operation keys. transmit through unshut have no counterpart in
	 * OperationKeyConsts, while audit and unaudit repeat OP_AUDIT and OP_UNAUDIT there.
	 */
	public static final String KEY_TRANSMIT = "transmit";  //下达
	public static final String KEY_UNTRANSMIT = "untransmit"; //取消下达
	public static final String KEY_BEGINWORK = "beginwork"; //开工
	public static final String KEY_ENDWORK = "endwork"; //完工
	public static final String KEY_UNENDWORK = "unendwork"; //取消完工
	public static final String KEY_HANGUP = "hangup";  //挂起
	public static final String KEY_UNHANGUP = "unhangup"; //取消挂起
	public static final String KEY_SHUT = "shut"; //关闭
	public static final String KEY_UNSHUT = "unshut"; //取消关闭
	public static final String KEY_AUDIT = "audit"; //审核
	public static final String KEY_UNAUDIT = "unaudit"; //反审核

	public static final String KEY_PLANSTATUS = "planstatus";//计划
	public static final String KEY_TASKSTATUS = "taskstatus";//作业
	public static final String KEY_KITTINGSTATUS = "kittingstatus";//备料
	public static final String KEY_PICKSTATUS = "pickstatus";//领料
	public static final String KEY_BIZSTATUS = "bizstatus";//事务

	/**
	 * Entry twin of KEY_SEQ.
	 */
	public static final String OTHER_ENTRYSEQ = "entryseq";
	/**
	 * Holds om_componentlist, equal to OmEntityConst.ENTITY_OM_COMPONENTLIST. It pairs with
	 * STOCK_ORDERENTRYID below in the same way that KEY_ENTITYID_TECHNICS pairs with
	 * TECHNICS_ORDERENTRYID.
	 */
	public static final String KEY_ENTITYID_STOCK="om_componentlist";

	/**
	 * Equal to OmEntityConst.ENTITY_SFC_MANFTECH.
	 */
	public static final String KEY_ENTITYID_TECHNICS="sfc_manftech";
	/**
	 * The two ORDERENTRYID keys differ: mftentryseq here, and orderentryid for the stock entity.
	 */
	public static final String TECHNICS_ORDERENTRYID="mftentryseq";
	public static final String KEY_ISPROCEDURE="isprocedure";
	public static final String STOCK_ORDERENTRYID="orderentryid";

	public static final String KEY_PRODUCEDEPT = "producedept";
	/**
	 * save, and submit below, also match OperationKeyConsts.OP_SAVE and OP_SUBMIT.
	 */
	public static final String KEY_SAVE = "save";
	public static final String KEY_PLANBEGINTIME = "planbegintime";
	public static final String KEY_PLANENDTIME= "planendtime";
	public static final String KEY_SUBMIT = "submit";
	public static final String KEY_VIEWSTOCK = "viewstock";
	public static final String KEY_VIEWTECHNICS = "viewtechnics";
	/**
	 * SELS selects this key on the entry as billentry.expendbomtime.
	 */
	public static final String KEY_EXPENDBOMTIME = "expendbomtime";
	/**
	 * These are written out as literals rather than built from KEY_BOM_VERSION and the two
	 * KEY_BOMVERSION_ date keys, so a rename of version, effectdate or invaliddate has to be
	 * repeated in these two strings.
	 */
	public static final String KEY_BOM_EFFECTDATE = "version.effectdate";
	public static final String KEY_BOM_INVALIDDATE = "version.invaliddate";
	/**
	 * Entity code held under a KEY_ name.
	 */
	public static final String KEY_BOMVERSION = "bd_bomversion";
	public static final String KEY_BOMVERSION_EFFECTDATE = "effectdate";
	public static final String KEY_BOMVERSION_INVALIDDATE = "invaliddate";

    /**
     * An entry twin declared before its KEY_ counterpart: entrywaitcheckqty, then waitcheckqty.
     */
    public static final String OTHER_ENTRYWAITCHECKQTY = "entrywaitcheckqty";//待检数量
    public static final String KEY_WAITCHECKQTY = "waitcheckqty";
	/**
	 * 搜索的字段
	 */
	public static final String[] ENTRYFIELDS = {"qty","baseqty","auxptyqty","planbegintime","planendtime",
			KEY_ISCONTROLQTY,KEY_RCVINHIGHLIMIT,KEY_RCVINLOWLIMIT,KEY_INWARMAX,KEY_INWARMIN,KEY_INWARDEPT,KEY_WAREHOUSE,KEY_LOCATION};
	/**
	 * OTHERFIELDS holds four keys: three are entry-prefixed and the last is a bare scrapqty equal
	 * to KEY_SCRAPQTY. ENTRYFIELDS above holds thirteen bare keys. Five are literals (qty,
	 * baseqty, auxptyqty, planbegintime, planendtime) equal to KEY_QTY, KEY_BASEQTY, KEY_AUXPTYQTY
	 * and the two plan time keys, and eight are given by constant. Changing one of those KEY_
	 * values leaves its literal copy in ENTRYFIELDS unchanged.
	 */
	public static final String[] OTHERFIELDS = {OTHER_ENTRYBATCHNO,OTHER_ENTRYAUXPROPERTY,OTHER_ENTRYYIELDRATE,"scrapqty"};
    
    /**
     * SELS selects both billentry.ecnversion and billentry.ecnversionname; only the first equals
     * this key with the prefix added.
     */
    public static final String KEY_ECNVERSION = "ecnversion";
    public static final String KEY_ISAPISTOCK="isapistock";
	public static final String KEY_ISAPIPROCESS="isapiprocess";
	public static final String KEY_ROUTEREPLACE = "routereplace";
	public static final String KEY_CALMATERIAL = "calmaterial";
	public static final String KEY_MANUVERSION = "manuversion";

	/**
	 * A comma-separated list of field keys that stays empty until the static initializer at the
	 * end of the class appends to it; Java runs static initializers in textual order, so this
	 * builder exists before that block uses it.
	 */
	public static final StringBuilder SELS = new StringBuilder();

	/**
	 * yieldrate through completime are the KEY_ twins of the OTHER_ENTRY keys above, for example
	 * rptqty and entryrptqty.
	 */
	public static final String KEY_YIELDRATE = "yieldrate";
	public static final String KEY_ESTSCRAPQTY = "estscrapqty";
	public static final String KEY_RPTQTY = "rptqty";
	public static final String KEY_REPORTQTY = "reportqty";
	public static final String KEY_WORKWASTEQTY = "workwasteqty";
	public static final String KEY_MTLCOSTQTY = "mtlcostqty";
	public static final String KEY_STOCKQTY = "stockqty";
	public static final String KEY_COMPLETIME = "completime";
	/**
	 * Entity code held under a KEY_ name, like KEY_BD_MATERIALPURCHASEINFO.
	 */
	public static final String KEY_BD_MATERIALMFTINFO = "bd_materialmftinfo";
    /**
     * Equal to OmEntityConst.ENTITY_MPDM_TRANSACTPRODUCT.
     */
    public static final String KEY_MPDM_TRANSACTPRODUCT = "mpdm_transactproduct";
    public static final String KEY_ISFAULT = "isfault";
	public static final String KEY_ISMAINPRODUCT = "ismainproduct";
	public static final String KEY_ISJOINTPRODUCT = "isjointproduct";
	
	public static final String KEY_BASEUNIT = "baseunit";// 基本单位
	public static final String OTHER_BASEUNIT = "entrybaseunit";// 基本单位
	public static final String KEY_BASEQTY = "baseqty";// 基本数量
	public static final String OTHER_BASEQTY = "entrybaseqty";// 基本数量
	/**
	 * auxptyunit and auxunit carry the same comment but are different keys; SELS selects
	 * billentry.auxunit, not auxptyunit.
	 */
	public static final String KEY_AUXPTYUNIT = "auxptyunit";// 辅助属性单位
	public static final String KEY_AUXUNIT = "auxunit";// 辅助属性单位
	public static final String OTHER_AUXPTYUNIT = "entryauxptyunit";// 辅助属性单位
	/**
	 * ENTRYFIELDS lists auxptyqty, while SELS selects billentry.auxqty, which is a different key.
	 */
	public static final String KEY_AUXPTYQTY = "auxptyqty";// 辅助属性数量
	public static final String OTHER_AUXPTYQTY = "entryauxptyqty";// 辅助属性数量

	/**
	 * Entity code, unlike the field keys around it.
	 */
	public static final String ENTITYID_MATERIALPLAN="mpdm_materialplan";
	public static final String KEY_CHANGETYPE = "changetype";// 变更类型
	/**
	 * These srcbill keys are separate from the sourcebill keys above; for example, srcbillno is a
	 * different key from sourcebillnumber.
	 */
	public static final String KEY_SRCBILLNO = "srcbillno";// 源单编号
    public static final String KEY_SRCBILLID = "srcbillid";// 源单ID
    public static final String KEY_SRCBILLENTRYID = "srcbillentryid";// 源单分录ID
    public static final String KEY_SRCBILLENTRYSEQ = "srcbillentryseq";// 源单分录序号

    public static final String ENTITYID_CHANGELOG = "pom_xmftorderlog";//委外工单日志 
    
	public static final String KEY_CREATOR = "creator";
    
    public static final String BAR_INSETENTRY="advconbaritemap2";//详细信息分录新增按钮栏
    
    public static final String KEY_BOM_ISCOPRODUCT = "iscoproduct";
    public static final String KEY_BOM_COPENTRY = "copentry";
    
    static{
    	// The first key is appended bare and every later one after a comma, so the result reads
    	// billno,billtype,biztype,... with commas only between keys and none at either end. A new
    	// key needs the same append of a comma and then the key, and its place in the string
    	// follows the order of the appends.
    	SELS.append("billno");
    	SELS.append(",").append("billtype");
    	SELS.append(",").append("biztype");
    	SELS.append(",").append("biztime");
    	SELS.append(",").append("billstatus");
    	SELS.append(",").append("comment");
    	SELS.append(",").append("org");
    	// This selects transouttypeid, not the transouttype held in KEY_TRASACTOUT.
    	SELS.append(",").append("transouttypeid");
    	SELS.append(",").append("transactiontype");
    	SELS.append(",").append("dept");
    	SELS.append(",").append("operatorgroup");
    	SELS.append(",").append("operator");
    	SELS.append(",").append("supplier");
    	SELS.append(",").append("linkman");
    	SELS.append(",").append("linkmanphone");
    	SELS.append(",").append("address");
    	SELS.append(",").append("providersupplier");
    	SELS.append(",").append("providerlinkman");
    	SELS.append(",").append("providerphone");
    	SELS.append(",").append("provideraddress");
    	SELS.append(",").append("invoicesupplier");
    	SELS.append(",").append("supplytrans");
    	SELS.append(",").append("receivesupplier");
    	SELS.append(",").append("currency");
    	SELS.append(",").append("settlecurrency");
    	SELS.append(",").append("exratetable");
    	SELS.append(",").append("exratedate");
    	SELS.append(",").append("exchangerate");
    	SELS.append(",").append("paymode");
    	SELS.append(",").append("settletype");
    	SELS.append(",").append("paycondition");
    	SELS.append(",").append("istax");
    	SELS.append(",").append("totaltaxamount");
    	SELS.append(",").append("totalamount");
    	SELS.append(",").append("totalallamount");
    	SELS.append(",").append("paidpreallamount");
    	SELS.append(",").append("paidallamount");
    	// From here on each key is prefixed billentry.; 37 header keys came before and 38 entry
    	// keys follow, 75 in all. The prefix is written out here, not taken from ENTITYID_ENTRY.
    	SELS.append(",").append("billentry.material");
    	SELS.append(",").append("billentry.materialtype");
    	SELS.append(",").append("billentry.materialversion");
    	SELS.append(",").append("billentry.batchno");
    	SELS.append(",").append("billentry.auxpty");
    	SELS.append(",").append("billentry.unit");
    	SELS.append(",").append("billentry.qty");
    	SELS.append(",").append("billentry.baseunit");
    	SELS.append(",").append("billentry.baseqty");
    	SELS.append(",").append("billentry.bomname");
    	SELS.append(",").append("billentry.routename");
    	SELS.append(",").append("billentry.ecnversionname");
    	SELS.append(",").append("billentry.ecnversion");
    	SELS.append(",").append("billentry.bomreplacenoname");
    	SELS.append(",").append("billentry.bomreplaceno");
    	SELS.append(",").append("billentry.bomversionname");
    	SELS.append(",").append("billentry.bomversion");
    	SELS.append(",").append("billentry.expendbomtime");
    	SELS.append(",").append("billentry.auxunit");
    	SELS.append(",").append("billentry.auxqty");
    	SELS.append(",").append("billentry.price");
    	SELS.append(",").append("billentry.priceandtax");
    	SELS.append(",").append("billentry.taxrateid");
    	SELS.append(",").append("billentry.taxrate");
    	SELS.append(",").append("billentry.discounttype");
    	SELS.append(",").append("billentry.discountrate");
    	SELS.append(",").append("billentry.amount");
    	SELS.append(",").append("billentry.curamount");
    	SELS.append(",").append("billentry.taxamount");
    	SELS.append(",").append("billentry.curtaxamount");
    	SELS.append(",").append("billentry.discountamount");
    	SELS.append(",").append("billentry.amountandtax");
    	SELS.append(",").append("billentry.curamountandtax");
    	//委外工序在加工厂的需求组织、部门
    	SELS.append(",").append("billentry.entryreqorg");
    	SELS.append(",").append("billentry.entryreqdept");
    	SELS.append(",").append("billentry.materialname");
    	SELS.append(",").append("billentry.entryrecorg");
    	// This is the last append, so the string ends in billentry.entryrecdept; entryrecorg and
    	// entryrecdept are distinct keys from entryreqorg and entryreqdept.
    	SELS.append(",").append("billentry.entryrecdept");
    	
    }
    
}
