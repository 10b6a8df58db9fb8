// Stand-in for the app's backend, which can't be had: the web pages the app opens (terms of
// service, the download page that shares link to, the campaigns' pages).
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTML pages under /page/: terms_of_service (its fans-column part has the anchor
 * fans_column), download, and each campaign's page (the campaign whose url is the page's);
 * any other page is a 404 page. /page/article_news has its own handler (NewsHandlers).
 */
final class PageHandlers {

    private PageHandlers() {
    }

    static void register(StubServer server) {
        server.page("/page/", exchange -> page(server, exchange));
    }

    private static void page(StubServer server, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = null;
        if (path.equals("/page/terms_of_service")) {
            body = "<h2>用户协议</h2><p>欢迎使用星迷乐园。注册和使用本应用，即表示你同意以下条款。</p>"
                    + "<h3>账号</h3><p>请妥善保管你的账号和密码，账号下的一切行为由你本人负责。</p>"
                    + "<h3>内容</h3><p>请文明发言、友善互动，不得发布违法、侵权或骚扰他人的内容。</p>"
                    + "<h3 id=\"fans_column\">粉丝专栏</h3><p>开通专栏后，你发表的文章和视频会展示在你的专栏中，"
                    + "并可能被推荐给其他用户；请保证内容为原创或已获授权。</p>";
        } else if (path.equals("/page/download")) {
            body = "<h2>星迷乐园</h2><p>追星的好去处：偶像资讯、图集、视频和粉丝圈子。</p>"
                    + "<p>在应用商店搜索“星迷乐园”即可下载。</p>";
        } else {
            String full = "http://127.0.0.1:" + server.getPort() + path;
            synchronized (server.getStore()) {
                for (JsonObject campaign : server.getStore().items("campaign").values()) {
                    String url = campaign.has("url") ? campaign.get("url").getAsString() : "";
                    if (url.equals(path) || url.equals(full)) {
                        JsonObject image = campaign.getAsJsonObject("image");
                        body = "<h2>" + escape(campaign.get("title").getAsString()) + "</h2>"
                                + (image == null ? "" : "<img src=\"" + escape(image.get("fullSizeUrl").getAsString()) + "\">");
                    }
                }
            }
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><style>body{font-size:16px;margin:12px}"
                + "img{width:100%}</style></head><body>" + (body == null ? "<p>页面不存在</p>" : body)
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
