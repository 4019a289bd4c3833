/*
 * Holds a renderer's owner widget, cell row and column indexes, app id, uid and label.
 */
package iui.widget;

import iui.core.SuperWidget;
import iui.manage.WidgetManager;

public class ItemRendererData {

	public SuperWidget owner;

	public int columnIndex;

	public int rowIndex;

	public String appId;
	public String uid;
	public String label;

	private WidgetManager wm;
}
