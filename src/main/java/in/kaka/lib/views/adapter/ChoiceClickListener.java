/*
 * Click handler shared by all rows of a ChoiceAdapter. It selects the tapped row, then notifies
 * the adapter's listener.
 */
package in.kaka.lib.views.adapter;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {

    final ChoiceAdapter adapter;

    ChoiceClickListener(ChoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //select item
        adapter.selectedPosition = (int) v.getTag();
        // Redraws only when the position lies inside the list.
        adapter.setSelectedPosition(adapter.selectedPosition);
        if(adapter.listener!=null)
            adapter.listener.onItemClick(v,adapter.selectedPosition);
    }
}
