/*
 * Single callback a hook uses to say its work is done.
 */
package com.calletro.plugin_manager.hook;

public interface HookListener {
    void onHookFinished();
}
