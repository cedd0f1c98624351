/*
 * Counts down on a button. Each tick rewrites the button's label from the stored text and the
 * seconds left, and when time runs out it finishes the owning activity.
 */
package si.daltenia.apps.pizzamakerkids;

import android.os.CountDownTimer;
import android.widget.Button;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class ButtonCountdownTimer extends CountDownTimer {

    private final CountdownActivity activity;
    private final Button button;
    private final CharSequence text;

    ButtonCountdownTimer(
            final CountdownActivity activity, final long millisInFuture, final long countDownInterval,
            final Button button, final CharSequence text) {

        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
        this.text = text;
    }

    @Override
    public void onTick(final long millisUntilFinished) {

        // Seconds are truncated and then raised by one, so 2500 ms left shows 3 and 400 ms shows
        // 1.
        button.setText(String.format(
                Locale.getDefault(),
                CountdownActivity.decodeString(1677),
                text,
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1));
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
