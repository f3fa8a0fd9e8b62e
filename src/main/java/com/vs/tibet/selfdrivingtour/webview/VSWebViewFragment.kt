/*
 * A web-view fragment whose URL is fixed when it is built. Its toolbar navigation button finishes
 * the host activity, and it always reports single-page mode.
 */
package com.vs.tibet.selfdrivingtour.webview

import android.os.Bundle
import android.view.View
import com.vs.tibet.selfdrivingtour.base.CZXWebViewFragment

class VSWebViewFragment constructor(val tempUrl: String) : CZXWebViewFragment() {

  companion object {
    fun createVSWebViewFragment(url: String): VSWebViewFragment {
      return VSWebViewFragment(url)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    mToolbar.setNavigationOnClickListener { activity?.supportFinishAfterTransition() }
    mToolbar.visibility = View.VISIBLE
    super.onViewCreated(view, savedInstanceState)
  }

  override fun getUrl(): String {
    return tempUrl
  }

  fun canBackPressed(): Boolean {
    // Returns false when the URI parameters set hideBack, and the activity then ignores the back
    // press.
    return !mUriParams.hideBack
  }

  override fun singlePage(): Boolean {
    return true
  }
}
