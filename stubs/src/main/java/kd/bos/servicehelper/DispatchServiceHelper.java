// Stand-in for the host platform: calls a service of another application.
package kd.bos.servicehelper;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kd.bos.exception.KDBizException;

public class DispatchServiceHelper {

	/**
	 * Calls the public static method of that name on the stand-in class
	 * kd.&lt;cloudId&gt;.&lt;appId&gt;.mservice.&lt;serviceName&gt; with the params.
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
		Object[] args = params == null ? new Object[0] : params;
		for (Method m : service.getMethods()) {
			if (m.getName().equals(methodName) && Modifier.isStatic(m.getModifiers()) && fits(m.getParameterTypes(), args)) {
				try {
					return m.invoke(null, args);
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

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++)
			if (args[i] != null && !wrap(types[i]).isInstance(args[i]))
				return false;
		return true;
	}

	/** A primitive parameter type as its wrapper class (the default value's class). */
	private static Class<?> wrap(Class<?> type) {
		return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
	}
}
