// Stand-in for Minecraft's MinecraftClient (class_310): options, the open screen and the window's
// scaled size (stubs/, not shipped).
package net.minecraft;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    /** options */
    public final class_315 field_1690 = new class_315();
    /** currentScreen */
    public class_437 field_1755;
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** The window's scaled size: 854x480 at GUI scale 2. */
    public int width = 427, height = 240;

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** setScreen: opens the screen at the window's size; null closes it. */
    public void method_1507(class_437 screen) {
        // Skips the old screen's removed(), unlike Minecraft.
        field_1755 = screen;
        if (screen != null) screen.init(this, width, height);
    }
}
