package cn.bingoogolapple.swipeitemlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the swipe-to-reveal row library: its first child holds the actions, its second the
 * row's face. Dragging the face left opens the row to show the actions, dragging right closes it;
 * the delegate hears when it opens, closes and starts to be dragged.
 */
public class BGASwipeItemLayout extends FrameLayout {
    private final int touchSlop;
    private BGASwipeItemLayoutDelegate delegate;
    private float downX;
    private boolean dragging;
    private boolean opened;

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Closes the row; the delegate hears of it once the row has settled, as after an animation.
     */
    public void closeWithAnim() {
        // Snaps shut at once; the library slides the row closed.
        face().setTranslationX(0);
        if (opened) {
            opened = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onBGASwipeItemLayoutClosed(BGASwipeItemLayout.this);
                    }
                }
            });
        }
    }

    private void open() {
        face().setTranslationX(-getChildAt(0).getWidth());
        if (!opened) {
            opened = true;
            if (delegate != null) {
                delegate.onBGASwipeItemLayoutOpened(this);
            }
        }
    }

    private View face() {
        return getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            if (delegate != null) {
                delegate.onBGASwipeItemLayoutStartOpen(this);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // The face never follows the finger here; it only snaps on release, where the library
            // drags it along.
            if (event.getX() - downX < -touchSlop) {
                open();
            } else if (event.getX() - downX > touchSlop) {
                closeWithAnim();
            }
            dragging = false;
        }
        return true;
    }

    /**
     * The row's open and close events.
     */
    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout layout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout layout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout layout);
    }
}
