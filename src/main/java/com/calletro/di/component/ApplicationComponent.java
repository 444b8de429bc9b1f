/*
 * Application-level dependency graph contract that exposes the context, the application, two HTTP
 * client wrappers and member injection into an InjectionTarget.
 */
package com.calletro.di.component;

import android.app.Application;
import android.content.Context;

import com.calletro.util.server.GeneralOkHttpWrapper;
import com.calletro.util.server.OkHttpWrapper;

import app.core.di.target.InjectionTarget;

public interface ApplicationComponent {
    Context context();

    Application application();

    GeneralOkHttpWrapper getGeneralHttpClient();

    OkHttpWrapper getCalletro2Client();

    void inject(InjectionTarget injector);
}
