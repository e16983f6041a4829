/*
 * Wraps a base RecyclerView adapter and puts a header row before each section; the subclass
 * supplies the section count, sizes and titles. Three parallel arrays map each wrapped position to
 * a header flag, a section number and an item number. They are built on the first getItemCount
 * call, and refresh rebuilds them whenever SectionDataObserver sees the base adapter change.
 * Header rows have view type 0 and use the given layout and TextView. All other rows go to the
 * base adapter with their view type reduced by one and their position mapped to a flat item index.
 */
package in.kaka.lib.views.recycler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import in.kaka.lib.AppRes;

public abstract class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int headerLayout = AppRes.Layout.view_header;
    private static final int headerTextId = AppRes.Id.title_text;

    /**
     * SectionDataObserver sets this from the base adapter's item count on each change.
     */
    boolean hasItems = true;
    RecyclerView.Adapter baseAdapter;

    private final Context context;
    /**
     * The entries at the same index in these arrays describe one wrapped position; all three are
     * reallocated together in rebuildIndex.
     */
    private int[] sectionIndexes = null;
    private int[] itemIndexes = null;
    private boolean[] headerFlags = null;
    private int itemCount = 0;

    private int headerLayoutRes, headerTextRes;

    public SectionAdapter(Context context, int headerLayoutRes, int headerTextRes, RecyclerView.Adapter baseAdapter) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null.");
        }
        if (baseAdapter == null) {
            throw new IllegalArgumentException("baseAdapter cannot be null.");
        }
        // The header layout is inflated once here just to check that the id names a TextView; a
        // bad pair throws before any state is stored.
        if (!isTextView(context, headerLayoutRes, headerTextRes)) {
            throw new IllegalArgumentException("textResourceId should be a TextView.");
        }

        this.headerLayoutRes = headerLayoutRes;
        this.headerTextRes = headerTextRes;
        this.baseAdapter = baseAdapter;
        this.context = context;

        // The observer keeps this adapter reachable from the base adapter for as long as it stays
        // registered.
        this.baseAdapter.registerAdapterDataObserver(new SectionDataObserver(this));
        // The index is built on first use: the section callbacks of a subclass are not ready while
        // this constructor runs.
    }

    public SectionAdapter(Context context, RecyclerView.Adapter baseAdapter) {
        this(context, headerLayout, headerTextId, baseAdapter);
    }

    /**
     * Section sizes can change while the item count stays the same, and a change in the base
     * adapter moves headers too, so the index is rebuilt and the whole list is redrawn.
     */
    final void refresh() {
        Logger.d("theItemChanged");
        // The index is rebuilt before notifying, because the RecyclerView reads getItemCount and
        // the arrays right after.
        rebuildIndex();
        notifyDataSetChanged();
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderHolder(View view, int textViewResourceId) {
            super(view);
            titleView = (TextView) view.findViewById(textViewResourceId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only header rows get type 0, so any other type came from the base adapter plus one and
        // is shifted back.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(headerLayoutRes, parent, false);
            holder = new HeaderHolder(view, headerTextRes);
        } else {
            holder = baseAdapter.onCreateViewHolder(parent, viewType - 1);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // This cast holds because type 0 is reported only for header positions, and
            // onCreateViewHolder makes a HeaderHolder for that type.
            HeaderHolder header = (HeaderHolder) holder;
            header.titleView.setText(getSectionTitle(getSectionIndex(position)));
        } else {
            baseAdapter.onBindViewHolder(holder, getItemIndex(position));
        }
    }

    // view type 0 is the section header; the base adapter's types are shifted up by one
    @Override
    public int getItemViewType(int position) {
        return (isHeader(position) ? 0 : baseAdapter.getItemViewType(getItemIndex(position)) + 1);
    }

    private boolean isTextView(Context context, int layoutRes, int textViewResourceId) {
        // Inflating with a null root builds a detached copy, used only for the check.
        View dummyLayout = View.inflate(context, layoutRes, null);
        View viewById = dummyLayout.findViewById(textViewResourceId);
        return viewById instanceof TextView;
    }

    public boolean isHeader(int position) {
        // The arrays exist only after getItemCount or refresh has run; a position outside 0 to
        // itemCount-1 throws ArrayIndexOutOfBoundsException.
        return headerFlags[position];
    }

    public int getItemIndex(int position) {
        if (isHeader(position)) {
            return -1;
        }
        int sectionIndex = getSectionIndex(position);
        // The base index is the position minus the headers at or before it. With section sizes [2,
        // 3], position 4 is in section 1, so 4 - 1 - 1 = 2, the third base item. This assumes the
        // base adapter lists each section's items back to back, in section order.
        return (sectionIndex + 1 < 1 ? itemIndexes[position] : (position - sectionIndex - 1));
    }

    public int getSectionIndex(int position) {
        return sectionIndexes[position];
    }

    private void rebuildIndex() {
        // Each section counts its size plus one for its header; sizes [2, 0, 3] give 3 + 1 + 4 = 8
        // rows. An empty section still gets a header, and no sections give 0.
        itemCount = countTotalItems();
        allocateArrays(itemCount);
        // getSectionCount and getSectionSize must return the same values here as in
        // countTotalItems, or fillIndex writes past the arrays or leaves stale slots.
        fillIndex();
    }

    private int countTotalItems() {
        int count = 0;
        int sectionCount = getSectionCount();
        for (int i = 0; i < sectionCount; i++) {
            int itemsInSection = getSectionSize(i);
            count += itemsInSection + 1;
        }
        return count;
    }

    private void allocateArrays(int total) {
        sectionIndexes = new int[total];
        itemIndexes = new int[total];
        headerFlags = new boolean[total];
    }

    private void fillIndex() {
        int index = 0;
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            // A header entry records its section, with item number 0.
            setEntry(index, true, section, 0);
            index++;
            int itemsInSection = getSectionSize(section);
            for (int item = 0; item < itemsInSection; item++) {
                setEntry(index, false, section, item);
                index++;
            }
        }
    }

    private void setEntry(int index, boolean isHeader, int section, int item) {
        headerFlags[index] = isHeader;
        sectionIndexes[index] = section;
        itemIndexes[index] = item;
    }

    protected abstract int getSectionCount();

    protected abstract String getSectionTitle(int section);

    protected abstract int getSectionSize(int section);

    // header ids count down from Integer.MAX_VALUE to stay apart from the item ids
    @Override
    public long getItemId(int position) {
        if (isHeader(position)) {
            // Section 0 gets 2147483647, section 1 gets 2147483646, and so on.
            return Integer.MAX_VALUE - getSectionIndex(position);
        }
        return baseAdapter.getItemId(getItemIndex(position));
    }

    @Override
    public int getItemCount() {
        // The index is built lazily only once; after that, only refresh rebuilds it.
        if (headerFlags == null) {
            rebuildIndex();
        }
        return itemCount;
    }
}
