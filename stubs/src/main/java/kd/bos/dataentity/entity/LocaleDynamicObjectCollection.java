// Stand-in for the host platform: the per-locale rows of multilingual texts.
package kd.bos.dataentity.entity;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class LocaleDynamicObjectCollection extends DynamicObjectCollection {

	private static final long serialVersionUID = 1L;

	public LocaleDynamicObjectCollection(DynamicObjectType itemType) {
		super(itemType);
	}
}
