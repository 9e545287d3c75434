// Stand-in for the host platform: the rows of an entry, or a list of objects.
package kd.bos.dataentity.entity;

import java.util.ArrayList;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {

	private static final long serialVersionUID = 1L;
	private DynamicObjectType itemType;

	public DynamicObjectCollection() {
	}

	public DynamicObjectCollection(DynamicObjectType itemType) {
		this.itemType = itemType;
	}

	/** The type of the rows: the one given, else the first row's, else the one named. */
	public DynamicObjectType getItemType(String defaultName) {
		if (itemType == null)
			itemType = isEmpty() ? DynamicObjectType.of(defaultName) : get(0).getDynamicObjectType();
		return itemType;
	}

	/** Appends a new row of the item type and gives it back. */
	public DynamicObject addNew() {
		DynamicObject row = new DynamicObject(itemType);
		add(row);
		return row;
	}
}
