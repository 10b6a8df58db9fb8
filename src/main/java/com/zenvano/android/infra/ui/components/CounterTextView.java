/*
 * Shows how many characters are still allowed before a maximum length. The maximum comes from the
 * maxLength styled attribute and defaults to 100, and it is shown as the starting text. After
 * watchEditText is called, each edit in that EditText replaces the text with the maximum minus the
 * current length.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zenvano.android.infra.R;

/**
 * 字数统计文本
 */
public class CounterTextView extends AppCompatTextView {

    /**
     * Read once in the constructor; there is no setter, so the limit is fixed for the view's
     * lifetime.
     */
    private int maxLength;

    public CounterTextView(Context context) {
        this(context, null);
    }

    public CounterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CounterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CounterTextView, 0, 0);
        maxLength = a.getInteger(R.styleable.CounterTextView_maxLength, 100);//默认最大长度为100
        a.recycle();

        setText(String.valueOf(maxLength));//初始化为最大长度
    }

    /**
     * 监听某个EditText
     */
    public final void watchEditText(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {

            public final void afterTextChanged(Editable s) {
            }

            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing clamps the result, so with the default 100 a 105-character text shows
                // -5.
                setText(String.valueOf(maxLength - s.length()));//剩余的字符数
            }
        });
    }
}
