/*
 * Checks that OmInBillHelper.filterOpmBill keeps the ids of completion in-bills whose model type
 * is not B, including a bill with no model type, and drops both type B bills and an id with no
 * saved bill; an empty input gives an empty result.
 */
package kd.mmc.om.common.inbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Completion in-bills that are not OPM bills. */
public class OmInBillHelperTest {

	/**
	 * Saves a single completion in-bill and returns the primary key that the save generated, taken
	 * from the first element of the save result.
	 */
	private static Long inBill(String modeltype) {
		DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("im_mdc_omcmplinbill");
		bill.set("modeltype", modeltype);
		return (Long) SaveServiceHelper.save(new DynamicObject[] { bill })[0].getPkValue();
	}

	@Test
	public void keepsBillsThatAreNotOpm() {
		Long plain = inBill("A");
		Long opm = inBill("B");
		Long untyped = inBill(null);
		// The -1 id matches no saved bill, so it is dropped along with the type B bill.
		assertEquals(new HashSet<>(Arrays.asList(plain, untyped)),
				OmInBillHelper.filterOpmBill(new HashSet<>(Arrays.asList(plain, opm, untyped, -1L))));
		assertTrue(OmInBillHelper.filterOpmBill(Collections.emptySet()).isEmpty());
	}
}
