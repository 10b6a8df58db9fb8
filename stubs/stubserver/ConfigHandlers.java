// Stand-in for the app's backend, which can't be had: the app configuration path.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The configuration the app loads at start; its pages point at this server.
 */
final class ConfigHandlers {

    private ConfigHandlers() {
    }

    static void register(StubServer server) {
        server.route("config/get_model", (store, params) -> {
            String base = "http://127.0.0.1:" + server.getPort();
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("splashAds", new Object[0]);
            config.put("termsOfServiceUrl", base + "/page/terms_of_service");
            config.put("articleNewsUrl", base + "/page/article_news");
            config.put("downloadPageUrl", base + "/page/download");
            return Reply.object(config);
        });
    }
}
