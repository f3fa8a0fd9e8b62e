/*
 * Holds a web page url given through the factory or constructor and saves it with the fragment's
 * state so that a re-created fragment loads the same page. It shows the toolbar, whose navigation
 * button finishes the host activity with its transition, and reports back presses as allowed
 * unless mUriParams.hideBack is set.
 */
package com.vs.tibet.selfdrivingtour.webview

import android.os.Bundle
import android.view.View
import com.vs.tibet.selfdrivingtour.base.CZXWebViewFragment

class VSWebViewFragment constructor(var tempUrl: String = "") : CZXWebViewFragment() {

  companion object {
    fun createVSWebViewFragment(url: String): VSWebViewFragment {
      return VSWebViewFragment(url)
    }
  }

  /** A fragment the system re-creates (no-argument constructor) takes its url back from its saved state. */
  override fun onCreate(savedInstanceState: Bundle?) {
    tempUrl = savedInstanceState?.getString("tempUrl") ?: tempUrl
    super.onCreate(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // This key must match the one onCreate reads, or a re-created fragment falls back to an empty
    // url.
    outState.putString("tempUrl", tempUrl)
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
    return !mUriParams.hideBack
  }

  override fun singlePage(): Boolean {
    return true
  }
}
