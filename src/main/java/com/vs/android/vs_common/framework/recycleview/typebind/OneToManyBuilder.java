/*
 * A fluent builder that binds one item class to several view holder providers. toMany stores the
 * providers and must run before either linker call, which then registers them on the adapter in
 * the given order.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

/**
 * bindType(clz).toMany(p1, p2, ...).withClassLinker(linker): registers each provider for clz, next
 * to each other, with one linker that picks the offset of the provider for an item.
 */
class OneToManyBuilder<T> implements OneToManyFlow<T>, OneToManyEndpoint<T> {
    private final TypeBindedViewHolderNovaAdapter<?> adapter;
    private final Class<? extends T> clazz;
    private TypeBindedViewHolderProvider<T, ?>[] binders;

    OneToManyBuilder(TypeBindedViewHolderNovaAdapter<?> adapter, Class<? extends T> clazz) {
        this.adapter = adapter;
        this.clazz = clazz;
    }

    @SafeVarargs
    @Override
    public final OneToManyEndpoint<T> toMany(TypeBindedViewHolderProvider<T, ?>... binders) {
        this.binders = binders;
        return this;
    }

    @Override
    public void withClassLinker(OnToManyClassLinker<T> classLinker) {
        withLinker(OneToManyClassLinkerWrapper.wrap(classLinker, binders));
    }

    @Override
    public void withLinker(Linker<T> linker) {
        // Every provider is registered with the same linker instance. binders stays null until
        // toMany has run.
        for (TypeBindedViewHolderProvider<T, ?> binder : binders) {
            adapter.bindType(clazz, binder, linker);
        }
    }
}
