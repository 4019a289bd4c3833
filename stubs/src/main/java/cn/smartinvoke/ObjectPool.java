package cn.smartinvoke;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Java-Flash bridge (see README): the Java objects the Flash side of each
 * application can reach, by key.
 */
public class ObjectPool {
	public static final ObjectPool INSTANCE = new ObjectPool();

	private final Map<String, Map<String, Object>> pools = new HashMap<>();

	public void putObject(String appId, Object obj, String key) {
		pools.computeIfAbsent(appId, id -> new HashMap<>()).put(key, obj);
	}

	public Object getObject(String appId, String key) {
		Map<String, Object> pool = pools.get(appId);
		return pool == null ? null : pool.get(key);
	}
}
