// Stand-in for MultiType 2.x (me.drakeet.multitype) GlobalMultiTypePool: providers shared by every adapter.
package me.drakeet.multitype;

import java.util.ArrayList;
import java.util.List;

public final class GlobalMultiTypePool {
    static final List<Class<?>> classes = new ArrayList<>();
    static final List<ItemViewProvider<?, ?>> providers = new ArrayList<>();

    private GlobalMultiTypePool() {
    }

    public static synchronized void register(Class<?> clazz, ItemViewProvider<?, ?> provider) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            classes.add(clazz);
            providers.add(provider);
        }
    }
}
