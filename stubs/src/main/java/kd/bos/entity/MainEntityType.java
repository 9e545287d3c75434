// Stand-in for the host platform: the type of a main entity (a bill or a base data object).
package kd.bos.entity;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class MainEntityType extends DynamicObjectType {

	private static final long serialVersionUID = 1L;

	public MainEntityType(String name) {
		super(name);
	}

	/** The display name is the entity name here. */
	public String getDisplayName() {
		return getName();
	}
}
