/*
 * Step of one-to-many binding that takes the providers for one model type.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

public interface OneToManyFlow<T> {
    OneToManyEndpoint<T> toMany(TypeBindedViewHolderProvider<T, ?>... binders);
}
