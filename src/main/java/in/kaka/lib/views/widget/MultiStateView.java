/*
 * Switches one FrameLayout between its content and inflated views for the loading, empty and error
 * states, keeping at most one view per state in an EnumMap. The current state starts as CONTENT
 * and also applies to views added later: setViewForState shows a new view only when its state is
 * current. setViewState shows the current state's view and hides every other view in the map.
 */
package in.kaka.lib.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shows one of its views at a time: the content (its child in the layout), or the loading, empty
 * or error view set for that state.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    private final Map<ViewState, View> views = new EnumMap<ViewState, View>(ViewState.class);
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child becomes the CONTENT view. Any further children from the layout are
        // never shown or hidden by setViewState.
        if (getChildCount() > 0) {
            views.put(ViewState.CONTENT, getChildAt(0));
        }
    }

    public View getView(ViewState state) {
        return views.get(state);
    }

    public void setViewForState(int layoutRes, ViewState state) {
        // Inflating with this as parent but not attached gives the view FrameLayout params from
        // its own layout attributes before addView adds it.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(view);
        // Setting the same state twice keeps the older view among the children but drops it from
        // the map, so setViewState no longer changes its visibility.
        views.put(state, view);
        view.setVisibility(state == viewState ? VISIBLE : GONE);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        // A state with no view set, for example ERROR before setViewForState, leaves every view in
        // the map hidden.
        for (Map.Entry<ViewState, View> entry : views.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == state ? VISIBLE : GONE);
        }
    }
}
