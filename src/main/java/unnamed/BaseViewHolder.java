package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A MediaAdapter item: binds its views on creation, then refresh() shows the data that bind
 * hands it.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public Context context;
    public MediaAdapter<T> adapter;
    public AdapterCallback<T> callback;
    public T data;
    public int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Bound in the constructor, so the subclass fields are set before any refresh.
        ButterKnife.bind(this, itemView);
    }

    public void bind(MediaAdapter<T> adapter, T data, int position) {
        this.adapter = adapter;
        // The callback is taken from the adapter on every bind, since holders are reused across
        // items.
        this.callback = adapter.callback;
        this.data = data;
        this.position = position;
        // refresh runs last, after every field is set.
        refresh();
    }

    public abstract void refresh();
}
