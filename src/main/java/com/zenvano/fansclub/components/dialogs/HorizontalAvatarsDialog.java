package com.zenvano.fansclub.components.dialogs;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AvatarNameHorizontalScrollView;
import com.zenvano.fansclub.ui.BaseContentDialog;

public class HorizontalAvatarsDialog extends BaseContentDialog {

    @BindView(R.id.container_avatar_name_views)
    protected AvatarNameHorizontalScrollView containerAvatarNameViews;
    @BindView(R.id.text_empty)
    protected TextView textEmpty;

    /**
     * Has a single OK button, which dismisses the dialog.
     */
    public HorizontalAvatarsDialog(Context context) {
        super(context);
        isTitleShow(true);
        // (obfuscated f(), a Flyco setting with no counterpart in the stand-in)
        btnNum(1);
        btnText(new String[]{getContext().getString(R.string.common_text_ok)});
        setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL[]{this::dismiss});
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.dialog_horizontal_avatars;
    }

    @Override
    protected void setupContentViews() {
        super.setupContentViews();
        initEmptyView();
        loadModerators();
    }

    /** Sets up textEmpty, shown when there is no one to list. */
    protected void initEmptyView() {
    }

    /** Fills containerAvatarNameViews (or shows textEmpty). */
    protected void loadModerators() {
    }
}
