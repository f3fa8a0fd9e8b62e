/*
 * Turns a class-returning OnToManyClassLinker into a Linker that returns an index into the binders
 * array it was wrapped with. The adapter adds that index to the item class's first pool slot to
 * pick the provider.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

import java.util.Arrays;

/**
 * 包装用户与内部实现，只实现对外需要提供的接口，其余不对外开放
 */
public final class OneToManyClassLinkerWrapper<T> implements Linker<T> {

    private final OnToManyClassLinker<T> classLinker;
    private final TypeBindedViewHolderProvider<T, ?>[] binders;

    private OneToManyClassLinkerWrapper(OnToManyClassLinker<T> classLinker, TypeBindedViewHolderProvider<T, ?>[] binders) {
        this.classLinker = classLinker;
        this.binders = binders;
    }

    static <T> OneToManyClassLinkerWrapper<T> wrap(OnToManyClassLinker<T> classLinker, TypeBindedViewHolderProvider<T, ?>[] binders) {
        return new OneToManyClassLinkerWrapper<>(classLinker, binders);
    }

    @Override
    public int index(int position, T data) {
        Class<?> clz = (classLinker.index(position, data));
        // Matches the exact runtime class, so a subclass of the returned class or an anonymous
        // provider is not found, and the first equal binder wins; for example, binders [A, B] with
        // clz B gives 1.
        for (int i = 0; i < binders.length; i++) {
            if (binders[i].getClass().equals(clz)) {
                return i;
            }
        }

        // A class that matches none of the binders fails here instead of producing a wrong view
        // type.
        throw new IndexOutOfBoundsException(String.format("%s is out of your registered binders'(%s) bounds.",
                clz.getName(), Arrays.toString(binders)));
    }
}
