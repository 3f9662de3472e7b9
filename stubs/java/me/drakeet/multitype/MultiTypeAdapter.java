// Stand-in for MultiType 2.x (me.drakeet.multitype) MultiTypeAdapter.
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Picks each item's provider by the item's class: the exact class first, then the first registered supertype. */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewProvider<?, ?>> providers = new ArrayList<>();

    public MultiTypeAdapter(List<?> items) {
        this.items = items;
    }

    public void register(Class<?> clazz, ItemViewProvider<?, ?> provider) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            classes.add(clazz);
            providers.add(provider);
        }
    }

    /** Registers the global pool's providers for the classes this adapter has none for. */
    public void applyGlobalMultiTypePool() {
        synchronized (GlobalMultiTypePool.class) {
            for (int i = 0; i < GlobalMultiTypePool.classes.size(); i++) {
                if (!classes.contains(GlobalMultiTypePool.classes.get(i))) {
                    register(GlobalMultiTypePool.classes.get(i), GlobalMultiTypePool.providers.get(i));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> itemClass = items.get(position).getClass();
        int index = classes.indexOf(itemClass);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(itemClass)) {
                return i;
            }
        }
        // MultiType 2.x throws its own ProviderNotFoundException here; this stub throws
        // IllegalStateException instead.
        throw new IllegalStateException("No ItemViewProvider registered for " + itemClass.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewProvider<Object, RecyclerView.ViewHolder>) providers.get(holder.getItemViewType()))
                .onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
