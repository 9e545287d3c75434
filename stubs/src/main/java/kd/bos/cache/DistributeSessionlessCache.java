// Stand-in for the host platform: a shared cache region of text values.
package kd.bos.cache;

public interface DistributeSessionlessCache {

	/** The value under key, or null. */
	<T> T get(String key);

	void put(String key, String value);
}
