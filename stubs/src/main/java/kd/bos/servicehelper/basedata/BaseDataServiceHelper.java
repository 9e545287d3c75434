// Stand-in for the host platform: unit conversion of a material and accounting info of a company.
package kd.bos.servicehelper.basedata;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class BaseDataServiceHelper {

	public static DynamicObject getMUConv(Long materialId, Long srcUnitId, Long destUnitId) {
		throw new UnsupportedOperationException("issue 4");
	}

	public static Map<String, Long> getBaseAccountingInfo(Long companyId) {
		throw new UnsupportedOperationException("issue 4");
	}
}
