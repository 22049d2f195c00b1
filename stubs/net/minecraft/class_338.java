// Stand-in for the game's chat HUD, which logs each message.
package net.minecraft;

public class class_338 {
    public void method_1812(class_2561 message) {
        System.out.println("[CHAT] " + message);
    }
}
