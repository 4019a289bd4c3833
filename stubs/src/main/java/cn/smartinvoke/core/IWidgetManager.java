package cn.smartinvoke.core;

/**
 * Stand-in for the Java-Flash bridge (see README): what the Flash side asks of the Java widget
 * manager.
 */
public interface IWidgetManager {
	public Object putObject(String clsName, Object id) throws Exception;

	public Object callFunction(Object wdigetId, String methodName, Object[] params);

	public void asyncCallFunction(Object wdigetId, String methodName, Object[] params);

	public Object getProp(Object wdigetId, String propName);

	public Object getCascadeProp(Object wdigetId, String propName);

	public Object getClsInfos(String clsName);

	public void setProp(Object wdigetId, String propName, Object val);

	public void setClsStyle(Object wdigetId, String styleName, Object val);

	public void setStyle(Object wdigetId, String styleName, Object val);

	public Object getStyle(Object wdigetId, String styleName);

	public void registerRendererTypes(Object wdigetId, Object[] arr);
}
