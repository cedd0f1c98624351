/*
 * Robolectric tests that launch the app through its launch intent and check what CoronaApplication
 * sets up: a global Lua table named bubaduLib, a printed trace of runtime stages while debug_mode
 * is on, and hidden system bars. launch() resolves the package's launch intent, prints the class
 * it names and builds CoronaActivity through setup(), so the activity is created, started and
 * resumed. runStages captures System.out around a full lifecycle, so each assertion sees only that
 * run's output. The bar tests read the system-bar bits of the window's requested visible types.
 */
package si.daltenia.apps.pizzamakerkids;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowInsets;

import com.ansca.corona.CoronaActivity;
import com.naef.jnlua.LuaState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CoronaApplicationTest {

    /**
     * launch() prints this first, so the expected output also proves the launch intent names
     * CoronaActivity.
     */
    private static final String LAUNCHED = "Launched com.ansca.corona.CoronaActivity\n";

    /** Starts the activity that the app's launch intent names, as Android does. */
    private static ActivityController<CoronaActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when no launcher activity is declared, which would
        // throw here before any activity is built.
        System.out.println("Launched " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(CoronaActivity.class, intent).setup();
    }

    private static String runStages(boolean debugMode) {
        CoronaApplication application = (CoronaApplication) RuntimeEnvironment.getApplication();
        application.debug_mode = debugMode;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush keeps each printed line in the buffer as it is written.
        System.setOut(new PrintStream(printed, true));
        try {
            // setup() gives onLoaded and onStarted; this chain then gives onSuspended, onResumed,
            // onSuspended and onExiting.
            launch().pause().resume().pause().stop().destroy();
        } finally {
            // Restoring in finally keeps a failing launch from leaving System.out captured for
            // later tests.
            System.setOut(out);
            // The engine keeps every application's listener, so none is left printing.
            application.debug_mode = false;
        }
        // The captured text is echoed so it still reaches the test log.
        out.print(printed);
        return printed.toString();
    }

    private static int visibleBars(Activity activity) {
        // Masking with systemBars() ignores other requested types, so 0 means both bars are
        // hidden.
        return activity.getWindow().getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.systemBars();
    }

    @Test
    public void runtimeLoadedRegistersBubaduLib() {
        LuaState state = launch().get().runtime.getLuaState();
        assertEquals("table", state.globals.load("return type(bubaduLib)").call().tojstring());
        // register leaves the module table on the stack, so 0 shows the app popped it afterwards.
        assertEquals(0, state.getTop());
    }

    @Test
    public void runtimeStagesTraced() {
        assertEquals(LAUNCHED + """
                CAP: CoronaApplication onLoaded
                CAP: CoronaApplication onStarted
                CAP: CoronaApplication onSuspended
                CAP: CoronaApplication onResumed
                CAP: CoronaApplication onSuspended
                CAP: CoronaApplication onExiting
                """, runStages(true));
        // A second run with debug_mode off shows that its listener prints nothing.
        assertEquals(LAUNCHED, runStages(false));
    }

    @Test
    public void systemBarsHiddenOnStartAndResume() {
        ActivityController<CoronaActivity> controller = launch();
        Activity activity = controller.get();
        assertEquals(0, visibleBars(activity));
        activity.getWindow().getInsetsController().show(WindowInsets.Type.systemBars());
        assertEquals(WindowInsets.Type.systemBars(), visibleBars(activity));
        // Bars shown after launch must be hidden again by pause and resume.
        controller.pause().resume();
        assertEquals(0, visibleBars(activity));
    }

    @Test
    @Config(sdk = 34)
    public void systemBarsStayVisibleBelowApi35() {
        // At API 34 both bars are still requested visible after launch.
        assertEquals(WindowInsets.Type.systemBars(), visibleBars(launch().get()));
    }
}
