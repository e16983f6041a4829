/*
 * Posted by InfoViewHolder.dispatchListenerUpdate. When it runs, it reads the holder's listener at
 * that moment and tells it to close the opened swipe layouts.
 */
package in.kaka.lib.views.recycler.holder;

class NotifyRunnable implements Runnable {
    final InfoViewHolder holder;

    NotifyRunnable(InfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.listener.closeOpenedLayouts();
    }
}
