/*
 * Checks that ProcessReportUtil.mftOrderBizStatus gives one message for each order row linked from
 * the report's summary entries whose business status is not A; the message names the order number
 * and the row number. A null report is expected to raise a KDException with code
 * mftOrderBizStatusError.
 */
package kd.mmc.om.common.processreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Order rows that block unauditing a process report. */
public class ProcessReportUtilTest {

	@Test
	public void oneMessagePerBlockingOrderRow() {
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("billno", "MO-1");
		for (String status : new String[] { "A", "B", "C", "B" })
			order.getDynamicObjectCollection("treeentryentity").addNew().set("bizstatus", status);
		SaveServiceHelper.save(new DynamicObject[] { order });
		DynamicObjectCollection orderRows = order.getDynamicObjectCollection("treeentryentity");
		// the report sums up the first three rows; the fourth is blocked but not reported
		DynamicObject report = BusinessDataServiceHelper.newDynamicObject("sfc_processreportbill");
		for (int i = 0; i < 3; i++)
			report.getDynamicObjectCollection("sumentry").addNew().set("manufactureentryid", orderRows.get(i));
		SaveServiceHelper.save(new DynamicObject[] { report });
		// Reloads the saved report, so the check reads the stored bill and its linked order rows.
		report = BusinessDataServiceHelper.loadSingle(report.getPkValue(), "sfc_processreportbill");
		// Row numbers in the messages count from 1: the second and third rows, with statuses B and
		// C.
		assertEquals(Arrays.asList("委外工单[MO-1]第[2]行的业务状态不为正常，不允许反审核。", "委外工单[MO-1]第[3]行的业务状态不为正常，不允许反审核。"),
				ProcessReportUtil.mftOrderBizStatus(report, "sfc_processreportbill"));
		try {
			ProcessReportUtil.mftOrderBizStatus(null, "sfc_processreportbill");
			fail();
		} catch (KDException e) {
			assertEquals("mftOrderBizStatusError", e.getErrorCode().getCode());
		}
	}
}
