/*
 * Fills the pick quantity and pick status on each purchase order line from the component list that
 * references that line, then saves the order. Each stock row is skipped or kept according to its
 * issue mode, backflush flag, key-part flag, the order's control scope and zero quantities. Each
 * kept row yields a candidate pick quantity from its net issued amount, and the smallest candidate
 * becomes the line's result. The status then depends on that quantity compared with the line
 * quantity and on whether an audited downstream issue bill exists for the component list. Control
 * passes from calMaterial to claMaterialforpurOrder to calMaterialqty, and calMaterialqty calls
 * getControlScope once per component list.
 */
package kd.mmc.om.common.old;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kd.mmc.om.common.enums.OMQtyTypeEnum;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.botp.BFTrackerServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 
 * @Description 补料需求计划拣料\缺料计算
 */
public class PurOrderCalMaterialUtils {
	/**
	 * @param entitytype
	 *            单据编号
	 * @param pkvalue
	 *            主键id
	 */
	public static void calMaterial(String entitytype, Object pkvalue) {
		// Only the purchase order entity is handled and any other type does nothing; a null
		// entitytype makes the string switch throw NullPointerException.
		switch (entitytype) {
		case "pm_om_purorderbill":// 采购订单
			claMaterialforpurOrder(entitytype, pkvalue);
			break;
		default:
			break;
		}
	}
	
	/**
	 * @param entitytype 单据实体
	 * @param pkvalue PK
	 */
	public static void claMaterialforpurOrder(String entitytype, Object pkvalue) {
		// The order is loaded with all fields because its lines are modified and the whole object
		// is saved back after the loop.
		DynamicObject purOrderInfo = BusinessDataServiceHelper.loadSingle(pkvalue, entitytype);
		DynamicObjectCollection billentry = purOrderInfo.getDynamicObjectCollection("billentry");// 采购订单分录 pm_om_purorderbill_b
		for (int i = 0; i < billentry.size(); i++) {
			// 查询是否存在领料信息
			DynamicObject entry = billentry.get(i);
			DynamicObject unit =  entry.getDynamicObject("unit");//采购单位
			QFilter qfilter = new QFilter("orderentryid", "=", entry.getPkValue());
			// The existence query skips the load for lines without a component list. When several
			// lists reference a line, only the first one returned is used.
			boolean isExists = QueryServiceHelper.exists("om_componentlist", new QFilter[] { qfilter });
			if (isExists) {
				// Only orderentryid is selected here, which is why calMaterialqty reloads the full
				// record to read its stock rows.
				DynamicObject[] componentLists = BusinessDataServiceHelper.load("om_componentlist", "orderentryid", new QFilter[] { qfilter });
				if (componentLists.length > 0) {
					//计算拣料数量
					Map pickResult = calMaterialqty(componentLists[0], entry.getBigDecimal("qty"), unit, purOrderInfo);//采购数量
					// pickstatus takes the reqstatus value from the result map.
					entry.set("pickingpairs", pickResult.get("qty"));
					entry.set("pickstatus", pickResult.get("reqstatus"));
				}
			}
		}
		// A single save after all lines are processed writes every change together; lines without
		// a component list keep their earlier values.
		SaveServiceHelper.save(new DynamicObject[] { purOrderInfo });
	}
	
	/**
	 * @param componentList 补料需求计划
	 * @param qty 采购数量
	 * @param unit 
	 * @param orderInfo 采购 订单
	 * @return
	 */
	private static Map calMaterialqty(DynamicObject componentList, BigDecimal qty, DynamicObject unit,DynamicObject orderInfo) {
		Map<String, Object> result = new HashMap<>();
		BigDecimal pickQty = BigDecimal.ZERO;
		String status = "A";
		String reqstatus = "A"; // 备料状态 默认为未领料
		boolean pickflag = false;
		DynamicObject stockInfo = BusinessDataServiceHelper.loadSingle(componentList.getPkValue(), componentList.getDataEntityType().getName());
		String controlscope = getControlScope(orderInfo);
		DynamicObjectCollection stocks = stockInfo.getDynamicObjectCollection("stockentry");
		for (int i = 0; i < stocks.size(); i++) {
			DynamicObject stockentry = stocks.get(i);
			// Each quantity that compares equal to zero is replaced by BigDecimal.ZERO and other
			// values pass through; a null field throws NullPointerException in compareTo.
			BigDecimal actissueqty = stockentry.getBigDecimal("actissueqty").compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : stockentry.getBigDecimal("actissueqty");// 实发量
			BigDecimal feedingqty = stockentry.getBigDecimal("feedingqty").compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : stockentry.getBigDecimal("feedingqty");// 投料量
			BigDecimal rejectedqty = stockentry.getBigDecimal("rejectedqty").compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : stockentry.getBigDecimal("rejectedqty");// 退料量
			BigDecimal scrapqty = stockentry.getBigDecimal("scrapqty").compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : stockentry.getBigDecimal("scrapqty");
			BigDecimal demandqty = stockentry.getBigDecimal("demandqty").compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : stockentry.getBigDecimal("demandqty");// 需求量
			BigDecimal standqty = stockentry.getBigDecimal("standqty").compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : stockentry.getBigDecimal("standqty");// 标准用量
			BigDecimal fixscrap = stockentry.getBigDecimal("fixscrap").compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : stockentry.getBigDecimal("fixscrap");// 固定损耗量
			String qtytype = stockentry.getString("qtytype");// 用量类型
			String isbackflush = stockentry.getString("isbackflush");// 倒冲
			boolean iskeypart = stockentry.getBoolean("iskeypart");// 关键件
			// The skip test below drops a row in four cases: issuemode is C; control scope is A
			// and isbackflush is B; the row is not a key part and control scope is B; or demand or
			// standard quantity is zero.
			String issuemode = stockentry.getString("issuemode");// 领料方式
			// 1.倒冲的材料不参与考量
			// 2.若领料方式=【免领】，则不进行考量
			// 3.若领料方式为“立即领料”时，若【生产类型】的控制范围为“不控制的物料种例不参与考量” ，且自身领料方式的“关键件属性”=【不是关键件】，则不参与考量
			// 4.用量类型为“连带”时，不参与考量 无法新增，不考虑；
			// 5. 需求量/标准用量=0 的材料行，不参与考量；
			if ("C".equals(issuemode) || ("A".equals(controlscope) && "B".equals(isbackflush))|| (!iskeypart && "B".equals(controlscope)) || demandqty.compareTo(BigDecimal.ZERO) == 0 || standqty.compareTo(BigDecimal.ZERO) == 0) {
				continue;
			}
			// 常规件：（实发量+投料量-退料量-挪用量）≥需求量时拣料数量为订单数量，否则为0
			if (OMQtyTypeEnum.REGULAR.getCode().equals(qtytype)) {
				// With order quantity 100, net issued 48 and demand 50 the candidate is 0, while a
				// net issued of 50 or more gives the full 100.
				BigDecimal netIssuedQty = actissueqty.add(feedingqty).subtract(rejectedqty).subtract(scrapqty);
				BigDecimal newpickqty = BigDecimal.ZERO;
				if (netIssuedQty.compareTo(demandqty) >= 0) {
					newpickqty = qty;
				}
				// pickQty starts at zero, so the first kept row always sets it, and later rows can
				// only lower it, which gives the minimum over all kept rows. Once it is zero no
				// later row raises it, and with no kept row it stays zero.
				if (newpickqty.compareTo(pickQty) < 0) {
					pickQty = newpickqty;
					pickflag = true;
				} else if (!pickflag && pickQty.compareTo(BigDecimal.ZERO) == 0) {
					pickQty = newpickqty;
					pickflag = true;
				}
			} else {
				// 1.非常规件的拣料数量=（实发量+投料量-退料量-挪用量）/（需求量-固定损耗）*订单数量，单位为采购单重单位
				// 2.按计量单位的精度和舍入方式舍入
				DynamicObject measureunit = BusinessDataServiceHelper.loadSingleFromCache(unit.getPkValue(), "bd_measureunits");
				// The candidate is rounded to the purchase unit's precision. precisionaccount 1
				// rounds half up, 2 rounds down, 3 rounds up and any other value rounds half up; a
				// null value makes the switch throw NullPointerException.
				int precision = measureunit.getInt("precision");
				String precisionaccount = measureunit.getString("precisionaccount") ;
				int roundingMode = BigDecimal.ROUND_HALF_UP;
				switch(precisionaccount) {
				case "1":{
					roundingMode = BigDecimal.ROUND_HALF_UP;
					break; 
				}
				case "2":{
					roundingMode = BigDecimal.ROUND_DOWN;
					break; 
				}
				case "3":{
					roundingMode = BigDecimal.ROUND_UP;
					break; 
				}
				default:
					roundingMode = BigDecimal.ROUND_HALF_UP;
				} 
				// 拣料数量
				BigDecimal netIssuedQty = actissueqty.add(feedingqty).subtract(rejectedqty).subtract(scrapqty);// 先退料
				// Net issued 25, order quantity 100, demand 62 and fixed scrap 2 give 2500/60 =
				// 41.666… before rounding. That is 42 at precision 0 with mode 1 or 3, and 41 with
				// mode 2. Demand equal to fixed scrap makes the divisor zero and throws
				// ArithmeticException.
				BigDecimal newpickqty = netIssuedQty.multiply(qty).divide(demandqty.subtract(fixscrap), precision, roundingMode);// 舍入
				if (newpickqty.compareTo(pickQty) < 0) {// 取最小的
					pickQty = newpickqty;
					pickflag = true;
				} else if (!pickflag && pickQty.compareTo(BigDecimal.ZERO) == 0) {
					pickQty = newpickqty;
					pickflag = true;
				}
			}
		}

		result.put("qty", pickQty);// 拣料数量
		boolean isExistsMaterialReq = false;
		// Downstream im_mdc_omproorder bills are found through BFTrackerServiceHelper from the
		// reloaded component list, whose primary key is cast to Long, so a key of another type
		// throws ClassCastException. Only an audited one, with billstatus C, counts.
		Map<String,HashSet<Long>> mftproorderMap = BFTrackerServiceHelper.findTargetBills("om_componentlist",
				new Long[]{(Long) stockInfo.getPkValue()});
		if(CollectionUtils.isNotEmpty(mftproorderMap.get("im_mdc_omproorder"))){
			QFilter idFilter=new QFilter("id","in",mftproorderMap.get("im_mdc_omproorder"));
			QFilter auditFilter=new QFilter("billstatus","=","C");
			isExistsMaterialReq = QueryServiceHelper.exists("im_mdc_omproorder",new QFilter[]{idFilter,auditFilter});
		}
		// Branches are tried in order. A zero pick gives reqstatus A without an audited downstream
		// bill and B with one; a pick between zero and the order quantity gives B, an equal pick
		// gives C, and a larger pick gives D. A case that matches none, such as a negative pick
		// against a positive quantity, keeps the default A.
		if(!isExistsMaterialReq && pickQty.compareTo(BigDecimal.ZERO) == 0) {
			// 备料状态=未领料
			reqstatus = "A";
			status = "B";
		}else if(isExistsMaterialReq && pickQty.compareTo(BigDecimal.ZERO) == 0){
			// 备料状态=已领料
			reqstatus = "B";
			status = "B";
		}else if(pickQty.compareTo(BigDecimal.ZERO) > 0 && pickQty.compareTo(qty) < 0) {
			// 备料状态=部分领料
			reqstatus = "B";
			status = "B";
		}else if(pickQty.compareTo(qty) == 0) {
			// 备料状态=已领料&
			// 补料状态=已领料
			reqstatus = "C";
			status = "C";
		}else if(pickQty.compareTo(qty) > 0) {
			// 备料状态=超领
			reqstatus = "D";
			status = "D"; 
		} 
		result.put("reqstatus", reqstatus);
		result.put("status", status);
		return result;
	}

	/**
	 * 获取 对应事务类型的管理范围
	 * @param manuBill
	 * @return
	 */
	public static String getControlScope(DynamicObject manuBill) {
		// The order's transactiontype is read as text and passed as the primary key for loading an
		// mpdm_transactout record, whose controlscope is returned.
		String transactiontype = manuBill.getString("transactiontype");// 事务类型
		DynamicObject transactiontypeInfo = BusinessDataServiceHelper.loadSingle(transactiontype, "mpdm_transactout");// 事务类型管理范围=控制范围
		String controlscope =transactiontypeInfo.getString("controlscope");// 控制范围
		return controlscope;
	}


}
