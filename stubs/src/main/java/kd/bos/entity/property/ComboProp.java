// Stand-in for the host platform: a drop-down field.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class ComboProp extends DynamicProperty {

	private static final long serialVersionUID = 1L;

	public ComboProp(String name) {
		super(name);
	}
}
