// Stand-in for the app's backend, which can't be had: the data it starts with.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Reads seed.jsonl beside this class: one JSON object a line, its "model" naming where it goes
 * ("user" lines become users with their password; any other model becomes an item of that model).
 * A picture or page named as a path of this server ("/oss/...", "/page/...") becomes its full URL.
 */
final class Seed {

    private Seed() {
    }

    static void load(Store store, String base) throws IOException {
        InputStream in = Seed.class.getResourceAsStream("seed.jsonl");
        if (in == null) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                JsonObject item = resolve(JsonParser.parseString(line), base).getAsJsonObject();
                String model = item.remove("model").getAsString();
                if (model.equals("user")) {
                    User user = StubServer.GSON.fromJson(item, User.class);
                    user.password = item.get("password").getAsString();
                    store.addUser(user);
                } else {
                    store.addItem(model, item);
                }
            }
        }
    }

    private static JsonElement resolve(JsonElement value, String base) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
                field.setValue(resolve(field.getValue(), base));
            }
        } else if (value.isJsonArray()) {
            for (int i = 0; i < value.getAsJsonArray().size(); i++) {
                value.getAsJsonArray().set(i, resolve(value.getAsJsonArray().get(i), base));
            }
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                && value.getAsString().matches("/(oss|page)/.*")) {
            return new JsonPrimitive(base + value.getAsString());
        }
        return value;
    }
}
