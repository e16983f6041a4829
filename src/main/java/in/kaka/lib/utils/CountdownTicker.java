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

            // If cancel has set timer.timer to null, this line throws NullPointerException, so a
            // tick that was already running can still fail here.
            timer.timer.a(this, 1000);
        } else {
            if (timer.callback != null) {
                timer.callback.onFinish(false);
            }
        }
    }
}
