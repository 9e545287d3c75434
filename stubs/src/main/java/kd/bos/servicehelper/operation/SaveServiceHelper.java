// Stand-in for the host platform: saves objects to the store.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;

public class SaveServiceHelper {

	/** Gives ids to new objects and entry rows, stores copies and returns the objects. */
	public static DynamicObject[] save(DynamicObject[] objs) {
		for (DynamicObject obj : objs)
			ORM.save(obj);
		return objs;
	}
}
