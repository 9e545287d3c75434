/*
 * Supplies fixed names for other code as constants: a few underscored identifiers, header field
 * keys, entry collection and entry field keys, list operation keys, and the boolean switch
 * EnableOutManuftech, set to false. No member has behaviour or per-instance state, so callers read
 * the values straight from the class, and declaration order carries no meaning. Every value is a
 * compile-time constant, which the Java compiler copies into each class that reads it, so an edit
 * here reaches a caller only once that caller is recompiled. For the same reason, code guarded by
 * if (EnableOutManuftech) is treated as constant false and may be left out of the caller's
 * compiled class.
 */
package kd.mmc.om.common.consts;

/**
 * Keys that look alike often differ only by a trailing digit or a suffix word, and each is an
 * exact, case-sensitive string, so choose the constant by its full name rather than building a key
 * by appending a digit to another: several digit variants are declared in a different prefix
 * group, and some are not declared at all.
 */
public class ManuftechConsts {
    /**
     * Holds the same string as ENTITY_ACTSUBENTRYENTITY in the entry collection group; as equal
     * compile-time constants the two are one interned String, so either name works with equals or
     * ==, but editing one alone makes them diverge.
     */
    public static final String KEY_ACTSUBENTRYENTITY = "actsubentryentity";

    /**
     * These four values, unlike the field keys below, join two lowercase parts with an underscore
     * and do not follow the field-key pattern of the HEAD_ and ENT_ groups, even though ENT_ROUTE
     * shares the ENT_ prefix.
     */
    public static final String ENT_ROUTE = "pdm_route";
    public static final String PRO_ENTITY = "sfc_manftech";
    public static final String KEY_OPM_OUTMANFTECH = "opm_outmanuftech";
    /***
     * 工单接口是否启用工艺
     */
    public static final boolean EnableOutManuftech = false;
    /**
     * Not to be confused with HEAD_MANUFACTUREORDER, HEAD_MANUFACTUREORDERID and
     * HEAD_MANUFACTUREORDERSEQ below, which are field keys of the header group, whereas this value
     * is an underscored identifier like the three above.
     */
    public static final String QUE_MANUFACTUREORDERENTITY = "pom_mftorder";
    /**
     * 工艺信息参数key
     */
    public static final String HEAD_ORG = "org";
    /**
     * Header keys are not sorted, so find them by name. Many end in 1, 2, 3, 5 or 6, but no HEAD_
     * key ends in 4: the 4 forms, such as oprworkcenter4, oprqty4 and oprstatus4, are ENT_ keys
     * among the entry fields, so each numbered set is split across both groups.
     */
    public static final String HEAD_BILLTYPE = "billtype";
    public static final String HEAD_BILLNO = "billno";
    public static final String HEAD_MANUFACTUREORDER = "manufactureorder";
    public static final String HEAD_MANUFACTUREORDERID = "manufactureorderid";
    public static final String HEAD_BILLSTATUS = "billstatus";
    public static final String HEAD_MODIFIER = "modifier";
    public static final String HEAD_MODIFYTIME = "modifytime";
    /**
     * Row keys cover row1 to row11 and are declared out of order here, as row11 and row10 come
     * before row1; row4 alone is missing from this group and is declared as ENT_ROW4 among the
     * entry keys.
     */
    public static final String HEAD_ROW11 = "row11";
    /**
     * Many oprtotal...qty1 keys here have an unsuffixed and a suffix 2 twin among the entry keys,
     * for example oprtotalmaterialqty1 with oprtotalmaterialqty and oprtotalmaterialqty2; others,
     * such as oprtotaljunkqty1, have only the unsuffixed twin. The digit is part of the key, so
     * these name distinct fields and cannot stand in for one another.
     */
    public static final String HEAD_OPRTOTALMATERIALQTY1 = "oprtotalmaterialqty1";
    public static final String HEAD_OPRQTY3 = "oprqty3";
    public static final String HEAD_OPRWORKCENTER3 = "oprworkcenter3";
    public static final String HEAD_OPRWORKCENTER6 = "oprworkcenter6";
    public static final String HEAD_OPRQTY1 = "oprqty1";
    public static final String HEAD_OPRWORKCENTER5 = "oprworkcenter5";
    public static final String HEAD_ROW10 = "row10";
    public static final String HEAD_OPRQTY2 = "oprqty2";
    public static final String HEAD_OPRWORKCENTER2 = "oprworkcenter2";
    public static final String HEAD_OPRWORKCENTER1 = "oprworkcenter1";
    /**
     * Each of the four time kinds, earliest and latest begin and finish, has three spellings: a
     * suffix 1 header key, an unsuffixed entry key and a suffix 2 entry key, for example
     * oprearliestbegintime1, oprearliestbegintime and oprearliestbegintime2.
     */
    public static final String HEAD_OPREARLIESTBEGINTIME1 = "oprearliestbegintime1";
    public static final String HEAD_OPRMINWORKTIME1 = "oprminworktime1";
    public static final String HEAD_MODEL = "model";
    public static final String HEAD_OPRQTY5 = "oprqty5";
    public static final String HEAD_OPRQTY6 = "oprqty6";
    public static final String HEAD_OPRWORKSHOP5 = "oprworkshop5";
    public static final String HEAD_OPRWORKSHOP6 = "oprworkshop6";
    public static final String HEAD_OPRTOTALINQTY1 = "oprtotalinqty1";
    public static final String HEAD_OPRWORKSHOP1 = "oprworkshop1";
    public static final String HEAD_OPRWORKSHOP3 = "oprworkshop3";
    public static final String HEAD_OPRWORKSHOP2 = "oprworkshop2";
    public static final String HEAD_BASEBATCHQTY1 = "basebatchqty1";
    /**
     * Purchasing and pricing keys carry suffix 6 in this group only: purchaseperson6 here, and
     * supplier6, price6, taxprice6, taxrate6 and currencyfield6 below, each match an unsuffixed
     * ENT_ key such as ENT_PURCHASEPERSON or ENT_PRICE; nothing here links a pair, so code moving
     * values between them maps the names itself.
     */
    public static final String HEAD_PURCHASEPERSON6 = "purchaseperson6";
    public static final String HEAD_CURRENCYFIELD6 = "currencyfield6";
    public static final String HEAD_SCHEDULPLAN = "schedulplan";
    public static final String HEAD_OPREARLIESTFINISHTIME1 = "oprearliestfinishtime1";
    public static final String HEAD_LOCKQTY1 = "lockqty1";
    public static final String HEAD_BATCHNO = "batchno";
    public static final String HEAD_OPRSTATUS5 = "oprstatus5";
    public static final String HEAD_PARENTPLANID = "parentplanid";
    public static final String HEAD_OPRSTATUS6 = "oprstatus6";
    public static final String HEAD_SUPPLIER6 = "supplier6";
    public static final String HEAD_OPRSTATUS3 = "oprstatus3";
    public static final String HEAD_SETTLEMENTUNIT6 = "settlementunit6";
    public static final String HEAD_TRANSACTIONTYPE = "transactiontype";
    public static final String HEAD_SETTLEMENTCOEFFICIENT6 = "settlementcoefficient6";
    public static final String HEAD_OPRSTATUS1 = "oprstatus1";
    public static final String HEAD_OPRSTATUS2 = "oprstatus2";
    public static final String HEAD_OPRSUGGESTSPLITQTY1 = "oprsuggestsplitqty1";
    public static final String HEAD_OPROVERLAPQTY1 = "oproverlapqty1";
    public static final String HEAD_PLANFINISHTIME = "planfinishtime";
    public static final String HEAD_OPRCTRLSTRATEGY3 = "oprctrlstrategy3";
    public static final String HEAD_OPRTOTALWASTEQTY1 = "oprtotalwasteqty1";
    public static final String HEAD_OPRCTRLSTRATEGY5 = "oprctrlstrategy5";
    public static final String HEAD_OPRLATESTBEGINTIME1 = "oprlatestbegintime1";
    public static final String HEAD_PRODUCTIONWORKSHOP = "productionworkshop";
    public static final String HEAD_OPRCTRLSTRATEGY6 = "oprctrlstrategy6";
    public static final String HEAD_OPRTOTALCONCESSIONQTY1 = "oprtotalconcessionqty1";
    public static final String HEAD_OPRTOTALRECEVIEQTY1 = "oprtotalreceiveqty1";
    public static final String HEAD_OPRTOTALJUNKQTY1 = "oprtotaljunkqty1";
    public static final String HEAD_OPRTOTALREWORKQTY1 = "oprtotalreworkqty1";
    public static final String HEAD_HEADUNIT1 = "headunit1";
    public static final String HEAD_OPRTOTALSCRAPQTY1 = "oprtotalscrapqty1";
    public static final String HEAD_OPRCTRLSTRATEGY1 = "oprctrlstrategy1";
    public static final String HEAD_OPRCTRLSTRATEGY2 = "oprctrlstrategy2";
    public static final String HEAD_OPRORG3 = "oprorg3";
    public static final String HEAD_OPRORG6 = "oprorg6";
    public static final String HEAD_OPRORG5 = "oprorg5";
    public static final String HEAD_MFTENTRYSEQ = "mftentryseq";
    public static final String HEAD_PURCHASEORG6 = "purchaseorg6";
    public static final String HEAD_OPROPERATIONNAME5 = "oproperationname5";
    public static final String HEAD_OPROPERATIONNAME6 = "oproperationname6";
    /**
     * Two different overlap unit keys exist, oproverlaptimeunit1 here and overlapunit1 further
     * down, and each has its own unsuffixed and suffix 2 entry keys; they are distinct strings and
     * do not alias each other.
     */
    public static final String HEAD_OPROVERLAPTIMEUNIT1 = "oproverlaptimeunit1";
    public static final String HEAD_OPROPERATIONNAME3 = "oproperationname3";
    public static final String HEAD_OPROPERATIONNAME1 = "oproperationname1";
    public static final String HEAD_OPRACTUALSPLITQTY1 = "opractualsplitqty1";
    public static final String HEAD_OPROPERATIONNAME2 = "oproperationname2";
    public static final String HEAD_OUTPURAPPLYNUMBER = "outpurapplynumber";
    public static final String HEAD_OPROPERATION5 = "oproperation5";
    public static final String HEAD_OPROPERATION3 = "oproperation3";
    public static final String HEAD_OPROPERATION2 = "oproperation2";
    public static final String HEAD_OPRREPAIREDQTY1 = "oprrepairedqty1";
    public static final String HEAD_AUXPROPERTY = "auxproperty";
    public static final String HEAD_OPROPERATION1 = "oproperation1";
    public static final String HEAD_OPRTOTALOUTQTY1 = "oprtotaloutqty1";
    public static final String HEAD_BOMVERSION = "bomversion";
    public static final String HEAD_OPRLATESTFINISHTIME1 = "oprlatestfinishtime1";
    public static final String HEAD_OPRNO3 = "oprno3";
    public static final String HEAD_OPRNO2 = "oprno2";
    public static final String HEAD_OPRNO5 = "oprno5";
    public static final String HEAD_PLANTYPE = "plantype";
    public static final String HEAD_OPRNO6 = "oprno6";
    public static final String HEAD_HEADQTY1 = "headqty1";
    public static final String HEAD_OPRISPROCESSOVERLAP1 = "oprisprocessoverlap1";
    public static final String HEAD_PUSHREPORTQTY1 = "pushreportqty1";
    public static final String HEAD_OPRTOTALREPORTQTY1 = "oprtotalreportqty1";
    public static final String HEAD_OPRORG2 = "oprorg2";
    public static final String HEAD_OPRORG1 = "oprorg1";
    public static final String HEAD_OPRISSPLIT1 = "oprissplit1";
    public static final String HEAD_OPRMINOVERLAPTIME1 = "oprminoverlaptime1";
    public static final String HEAD_SCHEDULINGCALENDAR1 = "schedulingcalendar1";
    /**
     * floorratio1 and upperratio1 have entry twins floorratio and upperratio, but floorqty and
     * upperqty exist only as entry keys, with no header form.
     */
    public static final String HEAD_FLOORRATIO1 = "floorratio1";
    public static final String HEAD_OPRTOTALUNQUALIFIEDQTY1 = "oprtotalunqualifiedqty1";
    public static final String HEAD_UPPERRATIO1 = "upperratio1";
    public static final String HEAD_ROW1 = "row1";
    public static final String HEAD_OVERLAPUNIT1 = "overlapunit1";
    public static final String HEAD_ROW7 = "row7";
    public static final String HEAD_ROW6 = "row6";
    public static final String HEAD_ROW9 = "row9";
    public static final String HEAD_OPERATIONQTY1 = "operationqty1";
    public static final String HEAD_OUTPURORDERNUMBER = "outpurordernumber";
    public static final String HEAD_ROW8 = "row8";
    public static final String HEAD_ROW3 = "row3";
    public static final String HEAD_ROW2 = "row2";
    public static final String HEAD_PURCHASEGROUP6 = "purchasegroup6";
    public static final String HEAD_ROW5 = "row5";
    public static final String HEAD_TAXPRICE6 = "taxprice6";
    public static final String HEAD_PRICE6 = "price6";
    public static final String HEAD_UNIT = "unit";
    public static final String HEAD_QTY = "qty";
    public static final String HEAD_PLANSTARTTIME = "planstarttime";
    public static final String HEAD_OPROPERATION6 = "oproperation6";
    public static final String HEAD_OPRTIMEUNIT1 = "oprtimeunit1";
    public static final String HEAD_MATERIALNAME = "materialname";
    public static final String HEAD_PARENTSEQID = "parentseqid";
    public static final String HEAD_ENTRYMATERIAL6 = "entrymaterial6";
    public static final String HEAD_PROCESSROUTE = "processroute";
    public static final String HEAD_OPERATIONUNIT1 = "operationunit1";
    public static final String HEAD_TOTALDOWNQTY6 = "totaldownqty6";
    public static final String HEAD_MANUFACTUREORDERSEQ = "manufactureorderseq";
    public static final String HEAD_MATERIAL = "material";
    public static final String HEAD_TAXRATE6 = "taxrate6";
    public static final String HEAD_OPRNO1 = "oprno1";
    public static final String HEAD_OPRTOTALQUALIFIEDQTY1 = "oprtotalqualifiedqty1";
    public static final String HEAD_WASTETAXPRICE6 = "wastetaxprice6";
    public static final String HEAD_WASTEPRICE6 = "wasteprice6";
    public static final String HEAD_SCRIPTAXPRICE6 = "scriptaxprice6";
    public static final String HEAD_SCRIPPRICE6 = "scripprice6";
    /**
     * Unit and quantity keys pair by stem: unit with qty just above, baseunit with baseqty,
     * auxptyunit with auxptyqty, and elsewhere in the header group headunit1 with headqty1 and
     * operationunit1 with operationqty1.
     */
    public static final String HEAD_BASEUNIT = "baseunit";
    public static final String HEAD_BASEQTY = "baseqty";
    public static final String HEAD_AUXPTYUNIT = "auxptyunit";
    public static final String HEAD_AUXPTYQTY = "auxptyqty";
    public static final String HEAD_CONFIGUREDCODE = "configuredcode";
    public static final String HEAD_TRACKNUMBER = "tracknumber";
    /**
     * lot and batchno, declared earlier, are separate keys with different strings; neither is an
     * alias of the other.
     */
    public static final String HEAD_LOT = "lot";

    /**
     * 工艺分录参数key
     */
    public static final String ENTITY_OPRENTRYENTITY = "oprentryentity";
    /**
     * Like ENTITY_OPRENTRYENTITY just above, these name entry collections rather than fields;
     * oprentryentity and oprentryentity1 differ only by the trailing digit and are distinct keys.
     */
    public static final String ENTITY_OPRENTRYENTITY1 = "oprentryentity1";
    public static final String ENTITY_PROENTRYENTITY = "proentryentity";
    public static final String ENTITY_RELENTRYENTITY = "relentryentity";
    public static final String ENTITY_RESSUBENTRYENTITY = "ressubentryentity";
    // 实际活动分录
    public static final String ENTITY_ACTSUBENTRYENTITY = "actsubentryentity";
    /**
     * The rep-prefixed field keys below, such as repactivity, repactualqty and repbaseqty, share
     * this collection's rep stem, as the act-prefixed keys share the stem of the collection above;
     * the shared stem is naming only, and nothing here ties a field key to a collection.
     */
    public static final String ENTITY_REPSUBENTRYENTITY = "repsubentryentity";
    /**
     * The header forms of these four price keys carry suffix 6, as wastetaxprice6 and scripprice6
     * do.
     */
    public static final String ENT_WASTETAXPRICE = "wastetaxprice";
    public static final String ENT_WASTEPRICE = "wasteprice";
    public static final String ENT_SCRIPTAXPRICE = "scriptaxprice";
    public static final String ENT_SCRIPPRICE = "scripprice";
    public static final String ENT_OPRWORKCENTER4 = "oprworkcenter4";
    public static final String ENT_OPRQTY4 = "oprqty4";
    public static final String ENT_OPRTOTALMATERIALQTY2 = "oprtotalmaterialqty2";
    public static final String ENT_SCHRESOURCENAME = "schresourcename";
    public static final String ENT_OPRTOTALOUTQTY = "oprtotaloutqty";
    public static final String ENT_SUPPLYTYPE = "supplytype";
    public static final String ENT_OPRSUGGESTSPLITQTY = "oprsuggestsplitqty";
    public static final String ENT_PROCESSSTAGE = "processstage";
    public static final String ENT_OPRTOTALQUALIFIEDQTY = "oprtotalqualifiedqty";
    public static final String ENT_OPRLATESTFINISHTIME = "oprlatestfinishtime";
    public static final String ENT_OPRSOURCEENTRYID = "oprsourceentryid";
    public static final String ENT_SCHEDULINGCALENDAR = "schedulingcalendar";
    public static final String ENT_TAXPRICE = "taxprice";
    /**
     * Minimum work time has three keys: oprminworktime1 in the header group, this suffix 2 key,
     * and the unsuffixed ENT_OPRMINWORKTIME at the end of this group.
     */
    public static final String ENT_OPRMINWORKTIME2 = "oprminworktime2";
    public static final String ENT_PRICE = "price";
    public static final String ENT_SUPPLIER = "supplier";
    public static final String ENT_OPRSOURCETYPE4 = "oprsourcetype4";
    public static final String ENT_OVERLAPUNIT = "overlapunit";
    public static final String ENT_OPRISSPLIT = "oprissplit";
    public static final String ENT_RELATIONPARSEQNAME = "relationparseqname";
    public static final String ENT_ACTPLANFINISHTIME = "actplanfinishtime";
    public static final String ENT_ENTRYMATERIAL = "entrymaterial";
    public static final String ENT_OPRACTUALSPLITQTY = "opractualsplitqty";
    public static final String ENT_OPRWORKSHOP4 = "oprworkshop4";
    public static final String ENT_OPRTOTALINQTY2 = "oprtotalinqty2";
    public static final String ENT_PROCESSSEQTYPE = "processseqtype";
    /**
     * Plan time keys close with different words by stem: processplanbegintime pairs with
     * processplanendtime, while oprplanbegintime pairs with oprplanfinishtime and actplanbegintime
     * with actplanfinishtime; the word is part of the key, so end and finish cannot be swapped.
     */
    public static final String ENT_PROCESSPLANBEGINTIME = "processplanbegintime";
    public static final String ENT_OPRTOTALUNQUALIFIEDQTY = "oprtotalunqualifiedqty";
    public static final String ENT_REPACTUALFINISHTIME = "repactualfinishtime";
    public static final String ENT_SRCENTRYID = "srcentryid";
    public static final String ENT_OPRPLANFINISHTIME4 = "oprplanfinishtime4";
    public static final String ENT_OPRSTANDARDQTY4 = "oprstandardqty4";
    public static final String ENT_RELATIONSEQ = "relationseq";
    public static final String ENT_OPROPERATION = "oproperation";
    public static final String ENT_OPRDESCRIPTION = "oprdescription";
    public static final String ENT_OPREARLIESTFINISHTIME2 = "oprearliestfinishtime2";
    public static final String ENT_SETTLEMENTCOEFFICIENT = "settlementcoefficient";
    public static final String ENT_OPRPRODUCTIONQTY = "oprproductionqty";
    public static final String ENT_OPRISPROCESSOVERLAP = "oprisprocessoverlap";
    public static final String ENT_OPRINVALID4 = "oprinvalid4";
    public static final String ENT_OPRPARENT4 = "oprparent4";
    /**
     * Turn-out and transfer keys each come as a set of three: planturnouttime with
     * turnoutprocessno and turnoutprocessname, and plantransfertime with transferprocessno and
     * transferprocessname.
     */
    public static final String ENT_PLANTURNOUTTIME = "planturnouttime";
    public static final String ENT_PARENTOPRID = "parentoprid";
    /**
     * oprtotalsplitqty4 and oprtotalsplitqty41 below are different strings, the second beginning
     * with the first, so a prefix or startsWith match on oprtotalsplitqty4 also catches
     * oprtotalsplitqty41; compare whole keys.
     */
    public static final String ENT_OPRTOTALSPLITQTY4 = "oprtotalsplitqty4";
    public static final String ENT_OPREARLIESTBEGINTIME = "oprearliestbegintime";
    public static final String ENT_OPRPLANBEGINTIME = "oprplanbegintime";
    public static final String ENT_MACHININGTYPE = "machiningtype";
    public static final String ENT_OPERATIONQTY = "operationqty";
    public static final String ENT_OPRTOTALSPLITQTY41 = "oprtotalsplitqty41";
    public static final String ENT_TRANSFERPROCESSNO = "transferprocessno";
    public static final String ENT_OPRSTATUS4 = "oprstatus4";
    /**
     * actminformula and actstandardformula each also have a suffix 1 form within this entry group,
     * unlike most suffix 1 keys, which are HEAD_ keys.
     */
    public static final String ENT_ACTMINFORMULA = "actminformula";
    public static final String ENT_OPRSUGGESTSPLITQTY2 = "oprsuggestsplitqty2";
    public static final String ENT_OPROVERLAPQTY2 = "oproverlapqty2";
    public static final String ENT_OPRORG = "oprorg";
    public static final String ENT_SETTLEMENTUNIT = "settlementunit";
    public static final String ENT_OPRTOTALWASTEQTY2 = "oprtotalwasteqty2";
    public static final String ENT_OPRSTATUS = "oprstatus";
    public static final String ENT_OPRCTRLSTRATEGY4 = "oprctrlstrategy4";
    public static final String ENT_OPRTOTALCONCESSIONQTY2 = "oprtotalconcessionqty2";
    public static final String ENT_OPRNO = "oprno";
    /**
     * oprnonum begins with oprno, as oprparentnum further down begins with oprparent, so only
     * whole-key comparison keeps each pair apart.
     */
    public static final String ENT_OPRNONUM = "oprnonum";
    public static final String ENT_OPRLATESTBEGINTIME2 = "oprlatestbegintime2";
    public static final String ENT_ACTSTANDARDFORMULA = "actstandardformula";
    public static final String ENT_OPRTOTALSCRAPQTY2 = "oprtotalscrapqty2";
    public static final String ENT_OPROVERLAPTIMEUNIT = "oproverlaptimeunit";
    public static final String ENT_OPRSOURCETYPE = "oprsourcetype";
    public static final String ENT_OPRTOTALSPLITQTY = "oprtotalsplitqty";
    public static final String ENT_OPRORG4 = "oprorg4";
    public static final String ENT_REPBASEQTY = "repbaseqty";
    public static final String ENT_ACTMINFORMULA1 = "actminformula1";
    public static final String ENT_PROCESSREMARK = "processremark";
    public static final String ENT_OPRWORKCENTER = "oprworkcenter";
    public static final String ENT_OPROVERLAPQTY = "oproverlapqty";
    public static final String ENT_OPRPLANFINISHTIME = "oprplanfinishtime";
    public static final String ENT_SOURCESEQID = "sourceseqid";
    public static final String ENT_SOURCERESID = "sourceresid";
    public static final String ENT_OPROVERLAPTIMEUNIT2 = "oproverlaptimeunit2";
    public static final String ENT_OPROPERATIONNAME4 = "oproperationname4";
    public static final String ENT_OPRPRODUCTIONQTY4 = "oprproductionqty4";
    public static final String ENT_OPRACTUALSPLITQTY2 = "opractualsplitqty2";
    public static final String ENT_UPPERRATIO = "upperratio";
    public static final String ENT_UPPERQTY = "upperqty";
    public static final String ENT_OPROPERATION4 = "oproperation4";
    public static final String ENT_OPRREPAIREDQTY2 = "oprrepairedqty2";
    public static final String ENT_OPRTIMEUNIT = "oprtimeunit";
    public static final String ENT_OPRLATESTFINISHTIME2 = "oprlatestfinishtime2";
    public static final String ENT_OPRTOTALOUTQTY2 = "oprtotaloutqty2";
    public static final String ENT_OPRTOTALSCRAPQTY = "oprtotalscrapqty";
    public static final String ENT_OPRNO4 = "oprno4";
    public static final String ENT_TURNOUTPROCESSNAME = "turnoutprocessname";
    public static final String ENT_PURCHASEPERSON = "purchaseperson";
    public static final String ENT_OPRSOURCEENTRYID4 = "oprsourceentryid4";
    public static final String ENT_OPRTOTALREPORTQTY2 = "oprtotalreportqty2";
    public static final String ENT_OPRISPROCESSOVERLAP2 = "oprisprocessoverlap2";
    public static final String ENT_OPRISSPLIT2 = "oprissplit2";
    public static final String ENT_OPRMINOVERLAPTIME2 = "oprminoverlaptime2";
    public static final String ENT_OPRUNIT4 = "oprunit4";
    public static final String ENT_REPACTUALQTY = "repactualqty";
    public static final String ENT_OPRREPAIREDQTY = "oprrepairedqty";
    public static final String ENT_PURCHASEGROUP = "purchasegroup";
    public static final String ENT_LOCKQTY = "lockqty";
    public static final String ENT_REPACTIVITYNAME = "repactivityname";
    public static final String ENT_REPACTIVITYUNIT = "repactivityunit";
    public static final String ENT_TRANSFERPROCESSNAME = "transferprocessname";
    public static final String ENT_REPACTIVITY = "repactivity";
    public static final String ENT_BASEBATCHQTY = "basebatchqty";
    public static final String ENT_TAXRATE = "taxrate";
    public static final String ENT_PARENTOPRID4 = "parentoprid4";
    public static final String ENT_ACTPLANTOTALQTY = "actplantotalqty";
    public static final String ENT_OVERLAPUNIT2 = "overlapunit2";
    public static final String ENT_OPRPLANBEGINTIME4 = "oprplanbegintime4";
    public static final String ENT_PROCESSPLANENDTIME = "processplanendtime";
    public static final String ENT_MACHININGTYPE4 = "machiningtype4";
    public static final String ENT_OPRQTY = "oprqty";
    public static final String ENT_ACTPLANBEGINTIME = "actplanbegintime";
    /**
     * The only row key in the entry group; the other ten row keys are HEAD_ keys.
     */
    public static final String ENT_ROW4 = "row4";
    public static final String ENT_HEADQTY = "headqty";
    public static final String ENT_PROCESSSEQQTY = "processseqqty";
    public static final String ENT_RELATIONPARSEQ = "relationparseq";
    public static final String ENT_PROCESSSEQ = "processseq";
    public static final String ENT_SCHRESOURCE = "schresource";
    public static final String ENT_OPRSTANDARDQTY = "oprstandardqty";
    public static final String ENT_OPRTOTALREPORTQTY = "oprtotalreportqty";
    public static final String ENT_PURORDERNUMBER = "purordernumber";
    public static final String ENT_SOURCERELID = "sourcerelid";
    public static final String ENT_OPRTOTALINQTY = "oprtotalinqty";
    public static final String ENT_ACTACTIVITYNAME = "actactivityname";
    public static final String ENT_OPRLATESTBEGINTIME = "oprlatestbegintime";
    public static final String ENT_ACTQTY = "actqty";
    public static final String ENT_PARALLELRATION = "parallelration";
    public static final String ENT_ACTUNIT = "actunit";
    public static final String ENT_ACTSTANDARDFORMULA1 = "actstandardformula1";
    public static final String ENT_OPRUNIT = "oprunit";
    public static final String ENT_OPRTIMEUNIT2 = "oprtimeunit2";
    public static final String ENT_TURNOUTPROCESSNO = "turnoutprocessno";
    public static final String ENT_OPREARLIESTFINISHTIME = "oprearliestfinishtime";
    public static final String ENT_OPRWORKSHOP = "oprworkshop";
    public static final String ENT_OPERATIONUNIT = "operationunit";
    public static final String ENT_PLANTRANSFERTIME = "plantransfertime";
    public static final String ENT_OPRTOTALCONCESSIONQTY = "oprtotalconcessionqty";
    public static final String ENT_OPRTOTALRECEIVEQTY = "oprtotalreceiveqty";
    public static final String ENT_OPRTOTALJUNKQTY = "oprtotaljunkqty";
    public static final String ENT_OPRTOTALREWORKQTY = "oprtotalreworkqty";
    public static final String ENT_PUSHPURBILLQTY = "pushpurbillqty";
    public static final String ENT_PURAPPLYNUMBER = "purapplynumber";
    public static final String ENT_RELATIONNAME = "relationname";
    public static final String ENT_TOTALDOWNQTY = "totaldownqty";
    public static final String ENT_REPACTUALBEGINTIME = "repactualbegintime";
    public static final String ENT_OPRTOTALMATERIALQTY = "oprtotalmaterialqty";
    public static final String ENT_OPROPERATIONNAME = "oproperationname";
    public static final String ENT_HEADUNIT = "headunit";
    public static final String ENT_PUSHREPORTQTY = "pushreportqty";
    public static final String ENT_FLOORRATIO = "floorratio";
    public static final String ENT_FLOORQTY = "floorqty";
    public static final String ENT_BIZTYPE = "biztype";
    public static final String ENT_CURRENCYFIELD = "currencyfield";
    public static final String ENT_PROCESSSEQNAME = "processseqname";
    public static final String ENT_OPRMINOVERLAPTIME = "oprminoverlaptime";
    public static final String ENT_OPREARLIESTBEGINTIME2 = "oprearliestbegintime2";
    public static final String ENT_OPRCTRLSTRATEGY = "oprctrlstrategy";
    public static final String ENT_OPRINVALID = "oprinvalid";
    /**
     * storagepoint, collaborative and workstation and their suffix 4 forms below exist only in the
     * entry group; none has a header key.
     */
    public static final String ENT_STORAGEPOINT = "storagepoint";
    public static final String ENT_COLLABORATIVE = "collaborative";
    public static final String ENT_WORKSTATION = "workstation";
    public static final String ENT_STORAGEPOINT4 = "storagepoint4";
    public static final String ENT_COLLABORATIVE4 = "collaborative4";
    public static final String ENT_WORKSTATION4 = "workstation4";
    public static final String ENT_OPRTOTALQUALIFIEDQTY2 = "oprtotalqualifiedqty2";
    public static final String ENT_OPRPARENT = "oprparent";
    public static final String ENT_OPRPARENTNUM = "oprparentnum";
    /**
     * srcentryid, declared earlier, abbreviates the source stem that sourceactid, sourceresid,
     * sourcerelid and sourceseqid spell in full, so that key must be matched with its short
     * spelling.
     */
    public static final String ENT_SOURCEACTID = "sourceactid";
    public static final String ENT_ACTACTIVITY = "actactivity";
    public static final String ENT_ACTRESOURCES = "actresources";
    public static final String ENT_PURCHASEORG = "purchaseorg";
    public static final String ENT_OPRTOTALWASTEQTY = "oprtotalwasteqty";
    public static final String ENT_OPRMINWORKTIME = "oprminworktime";//报工最小时值

    /**
     * 工单列表操作按钮参数key
     */
    public static final String KEY_ROW_CONFIRM = "row_confirm";
    /**
     * Together with row_confirm just above, each of confirm, release, start, finish and cancel has
     * a partner with un after row_, such as row_unrelease, while row_unplan and row_closed have no
     * partner here.
     */
    public static final String KEY_ROW_RELEASE = "row_release";
    public static final String KEY_ROW_START = "row_start";
    public static final String KEY_ROW_FINISH = "row_finish";
    public static final String KEY_ROW_CLOSED = "row_closed";
    public static final String KEY_ROW_UNPLAN = "row_unplan";
    public static final String KEY_ROW_UNCONFIRM = "row_unconfirm";
    public static final String KEY_ROW_UNRELEASE = "row_unrelease";
    public static final String KEY_ROW_UNSTART = "row_unstart";
    public static final String KEY_ROW_UNFINISH = "row_unfinish";
    public static final String KEY_ROW_CANCEL = "row_cancel";
    public static final String KEY_ROW_UNCANCEL = "row_uncancel";
    /**
     * Unlike the row operation keys above, this key and synchronization have no row_ prefix, so a
     * selection of row operations by that prefix leaves them out.
     */
    public static final String KEY_DELETE = "delete";
    public static final String KEY_SYNCHRONIZATION = "synchronization";//生产订单工艺下发

    /**
     * Unit keys with suffixes 1, 2, 5 and 6 sit here with the ENT_ prefix, though most keys with
     * those suffixes are HEAD_ keys; the unsuffixed ENT_OPRUNIT and ENT_OPRUNIT4 are among the
     * earlier entry keys, and no suffix 3 unit key is declared.
     */
    public static final String ENT_OPRUNIT1 = "oprunit1";
    public static final String ENT_OPRUNIT2 = "oprunit2";
    public static final String ENT_OPRUNIT6 = "oprunit6";
    public static final String ENT_OPRUNIT5 = "oprunit5";

    public static final String ENT_PROCESSFERENCE = "processreference";
    public static final String ENT_PROCESSRELATION = "processrelation";
    /**
     * Output and input each have a plain key and a desc key that begins with it, processoutput and
     * processoutputdesc, processinput and processinputdesc, so only whole-key comparison tells
     * them apart.
     */
    public static final String ENT_PROCESSOUTPUT = "processoutput";
    public static final String ENT_PROCESSOUTPUTDESC = "processoutputdesc";
    public static final String ENT_PROCESSINPUT = "processinput";
    public static final String ENT_PROCESSINPUTDESC = "processinputdesc";
    /**
     * processplanintime and processplanouttime are separate keys from processplanbegintime and
     * processplanendtime declared earlier; the four name distinct fields.
     */
    public static final String ENT_PROCESSPLANINTIME = "processplanintime";
	public static final String ENT_PROCESSPLANOUTTIME = "processplanouttime";
}
