package cn.smartinvoke;

/**
 * Stand-in for the Java-Flash bridge (see README): finds the Java class of a type name.
 */
public class TypeFactory {
	public static final TypeFactory objectCreator = new TypeFactory();

	public Class<?> getClass(String name) throws ClassNotFoundException {
		return Class.forName(name);
	}
}
