// Stand-in for the host platform: a multi-select reference.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class MulBasedataProp extends DynamicProperty {

	private static final long serialVersionUID = 1L;

	public MulBasedataProp(String name) {
		super(name);
	}
}
