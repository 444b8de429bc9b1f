/*
 * Checks that AppHookExecutor runs hook plugins one at a time and completes the wrapping
 * Completable only after the last one finishes. It starts each hook only when the previous one
 * reports finished, and a flag chooses between the startup call and the ready call. It also checks
 * that ConsentHookExecutor shows each consent plugin's notice in turn and fails on an error. The
 * plugins are TestHookPlugin instances that share the test's log, so one list shows the order of
 * calls across plugins. The consent plugins come from a remote configuration loaded into
 * PluginManager.
 */
package com.calletro.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.calletro.plugin_manager.PluginManager;
import com.calletro.plugin_manager.cmp.ConsentManager;
import com.calletro.plugin_manager.cmp.IUserConsent;
import com.calletro.testplugins.TestHookPlugin;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HookExecutorsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> log = new ArrayList<>();

    /**
     * Builds a hook that writes to this test's shared log under the given name.
     */
    private TestHookPlugin hook(String name) {
        TestHookPlugin hook = new TestHookPlugin();
        hook.name = name;
        hook.log = log;
        return hook;
    }

    @Test
    public void hooksRunOneAfterAnotherAtStartupAndWhenReady() {
        TestHookPlugin first = hook("first");
        TestHookPlugin second = hook("second");
        // The same two hooks run twice, with false selecting the startup call and true the ready
        // call, so the log collects four entries in order.
        for (boolean ready : new boolean[]{false, true}) {
            TestObserver<Void> done = Completable.create(emitter ->
                    new AppHookExecutor(activity, Arrays.asList(first, second), emitter, ready)).test();
            first.hookListener.onHookFinished();
            // The first hook has finished, but the Completable still waits for the second.
            done.assertNotComplete();
            second.hookListener.onHookFinished();
            done.assertComplete();
        }
        assertEquals(Arrays.asList("first:startup", "second:startup", "first:ready", "second:ready"), log);
        // With no hooks, the executor completes immediately.
        Completable.create(emitter -> new AppHookExecutor(activity, new ArrayList<TestHookPlugin>(), emitter, true))
                .test().assertComplete();
    }

    @Test
    public void consentPluginsPresentTheirNoticesInTurnAndAnErrorStops() {
        // Three general plugins: two name TestHookPlugin and one names GeneralTestPlugin, which
        // does not implement IUserConsent. getConsentPlugins therefore returns only the first two,
        // in configuration order.
        PluginManager.getInstance().setRemotePluginConfiguration("["
                + "{\"plugin\":{\"identifier\":\"cmp_one\",\"name\":\"One\",\"type\":\"general\","
                + "\"api\":{\"class_name\":\"com.calletro.testplugins.TestHookPlugin\"}}},"
                + "{\"plugin\":{\"identifier\":\"cmp_two\",\"name\":\"Two\",\"type\":\"general\","
                + "\"api\":{\"class_name\":\"com.calletro.testplugins.TestHookPlugin\"}}},"
                + "{\"plugin\":{\"identifier\":\"general\",\"name\":\"General\",\"type\":\"general\","
                + "\"api\":{\"class_name\":\"com.calletro.testplugins.GeneralTestPlugin\"}}}]");
        List<IUserConsent> plugins = ConsentManager.getConsentPlugins();
        assertEquals(2, plugins.size());
        TestHookPlugin first = (TestHookPlugin) plugins.get(0);
        TestHookPlugin second = (TestHookPlugin) plugins.get(1);
        // The plugin manager created these instances, so name and log are set here before the
        // executor calls them.
        first.name = "first";
        first.log = log;
        second.name = "second";
        second.log = log;

        TestObserver<Void> done = Completable.create(emitter -> new ConsentHookExecutor(activity, plugins, emitter)).test();
        // Only the first notice is shown until its listener completes.
        assertEquals(Arrays.asList("first:notice"), log);
        first.consentListener.onComplete();
        // An error from the second plugin fails the Completable with a RuntimeException that
        // carries the given message.
        second.consentListener.onError("declined", null);
        assertEquals(Arrays.asList("first:notice", "second:notice"), log);
        done.assertError(e -> e instanceof RuntimeException && "declined".equals(e.getMessage()));

        // Disabling both consent plugins leaves none, so hasConsentPlugins becomes false.
        PluginManager.getInstance().disablePlugin("cmp_one");
        PluginManager.getInstance().disablePlugin("cmp_two");
        assertFalse(ConsentManager.hasConsentPlugins());
    }
}
