/*
 * Fills the ActionHelper hooks for a delete button. perform sends the request through send,
 * onSuccess reacts to the answer, and showState draws the a_2.a_3.fan_shanchu icon in colorRes.
 */
package com.zenvano.fansclub.components.helpers;

import com.mikepenz.a.a_2;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ActionButtonHelpers;
import com.zenvano.fansclub.events.TweetDeleteSuccessEvent;
import com.zenvano.fansclub.utils.DrawableUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Deletes the item through /{model}/delete; a deleted tweet is announced with a
 * TweetDeleteSuccessEvent, which closes the MultiFuncDialog showing it.
 */
public class DeleteButtonHelper extends ActionButtonHelpers.ActionHelper {

    public DeleteButtonHelper(Object host, String itemType, long itemId) {
        super(host, itemType, itemId);
    }

    @Override
    protected String getStatePath() {
        return null;
    }

    @Override
    public void perform() {
        // The path is built from getModel(itemType), and the item's id goes in the id parameter.
        send("/" + ActionButtonHelpers.getModel(itemType) + "/delete", "id", itemId);
    }

    @Override
    protected void onSuccess(ApiResponseEvent event) {
        ToastHelper.show(context, R.string.common_text_deleted);
        // Every item type gets the toast; only the exact string TWEET also gets the event, which
        // carries itemId.
        if (itemType.equals("TWEET")) {
            EventBus.getDefault().post(new TweetDeleteSuccessEvent(itemId));
        }
    }

    @Override
    protected void showState() {
        // button is null while the helper has no view; in that case no icon is set.
        if (button != null) {
            ActionButtonHelpers.setIcon(button, DrawableUtils.createIcon(context, a_2.a_3.fan_shanchu, colorRes, 20));
        }
    }
}
