/*
 * Bean describing a field: name, type, declaring type, metadata, and static and read-only flags.
 */
package iui.internals.flclsmeta;

import cn.smartinvoke.ide.declare.ABeanType;

import java.util.List;

@ABeanType
public class MField {
	public boolean isStatic;
	public List<MMetadata> metadatas;
	public String name;
	public String type;
	public String declaredBy;
	public boolean isReadOnly = false;

}
