package in.kaka.lib.utils;

public class CountdownTimer {

    long endValue;
    long remaining;
    com.badoo.mobile.util.WeakHandler handler;

    CountdownListener callback;
    private long startValue;

    public CountdownTimer(long timeout, CountdownListener listener) {
        // With only a timeout, the countdown runs down to 0.
        this(timeout, 0, listener);
    }

    public CountdownTimer(long start, long end, CountdownListener listener) {
        startValue = start;
        endValue = end;
        // Counts in whole units, with one tick every 1000 ms. For example, start 60 and end 0
        // gives 60 ticks and then onFinish(false).
        remaining = startValue;

        this.callback = listener;

        // The constructor starts the timer at once, so onStart fires before the constructor
        // returns.
        start();
    }

    private void start() {
        handler = new com.badoo.mobile.util.WeakHandler();
        if (callback != null) {
            callback.onStart(startValue);
        }

        handler.postDelayed(new CountdownTicker(this), 1000);
    }

    /**
     * The force flag is ignored. Cancelling reports onFinish(true) only once, because the handler is
     * then set to null.
     */
    public void cancel(boolean force) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            if (callback != null) {
                callback.onFinish(true);
            }

            handler = null;
        }
    }

    public interface CountdownListener {
        void onStart(long start);
        void onFinish(boolean cancelled);
        void onTick(long millisUntilFinished);
    }
}
