/*
 * Draws a vertical strip of the 27 index entries (A–Z, then #), each in an equal-height band, and
 * turns touches into the entry under the finger. onTouchEvent updates choose, and onDraw paints
 * that entry in the selected colour. Each change of entry is reported once to the registered
 * listener and echoed in an optional TextView. Lifting or cancelling the touch clears both.
 * Colours and text size come from the QuickIndexBar styleable attributes.
 */
package com.garvaren.tripleader.MyFile.CarFile.carSelectFile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garvaren.tripleader.R;

/**
 * 描述：右侧A-Z字母索引条，触摸时回调所在字母并在TextView中显示
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    //触摸字母回调
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int fontColor;
    private final int selectedFontColor;
    /**
     * Index of the entry under the finger, or -1 when nothing is touched. New touch positions are
     * compared against it, so moves within the same band fire no callback.
     */
    private int choose = -1;
    private TextView mTextDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuickIndexBar);
        try {
            fontColor = a.getColor(R.styleable.QuickIndexBar_font_color, Color.parseColor("#666666"));
            selectedFontColor = a.getColor(R.styleable.QuickIndexBar_selected_font_color, Color.parseColor("#3399FF"));
            // When font_size is not set, the text size defaults to 12sp, converted to pixels with
            // scaledDensity.
            paint.setTextSize(a.getDimension(R.styleable.QuickIndexBar_font_size,
                    12 * getResources().getDisplayMetrics().scaledDensity));
        } finally {
            a.recycle();
        }
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    //触摸时显示当前字母的TextView
    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every entry gets the same share of the view height. For example, a height of 540 gives
        // bands of 20 px.
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? selectedFontColor : fontColor);
            // Centres the text vertically in its band. ascent is negative, so subtracting half of
            // descent+ascent moves the baseline down by half the glyph height. With 20 px bands,
            // the letter at index 0 is centred on y = 10.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the finger's y to a band. With a height of 540, y = 95 gives 95 / 540 * 27 = 4.75,
        // truncated to 4, which is E. A y at or past the bottom edge gives 27 or more, which the
        // range check below drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Always consumes the event, so the view keeps receiving the move and up events of the
        // same gesture.
        return true;
    }
}
