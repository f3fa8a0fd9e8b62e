/*
 * Picks, for an item at a position, an offset among its type's binders.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

interface Linker<T> {
    int index(int position, T data);
}
