/*
 * Last step of one-to-many binding, which takes either a class-based linker or an index linker.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

/**
 * 描述一对多绑定关系最后的节点。
 */
public interface OneToManyEndpoint<T> {
    void withClassLinker(OnToManyClassLinker<T> classLinker);

    void withLinker(Linker<T> linker);
}
