/*
 * Holds the string keys and two integer limits that the quota order code shares: list and action
 * identifiers, entry names, and property keys for indicators, quota results, detail rows,
 * applications, material queries and notes. The class has only public static final fields
 * initialised from literals, so every value is a compile-time constant that Java copies into the
 * classes that use it; changing a value therefore needs those users recompiled too. The dotted
 * values near the end join the entry name in BILLENTRY to a plain property key.
 */
package kd.mmc.om.common.quota;

public class MftQuotaOrderConst {

	
	public static final String BILLLISTAP = "billlistap";
	
	public static final String IMPORTAPPLY = "importapply";
	
	public static final String QUOTACALCULATE = "quotacalculate";
	
	public static final String GENERATEORDER = "generateorder";
	
	/**
	 * MAXQUERYMATERIALCOUNT on the next line is one hundred times this value, but the two are
	 * separate literals, so changing one leaves the other as it is.
	 */
	public static final int MAXCOUNT = 5000;
	public static final int MAXQUERYMATERIALCOUNT = 500000;
	public static final String QUOTA = "quota";
	
	public static final String ENTRYENTITY = "entryentity";
	
	
	/**
	 * 指标
	 */
	public static final String ID="id";
	public static final String NUMBER="number";
	public static final String ORG = "org";
	public static final String MATERIAL = "material";
	public static final String SUPPLIER = "supplier";
	public static final String QTY = "qty";
	public static final String JOINQTY = "joinqty";
	public static final String UNIT = "unit";
	public static final String BIZUSER = "bizuser";
	public static final String DEPT = "dept";
	public static final String CLOSESTATUS ="closestatus";
	public static final String AUXQTY="auxqty";
	public static final String AUXUNIT="auxunit";
	
	public static final String QUOTASCHEME = "quotascheme";
	
	/**
	 * 配额结果
	 */
	
	public static final String RESULT_ENTRYENTITY  ="resultentryentity";
	/**
	 * These values differ from MATERIAL, SUPPLIER and UNIT only by the "result" prefix, so code
	 * must pick the set that matches the entry it reads.
	 */
	public static final String RESULT_MATERIAL ="resultmaterial";
	public static final String RESULT_SUPPLIER ="resultsupplier";
	public static final String RESULT_UNIT ="resultunit";
	
	
	
	
	//明细通用字段
	public static final String QUOTAQTY = "quotaqty";
	public static final String BASEQTY = "baseqty";
	public static final String QUOTARATE = "quotarate";
	public static final String SUPPLYRANK="supplyrank";
	public static final String ALLOTQTY = "allotqty";
	public static final String EFFECTDATE="effectdate";
	public static final String EXPIRYDATE="expirydate";
	
	public static final String SUBENTRYENTITY="subentryentity";
	
	public static final String ROWCLOSESTATUS = "rowclosestatus";
	
	public static final String ROWTERMINATESTATUS = "rowterminatestatus";
	
	
	/**
	 * 配额申请
	 */
	public static final String BILLENTRY = "billentry";
	public static final String BILLTYPE = "billtype";
	public static final String BILLSTATUS = "billstatus";
	/**
	 * Both values start with "applydate_", a stem the constant names leave out, so a search by
	 * constant name alone will not show that they share it.
	 */
	public static final String STARTDATE = "applydate_startdate";
	public static final String ENDDATE = "applydate_enddate";
	public static final String BIZTIME = "biztime";
	public static final String CURRENCY = "currency";
	

	
	/**
	 * 物料明细
	 */
	public static final String QUERY_MATERIAL="querymaterial";
	/**
	 * Its value is plain "procedure", without the "query" prefix its neighbours carry, so it
	 * matches a key of exactly that name.
	 */
	public static final String QUERY_PROCEDURE="procedure";
	public static final String QUERY_BIZUSER="querybizuser";
	public static final String QUERY_DEPT="querydept";
	 
	public static final String SRCBILLID="srcbillid";
	public static final String SRCBILLENTRYID="srcbillentryid";

	
	
	/**
	 * 配额备注
	 */
	public static final String BASEUNIT = "baseunit";
	public static final String MAXBILLQTY = "maxbillqty";
	public static final String MINBILLQTY = "minbillqty";
	public static final String PACKAGEBATCHQTY = "packagebatchqty";
	public static final String LABELAP = "labelap";
	public static final String ENTRYID ="entryid";
	
	
	public static final String ENTITYID ="entityid";
	
	/**
	 * 单据明细通用
	 */
	public static final String BILLENTRYID ="billentry.id";  //单据明细ID
	/**
	 * Like BILLENTRYID above, each of these is BILLENTRY plus a dot plus a key also defined on its
	 * own here, for example "billentry.qty" from "billentry" and QTY "qty", so renaming the entry
	 * means editing every one of these literals as well.
	 */
	public static final String BILLENTRYMATERIAL ="billentry.material";
	public static final String BILLENTRYUNIT ="billentry.unit"; 
	public static final String BILLENTRYBASEUNIT ="billentry.baseunit"; 
	public static final String BILLENTRYAUXUNIT ="billentry.auxunit"; 
	
	public static final String BILLENTRYQTY="billentry.qty";
	public static final String BILLENTRYJOINQTY = "billentry.joinqty";
	public static final String BILLENTRYBASEQTY = "billentry.baseqty";
	/**
	 * "joinbaseqty" has no undotted constant in this class; only this dotted form is defined.
	 */
	public static final String BILLENTRYJOINBASEQTY = "billentry.joinbaseqty";
	public static final String BILLENTRYAUXQTY = "billentry.auxqty";
	
	
	
	
	
	
}
