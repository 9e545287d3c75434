// Stand-in for the host platform: calls a service of another application.
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kd.bos.exception.KDBizException;

public class DispatchServiceHelper {

	/**
	 * Calls the public static method of that name on the stand-in class
	 * kd.&lt;cloudId&gt;.&lt;appId&gt;.mservice.&lt;serviceName&gt;; an unknown service or method throws a
	 * KDBizException naming it.
	 */
	public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName,
			Object... params) {
		String className = "kd." + cloudId + "." + appId + ".mservice." + serviceName;
		Class<?> service;
		try {
			service = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new KDBizException("unknown service " + className);
		}
		for (Method m : service.getMethods()) {
			if (m.getName().equals(methodName) && Modifier.isStatic(m.getModifiers())) {
				try {
					return m.invoke(null, params);
				} catch (IllegalAccessException e) {
					throw new KDBizException(e.getMessage());
				} catch (InvocationTargetException e) {
					Throwable cause = e.getCause();
					throw cause instanceof RuntimeException ? (RuntimeException) cause : new KDBizException(String.valueOf(cause));
				}
			}
		}
		throw new KDBizException("unknown method " + className + "." + methodName);
	}
}
