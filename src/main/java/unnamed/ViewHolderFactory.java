/*
 * Builds RecyclerView holders by reflection: create looks up the layout id on the holder class's
 * annotation, inflates that layout against the parent and passes the view to the class's (View)
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draridor.supervcam.RecyclerViewLayout;

/**
 * Makes holders of one class, each from the layout that its @RecyclerViewLayout names.
 */
public class ViewHolderFactory<T> {
    public final Class<? extends BaseViewHolder<T>> holderClass;

    public ViewHolderFactory(Class<? extends BaseViewHolder<T>> holderClass) {
        this.holderClass = holderClass;
    }

    public BaseViewHolder<T> create(ViewGroup parent) {
        // A holder class that lacks the annotation throws a NullPointerException here.
        int layout = holderClass.getAnnotation(RecyclerViewLayout.class).value();
        // The parent supplies layout params, but the view is not attached, because RecyclerView
        // attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            return holderClass.getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holderClass.getName() + " needs a public (View) constructor", e);
        }
    }
}
