/*
 * Adds nothing to SuperWidget; it only passes its WidgetManager to the parent constructor.
 */
package iui.core;

import iui.manage.WidgetManager;

public class SingletonType extends SuperWidget {

	public SingletonType(WidgetManager wm) {
		super(wm);
	}

}
