/*
 * Adapter that maps each item's class to providers registered in a TypePool and uses pool indices
 * as view types. For each position, the item's class gives its first pool index, the linker adds
 * an offset, and 100 is added to make the view type. Creating and binding remove that 100 again to
 * look up the provider. Types must be bound before items are shown, because an item whose class
 * has no binding throws.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vs.android.vs_common.framework.recycleview.widget.VSRecyclerView;

/**
 * 只需要继承这个适配器，并一对一、一对多地绑定Model与ViewHolder即可。
 * <p>
 * 一对一：
 *      bindType(Model.class, provider);
 * <p>
 * 一对多：
 *      bindType(Model.class).toMany(provider1, provider2, ...).withClassLinker(linker);
 * 此时需要实现OnToManyClassLinker，返回处理该数据的Provider类。
 */
public abstract class TypeBindedViewHolderNovaAdapter<S>
        extends VSRecyclerView.NovaAdapter<S, TypeBindedViewHolder> {
    private static final String TAG = "TBVHNovaAdapter";

    /**
     * Holds providers and linkers in index order, and every view type comes from these indices.
     */
    private TypePool typePool;

    public TypeBindedViewHolderNovaAdapter(final int initialTypesCount) {
        this(new MultiTypePool(initialTypesCount));
    }

    public TypeBindedViewHolderNovaAdapter() {
        this(new MultiTypePool());
    }

    private TypeBindedViewHolderNovaAdapter(TypePool pool) {
        this.typePool = pool;
    }

    /**
     * 一对一绑定统一模型类型到统一的视图。
     */
    public <T> void bindType(Class<? extends T> clz, TypeBindedViewHolderProvider<T, ?> binder) {
        // Unregistering first means that binding a class again replaces its old providers instead
        // of adding more.
        checkAndRemoveAllTypesIfNeeded(clz);
        bindType(clz, binder, new OneToOneLinker<T>());
    }

    /**
     * 一对一绑定统一模型类型到具体的视图。内部使用，请勿暴露为公共API。
     */
    <T> void bindType(Class<? extends T> clz, TypeBindedViewHolderProvider<T, ?> binder, Linker<T> linker) {
        typePool.register(clz, binder, linker);
        // Lets the provider reach this adapter through getAdapter.
        binder.setAdapter(this);
    }

    /**
     * 使用该绑定方式，你可以让列表支持多种Model。
     */
    public <T> OneToManyFlow<T> bindType(Class<? extends T> clz) {
        checkAndRemoveAllTypesIfNeeded(clz);

        return new OneToManyBuilder<>(this, clz);
    }


    /**
     * NovaAdapter需要用到ViewType去决定创建怎样的ViewHolder。
     * <p>
     *
     * 该方法用于分发指定数据的视图类型。
     */
    @Override
    protected final int getNormalItemViewType(int position) {
        // Example: if the class's first pool index is 2 and the linker returns 1, the view type is
        // 3 + 100 = 103.
        return getNormalViewType(indexInTypesOf(position, mItems.get(position)));
    }


    /**
     * 创建视图容器的Hook。你应该在这里处理好内部种类的所有视图的分发。
     */
    @Override
    public final TypeBindedViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Removes the offset added by getNormalViewType, so 103 becomes pool index 3.
        viewType = getViewTypeInPool(viewType);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return typePool.getViewHolderProvider(viewType).onCreateViewHolder(layoutInflater, parent);
    }

    /**
     * 绑定视图容器的Hook。按视图类型分发到对应的Provider。
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onBindNormalViewHolder(TypeBindedViewHolder holder, int position) {
        S data = mItems.get(position);
        // The provider receives this offset value unchanged, while the pool lookup uses the index
        // with the offset removed.
        int viewType = holder.getItemViewType();

        TypeBindedViewHolderProvider binder = typePool.getViewHolderProvider(getViewTypeInPool(viewType));

        binder.onBindViewHolder(holder, data, position, viewType);
    }

    /**
     * 找到内部种类的索引。
     */
    int indexInTypesOf(int position, Object data) throws TypeBinderNotFoundException {
        int idx = typePool.firstIndexOf(data.getClass());
        if (idx == -1) {
            throw new TypeBinderNotFoundException(data.getClass());
        }
        Linker<Object> linker = (Linker<Object>) typePool.getLinker(idx);
        int i = linker.index(position, data);

        // The sum assumes the class's providers sit in consecutive slots starting at idx.
        return idx + i;
    }

    private void checkAndRemoveAllTypesIfNeeded(Class<?> clz) {
        // unregister returns true when the class already had bindings, which triggers the warning
        // about overriding them.
        if (typePool.unregister(clz)) {
            // 已经绑定过一次了。可能需要合法性提醒
            Log.w(TAG, "You have registered the " + clz.getSimpleName() + " type. It will override the original binder(s).");
        }
    }

    /**
     * Lets the item's provider choose its grid span; by default the provider returns
     * basicSpanCount.
     */
    public int getSpanCount(final int basicSpanCount, int position) {
        S data = mItems.get(position);
        // This is a pool index with no 100 offset, so it goes to the pool directly.
        int viewType = indexInTypesOf(position, getItem(position));
        return ((TypeBindedViewHolderProvider) typePool.getViewHolderProvider(viewType))
                .getSpanCount(data, basicSpanCount, position);
    }

    int getNormalViewType(int index) {
        return index + 100;
    }

    int getViewTypeInPool(int viewType) {
        return viewType - 100;
    }

}
