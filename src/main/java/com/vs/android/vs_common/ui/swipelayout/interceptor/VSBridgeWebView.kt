/*
 * A JS-bridge WebView that reports visibility changes to page scripts and tracks whether the
 * current drag has pulled past its top edge, which OnWebViewInterceptor reads before letting
 * pull-to-refresh take over. onResume and onPause flip the isResume flag that isVisible returns,
 * and each sends a visibleChanged handler call carrying that flag and the current url as JSON.
 * overScrollBy sets the isTop flag and onTouchEvent clears it on DOWN and UP, so the flag holds
 * only within a single drag.
 */
package com.vs.android.vs_common.ui.swipelayout.interceptor

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.smallbuer.jsbridge.core.BridgeWebView
import com.smallbuer.jsbridge.core.CallBackFunction
import com.vs.android.vs_common.framework.ktxmvvm.ILifeCycleComponent
import com.vs.android.vs_common.ui.VSToolbar
import com.vs.android.vs_common.ui.immersionbar.StatusBarHolderView

import org.json.JSONObject

import timber.log.Timber

class VSBridgeWebView : BridgeWebView, ILifeCycleComponent {
    private var mToolbar: VSToolbar? = null
    private var mStatusBarHolderView: StatusBarHolderView? = null
    private var isResume = false
    /**
     * Set by overScrollBy and cleared by onTouchEvent; it is read only through isTop().
     */
    private var isTop:Boolean = false;

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs) {
        // OVER_SCROLL_ALWAYS allows the view to over-scroll even when its content fits.
        this.overScrollMode = OVER_SCROLL_ALWAYS
    }

    override fun combindLifeCycleOwner(owner: LifecycleOwner) {
        super.combindLifeCycleOwner(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        super.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)

    override fun onDestroy() {
        super.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)

    override fun onStart() {
        super.onStart()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super.onStop()
    }

    fun combindStatusBarHolderView(statusBarHolderView: StatusBarHolderView?) {
        mStatusBarHolderView = statusBarHolderView
    }

    fun combindToolbar(toolbar: VSToolbar?) {
        mToolbar = toolbar
    }

    override fun getVSToolbar(): VSToolbar? {
        return mToolbar
    }

    override fun getStatusBarHolderView(): StatusBarHolderView? {
        return mStatusBarHolderView
    }

    override fun isVisible(): Boolean {
        return isResume;
    }

    override fun onResume() {
        isResume = true;
        val result : JSONObject = JSONObject();
        result.put("isVisible", true)
        result.put("url", url)
        // The handler receives a JSON string holding isVisible and url; any reply from the page is
        // only logged through Timber.
        callHandler("visibleChanged", result.toString(), CallBackFunction { s ->
            Timber.d(s)
        })
    }

    override fun onPause() {
        isResume = false;
        val result : JSONObject = JSONObject();
        result.put("isVisible", false)
        result.put("url", url)
        callHandler("visibleChanged", result.toString(), CallBackFunction { s -> Timber.d(s) })
    }

    override fun hideLoading() {
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {

        // Sets the flag once per drag when an upward scroll delta arrives while scrollY is already
        // 0 or less, meaning the view is trying to move past its top.
        if (scrollY <= 0 && !isTop && deltaY < 0) {
            isTop = true;
        }
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY,
            isTouchEvent
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.action.apply {
            // This compares the raw action, so pointer-down and pointer-up codes from extra
            // fingers do not reset the flag.
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    isTop = false
                }
                MotionEvent.ACTION_UP -> {
                    isTop = false
                }
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * True only when the view sits at scrollY 0 and the current drag has already over-scrolled at
     * the top; OnWebViewInterceptor then lets the refresh layout take the pull.
     */
    fun isTop(): Boolean {
        return scrollY == 0 && isTop;
    }

    companion object{
        /**
         * Returns the context unchanged; the secondary constructor passes it to BridgeWebView.
         */
        fun getFixedContext(context: Context): Context {
            return context;
        }
    }
}
