/*
 * Tests the HUD scale config and its key handling against the stub game classes. Each test goes
 * through config/hudscale.json, relative to the working directory, and checks that file's exact
 * text. The tests share the file and the config's static scale, so each begins with reset().
 */
package dev.obritia.hudscale;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

public class HudScaleTest {
    private static final Path CONFIG = Path.of("config", "hudscale.json");

    /**
     * Writes the given JSON, loads it and returns the scale the config then holds.
     */
    private static float load(String json) throws Exception {
        Files.writeString(CONFIG, json);
        HudScaleConfig.load();
        return HudScaleConfig.getScale();
    }

    private static void assertSaved(String scale) throws Exception {
        // The saved form is pretty-printed with two decimals and a final newline, as "1.10" for
        // 1.1.
        assertEquals("{\n  \"scale\": " + scale + "\n}\n", Files.readString(CONFIG));
    }

    // The stand-ins' keys are static: the client starts only here.
    @Test
    public void startStepsReportsAndSaves() throws Exception {
        HudScaleConfig.reset();
        Files.writeString(CONFIG, "{\"scale\": 1.5}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        // The whole line is one tick, so all four presses are counted before the listeners run.
        // The expected output shows both increases taken first, then the decrease, then the reset:
        // 1.5 to 1.6, 1.7, 1.6 and 1.0.
        System.setIn(new ByteArrayInputStream("backspace - = =\n".getBytes()));
        class_310.main(new String[0]);
        // With no HUD a press still steps and saves, and prints nothing.
        class_304.press(GLFW.GLFW_KEY_EQUAL);
        // A fresh client has a null HUD, and the step goes from 1.0 to 1.1.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(new class_310()));
        assertEquals("[CHAT] HUD Scale: 160%\n[CHAT] HUD Scale: 170%\n[CHAT] HUD Scale: 160%\n[CHAT] HUD Scale: 100%\n",
                out.toString());
        assertSaved("1.10");
    }

    @Test
    public void loadCreatesResetsKeepsAndClamps() throws Exception {
        HudScaleConfig.reset();
        HudScaleConfig.increase();
        Files.delete(CONFIG);
        Locale locale = Locale.getDefault();
        // Under a comma-decimal locale the file must still be written as 1.10.
        Locale.setDefault(Locale.GERMANY);
        HudScaleConfig.load();
        Locale.setDefault(locale);
        assertSaved("1.10");
        // An object with no scale keeps the current 1.1.
        assertEquals(1.1f, load("{}"), 0);
        for (String bad : new String[] {"{", "{\"scale\": \"x\"}"}) {
            HudScaleConfig.increase();
            // Unparseable JSON or a non-number scale resets the stepped 1.2 to 1.0.
            assertEquals(1.0f, load(bad), 0);
            assertSaved("1.00");
        }
        // Out-of-range values clamp, so 3 loads as 2.0.
        assertEquals(2.0f, load("{\"scale\": 3}"), 0);
        assertEquals(1.33f, load("{\"scale\": 1.33}"), 0);
        // Steps snap to tenths, so 1.33 increases to 1.4, not 1.43.
        assertEquals(1.4f, HudScaleConfig.increase(), 0);
    }

    @Test
    public void stepsStopAtTheBoundsAndAreSaved() throws Exception {
        HudScaleConfig.reset();
        load("{\"scale\": 2}");
        assertEquals(2.0f, HudScaleConfig.increase(), 0);
        assertSaved("2.00");
        load("{\"scale\": 0.5}");
        assertEquals(0.5f, HudScaleConfig.decrease(), 0);
        assertSaved("0.50");
        assertEquals(1.0f, HudScaleConfig.reset(), 0);
        assertSaved("1.00");
    }
}
