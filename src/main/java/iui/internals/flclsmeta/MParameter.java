/*
 * Bean for one parameter that sorts by index and prints as its type followed by arg and the index,
 * for example "int arg2".
 */
package iui.internals.flclsmeta;

import cn.smartinvoke.ide.declare.ABeanType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ABeanType
public class MParameter implements Comparable<MParameter> {
	public String name;
	public String type;
	public int index;
	public boolean optional = false;
	@Override
	public String toString() {
		// String.valueOf turns a null type into "null", so a parameter with no type and index 3
		// prints "null arg3".
		return new StringBuilder(String.valueOf(type)).append(" arg").append(index).toString();
	}
	
	/**
	 * 测试参数列表的排序
	 * @param args
	 */
	public static void main(String[] args) {
		List<MParameter> list = new ArrayList<MParameter>();
		for (int i = 0; i < 10; i++) {
			// Math.random() is below 1, so after multiplying by 100 and casting the index is
			// always 0 to 99.
			int index = (int)(Math.random()*100);
			MParameter parameter = new MParameter();
			parameter.index = index;
			list.add(parameter);
		}
		Collections.sort(list);
		for (MParameter param : list) {
			System.out.print(param);
			System.out.print(',');
		}
	}

	/**
	 * Returns -1 only when this index is smaller; in every other case it returns 1, including when
	 * the two indexes are equal.
	 */
	@Override
	public int compareTo(MParameter o) {
		if(index < o.index){
			return -1;
		}
		return 1;
	}
}
