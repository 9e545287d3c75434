/*
 * Builds and saves an outsourcing order, one saved operation plan per order row, and a process
 * report that stays in memory, then prints what the library says about them. main runs the steps
 * in a fixed order: the order is saved before the plans and report rows reference its rows, and
 * the plans are saved before they are loaded back. save wraps the platform save operation and
 * throws on any failure, which ends the run.
 */
package kd.mmc.om.example;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.mmc.om.common.manuftech.utils.CheckManuOrderUtil;
import kd.mmc.om.common.processreport.ProcessReportUtil;

/**
 * Stores an outsourcing order with two rows (one normal, one suspended) and an operation plan per
 * row, then asks the library, as a plug-in would, whether a process report on those rows may be
 * unaudited and whether each plan's order row allows an operation change.
 */
public class OrderCheckExample {

	public static void main(String[] args) {
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("billno", "MO-0001");
		// Each pair gives a row's bizstatus and then its planstatus, so the two rows differ in
		// both fields.
		for (String[] status : new String[][] { { "A", "C" }, { "B", "A" } }) {
			DynamicObject row = order.getDynamicObjectCollection("treeentryentity").addNew();
			row.set("bizstatus", status[0]);
			row.set("planstatus", status[1]);
		}
		// The order is saved here, before any plan or report row points at its rows.
		save("om_mftorder", order);

		DynamicObject report = BusinessDataServiceHelper.newDynamicObject("sfc_processreportbill");
		for (DynamicObject row : order.getDynamicObjectCollection("treeentryentity")) {
			DynamicObject plan = BusinessDataServiceHelper.newDynamicObject("om_mfttechnics");
			// The plan number includes the row's seq, so each printed line shows which order row
			// the plan belongs to.
			plan.set("billno", "OP-" + row.get("seq"));
			plan.set("mftentryseq", row);
			plan.getDynamicObjectCollection("oprentryentity").addNew().set("oprno", "0010");
			save("om_mfttechnics", plan);
			// The report is never saved; mftOrderBizStatus receives it only as an in-memory
			// object.
			report.getDynamicObjectCollection("sumentry").addNew().set("manufactureentryid", row);
		}

		System.out.println("Rows blocking the unaudit of the process report: "
				+ ProcessReportUtil.mftOrderBizStatus(report, "sfc_processreportbill"));
		// Only billno and mftentryseq are selected, the two fields read in the loop.
		for (DynamicObject plan : BusinessDataServiceHelper.load("om_mfttechnics", "billno,mftentryseq", null)) {
			// The primary key of the referenced order row is the row id passed to both checks.
			Object rowId = plan.getDynamicObject("mftentryseq").getPkValue();
			for (String check : Arrays.asList("checkTaskStatus", "checkBizStatus")) {
				// The result is turned into a string and trimmed, so a blank message prints as ok.
				String msg = CheckManuOrderUtil.checkManuOrderEntryStatus(check, "MO-0001", "开工", rowId).toString().trim();
				System.out.println(plan.getString("billno") + " " + check + ": " + (msg.isEmpty() ? "ok" : msg));
			}
		}
	}

	/**
	 * Runs the platform save operation on a single bill with no options. It throws on failure, so
	 * later steps never run on a bill that was not stored.
	 */
	private static void save(String entity, DynamicObject bill) {
		OperationResult result = OperationServiceHelper.executeOperate("save", entity, new Object[] { bill }, null);
		if (!result.isSuccess())
			throw new IllegalStateException("save of " + entity + " failed");
	}
}
