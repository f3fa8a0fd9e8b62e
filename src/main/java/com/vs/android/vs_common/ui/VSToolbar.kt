/*
 * A Toolbar with two colour schemes and reflective access to the framework's private title,
 * subtitle, navigation and logo views. Both constructors set the navigation inset and apply
 * NORMAL. setToolbarStyle paints the text, the background and a tinted back icon, or hides the
 * bar. Title setters ignore empty text, and the first successful reflectTitle caches the title
 * view and turns it into an endlessly repeating marquee. Subtitle changes resize the title for one
 * or two lines. hideBack only takes effect on the next style or foreground-colour call.
 */
package com.vs.android.vs_common.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.vs.android.vs_common.R
import com.vs.android.vs_common.common.HostApplication
import com.vs.android.vs_common.utils.ReflectUtils
import com.vs.android.vs_common.utils.TintDrawableHelper

class VSToolbar : Toolbar {

    constructor(context: Context) : super(context) {
        mToolBarStyle = NORMAL

        // The navigation content inset equals the toolbar height dimension.
        setContentInsetStartWithNavigation(getResources().getDimensionPixelSize(R.dimen.toolbarHeight))
        setToolbarStyle(mToolBarStyle)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mToolBarStyle = NORMAL
        setContentInsetStartWithNavigation(getResources().getDimensionPixelSize(R.dimen.toolbarHeight))
        setToolbarStyle(mToolBarStyle)
    }

    /**
     * Becomes true once reflectTitle has found and set up the title view. Until then, each
     * setTitle or setSubtitle tries again.
     */
    private var reflected: Boolean = false
    /**
     * Set to NORMAL in every constructor.
     */
    private val mToolBarStyle: Int

    /**
     * Title view cached from reflection. It is null until the framework has created it.
     */
    private var title: TextView? = null
    private var subTitle: TextView? = null

    var hideBack: Boolean = false
    var menuTitle: AppCompatTextView? = null

    /**
     * ON_IMAGE and THEME share the value 2, so setToolbarStyle(ON_IMAGE) takes the THEME branch.
     */
    companion object {
        const val NONE = 0
        const val NORMAL = 1
        const val ON_IMAGE = 2
        const val THEME = 2
    }


    override fun setTitle(title: CharSequence?) {
        // Null or empty titles are dropped, so this method cannot clear a title that is already
        // shown.
        if (title == null || title.isEmpty()) {
            return
        }
        if (!reflected) {
            reflected = reflectTitle()
        }

        super.setTitle(title)
        // The marquee only scrolls while the title view is selected.
        selectTitle()
    }


    fun setToolbarStyle(toolBarStyle: Int) {
        // Made visible first, so a valid style undoes an earlier GONE from an unknown style.
        setVisibility(View.VISIBLE)
        // NONE, or any value other than 1 or 2, hides the bar.
        when (toolBarStyle) {
            NORMAL -> {
                setTitleTextColor(Color.BLACK)
                setSubtitleTextColor(Color.BLACK)
                setBackgroundColor(Color.WHITE)

                // hideBack is read here, so it must be set before this call.
                if (!hideBack)
                    setNavigationIcon(
                        TintDrawableHelper.configDrawableTheme(
                            getResources().getDrawable(R.drawable.com_bar_nav_icn_back),
                            Color.BLACK
                        )
                    )
                else
                    setNavigationIcon(null)
            }
            THEME -> {
                setTitleTextColor(Color.WHITE)
                setSubtitleTextColor(Color.WHITE)
                // The background uses the host application's theme colour.
                setBackgroundColor(HostApplication.getInstance().getThemeColor())
                if (!hideBack)
                    setNavigationIcon(
                        TintDrawableHelper.configDrawableTheme(
                            getResources().getDrawable(R.drawable.com_bar_nav_icn_back),
                            Color.WHITE
                        )
                    )
                else
                    setNavigationIcon(null)
            }
            else -> setVisibility(View.GONE)
        }
    }

    override fun setSubtitle(subtitle: CharSequence) {
        // super runs first so the title view exists before reflection. The size is skipped if the
        // title view is still missing.
        super.setSubtitle(subtitle)
        if (!reflected) {
            reflected = reflectTitle()
        }
        if (subtitle.isEmpty()) {
            // An empty subtitle picks the one-line title size, otherwise the two-line size. Sizes
            // are given in pixels.
            title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.toolbarTitleSzie).toFloat())
        } else {
            title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.toolbarTitleSzieTwoLine).toFloat())
        }
    }

    fun addCustomView(view: View, gravity: Int, leftMargin: Int, rightMargin: Int, onClickListener: View.OnClickListener?) {
        // Delegates with new LayoutParams that carry only the gravity.
        addCustomView(view, gravity, leftMargin, rightMargin, LayoutParams(gravity), onClickListener)
    }

    fun addCustomView(view: View, gravity: Int, leftMargin: Int, rightMargin: Int, viewLayoutParams: LayoutParams?, onClickListener: View.OnClickListener?) {
        var viewLayoutParams = viewLayoutParams
        // Null params are replaced with gravity-only ones. The margins always overwrite those in
        // the supplied params.
        if (viewLayoutParams == null)
            viewLayoutParams = LayoutParams(gravity)
        viewLayoutParams.rightMargin = rightMargin
        viewLayoutParams.leftMargin = leftMargin
        view.layoutParams = viewLayoutParams
        view.setOnClickListener(onClickListener)
        // The view is appended after the existing children. A view that already has a parent makes
        // addView throw IllegalStateException.
        addView(view)
    }

    /**
     * Reads the private navigation button field. A navigation icon must have been set, because a
     * null field makes the non-null cast throw.
     */
    val naviView: View
        get() = ReflectUtils.getField(Toolbar::class.java, this, "mNavButtonView") as View

    override fun setBackgroundColor(color: Int) {
        // Always replaces the whole background with a plain ColorDrawable.
        super.setBackgroundDrawable(ColorDrawable(color))
    }

    override fun setTitle(resId: Int) {
        // Goes through setTitle(CharSequence), so empty strings are ignored here as well.
        setTitle(getResources().getString(resId))
    }

    fun getTitleTextView(): TextView? {
        // Only a non-null result is cached, so later calls keep looking until the view exists.
        if (title == null) {
            title = ReflectUtils.getField(Toolbar::class.java, this, "mTitleTextView") as TextView?
        }
        return title
    }

    fun getSubTitleTextView(): TextView? {
        if (subTitle == null) {
            subTitle = ReflectUtils.getField(Toolbar::class.java, this, "mSubtitleTextView") as TextView?
        }
        return subTitle
    }

    /**
     * Returns false, leaving reflected unset, when the title view does not exist yet or any step
     * throws.
     */
    private fun reflectTitle(): Boolean {
        var ret = false
        try {
            title = getTitleTextView()
            if (title == null)
                return false

            title!!.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            title!!.setSingleLine()
            // -1 repeats the marquee without end.
            title!!.setMarqueeRepeatLimit(-1)
            title!!.setHorizontalFadingEdgeEnabled(true)
            // The fading edge length comes from the host application's resources.
            title!!
                .setFadingEdgeLength(
                    HostApplication.getInstance().getResources()
                        .getDimensionPixelOffset(R.dimen.marqueeFadingEdgeLength)
                )
            ret = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ret
    }

    fun selectTitle() {
        if (title != null) {
            title!!.setSelected(true)
        }
    }

    /**
     * Recolours the title, subtitle, menuTitle and back icon, without changing the background.
     */
    fun setToolbarForegroundColor(parseColor: Int) {
        setTitleTextColor(parseColor)
        setSubtitleTextColor(parseColor)
        menuTitle?.setTextColor(parseColor)

        if (hideBack) {
            setNavigationIcon(null)
        } else {
            setNavigationIcon(
                TintDrawableHelper.configDrawableTheme(
                    getResources().getDrawable(R.drawable.com_bar_nav_icn_back),
                    parseColor
                )
            )
        }
    }

    fun setToolbarBackgroundColor(parseColor: Int) {
        setBackgroundColor(parseColor);
    }


    fun getLogoView(): ImageView {
        var logoView = ReflectUtils.getField(Toolbar::class.java, this, "mLogoView") as ImageView?
        if (logoView == null) {
            // When the logo view has not been created, the private ensureLogoView is invoked to
            // build it, and the field is then read again.
            ReflectUtils.invokeMethod(Toolbar::class.java, "ensureLogoView", null, this)
            logoView = ReflectUtils.getField(Toolbar::class.java, this, "mLogoView") as ImageView?
        }
        // Throws if the logo view still cannot be obtained.
        return logoView!!
    }

}
