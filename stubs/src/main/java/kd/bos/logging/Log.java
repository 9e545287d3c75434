// Stand-in for the host platform: a logger.
package kd.bos.logging;

public interface Log {

	void info(String message);

	void error(String message);
}
