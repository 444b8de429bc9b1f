/*
 * Builds and holds, as a lazily created process-wide singleton, the application dependency graph
 * and a separate analytics storage graph. getInstance creates the one instance on first call. The
 * constructor reads the app context from AppContext and requires it to be a non-null Application.
 * It then builds the application component around it and hands that component's two HTTP wrappers
 * to ConnectionManager. AppContext therefore has to be set before the first getInstance call, or
 * construction throws.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.calletro.di.component.AnalyticsStorageComponent;
import com.calletro.di.component.ApplicationComponent;
import com.calletro.di.component.DaggerAnalyticsStorageComponent;
import com.calletro.util.AppContext;
import com.calletro.util.server.ConnectionManager;

import app.di.module.ApplicationModule;

public class ComponentProvider {

    private static final String LOG_TAG = "ComponentProvider";

    public final ApplicationComponent applicationComponent;
    /**
     * Field initializers run before the constructor body, so this component is built even when the
     * context checks below throw.
     */
    public final AnalyticsStorageComponent analyticsStorageComponent = DaggerAnalyticsStorageComponent.builder().build();

    public static ComponentProvider instance;

    /**
     * Checks instance twice: once without locking for the common case, and again inside the class
     * lock, so two threads racing on first use construct only one provider.
     */
    public static ComponentProvider getInstance() {
        if (instance == null) {
            synchronized (ComponentProvider.class) {
                if (instance == null) {
                    instance = new ComponentProvider();
                }
            }
        }

        return instance;
    }

    public ComponentProvider() {
        Context context = AppContext.get();
        if (context == null) {
            String error = "CustomApplication.getAppContext is null";

            Log.e(LOG_TAG, error);
            throw new IllegalArgumentException(error);
        }

        // The module needs an Application, not just any Context, so any other kind of context is
        // rejected here rather than failing at the cast below.
        if (!(context instanceof Application)) {
            String error = "CustomApplication.getAppContext is not subclass of Application";

            Log.e(LOG_TAG, error);
            throw new IllegalArgumentException(error);
        }

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule((Application) context))
                .build();

        // Runs after applicationComponent is assigned. It passes the signing wrapper first and the
        // non-signing general wrapper second, and the two get calls force both HTTP client chains
        // to be built now.
        ConnectionManager.init(applicationComponent.getCalletro2Client(), applicationComponent.getGeneralHttpClient());
    }

    public AnalyticsStorageComponent getAnalyticsStorageComponent() {
        return analyticsStorageComponent;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

}
