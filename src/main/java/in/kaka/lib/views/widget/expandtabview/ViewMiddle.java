/*
 * A two-level list picker used as ExpandTabView content. updateItems fills firstItems and stores
 * second-level lists keyed by first-level position in itemsByGroup, hiding the second ListView and
 * separator when there are no groups. FirstItemClickListener and SecondItemClickListener read and
 * write the package-visible indices, texts and savedPositions here and call loadSecondItems and
 * restoreSelection; results reach the host through OnSelectListener. secondItems is one list
 * object, refilled in place and handed once to the second adapter.
 */
package in.kaka.lib.views.widget.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import in.kaka.lib.AppRes;
import in.kaka.lib.views.adapter.ChoiceAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewMiddle extends LinearLayout implements TabContent {
    /**
     * The list object passed to firstAdapter; updateItems clears and refills it instead of
     * replacing it.
     */
    ArrayList<String> firstItems = new ArrayList<>();
    LinkedList<String> secondItems = new LinkedList<>();
    ChoiceAdapter firstAdapter;
    private ChoiceAdapter secondAdapter;
    /**
     * Second-level lists keyed by first-level position; when empty, the picker has a single level.
     */
    SparseArray<List<String>> itemsByGroup = new SparseArray<>();
    private ListView firstListView, secondListView;
    private View separatorLine;
    /**
     * Neither index is reset by updateItems, so a new item list is reselected at the same
     * positions.
     */
    int firstIndex = 0, secondIndex = 0;
    OnSelectListener selectListener;
    /**
     * showText is the last chosen label; previousText holds the label before the latest
     * second-level click.
     */
    String showText = "", previousText = "";
    /**
     * Second-level position last chosen for each first-level position, read back by
     * restoreSelection.
     */
    SparseArray<Integer> savedPositions = new SparseArray<>();

    /**
     * Relies on inflateViews, which both constructors run; the same index is applied to both
     * lists.
     */
    public void setDefaultSelect(int defaultSelect) {
        firstListView.setSelection(defaultSelect);
        secondListView.setSelection(defaultSelect);
    }

    public String getShowText() {
        return showText;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    public ViewMiddle(Context context) {
        super(context);
        inflateViews(context);
    }

    public ViewMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
    }

    private void inflateViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(AppRes.Layout.expand_tab_view, this, true);
        firstListView = (ListView) findViewById(AppRes.Id.listView);
        secondListView = (ListView) findViewById(AppRes.Id.listView2);
        separatorLine = findViewById(AppRes.Id.seprateLine);
    }


    @Override
    public void onContentShown() {
        // no op
    }

    @Override
    public void onContentHidden() {
        // no op
    }

    public void setItems(List<String> items) {
        updateItems(items, null);
    }

    /**
     * With items [A, B, C] and subItems [[a1], [b1, b2]], only groups 0 and 1 are stored, so
     * choosing C loads an empty second list; subItems past the end of items are ignored.
     */
    public void updateItems(List<String> items, List<List<String>> subItems) {
        firstItems.clear();
        if (items != null) {
            firstItems.addAll(items);
        }

        itemsByGroup.clear();
        // Saved second-level choices refer to the old groups, so they are dropped as well.
        savedPositions.clear();
        if (subItems != null && subItems.size() > 0 && items != null) {
            // 按父菜单位置保存其子菜单
            for (int i = 0; i < items.size(); i++) {
                if (i < subItems.size()) {
                    itemsByGroup.put(i, subItems.get(i));
                }
            }
        }

        if (itemsByGroup.size() == 0) {
            secondListView.setVisibility(GONE);
            separatorLine.setVisibility(GONE);
        } else {
            secondListView.setVisibility(VISIBLE);
            separatorLine.setVisibility(VISIBLE);
        }

        updateFirstAdapter();
        updateSecondAdapter();
        setDefaultSelect(0);
    }

    /**
     * The first call builds the adapter and attaches FirstItemClickListener; later calls only move
     * its selection to firstIndex.
     */
    private void updateFirstAdapter() {
        if (firstAdapter == null) {
            firstAdapter = new ChoiceAdapter(getContext(), firstItems, getGroupBackgroundResId(), AppRes.Drawable.expand_item_selector);
            firstAdapter.setTextSize(17.0F);
            firstAdapter.setSelectedNoNotify(firstIndex);
            firstListView.setAdapter(firstAdapter);
            firstAdapter.setOnItemClickListener(new FirstItemClickListener(this));
        } else {
            firstAdapter.setSelectedPosition(firstIndex);
        }
    }

    /**
     * Later calls reload secondItems only when it is empty, then set both showText and
     * previousText to the entry at secondIndex if it exists.
     */
    private void updateSecondAdapter() {
        if (secondAdapter == null) {
            loadSecondItems();
            secondAdapter = new ChoiceAdapter(getContext(), secondItems, AppRes.Drawable.common_selected_drawable, AppRes.Drawable.expand_item_selector);
            secondAdapter.setSelectedNoNotify(secondIndex);
            secondListView.setAdapter(secondAdapter);
            secondAdapter.setOnItemClickListener(new SecondItemClickListener(this));
        } else {
            if (secondItems.isEmpty()) {
                loadSecondItems();
                if (secondIndex < secondItems.size()) {
                    previousText = showText = secondItems.get(secondIndex);
                }
            }
            secondAdapter.setSelectedPosition(secondIndex);
        }
    }

    final void loadSecondItems() {
        // When firstIndex is -1 the second list is left as it is.
        if (firstIndex == -1 && firstIndex < itemsByGroup.size()) {
            return;
        }
        List<String> temp = itemsByGroup.get(firstIndex);
        // With no groups the list keeps its old contents; with groups but none at firstIndex it
        // ends up empty.
        if (itemsByGroup.size() > 0) {
            secondItems.clear();
            if (temp != null) {
                secondItems.addAll(temp);
            }
        }
    }

    private int getGroupBackgroundResId() {
        return AppRes.Drawable.common_selected_drawable;
    }

    /**
     * Needs secondAdapter, so updateItems must have run; a saved position is reselected and
     * scrolled to, otherwise the second list loses its selection.
     */
    final void restoreSelection() {
        // group1有选择时,恢复列表2的选择
        if (firstIndex == -1) {
            return;
        }
        Integer selected = savedPositions.get(firstIndex);
        if (selected != null) {
            secondAdapter.setSelectedPosition(selected);
            secondListView.setSelection(selected);
        } else {
            secondAdapter.clearSelection();
        }
    }

    public interface OnSelectListener {
        /**
         * level2index is -1 when the choice came from a first level with no groups.
         */
        void onSelect(View view, int level1Index, int level2index, String title);
    }
}
