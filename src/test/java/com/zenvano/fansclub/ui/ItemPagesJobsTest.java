/*
 * Drives real item screens against one StubServer for the whole class, started in @BeforeClass
 * through StandInServer.before instead of as a rule. The server's data is therefore shared by
 * every test in the class. Each test signs in through LoginActivity's own form, opens screens
 * through open, and then waits on view text, dialogs, toasts or started intents.
 */
package com.zenvano.fansclub.ui;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.settle;
import static com.zenvano.fansclub.StandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.components.AdsSlider;
import com.zenvano.fansclub.components.ImageViewerDialog;
import com.zenvano.fansclub.di.ConfigManager;
import com.zenvano.fansclub.startup.DefaultStartupTask;
import com.zenvano.fansclub.ui.login.LoginActivity;
import com.zenvano.fansclub.ui.main.MainActivity;
import com.zenvano.fansclub.ui.news.ArticleNewsActivity;
import com.zenvano.fansclub.ui.news.gallery.GalleryNewsActivity;
import com.zenvano.fansclub.ui.weibo.WeiboPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The item pages' jobs against the stand-in server: a like on the gallery page, flowers on an
 * article, sharing a news item
 * and a weibo post, a web ad on the home tab, and the terms link of the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemPagesJobsTest {

    private static final StandInServer server = new StandInServer();
    private static String base;
    /**
     * Holds the controllers opened by the current test. JUnit makes a new instance for each test,
     * so the list starts empty every time.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server.before();
        base = server.base();
    }

    @AfterClass
    public static void stopServer() {
        server.after();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            // Takes each screen through the rest of its lifecycle so none is still resumed when
            // the next test starts.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void signIn() throws InterruptedException {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.edit_cell_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Returns once LoginActivity calls finish, which the test takes as a completed sign-in.
        await(() -> login.isFinishing());
    }

    private GalleryNewsActivity openGallery() throws InterruptedException {
        GalleryNewsActivity gallery = open(GalleryNewsActivity.class,
                new Intent().putExtra("newsId", 603L));
        // Three children in the image container mean the pictures of news 603 have been added.
        await(() -> ((ViewGroup) gallery.findViewById(R.id.container_images)).getChildCount() == 3);
        return gallery;
    }

    /** Taps a platform in the share dialog showing once it has loaded what it shares. */
    private static void shareTo(int platform) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(dialog::isShowing);
        // Five more settles, 500 ms of looper time, let the dialog load what it shares. Seeing it
        // shown alone comes too early for a tap.
        for (int i = 0; i < 5; i++) {
            settle();
        }
        dialog.findViewById(platform).performClick();
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLikeOnTheGalleryPageIsCountedAndAPictureOpensTheViewer() throws Exception {
        signIn();
        GalleryNewsActivity gallery = openGallery();
        assertEquals("0", text(gallery, R.id.text_like_count_multi));

        gallery.findViewById(R.id.container_like_multi).performClick();
        // The count changes only after the server answers, so it is awaited, not asserted at once.
        await(() -> "1".equals(text(gallery, R.id.text_like_count_multi)));

        ((ViewGroup) gallery.findViewById(R.id.container_images)).getChildAt(1).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ImageViewerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void flowersGivenOnAnArticleShowInItsCountAndItsRankingQuickView() throws Exception {
        signIn();
        ArticleNewsActivity article = open(ArticleNewsActivity.class, new Intent().putExtra("newsId", 401L));
        // Set before the await so views that check window visibility see VISIBLE while the article
        // loads.
        StandInServer.setWindowVisibility(article, View.VISIBLE);
        await(() -> "0".equals(text(article, R.id.text_flower_count_multi)));

        article.findViewById(R.id.container_give_flower_multi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_amount)).setText("3");
        // The confirm button is found by its text within the dialog's decor view.
        find(dialog.getWindow().getDecorView(), TextView.class, "确定").performClick();
        await(() -> "3".equals(text(article, R.id.text_flower_count_multi)));
        // The quick view must show the total of 3 on the right and the single giver on the left.
        await(() -> "3朵鲜花".equals(text(article, R.id.text_right_value)));
        assertEquals("1人", text(article, R.id.text_left_value));
    }

    @Test
    public void aNewsItemSharedToQzoneIsCounted() throws Exception {
        signIn();
        GalleryNewsActivity gallery = openGallery();

        gallery.findViewById(R.id.container_share_multi).performClick();
        shareTo(R.id.container_qzone);

        // The stats request is sent again by hand, and the await then watches the view its answer
        // fills.
        gallery.apiClient.request("/news/get_model_stats", "id", 603L);
        await(() -> "1".equals(text(gallery, R.id.text_share_count_multi)));
    }

    @Test
    public void aWeiboPostSharedToWeiboReachesTheServer() throws Exception {
        signIn();
        WeiboPageActivity weibo = open(WeiboPageActivity.class, new Intent().putExtra("weiboId", 701L));
        await(() -> !text(weibo, R.id.text_view_count).isEmpty());

        // The lookup is scoped to comment_bottom_bar to get that bar's more button.
        weibo.findViewById(R.id.comment_bottom_bar).findViewById(R.id.btn_more).performClick();
        shareTo(R.id.container_weibo);
    }

    @Test
    public void aWebAdOnTheHomeTabOpensTheWebView() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent());
        AdsSlider focusAds = main.findViewById(R.id.slider_focus_ads);
        await(() -> focusAds.getSliderMain().getCurrentSlider() != null);
        // Drains the intents MainActivity started on its own, so the next getNextStartedActivity
        // returns only the ad's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens Main opened by itself
        }

        focusAds.getSliderMain().getCurrentSlider().getView().performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The expected url includes base, which carries this run's free port.
        assertEquals(base + "/page/campaign_summer", opened.getStringExtra("url"));
    }

    @Test
    public void theTermsLinkOpensThePageOfTheConfigThatArrivesAfterLoginOpened() throws Exception {
        // the app's own start loads the config; then Login opens before it has come again
        await(() -> ConfigManager.config != null && ConfigManager.config.getString("termsOfServiceUrl").startsWith(base));
        // Cleared so that Login opens with no config. The new config arrives only after Login is
        // open.
        ConfigManager.config = null;
        LoginActivity login = open(LoginActivity.class, new Intent());
        DefaultStartupTask startup = new DefaultStartupTask();
        EventBus.getDefault().register(startup);
        startup.run();
        await(() -> ConfigManager.config != null);
        EventBus.getDefault().unregister(startup);

        // The link is clicked after the new config is in, so the opened url shows Login reads the
        // config when clicked, not when it opened.
        login.findViewById(R.id.link_tos).performClick();

        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(base + "/page/terms_of_service", opened.getStringExtra("url"));
    }
}
