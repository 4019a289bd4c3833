/*
 * Server object whose gc hook does nothing; it has no other members.
 */
package iui.widget;

import cn.smartinvoke.IServerObject;

public class WidgetInfoQueryer implements IServerObject {

	/* (non-Javadoc)
	 * @see cn.smartinvoke.IServerObject#gc()
	 */
	@Override
	public void gc() {

	}

}
