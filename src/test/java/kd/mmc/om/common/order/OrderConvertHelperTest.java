/*
 * Pushes two manufacture order rows to operation plans through a conversion rule, then checks how
 * OrderConvertHelper.dealTechnicsData completes those plans. The plan of the row with a process
 * route gets the route's sequences and operations, sorted, with production quantities from the
 * order row. The plan of the row without a route keeps the sequence rows it already had, numbered
 * 1 and 2 and named. The helper is called a second time on the same plans to show that a stored
 * code rule then supplies the bill number.
 */
package kd.mmc.om.common.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.botp.ConvertServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class OrderConvertHelperTest {

	/**
	 * Returns the passed object itself, not the save result; callers later read its primary key
	 * from it.
	 */
	private static DynamicObject save(DynamicObject obj) {
		SaveServiceHelper.save(new DynamicObject[] { obj });
		return obj;
	}

	/**
	 * Sequence rows are added as 2 then 1, and operations as (2,10), (1,20), (1,10), so the
	 * assertions can show that the helper sorts them; only sequence 2 carries a process reference.
	 */
	private static DynamicObject route() {
		DynamicObject version = BusinessDataServiceHelper.newDynamicObject("pdm_bomversion");
		version.set("name", "V1");
		DynamicObject bom = BusinessDataServiceHelper.newDynamicObject("pdm_mftbom");
		bom.set("version", save(version));
		DynamicObject route = BusinessDataServiceHelper.newDynamicObject("pdm_route");
		route.set("bomversion", save(bom));
		for (int seq : new int[] { 2, 1 }) {
			DynamicObject row = route.getDynamicObjectCollection("entryentity").addNew();
			row.set("processseq", seq);
			row.set("processreference", seq == 2 ? "1" : null);
		}
		for (int[] opr : new int[][] { { 2, 10 }, { 1, 20 }, { 1, 10 } }) {
			DynamicObject row = route.getDynamicObjectCollection("processentry").addNew();
			row.set("parent", opr[0]);
			row.set("operationno", opr[1]);
			// Each activity is named ACT plus parent sequence plus operation number, e.g. ACT110
			// for sequence 1, operation 10, so the order of the copied operations can be read from
			// the activities.
			row.getDynamicObjectCollection("actsubentryentity").addNew().set("activity", "ACT" + opr[0] + opr[1]);
		}
		return save(route);
	}

	@Test
	public void fillsPlansFromTheRouteOrKeepsTheirRows() {
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("org", save(BusinessDataServiceHelper.newDynamicObject("bos_org")));
		DynamicObjectCollection rows = order.getDynamicObjectCollection("treeentryentity");
		for (int i = 0; i < 2; i++) {
			rows.addNew().set("headbillno", "MO-1");
			rows.get(i).set("qty", new BigDecimal(5));
		}
		rows.get(0).set("processroute", route());
		save(order);
		List<ListSelectedRow> selected = new ArrayList<>();
		for (DynamicObject row : rows) {
			ListSelectedRow sel = new ListSelectedRow(order.getPkValue());
			sel.setEntryEntityKey("treeentryentity");
			sel.setEntryPrimaryKeyValue(row.getPkValue());
			selected.add(sel);
		}
		PushArgs args = new PushArgs();
		args.setSourceEntityNumber("om_mftorder");
		args.setTargetEntityNumber("om_mfttechnics");
		args.setRuleId("1208488871990419456");
		args.setSelectedRows(selected);
		List<DynamicObject> plans = ConvertServiceHelper.push(args).loadTargetDataObjects(BusinessDataServiceHelper::loadRefence,
				MetadataServiceHelper.getDataEntityType("om_mfttechnics"));
		// The assertions take plan 0 as the routed row's plan and plan 1 as the plan of the row
		// without a route.
		DynamicObject withRoute = plans.get(0);
		DynamicObject without = plans.get(1);
		// Two blank sequence rows on the route-less plan, which the helper is expected to keep and
		// fill rather than replace.
		without.getDynamicObjectCollection("proentryentity").addNew();
		without.getDynamicObjectCollection("proentryentity").addNew();

		OrderConvertHelper.dealTechnicsData(plans);

		assertEquals(30, withRoute.getString("billno").length());
		assertEquals("A", withRoute.getString("billstatus"));
		assertEquals("MO-1", withRoute.getString("manufactureorder"));
		assertEquals("V1", withRoute.getString("bomversion"));
		assertEquals(rows.get(0).get("processroute.id"), withRoute.get("processroute.id"));
		DynamicObjectCollection processes = withRoute.getDynamicObjectCollection("proentryentity");
		// Sequence rows come out sorted 1 then 2, with seq matching, and sequence 2 keeps its
		// reference "1".
		assertEquals("1,1 2,2", processes.get(0).get("processseq") + "," + processes.get(0).get("seq") + " "
				+ processes.get(1).get("processseq") + "," + processes.get(1).get("seq"));
		assertEquals("1", processes.get(1).get("processreference"));
		StringBuilder oprs = new StringBuilder();
		for (DynamicObject opr : withRoute.getDynamicObjectCollection("oprentryentity")) {
			assertEquals(new BigDecimal(5), opr.getBigDecimal("oprproductionqty"));
			oprs.append(opr.get("seq")).append(':').append(opr.getDynamicObjectCollection("actsubentryentity").get(0).get("activity")).append(' ');
		}
		// Operations are ordered by parent sequence, then operation number: (1,10), (1,20),
		// (2,10). Each gets the order quantity 5 as its production quantity.
		assertEquals("1:ACT110 2:ACT120 3:ACT210 ", oprs.toString());

		assertNull(without.get("processroute"));
		assertEquals("MO-1", without.getString("manufactureorder"));
		DynamicObjectCollection kept = without.getDynamicObjectCollection("proentryentity");
		assertEquals(1, kept.get(0).get("processseq"));
		assertEquals("主序列", kept.get(0).get("processseqname"));
		assertEquals(2, kept.get(1).get("processseq"));
		assertEquals("并行序列", kept.get(1).get("processseqname"));

		// with a code rule stored for the entity, the number comes from it
		DynamicObject codeRule = BusinessDataServiceHelper.newDynamicObject("bos_coderule");
		codeRule.set("bizobject", "om_mfttechnics");
		save(codeRule);
		// A second call on the same plans, now with a code rule saved for om_mfttechnics, rebuilds
		// the number as the entity name plus a six-digit counter.
		OrderConvertHelper.dealTechnicsData(plans);
		assertEquals("om_mfttechnics-000001", withRoute.getString("billno"));
	}
}
