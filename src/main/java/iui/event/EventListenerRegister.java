/*
 * Keeps one widget's listeners per event name and tells the WidgetManager when an event name gains
 * its first listener or its list becomes empty, so the manager is only asked to track names that
 * have listeners.
 */
package iui.event;

import iui.manage.WidgetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListenerRegister {
	private Map<String, List<ISuperEventListener>> listenerMap = new HashMap<String, List<ISuperEventListener>>();
	private WidgetManager manager;

	public EventListenerRegister(WidgetManager manager) {
		this.manager = manager;
	}

	public void addListener(Object widgetId, String evtName, ISuperEventListener listener) {
		List<ISuperEventListener> listeners = listenerMap.get(evtName);
		if (listeners == null) {
			listeners = new ArrayList<ISuperEventListener>();
			listenerMap.put(evtName, listeners);
		}
		// register with the manager only for the first listener of this event
		if (listeners.size() == 0) {
			manager.addListener(widgetId, evtName);
		}
		// A listener already in the list is not added again, so adding the same one twice stores
		// it once.
		if (listeners.indexOf(listener) == -1) {
			listeners.add(listener);
		}
	}

	public void removeListener(Object widgetId, String evtName, ISuperEventListener listener) {
		List<ISuperEventListener> listeners = listenerMap.get(evtName);
		if (listeners != null) {
			int size = listeners.size();
			if (size > 0) {
				// Takes out one matching entry by equals; since addListener stores no duplicates,
				// that is the only one.
				listeners.remove(listener);
			}
			if (listeners.size() == 0) {
				manager.removeListener(widgetId, evtName);
			}
		}
	}

	/**
	 * Returns the live map rather than a copy; EventCallback.fireEvent copies each list before
	 * walking it.
	 */
	public Map<String, List<ISuperEventListener>> getListenerMap() {
		return listenerMap;
	}

	public static void main(String[] args) {

	}

}
