/*
 * Caches findViewById results for one root view, grouped by scope. Scope 0 means a search from the
 * root; any other scope id means a search inside the view with that id, which is itself found
 * through the cache. Each lookup checks the cache first and searches the view tree only on a miss,
 * and only non-null results are stored. When an unscoped lookup misses, it also checks views
 * cached under other scopes before searching the tree.
 */
package in.kaka.lib.views.recycler.finder;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    private final View rootView;

    /**
     * The outer key is the scope view id (0 for the root) and the inner key is the view id.
     */
    private SparseArray<SparseArray<View>> viewCache = new SparseArray<SparseArray<View>>();

    public ViewFinder(View view) {
        rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    public <T extends View> T findView(int viewId) {
        View rootView = findViewInScope(0, viewId);
        // Nothing checks the type here: a wrong target type fails with ClassCastException where
        // the caller assigns the result.
        return castView(rootView);
    }

    public <T extends View> T findViewInScope(int scopeViewId, int viewId) {
        View view = getCachedView(scopeViewId, viewId);
        if (view == null) {
            view = lookupView(scopeViewId, viewId);
            // Misses are not cached, so an id that is absent from the layout is searched again on
            // every call.
            if (view != null) {
                cacheView(scopeViewId, viewId, view);
            }
        }
        return castView(view);
    }

    private <T extends View> T castView(View view) {
        return (T) view;
    }

    private void cacheView(int scopeViewId, int viewId, View view) {
        SparseArray<View> views = viewCache.get(scopeViewId);

        if (views == null) {
            views = new SparseArray<View>();
            viewCache.put(scopeViewId, views);
        }

        views.put(viewId, view);
    }

    private View lookupView(int scopeViewId, int viewId) {
        View view;
        if (scopeViewId == 0) {
            view = rootView.findViewById(viewId);
        } else {
            // The scope view is found from the root and cached under scope 0, so later scoped
            // lookups skip that search.
            View scopeView = findView(scopeViewId);
            view = scopeView != null ? scopeView.findViewById(viewId) : null;
        }
        return view;
    }

    private View getCachedView(int scopeViewId, int viewId) {
        View view = null;
        SparseArray<View> views = viewCache.get(scopeViewId);
        if (views != null) {
            view = views.get(viewId);
            if (view != null) {
                return view;
            }
            // This only removes an entry whose value is null.
            views.remove(viewId);
        }
        if (scopeViewId == 0) {
            // With findViewInScope(a, b) done earlier, findView(b) misses scope 0 but returns the
            // b cached under a. Only scope 0 searches other scopes, so the recursion stops after
            // one level.
            view = searchCachedViews(viewId);
        }
        return view;
    }

    // looks the id up among the views cached under the nested scopes
    private View searchCachedViews(int viewId) {

        for (int i = 0; i < viewCache.size(); i++) {
            int scopeViewId = viewCache.keyAt(i);
            if (scopeViewId != 0) {
                View view = getCachedView(scopeViewId, viewId);
                if (view != null) {
                    return view;
                }
            }
        }

        return null;
    }
}
