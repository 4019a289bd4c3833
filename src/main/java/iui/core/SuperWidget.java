/*
 * Base widget that ties an id to a WidgetManager, keeps a lazily created map of named FlFunction
 * callbacks, and hands listener bookkeeping to an EventListenerRegister built in the constructor.
 * EventCallback finds a widget through the manager, then calls fireFunction or reads
 * getListenerMap to dispatch events.
 */
package iui.core;

import iui.event.EventListenerRegister;
import iui.event.ISuperEventListener;
import iui.manage.WidgetManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SuperWidget implements ISuperWidget {

	/**
	 * Starts at -1; registerFunction and addListener read id when they are called, so any
	 * registered before id changes keep -1.
	 */
	public Object id = -1;
	public WidgetManager manager;

	public SuperWidget(WidgetManager wm) {
		manager = wm;
		init();
	}

	private void init() {
		register = new EventListenerRegister(manager);
	}

	private Map<String, FlFunction> functionMap = null;
	private EventListenerRegister register;

	public void registerFunction(String key, FlFunction function) {
		if (functionMap == null) {
			functionMap = new HashMap<String, FlFunction>();
		}
		if(function != null && key != null){
			function.key = key;
			function.widgetId = id;
			functionMap.put(key, function);
		}
	}

	protected FlFunction findFunction(String functionKey){
		if (functionMap != null && functionMap.containsKey(functionKey)) {
			return functionMap.get(functionKey);
		}
		return null;
	}
	
	/**
	 * Returns null both when no function has the key and when the function itself returns null.
	 */
	public Object fireFunction(String functionKey, Object[] params) {
		FlFunction fun = findFunction(functionKey);
		if (fun != null) {
			return fun.execute(params);
		}
		return null;
	}

	public void addListener(String evtName, ISuperEventListener listener) {
		register.addListener(id, evtName, listener);
	}

	public void removeListener(String evtName, ISuperEventListener listener) {
		register.removeListener(id, evtName, listener);
	}

	public Map<String, List<ISuperEventListener>> getListenerMap() {
		return register.getListenerMap();
	}

	public void dispose() {
		
	}
	
	@Override
	public Object getWidgetIdForInvokeUI() {
		return id;
	}
	
	@Override
	public String getWidgetTypeNameForInvokeUI(){
		return getClass().getName();
	}

}
