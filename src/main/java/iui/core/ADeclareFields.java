package iui.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Comma-separated names of the fields that cross the bridge, each read and written through its
 * getter and setter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ADeclareFields {
	/**
	 * Each name is trimmed before lookup, so spaces after commas are allowed.
	 */
	String fields();
}
