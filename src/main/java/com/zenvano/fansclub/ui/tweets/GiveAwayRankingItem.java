package com.zenvano.fansclub.ui.tweets;

import android.content.Context;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.rankings.RankingLine;

/**
 * One row of a give-away ranking: the giver's rank, avatar and name.
 */
public class GiveAwayRankingItem extends RankingLine implements RemoteItem {

    public GiveAwayRankingItem(Context context) {
        super(context);
    }

    @Override
    public void setFromRemoteObject(RemoteObject item) {
        RemoteObject user = item.getObject("user");
        setRank(item.getInt("rank"));
        setAvatar(user.getString("avatar"));
        setName(user.getString("nickName"));
    }
}
