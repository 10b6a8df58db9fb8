// Stand-in for FlycoDialog's com.flyco.dialog.widget.internal.BaseAlertDialog (not served): a dialog with an
// optional title, a middle part (the content text unless a subclass makes its own in onCreateContentView())
// and btnNum buttons, each running its OnBtnClickL (a button without one dismisses the dialog).
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    private static final String[] DEFAULT_BTN_TEXTS = {"取消", "确定"};

    private String title = "提示";
    private boolean titleShow = true;
    private String content;
    private int btnNum = 2;
    private String[] btnTexts = DEFAULT_BTN_TEXTS;
    private OnBtnClickL[] btnClickLs = new OnBtnClickL[0];

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.85f);
    }

    public T isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return self();
    }

    public T title(String title) {
        this.title = title;
        return self();
    }

    /** The window has no title bar of its own, so Dialog's title is this dialog's title text. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.title = title == null ? null : title.toString();
    }

    public T content(String content) {
        this.content = content;
        return self();
    }

    /** 1 or 2 buttons. */
    public T btnNum(int btnNum) {
        // FlycoDialog's btnNum throws IllegalStateException for a value outside 1 to 3; this stub
        // stores any value unchecked.
        this.btnNum = btnNum;
        return self();
    }

    /** Texts of the buttons from left to right. */
    public T btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return self();
    }

    /** Listeners of the buttons from left to right. */
    public void setOnBtnClickL(OnBtnClickL... btnClickLs) {
        this.btnClickLs = btnClickLs;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** The part between title and buttons: the content text. */
    protected View onCreateContentView() {
        TextView textContent = new TextView(mContext);
        textContent.setText(content);
        textContent.setTextSize(15);
        textContent.setTextColor(Color.DKGRAY);
        textContent.setPadding(dp(20), dp(8), dp(20), dp(16));
        return textContent;
    }

    @Override
    public View onCreateView() {
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        container.setBackground(background);

        if (titleShow) {
            TextView textTitle = new TextView(mContext);
            textTitle.setText(title);
            textTitle.setTextSize(17);
            textTitle.setTextColor(Color.BLACK);
            textTitle.setTypeface(Typeface.DEFAULT_BOLD);
            textTitle.setPadding(dp(20), dp(16), dp(20), dp(8));
            container.addView(textTitle);
        }
        container.addView(onCreateContentView());

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView button = new TextView(mContext);
            button.setText(i < btnTexts.length ? btnTexts[i]
                    : DEFAULT_BTN_TEXTS[DEFAULT_BTN_TEXTS.length - btnNum + i]);
            button.setTextSize(15);
            button.setTextColor(0xff2196f3);
            button.setGravity(Gravity.CENTER);
            button.setPadding(dp(16), dp(12), dp(16), dp(12));
            button.setOnClickListener(v -> {
                if (index < btnClickLs.length && btnClickLs[index] != null) {
                    btnClickLs[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(button);
        }
        container.addView(buttons);
        return container;
    }

    @Override
    public void setUiBeforShow() {
    }

    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
