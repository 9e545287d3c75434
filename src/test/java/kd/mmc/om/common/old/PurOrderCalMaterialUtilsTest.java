/*
 * Sets up an outsourced purchase order with five rows and checks what
 * PurOrderCalMaterialUtils.calMaterial writes to each row's picking pairs and pick status. The
 * inputs are one component list per row for rows 0 to 3, with different quantity types and issued
 * amounts, plus a material request in a given bill status linked to rows 2 and 3. Row 4 has no
 * component list at all. materialRequest relies on RowLinkUtils.fixRowLink to record the link from
 * the request entry back to the component list.
 */
package kd.mmc.om.common.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.om.common.utils.RowLinkUtils;

public class PurOrderCalMaterialUtilsTest {

	/**
	 * Returns the same object it saved, so the caller keeps the in-memory instance.
	 */
	private static DynamicObject save(DynamicObject obj) {
		SaveServiceHelper.save(new DynamicObject[] { obj });
		return obj;
	}

	/**
	 * The list points at its order row through orderentryid; every list has a demand of 60 and a
	 * standard quantity of 1.
	 */
	private static DynamicObject componentList(String billno, DynamicObject orderEntry, String qtytype, int issued) {
		DynamicObject list = BusinessDataServiceHelper.newDynamicObject("om_componentlist");
		list.set("billno", billno);
		list.set("orderentryid", orderEntry.getPkValue());
		DynamicObject row = list.getDynamicObjectCollection("stockentry").addNew();
		// Setting the other quantities to zero leaves the issued amount as the only variable
		// between the lists.
		for (String field : new String[] { "feedingqty", "rejectedqty", "scrapqty", "fixscrap" })
			row.set(field, BigDecimal.ZERO);
		row.set("actissueqty", new BigDecimal(issued));
		row.set("demandqty", new BigDecimal(60));
		row.set("standqty", BigDecimal.ONE);
		row.set("qtytype", qtytype);
		return save(list);
	}

	private static void materialRequest(DynamicObject list, String billstatus) {
		DynamicObject request = BusinessDataServiceHelper.newDynamicObject("im_mdc_omproorder");
		request.set("billstatus", billstatus);
		// srcseq 1 ties this request entry to the first stockentry row of the list.
		request.getDynamicObjectCollection("billentry").addNew().set("srcseq", 1);
		save(request);
		// The request's key and the list's bill number feed the link record.
		RowLinkUtils.fixRowLink("im_mdc_omproorder", "billentry", "om_componentlist", "stockentry", "srcseq",
				request.getPkValue(), list.getString("billno"));
	}

	@Test
	public void setsPickedSetsAndPickStatus() {
		DynamicObject scope = BusinessDataServiceHelper.newDynamicObject("mpdm_transactout");
		// The order's transaction type carries control scope C; each unit has precision 0.
		scope.set("controlscope", "C");
		DynamicObject unit = BusinessDataServiceHelper.newDynamicObject("bd_measureunits");
		unit.set("precision", 0);
		unit.set("precisionaccount", "1");
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("pm_om_purorderbill");
		order.set("transactiontype", save(scope).getPkValue());
		DynamicObjectCollection rows = order.getDynamicObjectCollection("billentry");
		// Each of the five rows orders 100 in its own saved unit.
		for (int i = 0; i < 5; i++) {
			rows.addNew().set("unit", save(unit));
			rows.get(i).set("qty", new BigDecimal(100));
		}
		save(order);
		componentList("CL-1", rows.get(0), "B", 60);
		componentList("CL-2", rows.get(1), "A", 30);
		materialRequest(componentList("CL-3", rows.get(2), "B", 10), "C");
		materialRequest(componentList("CL-4", rows.get(3), "B", 10), "A");

		PurOrderCalMaterialUtils.calMaterial("pm_om_purorderbill", order.getPkValue());

		// Reloads the order so the assertions read what calMaterial stored.
		rows = BusinessDataServiceHelper.loadSingle(order.getPkValue(), "pm_om_purorderbill").getDynamicObjectCollection("billentry");
		// regular and fully issued; non-regular 30/60 of 100; short with an audited request; short with an unaudited one
		String[][] expected = { { "100", "C" }, { "50", "B" }, { "0", "B" }, { "0", "A" } };
		for (int i = 0; i < 4; i++) {
			// compareTo ignores scale, so for row 1 a stored 50 and 50.00 both pass.
			assertEquals(0, new BigDecimal(expected[i][0]).compareTo(rows.get(i).getBigDecimal("pickingpairs")));
			assertEquals(expected[i][1], rows.get(i).getString("pickstatus"));
		}
		// A row with no component list gets no pick status.
		assertNull(rows.get(4).get("pickstatus"));
	}
}
