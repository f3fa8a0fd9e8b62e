/*
 * Fixes the abstract list LiveData to Any, the type KtxRecycleView observes.
 */
package com.vs.android.vs_common.framework.ktxmvvm.ui.ktxrecycleview

class KtxRecycleViewLiveData : AbsKtxRecycleViewLiveData<Any>() {
}
