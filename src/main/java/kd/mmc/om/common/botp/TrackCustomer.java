/*
 * Opens the upstream-tracking form "botp_lookuptracker" for the selected outsourcing stock plans.
 * It builds the link nodes by hand from each plan's orderentryid. invokeOperation first checks
 * that the bill is saved and collects ids from the list rows or the bill key. It then sets a
 * sharding hint, builds the page id and caption, and passes the Base64 node data as the
 * "linknodes" parameter. selectedBillIds fills up on each getSelectedBillIds call and is read by
 * buildTrackFormPageId, and trackResult must exist before loadAndSeriLinkNodes runs.
 */
package kd.mmc.om.common.botp;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.IBillView;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.BFRowId;
import kd.bos.entity.botp.runtime.BFRowLinkUpNode;
import kd.bos.entity.botp.runtime.TableDefine;
import kd.bos.entity.datamodel.IBillModel;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.operate.OpFieldValueReader;
import kd.bos.list.IListView;
import kd.bos.mservice.sysparam.SystemParamService;
import kd.bos.orm.ORM;
import kd.bos.orm.dataentity.ShardingHinter;
import kd.bos.orm.query.QFilter;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.xdb.hint.ShardingHintContext;

/**
 * 单据查看客户化类
 */
public class TrackCustomer {

	private String type;

	private String pageId;

	/**
	 * 前端界面。
	 */
	private IFormView view;

	/***
	 * 当前业务实体标识
	 */
	private String entityId;

	/**
	 * 当前操作选中的单据Id
	 */
	private Set<Long> selectedBillIds = new HashSet<>(10);

	/**
	 * Used by buildTrackFormPageId only when selectedBillIds is empty, entries before sub-entries;
	 * nothing in this class adds to them.
	 */
	private Set<Long> selectedEntryIds = new HashSet<>(10);
	private Set<Long> selectedSubEntryIds = new HashSet<>(10);

	/**
	 * Stays null until invokeOperation passes its checks, so getTrackResult and
	 * loadAndSeriLinkNodes must not be used before then.
	 */
	private OperationResult trackResult = null;

	/**
	 * Shared by all instances; only read here, for the cached public parameter
	 * lookuptracker_use_list.
	 */
	private static SystemParamService systemParamService =
			(SystemParamService) ServiceFactory.getService(SystemParamService.class);

	public IFormView getView() {
		return view;
	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getEntityId() {
		return entityId;
	}

	/**
	 * 
	 * 获取前端的查看处理结果。
	 * 
	 * 可以获取处理的成功单据数量，失败错误信息，可以前端呈现。
	 * 
	 * @return 返回错误信息。
	 */
	public OperationResult getTrackResult() {
		return trackResult;
	}

	public TrackCustomer(IFormView view, String entityId) {
		this.view = view;
		this.entityId = entityId;
	}

	/**
	 * A bill whose key is null, blank or "0" is still new and has no links to look up, so it is
	 * rejected with a tip; list views always pass.
	 */
	protected boolean beforeInvokeOperation() {
		if (getView() instanceof IBillView) {
			IBillModel billModel = (IBillModel) getView().getModel();

			String pkValue = billModel.getPKValue() == null ? "" : billModel.getPKValue().toString();
			/**
			 * 如果未保存（未主键）
			 */
			if (StringUtils.isBlank(pkValue) || pkValue.equals("0")) {
				getView().showTipNotification(ResManager.loadKDString("请先保存单据。", "TrackCustomer_0", "mmc-om-common"));

				return false;
			}
		}
		return true;
	}

	/**
	 * 执行提交上查。
	 */
	public OperationResult invokeOperation() {
		// Every path returns null; callers read the outcome through getTrackResult and the view
		// notifications.
		if (!beforeInvokeOperation()) {
			return null;
		}
		/**
		 * 选中单据。
		 */
		HashSet<Long> billIds = getSelectedBillIds();

		if (billIds.size() == 0) {
			getView().showErrorNotification(ResManager.loadKDString("请选择需要联查的数据。", "TrackCustomer_1", "mmc-om-common"));

			return null;
		}
		IDataEntityType dt = ORM.create().getDataEntityType(getEntityId());
		// The hint may be null when the entity is not sharded; it is set before any query and
		// closed in finally so it does not stay on the thread.
		ShardingHintContext ctx = ShardingHinter.tryHint(dt, billIds.toArray());
		if (ctx != null) {
			ctx.set();
		}
		FormShowParameter showParameter;
		String linkNodesJson;
		try {
			showParameter = new FormShowParameter();
			Object lookUpTrackerUseList = systemParamService.loadPublicParameterFromCache("lookuptracker_use_list");
			// A missing parameter is passed on as "false"; any other value is turned into its
			// string form.
			String isUseList =
					(lookUpTrackerUseList == null) ? String.valueOf(false) : String.valueOf(lookUpTrackerUseList);
			showParameter.getCustomParams().put("lookuptracker_use_list", isUseList);
			showParameter.setFormId("botp_lookuptracker");
			showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
			// The page id depends on selectedBillIds, which the getSelectedBillIds call above has
			// already filled.
			showParameter.setPageId(buildTrackFormPageId());
			showParameter.setCaption(buildTrackFormCaption());
			// 计算关联关系，并设置查看界面参数。
			trackResult = new OperationResult();
			trackResult.setSuccess(true);
			trackResult.setBillCount(billIds.size());

			linkNodesJson = loadAndSeriLinkNodes();
		} finally {
			if (ctx != null) {
				ctx.close();
			}
		}
		// 检查关联结果。
		if (StringUtils.isBlank(linkNodesJson)) {
			String msg =
					ResManager.loadKDString("没有关联数据。", "TrackCustomer_2", "mmc-om-common");
			// With no recorded errors a plain tip is enough; otherwise the result is marked
			// failed, and the "no data" text is used only if no message was set.
			if (getTrackResult().getAllErrorOrValidateInfo().isEmpty()) {
				getView().showTipNotification(msg);
			} else {
				// 保存错误信息。
				if (StringUtils.isBlank(getTrackResult().getMessage())) {
					trackResult.setMessage(msg);
				}
				trackResult.setSuccess(false);
				getView().showOperationResult(trackResult);
			}

			return null;
		} else {
			// Links were found, but any errors are still shown before the form opens.
			if (!getTrackResult().getAllErrorOrValidateInfo().isEmpty()) {
				// 保存错误信息。
				getView().showOperationResult(trackResult);
			}
		}
		showParameter.getCustomParams().put("linknodes", linkNodesJson);
		// 追加lookuptype参数。
		showParameter.getCustomParams().put("lookuptype", getLookUpType());

		getView().showForm(showParameter);

		return null;
	}

	/**
	 * Keys that are not Long are skipped, and the set removes duplicates. The ids are also added
	 * to selectedBillIds, which is never cleared, so repeated calls on one instance pile up.
	 */
	protected HashSet<Long> getSelectedBillIds() {
		/**
		 * 列表界面从选中行获取，单据界面从当前单据主键获取。
		 */
		HashSet<Long> billIds = new HashSet<>();
		if (getView() instanceof IListView) {
			IListView listView = (IListView)getView();
			for (Iterator iterator = listView.getSelectedRows().iterator(); iterator.hasNext();) {
				ListSelectedRow row = (ListSelectedRow)iterator.next();
				if (row.getPrimaryKeyValue() instanceof Long) {
					Long billId = (Long)row.getPrimaryKeyValue();

					if (!billIds.contains(billId)) {
						billIds.add(billId);
					}
				}
			}
		} else if (getView() instanceof IBillView) {
			IBillView billView = (IBillView)getView();
			IBillModel billModel = (IBillModel)billView.getModel();

			// 如果当前的单据没有主键，则不处理。
			if (billModel.getPKValue() instanceof Long) {
				Long billId = (Long)billModel.getPKValue();
				billIds.add(billId);
			}
		}

		this.selectedBillIds.addAll(billIds);

		return billIds;
	}

	/**
	 * Sorting makes the id independent of set order, so the same selection gives the same page.
	 * For example, ids {7,3} sort to [3,7], and the hash is 31*(31*1+3)+7 = 1061, giving
	 * "<pageId>_trackup_3_2_1061". Int overflow in the hash just wraps.
	 */
	protected String buildTrackFormPageId() {
		List<Long> dataIds = null;
		// 1.优先选择主单据Id
		if (!selectedBillIds.isEmpty()) {
			dataIds = new ArrayList<Long>(selectedBillIds);
		} else if (!selectedEntryIds.isEmpty()) {
			// 2. 选中了分录的数据，并界面没有选中一级单据数据。
			dataIds = new ArrayList<Long>(selectedEntryIds);
		} else if (!selectedSubEntryIds.isEmpty()) {
			// 3.选中了子分录的数据。
			dataIds = new ArrayList<Long>(selectedSubEntryIds);
		}
		if (dataIds == null) {
			return null;
		}
		dataIds.sort(new LongComparator());

		int hashcode = 1;
		for (Iterator iterator = dataIds.iterator(); iterator.hasNext();) {
			Long dataId = (Long)iterator.next();
			hashcode = 31 * hashcode + (dataId == null ? 1 : dataId.hashCode());
		}

		// 4.基于当前的Pageid、dataids的第一个id、数量、Hash生成一个新的Pageid。
		return String.format("%s_%s_%s_%s_%s", getView().getPageId(), "trackup", String.valueOf(dataIds.get(0)),
						dataIds.size(), hashcode);
	}

	/**
	 * One bill gives "Name(No)-上查"; more bills use the "等N单" pattern with the count. The number
	 * shown comes from the first id in HashSet iteration order, which is not necessarily the
	 * smallest.
	 */
	protected String buildTrackFormCaption() {
		MainEntityType mainType = EntityMetadataCache.getDataEntityType(this.getEntityId());
		String entityName = mainType.getDisplayName().toString();
		String billNo = "";

		int billCount = getSelectedBillIds().size();

		if (!getSelectedBillIds().isEmpty()) {
			// 单据编号可能没加载出来。
			OpFieldValueReader fieldValueReader = OpFieldValueReader.get(getView());

			Object billId = getSelectedBillIds().iterator().next();

			billNo = fieldValueReader.getBillNo(billId);

			if (StringUtils.isBlank(billNo)) {
				billNo = tryLoadBillno(mainType, billId);
			}
		}
		String opName = ResManager.loadKDString("上查", "TrackCustomer_3", "mmc-om-common");
		return billCount <= 1 ? MessageFormat.format("{0}({1})-{2}", entityName, billNo, opName)
				: MessageFormat.format(ResManager.loadKDString("{0}({1}等{2}单)-{3}", "TrackCustomer_4", "scmc-mm-om"),
						entityName, billNo, billCount, opName);
	}

	/**
	 * Returns null when the bill is not found, the type is not a bill type, or it has no
	 * bill-number field.
	 */
	private String tryLoadBillno(MainEntityType mainType, Object billId) {
		DynamicObject billData = BusinessDataServiceHelper.loadSingleFromCache(billId, mainType);
		if (billData != null && mainType instanceof BillEntityType) {
			String billNoKey = ((BillEntityType)mainType).getBillNo();
			if (StringUtils.isNotBlank(billNoKey)) {
				return billData.getString(billNoKey);
			}
		}
		return null;
	}

	/***
	 * 构建单据关联关系，并序列化为Base64文本。
	 * 
	 * @return 序列化后的关联节点，没有关联节点时返回null。
	 * @see BFRowLinkUpNode
	 */
	protected String loadAndSeriLinkNodes() {
		// Returns null when no selected plan has an order entry; otherwise each plan that got a
		// node is recorded as a success.
		HashSet<Long> billIds = getSelectedBillIds();

		/* 1 获取无关联单据节点 */
		List<BFRowLinkUpNode> nodes = addNoRelationNodes(billIds);
		if (nodes == null || nodes.size() == 0) {
			return null;
		}
		/**
		 * 搜集成功的单据Id集合
		 */
		Set<Long> successBillIds = new HashSet<>(nodes.size());
		for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
			BFRowLinkUpNode node = (BFRowLinkUpNode)iterator.next();
			// 没有关联节点的单据不算成功。
			if (node.getSNodes() != null && !node.getSNodes().isEmpty()) {
				// Every node from addNoRelationNodes has at least one target, because each group
				// gets one id when it is created. So every plan with an order entry counts as a
				// success.
				successBillIds.add(node.getRowId().getBillId());
			}
		}
		getTrackResult().getSuccessPkIds().addAll(successBillIds);
		/**
		 * 序列化为Base64数据。
		 */
		return SerializationUtils.serializeToBase64(nodes);
	}

	/**
	 * 方案表头关联到委外采购申请单，没有关系，就要手动加 收集无关联关系单据.
	 * 
	 * @param billIds 方案表id集合
	 * @return 关联节点
	 */
	private List<BFRowLinkUpNode> addNoRelationNodes(HashSet<Long> billIds) {
		List<BFRowLinkUpNode> nodes = new ArrayList<>(billIds.size());
		if (billIds == null || billIds.size() < 1) {
			return nodes;
		}
		/* 2 查找关联关系 */
		// key:方案表id,value:委外申请单id
		Map<Long, Set<Long>> targetIds = new HashMap<>(billIds.size());
		// A plan can return several rows, one per entry. Grouping keeps the distinct order entry
		// ids per plan: rows (5,11), (5,11), (5,12) give {5:[11,12]}.
		QFilter qFilter = new QFilter("id", "in", billIds);
		try (DataSet dataSet = QueryServiceHelper.queryDataSet(this.getClass().getName(), "om_mftstockplan",
				"id,orderentryid", qFilter.toArray(), null)) {
			for (Row row : dataSet) {
				// Null columns become 0, so rows with a missing id are grouped under plan id 0. A
				// plan without an order entry has nothing to link to and is left out.
				long outpurApplyid = (row.get("orderentryid") == null) ? 0 : row.getLong("orderentryid");
				if (outpurApplyid == 0) {
					continue;
				}
				long outstockid = (row.get("id") == null) ? 0 : row.getLong("id");
				targetIds.computeIfAbsent(outstockid, k -> new HashSet<Long>(10)).add(outpurApplyid);
			}
		}
		/* 3 构建关联关系 */
		if (targetIds.size() < 1) {
			return nodes;
		}
		// 委外方案
		TableDefine srcTableDefine = EntityMetadataCache.loadTableDefine("om_mftstockplan", "stockentry");
		// 委外采购申请
		TableDefine targetTableDefine = EntityMetadataCache.loadTableDefine("pm_purapplybill", "billentry");
		// The list is replaced with one node per plan id that has at least one order entry.
		nodes = new ArrayList<>(10);
		for (Map.Entry<Long, Set<Long>> targetEntrys : targetIds.entrySet()) {
			BFRowLinkUpNode srcNode = getBfRowLinkUpNode(targetTableDefine, srcTableDefine, targetEntrys);
			nodes.add(srcNode);
		}
		return nodes;
	}

	/**
	 * Note the parameter order: the purchase-apply table comes first and the plan table second.
	 * The returned node holds the plan row, and its SNodes hold the purchase-apply rows.
	 */
	private BFRowLinkUpNode getBfRowLinkUpNode(TableDefine targetTableDefine, TableDefine srcTableDefine,
			Map.Entry<Long, Set<Long>> targetEntrys) {
		Long srcid = targetEntrys.getKey();
		Set<Long> targetids = targetEntrys.getValue();
		BFRowLinkUpNode srcNode = new BFRowLinkUpNode();
		// The same id fills both the bill and the entry position of the row id; orderentryid is
		// treated the same way below.
		BFRowId srcrowId = new BFRowId(srcTableDefine.getTableId(), srcid, srcTableDefine.getTableId(), srcid);
		// 表头id与分录的表Id组成行Id
		srcNode.setRowId(srcrowId);
		HashMap<BFRowId, BFRowLinkUpNode> targetNodes = new HashMap<>(16);
		for (Long targetid : targetids) {
			BFRowLinkUpNode targetNode = new BFRowLinkUpNode();
			BFRowId targetrowId = new BFRowId(targetTableDefine.getTableId(), targetid, targetTableDefine.getTableId(),
					targetid);
			targetNode.setRowId(targetrowId);
			// Keyed by row id, so equal target ids would share one node; the incoming set already
			// holds distinct ids.
			targetNodes.put(targetrowId, targetNode);
		}
		srcNode.setSNodes(targetNodes);
		return srcNode;
	}

	/**
	 * 返回查看参数。
	 * 
	 * @return 默认为"lookup":返回单据上查参数。
	 */
	protected String getLookUpType() {
		// Subclasses can override this to send a different lookuptype to the tracking form.
		return "lookup";
	}

	/**
	 * Ascending order; the ids are never null, because they only come from instanceof Long checks.
	 */
	static class LongComparator implements Comparator<Long> {
		@Override
		public int compare(Long o1, Long o2) {
			return Long.compare(o1, o2);
		}
	}
}
