// Stand-in for the host platform: hands out cache regions, each an in-memory map kept for the JVM's life.
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheFactory {

	private static final CacheFactory COMMON = new CacheFactory();

	private final Map<String, DistributeSessionlessCache> regions = new ConcurrentHashMap<>();

	public static CacheFactory getCommonCacheFactory() {
		return COMMON;
	}

	/** The same cache for the same region name. */
	public DistributeSessionlessCache getDistributeSessionlessCache(String region) {
		return regions.computeIfAbsent(region, r -> new MapCache());
	}

	private static class MapCache implements DistributeSessionlessCache {

		private final Map<String, String> values = new ConcurrentHashMap<>();

		@SuppressWarnings("unchecked")
		public <T> T get(String key) {
			return (T) values.get(key);
		}

		public void put(String key, String value) {
			values.put(key, value);
		}
	}
}
