/*
 * Fragment base that logs each resume and pause via Timber, naming the concrete subclass.
 */
package com.vs.android.vs_common.base

import androidx.fragment.app.Fragment
import timber.log.Timber

open class VSBaseFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        Timber.d("onResume:${javaClass}")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause:${javaClass}")
    }
}
