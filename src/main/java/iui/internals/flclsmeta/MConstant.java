/*
 * Bean holding a constant's name, type and value, all as strings.
 */
package iui.internals.flclsmeta;

import cn.smartinvoke.ide.declare.ABeanType;

@ABeanType
public class MConstant {
	public String name;
	public String type;
	public String value;
}
