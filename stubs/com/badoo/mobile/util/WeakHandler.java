package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the weak handler library: runnables run on the main looper, but the looper
 * holds them only weakly, so they are dropped once this handler is no longer referenced.
 */
public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Runnable> pending = new HashSet<Runnable>();

    /**
     * Posts the runnable to run after delayMillis.
     */
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // A runnable posted twice runs only once here; the library runs each post.
        pending.add(runnable);
        return handler.postDelayed(new WeakRunnable(pending, runnable), delayMillis);
    }

    /**
     * Removes the callbacks and messages posted with this token; null removes all of them.
     */
    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) {
            pending.clear();
        }
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<Set<Runnable>> pending;
        private final WeakReference<Runnable> runnable;

        WeakRunnable(Set<Runnable> pending, Runnable runnable) {
            this.pending = new WeakReference<Set<Runnable>>(pending);
            this.runnable = new WeakReference<Runnable>(runnable);
        }

        @Override
        public void run() {
            Runnable target = runnable.get();
            Set<Runnable> set = pending.get();
            if (target != null && set != null && set.remove(target)) {
                target.run();
            }
        }
    }
}
