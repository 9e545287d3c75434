/*
 * Checks how OMDyObjUtil turns a saved object or a boxed Long into an id, which ids count as
 * empty, and which row ids OMBillUtil.getBillSelectRowInfo picks for one bill from a selection
 * string.
 */
package kd.mmc.om.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** OMDyObjUtil and OMBillUtil.getBillSelectRowInfo. */
public class OMDyObjUtilTest {

	@Test
	public void idOfSavedObjectOrLong() {
		DynamicObject org = BusinessDataServiceHelper.newDynamicObject("bos_org");
		org.set("number", "ORG1");
		// Saving assigns the primary key that getDyObjId is expected to return.
		SaveServiceHelper.save(new DynamicObject[] { org });
		Long id = OMDyObjUtil.getDyObjId(org);
		assertNotEquals(0L, id.longValue());
		assertEquals(org.getPkValue(), id);
		assertTrue(OMDyObjUtil.isNotEmptyId(id));

		assertEquals(Long.valueOf(7L), OMDyObjUtil.getDyObjId(7L));
		// Only a Long is taken as an id; an Integer or a String gives null.
		assertNull(OMDyObjUtil.getDyObjId(7));
		assertNull(OMDyObjUtil.getDyObjId("7"));
		assertNull(OMDyObjUtil.getDyObjId(null));
	}

	@Test
	public void nullAndZeroAreEmptyIds() {
		assertTrue(OMDyObjUtil.isEmptyId(null));
		assertTrue(OMDyObjUtil.isEmptyId(0L));
		// Only null and zero are empty; a negative id is not.
		assertFalse(OMDyObjUtil.isEmptyId(-1L));
		assertFalse(OMDyObjUtil.isNotEmptyId(0L));
	}

	@Test
	public void selectedRowsOfOneBill() {
		// Entries are separated by @@@; only entries of exactly a bill number and one row id
		// count, so "PO-1" alone and "PO-1,103,x" are not picked.
		String selected = "PO-1,101@@@PO-2,201@@@PO-1,102@@@PO-1@@@PO-1,103,x";
		assertEquals(Arrays.asList("101", "102"), OMBillUtil.getBillSelectRowInfo(selected, "PO-1"));
		assertEquals(Collections.emptyList(), OMBillUtil.getBillSelectRowInfo(selected, "PO-3"));
		assertEquals(Collections.emptyList(), OMBillUtil.getBillSelectRowInfo("", "PO-1"));
	}
}
