/*
 * On a second-level click in ViewMiddle, records the position and its text, keeps the prior text
 * in previousText, notifies onSelect, and saves the choice under the current first index for
 * restoreSelection.
 */
package in.kaka.lib.views.widget.expandtabview;

import android.view.View;

import in.kaka.lib.views.adapter.ChoiceAdapter;

class SecondItemClickListener implements ChoiceAdapter.ItemClickListener
{
    final ViewMiddle viewMiddle;

    SecondItemClickListener(ViewMiddle viewMiddle)
    {
        this.viewMiddle = viewMiddle;
    }

    public void onItemClick(View view, int position)
    {
        viewMiddle.secondIndex = position;
        viewMiddle.previousText = viewMiddle.showText;
        viewMiddle.showText = viewMiddle.secondItems.get(position);
        if (viewMiddle.selectListener != null)
        {
            viewMiddle.selectListener.onSelect(viewMiddle, viewMiddle.firstAdapter
                    .getSelectedPosition(), position, viewMiddle.showText);
        }
        viewMiddle.savedPositions.put(viewMiddle.firstIndex, viewMiddle.secondIndex);
    }
}
