/*
 * Collects field names from a bill's entity metadata, either the header fields or the fields of
 * one named entry. Both methods walk the top-level property collection and leave out `EntryProp`
 * items, so only plain field names are returned. The entry variant also looks one level down, so
 * the requested entry may be a first-level entry or a sub-entry. Names come back as a `String`
 * array in the collections' iteration order, and the array is empty when nothing matches.
 */
package kd.mmc.om.common.stock.utils;

import java.util.ArrayList;
import java.util.Iterator;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicPropertyCollection;
import kd.bos.entity.property.EntryProp;

/** 
 * 工具类：元数据帮助类
 */
public class MetaDataHelper {
    /**
     * Private constructor, because the class only offers static methods.
     */
    private MetaDataHelper () {}

	/**
	 * 获取单据各类字段名称集合（非分录）
	 * @param dt 单据数据类型
	 * @return 字段名称集合
	 */
	public static String[] getAllPropertyNameNoEntry (IDataEntityType dt) {
		// The cast assumes the type's property collection is a `DynamicPropertyCollection`; any
		// other collection type throws `ClassCastException` here.
		DynamicPropertyCollection dynPropColl = (DynamicPropertyCollection)dt.getProperties();
        Iterator<IDataEntityProperty> it = dynPropColl.iterator();
        ArrayList<String> arPropName = new ArrayList<String>();
        while (it.hasNext()) {
            IDataEntityProperty dataEntityProp = it.next();
            // Entries are skipped, so a bill with fields billno and org plus one entry yields only
            // ["billno", "org"].
            if (!(dataEntityProp instanceof EntryProp)) {
                arPropName.add(dataEntityProp.getName());
            }
        }
        return arPropName.toArray (new String[0]);
	}

	/**
	 * 获取单据的特定分录各类字段名称集合
	 * @param dt 单据数据类型
	 * @param entryName 分录名
	 * @return 字段名称集合
	 */
    public static String[] getAllPropertyName4Entry (IDataEntityType dt, String entryName) {
		DynamicPropertyCollection dynPropColl = (DynamicPropertyCollection)dt.getProperties();
        Iterator<IDataEntityProperty> it = dynPropColl.iterator();
        ArrayList<String> arPropName = new ArrayList<String>();
        while (it.hasNext()) {
            IDataEntityProperty dataEntityProp = it.next();
            // This branch handles an entry whose name matches at the top level, and keeps only
            // that entry's own fields.
            if (dataEntityProp instanceof EntryProp && dataEntityProp.getName().equals(entryName)) {
                DataEntityPropertyCollection entry = ((EntryProp)dataEntityProp).getDynamicCollectionItemPropertyType().getProperties();
                Iterator<IDataEntityProperty> itEntry = entry.iterator();
                while (itEntry.hasNext()) {
                    IDataEntityProperty dataEntityPropEntry = itEntry.next();
                    if (!(dataEntityPropEntry instanceof EntryProp)) {
                        arPropName.add(dataEntityPropEntry.getName());
                    }
                }
            } else if (dataEntityProp instanceof EntryProp) {
                DataEntityPropertyCollection entry = ((EntryProp)dataEntityProp).getDynamicCollectionItemPropertyType().getProperties();
                Iterator<IDataEntityProperty> itEntry = entry.iterator();
                while (itEntry.hasNext()) {
                    IDataEntityProperty dataEntityPropEntry = itEntry.next();
                    // If the name matches in several places, the field names of every match are
                    // appended, so the result can hold duplicates.
                    if (dataEntityPropEntry instanceof EntryProp && dataEntityPropEntry.getName().equals(entryName)) {
                        DataEntityPropertyCollection subEntry = ((EntryProp)dataEntityPropEntry).getDynamicCollectionItemPropertyType().getProperties();
                        Iterator<IDataEntityProperty> itSubEntry = subEntry.iterator();
                        while (itSubEntry.hasNext()) {
                            IDataEntityProperty dataEntityPropSubEntry = itSubEntry.next();
                            if (!(dataEntityPropSubEntry instanceof EntryProp)) {
                                arPropName.add(dataEntityPropSubEntry.getName());
                            }
                        }
                    }
                }
            }
        }
        return arPropName.toArray (new String[0]);
    }
}
