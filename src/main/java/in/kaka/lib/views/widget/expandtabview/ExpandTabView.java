/*
 * A horizontal row of toggle tabs, each opening its own content view in one shared, screen-sized
 * PopupWindow dropped below the row. initTabs wraps each content view in a RelativeLayout and adds
 * a tab button tagged with its index. TabButtonClickListener stores the clicked button and index
 * in selectedButton and currentIndex, then calls togglePopup, which opens, closes or swaps content
 * by the button's checked state. Switching tabs while open dismisses the popup and reopens it from
 * onDismiss. Content views implementing TabContent hear when they are shown and hidden.
 */
package in.kaka.lib.views.widget.expandtabview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import in.kaka.lib.AppRes;
import in.kaka.lib.utils.DensityUtil;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {
    /**
     * Set from the constructor argument in initDisplay; initTabs does nothing while it is null.
     */
    private Context context;
    private final int defaultIndex = 0;
    /**
     * The tab last clicked, or null before any click; togglePopup reads its checked state to
     * decide what to do.
     */
    ToggleButton selectedButton;
    PopupWindow popupWindow;
    private int screenWidth;
    private int screenHeight;
    private ArrayList<String> tabTitles = new ArrayList<>();
    int currentIndex = 0;
    /**
     * Share of screen height given to each content layout; a 1920 px screen gives (int)(1920 *
     * 0.52) = 998 px.
     */
    private float heightRatio = 0.52f;

    /**
     * 显示PopUpWindow时的纵向偏移量
     */
    private int dropDownOffset;

    private ArrayList<RelativeLayout> contentLayouts = new ArrayList<>();
    private ArrayList<ToggleButton> tabButtons = new ArrayList<>();
    OnButtonClickListener buttonClickListener;

    public ExpandTabView(Context context) {
        super(context);
        initDisplay(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDisplay(context);
    }

    public void setTitle(String text) {
    }

    /**
     * Titles and views are paired by position, so tabTitles needs at least as many entries as
     * contentViews. A second call adds more tabs and does not replace the old ones.
     */
    public void initTabs(ArrayList<String> tabTitles, ArrayList<View> contentViews) {
        if (context == null)
            return;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.tabTitles = tabTitles;

        for (int i = 0; i < contentViews.size(); i++) {
            RelativeLayout contentLayout = new RelativeLayout(context);
            int height = (int) (screenHeight * heightRatio);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            contentLayout.addView(contentViews.get(i), layoutParams);
            contentLayouts.add(contentLayout);
            contentLayout.setOnKeyListener(keyListener);
            contentLayout.setTag(defaultIndex);

            View tabView = inflater.inflate(AppRes.Layout.expand_tab_button, ExpandTabView.this, false);
            ToggleButton tabButton = (ToggleButton) tabView.findViewById(AppRes.Id.tabButton);
            addView(tabView);
            View divider = new TextView(context);
            divider.setBackgroundColor(getResources().getColor(AppRes.Color.divide_color));
            // A 2 px divider with 5 dp top and bottom margins follows every tab of this call
            // except its last.
            if (i < contentViews.size() - 1) {
                LayoutParams lp = new LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.topMargin = DensityUtil.dp2px(getContext(), 5);
                lp.bottomMargin = DensityUtil.dp2px(getContext(), 5);
                addView(divider, lp);
            }
            tabButtons.add(tabButton);
            // The tag holds the tab index, counted over every call; TabButtonClickListener reads it
            // back into currentIndex.
            tabButton.setTag(tabButtons.size() - 1);

            tabButton.setText(this.tabTitles.get(i));

            contentLayout.setOnClickListener(new DismissClickListener(this));
            contentLayout.setBackgroundColor(context.getResources().getColor(AppRes.Color.popup_main_background));
            tabButton.setOnClickListener(new TabButtonClickListener(this));

        }
    }

    public void toggleCurrent() {
        togglePopup();
    }

    public void dismissIfShowing() {
        if (popupWindow != null && popupWindow.isShowing())
            dismissPopup();
    }

    public void toggleDropDown() {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissIfShowing();
        } else {
            toggleCurrent();
        }
    }

    /**
     * One listener shared by all content layouts; it closes the popup on Back.
     */
    private View.OnKeyListener keyListener = new KeyDismissListener(this);

    /**
     * The popup is built once, sized to the full screen from initDisplay, and reused for every tab
     * by swapping its content view.
     */
    final void togglePopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentLayouts.get(currentIndex),
                    screenWidth, screenHeight);
            popupWindow.setAnimationStyle(AppRes.Style.PopupWindowAnimation);
            // 不获取焦点
            popupWindow.setFocusable(false);
            // 设置允许在外点击消失
            popupWindow.setOutsideTouchable(true);

            popupWindow.setBackgroundDrawable(new BitmapDrawable());

        }


        // Before any tab click, as when toggleCurrent runs first, the popup just opens with
        // currentIndex's content.
        if (selectedButton == null) {
            showContent(currentIndex);
            return;
        }

        // A checked button opens the popup if hidden; if another tab's content is up, it closes it
        // and onDismiss opens the new one.
        if (selectedButton.isChecked()) {
            if (!popupWindow.isShowing()) {
                showContent(currentIndex);
            } else {
                // The shown content hears that it hides before onDismiss swaps in the new one.
                resetContentState();
                popupWindow.setOnDismissListener(this);
                popupWindow.dismiss();
            }

        } else {
            // When the clicked button ended unchecked, a showing popup closes.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                resetContentState();
            }
        }
    }

    private void showContent(int index) {
        // Every caller passes currentIndex as index, so onContentShown reaches the content about
        // to appear.
        View contentView = contentLayouts.get(currentIndex).getChildAt(0);
        if (contentView instanceof TabContent) {
            ((TabContent) contentView).onContentShown();
        }
        // The content view is replaced only when it differs, so reopening the same tab keeps its
        // layout.
        if (popupWindow.getContentView() != contentLayouts.get(index)) {
            popupWindow.setContentView(contentLayouts.get(index));
        }
        popupWindow.showAsDropDown(this, 0, dropDownOffset);
    }

    /**
     * Returns true only if a showing popup was closed; unchecking the button lets the next click
     * on it open again.
     */
    public boolean dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            resetContentState();
            if (selectedButton != null)
                selectedButton.setChecked(false);
            return true;
        }
        return false;
    }

    private void resetContentState() {
        // The first child of a content layout is the tab's content view that initTabs wrapped.
        View contentView = ((ViewGroup) popupWindow.getContentView()).getChildAt(0);
        if (contentView instanceof TabContent) {
            ((TabContent) contentView).onContentHidden();
        }
    }

    private void initDisplay(Context context) {
        this.context = context;
        // The cast requires an Activity context; screen size is read once here.
        screenWidth = ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public void onDismiss() {
        showContent(currentIndex);
        popupWindow.setOnDismissListener(null);
    }

    public void setOnButtonClickListener(OnButtonClickListener l) {
        this.buttonClickListener = l;
    }

    /**
     * onTabSelected receives the index of a tab whose click left it checked.
     */
    public interface OnButtonClickListener {
        void onTabSelected(int tabIndex);
    }
}
