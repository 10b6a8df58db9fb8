/*
 * Base view for an item that shows a quoted remote object, with subclasses filling in the content
 * and the click behaviour. setFromRemoteObject stores the object, then calls setFromSafeQuoteItem
 * when the object is present or setFromNullQuoteItem when it is null. Clicks go through onClick,
 * which calls onQuoteClick only while an object is stored and otherwise shows a toast. The toast
 * and the null placeholder text both use a deleted-item message, which names the type set by
 * setItemType when that type resolves to a name.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class BaseQuoteItem extends BaseRelativeLayout implements RemoteItem {
    /**
     * Bound as optional, so it stays null when the inflated layout has no text_content view;
     * setFromNullQuoteItem checks for that.
     */
    @BindView(R.id.text_content) protected SmartTextView textContext;

    protected RemoteObject quoteItem;
    private String itemType;

    public BaseQuoteItem(Context context) {
        this(context, null);
    }

    public BaseQuoteItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseQuoteItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Falls back to the generic message when the type is unset or ActivityNavigator gives no name
     * for it.
     */
    private String getQuoteItemIsNullAlertText() {
        String typeTag = ActivityNavigator.getItemTypeName(itemType);
        if (!Strings.isNullOrEmpty(typeTag)) {
            return getString(R.string.comment_text_deleted_with_type, typeTag);
        }
        return getString(R.string.comment_text_deleted);
    }

    @OnClick
    public final void onClick(View view) {
        ViewUtils.handleClick(view);
        if (quoteItem != null) {
            onQuoteClick(view);
        } else {
            ToastHelper.show(getContext(), getQuoteItemIsNullAlertText());
        }
    }

    public void onQuoteClick(View view) {
        // child implementation should override this method
    }

    public void setFromNullQuoteItem() {
        if (textContext != null) {
            textContext.setSmartText(getQuoteItemIsNullAlertText());
        }
    }

    @Override
    public final void setFromRemoteObject(RemoteObject remoteObject) {
        quoteItem = remoteObject;
        if (remoteObject != null) {
            setFromSafeQuoteItem();
        } else {
            setFromNullQuoteItem();
        }
    }

    public void setFromSafeQuoteItem() {
        // child implementation should override this method
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
