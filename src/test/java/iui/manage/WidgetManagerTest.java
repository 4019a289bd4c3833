/*
 * Tests the WidgetManager's bookkeeping. It covers creating widgets by Java class or by remote
 * name, singletons, mapping Flash-side ids back to Java objects, properties and styles, child
 * order, function calls, static members and class descriptions. Ids are handed out per fresh
 * manager, so the expected numbers hold only within each test.
 */
package iui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.smartinvoke.gui.FlashViewer;

import iui.core.ARemoteType;
import iui.core.FlFunction;
import iui.core.SingletonType;
import iui.core.SuperWidget;
import iui.core.SuperWidgetImpl;
import iui.exception.WidgetCreateException;
import iui.internals.flclsmeta.MClassType;

import org.junit.Before;
import org.junit.Test;

public class WidgetManagerTest {

	@ARemoteType(className = "mx.core.Application")
	public static class App extends SuperWidget {
		public App(WidgetManager wm) {
			super(wm);
		}
	}

	@ARemoteType(className = "spark.components.Button")
	public static class Button extends SuperWidget {
		public Button(WidgetManager wm) {
			super(wm);
		}
	}

	/**
	 * Has no constructor taking a WidgetManager, so creating it is expected to throw
	 * WidgetCreateException.
	 */
	public static class NoManagerConstructor extends SuperWidget {
		public NoManagerConstructor() {
			super(null);
		}
	}

	private WidgetManager wm;

	@Before
	public void setUp() {
		wm = new WidgetManager(new FlashViewer("widgetManagerTest"));
	}

	@Test
	public void createsWidgetsUnderTheirRemoteNames() throws Exception {
		App app = wm.create(App.class);
		SuperWidget appByName = wm.create("mx.core.Application");
		// The first widget made after the application, so the assertions expect it to have id 1
		// and to be found by that id.
		Button button = wm.create(Button.class, "OK");
		SuperWidget buttonByName = wm.create("spark.components.Button");
		SuperWidgetImpl plain = wm.create(SuperWidgetImpl.class);
		SuperWidget plainByName = wm.create(SuperWidgetImpl.class.getName());

		assertEquals(0, app.id);
		assertEquals(0, appByName.id);
		assertEquals(1, button.id);
		assertSame(button, wm.findWidget(1));
		assertTrue(wm.containWidget(plainByName.id));
		assertSame(SuperWidgetImpl.class, plainByName.getClass());
		// a class style reaches every object of the same remote type
		wm.setClsStyle(button.id, "color", 1);
		wm.setClsStyle(plain.id, "color", 2);
		assertEquals(1, wm.getStyle(buttonByName.id, "color"));
		assertEquals(2, wm.getStyle(plainByName.id, "color"));
	}

	@Test(expected = WidgetCreateException.class)
	public void refusesAClassWithoutAManagerConstructor() throws Exception {
		wm.create(NoManagerConstructor.class);
	}

	@Test
	public void asksForASingletonOnce() throws Exception {
		// Asked for twice but made once. It gets id 1 after the application, and the next widget
		// gets id 2, not 3.
		SingletonType singleton = wm.getSingletonInstance(SingletonType.class);
		assertSame(singleton, wm.getSingletonInstance(SingletonType.class));
		assertEquals(1, singleton.id);
		assertEquals(2, wm.create("spark.components.Button").id);
	}

	@Test
	public void putsObjectsTheFlashSideNames() throws Exception {
		SuperWidget button = wm.create("spark.components.Button");
		// A known id gives back the existing widget. An unknown id is resolved by name: a Java
		// class name builds that class, and any other name builds a SuperWidgetImpl, which is then
		// registered under its id.
		assertSame(button, wm.putObject("spark.components.Button", button.id));
		assertSame(SingletonType.class, wm.putObject(SingletonType.class.getName(), 7).getClass());
		SuperWidget label = wm.putObject("spark.components.Label", 8);
		assertSame(SuperWidgetImpl.class, label.getClass());
		assertSame(label, wm.findWidget(8));
	}

	@Test
	public void setsAndReadsProperties() throws Exception {
		SuperWidget panel = wm.create("spark.components.Panel");
		SuperWidget label = wm.create("spark.components.Label");
		wm.setProp(label.id, "text", "hi");
		// A widget stored as a property comes back as the same Java object. The cascade
		// "content.text" follows content, then text, and so gives "hi".
		wm.setProp(panel.id, "content", label);
		assertEquals("hi", wm.getProp(label.id, "text"));
		assertSame(label, wm.getProp(panel.id, "content"));
		assertEquals("hi", wm.getCascadeProp(panel.id, "content.text"));
	}

	@Test
	public void setsAndReadsStyles() throws Exception {
		SuperWidget first = wm.create("spark.components.Button");
		SuperWidget second = wm.create("spark.components.Button");
		// An instance style wins over a class style. first gets the class fontSize 12, second
		// keeps its own 14, and second never had a color, so that style reads null.
		wm.setStyle(first.id, "color", 5);
		wm.setClsStyle(second.id, "fontSize", 12);
		wm.setStyle(second.id, "fontSize", 14);
		assertEquals(5, wm.getStyle(first.id, "color"));
		assertNull(wm.getStyle(second.id, "color"));
		assertEquals(12, wm.getStyle(first.id, "fontSize"));
		assertEquals(14, wm.getStyle(second.id, "fontSize"));
	}

	@Test
	public void addsChildrenAndElements() throws Exception {
		SuperWidget group = wm.create("spark.components.Group");
		SuperWidget[] added = new SuperWidget[4];
		for (int i = 0; i < added.length; i++) {
			added[i] = wm.create("spark.components.Label");
		}
		// The order is traced as follows: addChild gives [0], addElement gives [0,1], inserting 2
		// at 0 gives [2,0,1], and inserting 3 at 1 gives [2,3,0,1].
		wm.addChild(group.id, added[0].id);
		wm.addElement(group.id, added[1].id);
		wm.addChild(group.id, added[2].id, 0);
		wm.addElement(group.id, added[3].id, 1);
		SuperWidget[] expected = { added[2], added[3], added[0], added[1] };
		for (int i = 0; i < expected.length; i++) {
			assertSame(expected[i], wm.callFunction(group.id, "getChildAt", new Object[] { i }));
		}
		assertSame(group, wm.getProp(added[3].id, "parent"));
	}

	@Test
	public void callsFunctionsOnAWidget() throws Exception {
		SuperWidget group = wm.create("spark.components.Group");
		SuperWidget label = wm.create("spark.components.Label");
		wm.addElement(group.id, label.id);
		assertSame(label, wm.callFunction(group.id, "getElementAt", new Object[] { 0 }));

		final Object[] received = new Object[1];
		group.registerFunction("take", new FlFunction() {
			@Override
			public Object execute(Object[] params) {
				received[0] = params[0];
				return null;
			}
		});
		wm.registerFunction(group.id, "take", false);
		// The assertion that follows expects take to have run by the time asyncCallFunction
		// returns.
		wm.asyncCallFunction(group.id, "take", new Object[] { label });
		assertSame(label, received[0]);
	}

	@Test
	public void reachesStaticMembers() throws Exception {
		SuperWidget app = wm.create("mx.core.Application");
		// The static topLevelApplication maps back to the same Java object as the application
		// created above.
		assertSame(app, wm.getStaticProperty("mx.core.FlexGlobals.topLevelApplication"));
		wm.setStaticProperty("mx.managers.ToolTipManager.enabled", false);
		assertEquals(false, wm.getStaticProperty("mx.managers.ToolTipManager.enabled"));
		// The popup comes back as a new widget, registered with wm, whose parent is app.
		SuperWidget popUp = (SuperWidget) wm.callStaticMethod("mx.managers.PopUpManager.createPopUp",
				new Object[] { app, "spark.components.TitleWindow", true });
		assertSame(popUp, wm.findWidget(popUp.id));
		assertSame(app, wm.getProp(popUp.id, "parent"));
	}

	@Test
	public void cachesClassDescriptions() {
		MClassType info = wm.getClsInfos("spark.components.Button");
		// The package is everything before the last dot, and the class name is everything after
		// it.
		assertEquals("spark.components", info.packName);
		assertEquals("Button", info.clsName);
		// The second request is expected to return the same cached object.
		assertSame(info, wm.getClsInfos("spark.components.Button"));
	}
}
