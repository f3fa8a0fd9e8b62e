/*
 * Declares the coroutine scope that a repository exposes for launching its work.
 */
package com.vs.android.vs_common.framework.ktxmvvm.repo

import kotlinx.coroutines.CoroutineScope

interface IBaseRepo {

    val vmscope: CoroutineScope

}
