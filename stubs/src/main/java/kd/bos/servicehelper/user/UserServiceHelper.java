// Stand-in for the host platform: the current user (from bos_user).
package kd.bos.servicehelper.user;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;

public class UserServiceHelper {

	/** The stored bos_user of the request's current user id, or null if there is none. */
	public static DynamicObject getCurrentUser(String selectProperties) {
		return ORM.load("bos_user", RequestContext.get().getCurrUserId());
	}
}
