/*
 * Backs a RecyclerView adapter with an AsyncListDiffer that is built on first access, so the item
 * count and item positions always come from the differ's current list. Subclasses read items
 * through getCurrentList or getItems and replace them through submitList, which hands the differ a
 * new list rather than the caller's own. inflateView is a helper that subclasses use to create
 * item views from a layout.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import app.listeners.CommitRunnable;
import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base {@link RecyclerView.Adapter} whose items are held by a lazily created
 * {@link AsyncListDiffer}.
 *
 * @param <T> The item type, compared with the given {@link DiffUtil.ItemCallback}.
 */
public abstract class DifferAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DiffUtil.ItemCallback<T> diffCallback;
    /**
     * Kotlin Lazy holding the differ. It is created on the first getValue call through
     * DifferInitializer, which passes this adapter so the differ's list updates are dispatched to
     * it.
     */
    public final Lazy differLazy;

    public DifferAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super();
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        this.diffCallback = diffCallback;
        this.differLazy = LazyKt.lazy(new DifferInitializer());
    }

    /**
     * Every list read in this class goes through here, so the differ exists before anything
     * queries or submits items.
     */
    public final AsyncListDiffer<T> getDiffer() {
        return (AsyncListDiffer<T>) this.differLazy.getValue();
    }

    @Override
    public int getItemCount() {
        // Before any list is submitted, the differ's current list is empty, so this returns 0.
        return getDiffer().getCurrentList().size();
    }

    public final List<T> getCurrentList() {
        List<T> currentList = getDiffer().getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        return currentList;
    }

    public final List<T> getItems() {
        return getCurrentList();
    }

    public final void submitList(List<T> list) {
        // The null callback and the mask 2 fill submitItems' signature only, because submitItems
        // does not read them.
        submitItems(this, list, null, 2, null);
    }

    public final View inflateView(ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent supplies layout params but RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(this.context).inflate(layoutId, this, false)");
        return view;
    }

    private final class DifferInitializer extends Lambda implements Function0 {

        public DifferInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new AsyncListDiffer<>(DifferAdapter.this, DifferAdapter.this.diffCallback);
        }
    }

    // Submits a copy of the list; the callback and the default-argument mask are not used.
    public static void submitItems(DifferAdapter adapter, List list, Function0 callback, int mask, Object unused) {
        // CollectionsKt.toList builds a separate list, so later edits to the caller's list do not
        // change what the differ compares.
        adapter.getDiffer().submitList(CollectionsKt.toList(list), new CommitRunnable(null));
    }
}
