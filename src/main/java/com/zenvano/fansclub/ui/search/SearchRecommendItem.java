/*
 * One recommended search term in a list: setFromRemoteObject shows the term key, and a click posts
 * the shown text as a SearchTermEvent on the default EventBus. SearchActivity.onSearchItemEvent
 * turns that event into a filled search box.
 */
package com.zenvano.fansclub.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.RemoteItem;

public class SearchRecommendItem extends BaseLinearLayout implements RemoteItem {

    @BindView(R.id.text_term) TextView textTerm;

    public SearchRecommendItem(Context context) {
        this(context, null);
    }

    public SearchRecommendItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchRecommendItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(context, R.layout.item_search_recommend, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject data) {
        setTerm(data.getString("term"));
    }

    @OnClick
    public void onItemClick(View view) {
        // Reads the text currently displayed rather than the original data, so it posts whatever
        // setTerm last set; an empty term still posts, and the activity's handler skips it.
        String term = textTerm.getText().toString();
        org.greenrobot.eventbus.EventBus.getDefault().post(new SearchTermEvent(term));
    }

    private void setTerm(String term) {
        textTerm.setText(term);
    }
}
