// Stand-in for the host platform: bill numbers by code rule.
package kd.bos.servicehelper.coderule;

import kd.bos.dataentity.entity.DynamicObject;

public class CodeRuleServiceHelper {

	public static boolean isExist(String entity, DynamicObject bill, String orgId) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static String getNumber(String entity, DynamicObject bill, String orgId) {
		throw new UnsupportedOperationException("issue 3");
	}

	public static String[] getBatchNumber(String entity, DynamicObject bill, String orgId, int count) {
		throw new UnsupportedOperationException("issue 3");
	}
}
