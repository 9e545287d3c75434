/*
 * Saves an order with a material reference and one entry row, then checks that
 * DynamicObjConverUtils.convertDynamicObjToMap builds a nested map from the stored bill. The $id,
 * $pk and $key entries describe each object. A reference becomes its own map, and an entry becomes
 * a list of row maps keyed as entity.entry. A null input gives an empty map.
 */
package kd.mmc.om.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** A stored bill as a map, with its reference and entry rows. */
public class DynamicObjConverUtilsTest {

	@Test
	@SuppressWarnings("unchecked")
	public void billWithAReferenceAndAnEntry() {
		DynamicObject material = BusinessDataServiceHelper.newDynamicObject("bd_material");
		material.set("name", "Bolt");
		SaveServiceHelper.save(new DynamicObject[] { material });
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("billno", "MO-1");
		order.set("material", material);
		order.getDynamicObjectCollection("treeentryentity").addNew().set("qty", new BigDecimal("5"));
		SaveServiceHelper.save(new DynamicObject[] { order });
		// a new value set on the caller's copy is not in the stored bill that the map is made from
		order.set("billno", "unsaved");

		Map<String, Object> map = DynamicObjConverUtils.convertDynamicObjToMap(order);
		assertEquals(order.getPkValue(), map.get("$id"));
		assertEquals("id", map.get("$pk"));
		assertEquals("om_mftorder", map.get("$key"));
		// The map holds MO-1, the stored number, not the unsaved one set just before the call.
		assertEquals("MO-1", map.get("billno"));
		Map<String, Object> ref = (Map<String, Object>) map.get("material");
		assertEquals("bd_material", ref.get("$key"));
		assertEquals("Bolt", ref.get("name"));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) map.get("treeentryentity");
		assertEquals(1, rows.size());
		assertEquals("om_mftorder.treeentryentity", rows.get(0).get("$key"));
		assertEquals(new BigDecimal("5"), rows.get(0).get("qty"));
		// The row's seq is 1 although the test never sets it.
		assertEquals(1, rows.get(0).get("seq"));
		assertTrue(DynamicObjConverUtils.convertDynamicObjToMap(null).isEmpty());
	}
}
