/*
 * Listener interface declaring a single execute method that takes an Event.
 */
package iui.event;

import flash.events.Event;

/**
 * <p>
 * Java版事件监听接口。<br>
 * </p>
 */
public interface IEventListener extends ISuperEventListener{
	public void execute(Event event);

}
