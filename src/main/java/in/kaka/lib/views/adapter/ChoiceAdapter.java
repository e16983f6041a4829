/*
 * List adapter for single-choice text rows. The row at selectedPosition gets the selected drawable
 * and the others a normal background. Every row click goes through one shared ChoiceClickListener,
 * which reads the row's tag as its position, updates the selection and calls the optional
 * ItemClickListener.
 */
package in.kaka.lib.views.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.kaka.lib.AppRes;
import in.kaka.lib.utils.ViewUtils;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    ItemClickListener listener;
    /**
     * -1 means nothing is selected. ChoiceClickListener writes this field directly.
     */
    int selectedPosition = -1;
    private Drawable selectedDrawable ;
    private int normalBackgroundRes;
    private float textSize;

    private View.OnClickListener itemClickListener;

    public ChoiceAdapter(Context context, List<String> items,int backgroundRes,int normalBgRes) {
        this.context = context;
        this.items = items;
        // Loaded once and shared, while the normal background is loaded again for each unselected
        // row.
        selectedDrawable = context.getResources().getDrawable(backgroundRes);
        normalBackgroundRes = normalBgRes;
        initClickListener();
    }

    private void initClickListener(){
        //click listener
        itemClickListener = new ChoiceClickListener(this);
    }

    public String getText(int position){
        // Null items give null text; an out-of-range position throws from List.get.
        return items == null?null:items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getText(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return items == null?0:items.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Negative values pass this check, so -1 clears the selection. A position at or past the
        // size, such as 5 with 5 items, is ignored and nothing is redrawn.
        if(items == null|| selectedPosition>= items.size())
            return;
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }
    public void clearSelection(){
        selectedPosition = -1;
        this.notifyDataSetChanged();
    }

    /**
     * Sets the field without redrawing, so the caller must refresh the list for the change to
     * show.
     */
    public void setSelectedNoNotify(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        // Gives -1 when the stored position is outside the list, such as 4 after the list shrank
        // to 3 items.
        return items == null||selectedPosition>= items.size()?-1:selectedPosition;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TextView tv ;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(AppRes.Layout.expand_choose_item,parent,false);
            tv = (TextView) convertView;
        }else
            tv = (TextView) convertView;
        // The tag carries the position for ChoiceClickListener. It is set again on each bind
        // because rows are reused.
        tv.setTag(position);
        tv.setText(getText(position));
        if(selectedPosition == position){
            ViewUtils.setBackgroundCompat(tv,selectedDrawable);
        }else{
            ViewUtils.setBackgroundCompat(tv,context.getResources().getDrawable(normalBackgroundRes));
        }
        tv.setOnClickListener(itemClickListener);
        return tv;
    }


    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    public static interface ItemClickListener{
        void onItemClick(View v,int selectedPosition);
    }
}
