package com.mivevan.keyboardoverlays.client;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

/**
 * Renders the hotbar keybind overlay as a horizontal row of keys with an
 * extra box after the last hotbar slot for the "Swap Item with Offhand" bind
 * ({@code key.swapOffhand}).
 *
 * <pre>
 *  1st  2nd  3rd  4th  5th  6th  7th  8th  9th   H-Swap
 *  [ ]  [ ]  [ ]  [ ]  [ ]  [ ]  [ ]  [ ]  [ ]    [ ]
 * </pre>
 */
public class HotbarOverlayRenderer {

    // Gap between the ninth hotbar key and the H-Swap key
    private static final int GAP = 6;
    /**
     * Height reserved above the keys for the slot labels; keys start at this y.
     */
    private static final int LABEL_HEIGHT = 10;

    /**
     * Only nine ordinals; any slot beyond the ninth falls back to "(n)th", e.g. index 9 gives
     * "10th".
     */
    private static final String[] ORDINALS = {"1st","2nd","3rd","4th","5th","6th","7th","8th","9th"};

    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        // Skips drawing while the HUD is hidden.
        if (client.field_1690.field_1842) return;
        // The editor draws its own preview, so the HUD copy is skipped to avoid drawing it twice.
        if (client.field_1755 instanceof OverlayEditorScreen) return;

        OverlayConfig config = OverlayConfig.get();
        if (!config.hotbarVisible) return;

        renderAt(context, config.hotbarX, config.hotbarY,
                 config.hotbarScaleX, config.hotbarScaleY, config.showHotbarNumbers);
    }

    /**
     * Position is not scaled, scale is applied after translate, so (x, y) is the top-left corner
     * in screen space whatever the scale.
     */
    static void renderAt(class_332 context, int x, int y, float scaleX, float scaleY, boolean showNumbers) {
        Matrix3x2fStack matrices = context.method_51448();
        matrices.pushMatrix();
        matrices.translate(x, y);
        matrices.scale(scaleX, scaleY);

        class_310 client = class_310.method_1551();
        class_304[] hotbarKeys = client.field_1690.field_1852;
        int keyY = LABEL_HEIGHT;

        // --- Hotbar slots ---
        for (int i = 0; i < hotbarKeys.length; i++) {
            // Slots step by KEY_SIZE + PADDING = 22 unscaled pixels, so slot 8 starts at x = 176.
            int keyX = i * (KeyboardOverlayRenderer.KEY_SIZE + KeyboardOverlayRenderer.PADDING);
            if (showNumbers) {
                String label = i < ORDINALS.length ? ORDINALS[i] : (i + 1) + "th";
                KeyboardOverlayRenderer.drawLabel(context, label, keyX + KeyboardOverlayRenderer.KEY_SIZE / 2, 0);
            }
            KeyboardOverlayRenderer.renderKey(context, hotbarKeys[i], keyX, keyY);
        }

        // --- H-Swap key (key.swapOffhand) ---
        int swapX = hotbarKeys.length * (KeyboardOverlayRenderer.KEY_SIZE + KeyboardOverlayRenderer.PADDING) + GAP;
        if (showNumbers) KeyboardOverlayRenderer.drawLabel(context, "H-Swap", swapX + KeyboardOverlayRenderer.KEY_SIZE / 2, 0);
        KeyboardOverlayRenderer.renderKey(context, client.field_1690.field_1831, swapX, keyY);

        // Must pair with pushMatrix above or every later draw call on this context inherits the
        // translate and scale.
        matrices.popMatrix();
    }

    /** Returns [x1, y1, x2, y2] in screen space for the hotbar at the given position and scale. */
    static int[] getBounds(int x, int y, float scaleX, float scaleY) {
        class_310 client = class_310.method_1551();
        int hotbarSlots = client.field_1690.field_1852.length;
        int slotStep = KeyboardOverlayRenderer.KEY_SIZE + KeyboardOverlayRenderer.PADDING;
        // Width matches renderAt: with 9 slots, 9 * 22 + 6 + 20 = 224, which already includes the
        // trailing padding after the ninth slot.
        int unscaledWidth = hotbarSlots * slotStep + GAP + KeyboardOverlayRenderer.KEY_SIZE;
        // 10 + 20 = 30 unscaled; the labels count toward the height even when numbers are hidden,
        // so the hitbox does not shrink.
        int unscaledHeight = LABEL_HEIGHT + KeyboardOverlayRenderer.KEY_SIZE;
        // Rounded separately per axis, so width and height can each be off by up to half a pixel
        // from the drawn area.
        int w = Math.round(unscaledWidth * scaleX);
        int h = Math.round(unscaledHeight * scaleY);
        return new int[]{x, y, x + w, y + h};
    }
}
