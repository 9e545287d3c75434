// Stand-in for the host platform: hands out the implementation of a service interface.
package kd.bos.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.mservice.sysparam.SystemParamService;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ServiceFactory {

	/** Known here: SystemParamService, whose public parameters are the "value" of bos_publicparameter rows by "number". */
	public static <T> T getService(Class<T> type) {
		if (type != SystemParamService.class)
			throw new KDBizException("unknown service " + type.getName());
		SystemParamService service = key -> {
			DynamicObject param = BusinessDataServiceHelper.loadSingle("bos_publicparameter", "", new QFilter("number", "=", key).toArray());
			return param == null ? null : param.get("value");
		};
		return type.cast(service);
	}
}
