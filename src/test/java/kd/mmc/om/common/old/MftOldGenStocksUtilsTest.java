/*
 * Checks the MftOldGenStocksUtils quantity rules that take only values or a single component row:
 * standard quantity by quantity type, demand quantity by loss formula, unsent and sendable
 * quantities, and issued and work-in-progress quantities. assertEquals on BigDecimal also compares
 * scale, so these tests fix the scale of each result as well as its value.
 */
package kd.mmc.om.common.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/** The quantity rules that take only values or a component row. */
public class MftOldGenStocksUtilsTest {

	private static BigDecimal dec(String s) {
		return new BigDecimal(s);
	}

	/** A component row of a new component list, with the given name/value pairs. */
	private static DynamicObject stockRow(Object... nameValues) {
		// The row belongs to a new, unsaved component list, so only the fields set here carry
		// values.
		DynamicObject row = BusinessDataServiceHelper.newDynamicObject("om_mftstock").getDynamicObjectCollection("stockentry")
				.addNew();
		for (int i = 0; i < nameValues.length; i += 2)
			row.set((String) nameValues[i], nameValues[i + 1]);
		return row;
	}

	@Test
	public void standardQtyByQtyType() {
		// A and C: 100 x 2 x 1 / 4 = 50; B ignores the order qty: 2 x 1 / 4 = 0.5
		assertEquals(dec("50.00"), MftOldGenStocksUtils.calculateStandQty(2, "A", dec("2"), dec("100"), dec("1"), dec("4")));
		// Type C follows the same formula as A: 10 × 1 × 2 / 3 = 6.666…, returned at 2 places as
		// 6.67.
		assertEquals(dec("6.67"), MftOldGenStocksUtils.calculateStandQty(2, "C", dec("1"), dec("10"), dec("2"), dec("3")));
		assertEquals(dec("0.50"), MftOldGenStocksUtils.calculateStandQty(2, "B", dec("2"), dec("100"), dec("1"), dec("4")));
		// An unknown type D or a null type gives exactly BigDecimal.ZERO, at scale 0 rather than
		// the requested 2 places.
		assertEquals(BigDecimal.ZERO, MftOldGenStocksUtils.calculateStandQty(2, "D", dec("2"), dec("100"), dec("1"), dec("4")));
		assertEquals(BigDecimal.ZERO, MftOldGenStocksUtils.calculateStandQty(2, null, dec("2"), dec("100"), dec("1"), dec("4")));
	}

	@Test
	public void demandQtyByLossFormula() {
		// A: 95 / (1 - 0.05) + 2 = 102; B: 95 x 1.05 + 2 = 101.75
		assertEquals(dec("102.00"), MftOldGenStocksUtils.calculateDemadQty(2, true, dec("95"), dec("0.05"), dec("2"), "A"));
		assertEquals(dec("101.75"), MftOldGenStocksUtils.calculateDemadQty(2, true, dec("95"), dec("0.05"), dec("2"), "B"));
		// With precision 0, the 101.75 from formula B becomes 102 at scale 0.
		assertEquals(dec("102"), MftOldGenStocksUtils.calculateDemadQty(0, true, dec("95"), dec("0.05"), dec("2"), "B"));
		// An unknown loss formula, or a loss flag of false on the next line, returns the quantity
		// unchanged at 2 places; the fixed 2 is not added.
		assertEquals(dec("95.00"), MftOldGenStocksUtils.calculateDemadQty(2, true, dec("95"), dec("0.05"), dec("2"), "X"));
		assertEquals(dec("95.00"), MftOldGenStocksUtils.calculateDemadQty(2, false, dec("95"), dec("0.05"), dec("2"), "A"));
	}

	@Test
	public void unsentAndSendableQty() {
		DynamicObject row = stockRow("demandqty", dec("100"), "extraratioqty", dec("110"), "rejectedqty", dec("5"),
				"actissueqty", dec("80"), "feedingqty", dec("10"), "scrapqty", dec("2"));
		// 100 + 5 - 80 - 10 - 2 = 13; 110 + 5 - 80 - 10 - 2 = 23
		assertEquals(dec("13"), MftOldGenStocksUtils.aculUnSendQty(row));
		assertEquals(dec("23"), MftOldGenStocksUtils.aculCanSendQty(row));
		// Issuing 120 against a demand of 100 drives both results below zero.
		row.set("actissueqty", dec("120"));
		// unsent may go negative (-27), sendable stops at 0 (-17)
		assertEquals(dec("-27"), MftOldGenStocksUtils.aculUnSendQty(row));
		assertEquals(BigDecimal.ZERO, MftOldGenStocksUtils.aculCanSendQty(row));
		// unset fields count as 0
		assertEquals(dec("7"), MftOldGenStocksUtils.aculUnSendQty(stockRow("demandqty", dec("9"), "scrapqty", dec("2"))));
		assertEquals(dec("4"), MftOldGenStocksUtils.aculCanSendQty(stockRow("rejectedqty", dec("4"))));
		// A null row gives null rather than zero.
		assertNull(MftOldGenStocksUtils.aculUnSendQty(null));
		assertNull(MftOldGenStocksUtils.aculCanSendQty(null));
	}

	@Test
	public void issuedAndWipQty() {
		DynamicObject row = stockRow("demandqty", dec("100"), "actissueqty", dec("80"), "feedingqty", dec("20"),
				"rejectedqty", dec("10"), "useqty", dec("50"));
		// Without the iscannegative flag, the issued quantity is the actissueqty value, 80.
		assertEquals(dec("80"), MftOldGenStocksUtils.aculActissueQty(row));
		// 80 + 20 - 10 - 50
		assertEquals(dec("40"), MftOldGenStocksUtils.aculWIPQty(row));
		row.set("iscannegative", true);
		// Once iscannegative is true, the result is the demand quantity, 100, instead of
		// actissueqty.
		assertEquals(dec("100"), MftOldGenStocksUtils.aculActissueQty(row));
		assertNull(MftOldGenStocksUtils.aculActissueQty(null));
	}
}
