package cn.smartinvoke;

import cn.smartinvoke.core.IWidgetManager;

/**
 * Stand-in for the Java-Flash bridge (see README): each call goes to the in-memory Flash side,
 * which answers at once; a widget manager made on it is recorded there for its viewer.
 */
public class RemoteObject {
	private final FlashContainer container;

	public RemoteObject(FlashContainer container, boolean createRemote) {
		this.container = container;
		if (this instanceof IWidgetManager) {
			container.widgetManager = (IWidgetManager) this;
		}
	}

	/**
	 * Each viewer has its own Flash side here, so the id is not needed to reach it.
	 */
	public void setRemoteId(String remoteId) {
	}

	public Object call(String method, Object... args) {
		return container.invoke(method, args);
	}

	public void asyncCall(String method, Object... args) {
		container.invoke(method, args);
	}
}
