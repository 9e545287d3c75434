// Stand-in for the host platform: the target bills a source entity converts to.
package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.botp.ConvertBill;
import kd.bos.entity.botp.ConvertOpType;
import kd.bos.entity.botp.ConvertRuleCache;
import kd.bos.entity.botp.ConvertRuleElement;

public class ConvertMetaServiceHelper {

	/** One new bill per target entity of the source's rules, in file order, without rules attached. */
	public static List<ConvertBill> loadConvertBills(String sourceEntity, ConvertOpType opType) {
		List<ConvertBill> bills = new ArrayList<>();
		List<String> targets = new ArrayList<>();
		for (ConvertRuleElement rule : ConvertRuleCache.loadAllRules()) {
			if (rule.getSourceEntityNumber().equals(sourceEntity) && !targets.contains(rule.getTargetEntityNumber())) {
				targets.add(rule.getTargetEntityNumber());
				bills.add(new ConvertBill(rule.getTargetEntityNumber()));
			}
		}
		return bills;
	}
}
