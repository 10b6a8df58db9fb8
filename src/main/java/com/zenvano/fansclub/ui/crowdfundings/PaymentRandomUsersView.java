/*
 * Shows a sample of users who paid for one pay item. setPayItem records the item type and id, and
 * loadRandomUsers requests up to 20 such users. The matching ApiResponseEvent comes back over the
 * event bus to onGetRandomSuccess, which hands the items to RandomUsersView.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.fansclub.components.RandomUsersView;

import org.greenrobot.eventbus.Subscribe;

public class PaymentRandomUsersView extends RandomUsersView {
    private String payItemType;
    private long payItemId;

    public PaymentRandomUsersView(Context context) {
        super(context);
    }

    public PaymentRandomUsersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentRandomUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before loadRandomUsers, otherwise the request carries a null type and id 0.
     */
    public void setPayItem(String payItemType, long payItemId) {
        this.payItemType = payItemType;
        this.payItemId = payItemId;
    }

    final void loadRandomUsers() {
        RequestBody body = new RequestBody();
        body.put("payItemType", payItemType);
        body.put("payItemId", payItemId);
        body.put("pageSize", 20);
        apiClient.request("/payment/get_random_users", body);
    }

    //get random success
    @Subscribe
    public void onGetRandomSuccess(ApiResponseEvent event) {
        // Responses for other paths share this event type, so they are filtered out by path.
        if (!event.isFor("/payment/get_random_users")) {
            return;
        }
        setRandomUsers(event.getItems());
    }
}
