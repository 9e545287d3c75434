/*
 * Checks the push conversion parameter built by OrderBusinessHelper.getReceiveConvertOpParameter.
 * The parameter is a push from pm_purorderbill in app om, with one target bill and one rule. The
 * key ompushomcmplin selects the completion in-bill, and any other key, null included, selects the
 * purchase receive bill.
 */
package kd.mmc.om.common.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kd.bos.entity.botp.ConvertBill;
import kd.bos.entity.botp.ConvertOpType;
import kd.bos.entity.botp.runtime.ConvertOpParameter;
import kd.bos.entity.botp.runtime.ConvertOpRule;

public class OrderBusinessHelperTest {

	@Test
	public void offersTheReceiveOrCompletionPush() {
		ConvertOpParameter cmplin = OrderBusinessHelper.getReceiveConvertOpParameter("ompushomcmplin");
		assertEquals(ConvertOpType.Push, cmplin.getOpType());
		assertEquals("om", cmplin.getAppId());
		assertEquals("pm_purorderbill", cmplin.getEntityNumber());
		// The default target and default rule are empty strings, and the parameter carries no
		// right.
		assertEquals("", cmplin.getDefTargetBill());
		assertEquals("", cmplin.getDefRuleId());
		assertFalse(cmplin.isHasRight());
		assertEquals(1, cmplin.getBills().size());
		ConvertBill bill = cmplin.getBills().get(0);
		assertEquals("im_mdc_omcmplinbill", bill.getEntityNumber());
		assertEquals(1, bill.getRules().size());
		// The single rule is om_purorder_cmplin and is visible; its name reads outsourced purchase
		// order to outsourced completion in-bill.
		ConvertOpRule rule = bill.getRules().get(0);
		assertEquals("om_purorder_cmplin", rule.getId());
		assertEquals("委外采购订单-委外完工入库单", rule.getName());
		assertTrue(rule.isVisibled());

		// An unknown key and a null key both fall back to the receive bill and its rule
		// om_purorder_receive.
		for (String type : new String[] { "other", null }) {
			ConvertOpParameter receive = OrderBusinessHelper.getReceiveConvertOpParameter(type);
			assertEquals(1, receive.getBills().size());
			assertEquals("im_purreceivebill", receive.getBills().get(0).getEntityNumber());
			assertEquals(1, receive.getBills().get(0).getRules().size());
			assertEquals("om_purorder_receive", receive.getBills().get(0).getRules().get(0).getId());
		}
	}
}
