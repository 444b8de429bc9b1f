package com.calletro.ui.dranenix.listeners;

/**
 * The screen hosting the JavaScript app, told what the app reports through
 * DraneNixCommunicationModule.
 */
public interface DraneNixCommunicationListener {
    void onAppReady();
}
