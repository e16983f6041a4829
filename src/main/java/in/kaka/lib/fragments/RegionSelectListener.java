/*
 * Forwards a pick in the region popup to TrainingAreaFragment. It first closes the popup through
 * the fragment's expandTabView, then passes both positions to selectRegion; the selected text is
 * ignored.
 */
package in.kaka.lib.fragments;

import android.view.View;

import in.kaka.lib.views.widget.expandtabview.ViewMiddle;

class RegionSelectListener implements ViewMiddle.OnSelectListener {
    final TrainingAreaFragment fragment;

    RegionSelectListener(TrainingAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(View view, int provincePosition, int cityPosition, String selectString) {
        fragment.expandTabView.dismissPopup();
        fragment.selectRegion(provincePosition, cityPosition);
    }
}
