/*
 * Bean pairing a metadata tag name with its argument arrays.
 */
package iui.internals.flclsmeta;

import cn.smartinvoke.ide.declare.ABeanType;

import java.util.List;

@ABeanType
public class MMetadata {
	public String name;
	public List<Object[]> args;
}
