// Stand-in for the host platform: a plain field.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class FieldProp extends DynamicProperty {

	private static final long serialVersionUID = 1L;

	public FieldProp(String name) {
		super(name);
	}
}
