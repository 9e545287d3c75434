/*
 * Reads ids from a record or a Long and treats null and zero as an empty id.
 */
package kd.mmc.om.common.utils;

import kd.bos.dataentity.entity.DynamicObject;

public class OMDyObjUtil {
	
	public static Long getDyObjId(Object dyObj) {
		if(dyObj==null) {
			return null;
		}
		// Any other type, such as Integer or String, yields null.
		if(dyObj instanceof DynamicObject) {
			return ((DynamicObject)dyObj).getLong("id");
		}
		if(dyObj instanceof Long) {
			return (Long)dyObj;
		}
		return null;
	}
	
	public static boolean isEmptyId(Long longID) {
		if(longID==null) {
			return true;
		}
		return longID.longValue()==0L;
	}
	
	public static boolean isNotEmptyId(Long longID) {
		return !isEmptyId(longID);
	}
}
