/*
 * Holds per-class flags and an alias type name; isInSWF starts true, other flags start false and
 * the alias starts null.
 */
package iui.manage;

public class ASClsInfo {

	public boolean isInSWF = true;       //是否是用swf包预编译的原生代码
	public boolean isSingleton;          //是否单例
	public boolean isInterface;          //是否Interface类型
	public boolean canReflectCreat;      //能否反射创建
	public String aliasType;             //别名类型
	public boolean canListenAble;        //	能够监听
	public boolean isEventType;   
	
}
