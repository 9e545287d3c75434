// Stand-in for the host platform: the table of an entity (its header, or one of its entries).
package kd.bos.entity.botp.runtime;

public class TableDefine {

	private final Long tableId;
	private final String entityNumber;
	private final String entryKey;

	public TableDefine(Long tableId, String entityNumber, String entryKey) {
		this.tableId = tableId;
		this.entityNumber = entityNumber;
		this.entryKey = entryKey;
	}

	public Long getTableId() {
		return tableId;
	}

	public String getEntityNumber() {
		return entityNumber;
	}

	public String getEntryKey() {
		return entryKey;
	}
}
