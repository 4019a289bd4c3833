package cn.smartinvoke.gui;

import cn.smartinvoke.FlashContainer;
import cn.smartinvoke.core.IWidgetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Java-Flash bridge (see README): the viewer of one Flash application, whose
 * Flash side is the in-memory FlashContainer.
 */
public class FlashViewer {
	private static final Map<String, FlashViewer> viewers = new HashMap<>();

	private final String appId;
	private final FlashContainer container;

	public FlashViewer(String appId) {
		this.appId = appId;
		this.container = new FlashContainer(appId);
		viewers.put(appId, this);
	}

	public static FlashViewer getViewerByAppId(String appId) {
		return viewers.get(appId);
	}

	public String getAppId() {
		return appId;
	}

	public FlashContainer getFlashContainer() {
		return container;
	}

	public IWidgetManager getWidgetManager() {
		return container.getWidgetManager();
	}
}
