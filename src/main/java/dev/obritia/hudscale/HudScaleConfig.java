/*
 * Keeps one scale value in memory and mirrors it to hudscale.json in the config directory. Values
 * stay between 0.5 and 2.0, steps move by 0.1 and are rounded to one decimal, and every change is
 * written at once. If load has not run, stepping starts from 1.0 and overwrites the file.
 */
package dev.obritia.hudscale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

public final class HudScaleConfig {
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("hudscale.json");

    private static final float DEFAULT_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 2.0f;
    private static final float STEP = 0.1f;

    private static float scale = DEFAULT_SCALE;

    private HudScaleConfig() {
    }

    public static void load() {
        if (!Files.exists(CONFIG_PATH)) {
            // A first run writes the default, so the file holds 1.00.
            save();
            return;
        }

        try {
            // A non-object document or non-numeric scale throws a runtime exception handled below;
            // an object without scale keeps the current value.
            JsonObject json = JsonParser.parseString(Files.readString(CONFIG_PATH)).getAsJsonObject();
            if (json.has("scale")) {
                // Loaded values are clamped but not rounded. For example, 1.33 stays 1.33 until
                // the next step, which gives 1.43 and rounds to 1.4.
                scale = clamp(json.get("scale").getAsFloat());
            }
        } catch (RuntimeException | IOException e) {
            scale = DEFAULT_SCALE;
            // Saving replaces the unreadable file with the default.
            save();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            // Locale.ROOT keeps a dot as the decimal separator, so the JSON stays valid under any
            // system locale.
            Files.writeString(CONFIG_PATH, "{\n  \"scale\": " + String.format(Locale.ROOT, "%.2f", scale) + "\n}\n");
        } catch (IOException e) {
            // Write failures are ignored.
        }
    }

    public static float getScale() {
        return scale;
    }

    public static float increase() {
        return set(scale + STEP);
    }

    public static float decrease() {
        return set(scale - STEP);
    }

    public static float reset() {
        return set(DEFAULT_SCALE);
    }

    // Round to one decimal so repeated steps don't accumulate floating-point error.
    private static float set(float value) {
        // At 2.0, increase computes 2.1 and clamps back to 2.0, so extra presses change nothing.
        scale = Math.round(clamp(value) * 10.0f) / 10.0f;
        save();
        return scale;
    }

    private static float clamp(float value) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, value));
    }
}
