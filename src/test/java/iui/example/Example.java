/*
 * Drives a Flash application through a WidgetManager and prints what comes back. It first builds a
 * button under the application, sets a property and a style on it, and reads them back. It then
 * delivers a click event to a Java listener, answers a Flash-side call with a Java function, and
 * fills a list whose rows each get a LabelRenderer.
 */
package iui.example;

import cn.smartinvoke.gui.FlashViewer;

import flash.events.Event;

import iui.core.FlFunction;
import iui.core.SuperWidget;
import iui.event.ISuperEventListener;
import iui.manage.WidgetManager;
import iui.widget.ItemRendererComponent;
import iui.widget.ItemRendererData;

/**
 * Drives a Flash application from Java; here its Flash side is the stand-in in stubs/.
 */
public class Example {

	/**
	 * Picked for click events because its public method is named after the event type.
	 */
	public static class ClickListener implements ISuperEventListener {
		public void click(Event event) {
			System.out.println("click reached its listener: target " + ((SuperWidget) event.getTarget()).id
					+ ", bubbles " + event.getBubbles() + ", phase " + event.getEventPhase());
		}
	}

	public static class LabelRenderer extends ItemRendererComponent {
		private SuperWidget cell;

		@Override
		public void createContent(SuperWidget owner) {
			cell = owner;
		}

		@Override
		public void onListDataChanged(ItemRendererData listData) {
			System.out.println("renderer in cell " + cell.id + ": row " + listData.rowIndex + " of list "
					+ listData.owner.id + ", label " + listData.label);
		}

		@Override
		public void onDataChanged(Object data) {
			// Writes the row's item into its cell's text through the manager the renderer
			// inherits, then reads it back.
			wm.setProp(cell.id, "text", data);
			System.out.println("renderer in cell " + cell.id + " shows " + wm.getProp(cell.id, "text"));
		}
	}

	public static void main(String[] args) throws Exception {
		WidgetManager wm = new WidgetManager(new FlashViewer("example"));
		SuperWidget app = wm.create("mx.core.Application");
		SuperWidget button = wm.create("spark.components.Button");
		wm.setProp(button.id, "label", "OK");
		wm.setStyle(button.id, "color", 0xFF0000);
		wm.addElement(app.id, button.id);
		System.out.println("button " + button.id + ": label " + wm.getProp(button.id, "label") + ", color "
				+ wm.getStyle(button.id, "color") + ", parent " + ((SuperWidget) wm.getProp(button.id, "parent")).id);
		// Index 0 is the button added just above, so this prints the button's id.
		SuperWidget first = (SuperWidget) wm.callFunction(app.id, "getElementAt", new Object[] { 0 });
		System.out.println("first element of the application: " + first.id);

		button.addListener("click", new ClickListener());
		wm.callFunction(button.id, "dispatchEvent", new Object[] { new Event("click", true) });

		button.registerFunction("greet", new FlFunction() {
			@Override
			public Object execute(Object[] params) {
				return "Java answers " + params[0];
			}
		});
		// Without this registration the Flash side does not route greet to Java; with it, this
		// prints "Java answers hello".
		wm.registerFunction(button.id, "greet", false);
		System.out.println("the Flash side called greet: " + wm.callFunction(button.id, "greet", new Object[] { "hello" }));

		SuperWidget list = wm.create("spark.components.List");
		wm.registerRendererTypes(list.id, new Object[] { LabelRenderer.class.getName() });
		// Three items make three LabelRenderers, and each one prints its row and then its text.
		wm.setProp(list.id, "dataProvider", new Object[] { "one", "two", "three" });
	}
}
