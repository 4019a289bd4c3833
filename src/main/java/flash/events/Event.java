/*
 * Carries an event's state as a bean: a set of type-name constants, the raw constructor arguments
 * in params, and getter and setter pairs for bubbles, cancelable, target, currentTarget,
 * eventPhase and type. The class annotations tie it to the remote class name flash.events.Event
 * and list those six bean fields by name.
 */
package flash.events;

import iui.core.ADeclareFields;
import iui.core.ARemoteType;
import iui.core.ATransformBean;

@ARemoteType(className="flash.events.Event")
@ADeclareFields(fields="bubbles,cancelable,target,currentTarget,eventPhase,type")
public class Event implements ATransformBean {
	/**
	 * Values meant for the type field; since type is a plain String, any other string can be set
	 * as well.
	 */
	public static final String MOUSE_LEAVE = "mouseLeave";
	public static final String OPEN = "open";
	public static final String ACTIVATE = "activate";
	public static final String PASTE = "paste";
	public static final String ADDED = "added";
	public static final String REMOVED = "removed";
	public static final String ADDED_TO_STAGE = "addedToStage";
	public static final String REMOVED_FROM_STAGE = "removedFromStage";
	public static final String CANCEL = "cancel";
	public static final String RENDER = "render";
	public static final String CHANGE = "change";
	public static final String RESIZE = "resize";
	public static final String CLEAR = "clear";
	public static final String SCROLL = "scroll";
	public static final String CLOSE = "close";
	public static final String TEXT_INTERACTION_MODE_CHANGE = "textInteractionModeChange";
	public static final String COMPLETE = "complete";
	public static final String SELECT = "select";
	public static final String CONNECT = "connect";
	public static final String COPY = "copy";
	public static final String SOUND_COMPLETE = "soundComplete";
	public static final String CUT = "cut";
	public static final String TAB_CHILDREN_CHANGE = "tabChildrenChange";
	public static final String SELECT_ALL = "selectAll";
	public static final String DEACTIVATE = "deactivate";
	public static final String TAB_ENABLED_CHANGE = "tabEnabledChange";
	public static final String ENTER_FRAME = "enterFrame";
	public static final String TAB_INDEX_CHANGE = "tabIndexChange";
	public static final String FRAME_CONSTRUCTED = "frameConstructed";
	public static final String UNLOAD = "unload";
	public static final String EXIT_FRAME = "exitFrame";
	public static final String FULLSCREEN = "fullScreen";
	public static final String ID3 = "id3";
	public static final String INIT = "init";

	/**
	 * Holds the varargs array given to the second constructor; a call with no arguments picks the
	 * no-arg constructor instead, so params stays null.
	 */
	public Object[] params;

	/**
	 * The boxed fields start as null rather than false or 0, so a caller must check for null
	 * before unboxing them.
	 */
	private Boolean bubbles;
	private Boolean cancelable;
	private Object target;
	private Object currentTarget;
	private Integer eventPhase;
	private String type;

	public Event(){
	}
	/**
	 * Only params is set here; type and the other bean fields stay null until their setters run.
	 */
	public Event(Object...params) {
		this.params = params;
	}

	public Object[] getParams() {
		return params;
	}

	public Boolean getBubbles() {
		return bubbles;
	}

	public void setBubbles(Boolean value) {
		this.bubbles = value;
	}

	public Boolean getCancelable() {
		return cancelable;
	}

	public void setCancelable(Boolean value) {
		this.cancelable = value;
	}

	public Object getTarget() {
		return target;
	}

	public void setTarget(Object value) {
		this.target = value;
	}

	public Object getCurrentTarget() {
		return currentTarget;
	}

	public void setCurrentTarget(Object value) {
		this.currentTarget = value;
	}

	public Integer getEventPhase() {
		return eventPhase;
	}

	public void setEventPhase(Integer value) {
		this.eventPhase = value;
	}

	public String getType() {
		return type;
	}

	/**
	 * EventCallback.fireEvent uses this value both as the listener-map key and as the name of the
	 * listener method it calls, so type CHANGE leads to a call of change(Event) on each listener.
	 */
	public void setType(String value) {
		this.type = value;
	}

}
