/*
 * Declares a class with no fields, constructors or methods.
 */
package iui.manage;

public class ClassMetaInfo {
}
