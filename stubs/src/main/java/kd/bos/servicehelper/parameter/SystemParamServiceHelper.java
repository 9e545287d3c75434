// Stand-in for the host platform: parameters of a bill type.
package kd.bos.servicehelper.parameter;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class SystemParamServiceHelper {

	/** The stored parameter object (entity paramFormId) of the bill type, found by its "billtype" field; null if none. */
	public static Object getBillTypeParameter(String entity, String paramFormId, Long billTypeId) {
		return BusinessDataServiceHelper.loadSingle(paramFormId, "", new QFilter("billtype", "=", billTypeId).toArray());
	}
}
