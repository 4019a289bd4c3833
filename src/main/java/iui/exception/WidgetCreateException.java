package iui.exception;

/**
 * Code 0: the class has no constructor taking a WidgetManager; code 1: it could not be made.
 */
public class WidgetCreateException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the code reaches the message, and no cause is attached.
	 */
	public WidgetCreateException(int code) {
		super("widget could not be created, code " + code);
	}

}
