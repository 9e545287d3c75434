/*
 * Builds one production work order change-log record ("om_xmftorderlog") from a single change-bill
 * entry. The synchronized entry point checks the change type and status, picks precision and
 * rounding from the entry's unit, and resolves the linked work order id and row sequence. It then
 * fills the log header and adds one log entry row. Static fields carry the change type, old-value
 * flag, precision, rounding mode and sequence from that entry point into the private helpers, so
 * the helpers only give correct results inside a makeUpXMftorderChangeLog call. Each logged column
 * becomes text: the new value alone, or "old -> new" with an arrow when old values are checked and
 * differ.
 */
package kd.mmc.om.common.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.mmc.om.common.consts.XOmMftOrderChangeLogConsts;
import kd.mmc.om.common.order.consts.OmManuBillConsts;
import kd.mmc.om.common.stock.utils.ChangeObject;

public class XOmMftOrderChangeLogUtils {

	/**
	 * Each call starts these at 2 places with half-up rounding, and an entry's unit that has a
	 * precision overrides them. Calls run one at a time, so no call sees another's values.
	 */
	private static int precision = 2;
	private static int roundingMode = BigDecimal.ROUND_HALF_UP;
	/**
	 * Set to true only for change type "B". When true, dealCombineValue shows the old value beside
	 * the new one; otherwise it shows only the new value.
	 */
	private static boolean isCheckOldValue = false;
	/**
	 * Change type of the entry being logged. "A" logs a row added to the work order, and any other
	 * type is compared against an existing work-order row.
	 */
	private static String entrychangetype;
	/**
	 * Work-order row sequence written to both the log header and the log entry row. For type "A"
	 * it is replaced by the next free sequence taken from addSeqMap.
	 */
	private static int srcbillseq;

	/**
	 * 生产变更单添加或修改时生成并更新生产工单变更日志（非删除）
	 * 
	 * @param xmtfOrderChangeEntry
	 *            生产变更单分录对象
	 * @param xmtforderChangeBill
	 *            生产变更单对象
	 * @param addSeqMap
	 *            同一生产工单下新增变更日志行序号记录
	 * @param bookDate
	 *            生产变更单分录关联生产工单上次记账日期
	 */
	public static synchronized DynamicObject makeUpXMftorderChangeLog(String changeStatus, DynamicObject xmtforderChangeBill,
			DynamicObject xmtfOrderChangeEntry, Map<String, Integer> addSeqMap, Date bookDate) {

		// Created before validation, so the early return below hands back this object with no
		// fields set.
		DynamicObject xmftOrderlog = BusinessDataServiceHelper.newDynamicObject("om_xmftorderlog");
		entrychangetype = xmtfOrderChangeEntry.getString("changetype");
		if (StringUtils.isEmpty(entrychangetype)) {
			throw new KDBizException(ResManager.loadKDString("生产变更单分录变更类型为空。", "XOmMftOrderChangeLogUtils_0",
					"mmc-om-common", new Object[0]));
		}
		if (StringUtils.isEmpty(changeStatus)) {
			throw new KDBizException(ResManager.loadKDString("变更状态未设置。", "XOmMftOrderChangeLogUtils_1", "mmc-om-common",
					new Object[0]));
		}
		// 执行变更行需要校验旧值
		if (StringUtils.equals("B", entrychangetype)) {
			isCheckOldValue = true;
		} else {
			isCheckOldValue = false;
		}
		// 计量单位精度
		precision = 2;
		roundingMode = BigDecimal.ROUND_HALF_UP;
		DynamicObject unit = xmtfOrderChangeEntry.getDynamicObject("unit");
		// Precision and rounding are taken from the unit only when it has a precision.
		// precisionaccount "2" rounds down, "3" rounds up, and any other value rounds half-up.
		if (null != unit && null != unit.get("precision")) {
			precision = unit.getInt("precision");
			String precisionaccount = unit.getString("precisionaccount");
			switch (precisionaccount) {
			case "2":
				// 向下舍入
				roundingMode = BigDecimal.ROUND_DOWN;
				break;
			case "3":
				// 向上舍入
				roundingMode = BigDecimal.ROUND_UP;
				break;
			default:
				// 默认四舍五入
				roundingMode = BigDecimal.ROUND_HALF_UP;
			}
		}

		// 验证关联工单
		String srcBillID = xmtfOrderChangeEntry.getString("srcbillid");
		String srcBillNo = xmtfOrderChangeEntry.getString("srcbillno");
		// With no linked id, the work order is looked up by bill number. The id is written back
		// into the entry, which makeUpChangeList later reads as "srcbillid".
		if (StringUtils.isEmpty(srcBillID)) {
			if (StringUtils.isNotEmpty(srcBillNo)) {
				QFilter filter = new QFilter("billno", "=", srcBillNo);
				DynamicObject mftOrder = BusinessDataServiceHelper.loadSingle("om_mftorder", "id",
						new QFilter[] {filter});
				if (mftOrder != null) {
					srcBillID = mftOrder.getPkValue().toString();
				}
				xmtfOrderChangeEntry.set("srcbillid", srcBillID);
			}
			if (StringUtils.isEmpty(srcBillID)) {
				// An entry linked to no work order yields an empty log record rather than an
				// error.
				return xmftOrderlog;
			}
		}
		// A blank source sequence is stored as 0.
		srcbillseq = StringUtils.isBlank(xmtfOrderChangeEntry.get("srcbillentryseq")) ? 0
				: xmtfOrderChangeEntry.getInt("srcbillentryseq");
		// 获取关联生产工单分录明细，若新增变更则获取关联生产工单最大分录序号
		if (StringUtils.equals("A", entrychangetype)) {
			// The id must be numeric, or Long.valueOf throws NumberFormatException.
			DynamicObject srcBill = BusinessDataServiceHelper.loadSingle(Long.valueOf(srcBillID),
					"om_mftorder");
			DynamicObjectCollection srcBillEntry = srcBill
					.getDynamicObjectCollection("treeentryentity");
			if (srcBillEntry.isEmpty()) {
				throw new KDBizException(ResManager.loadKDString("生产工单分录为空。", "XOmMftOrderChangeLogUtils_2", "mmc-om-common",
						new Object[0]));
			}
			// 可能第一次新增，应该增加大于之前分录所有的的序号
			if (addSeqMap.containsKey(srcBillID) && addSeqMap.get(srcBillID) != null) {
				addSeqMap.put(srcBillID, addSeqMap.get(srcBillID).intValue() + 1);
			} else {
				addSeqMap.put(srcBillID, srcBillEntry.size() + 1);
			}
			srcbillseq = addSeqMap.get(srcBillID).intValue();
		}
		// 生产工单变更日志赋值
		dealXMftOrderChangeLog(changeStatus, xmftOrderlog, xmtforderChangeBill, xmtfOrderChangeEntry, bookDate);
		// 生产工单变更日志分录赋值
		dealXMftOrderChangeLogEntry(xmftOrderlog, xmtfOrderChangeEntry);

		return xmftOrderlog;
	}

	/**
	 * Copies bill and entry identity into the log header. A blank source entry id is stored as 0,
	 * and the sequence comes from the static field set by the caller.
	 */
	private static void dealXMftOrderChangeLog(String changeStatus, DynamicObject xmftOrderlog,
			DynamicObject xmtforderChangeBill, DynamicObject xmtfOrderChangeEntry, Date bookDate) {

		xmftOrderlog.set("changestatus", changeStatus);
		xmftOrderlog.set("changetype", entrychangetype);
		xmftOrderlog.set("xbillid", xmtforderChangeBill.getPkValue());
		xmftOrderlog.set("xbillno", xmtforderChangeBill.get("billno"));
		xmftOrderlog.set("biztime", xmtforderChangeBill.get("billdate"));
		xmftOrderlog.set("beginbookdate", bookDate);
		xmftOrderlog.set("xreason", xmtforderChangeBill.get("reason"));
		xmftOrderlog.set("org", xmtforderChangeBill.get("org"));
		xmftOrderlog.set("srcbillid", xmtfOrderChangeEntry.get("srcbillid"));
		xmftOrderlog.set("srcbillno", xmtfOrderChangeEntry.get("srcbillno"));
		xmftOrderlog.set("srcbillentryid",
				StringUtils.isBlank(xmtfOrderChangeEntry.get("srcbillentryid")) ? Integer.valueOf(0)
						: xmtfOrderChangeEntry.get("srcbillentryid"));
		xmftOrderlog.set("srcbillentryseq", srcbillseq);
		xmftOrderlog.set("xbillentryid", xmtfOrderChangeEntry.getPkValue());
		xmftOrderlog.set("xbillentryseq", xmtfOrderChangeEntry.get("seq"));
		xmftOrderlog.set("creator", xmtforderChangeBill.get("creator"));
	}

	/**
	 * Each call adds exactly one row to the log's "entryentity" collection.
	 */
	private static void dealXMftOrderChangeLogEntry(DynamicObject xmftOrderlog, DynamicObject xmtfOrderChangeEntry) {
		// 获取日志分录，父级
		DynamicObjectCollection entryentity = xmftOrderlog
				.getDynamicObjectCollection("entryentity");
		DynamicObject addNew = entryentity.addNew();
		// 产品类型
		addNew.set("producttype", xmtfOrderChangeEntry.getString("producttype"));
		// 物料基本信息
		DynamicObject materialProdInfo = xmtfOrderChangeEntry.getDynamicObject("material");
		addNew.set("material", materialProdInfo);
		addNew.set("srcbillnoentry", xmtfOrderChangeEntry.get("srcbillno"));
		addNew.set("srcbillseqentry", srcbillseq);
		// 生产变更日志分录赋值
		xMftOrderChangeLogEntryMod(addNew, xmtfOrderChangeEntry);
	}

	/**
	 * For each log column in the map, the first ChangeObject whose column name equals the mapped
	 * bill column supplies the text. Columns with no match keep their defaults.
	 */
	private static void xMftOrderChangeLogEntryMod(DynamicObject addNew, DynamicObject xmtfOrderChangeEntry) {

		// 拼装变更内容值对象
		List<ChangeObject> changeList = makeUpChangeList(xmtfOrderChangeEntry, addNew);
		// 生产工单变更日志列和生产变更单列对应map
		Map<String, String> xmftLogAndOrderCorrespodingMap = XOmMftOrderChangeLogConsts.getXMFTLogMap(addNew);

		for (Map.Entry<String, String> m : xmftLogAndOrderCorrespodingMap.entrySet()) {
			// 获取生产工单变更日志列
			String xMftOrderChangeLogColName = m.getKey();
			// 获取生产变更单列
			String xmtforderChangeBillColName = m.getValue();

			for (ChangeObject changeObject : changeList) {
				String colName = String.valueOf(changeObject.getColName());
				if (StringUtils.equals(xmtforderChangeBillColName, colName)) {
					addNew.set(xMftOrderChangeLogColName, changeObject.getCombinValue());
					break;
				}
			}
		}
	}

	/**
	 * Builds the column/value pairs for one entry, choosing the source by the static change type.
	 */
	private static List<ChangeObject> makeUpChangeList(DynamicObject xmtfOrderChangeEntry, DynamicObject addNew) {
		// 生产工单变更日志列和生产变更单列对应map
		Map<String, String> xmftLogAndOrderCorrespodingMap = XOmMftOrderChangeLogConsts.getXMFTLogMap(addNew);
		// 变更内容列表
		List<ChangeObject> changelist = new ArrayList<ChangeObject>(xmftLogAndOrderCorrespodingMap.size());

		// 新增变更类型（a.新增）
		if (StringUtils.equals("A", entrychangetype)) {
			for (Map.Entry<String, String> m : xmftLogAndOrderCorrespodingMap.entrySet()) {
				ChangeObject changeObject = new ChangeObject();
				// 生产工单变更日志列
				String xmtforderChangeLogColName = m.getKey();
				// 生产变更单列
				String xmtforderChangeBillColName = m.getValue();
				changeObject.setColName(xmtforderChangeLogColName);
				// Only map keys that exist as properties on the entry produce a pair. No old value
				// is passed, and type "A" never checks old values, so only the new value is
				// rendered.
				if (xmtfOrderChangeEntry.containsProperty(xmtforderChangeLogColName)) {
					changeObject.setCombinValue(dealCombineValue(null,
							getValue(xmtforderChangeBillColName, xmtfOrderChangeEntry.get(xmtforderChangeLogColName))));
					changelist.add(changeObject);
				}
			}
		} else {
			// Non-"A" types load the linked work order again. Long.valueOf requires a numeric id.
			String srcBillPK = xmtfOrderChangeEntry.getString("srcbillid");
			String srcBillEntryPK = xmtfOrderChangeEntry.get("srcbillentryid") == null ? null
					: xmtfOrderChangeEntry.getString("srcbillentryid");
			DynamicObject srcBill = BusinessDataServiceHelper.loadSingle(Long.valueOf(srcBillPK),
					"om_mftorder");
			DynamicObjectCollection srcEntry = srcBill
					.getDynamicObjectCollection("treeentryentity");

			// 获取生产工单分录id
			if (StringUtils.isEmpty(srcBillEntryPK)) {
				String seq = xmtfOrderChangeEntry.getString("srcbillentryseq");
				// The sequence is 1-based, so sequence 3 reads index 2. A sequence of 0 or above the
				// entry count leaves the key empty, no row matches below, and the change list stays
				// empty.
				if (StringUtils.isNotBlank(seq) && Integer.parseInt(seq) > 0 && srcEntry.size() >= Integer.parseInt(seq)) {
					DynamicObject entry = srcEntry.get(Integer.parseInt(seq) - 1);
					srcBillEntryPK = entry.getPkValue().toString();
				}
			}

			// Each work-order row whose key matches produces pairs. A key left null or empty
			// matches no row.
			for (int i = 0; i < srcEntry.size(); i++) {
				DynamicObject srcBillEntryRow = srcEntry.get(i);
				if (srcBillEntryRow != null
						&& StringUtils.equals(srcBillEntryRow.getPkValue().toString(), srcBillEntryPK)) {
					// 变更类型（b.执行变更行和c.取消变更行进入）
					makeUpChangeObject(srcBillEntryRow, xmtfOrderChangeEntry, changelist, addNew);
				}
			}
		}

		return changelist;
	}

	/**
	 * Requires the old row and the entry to reference the same material; a null or different
	 * material throws. Only columns present both in the log map and in the "b" entry field list
	 * produce a pair.
	 */
	private static void makeUpChangeObject(DynamicObject srcBillEntryRow, DynamicObject xmtfOrderChangeEntry,
			List<ChangeObject> changelist, DynamicObject addNew) {
		// 物料不一致提示修改
		DynamicObject materialOld = srcBillEntryRow.getDynamicObject("material");
		DynamicObject materialNew = xmtfOrderChangeEntry.getDynamicObject("material");
		if (materialOld == null || materialNew == null || !materialOld.getPkValue().equals(materialNew.getPkValue())) {
			throw new KDBizException(ResManager.loadKDString("变更单修改时生产工单与生产工单变更单物料不一致。", "XOmMftOrderChangeLogUtils_3",
					"mmc-om-common", new Object[0]));
		}
		// 获取生产变更单所有字段
		String[] xFields = OmManuBillConsts.getEntryFields("b");
		// 生产工单变更日志列和生产变更单列对应map
		Map<String, String> xmftLogAndOrderCorrespodingMap = XOmMftOrderChangeLogConsts.getXMFTLogMap(addNew);
		for (Map.Entry<String, String> m : xmftLogAndOrderCorrespodingMap.entrySet()) {

			String mtforderChangeBillColName = m.getValue();
			// 取生产变更单分录字段值
			for (int i = 0; i < xFields.length; i++) {
				// 取生产变更单分录字段名
				String propertyName = xFields[i];
				// 取生产工单分录旧字段值
				Object srcFieldObject = srcBillEntryRow.get(propertyName);
				// 取生产变更单分录新字段值
				Object xFieldObject = xmtfOrderChangeEntry.get(propertyName);
				// A blank old value counts as missing, and a blank new value becomes an empty
				// string, so dealCombineValue never gets two nulls here.
				if (StringUtils.isBlank(srcFieldObject)) {
					srcFieldObject = null;
				}
				if (StringUtils.isBlank(xFieldObject)) {
					// 给个空字符串
					xFieldObject = "";
				}
				// The break keeps one pair per map entry, taken from the first matching field
				// name.
				if (StringUtils.equals(propertyName, mtforderChangeBillColName)) {
					ChangeObject changeObjectTemp = new ChangeObject();

					String xmftOrderChangeLogColName = m.getKey();
					changeObjectTemp.setColName(xmftOrderChangeLogColName);
					// 如果非新增变更，先要查询是否字段值发生了修改
					String combinValue = dealCombineValue(getValue(propertyName, srcFieldObject),
							getValue(propertyName, xFieldObject));
					changeObjectTemp.setCombinValue(combinValue);
					changelist.add(changeObjectTemp);
					break;
				}
			}
		}
	}

	/**
	 * Renders a value pair as text. Example with old values checked, precision 2 and half-up
	 * rounding: old 10 and new 12.345 both get scale 3, the compare gives less than zero, and the
	 * result is "10 -> 12.345↑".
	 */
	private static String dealCombineValue(Object oldValue, Object newValue) {
		String combineValue = ResManager.loadKDString("无", "XOmMftOrderChangeLogUtils_4", "mmc-om-common",
				new Object[0]);
		// 新旧值都没有，直接返回
		if (oldValue == null && newValue == null) {
			return combineValue;
		}
		String oldValueStr = "";
		String newValueStr = "";
		// 变化标识
		String changeFlag = "";
		// The new value's type decides the formatting, and the old value is formatted the same way
		// only when old values are checked.
		if (newValue instanceof Boolean) {
			if (isCheckOldValue && null != oldValue) {
				oldValueStr = transBoolean(oldValue);
			}
			newValueStr = transBoolean(newValue);
		} else if (newValue instanceof Date) {
			if (isCheckOldValue && null != oldValue) {
				oldValueStr = transDate(oldValue);
			}
			newValueStr = transDate(newValue);
		} else if (newValue instanceof BigDecimal) {
			// 几位小数
			int scale = ((BigDecimal) newValue).scale();
			// The scale is never lowered below the new value's own scale, so the new value keeps
			// all its digits. Example: 1.5 with precision 2 becomes 1.50 and prints as 1.5.
			int scalePrecision = scale > precision ? scale : precision;
			BigDecimal newValueBigDecimal = ((BigDecimal) newValue).setScale(scalePrecision, roundingMode);
			if (isCheckOldValue && null != oldValue) {
				// When the new value is a BigDecimal, the old value must be one as well. An old
				// value with more decimals than the new one's scale is rounded using the unit's
				// rounding mode.
				BigDecimal oldValueBigDecimal = ((BigDecimal) oldValue).setScale(scalePrecision, roundingMode);
				// 比较变化
				int compareResult = oldValueBigDecimal.compareTo(newValueBigDecimal);
				if (compareResult < 0) {
					changeFlag = "↑";
				} else if (compareResult > 0) {
					changeFlag = "↓";
				}
				// 转换为不含科学计数法的字符串
				oldValueStr = oldValueBigDecimal.stripTrailingZeros().toPlainString();
			}
			// stripTrailingZeros plus toPlainString avoids exponent notation. For example, 10.000
			// prints as "10", not "1E+1".
			newValueStr = newValueBigDecimal.stripTrailingZeros().toPlainString();
		} else {
			if (isCheckOldValue && null != oldValue) {
				oldValueStr = oldValue.toString();
			}
			if (null != newValue) {
				newValueStr = newValue.toString();
			}
		}
		// Without old-value checking, the result is the new text, or the "无" placeholder when the
		// new text is empty.
		if (!isCheckOldValue) {
			combineValue = transEmpty(newValueStr);
		} else if (StringUtils.isNotEmpty(oldValueStr) || StringUtils.isNotEmpty(newValueStr)) {
			// 旧值等于新值时输出旧值，否则输出变化前后的值
			if (StringUtils.equals(newValueStr, oldValueStr)) {
				combineValue = transEmpty(oldValueStr);
			} else {
				combineValue = transEmpty(oldValueStr) + " -> " + transEmpty(newValueStr) + changeFlag;
			}
		}
		return combineValue;
	}

	/**
	 * Swaps empty text for the same "无" placeholder used when both values are missing.
	 */
	private static String transEmpty(String value) {
		return StringUtils.isEmpty(value)
				? ResManager.loadKDString("无", "XOmMftOrderChangeLogUtils_4", "mmc-om-common", new Object[0])
				: value;
	}

	/**
	 * 时间转换字符串格式yyyy/MM/dd HH:mm
	 * 
	 * @param value
	 */
	private static String transDate(Object value) {
		// A new formatter is built on each call. Seconds are dropped, so two times within the same
		// minute print alike and show no change.
		return new SimpleDateFormat("yyyy/MM/dd HH:mm").format((Date) value);
	}

	/**
	 * 布尔值转是或否
	 * 
	 * @param value
	 */
	private static String transBoolean(Object value) {
		// Works by text replacement on toString, so value must be non-null. The callers check for
		// null before calling.
		return value.toString()
				.replace("false", ResManager.loadKDString("否", "XOmMftOrderChangeLogUtils_5", "mmc-om-common", new Object[0]))
				.replace("true", ResManager.loadKDString("是", "XOmMftOrderChangeLogUtils_6", "mmc-om-common", new Object[0]));
	}

	/**
	 * Turns a reference object into readable text or a key. "materialid" uses the master record's
	 * name, objects whose toString contains ",name," use their name, and all other objects use
	 * their primary key. Plain values pass through unchanged.
	 */
	private static Object getValue(String propertyName, Object fieldValue) {
		Object value;
		// 特殊处理：获取多语言版本的值
		if (fieldValue instanceof DynamicObject) {
			if ("materialid".equals(propertyName)) {
				// 某些字段获取显示的名称而非ID的值
				value = ((DynamicObject) fieldValue).getString("masterid.name");
			} else if (fieldValue.toString().contains(",name,")) {
				value = ((DynamicObject) fieldValue).getString("name");
			} else {
				value = ((DynamicObject) fieldValue).getPkValue();
			}
		} else { // 不是引用型的字段直接取值
			value = fieldValue;
		}
		return value;
	}
}
