// Stand-in for the host platform: a reference to another entity.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class BasedataProp extends DynamicProperty {

	private static final long serialVersionUID = 1L;

	public BasedataProp(String name) {
		super(name);
	}
}
