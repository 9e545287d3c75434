// Stand-in for the host platform: hands out the implementation of a service interface.
package kd.bos.service;

public class ServiceFactory {

	public static <T> T getService(Class<T> type) {
		throw new UnsupportedOperationException("issue 4");
	}
}
