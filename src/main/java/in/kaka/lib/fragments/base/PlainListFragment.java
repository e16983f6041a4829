package in.kaka.lib.fragments.base;

import in.kaka.lib.models.BaseInfo;

/**
 * Plain list page with the default behaviour of {@link RecyclerFragment}.
 */
public abstract class PlainListFragment<T extends BaseInfo> extends RecyclerFragment<T> {
}
