/*
 * Shows one web-view fragment for a URL carried in the launching intent's data. onCreate inflates
 * the layout and adds the fragment only when the container exists and the screen is not being
 * restored. An empty URL shows an error toast and closes the screen. Back presses reach the
 * default handling only when the fragment allows them.
 */
package com.vs.tibet.selfdrivingtour.webview

import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.commit
import com.hjq.toast.ToastUtils
import com.vs.android.vs_common.webview.GlobalLayoutUtils
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.base.VSCZXBaseActivity
import com.vs.tibet.selfdrivingtour.databinding.ActivityWebviewBinding
import timber.log.Timber

class VSWebViewActivity : VSCZXBaseActivity() {

  private val mUrl by lazy {
    (intent.data?.toString() ?: "").let {
      // Takes everything after the first "?url=". If the marker is missing, the result is empty,
      // and onCreate treats that as an error.
      var url = it.substringAfter("?url=", "")
      url = Uri.decode(url)
      Timber.d("VSWebViewActivityUrl: $url")
      return@lazy url
    }
  }

  private val binding by lazy {
    return@lazy ActivityWebviewBinding.inflate(layoutInflater)
  }

  private val mWebViewFragment by lazy {
    VSWebViewFragment.createVSWebViewFragment(mUrl).apply {
      arguments = intent.extras
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val rootView =  binding.root
    setContentView(rootView)

    GlobalLayoutUtils(this)

    if (rootView.findViewById<FrameLayout>(R.id.fragment_webview_page) != null) {
      // When the screen is restored, the fragment manager brings back the earlier fragment, so it
      // is not added a second time.
      if (savedInstanceState == null) {
        if (mUrl.isEmpty()) {
          ToastUtils.show(com.garvaren.tripleader.R.string.unknownErr)
          finish()
          return
        }

        supportFragmentManager.commit {
          add(R.id.fragment_webview_page, mWebViewFragment)
        }
      }
    }
  }

  override fun onBackPressed() {
    if (!mWebViewFragment.canBackPressed()) {
      return
    }

    super.onBackPressed()
  }
}
