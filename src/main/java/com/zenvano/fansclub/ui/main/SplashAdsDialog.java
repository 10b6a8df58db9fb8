/*
 * The activity is kept so the ad's link can open from it and the timed close can check that it is
 * still alive. preload and the dialog read the same imageCoverInWebp field, so the picture the
 * dialog asks for is the one already fetched into the cache.
 */
package com.zenvano.fansclub.ui.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.MyApplication;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseDialog;
import com.zenvano.fansclub.utils.ImageLoader;
import com.zenvano.fansclub.utils.IntentHelper;

/**
 * The full-screen ad shown as the main screen opens: the first splash ad's picture
 * (imageCoverInWebp), fetched ahead by preload while the splash screen waits. It closes by itself
 * after SHOW_MILLIS or on the skip button; a tap on the picture opens the ad's url.
 */
public class SplashAdsDialog extends BaseDialog {
    private static final long SHOW_MILLIS = 3000L;

    private final Activity activity;
    private final RemoteObject ad;

    public SplashAdsDialog(Activity activity, RemoteObject[] splashAds) {
        super(activity);
        this.activity = activity;
        // Only the first ad is shown, so the array must hold at least one.
        this.ad = splashAds[0];
    }

    /**
     * Fetches the pictures into Picasso's cache, so the dialog shows them at once; null (no config
     * loaded) fetches nothing.
     */
    public static void preload(RemoteObject[] splashAds) {
        if (splashAds == null) {
            return;
        }
        for (RemoteObject ad : splashAds) {
            String url = ad.getString("imageCoverInWebp");
            // Ads with an empty or missing picture url are skipped, not fetched.
            if (!Strings.isNullOrEmpty(url)) {
                // fetch only downloads the picture into the cache, with no view to fill.
                Picasso.with(MyApplication.getAppContext()).load(url).fetch();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_splash_ads;
    }

    @Override
    protected void setupViews() {
        // A transparent, full-size window lets the picture cover the whole screen instead of a
        // dialog-sized box.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView imageAd = findViewById(R.id.image_ad);
        ImageLoader.load(imageAd, ad.getString("imageCoverInWebp"));
        imageAd.setOnClickListener(view -> {
            String url = ad.getString("url");
            // With no url the tap does nothing, and the ad stays until skip or the timer closes
            // it.
            if (!Strings.isNullOrEmpty(url)) {
                // The dialog closes before the link opens, so the ad is gone when the user comes
                // back.
                dismiss();
                IntentHelper.openUrl(activity, ad.getString("urlType"), url);
            }
        });
        findViewById(R.id.text_skip).setOnClickListener(view -> dismiss());

        // Runs once after three seconds, even if skip or a tap has already closed the dialog.
        contentView.postDelayed(() -> {
            // Dismisses only a dialog still on screen, over an activity that is not closing.
            if (isShowing() && !activity.isFinishing()) {
                dismiss();
            }
        }, SHOW_MILLIS);
    }
}
