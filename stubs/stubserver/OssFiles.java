// Stand-in for Alibaba OSS storage, which can't be had: files the app uploads, kept in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * A PUT (or POST) of a file's bytes to {@code /oss/<bucket>/<key>} stores it; a GET of the same
 * URL serves it back with its content type, 404 when nothing is stored there. The seed's pictures
 * ({@code /oss/seed/<name>}) are plain placeholders: a small PNG of one colour, taken from the name.
 */
final class OssFiles implements HttpHandler {

    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        // Any Authorization header is ignored here, unlike OSS on a private bucket. A POST body is
        // stored whole under the URL's path, while an OSS POST upload is a multipart form sent to
        // the bucket, with the key in a form field.
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] bytes = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null) type = "application/octet-stream";
            files.put(path, new StoredFile(bytes, type));
            exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            exchange.sendResponseHeaders(200, -1);
        } else if (method.equals("GET")) {
            StoredFile file = files.get(path);
            if (file == null && path.startsWith("/oss/seed/")) {
                file = new StoredFile(placeholder(path), "image/png");
            }
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", file.contentType);
                exchange.sendResponseHeaders(200, file.bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file.bytes);
                }
            }
        } else {
            // DELETE and HEAD also get 405 here, while OSS deletes the object or returns its
            // headers.
            exchange.sendResponseHeaders(405, -1);
        }
        exchange.close();
    }

    /** A 300 x 200 picture in a light colour whose hue comes from the path, so that text stays readable. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(((path.hashCode() * 0x9E3779B1) >>> 20) / 4096f, 0.35f, 0.9f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
