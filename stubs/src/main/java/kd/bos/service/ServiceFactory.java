// Stand-in for the host platform: hands out the implementation of a service interface.
package kd.bos.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.mservice.sysparam.SystemParamService;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ServiceFactory {

	/** The one service asked for: SystemParamService, whose public parameters are the "value" of bos_publicparameter rows by "number". */
	public static <T> T getService(Class<T> type) {
		SystemParamService service = key -> {
			DynamicObject param = BusinessDataServiceHelper.loadSingle("bos_publicparameter", "", new QFilter("number", "=", key).toArray());
			return param == null ? null : param.get("value");
		};
		return type.cast(service);
	}
}
