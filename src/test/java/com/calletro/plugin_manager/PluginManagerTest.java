/*
 * Loads one plugin list before each test and checks how PluginManager sorts its entries. It checks
 * lookup by id and by type, which configuration values survive, enabling and disabling, and that a
 * malformed list clears everything. The manager is a shared singleton, so each test relies on the
 * reload in load() to start from the same list.
 */
package com.calletro.plugin_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calletro.testplugins.GeneralTestPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    /**
     * Six entries, one per case: a general plugin with the startup flag and a mixed configuration,
     * a plain general plugin, an unknown type, an entry without "plugin", a class that does not
     * exist, and a nav_item with an Android bundle URL.
     */
    static final String PLUGINS = "["
            + "{\"plugin\":{\"identifier\":\"general_one\",\"name\":\"One\",\"type\":\"general\","
            + "\"api\":{\"class_name\":\"com.calletro.testplugins.GeneralTestPlugin\",\"require_startup_execution\":\"1\"}},"
            + "\"configuration_json\":{\"key\":\"value\",\"count\":3,\"nested\":{\"a\":1}}},"
            + "{\"plugin\":{\"identifier\":\"general_two\",\"name\":\"Two\",\"type\":\"general\","
            + "\"api\":{\"class_name\":\"com.calletro.testplugins.GeneralTestPlugin\"}}},"
            + "{\"plugin\":{\"identifier\":\"bad_type\",\"name\":\"Bad\",\"type\":\"no_such_type\"}},"
            + "{\"no_plugin\":true},"
            + "{\"plugin\":{\"identifier\":\"missing_class\",\"name\":\"Missing\",\"type\":\"general\","
            + "\"api\":{\"class_name\":\"com.calletro.testplugins.NoSuchPlugin\"}}},"
            + "{\"plugin\":{\"identifier\":\"nav\",\"name\":\"Nav\",\"type\":\"nav_item\",\"react_bundle_url\":{\"android\":\"https://x/nav.js\"}}}"
            + "]";

    private final PluginManager manager = PluginManager.getInstance();

    @Before
    public void load() {
        // Replaces the whole list, undoing any enabling or disabling left by an earlier test.
        manager.setRemotePluginConfiguration(PLUGINS);
    }

    @Test
    public void pluginsAreFoundByIdAndByType() {
        // Only the two general plugins get instances; missing_class is of the same type but cannot
        // be built.
        assertEquals(2, manager.getInitiatedPlugins(Plugin.Type.GENERAL).size());
        PluginManager.InitiatedPlugin one = manager.getInitiatedPlugin("general_one");
        assertTrue(one.getInstance() instanceof GeneralTestPlugin);
        assertEquals("value", one.configuration.get("key"));
        // Configuration values come back as strings: the number 3 becomes "3", and the nested
        // object is dropped.
        assertEquals("3", one.configuration.get("count"));
        assertFalse(one.configuration.containsKey("nested"));
        assertTrue(one.plugin.isRequireStartupExecution());
        assertFalse(manager.getInitiatedPlugin("general_two").plugin.isRequireStartupExecution());

        // An entry of unknown type is not kept at all. An entry whose class is missing is kept as
        // a plugin but has no initiated instance.
        assertNull(manager.getPlugin("bad_type"));
        assertNull(manager.getInitiatedPlugin("missing_class"));
        assertEquals("Missing", manager.getPlugin("missing_class").name);
        // The nav_item type maps to REACT_NATIVE, and the bundle URL is the one under "android".
        assertEquals(Plugin.Type.REACT_NATIVE, manager.getPlugin("nav").type);
        assertEquals("https://x/nav.js", manager.getPlugin("nav").reactBundleUrl);
        assertEquals(2, manager.getAllInitiatedPlugins().size());
    }

    @Test
    public void pluginsAreEnabledAndDisabledOneByOneAndByType() {
        // Disabling returns true and takes the plugin out of the by-type list until it is enabled
        // again.
        assertTrue(manager.disablePlugin("general_one"));
        assertFalse(manager.isPluginEnabled("general_one"));
        assertEquals(1, manager.getInitiatedPlugins(Plugin.Type.GENERAL).size());
        assertTrue(manager.enablePlugin("general_one"));
        assertTrue(manager.isPluginEnabled("general_one"));

        // The by-type calls act on every plugin of the type, here both general ones.
        assertTrue(manager.disableAllPlugins(Plugin.Type.GENERAL));
        assertTrue(manager.getAllInitiatedPlugins().isEmpty());
        assertTrue(manager.enableAllPlugins(Plugin.Type.GENERAL));
        assertEquals(2, manager.getAllInitiatedPlugins().size());

        // A plugin with no instance cannot be enabled, an unknown id reads as disabled, and a type
        // with no plugins reports false.
        assertFalse(manager.enablePlugin("nav"));
        assertFalse(manager.isPluginEnabled("unknown"));
        assertFalse(manager.disableAllPlugins(Plugin.Type.PUSH));
    }

    @Test
    public void malformedListLeavesNoPlugins() {
        // Text that is not JSON replaces the earlier list with an empty one.
        manager.setRemotePluginConfiguration("not json");
        assertTrue(manager.getAllInitiatedPlugins().isEmpty());
        assertNull(manager.getPlugin("general_one"));
    }
}
