/*
 * Live data base type for paged list results, where each emission is a DataSource wrapping an
 * ApiPageResult of T.
 */
package com.vs.android.vs_common.framework.ktxmvvm.ui.ktxrecycleview

import androidx.lifecycle.MediatorLiveData

import com.vs.android.vs_common.framework.ktxmvvm.DataSource
import com.vs.android.vs_common.framework.ktxmvvm.paging.ApiPageResult

abstract class AbsKtxRecycleViewLiveData<T> : MediatorLiveData<DataSource<out ApiPageResult<T>>>()
