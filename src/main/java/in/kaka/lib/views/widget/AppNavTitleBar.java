/*
 * Builds a title bar from a merged layout of three views, and sends their clicks to one optional
 * TitleBarListener. The constructor reads the styleable attributes and sets the title. It lets
 * setRightText decide whether the right button shows, and calls reset to apply the left text. A
 * click on the left button closes the hosting Activity unless the listener reports that it handled
 * it. Title and right clicks reach the listener only when one is set.
 */
package in.kaka.lib.views.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.kaka.lib.R;

/**
 * A screen's title bar: a left button (back unless the layout names another), the title and an
 * optional right button. The layout sets their texts with navLeft, navTitle and navRight; an empty
 * navLeft hides the left button.
 */
public class AppNavTitleBar extends RelativeLayout implements View.OnClickListener {

    private final TextView leftView;
    private final TextView titleView;
    private final CheckedTextView rightView;
    private final String leftText;
    private TitleBarListener titleBarListener;

    public AppNavTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // theme_color is a color resource id, so it is resolved into a color before it is set as
        // the background.
        setBackgroundColor(getResources().getColor(R.color.theme_color));
        LayoutInflater.from(context).inflate(R.layout.app_nav_title_bar, this);
        leftView = (TextView) findViewById(R.id.nav_left);
        titleView = (TextView) findViewById(R.id.nav_title);
        rightView = (CheckedTextView) findViewById(R.id.nav_right);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppNavTitleBar);
        String left = a.getString(R.styleable.AppNavTitleBar_navLeft);
        // Only a missing navLeft falls back to the back string, so the button is hidden only when
        // the layout gives it an empty text on purpose.
        leftText = left == null ? context.getString(R.string.back) : left;
        titleView.setText(a.getString(R.styleable.AppNavTitleBar_navTitle));
        // Goes through setRightText, so a layout without navRight starts with the right button
        // gone.
        setRightText(a.getString(R.styleable.AppNavTitleBar_navRight));
        a.recycle();
        // Must run after leftText is set, since reset reads it.
        reset();

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    public void setTitleBarListener(TitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }

    @Override
    public void onClick(View v) {
        // The left button is the only one that acts without a listener. The cast means the bar
        // must be inflated with an Activity context, or this click throws ClassCastException.
        if (v == leftView) {
            // The listener may handle back itself; otherwise the screen closes.
            if (titleBarListener == null || !titleBarListener.onClickLeft()) {
                ((Activity) getContext()).finish();
            }
        } else if (titleBarListener == null) {
            return;
        } else if (v == titleView) {
            titleBarListener.onClickTitle();
        } else {
            // Any other view that reaches here is the right button, because only the three views
            // registered in the constructor use this listener.
            titleBarListener.onClickRight();
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setTitleDrawable(Drawable drawable) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setTitleDrawable(int resId) {
        setTitleDrawable(getResources().getDrawable(resId));
    }

    public void setRightText(String text) {
        rightView.setText(text);
        showRightIfSet();
    }

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    /**
     * The icon goes in the left-hand compound slot, which is the slot showRightIfSet checks.
     */
    public void setRightDrawable(Drawable drawable) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        showRightIfSet();
    }

    public void setRightDrawable(int resId) {
        setRightDrawable(getResources().getDrawable(resId));
    }

    /**
     * The right button shows while it has a text or an icon.
     */
    private void showRightIfSet() {
        // Only slot 0, the left compound drawable, counts as an icon, matching where
        // setRightDrawable puts it.
        boolean set = !TextUtils.isEmpty(rightView.getText()) || rightView.getCompoundDrawables()[0] != null;
        rightView.setVisibility(set ? VISIBLE : GONE);
    }

    /**
     * Returns the CheckedTextView typed as a TextView, so a caller who wants its checked state has
     * to cast it.
     */
    public TextView getRightCtv() {
        return rightView;
    }

    public void showLeftView() {
        leftView.setVisibility(VISIBLE);
    }

    public void hideLeftView() {
        leftView.setVisibility(GONE);
    }

    public void showRightView() {
        // Shows the button even when it has no text and no icon. A later setRightText or
        // setRightDrawable works out its visibility again and may hide it.
        rightView.setVisibility(VISIBLE);
    }

    public void hideRightView() {
        rightView.setVisibility(GONE);
    }

    /**
     * Puts the left button back as the layout gave it.
     */
    public void reset() {
        leftView.setText(leftText);
        // Undoes any earlier showLeftView or hideLeftView and restores the layout's text, or the
        // back string.
        leftView.setVisibility(TextUtils.isEmpty(leftText) ? GONE : VISIBLE);
    }

    public interface TitleBarListener {
        /**
         * @return true when the click was handled, false to close the screen
         */
        boolean onClickLeft();

        void onClickTitle();

        void onClickRight();
    }

    /**
     * Adds nothing to TitleBarListener, so an instance of either can be passed to
     * setTitleBarListener.
     */
    public interface OnNavClickListener extends TitleBarListener {
    }
}
