/*
 * Holds the working state of a run over outsourced purchase application entries, such as orders,
 * entries, stock records, per-organization lookups and error messages. Most members are plain
 * getters and setters. Setters replace the map or list reference, so callers keeping an old
 * reference no longer see the current contents. Two lookups read two-level maps keyed first by
 * organization id and then by material master id. `setSupplyMap` merges supply organizations,
 * loaded from cache, into the existing map rather than replacing it.
 */
package kd.mmc.om.common.stock.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bd.mpdm.common.mftorderbom.utils.BomBaseData;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OutPurApplyData {
	/** 库存checkMap */
	private Map<Long, DynamicObject> stockMap = new HashMap<>(16);
	
	/** 单据类型  */
	private Long billtype ;
	
	/** 外采申请单数据 */
	private Map<Long, DynamicObject> orderMap = new HashMap<>(16);
	
	/** 外采申请单数据 map<orderentryid,DynamicObject> */
	private Map<Long, DynamicObject> orderEntryMap = new HashMap<>(16);
	
	/**
	 * 外采申请单分录id
	 */
	private List<Long> orderEntryList = new ArrayList<>(16);
	
	/**当前时间*/
	private Date nowDate ;
	
	/**当前用户*/
	private DynamicObject user ;
	
	/**仓库的业务组织*/
	private Map<String, Object> warehouseOrgMap = new HashMap<>(16);
	
	/** 保存组织、物料和物料主成本要素 */
	private Map<Long, Object> orgMasterWastMap =  new HashMap<>(16);
	
	/** 计划策略*/
	private Map<Long, Object> orgMaterialMftInfoMap = new HashMap<>(16);
	
	/** 保存补货组织map*/
	private Map<Long, Object> supplyMap = new HashMap<>(16);
	
	/** 运算错误的单据信息*/
	private Map<Long ,String> orderErrInfoMap = new HashMap<>(16);
	
	/** <需求主组织、物料主版本、生效日期、(供应主组织>*/
	Map<Object,DynamicObject> materialSet = new HashMap<>(16);
	
	/**
	 * `deleteOrderEntryIds`, `saveStocks` and `updateStocks` are package-private, so classes in
	 * this package can reach them directly as well as through the accessors.
	 */
	Set<Long> deleteOrderEntryIds = new HashSet<>(16);
	
	List<DynamicObject> saveStocks = new ArrayList<>(16);
	
	List<DynamicObject> updateStocks = new ArrayList<>(16);

	/** 订单计划策略**/
	private Map<Long, DynamicObject> planStockMap = new HashMap<>(16);
	
	public Map<Long, DynamicObject> getPlanStockMap() {
		return planStockMap;
	}

	/**
	 * Replaces the reference rather than copying entries; later changes to the passed map show up
	 * here.
	 */
	public void setPlanStockMap(Map<Long, DynamicObject> planStockMap) {
		this.planStockMap = planStockMap;
	}

	/**map<物料BOM子项id，BOM子项>*/
	private Map<Long, DynamicObject> bomEntryMap = new HashMap<>(16);
	
	/** map<单据ID，需要的物料信息>*/
	private Map<Long, DynamicObject> outPurApplyEntrybomMap = new HashMap<>(16);
	
	public Map<Long, DynamicObject> getOutPurApplyEntrybomMap() {
		return outPurApplyEntrybomMap;
	}

	public void setOutPurApplyEntrybomMap(Map<Long, DynamicObject> outPurApplyEntrybomMap) {
		this.outPurApplyEntrybomMap = outPurApplyEntrybomMap;
	}

	/** map<外采申请单明细id，basedata>*/
	private Map<Long, List<BomBaseData>> orderEntryBaseMap = new HashMap<>(16);
	
	/**事务类型*/
	private DynamicObject transcationType ;

	
	public Set<Long> getDeleteOrderEntryIds() {
		return deleteOrderEntryIds;
	}

	public void setDeleteOrderEntryIds(Set<Long> deleteOrderEntryIds) {
		this.deleteOrderEntryIds = deleteOrderEntryIds;
	}

	public List<DynamicObject> getSaveStocks() {
		return saveStocks;
	}

	public void setSaveStocks(List<DynamicObject> saveStocks) {
		this.saveStocks = saveStocks;
	}

	public List<DynamicObject> getUpdateStocks() {
		return updateStocks;
	}

	public void setUpdateStocks(List<DynamicObject> updateStocks) {
		this.updateStocks = updateStocks;
	}

	public Map<Long, DynamicObject> getStockMap() {
		return stockMap;
	}

	public void setStockMap(Map<Long, DynamicObject> stockMap) {
		this.stockMap = stockMap;
	}


	public Long getBilltype() {
		return billtype;
	}

	public void setBilltype(Long billtype) {
		this.billtype = billtype;
	}
	
	public Map<Long, DynamicObject> getOrderMap() {
		return orderMap;
	}
	
	/**
	 * This looks up `orderMap` by an entry id, so it finds something only if the map was filled
	 * keyed by entry id. It returns null when the id is absent.
	 */
	public DynamicObject getOrderByEntryId(Long orderEntryId) {
		return orderMap.get(orderEntryId);
	}

	public void setOrderMap(Map<Long, DynamicObject> orderMap) {
		this.orderMap = orderMap;
	}
	
	public Map<Long, DynamicObject> getOrderEntryMap() {
		return orderEntryMap;
	}
	
	/**
	 * Returns null when the entry id was never put into `orderEntryMap`.
	 */
	public DynamicObject getOrderEntry(Long orderEntryId) {
		return orderEntryMap.get(orderEntryId);
	}

	public void setOrderEntryMap(Map<Long, DynamicObject> orderEntryMap) {
		this.orderEntryMap = orderEntryMap;
	}

	public List<Long> getOrderEntryList() {
		return orderEntryList;
	}

	public void setOrderEntryList(List<Long> orderEntryList) {
		this.orderEntryList = orderEntryList;
	}
	
	public Date getNowDate() {
		return nowDate;
	}

	public void setNowDate(Date nowDate) {
		this.nowDate = nowDate;
	}

	public DynamicObject getUser() {
		return user;
	}

	public void setUser(DynamicObject user) {
		this.user = user;
	}

	public Map<String, Object> getWarehouseOrgMap() {
		return warehouseOrgMap;
	}

	public void setWarehouseOrgMap(Map<String, Object> warehouseOrgMap){
		this.warehouseOrgMap = warehouseOrgMap;
	}

	public Map<Long, Object> getOrgMasterWastMap() {
		return orgMasterWastMap;
	}

	public void setOrgMasterWastMap(Map<Long, Object> orgMasterWastMap) {
		this.orgMasterWastMap = orgMasterWastMap;
	}

	public Map<Object, DynamicObject> getMaterialSet() {
		return materialSet;
	}

	public void setMaterialSet(Map<Object, DynamicObject> materialSet) {
		this.materialSet = materialSet;
	}

	public Map<Long, Object> getOrgMaterialMftInfoMap() {
		return orgMaterialMftInfoMap;
	}

	public void setOrgMaterialMftInfoMap(Map<Long, Object> orgMaterialMftInfoMap) {
		this.orgMaterialMftInfoMap = orgMaterialMftInfoMap;
	}
	
	/**
	 * Each value in `orgMaterialMftInfoMap` must be a `Map` from master id to `DynamicObject`. A
	 * value of another type throws `ClassCastException` on the cast or on the read. The result is
	 * null when the organization or the master id is unknown.
	 */
	public DynamicObject getOrgMaterialMftInfo(Long orgId , Long masterid) {
		DynamicObject mftInfo = null;
		Map<Long, DynamicObject> materialMftInfoMap = (Map<Long, DynamicObject>) orgMaterialMftInfoMap.get(orgId);
		if (materialMftInfoMap != null) {
			mftInfo = materialMftInfoMap.get(masterid);
		}
		return mftInfo;
	}
	
	/**
	 * Same two-level lookup as `getOrgMasterWastMap` data expects: organization id, then master
	 * id, giving a `String`. The result is null when either key is missing.
	 */
	public String getOrgMasterWast(Long orgId , Long masterid) {
		String wast = null;
		Map<Long, String> masterWastMap = (Map<Long, String>) orgMasterWastMap.get(orgId);
		if (masterWastMap != null) {
			wast = masterWastMap.get(masterid);
		}
		return wast;
	}

	public Map<Long, Object> getSupplyMap() {
		return supplyMap;
	}

	/**
	 * Only entries whose value is a `Long` are used; all others are ignored. For example,
	 * {10→200L, 11→"x"} adds just 10→(org 200 loaded with `fisaccounting`). Existing keys in
	 * `supplyMap` are kept unless overwritten.
	 */
	public void setSupplyMap(Map<Long, Object> supplyOrgIds) {
		Set<Long> supplyIdSet = new HashSet<Long>(16);
		for (Map.Entry<Long, Object> entry : supplyOrgIds.entrySet()) {
			if (entry.getValue() instanceof Long){
				supplyIdSet.add((Long) entry.getValue());
			}
		}
		// A single cached query loads every referenced organization, requesting only the
		// `fisaccounting` field, rather than one load per entry.
		Map<Object, DynamicObject> orgs = BusinessDataServiceHelper.loadFromCache("bos_org", "fisaccounting",
				new QFilter[] { new QFilter("id", "in", supplyIdSet) });
		for (Map.Entry<Long, Object> entry : supplyOrgIds.entrySet()) {
			if (entry.getValue() instanceof Long) {
				// An id not found by the query maps its key to null.
				supplyMap.put(entry.getKey(), orgs.get(entry.getValue()));
			}
		}
	}
	
	/**
	 * The 0L default applies only when `supplyMap` is null. For an unknown key the result is null,
	 * because `supplyMap` is initialised and the setter only adds to it.
	 */
	public Object getSupply(Long supplyId){
		Object orgId = 0L;
		if (supplyMap != null) {
			orgId = supplyMap.get(supplyId);
		}
		return orgId;
	}

	public Map<Long, String> getOrderErrInfoMap() {
		return orderErrInfoMap;
	}

	public void setOrderErrInfoMap(Map<Long, String> orderErrInfoMap) {
		this.orderErrInfoMap = orderErrInfoMap;
	}

	public Map<Long, DynamicObject> getBomEntryMap() {
		return bomEntryMap;
	}

	public void setBomEntryMap(Map<Long, DynamicObject> bomEntryMap) {
		this.bomEntryMap = bomEntryMap;
	}

	public Map<Long, List<BomBaseData>> getOrderEntryBaseMap() {
		return orderEntryBaseMap;
	}

	public void setOrderEntryBaseMap(Map<Long, List<BomBaseData>> orderEntryBaseMap) {
		this.orderEntryBaseMap = orderEntryBaseMap;
	}

	public DynamicObject getTranscationType() {
		return transcationType;
	}

	public void setTranscationType(DynamicObject transcationType) {
		this.transcationType = transcationType;
	}
	
	
}
