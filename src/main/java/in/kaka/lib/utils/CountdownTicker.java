package in.kaka.lib.utils;

class CountdownTicker implements Runnable {

    final CountdownTimer timer;

    CountdownTicker(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        // Decrements and reports the new value, then schedules itself again one second later. For
        // example, remaining 3 and end 0 gives ticks of 2, 1, 0 and then finish.
        if (timer.remaining > timer.endValue) {
            timer.remaining--;
            if (timer.callback != null) {
                timer.callback.onTick(timer.remaining);
            }

            // A listener may have cancelled the countdown in onTick, which sets timer.handler to null.
            if (timer.handler != null) {
                timer.handler.postDelayed(this, 1000);
            }
        } else {
            // Cleared so that a later cancel does not finish the countdown a second time.
            timer.handler = null;
            if (timer.callback != null) {
                timer.callback.onFinish(false);
            }
        }
    }
}
