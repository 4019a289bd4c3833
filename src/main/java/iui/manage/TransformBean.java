/*
 * Pairs a type string with an id; its main method does nothing.
 */
package iui.manage;

/**
 *
 * @功能描述：对象之间转换bean
 *
 */
public class TransformBean {

	public String type;
	public Object id;
	
	public static void main(String[] args) {
		
	}
}
