/*
 * Checks that CountdownActivity's button label no longer reads Close once setup ends, and that the
 * activity is finishing after five seconds of main-looper time.
 */
package si.daltenia.apps.pizzamakerkids;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.Button;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CountdownActivityTest {

    @Test
    public void countdownRewritesLabelThenCloses() {
        CountdownActivity activity = Robolectric.buildActivity(CountdownActivity.class).setup().get();
        Button button = (Button) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // setup() alone must already have replaced the label set in onCreate.
        assertNotEquals("Close", button.getText().toString());
        assertFalse(activity.isFinishing());

        // Five seconds matches the 5000 ms the activity gives its timer.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
