// Stand-in for Minecraft's TextRenderer (class_327): widths only, it draws nothing (stubs/, not shipped).
package net.minecraft;

public class class_327 {

    /** getWidth: 6 pixels a character, the game font's common advance. */
    public int method_1727(String text) {
        return 6 * text.length();
    }
}
