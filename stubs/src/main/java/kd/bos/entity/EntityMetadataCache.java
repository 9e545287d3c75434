// Stand-in for the host platform: the entity types and their table definitions.
package kd.bos.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.botp.runtime.TableDefine;

public class EntityMetadataCache {

	private static final List<TableDefine> TABLES = new ArrayList<>();

	public static MainEntityType getDataEntityType(String entity) {
		return (MainEntityType) DynamicObjectType.of(entity);
	}

	/** The table of an entity's header (entryKey null) or of one entry, with a stable id. */
	public static synchronized TableDefine loadTableDefine(String entity, String entryKey) {
		for (TableDefine table : TABLES) {
			if (table.getEntityNumber().equals(entity) && Objects.equals(entryKey, table.getEntryKey()))
				return table;
		}
		TableDefine table = new TableDefine(TABLES.size() + 1L, entity, entryKey);
		TABLES.add(table);
		return table;
	}

	public static synchronized TableDefine loadTableDefine(Long tableId) {
		return tableId == null || tableId < 1 || tableId > TABLES.size() ? null : TABLES.get(tableId.intValue() - 1);
	}
}
