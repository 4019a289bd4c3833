package cn.smartinvoke;

import cn.smartinvoke.core.IWidgetManager;

/**
 * Stand-in for the Java-Flash bridge (see README): each call goes to the in-memory Flash side,
 * which answers at once; a widget manager made on it is recorded there for its viewer.
 */
public class RemoteObject {
	private final FlashContainer container;
	private String remoteId;

	public RemoteObject(FlashContainer container, boolean createRemote) {
		this.container = container;
		if (this instanceof IWidgetManager) {
			container.widgetManager = (IWidgetManager) this;
		}
	}

	public void setRemoteId(String remoteId) {
		this.remoteId = remoteId;
	}

	public Object call(String method, Object... args) {
		return container.invoke(method, args);
	}

	public void asyncCall(String method, Object... args) {
		container.invoke(method, args);
	}
}
