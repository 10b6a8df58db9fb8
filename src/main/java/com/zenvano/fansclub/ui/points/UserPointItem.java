/*
 * A list row showing one points record. inject inflates the row layout and binds two text views.
 * setFromRemoteObject then fills the user, the time and two labels from a server record, and keeps
 * the record's "id" in pointId.
 */
package com.zenvano.fansclub.ui.points;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.ui.RemoteItem;

public class UserPointItem extends BaseItemBlock implements RemoteItem {

    private long pointId;

    @BindView(R.id.text_gained_way)
    TextView textGainedWay;
    @BindView(R.id.text_gained)
    TextView textGained;

    public UserPointItem(Context context) {
        this(context, null);
    }

    public UserPointItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPointItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks
     * the text views up among the children that inflate has just added.
     */
    @Override
    public final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_user_point, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject data) {
        // Values are read by key from the record. "typeDesc" is formatted into the gained-way
        // label and "amount" into the gained label, each through a string resource.
        pointId = data.getLong("id");

        setUser(data.getObject("user"));
        setTime(data.getTimeText(getContext(), "time", true));
        textGainedWay.setText(getString(R.string.user_points_text_gained_way, data.getString("typeDesc")));
        textGained.setText(getString(R.string.user_points_text_gained, data.getLong("amount")));
    }
}
