/*
 * Holds the type registrations that a typed adapter looks up. An entry has the same index in all
 * three lists, so a lookup by class gives one index that getViewHolderProvider, getLinker and
 * getClass then read.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

import java.util.ArrayList;
import java.util.List;

/** A TypePool in three parallel lists: class, provider and linker of each registered entry. */
public class MultiTypePool implements TypePool {
    private final List<Class<?>> classes;
    private final List<TypeBindedViewHolderProvider<?, ?>> providers;
    private final List<Linker<?>> linkers;

    public MultiTypePool() {
        this(0);
    }

    public MultiTypePool(int initialCapacity) {
        classes = new ArrayList<>(initialCapacity);
        providers = new ArrayList<>(initialCapacity);
        linkers = new ArrayList<>(initialCapacity);
    }

    /** The exact class first, else the first registered class it is assignable to; -1 if none. */
    @Override
    public int firstIndexOf(Class<?> clz) {
        // Example: with Base registered at 0 and Child at 1, firstIndexOf(Child) gives 1 through
        // the exact match, and an unregistered subclass of Base gives 0.
        int index = classes.indexOf(clz);
        if (index != -1) return index;
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clz)) return i;
        }
        return -1;
    }

    @Override
    public TypeBindedViewHolderProvider<?, ?> getViewHolderProvider(int index) {
        return providers.get(index);
    }

    @Override
    public int size() {
        return classes.size();
    }

    @Override
    public Class<?> getClass(int index) {
        return classes.get(index);
    }

    @Override
    public Linker<?> getLinker(int index) {
        return linkers.get(index);
    }

    @Override
    public <T> void register(Class<? extends T> clz, TypeBindedViewHolderProvider<T, ?> binder, Linker<T> linker) {
        // Adding to all three lists together keeps them index-aligned. The same class may be
        // registered more than once.
        classes.add(clz);
        providers.add(binder);
        linkers.add(linker);
    }

    @Override
    public boolean unregister(Class<?> clz) {
        boolean removed = false;
        // indexOf is run again after each removal because later entries shift down, so the loop
        // drops every entry for clz, such as the several that a one-to-many binding adds.
        for (int i = classes.indexOf(clz); i != -1; i = classes.indexOf(clz)) {
            classes.remove(i);
            providers.remove(i);
            linkers.remove(i);
            removed = true;
        }
        return removed;
    }
}
