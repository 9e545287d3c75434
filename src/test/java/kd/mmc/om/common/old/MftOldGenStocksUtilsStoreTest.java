/*
 * Tests three parts of MftOldGenStocksUtils. loadSingle keeps a per-thread cache of single loads,
 * including null answers, until the thread next calls aculOMUseQty. getManuEntryByEntryID finds an
 * order row by its id text. aculOMUseQty derives a used quantity from a component row and a
 * purchase order row. The last test relies on aculOMUseQty clearing the cache, because its second
 * computation must see the newly saved received quantity.
 */
package kd.mmc.om.common.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** The older flow's cached single loads, order rows and used quantity. */
public class MftOldGenStocksUtilsStoreTest {

	/**
	 * Saves an order with two rows, with quantities 1 and 10.
	 */
	private static DynamicObject order(String billno) {
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("billno", billno);
		order.getDynamicObjectCollection("treeentryentity").addNew().set("qty", BigDecimal.ONE);
		order.getDynamicObjectCollection("treeentryentity").addNew().set("qty", BigDecimal.TEN);
		return SaveServiceHelper.save(new DynamicObject[] { order })[0];
	}

	@Test
	public void loadsAreCachedPerThread() {
		DynamicObject order = order("MO-1");
		// Loads by primary key with only billno selected, which places this object in the thread's
		// cache.
		DynamicObject byPk = MftOldGenStocksUtils.loadSingle(order.getPkValue(), "om_mftorder", "billno", null);
		QFilter[] missing = { new QFilter("billno", "=", "MO-2") };
		// The filter matches nothing, and that null answer is cached as well.
		assertNull(MftOldGenStocksUtils.loadSingle(null, "om_mftorder", "billno", missing));
		order.set("billno", "MO-2");
		SaveServiceHelper.save(new DynamicObject[] { order });
		// the first answers stay, null included, until the thread's next aculOMUseQty
		assertSame(byPk, MftOldGenStocksUtils.loadSingle(order.getPkValue(), "om_mftorder", "billno", null));
		assertEquals("MO-1", byPk.getString("billno"));
		assertNull(MftOldGenStocksUtils.loadSingle(null, "om_mftorder", "billno", missing));
		// A call with a null field list is not answered by the earlier cached entry and reads the
		// new number MO-2.
		assertEquals("MO-2", MftOldGenStocksUtils.loadSingle(order.getPkValue(), "om_mftorder", null, null).getString("billno"));
		// With neither a key nor filters there is nothing to load, and the result is null.
		assertNull(MftOldGenStocksUtils.loadSingle(null, "om_mftorder", "billno", null));
	}

	@Test
	public void orderRowByItsId() {
		DynamicObject order = BusinessDataServiceHelper.loadSingle(order("MO-3").getPkValue(), "om_mftorder");
		DynamicObject second = order.getDynamicObjectCollection("treeentryentity").get(1);
		// The row is matched on its id given as text, and the result is the very instance held in
		// the order's collection.
		assertSame(second, MftOldGenStocksUtils.getManuEntryByEntryID(order, second.getPkValue().toString()));
		assertNull(MftOldGenStocksUtils.getManuEntryByEntryID(order, "-1"));
	}

	@Test
	public void omUsedQtyByDeductionA() {
		// The received quantity (invbaseqty) is 50 out of an ordered base quantity of 100.
		DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("pm_om_purorderbill");
		DynamicObject row = bill.getDynamicObjectCollection("billentry").addNew();
		row.set("invbaseqty", new BigDecimal("50"));
		row.set("baseqty", new BigDecimal("100"));
		SaveServiceHelper.save(new DynamicObject[] { bill });
		DynamicObject stockEntry = BusinessDataServiceHelper.newDynamicObject("om_mftstock.stockentry");
		stockEntry.set("qtytype", "A");
		stockEntry.set("demandqty", new BigDecimal("20"));
		DynamicObject a = BusinessDataServiceHelper.newDynamicObject("bd_transactiontype");
		a.set("deduction", "A");
		// With deduction A and quantity type A: demand 20 × 50 / 100 = 10; compareTo ignores the
		// scale of the result.
		assertEquals(0, BigDecimal.TEN.compareTo(MftOldGenStocksUtils.aculOMUseQty(stockEntry, row.getPkValue(), a)));
		stockEntry.set("qtytype", "B");
		// Quantity type B gives exactly BigDecimal.ZERO under the same deduction.
		assertEquals(BigDecimal.ZERO, MftOldGenStocksUtils.aculOMUseQty(stockEntry, row.getPkValue(), a));
		// a later computation reads the received quantity as it is now
		row.set("invbaseqty", new BigDecimal("100"));
		SaveServiceHelper.save(new DynamicObject[] { bill });
		// With 100 received out of 100, the same computation gives 20 × 100 / 100 = 20.
		assertEquals(0, new BigDecimal("20").compareTo(MftOldGenStocksUtils.aculOMUseQty(stockEntry, row.getPkValue(), a)));
	}
}
