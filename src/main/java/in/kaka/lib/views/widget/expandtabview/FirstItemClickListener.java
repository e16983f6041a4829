/*
 * On a first-level click in ViewMiddle: with second-level groups, it reloads the second list for
 * that position and restores its saved choice; with none, the first level is final and onSelect
 * gets -1 as the second index.
 */
package in.kaka.lib.views.widget.expandtabview;

import android.view.View;

import in.kaka.lib.views.adapter.ChoiceAdapter;

class FirstItemClickListener implements ChoiceAdapter.ItemClickListener
{
    final ViewMiddle viewMiddle;

    FirstItemClickListener(ViewMiddle viewMiddle)
    {
        this.viewMiddle = viewMiddle;
    }

    public void onItemClick(View view, int position)
    {
        viewMiddle.firstIndex = position;
        if (viewMiddle.itemsByGroup.size() > 0)
        {
            viewMiddle.loadSecondItems();
            viewMiddle.restoreSelection();
        }
        else
        {
            viewMiddle.showText = viewMiddle.firstItems.get(position);
            if (viewMiddle.selectListener != null)
            {
                viewMiddle.selectListener.onSelect(viewMiddle, viewMiddle.firstAdapter
                        .getSelectedPosition(), -1, viewMiddle.showText);
            }
        }
    }
}
