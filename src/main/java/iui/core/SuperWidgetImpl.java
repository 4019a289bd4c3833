/*
 * Concrete SuperWidget that only passes its WidgetManager to the parent.
 */
package iui.core;

import iui.manage.WidgetManager;

/**
 * <p>
 * 一个继承自SuperWidget的控件类。<br>
 * </p>
 */
public class SuperWidgetImpl extends SuperWidget{

	public SuperWidgetImpl(WidgetManager wm) {
		super(wm);
	}

}
