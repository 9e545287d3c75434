package kd.mmc.om.common.botp;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;

public class PurOrderBotpHelperTest {

	private static BigDecimal dec(String s) {
		return s == null ? null : new BigDecimal(s);
	}

	/** price, priceandtax, amount, discountamount, taxamount and amountandtax, space separated. */
	private static String amounts(String qty, boolean isTax, String price, String priceAndTax, String taxRate,
			String discountType, String discountRate, int precision, int pricePrecision) {
		Map<String, Object> m = PurOrderBotpHelper.getAmount(dec(qty), isTax, dec(price), dec(priceAndTax), dec(taxRate),
				discountType, dec(discountRate), precision, pricePrecision);
		return m.get("price") + " " + m.get("priceandtax") + " " + m.get("amount") + " " + m.get("discountamount") + " "
				+ m.get("taxamount") + " " + m.get("amountandtax");
	}

	@Test
	public void taxInclusivePriceDrivesTotals() {
		// 3 x 10 = 30.00; tax 30 / 1.13 * 0.13 = 3.451 -> 3.45; amount is the rest; price 10 / 1.13 = 8.85
		assertEquals("8.85 10 26.55 0 3.45 30.00", amounts("3", true, null, "10", "13", null, null, 2, 2));
		// "NULL" type or a zero rate means no discount
		assertEquals("8.85 10 26.55 0 3.45 30.00", amounts("3", true, "1", "10", "13", "NULL", "5", 2, 2));
		assertEquals("8.85 10 26.55 0 3.45 30.00", amounts("3", true, null, "10", "13", "A", "0", 2, 2));
	}

	@Test
	public void discountTypeA() {
		// 10 x 113 = 1130, 5 % off = 56.50 -> 1073.50; tax 1073.50 / 1.13 * 0.13 = 123.50
		assertEquals("100.00 113 950.00 56.50 123.50 1073.50", amounts("10", true, null, "113", "13", "A", "5", 2, 2));
		// from the net price: priceandtax 113.00, amount 10 x 100 x 0.95 = 950.00
		assertEquals("100 113.00 950.00 56.50 123.50 1073.50", amounts("10", false, "100", "113", "13", "A", "5", 2, 2));
		assertEquals("100 113.00 950.00 56.50 123.50 1073.50", amounts("10", true, "100", "0", "13", "A", "5", 2, 2));
	}

	@Test
	public void discountTypeB() {
		// 3 off each unit of 113: 10 x 110 = 1100.00; tax 1100 / 1.13 * 0.13 = 126.549 -> 126.55
		assertEquals("100.00 113 973.45 30.00 126.55 1100.00", amounts("10", true, null, "113", "13", "B", "3", 2, 2));
		// 3 off each unit of the net price 100: 970.00, tax 126.10
		assertEquals("100 113.00 970.00 30.00 126.10 1096.10", amounts("10", false, "100", null, "13", "B", "3", 2, 2));
	}

	@Test
	public void netPriceWithoutTaxFlagOrDiscount() {
		// 3 x 10.005 = 30.015 -> 30.02 (not 3 x 10.01); tax 30.02 x 0.13 = 3.9026 -> 3.90
		assertEquals("10.005 11.3057 30.02 0 3.90 33.92", amounts("3", false, "10.005", null, "13", null, null, 2, 4));
		// no tax rate at all
		assertEquals("2.5 2.50 10.00 0 0.00 10.00", amounts("4", false, "2.5", null, null, null, null, 2, 2));
	}

	@Test
	public void noQuantityNoPriceOrUnknownTypeGiveZeroAmounts() {
		assertEquals("5 113 0 0 0 0", amounts("0", true, "5", "113", "13", null, null, 2, 2));
		assertEquals("5 113 0 0 0 0", amounts(null, true, "5", "113", "13", "A", "5", 2, 2));
		assertEquals("null 0 0 0 0 0", amounts("10", true, null, "0", "13", null, null, 2, 2));
		assertEquals("100.00 113 0.00 0 0.00 0", amounts("10", true, null, "113", "13", "C", "5", 2, 2));
	}
}
