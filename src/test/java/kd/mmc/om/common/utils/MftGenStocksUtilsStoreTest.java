/*
 * Stores order rows, an operation plan, purchase order rows and component lists, then checks the
 * MftGenStocksUtils values read from them. getOrderBaseQty gives an order row's quantity, or 1
 * when it is zero or the row is not found. aculUseQtyC and aculOMUseQty scale a component's demand
 * by the reported or received share, for quantity type A only. getStockFilter selects the
 * component lists of open order rows on audited bills.
 */
package kd.mmc.om.common.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** The component quantities read from stored orders, operation plans and purchase orders. */
public class MftGenStocksUtilsStoreTest {

	private static DynamicObject save(DynamicObject obj) {
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	/** A stored bill with one entry row holding the given name/value pairs; returns the row. */
	private static DynamicObject billRow(String entity, String entry, Object... values) {
		DynamicObject bill = BusinessDataServiceHelper.newDynamicObject(entity);
		DynamicObject row = bill.getDynamicObjectCollection(entry).addNew();
		for (int i = 0; i < values.length; i += 2)
			row.set((String) values[i], values[i + 1]);
		save(bill);
		return row;
	}

	/**
	 * Sequence 10 and operation 20 match the operation on the plan below, so the reported quantity
	 * applies to this component.
	 */
	private static DynamicObject stockEntry(String qtytype, String demand) {
		DynamicObject entry = BusinessDataServiceHelper.newDynamicObject("om_mftstock.stockentry");
		entry.set("qtytype", qtytype);
		entry.set("demandqty", new BigDecimal(demand));
		entry.set("processseq", "10");
		entry.set("oprno", "20");
		return entry;
	}

	@Test
	public void usedQtyFromReportedOperations() {
		DynamicObject orderRow = billRow("om_mftorder", "treeentryentity", "qty", new BigDecimal("60"));
		DynamicObject zeroRow = billRow("om_mftorder", "treeentryentity", "qty", BigDecimal.ZERO);
		DynamicObject plan = BusinessDataServiceHelper.newDynamicObject("om_mfttechnics");
		// The plan is tied to the order row through mftentryseq, which is how a lookup by the
		// order row's id finds its operations.
		plan.set("mftentryseq", orderRow);
		DynamicObject opr = plan.getDynamicObjectCollection("oprentryentity").addNew();
		opr.set("oprparent", "10");
		opr.set("oprno", "20");
		opr.set("oprtotalreportqty", new BigDecimal("30"));
		save(plan);
		Object id = orderRow.getPkValue();
		assertEquals(new BigDecimal("60"), MftGenStocksUtils.getOrderBaseQty(id));
		// A zero quantity or an unknown id (-1) gives 1 instead.
		assertEquals(BigDecimal.ONE, MftGenStocksUtils.getOrderBaseQty(zeroRow.getPkValue()));
		assertEquals(BigDecimal.ONE, MftGenStocksUtils.getOrderBaseQty(-1L));
		// Reported 30 of the order's 60 is half, so demand 120 gives 60; compareTo is used because
		// the scale of the result may differ.
		assertEquals(0, new BigDecimal("60").compareTo(MftGenStocksUtils.aculUseQtyC(stockEntry("A", "120"), id)));
		// Quantity type B, a different operation number (30) or an unknown order row each give
		// zero.
		assertEquals(BigDecimal.ZERO, MftGenStocksUtils.aculUseQtyC(stockEntry("B", "120"), id));
		DynamicObject otherOpr = stockEntry("A", "120");
		otherOpr.set("oprno", "30");
		assertEquals(BigDecimal.ZERO, MftGenStocksUtils.aculUseQtyC(otherOpr, id));
		assertEquals(BigDecimal.ZERO, MftGenStocksUtils.aculUseQtyC(stockEntry("A", "120"), -1L));
	}

	@Test
	public void omUsedQtyByDeductionA() {
		DynamicObject purRow = billRow("pm_om_purorderbill", "billentry", "invqty", new BigDecimal("50"), "returnqty",
				new BigDecimal("10"), "baseqty", new BigDecimal("80"));
		DynamicObject a = BusinessDataServiceHelper.newDynamicObject("bd_transactiontype");
		a.set("deduction", "A");
		DynamicObject b = BusinessDataServiceHelper.newDynamicObject("bd_transactiontype");
		b.set("deduction", "B");
		Object id = purRow.getPkValue();
		// Received 50 minus returned 10 is 40 of base 80, half, so demand 200 gives 100 under
		// deduction A.
		assertEquals(0, new BigDecimal("100").compareTo(MftGenStocksUtils.aculOMUseQty(stockEntry("A", "200"), id, a)));
		// Quantity type B, deduction B, or a component that allows negatives each give zero.
		assertEquals(BigDecimal.ZERO, MftGenStocksUtils.aculOMUseQty(stockEntry("B", "200"), id, a));
		assertEquals(BigDecimal.ZERO, MftGenStocksUtils.aculOMUseQty(stockEntry("A", "200"), id, b));
		DynamicObject negative = stockEntry("A", "200");
		negative.set("iscannegative", true);
		assertEquals(BigDecimal.ZERO, MftGenStocksUtils.aculOMUseQty(negative, id, a));
		// a later computation reads the received quantity as it is now: (90 - 10) x 200 / 80
		DynamicObject bill = BusinessDataServiceHelper.loadSingle("pm_om_purorderbill", "billentry.invqty",
				new QFilter[] { new QFilter("billentry.id", "=", id) });
		bill.getDynamicObjectCollection("billentry").get(0).set("invqty", new BigDecimal("90"));
		save(bill);
		assertEquals(0, new BigDecimal("200").compareTo(MftGenStocksUtils.aculOMUseQty(stockEntry("A", "200"), id, a)));
	}

	@Test
	public void stockFilterInAQuery() {
		DynamicObject stockChange = BusinessDataServiceHelper.newDynamicObject("bd_transactiontype");
		stockChange.set("isstockchange", true);
		save(stockChange);
		DynamicObject noStockChange = BusinessDataServiceHelper.newDynamicObject("bd_transactiontype");
		noStockChange.set("isstockchange", false);
		save(noStockChange);
		// Only this list has all four of terminate status A, close status A, bill status C and a
		// stock-changing transaction type; each later call differs in exactly one of them.
		Long open = stock("A", "A", "C", stockChange);
		stock("B", "A", "C", stockChange);
		stock("A", "B", "C", stockChange);
		stock("A", "A", "A", stockChange);
		stock("A", "A", "C", noStockChange);
		DynamicObjectCollection rows = QueryServiceHelper.query("om_mftstock", "id",
				MftGenStocksUtils.getStockFilter().toArray(new QFilter[0]));
		assertEquals(1, rows.size());
		assertEquals(open, rows.get(0).get("id"));
		// closing the order row afterwards takes its component list out
		Object rowId = BusinessDataServiceHelper.loadSingle(open, "om_mftstock").get("orderentryid.id");
		DynamicObject order = BusinessDataServiceHelper.loadSingle("om_mftorder", "id", new QFilter("treeentryentity.id", "=", rowId).toArray());
		order.getDynamicObjectCollection("treeentryentity").get(0).set("rowclosestatus", "B");
		save(order);
		assertEquals(0, QueryServiceHelper.query("om_mftstock", "id", MftGenStocksUtils.getStockFilter().toArray(new QFilter[0])).size());
	}

	/**
	 * Creates its own order row with the given terminate and close statuses and a component list
	 * pointing at it; returns the list's id.
	 */
	private static Long stock(String terminate, String close, String billstatus, DynamicObject type) {
		DynamicObject orderRow = billRow("om_mftorder", "treeentryentity", "rowterminatestatus", terminate, "rowclosestatus", close);
		DynamicObject stock = BusinessDataServiceHelper.newDynamicObject("om_mftstock");
		stock.set("orderentryid", orderRow);
		stock.set("billstatus", billstatus);
		stock.set("transactiontypeid", type);
		return (Long) save(stock).getPkValue();
	}
}
