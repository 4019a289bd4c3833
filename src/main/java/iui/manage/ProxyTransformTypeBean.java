/*
 * Holds a type name, its initialization parameters and a value, with no behavior.
 */
package iui.manage;

/**
 * @功能描述：调动swf编译方法，用于转换对象
 *
 */
public class ProxyTransformTypeBean {

	public String typeName;
	public Object[] initParams;
	public Object value;
}
