package com.zenvano.fansclub.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SettingGroupItem;
import com.zenvano.fansclub.di.AnalyticsModule;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    public static class SomeScreen extends BaseActivity {
        public SomeScreen() {
            super(0, false);
        }
    }

    private StubServer server;
    private ApiResponseEvent login;

    @Subscribe
    public void onResponse(ApiResponseEvent event) {
        login = event;
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(true, condition.getAsBoolean());
    }

    @Test
    public void theWalletRowsShowTheUsersValuesAndTheAvatarItsPlaceholder() throws Exception {
        SomeScreen signedOut = Robolectric.buildActivity(SomeScreen.class).setup().get();
        EventBus.getDefault().register(this);
        signedOut.apiClient.request("/user/login_by_cell_phone", "cellPhone", "13800000000", "password", "123456");
        await(() -> login != null);
        EventBus.getDefault().unregister(this);
        AnalyticsModule.login("cellPhone", new RemoteObject(login.getArgs()[0]));

        MyProfileActivity screen = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        SettingGroupItem flowers = screen.findViewById(R.id.setting_item_top_up);
        SettingGroupItem gold = screen.findViewById(R.id.setting_item_withdraw);
        SettingGroupItem points = screen.findViewById(R.id.setting_item_points);
        await(() -> !points.getRightText().isEmpty());
        assertEquals("100朵鲜花", flowers.getRightText());
        assertEquals("50.0金币", gold.getRightText());
        assertEquals("15积分", points.getRightText());
        for (SettingGroupItem row : new SettingGroupItem[] {flowers, gold, points}) {
            assertEquals(View.VISIBLE, row.getRightTextView().getVisibility());
        }
        // user 1 has no avatar
        assertNotNull(((ImageView) screen.findViewById(R.id.image_main_avatar)).getDrawable());
    }
}
