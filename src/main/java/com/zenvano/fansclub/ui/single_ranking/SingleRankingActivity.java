/*
 * Gives single-ranking screens a fixed title and a place to keep the ranking object.
 * SingleRankingFragment writes ranking when its response carries one, and each SingleRankingItem
 * calls formatValue on this activity to fill its value text.
 */
package com.zenvano.fansclub.ui.single_ranking;

import android.support.v7.app.ActionBar;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

/**
 * Base of the screens that show one ranking: the main fragment lists its rows (see
 * SingleRankingFragment) and each row shows its value as the subclass formats it.
 */
public abstract class SingleRankingActivity extends BaseListFragmentActivity {
    private final int titleResId;
    /** The ranking the rows belong to, e.g. {name, descPattern}, once the rows have arrived. */
    RemoteObject ranking;

    public SingleRankingActivity(int titleResId) {
        super(titleResId);
        this.titleResId = titleResId;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        updateTitle();
    }

    /** Shows the screen's title in the action bar. */
    protected void updateTitle() {
        ActionBar actionBar = getSupportActionBar();
        // Skipped when the theme provides no action bar.
        if (actionBar != null) actionBar.setTitle(titleResId);
    }

    protected RemoteObject getRanking() {
        // Null until a response with data has arrived.
        return ranking;
    }

    /** The text a row shows for its value. */
    protected abstract String formatValue(RemoteObject item);
}
