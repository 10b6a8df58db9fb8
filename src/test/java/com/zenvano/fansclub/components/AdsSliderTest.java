package com.zenvano.fansclub.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsSliderTest {

    public static class HomeScreen extends BaseActivity {
        public HomeScreen() {
            super(0, false);
        }
    }

    private static RemoteObject ad(String json) {
        return new RemoteObject(new Gson().fromJson(json, Map.class));
    }

    @Test
    public void tappingASlideOpensThatAdsLink() {
        HomeScreen screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        AdsSlider slider = new AdsSlider(screen);
        screen.setContentView(slider);

        slider.setAds(new RemoteObject[]{
                ad("{\"imageCoverInWebp\":\"http://127.0.0.1:1/a.webp\",\"feature\":\"新品\",\"url\":\"https://example.com/sale\"}"),
                ad("{\"imageCoverInWebp\":\"http://127.0.0.1:1/b.webp\",\"feature\":\"活动\",\"url\":\"https://example.com/event\"}")});
        slider.getSliderMain().getCurrentSlider().getView().performClick();

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/sale", opened.getDataString());
    }
}
