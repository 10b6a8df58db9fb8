/*
 * Registers a user through a host activity's api client and writes a small file. It uploads that
 * file as the user's avatar with ImageUploader, checks the returned URL, downloads it to compare
 * the bytes, and reads the user model back to find the avatar set to that URL. The host takes the
 * upload's finish event and the api responses in @Subscribe methods and stores them in fields the
 * test awaits.
 */
package com.zenvano.fansclub.upload.image;

import static com.zenvano.fansclub.StandInServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.events.UploadImagesFinishEvent;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ImageUploaderTest {

    public static class Host extends BaseActivity {
        /**
         * Set by the finish event and read by the test through await.
         */
        UploadImagesFinishEvent finished;
        /**
         * Holds the latest register or get_model response and is cleared by the test before the
         * second request.
         */
        ApiResponseEvent user;

        public Host() {
            super(0, false);
        }

        @Subscribe
        public void onUploadImagesFinishEvent(UploadImagesFinishEvent event) {
            finished = event;
        }

        @Subscribe
        public void onUser(ApiResponseEvent event) {
            // Only these two paths are kept, so other api responses can't overwrite the one the
            // test waits for.
            if (event.isFor("/user/register_by_cell_phone") || event.isFor("/user/get_model")) user = event;
        }
    }

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void avatarIsStoredServedBackAndSetOnTheUser() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.apiClient.request("/user/register_by_cell_phone", "cellPhone", "13800000021", "password", "secret1",
                "nickName", "小红", "gender", "女");
        assertNotNull(await(() -> host.user));
        // The new user's id is taken from the register response and used for the upload owner, its
        // target and its storage key.
        long userId = host.user.getData().getLongValue("id");

        File picked = File.createTempFile("picked", ".jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        Files.write(bytes, picked);
        ChosenImage image = new ChosenImage();
        image.setOriginalPath(picked.getAbsolutePath());

        ImageUploader uploader = new ImageUploader(host);
        // The key template's $pos$ becomes the image's position and an extension is added. For the
        // first image, "image$pos$_5" turns into "image0_5.jpg", as the URL below shows.
        uploader.upload(userId, "AVATAR", userId, image, "user-" + userId + "/images/avatar-" + userId + "/image$pos$_5");
        assertNotNull(await(() -> host.finished));

        String url = host.finished.urls.get(0);
        // For a user id of 7, say, this is base +
        // "/oss/fansclub/user-7/images/avatar-7/image0_5.jpg".
        assertEquals(server.base() + "/oss/fansclub/user-" + userId
                + "/images/avatar-" + userId + "/image0_5.jpg", url);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, ByteStreams.toByteArray(in));
        }
        // Cleared so that await sees the get_model response and not the register response still in
        // the field.
        host.user = null;
        host.apiClient.request("/user/get_model", "id", userId);
        assertNotNull(await(() -> host.user));
        assertEquals(url, host.user.getData().getString("avatar"));
        uploader.onDestroy();
    }
}
