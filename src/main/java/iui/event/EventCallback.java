package iui.event;

import flash.events.Event;

import iui.core.SuperWidget;
import iui.manage.ClassMetaManager;
import iui.manage.WidgetManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventCallback {

	private WidgetManager manager;

	public EventCallback(WidgetManager manager) {
		this.manager = manager;
	}

	public Object fireFunction(Object widgetId, String functionKey,
			Object[] params) {
		// Unknown ids are ignored and give null, so a call for a disposed widget fails silently.
		SuperWidget widget = manager.findWidget(widgetId);
		if (widget != null) {
			// Converts the incoming parameters to Java objects before the function sees them.
			params = (Object[]) ClassMetaManager.getNativeVal(manager, params);
			return widget.fireFunction(functionKey, params);
		}
		return null;
	}

	public void fireEvent(Object widgetId, Object eventObj) {
		// The cast throws ClassCastException if the converted value is not an Event.
		Event event = (Event) ClassMetaManager.getNativeVal(manager, eventObj);
		Class<?> evtCls = event.getClass();
		String evtName = event.getType();
		SuperWidget curTarget = manager.findWidget(widgetId);
		// The event is converted before the widget lookup, so conversion runs even when nothing
		// will be notified.
		if (curTarget == null) {
			return;
		}
		Map<String, List<ISuperEventListener>> listenerMap = curTarget
				.getListenerMap();
		List<ISuperEventListener> listeners = listenerMap.get(evtName);
		if (listeners != null) {
			// Each listener is called in turn; a failure is printed and the loop goes on to the
			// next listener. A copy is walked, so a listener may add or remove listeners.
			for (ISuperEventListener listener : new ArrayList<ISuperEventListener>(listeners)) {
				try {
					// the listener method is looked up by the event type name
					Method method = listener.getClass().getMethod(evtName,
							evtCls);
					method.setAccessible(true);
					method.invoke(listener, event);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Always returns null.
	 */
	public String getItemRendererClsName(Object widgetId, int rendererIndex) {
		return null;
	}

}
