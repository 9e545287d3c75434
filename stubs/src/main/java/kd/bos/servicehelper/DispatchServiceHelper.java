// Stand-in for the host platform: calls a service of another application.
package kd.bos.servicehelper;

public class DispatchServiceHelper {

	public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName,
			Object... params) {
		throw new UnsupportedOperationException("issue 4");
	}
}
