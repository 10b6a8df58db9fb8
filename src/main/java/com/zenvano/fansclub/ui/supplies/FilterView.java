/*
 * A filter bar with a status label and a keyword field. It holds the current status: 1 all, 2
 * active, 3 ended, starting at 2. Every change posts a FilterChangedEvent carrying this view on
 * the default EventBus. A status change comes from picking in the popup; a keyword change posts
 * after a 1 s pause in typing. Listeners then read getCurrentFilterStatus and getKeyword. Tapping
 * the status area opens FilterContentPopup, whose buttons call back into setFilterStatus.
 */
package com.zenvano.fansclub.ui.supplies;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseDialog;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.utils.DrawableUtils;
import com.zenvano.fansclub.utils.ImageLoader2;

import org.greenrobot.eventbus.EventBus;

public class FilterView extends BaseLinearLayout {

    @BindView(R.id.text_filter_status) TextView textFilterStatus;
    @BindView(R.id.edit_keyword) EditText editKeyword;

    // 1 = all, 2 = active, 3 = ended
    private int filterStatus;
    /**
     * The pending debounce timer, replaced on every keystroke.
     */
    private CountDownTimer keywordDebounceTimer;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // Inflate first so the ids exist when ButterKnife binds the fields.
        inflate(getContext(), R.layout.view_filter, this);
        ButterKnife.bind(this);

        editKeyword.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.createSearchIcon(getContext(), 14, R.color.TextHintIconDark), null, null, null);

        // Setting the initial status also posts an event, so subscribers already registered get
        // one during construction.
        setFilterStatus(2);
    }

    /**
     * A value outside 1–3 is stored but leaves the label unchanged; the event is posted whether or
     * not the value changed.
     */
    private void setFilterStatus(int filterStatus) {
        this.filterStatus = filterStatus;

        if (this.filterStatus == 2) {
            textFilterStatus.setText(R.string.common_text_status_active);
        } else if (this.filterStatus == 3) {
            textFilterStatus.setText(R.string.common_text_status_ended);
        } else if (this.filterStatus == 1) {
            textFilterStatus.setText(R.string.common_text_all);
        }

        EventBus.getDefault().post(new FilterChangedEvent(this));
    }

    public int getCurrentFilterStatus() {
        return this.filterStatus;
    }

    public String getKeyword() {
        // Returns the raw text, which may be the empty string.
        return this.editKeyword.getText().toString();
    }

    @OnTextChanged
    public void onKeywordTextChanged(CharSequence s, int start, int before, int count) {
        // Cancelling the previous timer restarts the pause. Typing "a" then "b" quickly posts one
        // event, 1000 ms after "b".
        if (keywordDebounceTimer != null) keywordDebounceTimer.cancel();
        // Runs for 1000 ms in total; only onFinish does anything, and onTick is left empty.
        keywordDebounceTimer = new CountDownTimer(1000, Long.MAX_VALUE) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new FilterChangedEvent(FilterView.this));
            }
        };
        keywordDebounceTimer.start();
    }

    @OnClick
    public void onStatusFilterClick(View sender) {
        // The popup gets the current status only to highlight it. It is placed below the tapped
        // view, shifted down by the first child's bottom padding.
        new FilterContentPopup(getContext(), this.filterStatus).showBelow(sender, 0, getChildAt(0).getPaddingBottom());
    }

    /**
     * An inner, non-static class, so its button handlers can call the outer view's
     * setFilterStatus.
     */
    protected class FilterContentPopup extends BaseDialog {
        @BindView(R.id.btn_status_active) TextView btnStatusActive;
        @BindView(R.id.btn_status_ended) TextView btnStatusEnd;
        @BindView(R.id.btn_status_all) TextView btnStatusAll;

        /**
         * The status when the popup opened; used only for highlighting in setupViews.
         */
        private int filterStatus;

        public FilterContentPopup(Context context, int filterStatus) {
            super(context);
            this.filterStatus = filterStatus;
        }

        private void styleSelected(TextView button) {
            ImageLoader2.getInstance().with(button).background(R.color.blue).textColorRes(R.color.TextPrimaryLight);
        }

        private void styleUnselected(TextView button) {
            ImageLoader2.getInstance().with(button).background(R.drawable.bg_general_control_background_with_ripple).textColorRes(R.color.TextPrimaryDark);
        }

        @Override
        protected final int getLayoutId() {
            return R.layout.popup_filter;
        }

        @Override
        protected final void setupViews() {
            super.setupViews();

            // All three are reset before one is highlighted; a status outside 1–3 leaves none
            // highlighted.
            styleUnselected(btnStatusAll);
            styleUnselected(btnStatusActive);
            styleUnselected(btnStatusEnd);

            if (filterStatus == 2) {
                styleSelected(btnStatusActive);
            } else if (filterStatus == 3) {
                styleSelected(btnStatusEnd);
            } else if (filterStatus == 1) {
                styleSelected(btnStatusAll);
            }
        }

        @OnClick
        public void onAllButtonClick(View button) {
            // Posts the change event before the popup closes.
            setFilterStatus(1);
            dismiss();
        }

        @OnClick
        public void onActiveButtonClick(View button) {
            setFilterStatus(2);
            dismiss();
        }

        @OnClick
        public void onEndedButtonClick(View button) {
            setFilterStatus(3);
            dismiss();
        }
    }
}
