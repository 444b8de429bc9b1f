/*
 * Holds the Application passed in and serves it both as Application and as Context; both getters
 * return the same object.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;

public class ApplicationModule {
    public Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }
}
