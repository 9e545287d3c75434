// Stand-in for the host platform: pushes source bills to target bills by a conversion rule.
package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.botp.ConvertRuleCache;
import kd.bos.entity.botp.ConvertRuleElement;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.botp.runtime.SourceBillReport;
import kd.bos.entity.botp.runtime.SourceRowReport;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.orm.ORM;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ConvertServiceHelper {

	/**
	 * Builds one target per selected source bill, with one target entry row per selected source row
	 * (all rows when no entry row is selected). A rule that maps a source entry to no target entry
	 * builds one target per source row instead. Each target row, or such a target's header, gets a
	 * link row to its source. The targets are not saved.
	 */
	public static ConvertOperationResult push(PushArgs args) {
		ConvertOperationResult result = new ConvertOperationResult();
		ConvertRuleElement rule = findRule(args);
		String src = args.getSourceEntityNumber();
		Map<Object, List<ListSelectedRow>> byBill = new LinkedHashMap<>();
		for (ListSelectedRow row : args.getSelectedRows())
			byBill.computeIfAbsent(row.getPrimaryKeyValue(), k -> new ArrayList<>()).add(row);
		boolean success = rule != null;
		for (Map.Entry<Object, List<ListSelectedRow>> e : byBill.entrySet()) {
			SourceBillReport report = new SourceBillReport();
			report.setBillId(e.getKey());
			result.getBillReports().add(report);
			DynamicObject bill = ORM.load(src, e.getKey());
			List<DynamicObject> rows = new ArrayList<>();
			String error = rule == null ? "no conversion rule " + args.getRuleId() + " from " + src + " to " + args.getTargetEntityNumber()
					: bill == null ? "no " + src + " with id " + e.getKey() : selectRows(bill, rule.getSourceEntryKey(), e.getValue(), rows);
			report.setSuccess(error == null);
			if (error != null) {
				success = false;
				SourceRowReport rowReport = new SourceRowReport();
				rowReport.setFailMessage(error);
				report.getLinkEntityRowReports().add(rowReport);
				continue;
			}
			report.setBillNo(bill.getString("billno"));
			convert(rule, bill, rows, result.getTargetDataObjects());
			for (DynamicObject row : rows) {
				SourceRowReport rowReport = new SourceRowReport();
				rowReport.setEntrySeq(row.getInt("seq"));
				report.getLinkEntityRowReports().add(rowReport);
			}
		}
		result.setSuccess(success);
		return result;
	}

	/** The rule of the given id from the source to the target. */
	private static ConvertRuleElement findRule(PushArgs args) {
		for (ConvertRuleElement rule : ConvertRuleCache.loadRules(args.getSourceEntityNumber(), args.getTargetEntityNumber())) {
			if (rule.getId().equals(args.getRuleId()))
				return rule;
		}
		return null;
	}

	/** Adds the selected source rows; an error text if one is missing. */
	private static String selectRows(DynamicObject bill, String entryKey, List<ListSelectedRow> selected, List<DynamicObject> rows) {
		List<DynamicObject> all = bill.getDynamicObjectCollection(entryKey);
		for (ListSelectedRow sel : selected) {
			if (sel.getEntryPrimaryKeyValue() == null)
				continue;
			DynamicObject found = null;
			for (DynamicObject row : all)
				if (String.valueOf(row.getPkValue()).equals(String.valueOf(sel.getEntryPrimaryKeyValue())))
					found = row;
			if (found == null)
				return "no " + entryKey + " row with id " + sel.getEntryPrimaryKeyValue();
			rows.add(found);
		}
		if (rows.isEmpty())
			rows.addAll(all);
		return null;
	}

	private static void convert(ConvertRuleElement rule, DynamicObject bill, List<DynamicObject> rows, List<DynamicObject> targets) {
		String src = rule.getSourceEntityNumber();
		String srcEntry = rule.getSourceEntryKey();
		Object billId = bill.getPkValue();
		if (rule.getTargetEntryKey() == null) {
			for (DynamicObject row : rows) {
				DynamicObject target = BusinessDataServiceHelper.newDynamicObject(rule.getTargetEntityNumber());
				fill(target, rule.getHeadMap(), bill, srcEntry, row);
				BFTrackerServiceHelper.addLink(target, src, srcEntry, billId, row.getPkValue());
				targets.add(target);
			}
			return;
		}
		DynamicObject target = BusinessDataServiceHelper.newDynamicObject(rule.getTargetEntityNumber());
		fill(target, rule.getHeadMap(), bill, srcEntry, null);
		for (DynamicObject row : rows) {
			DynamicObject targetRow = target.getDynamicObjectCollection(rule.getTargetEntryKey()).addNew();
			fill(targetRow, rule.getEntryMap(), bill, srcEntry, row);
			BFTrackerServiceHelper.addLink(targetRow, src, srcEntry, billId, row.getPkValue());
		}
		targets.add(target);
	}

	/** Sets each mapped field from its source path: the source entry row for paths starting with its key, else the bill. */
	private static void fill(DynamicObject target, Map<String, String> map, DynamicObject bill, String srcEntry, DynamicObject row) {
		for (Map.Entry<String, String> e : map.entrySet()) {
			String path = e.getValue();
			Object value;
			if (path.equals(srcEntry))
				value = row;
			else if (path.startsWith(srcEntry + "."))
				value = row.get(path.substring(srcEntry.length() + 1));
			else
				value = bill.get(path);
			target.set(e.getKey(), value instanceof DynamicObject ? ((DynamicObject) value).copy() : value);
		}
	}
}
