/*
 * Wraps an Android CountDownTimer that reports the remaining time once a second as a string and
 * calls a finish callback at the end. start cancels any running timer and starts a new one from
 * millisRemaining. Because that value is never decremented, a restart always begins from the full
 * duration. stop cancels the timer and invokes the finish callback itself.
 */
package app.booking6;

import android.os.CountDownTimer;

public final class TimeCountdown {
    public long millisRemaining;

    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onTickCallback;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onFinishCallback;

    public android.os.CountDownTimer timer;

    public TimeCountdown(long millis, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callbackTimeCurrent, kotlin.jvm.functions.Function0<kotlin.Unit> stopped) {
        super();
        millisRemaining = millis;
        onTickCallback = callbackTimeCurrent;
        onFinishCallback = stopped;
    }

    public final void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisRemaining, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                // reported as "0m:ss", the seconds padded to two digits
                if (seconds < 10L) {
                    // For example, 125000 ms gives 125 s, which is 2 minutes and 5 seconds, so the
                    // callback receives "02:05".
                    onTickCallback.invoke("0" + minutes + ":0" + seconds);
                } else {
                    onTickCallback.invoke("0" + minutes + ":" + seconds);
                }
            }

            @Override
            public void onFinish() {
                onFinishCallback.invoke();
            }
        };
        timer.start();
    }

    public final void stop() {
        if (timer != null) {
            timer.cancel();
        }
        // The callback runs even if start was never called. Cancelling keeps the timer's own
        // onFinish from firing, so this path invokes the callback once.
        onFinishCallback.invoke();
    }
}
