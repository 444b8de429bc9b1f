/*
 * Checks a lifecycle-callback wrapper bound to one activity. It forwards that activity's events to
 * the inner callbacks, drops events for another activity, and forwards nothing once its callbacks
 * field is null.
 */
package app.react.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeakActivityCallbacksTest {

    /**
     * Logs each callback's name in call order, so the test can compare the exact forwarded
     * sequence.
     */
    static class Recorder implements Application.ActivityLifecycleCallbacks {
        final List<String> calls = new ArrayList<>();
        public void onActivityCreated(Activity activity, Bundle state) { calls.add("created"); }
        public void onActivityStarted(Activity activity) { calls.add("started"); }
        public void onActivityResumed(Activity activity) { calls.add("resumed"); }
        public void onActivityPaused(Activity activity) { calls.add("paused"); }
        public void onActivityStopped(Activity activity) { calls.add("stopped"); }
        public void onActivitySaveInstanceState(Activity activity, Bundle state) { calls.add("saved"); }
        public void onActivityDestroyed(Activity activity) { calls.add("destroyed"); }
    }

    @Test
    public void forwardsOnlyTheWrappedActivitysCallbacks() {
        // Both activities are only built, not created, so the wrapper sees only the direct calls
        // below.
        Activity own = Robolectric.buildActivity(Activity.class).get();
        Activity other = Robolectric.buildActivity(Activity.class).get();
        Recorder recorder = new Recorder();
        WeakActivityCallbacks callbacks = new WeakActivityCallbacks(own, recorder);

        callbacks.onActivityCreated(own, null);
        // This call is for the other activity, so "resumed" is absent from the expected list.
        callbacks.onActivityResumed(other);
        callbacks.onActivityPaused(own);
        callbacks.onActivityDestroyed(own);
        assertEquals(List.of("created", "paused", "destroyed"), recorder.calls);

        // Clearing the wrapped callbacks turns later events into no-ops instead of failures, so
        // the count stays at three.
        callbacks.callbacks = null;
        callbacks.onActivityStopped(own);
        assertEquals(3, recorder.calls.size());
    }
}
