package si.daltenia.apps.pizzamakerkids;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.multidex.MultiDexApplication;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaApplication extends MultiDexApplication {

    private static final String TAG = "CAP";
    /**
     * While this stays false, print_debug writes nothing.
     */
    boolean debug_mode = false;

    private void print_debug(String msg) {
        if (debug_mode) {
            System.out.println(TAG + ": " + msg);
        }
    }

    @Override
    public void onCreate() {
        print_debug("CoronaApplication onCreate");

        super.onCreate();
        CoronaEnvironment.addRuntimeListener(new CoronaRuntimeEventHandler());
        // Runs after the runtime listener is registered and has no effect below API 35.
        applyAdMobAPI35WorkaroundIfNeeded();
    }

    /** Applies a workaround for Android API 35 issue with AdMob. */
    public void applyAdMobAPI35WorkaroundIfNeeded() {
        // Below API 35 no lifecycle callbacks are registered at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }
        // The bars are hidden on both start and resume, so they are hidden again each time an
        // activity comes back to the foreground.
        this.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        applyAPI35WorkaroundToActivity(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        applyAPI35WorkaroundToActivity(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    /** Applies workaround for the API 35 issue to the given activity object, if needed. */
    private static void applyAPI35WorkaroundToActivity(Activity activity) {
        // The SDK check is repeated because getInsetsController exists only from API 30, and this
        // static method does not rely on its caller's check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }
        WindowInsetsController windowController = activity.getWindow().getInsetsController();
        // A window without an insets controller is left as it is.
        if (windowController == null) {
            return;
        }
        // Hides both the status bar and the navigation bar.
        windowController.hide(WindowInsets.Type.systemBars());
    }

    /**
     * Logs each stage of the Corona runtime's life; only onLoaded changes runtime state.
     */
    private class CoronaRuntimeEventHandler implements CoronaRuntimeListener {
        /**
         * Called when the Corona runtime has been loaded.
         *
         * @param runtime Reference to the Corona runtime that was loaded.
         */
        @Override
        public void onLoaded(CoronaRuntime runtime) {
            print_debug("CoronaApplication onLoaded");

            // Register libraries
            LuaState L = runtime.getLuaState();

            // The function array is empty, so the library is registered with no functions.
            L.register("bubaduLib", new NamedJavaFunction[]{});

            //Clean up the stack
            L.pop(1);
        }

        /**
         * Called after the Corona runtime has been started.
         *
         * @param runtime Reference to the Corona runtime that has started.
         */
        @Override
        public void onStarted(CoronaRuntime runtime) {
            print_debug("CoronaApplication onStarted");
        }

        /**
         * Called after the Corona runtime has been suspended.
         *
         * @param runtime Reference to the Corona runtime that has been suspended.
         */
        @Override
        public void onSuspended(CoronaRuntime runtime) {
            print_debug("CoronaApplication onSuspended");
        }

        /**
         * Called after the Corona runtime has been resumed.
         *
         * @param runtime Reference to the Corona runtime that has been resumed.
         */
        @Override
        public void onResumed(CoronaRuntime runtime) {
            print_debug("CoronaApplication onResumed");
        }

        /**
         * Called just before the Corona runtime terminates.
         *
         * @param runtime Reference to the Corona runtime that is about to terminate.
         */
        @Override
        public void onExiting(CoronaRuntime runtime) {
            print_debug("CoronaApplication onExiting");
        }
    }

}
