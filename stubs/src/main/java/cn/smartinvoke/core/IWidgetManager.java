package cn.smartinvoke.core;

/**
 * Stand-in for the Java-Flash bridge (see README): what the Flash side asks of the Java widget
 * manager.
 */
public interface IWidgetManager {
	public Object putObject(String clsName, Object id) throws Exception;

	public Object callFunction(Object widgetId, String methodName, Object[] params);

	public void asyncCallFunction(Object widgetId, String methodName, Object[] params);

	public Object getProp(Object widgetId, String propName);

	public Object getCascadeProp(Object widgetId, String propName);

	public Object getClsInfos(String clsName);

	public void setProp(Object widgetId, String propName, Object val);

	public void setClsStyle(Object widgetId, String styleName, Object val);

	public void setStyle(Object widgetId, String styleName, Object val);

	public Object getStyle(Object widgetId, String styleName);

	public void registerRendererTypes(Object widgetId, Object[] arr);
}
