/*
 * Empty class: it declares no fields or methods.
 */
package iui.event;

public class ListenerMap {
}
