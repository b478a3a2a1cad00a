/*
 * Feeds a RecyclerView from a list: each row's holder comes from the factory, and binding hands
 * the holder the adapter itself, the item at its position and that position, so the holder can
 * reach the list and the callback through the adapter.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows a list through holders from a ViewHolderFactory; the callback is handed to each holder.
 */
public class MediaAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    public final List<T> list;
    public final ViewHolderFactory<T> factory;
    public final AdapterCallback<T> callback;

    public MediaAdapter(List<T> list, ViewHolderFactory<T> factory) {
        // Without a callback the field stays null, so holders bound by this adapter must allow for
        // a null callback.
        this(list, factory, null);
    }

    public MediaAdapter(List<T> list, ViewHolderFactory<T> factory, AdapterCallback<T> callback) {
        this.list = list;
        this.factory = factory;
        this.callback = callback;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factory.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bind(this, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on each call, so a change to the shared list shows only once the
        // adapter is notified.
        return list.size();
    }
}
