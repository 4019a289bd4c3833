/*
 * Holds fixed string keys for a widget manager, a library manager and an event callback, plus a
 * metadata property name.
 */
package iui;

public class IUIConstants {
	public static final String Global_Key_Widget_Manager = "iui.Global_Key_Widget_Manager";
	public static final String Global_Key_Library_Manager = "iui.Global_Key_Library_Manager";
	public static final String Global_Key_Event_Callback = "iui.Global_Key_Event_Callback";
	public static final String META_TYPE_PROPERTY_NAME = "cn.smartinvoke.invoke.ui";
}
