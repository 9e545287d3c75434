/*
 * Builds a push-conversion parameter whose source entity is pm_purorderbill in app om and which
 * offers one kind of target bill, chosen by the type argument. The push conversion bills
 * registered for the source are loaded and narrowed to the chosen target. Each bill that is kept
 * gets one ConvertOpRule per enabled conversion rule before it is attached to the parameter.
 */
package kd.mmc.om.common.order;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.entity.botp.ConvertBill;
import kd.bos.entity.botp.ConvertOpType;
import kd.bos.entity.botp.ConvertRuleCache;
import kd.bos.entity.botp.ConvertRuleElement;
import kd.bos.entity.botp.runtime.ConvertOpParameter;
import kd.bos.entity.botp.runtime.ConvertOpRule;
import kd.bos.servicehelper.botp.ConvertMetaServiceHelper;

public class OrderBusinessHelper {
	
	public static ConvertOpParameter getReceiveConvertOpParameter(String type) {
		ConvertOpParameter opParameter = new ConvertOpParameter();
		opParameter.setOpType(ConvertOpType.Push);
		opParameter.setAppId("om");
		opParameter.setEntityNumber("pm_purorderbill");
		List<ConvertBill> bills = ConvertMetaServiceHelper.loadConvertBills("pm_purorderbill", ConvertOpType.Push);
		// Only the exact string ompushomcmplin picks im_mdc_omcmplinbill; any other value,
		// including null, falls back to im_purreceivebill. If no registered bill matches, the list
		// is empty and the parameter carries no bills.
		if("ompushomcmplin".equals(type)) {
			bills = bills.stream().filter(bill -> "im_mdc_omcmplinbill".equals(bill.getEntityNumber())).collect(Collectors.toList());
		} else {
			bills = bills.stream().filter(bill -> "im_purreceivebill".equals(bill.getEntityNumber())).collect(Collectors.toList());
		}
		for (ConvertBill bill : bills) {
        	String entityNumber = bill.getEntityNumber();
        	List<ConvertRuleElement> rules = ConvertRuleCache.loadRules("pm_purorderbill", entityNumber);
        	// Disabled rules are skipped, and each enabled rule is appended to that bill's own
        	// rule list, keeping its visibility flag.
        	for(ConvertRuleElement rule : rules) {
        		if (rule.isEnabled()) {
        		    ConvertOpRule opRule = new ConvertOpRule(rule.getId(), rule.getName().toString());
        		    opRule.setVisibled(rule.isVisibled());
        		    bill.getRules().add(opRule);
        	    }
        	}
        }
		
		opParameter.getBills().addAll(bills);
		opParameter.setDefTargetBill("");
	    opParameter.setDefRuleId("");
	    opParameter.setHasRight(false);
	    return opParameter;
	}
}
