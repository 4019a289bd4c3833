package iui.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the ActionScript class that a Java class stands for on the Flash side.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ARemoteType {
	/**
	 * An ATransformBean class must carry this annotation, because toTransformObject reads it
	 * unconditionally.
	 */
	String className();
}
