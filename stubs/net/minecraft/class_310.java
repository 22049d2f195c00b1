// Stand-in for the game and Fabric Loader: starts the mod, then a tick per input line.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.Map;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static final Map<String, Integer> KEYS = Map.of("=", GLFW.GLFW_KEY_EQUAL, "-", GLFW.GLFW_KEY_MINUS,
            "backspace", GLFW.GLFW_KEY_BACKSPACE);

    public class_329 field_1705;

    public static void main(String[] args) throws Exception {
        // Unlike Fabric Loader, which first runs main entrypoints and supports other language
        // adapters, this runs only the client entrypoints, each through its no-argument
        // constructor.
        for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(class_310.class
                .getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints")
                .getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
        }

        class_310 client = new class_310();
        client.field_1705 = new class_329();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            for (String word : input.nextLine().split("\\s+")) {
                class_304.press(KEYS.getOrDefault(word, GLFW.GLFW_KEY_UNKNOWN));
            }
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        }
    }
}
