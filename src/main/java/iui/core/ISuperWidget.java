package iui.core;

/**
 * A Java object that stands for a widget on the Flash side.
 */
public interface ISuperWidget {
	/**
	 * toTransformObject sends this id and the type name in place of the widget.
	 */
	public Object getWidgetIdForInvokeUI();

	public String getWidgetTypeNameForInvokeUI();
}
