// Stand-in for the host platform: parameters of a bill type.
package kd.bos.servicehelper.parameter;

public class SystemParamServiceHelper {

	public static Object getBillTypeParameter(String entity, String paramFormId, Long billTypeId) {
		throw new UnsupportedOperationException("issue 4");
	}
}
