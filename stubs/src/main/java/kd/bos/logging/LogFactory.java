// Stand-in for the host platform: hands out loggers that print to stderr.
package kd.bos.logging;

public class LogFactory {

	public static Log getLog(Class<?> type) {
		String name = type.getName();
		return new Log() {
			public void info(String message) {
				System.err.println("INFO  " + name + " - " + message);
			}

			public void error(String message) {
				System.err.println("ERROR " + name + " - " + message);
			}
		};
	}
}
