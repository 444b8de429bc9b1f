package com.calletro.plugin_manager.reactnative;

import android.view.View;

/**
 * A loaded React Native screen: its view and the host's controls.
 */
public interface ReactNativeViewController {
    void destroyView();

    View getView();

    void showDevOptions();
}
