package iui.event;

/**
 * Marks an event listener; EventCallback calls its public method named after the event type.
 */
public interface ISuperEventListener {
}
