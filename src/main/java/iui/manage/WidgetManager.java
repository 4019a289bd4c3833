/*
 * Keeps Java-side proxies for widgets that live in a Flash container and forwards creation,
 * property, style, method and listener requests to the remote side through RemoteObject.call.
 * Creating a widget first builds a local SuperWidget by reflection, using a constructor that takes
 * a WidgetManager, and then asks the remote side for an id; the widget is stored in widgetMap
 * under that id, and putObject and findWidget read the same map. Singletons are cached by remote
 * class name and class metadata by class name, so each is fetched remotely only once. Several
 * methods pass outgoing values through ClassMetaManager.toTransformObject and returned values
 * through getNativeVal. The constructor also pools an EventCallback for the viewer's app.
 */
package iui.manage;

import cn.smartinvoke.ObjectPool;
import cn.smartinvoke.RemoteObject;
import cn.smartinvoke.TypeFactory;
import cn.smartinvoke.core.IWidgetManager;
import cn.smartinvoke.gui.FlashViewer;

import iui.IUIConstants;
import iui.core.ARemoteType;
import iui.core.SingletonType;
import iui.core.SuperWidget;
import iui.core.SuperWidgetImpl;
import iui.event.EventCallback;
import iui.exception.WidgetCreateException;
import iui.internals.flclsmeta.MClassType;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能概要：flex component 管理类
 *
 */
public class WidgetManager extends RemoteObject implements IWidgetManager {

	/**
	 * Maps remote ids to proxies; every Application widget is stored under id 0, so a later one
	 * replaces an earlier one.
	 */
	private Map<Object, SuperWidget> widgetMap = new HashMap<>();
	private EventCallback evtCallBack;

	public WidgetManager(FlashViewer viewer) {
		super(viewer.getFlashContainer(), false);
		// Uses the shared widget-manager key as this object's remote id.
		setRemoteId(IUIConstants.Global_Key_Widget_Manager);

		evtCallBack = new EventCallback(this);
		String appId = viewer.getAppId();
		// The pool key is the appId followed by the event-callback constant, so each app gets its
		// own entry.
		String objectKey = appId + IUIConstants.Global_Key_Event_Callback;
		ObjectPool.INSTANCE.putObject(appId, evtCallBack, objectKey);
	}

	public void init() {

	}

	public EventCallback getEventCallback() {
		return evtCallBack;
	}

	public <T extends SuperWidget> T create(Class<T> cls) throws WidgetCreateException {
		return create(cls, new Object[0]);
	}

	@SuppressWarnings("unchecked")
	public <T extends SuperWidget> T create(Class<T> cls, Object... params) throws WidgetCreateException {
		// The local proxy is built before any remote call, so a class without a WidgetManager
		// constructor fails without creating anything remotely.
		T widget = createWidget(cls);
		String clsName = getWidgetType(cls);
		Object id = 0;
		//Application 不远程创建，id 为 0
		if (!clsName.equals("mx.core.Application")) {
			// Creation parameters are sent as given, without transformation.
			id = this.call("create", clsName, params);
		}
		widget.id = id;
		widgetMap.put(id, widget);
		return widget;
	}

	@SuppressWarnings("unchecked")
	public <T extends SuperWidget> T create(String clsName, Object... params) throws WidgetCreateException {
		T widget = createWidget(clsName);
		// Defaulting to 0 first gives Application widgets id 0, since they skip the remote call.
		widget.id = 0;
		if (!clsName.equals("mx.core.Application")) {
			widget.id = this.call("create", clsName, params);
		}
		widgetMap.put(widget.id, widget);
		return widget;
	}

	/**
	 * Singleton proxies keyed by remote class name; they are never added to widgetMap, so
	 * findWidget cannot locate them by id.
	 */
	private Map<String, SingletonType> singletonMap = new HashMap<>();

	/**
	 * 获取单例
	 * 
	 * @param cls
	 * @return
	 * @throws WidgetCreateException
	 */
	@SuppressWarnings("unchecked")
	public <T extends SingletonType> T getSingletonInstance(Class<T> cls) throws WidgetCreateException {
		String clsName = getWidgetType(cls);
		T widget = null;
		// Only the first request for a class calls "createSig" remotely; later requests return the
		// cached proxy with no remote call.
		if (singletonMap.containsKey(clsName)) {
			widget = (T) singletonMap.get(clsName);
		} else {
			widget = createWidget(cls);
			Object id = this.call("createSig", clsName);
			widget.id = id;
			singletonMap.put(clsName, widget);
		}
		return widget;
	}

	@Override
	public SuperWidget putObject(String clsName, Object id) throws WidgetCreateException {
		// A known id returns the existing proxy, and clsName is ignored.
		if (this.containWidget(id)) {
			return this.findWidget(id);
		}
		// Otherwise a proxy is built for the given id, and no remote creation call is made.
		SuperWidget widget = createWidget(clsName);
		widget.id = id;
		widgetMap.put(id, widget);
		return widget;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private <T extends SuperWidget> T createWidget(String clsName) throws WidgetCreateException {

		Class<T> cls = null;
		try {
			// A ClassNotFoundException here selects the generic SuperWidgetImpl proxy.
			cls = (Class<T>) TypeFactory.objectCreator.getClass(clsName);
		} catch (ClassNotFoundException e) {
			cls = (Class<T>) (Class) SuperWidgetImpl.class;
		}
		return createWidget(cls);

	}

	@SuppressWarnings("unchecked")
	private <T extends SuperWidget> T createWidget(Class<T> cls) throws WidgetCreateException {

		T widget;
		Constructor<?> con;
		try {
			// Requires a constructor whose only parameter is WidgetManager; setAccessible lets
			// non-public constructors be used.
			con = cls.getDeclaredConstructor(WidgetManager.class);
			con.setAccessible(true);
			widget = (T) con.newInstance(this);
		} catch (SecurityException e) {
			throw new WidgetCreateException(1);
		} catch (NoSuchMethodException e) {
			// Error code 0 means no such constructor; code 1 covers security failures and any
			// other error, including exceptions thrown by the constructor.
			throw new WidgetCreateException(0);
		} catch (Throwable e) {
			throw new WidgetCreateException(1);
		}
		return widget;

	}

	public boolean containWidget(Object id) {
		return widgetMap.containsKey(id);
	}

	public SuperWidget findWidget(Object id) {
		return widgetMap.get(id);
	}

	/**
	 * An ARemoteType annotation supplies the remote class name; without it the Java class name is
	 * used.
	 */
	private String getWidgetType(Class<? extends SuperWidget> cls) {
		String res = null;
		ARemoteType remoteType = cls.getAnnotation(ARemoteType.class);
		if (remoteType != null) {
			res = remoteType.className();
		} else {
			res = cls.getName();
		}
		return res;
	}

	@Override
	public Object callFunction(Object widgetId, String methodName, Object[] params) {
		// Arguments are converted before sending and the reply is converted back to a native
		// value.
		params = (Object[]) ClassMetaManager.toTransformObject(this, params);
		Object flexVal = this.call("callFunction", widgetId, methodName, params);
		return ClassMetaManager.getNativeVal(this, flexVal);
	}

	@Override
	public void asyncCallFunction(Object widgetId, String methodName, Object[] params) {
		params = (Object[]) ClassMetaManager.toTransformObject(this, params);
		// Fire-and-forget, so there is no result to convert.
		this.asyncCall("callFunction", widgetId, methodName, params);
	}

	@Override
	public Object getProp(Object widgetId, String propName) {
		Object flexVal = this.call("getProp", widgetId, propName);
		return ClassMetaManager.getNativeVal(this, flexVal);
	}

	@Override
	public Object getCascadeProp(Object widgetId, String propName) {
		Object flexVal = this.call("getCascadeProp", widgetId, propName);
		return ClassMetaManager.getNativeVal(this, flexVal);
	}

	private Map<String, MClassType> asClsInfoMap = new HashMap<>();

	@Override
	public MClassType getClsInfos(String clsName) {
		// A cached null is also returned, because the check uses containsKey rather than a null
		// test.
		if (asClsInfoMap.containsKey(clsName)) {
			return asClsInfoMap.get(clsName);
		}
		MClassType clsInfo = (MClassType) this.call("getClsInfos", clsName);
		asClsInfoMap.put(clsName, clsInfo);
		return clsInfo;
	}

	public void addChild(Object parentId, Object childId) {
		Object[] params = new Object[] { parentId, childId };
		this.call("addChild", params);
	}

	/**
	 * Passing an index switches the remote operation to "addChildAt".
	 */
	public void addChild(Object parentId, Object childId, int index) {
		Object[] params = new Object[] { parentId, childId, index };
		this.call("addChildAt", params);
	}

	public void addElement(Object parentId, Object childId) {
		Object[] params = new Object[] { parentId, childId };
		this.call("addElement", params);
	}

	/**
	 * Passing an index switches the remote operation to "addElementAt".
	 */
	public void addElement(Object parentId, Object childId, int index) {
		Object[] params = new Object[] { parentId, childId, index };
		this.call("addElementAt", params);
	}

	@Override
	public void setProp(Object widgetId, String propName, Object val) {
		Object[] params = new Object[] { widgetId, propName, ClassMetaManager.toTransformObject(this, val) };
		this.call("setProp", params);
	}

	@Override
	public void setClsStyle(Object widgetId, String styleName, Object val) {
		// Unlike setStyle, the value is sent without transformation.
		Object[] params = new Object[] { widgetId, styleName, val };
		this.call("setClsStyle", params);
	}

	@Override
	public void setStyle(Object widgetId, String styleName, Object val) {
		Object[] params = new Object[] { widgetId, styleName, ClassMetaManager.toTransformObject(this, val) };
		this.call("setStyle", params);
	}

	@Override
	public Object getStyle(Object widgetId, String styleName) {
		Object flexVal = this.call("getStyle", widgetId, styleName);
		return ClassMetaManager.getNativeVal(this, flexVal);
	}

	@Override
	public void registerRendererTypes(Object widgetId, Object[] arr) {
		// The renderer array is sent without transformation.
		this.call("registerRendererTypes", widgetId, arr);
	}
	

	public Object getStaticProperty(String invokePath) {
		Object res = this.call("getStaticProperty", invokePath);
		return ClassMetaManager.getNativeVal(this, res);
	}

	public void setStaticProperty(String invokePath, Object val) {
		this.call("setStaticProperty", invokePath, ClassMetaManager.toTransformObject(this, val));
	}

	public Object callStaticMethod(String invokePath, Object[] params) {
		// The whole parameter array is converted as one object before sending.
		Object paramObj = ClassMetaManager.toTransformObject(this, params);
		Object res = this.call("callStaticMethod", invokePath, paramObj);
		return ClassMetaManager.getNativeVal(this, res);
	}
	
	public void addListener(Object widgetId,String eventType){
		this.call("addListener", widgetId,eventType);
	}
	
	
	public void registerFunction(Object widgetId,String propName,boolean funNullAble){
		this.call("registerFunction", widgetId,propName,funNullAble);
	}
	
	public void removeListener(Object widgetId,String eventType){
		this.call("removeListener", widgetId,eventType);
	}

	
}
