// Stand-in for the host platform: the id of a linked bill row (table ids, bill id, entry row id).
package kd.bos.entity.botp.runtime;

import java.io.Serializable;
import java.util.Objects;

public class BFRowId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Long mainTableId;
	private final Long billId;
	private final Long tableId;
	private final Long entryId;

	public BFRowId(Long mainTableId, Long billId, Long tableId, Long entryId) {
		this.mainTableId = mainTableId;
		this.billId = billId;
		this.tableId = tableId;
		this.entryId = entryId;
	}

	public Long getMainTableId() {
		return mainTableId;
	}

	public Long getBillId() {
		return billId;
	}

	public Long getEntryId() {
		return entryId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof BFRowId)) {
			return false;
		}
		BFRowId other = (BFRowId) o;
		return Objects.equals(mainTableId, other.mainTableId) && Objects.equals(billId, other.billId)
				&& Objects.equals(tableId, other.tableId) && Objects.equals(entryId, other.entryId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(mainTableId, billId, tableId, entryId);
	}
}
