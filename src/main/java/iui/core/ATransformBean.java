package iui.core;

/**
 * A Java object sent to the Flash side as an instance of its @ARemoteType class, made there with
 * getParams() as its constructor arguments.
 */
public interface ATransformBean {
	/**
	 * Each parameter passes through toTransformObject, so widgets here are sent as references.
	 */
	public Object[] getParams();
}
