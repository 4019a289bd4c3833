/*
 * Answers each call name through the switch in invoke, using in-memory objects whose ids are
 * handed out in creation order. The constructor's Application therefore gets id 0, and every later
 * object gets the next number.
 */
package cn.smartinvoke;

import cn.smartinvoke.core.IWidgetManager;

import iui.IUIConstants;
import iui.core.SuperWidget;
import iui.event.EventCallback;
import iui.internals.flclsmeta.MClassType;
import iui.manage.ProxyTransformTypeBean;
import iui.manage.TransformBean;
import iui.widget.ItemRendererComponent;
import iui.widget.ItemRendererData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Flash side (the Flash player and its Flex application), which can't run here:
 * in-memory objects that answer the bridge's calls, with no rendering. Object 0 is the
 * mx.core.Application; an object goes to Java as a TransformBean of its type and id.
 */
public class FlashContainer {

	private static class FlashObject {
		final Integer id;
		final String type;
		final Map<String, Object> props = new HashMap<>();
		final Map<String, Object> styles = new HashMap<>();
		final List<Integer> children = new ArrayList<>();
		final Set<String> listenedTypes = new HashSet<>();
		final Set<String> javaFunctions = new HashSet<>();
		final List<String> rendererTypes = new ArrayList<>();

		FlashObject(Integer id, String type) {
			this.id = id;
			this.type = type;
		}

		TransformBean toBean() {
			TransformBean bean = new TransformBean();
			bean.type = type;
			bean.id = id;
			return bean;
		}
	}

	private final String appId;
	private final Map<Object, FlashObject> objects = new HashMap<>();
	private final Map<String, Integer> singletons = new HashMap<>();
	private final Map<String, Map<String, Object>> clsStyles = new HashMap<>();
	private final Map<String, Object> statics = new HashMap<>();
	IWidgetManager widgetManager;

	public FlashContainer(String appId) {
		this.appId = appId;
		statics.put("mx.core.FlexGlobals.topLevelApplication", newObject("mx.core.Application").toBean());
	}

	public IWidgetManager getWidgetManager() {
		return widgetManager;
	}

	public Object invoke(String method, Object[] args) {
		switch (method) {
		case "create":
			return newObject((String) args[0]).id;
		case "createSig":
			String type = (String) args[0];
			if (!singletons.containsKey(type)) {
				singletons.put(type, newObject(type).id);
			}
			return singletons.get(type);
		case "setProp":
			setProp(find(args[0]), (String) args[1], args[2]);
			return null;
		case "getProp":
			return find(args[0]).props.get(args[1]);
		case "getCascadeProp":
			Object val = find(args[0]).toBean();
			for (String name : ((String) args[1]).split("\\.")) {
				val = find(((TransformBean) val).id).props.get(name);
			}
			return val;
		case "setStyle":
			find(args[0]).styles.put((String) args[1], args[2]);
			return null;
		case "getStyle":
			FlashObject styled = find(args[0]);
			if (styled.styles.containsKey(args[1])) {
				return styled.styles.get(args[1]);
			}
			return clsStyles(styled.type).get(args[1]);
		case "setClsStyle":
			clsStyles(find(args[0]).type).put((String) args[1], args[2]);
			return null;
		case "addChild":
		case "addElement":
			addChild(find(args[0]), find(args[1]), find(args[0]).children.size());
			return null;
		case "addChildAt":
		case "addElementAt":
			addChild(find(args[0]), find(args[1]), (Integer) args[2]);
			return null;
		case "callFunction":
			return callFunction(find(args[0]), (String) args[1], (Object[]) args[2]);
		case "addListener":
			find(args[0]).listenedTypes.add((String) args[1]);
			return null;
		case "removeListener":
			find(args[0]).listenedTypes.remove(args[1]);
			return null;
		case "registerFunction":
			find(args[0]).javaFunctions.add((String) args[1]);
			return null;
		case "registerRendererTypes":
			for (Object name : (Object[]) args[1]) {
				find(args[0]).rendererTypes.add((String) name);
			}
			return null;
		case "getStaticProperty":
			return statics.get(args[0]);
		case "setStaticProperty":
			statics.put((String) args[0], args[1]);
			return null;
		case "callStaticMethod":
			Object[] params = (Object[]) args[1];
			if (!args[0].equals("mx.managers.PopUpManager.createPopUp")) {
				throw new UnsupportedOperationException("no static method " + args[0] + " on the Flash side");
			}
			FlashObject popUp = newObject((String) params[1]);
			popUp.props.put("parent", params[0]);
			return popUp.toBean();
		case "getClsInfos":
			String clsName = (String) args[0];
			MClassType info = new MClassType();
			info.packName = clsName.substring(0, Math.max(clsName.lastIndexOf('.'), 0));
			info.clsName = clsName.substring(clsName.lastIndexOf('.') + 1);
			return info;
		default:
			throw new UnsupportedOperationException("no call " + method + " on the Flash side");
		}
	}

	private FlashObject newObject(String type) {
		FlashObject obj = new FlashObject(objects.size(), type);
		objects.put(obj.id, obj);
		return obj;
	}

	private FlashObject find(Object id) {
		return objects.get(id);
	}

	private Map<String, Object> clsStyles(String type) {
		return clsStyles.computeIfAbsent(type, t -> new HashMap<>());
	}

	/**
	 * Unlike Flash's addChild, which first takes the child out of any parent it has, this stub
	 * only records the new parent, so a child added twice stays in both lists.
	 */
	private void addChild(FlashObject parent, FlashObject child, int index) {
		parent.children.add(index, child.id);
		child.props.put("parent", parent.toBean());
	}

	private EventCallback eventCallback() {
		return (EventCallback) ObjectPool.INSTANCE.getObject(appId, appId + IUIConstants.Global_Key_Event_Callback);
	}

	private Object callFunction(FlashObject obj, String name, Object[] params) {
		if (obj.javaFunctions.contains(name)) {
			return eventCallback().fireFunction(obj.id, name, params);
		}
		switch (name) {
		case "dispatchEvent":
			dispatchEvent(obj, (ProxyTransformTypeBean) params[0]);
			// Always true here. Flash returns false when preventDefault was called on a cancelable
			// event.
			return true;
		case "getChildAt":
		case "getElementAt":
			return find(obj.children.get((Integer) params[0])).toBean();
		default:
			throw new UnsupportedOperationException("no function " + name + " on a " + obj.type);
		}
	}

	/**
	 * Unlike Flash, where a bubbling event also goes through the target's ancestors, this stub
	 * delivers an event only at the target, with eventPhase 2 (AT_TARGET). It delivers it only
	 * when a Java listener was added for that type.
	 */
	private void dispatchEvent(FlashObject obj, ProxyTransformTypeBean event) {
		Object[] init = event.initParams == null ? new Object[0] : event.initParams;
		Object type = init.length > 0 ? init[0] : ((Map<?, ?>) event.value).get("type");
		if (!obj.listenedTypes.contains(type)) {
			return;
		}
		Map<String, Object> value = new HashMap<>();
		value.put("type", type);
		value.put("bubbles", init.length > 1 ? init[1] : false);
		value.put("cancelable", init.length > 2 ? init[2] : false);
		value.put("target", obj.toBean());
		value.put("currentTarget", obj.toBean());
		value.put("eventPhase", 2);
		ProxyTransformTypeBean sent = new ProxyTransformTypeBean();
		sent.typeName = "flash.events.Event";
		sent.value = value;
		eventCallback().fireEvent(obj.id, sent);
	}

	private void setProp(FlashObject obj, String name, Object val) {
		obj.props.put(name, val);
		if (!name.equals("dataProvider") || obj.rendererTypes.isEmpty()) {
			return;
		}
		Object[] items = (Object[]) val;
		for (int i = 0; i < items.length; i++) {
			FlashObject cell = newObject("mx.core.UIComponent");
			try {
				ItemRendererComponent renderer = (ItemRendererComponent) TypeFactory.objectCreator
						.getClass(obj.rendererTypes.get(0)).getConstructor().newInstance();
				renderer.createContent1(appId, cell.toBean());
				ItemRendererData listData = new ItemRendererData();
				listData.owner = (SuperWidget) widgetManager.putObject(obj.type, obj.id);
				listData.rowIndex = i;
				listData.columnIndex = 0;
				listData.appId = appId;
				listData.label = String.valueOf(items[i]);
				renderer.setListData(listData);
				renderer.setData(items[i]);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
