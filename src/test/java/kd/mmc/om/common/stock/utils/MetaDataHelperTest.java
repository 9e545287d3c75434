/*
 * Saves one stock plan with a header number, a component row and a sub-row, then checks
 * MetaDataHelper against that entity's metadata. getAllPropertyNameNoEntry is expected to give the
 * header names. getAllPropertyName4Entry is expected to give an entry's or sub-entry's names plus
 * seq and id. An unknown entry name should give an empty array.
 */
package kd.mmc.om.common.stock.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/** Header, entry and sub-entry field names of a bill type. */
public class MetaDataHelperTest {

	@Test
	public void fieldNamesByLevel() {
		DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("om_mftstockplan");
		bill.set("billno", "P-1");
		DynamicObject row = bill.getDynamicObjectCollection("stockentry").addNew();
		row.set("material", null);
		row.getDynamicObjectCollection("subentryentity").addNew().set("replaceqty", 1);
		SaveServiceHelper.save(new DynamicObject[] { bill });
		IDataEntityType type = EntityMetadataCache.getDataEntityType("om_mftstockplan");
		assertEquals(set("billno", "id"), set(MetaDataHelper.getAllPropertyNameNoEntry(type)));
		assertEquals(set("material", "seq", "id"), set(MetaDataHelper.getAllPropertyName4Entry(type, "stockentry")));
		assertEquals(set("replaceqty", "seq", "id"), set(MetaDataHelper.getAllPropertyName4Entry(type, "subentryentity")));
		assertEquals(0, MetaDataHelper.getAllPropertyName4Entry(type, "none").length);
	}

	/**
	 * Turns the names into a set, so the comparisons ignore order and duplicates.
	 */
	private static HashSet<String> set(String... names) {
		return new HashSet<>(Arrays.asList(names));
	}
}
