/*
 * Tests BotpTrackerHelper's downstream tracking after a real push from plan orders to a stock
 * plan. Only one of two stored plan orders is pushed; its generated target is saved and checked.
 * Links are then queried by bill and by row, covering linked sources, unlinked sources and a
 * target entity with no links.
 */
package kd.mmc.om.common.botp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.botp.ConvertServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class BotpTrackerHelperTest {

	/**
	 * Returns the instance that was passed in, not the array from the save, so callers keep their
	 * own reference and can read its key.
	 */
	private static DynamicObject save(DynamicObject obj) {
		SaveServiceHelper.save(new DynamicObject[] { obj });
		return obj;
	}

	/**
	 * Each row points at a new manufacturing-info record whose master is a new material. The org
	 * and the materials are saved before the plan, so the plan only references stored data.
	 */
	private static DynamicObject planOrder(String billno, int rows) {
		DynamicObject org = save(BusinessDataServiceHelper.newDynamicObject("bos_org"));
		DynamicObject plan = BusinessDataServiceHelper.newDynamicObject("mrp_planorder");
		plan.set("billno", billno);
		plan.set("org", org);
		for (int i = 0; i < rows; i++) {
			DynamicObject master = save(BusinessDataServiceHelper.newDynamicObject("bd_material"));
			DynamicObject mftInfo = BusinessDataServiceHelper.newDynamicObject("bd_materialmftinfo");
			mftInfo.set("masterid", master);
			DynamicObject row = plan.getDynamicObjectCollection("entryentity").addNew();
			row.set("materialid", save(mftInfo));
			// bomentryid is 900 plus the row index, so the first row carries 900, the value
			// checked on the pushed target row.
			row.set("bomentryid", 900L + i);
		}
		return save(plan);
	}

	@Test
	public void tracksTheBillsAndRowsPushedDown() {
		DynamicObject pushed = planOrder("PO-1", 2);
		DynamicObject other = planOrder("PO-2", 1);
		PushArgs args = new PushArgs();
		args.setSourceEntityNumber("mrp_planorder");
		args.setTargetEntityNumber("om_mftstockplan");
		args.setRuleId("1522450512966852608");
		// Only PO-1 is selected, so PO-2 has no downstream bill and serves as the unlinked case
		// below.
		args.setSelectedRows(Collections.singletonList(new ListSelectedRow(pushed.getPkValue())));
		ConvertOperationResult result = ConvertServiceHelper.push(args);
		assertTrue(result.isSuccess());
		// Targets come back unsaved. The single target is saved here so it has a primary key to
		// compare against the tracking results.
		List<DynamicObject> targets = result.loadTargetDataObjects(BusinessDataServiceHelper::loadRefence,
				EntityMetadataCache.getDataEntityType("om_mftstockplan"));
		assertEquals(1, targets.size());
		DynamicObject stock = save(targets.get(0));
		assertEquals(pushed.getPkValue(), stock.getLong("sourcebillid"));
		DynamicObject firstRow = pushed.getDynamicObjectCollection("entryentity").get(0);
		DynamicObject stockRow = stock.getDynamicObjectCollection("stockentry").get(0);
		// Both sides are read through reference paths: the plan row's material master id must
		// reach the stock row's materielmasterid.
		assertEquals(firstRow.get("materialid.masterid.id"), stockRow.get("materielmasterid.id"));
		assertEquals(900L, stockRow.getLong("bomentryid"));

		Long[] planIds = { (Long) pushed.getPkValue(), (Long) other.getPkValue() };
		// Both plan ids are queried. The map still holds a key for PO-2, mapped to an empty set,
		// so callers get an empty set rather than null for a bill without links.
		Map<Object, Set<Object>> byBill = BotpTrackerHelper.billLinkTrackDown("mrp_planorder", "om_mftstockplan", planIds, false);
		assertEquals(Collections.singleton(stock.getPkValue()), byBill.get(pushed.getPkValue()));
		assertTrue(byBill.get(other.getPkValue()).isEmpty());
		// A target entity with no links to the pushed bill also gives an empty set under that
		// bill's key, not a missing key.
		assertTrue(BotpTrackerHelper.billLinkTrackDown("mrp_planorder", "om_mftstock", planIds, false).get(pushed.getPkValue()).isEmpty());

		Long[] rowIds = { (Long) firstRow.getPkValue(), (Long) other.getDynamicObjectCollection("entryentity").get(0).getPkValue() };
		// By row with a list of target entities, only rows that have links become keys, so PO-2's
		// row is absent, unlike the by-bill map.
		Map<Object, Set<Object>> byRow = BotpTrackerHelper.trackDown("mrp_planorder", "entryentity",
				Arrays.asList("om_mftstock", "om_mftstockplan"), rowIds);
		assertEquals(Collections.singleton(firstRow.getPkValue()), byRow.keySet());
		assertEquals(new HashSet<>(Collections.singleton(stock.getPkValue())), byRow.get(firstRow.getPkValue()));
		// With om_mftstock alone no row is linked, and the map is empty.
		assertTrue(BotpTrackerHelper.trackDown("mrp_planorder", "entryentity", "om_mftstock", rowIds).isEmpty());
	}
}
