// Stand-in for the sibling application: repairs the row links of a target bill to its source bill.
package kd.bd.mpdm.common.botp;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.botp.BFTrackerServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class BotpRowLinkUtils {

	/**
	 * Links each row of the target entry to the row of the source bill (found by its number) whose
	 * seq is the target row's srcRowSeqFld value, in place of the row's old links, and saves the target.
	 */
	public static void fixRowLink(String targetEntity, String targetEntryKey, String srcEntity, String srcEntryFld,
			String srcRowSeqFld, Object targetBillId, String srcBillNo) {
		DynamicObject target = ORM.load(targetEntity, targetBillId);
		List<DynamicObject> sources = ORM.load(srcEntity, new QFilter("billno", "=", srcBillNo).toArray());
		if (target == null || sources.isEmpty())
			return;
		DynamicObject source = sources.get(0);
		for (DynamicObject row : target.getDynamicObjectCollection(targetEntryKey)) {
			for (DynamicObject srcRow : source.getDynamicObjectCollection(srcEntryFld)) {
				if (row.get(srcRowSeqFld) != null && row.getInt(srcRowSeqFld) == srcRow.getInt("seq")) {
					row.getDynamicObjectCollection(BFTrackerServiceHelper.LINKS).clear();
					BFTrackerServiceHelper.addLink(row, srcEntity, srcEntryFld, source.getPkValue(), srcRow.getPkValue());
				}
			}
		}
		SaveServiceHelper.save(new DynamicObject[] { target });
	}
}
