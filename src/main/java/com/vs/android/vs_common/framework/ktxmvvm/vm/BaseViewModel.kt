/*
 * Base ViewModel that exposes the host Application; postIO launches the block in viewModelScope on
 * the IO dispatcher, so the launched job is cancelled when the ViewModel is cleared.
 */
package com.vs.android.vs_common.framework.ktxmvvm.vm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vs.android.vs_common.common.HostApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel: ViewModel() {
    val app: Application
        get() = HostApplication.getInstance()

    fun postIO(runnable: () -> Unit) {
        viewModelScope.launch { withContext(Dispatchers.IO) { runnable() } }
    }
}
