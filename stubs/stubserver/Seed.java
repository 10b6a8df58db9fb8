// Stand-in for the app's backend, which can't be had: the data it starts with.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads seed.jsonl beside this class: one JSON object a line, its "model" naming where it goes
 * ("user" lines become users with their password; any other model becomes an item of that model).
 */
final class Seed {

    private Seed() {
    }

    static void load(Store store) throws IOException {
        InputStream in = Seed.class.getResourceAsStream("seed.jsonl");
        if (in == null) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                JsonObject item = JsonParser.parseString(line).getAsJsonObject();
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
}
