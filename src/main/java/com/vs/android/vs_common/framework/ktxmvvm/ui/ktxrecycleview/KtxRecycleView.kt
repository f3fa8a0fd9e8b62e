/*
 * A RecyclerView base that loads paged lists through a bound ViewModel and shows the results that
 * come back over a LiveData. Subclasses supply the adapter, the LiveData and the suspend loaders.
 * bindVM stores the ViewModel and, once the view's lifecycle owner is resumed, registers the
 * observer and can start a first refresh. load runs loadInit or loadMore in the ViewModel's scope.
 * The observer writes nextParam and the adapter items, and mListLoading keeps one request running
 * at a time.
 */
package com.vs.android.vs_common.framework.ktxmvvm.ui.ktxrecycleview

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.vs.android.vs_common.framework.ktxmvvm.ILifeCycleComponent
import com.vs.android.vs_common.framework.ktxmvvm.easyObserve
import com.vs.android.vs_common.framework.ktxmvvm.getLifecycleOwner
import com.vs.android.vs_common.framework.ktxmvvm.getMyFragment
import com.vs.android.vs_common.framework.ktxmvvm.paging.ApiPage
import com.vs.android.vs_common.framework.ktxmvvm.paging.ApiPageResult
import com.vs.android.vs_common.framework.ktxmvvm.ui.IMVVMView
import com.vs.android.vs_common.framework.ktxmvvm.vm.BaseViewModel
import com.vs.android.vs_common.framework.recycleview.widget.VSRecyclerView
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class KtxRecycleView<VM : BaseViewModel> : VSRecyclerView, IMVVMView<VM>,
    ILifeCycleComponent {
    /**
     * bindAdapter and initApiPage run from the base constructors, before a subclass's own property
     * initializers, so overrides must not depend on them.
     */
    constructor(context: Context?) : super(context) {
        bindAdapter()
        nextParam = initApiPage()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        bindAdapter()
        nextParam = initApiPage()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        bindAdapter()
        nextParam = initApiPage()
    }

    protected lateinit var vm: VM

    /**
     * 请求初始化页 默认20条
     */
    lateinit var nextParam: ApiPage

    open fun initApiPage() = ApiPage(20, "", true)

    /**
     * Resolved from the view's context on first access, which also binds this component's
     * lifecycle callbacks to that owner; lifecycleScope derives from it, so touching either
     * triggers the binding.
     */
    val lifecycleOwner: LifecycleOwner by lazy(LazyThreadSafetyMode.PUBLICATION) {
        this@KtxRecycleView.getLifecycleOwner(context).also {
            Timber.d("lifecycleOwner $it")
            combindLifeCycleOwner(it)
        }
    }
    protected val lifecycleScope by lazy(LazyThreadSafetyMode.PUBLICATION) {
        lifecycleOwner.lifecycleScope.also {
            Timber.d("lifecycleScope $it")
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        super.onCreate()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super.onPause()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    override fun onStart() {
        super.onStart()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super.onStop()
    }

    /**
     * 绑定生命周期所有者
     */
    override fun combindLifeCycleOwner(owner: LifecycleOwner) {
        super.combindLifeCycleOwner(owner)
    }


    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return this
    }

    /**
     * Reads the lateinit vm, so this and vm() throw until bindVM has been called.
     */
    override fun initViewModel(): VM = vm

    private var wasScroll = false

    /**
     * 是否在 VM 绑定并恢复后立即刷新列表
     */
    open var mLoadImmediateWhenStarted = false

    /**
     * 绑定 Adapter
     */
    protected abstract fun bindAdapter()

    /**
     * 观察列表数据时使用的延迟上下文，默认 null
     */
    open fun getDelayContext(): Any? = null

    /**
     * 绑定ViewModel
     */
    fun bindVM(vm: VM) {
        this.vm = vm
        onVMBind()
    }

    fun vm(): VM {
        return vm
    }

    open fun onVMBind() {
        // Waits until the owner is resumed, so the observer and the optional refresh start only
        // then, not at bind time.
        lifecycleScope.launchWhenResumed {
            observer()
            if (mLoadImmediateWhenStarted) {
                loadRefresh(true)
            }
        }
    }

    override fun observer() {
        getLoadListLiveData().easyObserve(lifecycleOwner, {
            getDelayContext()
        }, {
            // Read before onPreError, so it reflects the state before the base error handling
            // runs.
            val isFirstLoad = isFirstLoad()
            onPreError(it.error)
            onError(it.error, isFirstLoad)
        }, {
            onPreLoad(true)
        }, { state, _ ->
            nextParam = state.page
            Timber.d("KtxRecycleView_Params： $nextParam")
            // This branch replaces the items without calling onPreComplete, so mListLoading is
            // left as it was.
            mAdapter.setItems(state.records)
        }, {
            Timber.d("KtxRecycleView_Params： from cache")
            nextParam = it.page
            Timber.d("KtxRecycleView_Params： $nextParam")

            // Cache results update the page and items but leave mListLoading set; only the server
            // branch below clears it.
            mAdapter.setItems(it.records)
            onCacheData(it.records)
        }, {
            Timber.d("KtxRecycleView_Params：from server")
            nextParam = it.page
            Timber.d("KtxRecycleView_Params： $nextParam")
            val isFirstLoad = isFirstLoad()
            onPreComplete(it)
            onComplete(it, isFirstLoad)
        })
    }

    /**
     * 是否空数据
     */
    open fun isEmpty(): Boolean {
        return mAdapter.getNormalItemCount() <= 0
    }

    private fun getHintSp(hint: String): SpannableString {
        val sp = SpannableString(hint)
        val color = ForegroundColorSpan(0x66000000)
        sp.setSpan(color, 0, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp
    }

    open fun loadRefresh(forceRefresh: Boolean) {
        // Example: the first call runs load(true); later, loadRefresh(true) resets paging and
        // loads again, while loadRefresh(false) does nothing.
        if (isFirstLoad()) {
            load(true)
        } else if (forceRefresh) {
            reset()
            load(false)
        }
    }

    /**
     * 请求网络
     */
    @Deprecated(message = "do not use the method to load outside，use loadRefresh")
    final override fun load(showLoad: Boolean) {
        // The flag is set before the coroutine starts, so a second call made before the first
        // request ends is dropped. It is cleared only by onPreError or onPreComplete, so a request
        // that reports neither blocks every later load.
        if (mListLoading) {
            Timber.w("loading")
            return
        }
        mListLoading = true
        // Runs in the ViewModel's scope, so the request follows the ViewModel's lifetime; the
        // first-load check happens when the coroutine runs.
        vm.viewModelScope.launch() {
            if (isFirstLoad()) {
                loadInit()
            } else {
                loadMore()
            }
        }
    }

    override fun reset() {
        super.reset()
        // Returns paging to the initial page after the base reset, so the next loadInit starts
        // from the beginning.
        nextParam = initApiPage()
    }

    /**
     * 请求完毕
     */
    private fun onPreComplete(data: ApiPageResult<Any>) {
        onPreComplete(data.records)
        // The page's more flag decides whether the next page may be requested.
        if(data.page.more ){
            enableLoadMore()
        }else {
            disableLoadMore()
        }
    }

    /**
     * 初始化加载
     */
    protected abstract suspend fun loadInit()

    protected open suspend fun loadMore() {
        // Defaults to loadInit, which then sees the nextParam stored by the last result.
        loadInit()
    }

    protected open fun onError(error: Throwable?, isFirstLoad: Boolean) {
        error?.printStackTrace()
    }

    open fun onComplete(data: ApiPageResult<Any>, isFirstLoad: Boolean) {

    }

    open fun onCacheData(data: List<Any?>) {

    }

    protected abstract fun getLoadListLiveData(): KtxRecycleViewLiveData

    /**
     * 加载列表开关，默认 false，加载列表时标记为 true，加载成功标记为 false，加载失败标记为 false
     */
    @Volatile
    protected var mListLoading = false

    /**
     * 异常
     */
    final override fun onPreError(error: Throwable?) {
        // Cleared before the base handling, so a load started from it is not rejected.
        mListLoading = false
        super.onPreError(error)
    }

    /**
     * 完成
     */
    final override fun onPreComplete(data: List<*>?) {
        mListLoading = false
        super.onPreComplete(data)
    }

    private fun getViewModelContext(): Any {
        return this@KtxRecycleView.getMyFragment(context) ?: context
    }

}
