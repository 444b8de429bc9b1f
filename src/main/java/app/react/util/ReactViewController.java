/*
 * Adapts a React Native root view and its instance manager to the plugin manager's view controller
 * interface, passing each call straight through.
 */
package app.react.util;

import android.view.View;

import com.calletro.plugin_manager.reactnative.ReactNativeViewController;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

public class ReactViewController implements ReactNativeViewController {

    public final ReactInstanceManager instanceManager;
    public final ReactRootView rootView;

    public ReactViewController(ReactInstanceManager instanceManager, ReactRootView rootView) {
        this.instanceManager = instanceManager;
        this.rootView = rootView;
    }

    @Override
    public void destroyView() {
        rootView.unmountReactApplication();
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void showDevOptions() {
        instanceManager.showDevOptionsDialog();
    }
}
