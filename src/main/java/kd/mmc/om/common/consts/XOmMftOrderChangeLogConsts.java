/*
 * Gathers the keys of the change-log entity om_xmftorderlog and its entryentity rows, the arrow
 * markers and colours for showing a changed value, and the page keys for the change-log view. It
 * also offers one helper that maps each property name of an object to itself. That helper reads
 * only the object's type metadata and never its field values, so any two objects of the same type
 * give equal maps.
 */
package kd.mmc.om.common.consts;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public class XOmMftOrderChangeLogConsts {

    public final static String KEY_ENTITYID = "om_xmftorderlog";
    public final static String KEY_ENTITYID_ENTRY = "entryentity";

    public final static String KEY_SRCBILLID = "srcbillid";//原始单据id
    public final static String KEY_SRCBILLNO = "srcbillno";//原始单据编号
    public final static String KEY_SRCBILLENTRYSEQ = "srcbillentryseq";//原始单据分录序号
    public final static String KEY_SRCBILLVERSION = "srcbillversion";//原始单据版本号
    public final static String KEY_ORG = "org";//工厂
    /**
     * The key is a dotted path from the org key to a name property, not a field of its own. It
     * only makes sense where a dotted reference path is accepted.
     */
    public final static String KEY_ORGNAME = "org.name";//工厂名称
    public final static String KEY_SRCBILLENTRYID = "srcbillentryid";//原始单据分录id

    public final static String KEY_XBILLID = "xbillid";//推送单据id
    public final static String KEY_XBILLNO = "xbillno";//推送单据编号
    public final static String KEY_XREASON = "xreason";//原因
    public final static String KEY_CREATOR = "creator";//操作人员
    public final static String KEY_BIZTIME = "biztime";//业务日期
    public final static String KEY_XBILLJSON = "xbilljson";//推送单据的json快照
    public final static String KEY_XMDJSON = "xmdjson";//缓存的物料json
    public final static String KEY_XBILLENTRYID = "xbillentryid";//推送单据分录id
    public final static String KEY_XBILLENTRYSEQ = "xbillentryseq";//推送单据分录序号


    public final static String KEY_SRCBILLJSON = "srcbilljson";//原始单据的json快照

    //推送单据分录的更改类型
    public final static String KEY_ENTRY_CHANGETYPE = "changetype";
    /**
     * B marks a modified entry and A a new one. These are the same letters as KEY_CHANGE_STATUS_B
     * and KEY_CHANGE_STATUS_A, so a value compared against either pair of constants gives the same
     * result.
     */
    public final static String KEY_ENTRY_CHANGETYPE_MOD = "B";
    public final static String KEY_ENTRY_CHANGETYPE_NEW = "A";

    //推送单分录序号
    public final static String KEY_ENTRY_SEQFIELD = "seqfield";
    //产品类型  数据来源 分录>产品类型,枚举值
    public final static String KEY_ENTRY_PRODUCTTYPE = "producttype";
    //产品 数据来源 分录>产品
    public final static String KEY_ENTRY_MATERIAL = "material";
    //产品名称 数据来源 分录>产品名称
    public final static String KEY_ENTRY_MATERIALNAME = "materialname";
    //原始单据分录编号 数据来源 原始单据分录.编号
    public final static String KEY_ENTRY_SRCBILLNOENTRY = "srcbillnoentry";
    //原始单据分录序号 数据来源 原始单据分录.序号
    public final static String KEY_ENTRY_SRCBILLSEQENTRY = "srcbillseqentry";
    //生产数量 数据来源 分录>生产数量
    public final static String KEY_ENTRY_QTY = "qty";
    //基本单位生产数量 数据来源 分录>基本单位生产数量,bd_material.baseunit
    public final static String KEY_ENTRY_BASEQTY = "baseqty";
    //产出工序 数据来源 分录>产出工序
    public final static String KEY_ENTRY_OUTPUTOPERATION = "outputoperation";
    //计划准备时间 数据来源 分录>计划准备时间
    public final static String KEY_ENTRY_PLANPREPARETIME = "planpreparetime";
    //计划开工时间 数据来源 分录>计划开工时间
    public final static String KEY_ENTRY_PLANBEGINTIME = "planbegintime";
    //计划完工时间 数据来源 分录>计划完工时间
    public final static String KEY_ENTRY_PLANENDTIME = "planendtime";
    //收货部门 数据来源 生产信息>收货部门
    public final static String KEY_ENTRY_INWARDEPT = "inwardept";
    //入库仓库 数据来源 物料>入库仓库
    public final static String KEY_ENTRY_WAREHOUSE = "warehouse";
    //入库货位 数据来源 物料>入库货位
    public final static String KEY_ENTRY_LOCATION = "location";
    //入库控制 数据来源 物料>入库控制
    public final static String KEY_ENTRY_ISCONTROLQTY = "iscontrolqty";
    //入库上限率(%) 数据来源 物料>入库上限率(%)
    public final static String KEY_ENTRY_RCVINHIGHLIMIT = "rcvinhighlimit";
    //入库下限率(%) 数据来源 物料>入库下限率(%)
    public final static String KEY_ENTRY_RCVINLOWLIMIT = "rcvinlowlimit";
    //入库上限(%) 数据来源 物料>入库上限(%)
    public final static String KEY_ENTRY_INWARMAX = "inwarmax";
    //入库下限(%) 数据来源 物料>入库下限(%)
    public final static String KEY_ENTRY_INWARMIN = "inwarmin";

    //变更标示，这里的标示方向，符号的左侧是当前单据，右侧是目标单据，符号“↑”和“↓”用于表示数量
    public final static String KEY_CHANGE_FLAG_UP = "↑";
    /**
     * Arrows show the direction of a quantity change between the current bill and the target bill,
     * as the comment above defines it.
     */
    public final static String KEY_CHANGE_FLAG_DOWM = "↓";
    /**
     * The spaces are part of the constant, so joining an old value of 5 and a new value of 8 with
     * it gives "5 -> 8" with no extra padding needed.
     */
    public final static String KEY_CHANGE_FLAG_TRAN = " -> ";
    //变更标示，字体颜色
    public final static String KEY_CHANGE_FLAG_TRAN_COLOR = "blue";
    /**
     * Red goes with the up arrow and green with the down arrow. Blue, defined above, goes with the
     * plain transition marker.
     */
    public final static String KEY_CHANGE_FLAG_TRAN_COLOR_UP = "red";
    public final static String KEY_CHANGE_FLAG_TRAN_COLOR_DOWM = "green";

    //产品单位
    public final static String KEY_ENTRY_MATERIALUNITID = "unit";
    //单据精度
    public final static String KEY_ENTRY_PRECISION = "precision";
    //内部精度
    public final static String KEY_ENTRY_PRECISIONACCOUNT = "precisionaccount";
    //值显示格式化
    public final static String KEY_ENTRY_DATEFORMAT = "yyyy/MM/dd HH:mm";

    //更改标志，记录这是新增的还是变更的
    public final static String KEY_CHANGE_STATUS = "changestatus";
    /**
     * These two letters match KEY_ENTRY_CHANGETYPE_NEW and KEY_ENTRY_CHANGETYPE_MOD in value, so a
     * status stored under either key can be tested against either pair.
     */
    public static final String KEY_CHANGE_STATUS_A = "A";
    public static final String KEY_CHANGE_STATUS_B = "B";

    //工厂过滤条件
    public final static String KEY_USEORGIDFILTER = "useorgIdFilter";
    //主tabpanel
    public final static String KEY_TBMAIN = "tbmain";
    //通用单据列表
    public final static String KEY_BOS_LIST = "bos_list";
    //变更表格
    public final static String KEY_CHANGELOG = "tblshowchangelog";
    //变更明细页面
    public final static String KEY_CHANGELOGDETAIL = "changelogdetail";

    //以单据各属性名同时作为键和值
    public static Map<String, String> getXMFTLogMap(DynamicObject xmf) {
        // A new HashMap is built on each call, so callers may change the returned map without
        // affecting later calls. The 16 is only a starting capacity, and the map grows past it.
        Map<String, String> logMap = new HashMap<>(16);
        // The call runs on xmf without a null check, so a null argument ends the method with a
        // NullPointerException before any map entry is added.
        DataEntityPropertyCollection properties = xmf.getDynamicObjectType().getProperties();
        Iterator<IDataEntityProperty> iterator = properties.iterator();
        // Every property of the type is visited, including those the object never filled in,
        // because only the type's property list is read here.
        while (iterator.hasNext()) {
            IDataEntityProperty property = iterator.next();
            // The name is used as both key and value. If two properties report the same name, the
            // later put replaces the earlier one with an identical entry, so the map holds one
            // entry per distinct name.
            logMap.put(property.getName(), property.getName());
        }
        // HashMap keeps no property order, so callers must not rely on the order in which they
        // iterate over the names.
        return logMap;
    }

}
