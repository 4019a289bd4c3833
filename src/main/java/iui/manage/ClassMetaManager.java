/*
 * Converts values in both directions across the Flash bridge: toTransformObject before they go to
 * the Flash side, getNativeVal when they come back. Both methods walk Object[] arrays element by
 * element and return any other unrecognised value unchanged. On the way out, a widget becomes a
 * TransformBean carrying its type and id. An ATransformBean becomes a ProxyTransformTypeBean
 * holding its remote class name, its converted getParams() and a map of its declared fields. On
 * the way back, a TransformBean is resolved through wm.putObject, and a ProxyTransformTypeBean is
 * rebuilt from its field map. Reflection failures are rethrown as IllegalStateException.
 */
package iui.manage;

import cn.smartinvoke.TypeFactory;

import iui.core.ADeclareFields;
import iui.core.ARemoteType;
import iui.core.ATransformBean;
import iui.core.ISuperWidget;
import iui.exception.WidgetCreateException;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts the values that cross the bridge: toTransformObject from Java to the Flash side,
 * getNativeVal back.
 */
public class ClassMetaManager {

	public static Object toTransformObject(WidgetManager wm, Object val) {
		// Only Object[] is walked; a primitive array such as int[] is not an Object[] and passes
		// through unchanged.
		if (val instanceof Object[]) {
			Object[] arr = (Object[]) val;
			Object[] res = new Object[arr.length];
			for (int i = 0; i < arr.length; i++) {
				res[i] = toTransformObject(wm, arr[i]);
			}
			return res;
		}
		// Checked ahead of ATransformBean, so an object that is both crosses as a reference of its
		// type and id, not as a copy of its fields.
		if (val instanceof ISuperWidget) {
			ISuperWidget widget = (ISuperWidget) val;
			TransformBean bean = new TransformBean();
			bean.type = widget.getWidgetTypeNameForInvokeUI();
			bean.id = widget.getWidgetIdForInvokeUI();
			return bean;
		}
		if (val instanceof ATransformBean) {
			Class<?> cls = val.getClass();
			ProxyTransformTypeBean bean = new ProxyTransformTypeBean();
			bean.typeName = cls.getAnnotation(ARemoteType.class).className();
			bean.initParams = (Object[]) toTransformObject(wm, ((ATransformBean) val).getParams());
			Map<String, Object> fields = new HashMap<>();
			try {
				// Names are trimmed, so "a, b" works; the PropertyDescriptor constructor needs
				// both a getter and a setter for each name and throws IntrospectionException
				// otherwise.
				for (String name : cls.getAnnotation(ADeclareFields.class).fields().split(",")) {
					Object fieldVal = new PropertyDescriptor(name.trim(), cls).getReadMethod().invoke(val);
					fields.put(name.trim(), toTransformObject(wm, fieldVal));
				}
			} catch (ReflectiveOperationException | IntrospectionException e) {
				throw new IllegalStateException(e);
			}
			bean.value = fields;
			return bean;
		}
		return val;
	}

	public static Object getNativeVal(WidgetManager wm, Object val) {
		if (val instanceof Object[]) {
			Object[] arr = (Object[]) val;
			Object[] res = new Object[arr.length];
			for (int i = 0; i < arr.length; i++) {
				res[i] = getNativeVal(wm, arr[i]);
			}
			return res;
		}
		try {
			if (val instanceof TransformBean) {
				TransformBean bean = (TransformBean) val;
				return wm.putObject(bean.type, bean.id);
			}
			if (val instanceof ProxyTransformTypeBean) {
				ProxyTransformTypeBean bean = (ProxyTransformTypeBean) val;
				Class<?> cls = TypeFactory.objectCreator.getClass(bean.typeName);
				// Needs a public no-argument constructor; initParams is not read here, and the
				// object gets its state only through the declared setters.
				Object res = cls.getConstructor().newInstance();
				Map<?, ?> fields = (Map<?, ?>) bean.value;
				for (String name : cls.getAnnotation(ADeclareFields.class).fields().split(",")) {
					// A name missing from the map gives null, which getNativeVal returns as is and
					// which is handed to the setter.
					Object fieldVal = getNativeVal(wm, fields.get(name.trim()));
					new PropertyDescriptor(name.trim(), cls).getWriteMethod().invoke(res, fieldVal);
				}
				return res;
			}
		} catch (WidgetCreateException | ReflectiveOperationException | IntrospectionException e) {
			throw new IllegalStateException(e);
		}
		return val;
	}

}
