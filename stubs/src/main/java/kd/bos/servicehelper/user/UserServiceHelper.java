// Stand-in for the host platform: the current user (from bos_user).
package kd.bos.servicehelper.user;

import kd.bos.dataentity.entity.DynamicObject;

public class UserServiceHelper {

	public static DynamicObject getCurrentUser(String selectProperties) {
		throw new UnsupportedOperationException("issue 3");
	}
}
