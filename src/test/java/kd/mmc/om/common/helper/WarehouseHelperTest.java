/*
 * Tests reading the warehouse ids of an org from im_warehousesetup rows, split by initstatus and
 * filtered by org. setup stores a new warehouse and its setup row and returns the warehouse id, so
 * each expected id can be named.
 */
package kd.mmc.om.common.helper;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Warehouses of an inventory org, from the stored warehouse setups. */
public class WarehouseHelperTest {

	private static DynamicObject save(DynamicObject obj) {
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	private static DynamicObject named(String entity, String name) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
		obj.set("name", name);
		return save(obj);
	}

	/**
	 * Each call creates its own warehouse, so the ids are distinct and the full list is expected
	 * in creation order.
	 */
	private static Long setup(DynamicObject org, String initstatus, boolean enable) {
		DynamicObject warehouse = named("bd_warehouse", "W");
		DynamicObject setup = BusinessDataServiceHelper.newDynamicObject("im_warehousesetup");
		setup.set("org", org);
		setup.set("warehouse", warehouse);
		setup.set("initstatus", initstatus);
		setup.set("enable", enable);
		save(setup);
		return (Long) warehouse.getPkValue();
	}

	@Test
	public void warehousesOfAnOrg() {
		DynamicObject org = named("bos_org", "org1");
		Long unfinishedDisabled = setup(org, "A", false);
		Long finished = setup(org, "B", true);
		// A finished but disabled setup appears in neither the finished list nor the full list,
		// while the disabled setup with status A is still listed.
		setup(org, "B", false);
		// A setup that belongs to another org must not show up.
		setup(named("bos_org", "org2"), "B", true);
		Long orgId = (Long) org.getPkValue();
		assertArrayEquals(new Long[] { unfinishedDisabled }, WarehouseHelper.getAllUnFinishInitWarehouseIDs(orgId));
		assertArrayEquals(new Long[] { finished }, WarehouseHelper.getAllFinishInitWarehouseIDs(orgId));
		assertArrayEquals(new Long[] { unfinishedDisabled, finished }, WarehouseHelper.getAllWarehouseIDs(orgId));
		// An org with no setups gives an empty array, not null.
		assertArrayEquals(new Long[0], WarehouseHelper.getAllWarehouseIDs(-1L));
	}
}
