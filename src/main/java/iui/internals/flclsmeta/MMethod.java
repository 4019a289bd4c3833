/*
 * Bean describing a method: name, return type, static flag, parameters and metadata.
 */
package iui.internals.flclsmeta;

import cn.smartinvoke.ide.declare.ABeanType;

import java.util.List;

@ABeanType
public class MMethod {
	public boolean isStatic = false;
	public String name;
	public String retType;
	public List<MParameter> paramters;
	public List<MMetadata> metadatas;
	
	/**
	 * Scans in list order and returns the first parameter whose index matches, or null if none
	 * does.
	 */
	public MParameter getParameterByIndex(int index){
		MParameter ret = null;
		for (MParameter param : paramters) {
			if(param.index == index){
				ret = param;
				break;
			}
		}
		return ret;
	}
}
