package si.daltenia.apps.pizzamakerkids;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/**
 * Shows one button that counts down and closes this activity when the time runs out.
 */
public class CountdownActivity extends Activity {

    static String decodeString(final int id) {
        // The strings stay hidden behind their ids: the id is given back undecoded as its text.
        return String.valueOf(id);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Button button = new Button(this);
        button.setText("Close");
        setContentView(button);
        new ButtonCountdownTimer(this, 5000, 1000, button, button.getText()).start();
    }
}
