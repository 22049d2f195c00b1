/*
 * Registers three key bindings in one category after loading the saved scale, then polls them at
 * the end of every client tick. Each press raises, lowers or resets the shared scale in
 * HudScaleConfig, which saves it at once, and the new value is shown in chat.
 */
package dev.obritia.hudscale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public final class HudScaleClient implements ClientModInitializer {
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("hudscale", "hudscale"));

    private class_304 increaseKey;
    private class_304 decreaseKey;
    private class_304 resetKey;

    @Override
    public void onInitializeClient() {
        // Loading comes before any binding can fire, so the first step starts from the saved value
        // rather than the default.
        HudScaleConfig.load();

        increaseKey = KeyBindingHelper.registerKeyBinding(new class_304("key.hudscale.increase", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_EQUAL, CATEGORY));
        decreaseKey = KeyBindingHelper.registerKeyBinding(new class_304("key.hudscale.decrease", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_MINUS, CATEGORY));
        resetKey = KeyBindingHelper.registerKeyBinding(new class_304("key.hudscale.reset", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_BACKSPACE, CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(this::handleKeys);
    }

    private void handleKeys(class_310 client) {
        // The loop applies one step for each true result, so presses queued within a tick are not
        // lost; increases are handled before decreases and resets.
        while (increaseKey.method_1436()) {
            showScale(client, HudScaleConfig.increase());
        }
        while (decreaseKey.method_1436()) {
            showScale(client, HudScaleConfig.decrease());
        }
        while (resetKey.method_1436()) {
            showScale(client, HudScaleConfig.reset());
        }
    }

    // Reports the new scale as a percentage in the chat.
    private void showScale(class_310 client, float scale) {
        // When field_1705 is null the message is skipped, but the new scale is already saved; 1.1
        // appears as 110%.
        if (client.field_1705 != null) {
            client.field_1705.method_1743()
                    .method_1812(class_2561.method_43470("HUD Scale: " + Math.round(scale * 100) + "%"));
        }
    }
}
