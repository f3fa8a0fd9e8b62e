/*
 * Draws a text button whose text color, compound drawable tint, pill-shaped background, outline
 * and cover are chosen per slot: index 0 for disabled, 1 for normal and 2 for pressed. Each slot
 * holds a state code in mStates, and updateConfigs turns those codes plus the per-slot color
 * arrays into ButtonConfig objects. updateStates then pushes the configs into tinted compound
 * drawables and a text ColorStateList. onDraw paints the background or outline, lays out side
 * drawables and text itself when they exist, and draws the cover on top. Color setters change the
 * arrays and post one deferred rebuild through View.post.
 */
package com.vs.android.vs_common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.vs.android.vs_common.R;
import com.vs.android.vs_common.utils.CommonDrawableFactory;
import com.vs.android.vs_common.utils.TintDrawableHelper;
import com.vs.android.vs_common.utils.UiKt;

public class VSButton extends AppCompatTextView {
    /**
     * State code 0 for a slot; since only STATE.CUSTOM fills a config, a slot holding 0 gets the
     * default configuration with no custom colors.
     */
    static final int DEFAULT_STATES = 0;
    /**
     * Shared default configuration held by all three slots until updateConfigs replaces them.
     */
    private static final ButtonConfig DEFAULT = new ButtonConfig();
    /**
     * State code per slot, in the order disable, normal, press.
     */
    protected int[] mStates = new int[3];
    protected ButtonConfig[] mConfigs = new ButtonConfig[]{DEFAULT, DEFAULT, DEFAULT};
    /**
     * Untinted source drawables; updateStates rebuilds the displayed, tinted compound drawables
     * from these.
     */
    Drawable mDrawableLeft;
    Drawable mDrawableRight;
    /**
     * Fallback for any unset text, drawable or outline color; taken from the text color at
     * construction and from each setTextColor(int) call.
     */
    int mInitColor;
    /**
     * Refreshed in onMeasure only when a left or right compound drawable exists, and used by
     * onDraw to center drawables and text as one group.
     */
    float mTextWidth;
    /**
     * Reused by drawOutline and drawCover so drawing allocates nothing; the stroke width set in
     * the constructor also sets the outline inset.
     */
    RectF mDrawBounds = new RectF();
    Paint mPaint = new Paint();
    /**
     * Color arrays are indexed 0 disable, 1 normal, 2 press; null means no slot was set, and 0 in
     * a slot means unset, so that slot falls back to mInitColor or turns the feature off.
     */
    private int[] mTextColorArray;
    private int[] mDrawableColorArray;
    private int[] mBackgroundColorArray;
    private int mBackgroundGradientEndColor;
    private int[] mBackgroundGradientColorArray;
    private int[] mOutlineColorArray;
    private int[] mCoverColorArray;
    /**
     * Scale applied to the canvas while pressed; 1.0 turns it off.
     */
    private float mPressScaleFactor;
    /**
     * updateStates removes any pending copy of this runnable after applying, so several setter
     * calls before it runs lead to one rebuild.
     */
    private final Runnable mUpdateRunnable = () -> {
        updateConfigs();
        updateStates();
    };

    public VSButton(Context context) {
        super(context);
    }

    public VSButton(Context context, AttributeSet set) {
        super(context, set);
        // The left and right drawables are stored only as sources here and become compound
        // drawables when updateStates runs.
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.CustomTheme, 0, 0);
        int drawableLeft = a.getResourceId(R.styleable.CustomTheme_drawableLeftCompat, 0);
        if (drawableLeft != 0) {
            mDrawableLeft = AppCompatResources.getDrawable(context, drawableLeft);
        }
        int drawableRight = a.getResourceId(R.styleable.CustomTheme_drawableRightCompat, 0);
        if (drawableRight != 0) {
            mDrawableRight = AppCompatResources.getDrawable(context, drawableRight);
        }
        int customStates = a.getInt(R.styleable.CustomTheme_buttonStates, DEFAULT_STATES);
        mPressScaleFactor = a.getFloat(R.styleable.CustomTheme_pressScaleFactor, 1.0f);
        parseAllCoLor(a);
        a.recycle();
        mPaint.setStrokeWidth(UiKt.getPaintStrokeWidth(1));
        mPaint.setAntiAlias(true);
        // Read after the superclass applied the XML text color, so the fallback matches it.
        mInitColor = getCurrentTextColor();
        // mStates starts as {0, 0, 0}, so with the default value 0 no change is detected and
        // updateStates is skipped; any non-zero value triggers it.
        setStates(customStates);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        mInitColor = color;
        // Only configs are rebuilt, so the plain color set by super stays until updateStates next
        // runs; updateStates uses the ColorStateList overload, which this class does not override,
        // so it never re-enters here.
        updateConfigs();
    }

    // States are packed as 0xPPNNDD: press, normal, disable.
    public void setStates(int states) {
        // Bits 16-23 go to the disable slot, bits 8-15 to normal and bits 0-7 to press; e.g.
        // 0xFFFF00 makes disable and normal CUSTOM and leaves press at 0.
        setStates((0xFF0000 & states) >> 16, (0xFF00 & states) >> 8, (0xFF & states));
    }

    private void parseAllCoLor(TypedArray a) {
        // Each attribute is read with default 0, and an array is created only if one of its three
        // values is non-zero; e.g. only normalTextColor c gives {0, c, 0}, so disable and press
        // text fall back to mInitColor.
        final int normalTextColor = a.getInt(R.styleable.CustomTheme_normalTextColor, 0);
        final int disableTextColor = a.getInt(R.styleable.CustomTheme_disableTextColor, 0);
        final int pressTextColor = a.getInt(R.styleable.CustomTheme_pressTextColor, 0);
        if (normalTextColor != 0 || disableTextColor != 0 || pressTextColor != 0)
            mTextColorArray = new int[]{disableTextColor, normalTextColor, pressTextColor};
        final int normalDrawableColor = a.getInt(R.styleable.CustomTheme_normalDrawableColor, 0);
        final int disableDrawableColor = a.getInt(R.styleable.CustomTheme_disableDrawableColor, 0);
        final int pressDrawableColor = a.getInt(R.styleable.CustomTheme_pressDrawableColor, 0);
        if (normalDrawableColor != 0 || disableDrawableColor != 0 || pressDrawableColor != 0)
            mDrawableColorArray = new int[]{disableDrawableColor, normalDrawableColor, pressDrawableColor};
        final int normalBackgroundColor = a.getInt(R.styleable.CustomTheme_normalBackgroundColor, 0);
        final int disableBackgroundColor = a.getInt(R.styleable.CustomTheme_disableBackgroundColor, 0);
        final int pressBackgroundColor = a.getInt(R.styleable.CustomTheme_pressBackgroundColor, 0);
        if (normalBackgroundColor != 0 || disableBackgroundColor != 0 || pressBackgroundColor != 0)
            mBackgroundColorArray = new int[]{disableBackgroundColor, normalBackgroundColor, pressBackgroundColor};
        final int normalBackgroundGradientEndColor = a.getInt(R.styleable.CustomTheme_normalBackgroundGradientEndColor, 0);
        final int disableBackgroundGradientEndColor = a.getInt(R.styleable.CustomTheme_disableBackgroundGradientEndColor, 0);
        final int pressBackgroundGradientEndColor = a.getInt(R.styleable.CustomTheme_pressBackgroundGradientEndColor, 0);
        // A gradient end color only takes effect in slots that also have a background color; see
        // buildConfig.
        if (normalBackgroundGradientEndColor != 0 || disableBackgroundGradientEndColor != 0 || pressBackgroundGradientEndColor != 0)
            mBackgroundGradientColorArray = new int[]{disableBackgroundGradientEndColor, normalBackgroundGradientEndColor, pressBackgroundGradientEndColor};
        final int normalOutLineColor = a.getInt(R.styleable.CustomTheme_normalOutlineColor, 0);
        final int disableOutLineColor = a.getInt(R.styleable.CustomTheme_disableOutlineColor, 0);
        final int pressOutLineColor = a.getInt(R.styleable.CustomTheme_pressOutlineColor, 0);
        if (normalOutLineColor != 0 || disableOutLineColor != 0 || pressOutLineColor != 0)
            mOutlineColorArray = new int[]{disableOutLineColor, normalOutLineColor, pressOutLineColor};
        final int normalCoverColor = a.getInt(R.styleable.CustomTheme_normalCoverColor, 0);
        final int disableCoverColor = a.getInt(R.styleable.CustomTheme_disableCoverColor, 0);
        final int pressCoverColor = a.getInt(R.styleable.CustomTheme_pressCoverColor, 0);
        if (normalCoverColor != 0 || disableCoverColor != 0 || pressCoverColor != 0)
            mCoverColorArray = new int[]{disableCoverColor, normalCoverColor, pressCoverColor};
    }

    public void setStates(int disableState, int normalState, int pressState) {
        // Compared before overwriting so updateStates, which rebuilds drawables and text colors,
        // runs only on an actual change; configs are rebuilt regardless so they reflect the
        // current colors.
        boolean needUpdate = mStates[0] != disableState || mStates[1] != normalState || mStates[2] != pressState;
        mStates[0] = disableState;
        mStates[1] = normalState;
        mStates[2] = pressState;
        updateConfigs();
        if (needUpdate)
            updateStates();
    }

    private void updateConfigs() {
        // mStates is assigned by a field initializer, which runs after the superclass constructor,
        // so an override called from that constructor reaches here while it is still null.
        if (mStates == null)
            return;
        // Each call creates fresh ButtonConfig and GradientDrawable objects, which get bounds and
        // corner radius only when configBackground runs in onMeasure.
        mConfigs[0] = buildConfig(mStates[0], 0);
        mConfigs[1] = buildConfig(mStates[1], 1);
        mConfigs[2] = buildConfig(mStates[2], 2);
    }

    public void superSetCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top,
                                                             Drawable right, Drawable bottom) {
        // Bypasses the override below, so the given drawables are shown as they are and the stored
        // sources stay unchanged.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setDisableTextColor(int color) {
        // All fifteen color setters delegate to updateOneColor with slot 0, 1 or 2 and keep the
        // array it returns, which may be newly created.
        mTextColorArray = updateOneColor(color, mTextColorArray, 0);
    }

    public void setNormalTextColor(int color) {
        mTextColorArray = updateOneColor(color, mTextColorArray, 1);
    }

    public void setPressTextColor(int color) {
        mTextColorArray = updateOneColor(color, mTextColorArray, 2);
    }

    public void setDisableDrawableColor(int color) {
        mDrawableColorArray = updateOneColor(color, mDrawableColorArray, 0);
    }

    public void setNormalDrawableColor(int color) {
        mDrawableColorArray = updateOneColor(color, mDrawableColorArray, 1);
    }

    public void setPressDrawableColor(int color) {
        mDrawableColorArray = updateOneColor(color, mDrawableColorArray, 2);
    }

    public void setDisableBackgroundColor(int color) {
        mBackgroundColorArray = updateOneColor(color, mBackgroundColorArray, 0);
    }

    public void setNormalBackgroundColor(int color) {
        mBackgroundColorArray = updateOneColor(color, mBackgroundColorArray, 1);
    }

    public void setPressBackgroundColor(int color) {
        mBackgroundColorArray = updateOneColor(color, mBackgroundColorArray, 2);
    }

    public void setDisableOutlineColor(int color) {
        mOutlineColorArray = updateOneColor(color, mOutlineColorArray, 0);
    }

    public void setNormalOutlineColor(int color) {
        mOutlineColorArray = updateOneColor(color, mOutlineColorArray, 1);
    }

    public void setPressOutlineColor(int color) {
        mOutlineColorArray = updateOneColor(color, mOutlineColorArray, 2);
    }

    public void setDisableCoverColor(int color) {
        mCoverColorArray = updateOneColor(color, mCoverColorArray, 0);
    }

    public void setNormalCoverColor(int color) {
        mCoverColorArray = updateOneColor(color, mCoverColorArray, 1);
    }

    public void setPressCoverColor(int color) {
        mCoverColorArray = updateOneColor(color, mCoverColorArray, 2);
    }

    private int[] updateOneColor(int color, int[] array, int index) {
        // A null array becomes a new one with color in the given slot and 0 elsewhere; index 0 and
        // any other index take the default branch. A rebuild is posted when an array is created,
        // even for color 0, or when a slot changes; writing the same value posts nothing.
        boolean needUpdate = true;
        if (null == array) {
            switch (index) {
                case 1:
                    array = new int[]{0, color, 0};
                    break;
                case 2:
                    array = new int[]{0, 0, color};
                    break;
                default:
                    array = new int[]{color, 0, 0};
                    break;
            }
        } else if (array[index] != color) {
            array[index] = color;
        } else {
            needUpdate = false;
        }
        if (needUpdate) {
            // Removing before posting keeps at most one rebuild pending, so setting normal and
            // press colors back to back is applied in a single updateConfigs and updateStates
            // pass.
            removeCallbacks(mUpdateRunnable);
            post(mUpdateRunnable);
        }
        return array;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        // Only the left and right ids are used; top and bottom become null, and an id of 0 means
        // no drawable.
        setCompoundDrawablesWithIntrinsicBounds(left == 0 ? null : getResources().getDrawable(left),
                null, right == 0 ? null : AppCompatResources.getDrawable(getContext(), right), null);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right,
                                                        Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // The drawables are stored as sources so that the following updateStates tints them, and
        // later updates can tint them again.
        mDrawableLeft = left;
        mDrawableRight = right;
        // When it runs, updateStates calls the superclass setter again with null top and bottom,
        // so top and bottom drawables passed here do not stay.
        updateConfigs();
        updateStates();
    }

    protected int getTextColor(int index) {
        // These accessors read slot index (0 disable, 1 normal, 2 press) from the latest
        // updateConfigs result.
        return mConfigs[index].text;
    }

    protected int getOutlineColor(int index) {
        return mConfigs[index].outLine;
    }

    protected Integer getDrawableColor(int index) {
        return mConfigs[index].drawableColor;
    }

    protected Drawable getDrawable(int index) {
        return mConfigs[index].background;
    }

    protected boolean needOutline(int index) {
        return mConfigs[index].needOutLine;
    }

    protected boolean needCover(int index) {
        return mConfigs[index].needCover;
    }

    protected Integer getCoverColor(int index) {
        return mConfigs[index].cover;
    }

    protected ButtonConfig buildConfig(int state, int index) {
        // Any state other than STATE.CUSTOM keeps the defaults: null drawable color and
        // background, no outline or cover, and text 0, which textColorOrInit turns into
        // mInitColor.
        ButtonConfig config = new ButtonConfig();
        switch (state) {
            case STATE.CUSTOM:
                // Cover and outline are each turned on only by a non-zero color.
                final int coverColor = null != mCoverColorArray ? mCoverColorArray[index] : 0;
                if (coverColor != 0) {
                    config.needCover = true;
                    config.cover = coverColor;
                } else {
                    config.needCover = false;
                }

                final int outLineColor = null != mOutlineColorArray ? mOutlineColorArray[index] : 0;
                if (outLineColor != 0) {
                    config.outLine = outLineColor;
                    config.needOutLine = true;
                } else {
                    config.needOutLine = false;
                    config.outLine = mInitColor;
                }

                final int backgroundColor = null != mBackgroundColorArray ? mBackgroundColorArray[index] : 0;
                final int backgroundGradientEndColor = null != mBackgroundGradientColorArray ? mBackgroundGradientColorArray[index] : 0;
                // The gradient end is used only with a start color: background red with end blue
                // gives a left-to-right red-to-blue gradient, while an end color alone gives no
                // background.
                if (backgroundColor != 0) {
                    if (backgroundGradientEndColor != 0) {
                        final int[] colors = new int[]{backgroundColor, backgroundGradientEndColor};
                        config.background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    } else {
                        config.background = new GradientDrawable();
                        config.background.setColor(backgroundColor);
                    }
                } else {
                    config.background = null;
                }

                final int drawableColor = null != mDrawableColorArray ? mDrawableColorArray[index] : 0;
                // Under CUSTOM the drawable color is never null, falling back to mInitColor, which
                // is what makes updateStates tint drawables.
                if (drawableColor != 0) {
                    config.drawableColor = drawableColor;
                } else {
                    config.drawableColor = mInitColor;
                }

                final int textColor = null != mTextColorArray ? mTextColorArray[index] : 0;
                if (textColor != 0) {
                    config.text = textColor;
                } else {
                    config.text = mInitColor;
                }
                break;
        }
        return config;
    }

    private void configBackground() {
        // Half the measured height as corner radius gives round ends, e.g. height 48 gives radius
        // 24; bounds span the measured size because onDraw draws these directly rather than as the
        // view background.
        for (int i = 0; i < mConfigs.length; i++) {
            if (mConfigs[i].background != null) {
                mConfigs[i].background.setCornerRadius(getMeasuredHeight() / 2.0f);
                mConfigs[i].background.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            }
        }
    }

    protected void updateStates() {
        if (mStates == null) {
            return;
        }

        // Starting from what is shown means a side whose source is null keeps its current compound
        // drawable.
        Drawable left = getCompoundDrawables()[0];
        Drawable right = getCompoundDrawables()[2];

        // mDrawableLeft is kept as the untinted source, so every call rebuilds the tinted compound
        // drawable from it instead of wrapping the already tinted one again.
        if (mDrawableLeft != null) {
            final Integer normalDrawableColor = getDrawableColor(1);
            final Integer pressDrawableColor = getDrawableColor(2);
            final Integer disableDrawableColor = getDrawableColor(0);
            // All three are null only when no slot is STATE.CUSTOM, since buildConfig always sets
            // drawableColor under CUSTOM; the source is then shown untinted.
            if (normalDrawableColor == null && pressDrawableColor == null && disableDrawableColor == null) {
                left = mDrawableLeft;
            } else {
                // Two further instances come from the source's constant state via newDrawable, so
                // the selector gets separate drawable objects; the colors are passed in normal,
                // press, disable order.
                left = TintDrawableHelper.configDrawableThemeUseTintList(
                        CommonDrawableFactory.newSelector(getContext(), mDrawableLeft, mDrawableLeft.getConstantState().newDrawable(), null, mDrawableLeft.getConstantState().newDrawable(), null),
                        CommonDrawableFactory.newColorStateList(getContext(), normalDrawableColor, pressDrawableColor, disableDrawableColor)
                );
            }
        }

        if (mDrawableRight != null) {
            final Integer normalDrawableColor = getDrawableColor(1);
            final Integer pressDrawableColor = getDrawableColor(2);
            final Integer disableDrawableColor = getDrawableColor(0);
            if (normalDrawableColor == null && pressDrawableColor == null && disableDrawableColor == null) {
                right = mDrawableRight;
            } else {
                right = TintDrawableHelper.configDrawableThemeUseTintList(
                        CommonDrawableFactory.newSelector(getContext(), mDrawableRight, mDrawableRight.getConstantState().newDrawable(), null, mDrawableRight.getConstantState().newDrawable(), null),
                        CommonDrawableFactory.newColorStateList(getContext(), normalDrawableColor, pressDrawableColor, disableDrawableColor));
            }
        }

        // The superclass setter is used so mDrawableLeft and mDrawableRight keep holding the
        // untinted sources.
        super.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
        // A ColorStateList lets the text color follow pressed and enabled state without further
        // calls.
        setTextColor(CommonDrawableFactory.newColorStateList(getContext(), textColorOrInit(1), textColorOrInit(2), textColorOrInit(0)));
        // This pass already applied everything a posted rebuild would, so a pending one is
        // dropped.
        removeCallbacks(mUpdateRunnable);
    }

    private int textColorOrInit(int index) {
        final int color = getTextColor(index);
        // E.g. a normal slot that is not CUSTOM has text 0 and yields mInitColor.
        return color != 0 ? color : mInitColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The text width is needed only for the manual layout onDraw uses when a side drawable
        // exists.
        if (getCompoundDrawables()[0] != null || getCompoundDrawables()[2] != null) {
            mTextWidth = getPaint().measureText(getText(), 0, getText().length());
        }

        configBackground();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Background, outline and cover are painted in onDraw from the pressed and enabled flags,
        // so a state change must force a redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The scale is not inside save and restore, so it applies to everything drawn below,
        // pivoting on the view center; e.g. 0.95 shrinks a pressed button by 5% around its middle.
        if (isPressed() && mPressScaleFactor != 1.0f) {
            canvas.scale(mPressScaleFactor, mPressScaleFactor, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        }

        // Slot 2 when enabled and pressed, 1 when enabled, 0 when disabled; the outline is drawn
        // only for a slot without a background.
        if (isEnabled()) {
            if (isPressed()) {
                if (drawBackground(canvas, 2)) {
                    drawOutline(canvas, 2);
                }
            } else {
                if (drawBackground(canvas, 1)) {
                    drawOutline(canvas, 1);
                }
            }
        } else {
            if (drawBackground(canvas, 0)) {
                drawOutline(canvas, 0);
            }
        }

        final Drawable left = getCompoundDrawables()[0];
        final Drawable right = getCompoundDrawables()[2];
        if (left != null || right != null) {
            canvas.save();
            getPaint().setColor(getCurrentTextColor());
            int padding = getCompoundDrawablePadding();
            int leftWidth = null == left ? 0 : left.getIntrinsicWidth();
            int rightWidth = null == right ? 0 : right.getIntrinsicWidth();
            // Drawables, padding and text are centered as one group; e.g. text 100, left drawable
            // 24, padding 8 and no right drawable give 132, so the group starts at (getWidth() -
            // 132) / 2.
            float width = mTextWidth + leftWidth + rightWidth + (null == left ? 0 : padding) + (null == right ? 0 : padding);
            if (left != null) {
                // The left drawable is centered vertically; the next translate moves past it and
                // the padding and shifts from the drawable's top offset to the text box's top
                // offset (getHeight() - textSize) / 2.
                canvas.translate((getWidth() - width) / 2.0f, (getHeight() - left.getIntrinsicHeight()) / 2.0f);
                left.draw(canvas);
                canvas.translate(left.getIntrinsicWidth() + padding, (getHeight() - getTextSize()) / 2.0f - (getHeight() - left.getIntrinsicHeight()) / 2.0f);
            } else {
                canvas.translate((getWidth() - width) / 2.0f, (getHeight() - getTextSize()) / 2.0f);
            }
            // Baseline that puts the text's vertical center at textSize / 2 in the box; e.g.
            // textSize 40, ascent -37, descent 9 give 20 + 14 = 34.
            float diff = getTextSize() / 2.0f - (getPaint().descent() + getPaint().ascent()) / 2.0f;
            canvas.drawText(getText(), 0, getText().length(), 0, diff, getPaint());
            if (right != null) {
                // Moves past the text and padding and switches from the text box offset to the
                // right drawable's centered offset.
                canvas.translate(mTextWidth + padding, (getHeight() - right.getIntrinsicHeight()) / 2.0f - (getHeight() - getTextSize()) / 2.0f);
                right.draw(canvas);
            }
            canvas.restore();
            // Drawn after restore so the cover spans the whole view rather than the translated
            // content.
            if (isEnabled()) {
                if (isPressed()) {
                    drawCover(canvas, 2);
                } else {
                    drawCover(canvas, 1);
                }
            } else {
                drawCover(canvas, 0);
            }
        } else {
            // Without side drawables the superclass lays out and draws the text.
            super.onDraw(canvas);
            if (isEnabled()) {
                if (isPressed()) {
                    drawCover(canvas, 2);
                } else {
                    drawCover(canvas, 1);
                }
            } else {
                drawCover(canvas, 0);
            }
        }
    }

    // Returns true when there was no background to draw.
    private boolean drawBackground(Canvas canvas, int index) {
        final Drawable background = getDrawable(index);
        // Callers use the result to skip the outline whenever a background was drawn.
        if (background != null) {
            background.draw(canvas);
        } else {
            return true;
        }
        return false;
    }

    private void drawOutline(Canvas canvas, int index) {
        if (needOutline(index)) {
            mPaint.setColor(getOutlineColor(index));
            mPaint.setStyle(Paint.Style.STROKE);
            // Inset by the stroke width on each side so the stroke stays inside the view, with
            // half the height as corner radius.
            mDrawBounds.set(mPaint.getStrokeWidth(), mPaint.getStrokeWidth(), getMeasuredWidth() - mPaint.getStrokeWidth(), getMeasuredHeight() - mPaint.getStrokeWidth());
            canvas.drawRoundRect(mDrawBounds, getMeasuredHeight() / 2.0f, getMeasuredHeight() / 2.0f, mPaint);
        }
    }

    private void drawCover(Canvas canvas, int index) {
        if (needCover(index)) {
            // Falls back to a fixed color when cover is null; buildConfig here sets needCover only
            // together with a non-null cover.
            final int color = getCoverColor(index) == null ? 0x19000000 : getCoverColor(index);
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
            mDrawBounds.set(0f, 0f, getMeasuredWidth(), getMeasuredHeight());
            canvas.drawRoundRect(mDrawBounds, getMeasuredHeight() / 2.0f, getMeasuredHeight() / 2.0f, mPaint);
        }
    }

    /**
     * CUSTOM is the only state code buildConfig handles; setStates(int) packs one such byte per
     * slot.
     */
    interface STATE {
        int CUSTOM = 0xFF;
    }

    /**
     * Resolved appearance of one slot; a default instance has null drawableColor, background and
     * cover, no outline or cover, and text 0.
     */
    public static class ButtonConfig {
        Integer drawableColor = null;
        GradientDrawable background;
        int outLine;
        boolean needOutLine;
        boolean needCover;
        Integer cover;
        int text;
    }
}
