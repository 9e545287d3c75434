// Stand-in for the host platform: the ordered properties of a type.
package kd.bos.dataentity.metadata.clr;

import java.util.ArrayList;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class DataEntityPropertyCollection extends ArrayList<IDataEntityProperty> {

	private static final long serialVersionUID = 1L;

	public boolean containsKey(String propName) {
		return get(propName) != null;
	}

	public IDataEntityProperty get(String propName) {
		for (IDataEntityProperty p : this) {
			if (p.getName().equals(propName))
				return p;
		}
		return null;
	}
}
