// Stand-in for the sibling application: the quantity data of one expanded BOM entry.
package kd.bd.mpdm.common.mftorderbom.utils;

import java.math.BigDecimal;

/**
 * Carries one expanded BOM entry's id, quantity type, numerator, denominator, scrap rate and fixed
 * scrap through plain getters and setters.
 */
public class BomBaseData {

	private Long bomEntryId;
	private String qtytype;
	private BigDecimal numerator;
	private BigDecimal denominator;
	private BigDecimal scraprate;
	private BigDecimal fixscrap;

	public Long getBomEntryId() {
		return bomEntryId;
	}

	public void setBomEntryId(Long bomEntryId) {
		this.bomEntryId = bomEntryId;
	}

	public String getQtytype() {
		return qtytype;
	}

	public void setQtytype(String qtytype) {
		this.qtytype = qtytype;
	}

	public BigDecimal getNumerator() {
		return numerator;
	}

	public void setNumerator(BigDecimal numerator) {
		this.numerator = numerator;
	}

	public BigDecimal getDenominator() {
		return denominator;
	}

	public void setDenominator(BigDecimal denominator) {
		this.denominator = denominator;
	}

	public BigDecimal getScraprate() {
		return scraprate;
	}

	public void setScraprate(BigDecimal scraprate) {
		this.scraprate = scraprate;
	}

	public BigDecimal getFixscrap() {
		return fixscrap;
	}

	public void setFixscrap(BigDecimal fixscrap) {
		this.fixscrap = fixscrap;
	}
}
