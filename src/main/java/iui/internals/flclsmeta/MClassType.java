/*
 * Describes a class by package and name, parent types and interfaces, metadata, constants, fields,
 * methods and constructor, held in public fields on top of ASClsInfo.
 */
package iui.internals.flclsmeta;

import iui.manage.ASClsInfo;

import java.util.List;

public class MClassType extends ASClsInfo{
	public String packName;
	public String clsName;
	public boolean isFristWidgetType = false;
	public List<String> parentTypes;
	public List<String> parentInterfs;
	public List<MMetadata> metadatas;
	public List<MConstant> constants;
	public List<MField> fields;
	public List<MMethod> methods;
	public MMethod constructor;
	
	private String fullName;

}
