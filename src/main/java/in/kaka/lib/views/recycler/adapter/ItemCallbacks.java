/*
 * Groups the item click and long-click callback types and declares no methods of its own.
 * BaseRecyclerAdapter implements it and passes itself when it attaches listeners.
 */
package in.kaka.lib.views.recycler.adapter;

import android.view.View;

public interface ItemCallbacks<T> {

    /**
     * 选中RecycleView的某一项，由用户点击Item后回调.
     * @param <T> 列表元素数据类型
     */
    public interface OnItemClickCallback<T> {
        void onItemClick(ItemCallbacks<T> callbacks, View itemView, T item, int position);
    }
    /**
     * 选中RecycleView的某一项，由用户长按Item后回调.
     * @param <T> 列表元素数据类型
     */
    public interface OnItemLongClickCallback<T> {
        void onItemLongClick(ItemCallbacks<T> callbacks, View itemView, T item, int position);
    }
}
