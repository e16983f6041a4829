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
 * the delegate hears a(opened), b(closed) and c(drag started).
 */
public class BGASwipeItemLayout extends FrameLayout {
    private final int touchSlop;
    private a delegate;
    private float downX;
    private boolean dragging;
    private boolean opened;

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(a delegate) {
        this.delegate = delegate;
    }

    /**
     * Closes the row; the delegate hears of it once the row has settled, as after an animation.
     */
    public void a() {
        face().setTranslationX(0);
        if (opened) {
            opened = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.b(BGASwipeItemLayout.this);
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
                delegate.a(this);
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
                delegate.c(this);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (event.getX() - downX < -touchSlop) {
                open();
            } else if (event.getX() - downX > touchSlop) {
                a();
            }
            dragging = false;
        }
        return true;
    }

    /**
     * The row's open and close events.
     */
    public interface a {
        void a(BGASwipeItemLayout layout);

        void b(BGASwipeItemLayout layout);

        void c(BGASwipeItemLayout layout);
    }
}
