package iui.core;

/**
 * A Java function the Flash side can call; SuperWidget.registerFunction sets key and widgetId.
 */
public abstract class FlFunction {
	public String key;
	public Object widgetId;

	/**
	 * The return value is what the Flash side's call receives and what WidgetManager.callFunction
	 * returns.
	 */
	public abstract Object execute(Object[] params);
}
