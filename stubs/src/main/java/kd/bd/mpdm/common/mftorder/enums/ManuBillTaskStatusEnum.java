// Stand-in for the sibling application: task status values of an order row (C finished, D partly finished).
package kd.bd.mpdm.common.mftorder.enums;

public enum ManuBillTaskStatusEnum {
	SOMEENDWORK("D"), ENDWORK("C");

	private final String value;

	ManuBillTaskStatusEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
