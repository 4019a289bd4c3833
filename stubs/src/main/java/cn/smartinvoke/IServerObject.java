package cn.smartinvoke;

/**
 * Stand-in for the Java-Flash bridge (see README): a Java object the Flash side holds, released
 * through gc().
 */
public interface IServerObject {
	public void gc();
}
