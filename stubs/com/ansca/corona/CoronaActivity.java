// Stand-in for the Corona engine's launcher activity: it runs a runtime and tells the listeners of it.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;

import java.util.function.BiConsumer;

public class CoronaActivity extends Activity {
    public final CoronaRuntime runtime = new CoronaRuntime();
    private boolean paused;

    private void tell(BiConsumer<CoronaRuntimeListener, CoronaRuntime> stage) {
        for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
            stage.accept(listener, runtime);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No Lua code runs between these two calls here, unlike Corona, which runs main.lua before
        // onStarted.
        tell(CoronaRuntimeListener::onLoaded);
        tell(CoronaRuntimeListener::onStarted);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        tell(CoronaRuntimeListener::onSuspended);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            tell(CoronaRuntimeListener::onResumed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tell(CoronaRuntimeListener::onExiting);
    }
}
