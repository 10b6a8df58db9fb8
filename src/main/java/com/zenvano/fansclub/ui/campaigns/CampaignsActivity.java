/*
 * Campaign list screen. loadData requests the path returned by getRequestKey, and createAdapter
 * wraps the returned items in an ObjectArrayAdapter that uses CampaignItem as the row class.
 */
package com.zenvano.fansclub.ui.campaigns;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListActivity;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;

import java.util.List;

/**
 * The running campaigns, one picture each; a tap opens the campaign's page.
 */
public class CampaignsActivity extends BaseListActivity {

    public CampaignsActivity() {
        super(R.layout.activity_campaigns, R.string.activity_campaigns_title, true);
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        // The row class is passed as a Class, so each row is a CampaignItem that gets its content
        // through setFromRemoteObject.
        return new ObjectArrayAdapter(context, items, CampaignItem.class);
    }

    @Override
    public void loadData() {
        // The same path string serves as the request key that getRequestKey reports.
        apiClient.request(getRequestKey());
    }

    @Override
    public String getRequestKey() {
        return "/campaign/get_list";
    }
}
