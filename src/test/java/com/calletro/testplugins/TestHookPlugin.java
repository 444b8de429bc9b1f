/*
 * Test plugin for both the hook and the consent interfaces: each call appends the plugin's name
 * and the stage (startup, ready or notice) to a shared log and keeps the listener it was given. A
 * test can then finish each stage itself and read the order in which the stages ran. name and log
 * must be set before any method is called, because every call appends to log.
 */
package com.calletro.testplugins;

import android.app.Activity;

import com.calletro.plugin_manager.cmp.IUserConsent;
import com.calletro.plugin_manager.hook.ApplicationLoaderHookUpI;
import com.calletro.plugin_manager.hook.HookListener;

import java.util.List;

/** A hook and consent plugin that writes its name to a shared log and waits to be finished. */
public class TestHookPlugin implements ApplicationLoaderHookUpI, IUserConsent {
    public String name;
    public List<String> log;
    /**
     * Holds the listener from the latest startup or ready call; the test calls onHookFinished on
     * it to let the executor move on.
     */
    public HookListener hookListener;
    public IListener consentListener;

    @Override
    public void executeOnStartup(Activity activity, HookListener listener) {
        log.add(name + ":startup");
        hookListener = listener;
    }

    @Override
    public void executeOnApplicationReady(Activity activity, HookListener listener) {
        log.add(name + ":ready");
        hookListener = listener;
    }

    @Override
    public void presentStartupNotice(Activity activity, IListener listener) {
        log.add(name + ":notice");
        consentListener = listener;
    }
}
