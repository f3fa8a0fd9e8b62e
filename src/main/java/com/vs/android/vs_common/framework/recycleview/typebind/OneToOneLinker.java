/*
 * An offset of zero makes indexInTypesOf land on the first pool slot registered for the class.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

/**
 * 统一的Linker，必然永远在位置0发生绑定。
 */
public final class OneToOneLinker<T> implements Linker<T> {
    @Override
    public int index(int position, T data) {
        return 0;
    }
}
