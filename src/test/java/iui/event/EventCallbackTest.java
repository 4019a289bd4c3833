/*
 * Tests the paths by which the Flash side reaches Java: event delivery to listeners, calls into
 * registered Java functions, and item renderers filled from a list's dataProvider. Each test gets
 * a fresh WidgetManager on a new viewer, so widget ids start again for every test.
 */
package iui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.smartinvoke.gui.FlashViewer;

import flash.events.Event;

import iui.core.FlFunction;
import iui.core.SuperWidget;
import iui.manage.WidgetManager;
import iui.widget.ItemRendererComponent;
import iui.widget.ItemRendererData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class EventCallbackTest {

	/**
	 * Receives click events because its public method is named after the event type; it records
	 * each event so the tests can count deliveries.
	 */
	public static class Clicks implements ISuperEventListener {
		public List<Event> events = new ArrayList<>();

		public void click(Event event) {
			events.add(event);
		}
	}

	/**
	 * Keeps what it was given at each setup step; the static made list is shared by every test, so
	 * fillsItemRenderers clears it first.
	 */
	public static class Renderer extends ItemRendererComponent {
		static List<Renderer> made = new ArrayList<>();
		WidgetManager manager;
		SuperWidget cell;
		ItemRendererData changedListData;
		Object changedData;

		public Renderer() {
			made.add(this);
		}

		@Override
		public void createContent(SuperWidget owner) {
			manager = wm;
			cell = owner;
		}

		@Override
		public void onListDataChanged(ItemRendererData listData) {
			changedListData = listData;
		}

		@Override
		public void onDataChanged(Object data) {
			changedData = data;
		}
	}

	private WidgetManager wm;

	@Before
	public void setUp() {
		wm = new WidgetManager(new FlashViewer("eventCallbackTest"));
	}

	@Test
	public void deliversEventsToListeners() throws Exception {
		SuperWidget button = wm.create("spark.components.Button");
		// Added ahead of the two Clicks; the counts below show that delivery still reaches both of
		// them.
		SuperEventListener withoutHandler = new SuperEventListener();
		Clicks first = new Clicks();
		Clicks second = new Clicks();
		button.addListener("click", withoutHandler);
		button.addListener("click", first);
		button.addListener("click", second);
		// Bubbles is set to true here, and the assertions expect the event to come back with its
		// target and currentTarget mapped to the very same button object.
		wm.callFunction(button.id, "dispatchEvent", new Object[] { new Event("click", true) });

		assertEquals(1, first.events.size());
		Event event = second.events.get(0);
		assertEquals("click", event.getType());
		assertTrue(event.getBubbles());
		assertFalse(event.getCancelable());
		assertSame(button, event.getTarget());
		assertSame(button, event.getCurrentTarget());
		// Phase 2 is Flash's at-target phase, because the event was dispatched on the button
		// itself.
		assertEquals(Integer.valueOf(2), event.getEventPhase());

		button.removeListener("click", first);
		// Only second is still listening, so first stays at 1 and second goes to 2.
		wm.callFunction(button.id, "dispatchEvent", new Object[] { new Event("click") });
		assertEquals(1, first.events.size());
		assertEquals(2, second.events.size());
		button.removeListener("click", withoutHandler);
		button.removeListener("click", second);
		button.addListener("click", first);
		wm.callFunction(button.id, "dispatchEvent", new Object[] { new Event("click") });
		assertEquals(2, first.events.size());

		final SuperWidget target = button;
		// Removes itself while its own delivery is under way. It is added ahead of first, so the
		// counts check that first is not skipped: once ends at 1 and first goes from 2 to 3.
		Clicks once = new Clicks() {
			@Override
			public void click(Event event) {
				super.click(event);
				target.removeListener("click", this);
			}
		};
		button.removeListener("click", first);
		button.addListener("click", once);
		button.addListener("click", first);
		wm.callFunction(button.id, "dispatchEvent", new Object[] { new Event("click") });
		assertEquals(1, once.events.size());
		assertEquals(3, first.events.size());
	}

	@Test
	public void answersJavaFunctions() throws Exception {
		SuperWidget button = wm.create("spark.components.Button");
		SuperWidget label = wm.create("spark.components.Label");
		button.registerFunction("describe", new FlFunction() {
			@Override
			public Object execute(Object[] params) {
				// params[0] arrives as the same label widget, so the result is "<label id>:x".
				return ((SuperWidget) params[0]).id + ":" + params[1];
			}
		});
		// Registers describe for the button with the Flash side as well, so that callFunction on
		// it is answered by the FlFunction above.
		wm.registerFunction(button.id, "describe", false);
		assertEquals(label.id + ":x", wm.callFunction(button.id, "describe", new Object[] { label, "x" }));
		// No widget 99 exists in this test, and the assertion expects fireFunction to answer null
		// for it.
		assertNull(wm.getEventCallback().fireFunction(99, "describe", new Object[] { label, "x" }));
	}

	@Test
	public void fillsItemRenderers() throws Exception {
		Renderer.made.clear();
		SuperWidget list = wm.create("spark.components.List");
		wm.registerRendererTypes(list.id, new Object[] { Renderer.class.getName() });
		// Two items give two Renderers, one per row. The second one has rowIndex 1, label "b"
		// (from String.valueOf) and data "b".
		wm.setProp(list.id, "dataProvider", new Object[] { "a", "b" });

		assertEquals(2, Renderer.made.size());
		Renderer second = Renderer.made.get(1);
		assertSame(wm, second.manager);
		// Each renderer gets its own cell widget, and that cell is registered with wm under its
		// id.
		assertNotSame(Renderer.made.get(0).cell, second.cell);
		assertSame(second.cell, wm.findWidget(second.cell.id));
		assertSame(list, second.changedListData.owner);
		assertEquals(1, second.changedListData.rowIndex);
		assertEquals("b", second.changedListData.label);
		assertEquals("b", second.changedData);
		assertSame(second.changedListData, second.getListData());
	}
}
