/*
 * Index-ordered registry that pairs data classes with providers and linkers. The adapter turns its
 * indices into view types and looks providers up by them.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

/**
 * 根据Class找到该Class绑定ViewHolder视图的类型池
 */
public interface TypePool {

    /**
     * 某一个在Class的第一次索引
     */
    int firstIndexOf(Class<?> clz);

    /**
     * The adapter calls this with pool indices to create and bind holders.
     */
    TypeBindedViewHolderProvider<?, ?> getViewHolderProvider(int index);

    int size();

    /**
     * 指定索引处对应的数据类型
     */
    Class<?> getClass(int index);

    /**
     * 与{@link #getClass(int)}类似，获取指定索引出的Linker
     */
    Linker<?> getLinker(int index);

    /**
     * 注册一个类型绑定关系
     *
     * @param clz    绑定的数据类型
     * @param binder 绑定的显示层
     */
    <T> void register(final Class<? extends T> clz, TypeBindedViewHolderProvider<T, ?> binder, Linker<T> linker);

    /**
     * 反注册某一个类型，可以使用类型替换那个ViewHolder处理数据。
     */
    boolean unregister(final Class<?> clz);
}
