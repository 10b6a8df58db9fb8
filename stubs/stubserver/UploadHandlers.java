// Stand-in for the app's backend, which can't be had: the paths that register files the app has
// put in OSS storage (stubserver/OssFiles) with the item they belong to.
package stubserver;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * /image/add: the item's images (urls, comma separated, in order); an AVATAR item is its user,
 * whose avatar becomes the first. /video/add: the item's video.
 */
final class UploadHandlers {

    private UploadHandlers() {
    }

    static void register(StubServer server) {
        server.route("image/add", (store, params) -> {
            UserHandlers.requireUser(store, params.getLong("user_id"));
            String itemType = params.getString("image_item_type");
            long itemId = params.getLong("image_item_id");
            String[] urls = params.getString("urls").split(",");
            if (itemType.equals("AVATAR")) {
                UserHandlers.requireUser(store, itemId).avatar = urls[0];
            }
            store.setImages(itemType, itemId, Arrays.asList(urls));
            return Reply.ok();
        });
        server.route("video/add", (store, params) -> {
            UserHandlers.requireUser(store, params.getLong("user_id"));
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("url", params.getString("url"));
            video.put("thumbnailUrl", params.optString("thumbnail_url"));
            video.put("durationInSeconds", params.getLong("duration_in_seconds"));
            store.setVideo(params.getString("video_item_type"), params.getLong("video_item_id"), video);
            return Reply.ok();
        });
    }
}
