package com.mivevan.keyboardoverlays.client;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

/**
 * Renders a 4-row abbreviated WASD keyboard layout:
 *
 * <pre>
 *                [W]
 *   [Shift] [A]  [S]  [D]
 *   [Ctrl ] [----Space----]
 *   [Drop ] [LMB]   [RMB]
 * </pre>
 *
 * Keep {@link #getBounds(int, int, float)} in sync with the layout in
 * {@link #renderAt} so the editor's dragging hitboxes stay accurate.
 */
public class KeyboardOverlayRenderer {

    // Key layout configuration (unscaled pixels)
    static final int KEY_SIZE    = 20;   // Width and height of each square key
    static final int PADDING     = 2;    // Gap between keys
    /**
     * Width of the left column holding the Shift, Ctrl and Drop boxes.
     */
    private static final int LABEL_COL_WIDTH = 40;

    // Scale limits for the editor
    static final float MIN_SCALE  = 0.5f;
    /**
     * Editor scale range; clampScale keeps every scale within 0.5 to 2.5.
     */
    static final float MAX_SCALE  = 2.5f;
    static final float SCALE_STEP = 0.1f;

    // Unscaled bounding box used by the editor for hit-testing drags.
    // These are derived constants, not arbitrary padding — keep them in
    // sync with the math at the top of {@link #renderAt} if the layout
    // changes.
    private static final int UNSCALED_WIDTH  = LABEL_COL_WIDTH + 3 * KEY_SIZE + 3 * PADDING;
    /**
     * Four rows of keys with three gaps: 4 * 20 + 3 * 2 = 86 unscaled pixels.
     */
    private static final int UNSCALED_HEIGHT = 4 * KEY_SIZE + 3 * PADDING;

    /**
     * Renders the overlay at the saved position and scale, unless the HUD
     * is hidden, the editor is open, or the overlay is switched off.
     */
    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1690.field_1842) return;
        if (client.field_1755 instanceof OverlayEditorScreen) return;

        OverlayConfig config = OverlayConfig.get();
        if (!config.keyboardVisible) return;

        renderAt(context, config.keyboardX, config.keyboardY, config.keyboardScale);
    }

    /**
     * Renders the keyboard layout at a given position and scale.
     * Used both by the in-game HUD and by the editor screen.
     *
     * Uses a pose-stack transformation (matrices.translate + matrices.scale)
     * so that all subsequent draw calls through the DrawContext are
     * automatically transformed by the position and scale.
     */
    static void renderAt(class_332 context, int x, int y, float scale) {
        Matrix3x2fStack matrices = context.method_51448();
        matrices.pushMatrix();

        // Translate pose stack to (x, y) and apply scaling so all
        // draw calls below are mapped to the scaled, positioned overlay.
        matrices.translate(x, y);
        matrices.scale(scale, scale);

        class_315 options = class_310.method_1551().field_1690;

        // 4-row WASD layout:
        //                [W]
        //   [Shift] [A]  [S]  [D]
        //   [Ctrl ] [----Space----]
        //   [Drop ] [LMB]   [RMB]
        final int col1     = LABEL_COL_WIDTH + PADDING;
        // col1 = 42, col2 = 64, col3 = 86, so the D key ends at 106, which equals UNSCALED_WIDTH.
        final int col2     = col1 + KEY_SIZE + PADDING;
        final int col3     = col2 + KEY_SIZE + PADDING;
        // A/S/D as three equal columns to the right of the label column.
        final int row1Y    = KEY_SIZE + PADDING;
        // Rows are 22 apart: row2Y = 44 and row3Y = 66, and the last row ends at 86 =
        // UNSCALED_HEIGHT.
        final int row2Y    = row1Y * 2;
        final int row3Y    = row1Y * 3;
        // Width of the whole A/S/D row
        final int asdRowWidth = KEY_SIZE * 3 + PADDING * 2;

        // Half width for [LMB][RMB]
        final int halfWidth  = (asdRowWidth - PADDING) / 2;

        // Row 0 - [W] above S (column 2)
        renderKey(context, options.field_1894, col2, 0);

        // Row 1 - [Shift][A][S][D]
        renderFixedKey(context, options.field_1832, "Shift", 0, row1Y, LABEL_COL_WIDTH, KEY_SIZE);
        renderKey(context, options.field_1913, col1, row1Y);  // A
        renderKey(context, options.field_1881, col2, row1Y);  // S
        renderKey(context, options.field_1849, col3, row1Y);  // D

        // Row 2 - [Ctrl][--Space--]
        renderFixedKey(context, options.field_1867, "Ctrl", 0, row2Y, LABEL_COL_WIDTH, KEY_SIZE);
        // Space gets a fixed dash label instead of its bound key name.
        renderFixedKey(context, options.field_1903, "--------", col1, row2Y, asdRowWidth, KEY_SIZE);

        // Row 3 - [Drop][LMB][RMB]
        renderFixedKey(context, options.field_1869, "Drop", 0, row3Y, LABEL_COL_WIDTH, KEY_SIZE);
        renderFixedKey(context, options.field_1886, "LMB", col1, row3Y, halfWidth, KEY_SIZE);
        renderFixedKey(context, options.field_1904, "RMB", col1 + halfWidth + PADDING, row3Y, halfWidth, KEY_SIZE);

        matrices.popMatrix();
    }

    /** Returns [x1, y1, x2, y2] in screen space for the keyboard at the given position and scale. */
    static int[] getBounds(int x, int y, float scale) {
        // Rounded to whole pixels: at scale 1.5 the box is 159 by 129.
        int w = Math.round(UNSCALED_WIDTH * scale);
        int h = Math.round(UNSCALED_HEIGHT * scale);
        return new int[]{x, y, x + w, y + h};
    }

    static float clampScale(float s) {
        // NaN in s is not caught here; Math.min and Math.max pass it through.
        return Math.max(MIN_SCALE, Math.min(s, MAX_SCALE));
    }

    static void renderKey(class_332 context, class_304 keyBinding, int x, int y) {
        renderKey(context, keyBinding, x, y, KEY_SIZE, KEY_SIZE);
    }

    /**
     * Key names are cut to their first three characters so they fit a 20-pixel key.
     */
    static void renderKey(class_332 context, class_304 keyBinding, int x, int y, int width, int height) {
        String keyName = keyBinding.method_16007().getString();
        if (keyName.length() > 3) {
            keyName = keyName.substring(0, 3);
        }

        boolean isPressed = keyBinding.method_1434();
        renderButton(context, isPressed, keyName, x, y, width, height);
    }

    /**
     * Uses the given label instead of the bound key's name, but still lights up while the bind is
     * held.
     */
    static void renderFixedKey(class_332 context, class_304 keyBinding, String label,
                                 int x, int y, int width, int height) {
        boolean isPressed = keyBinding.method_1434();
        renderButton(context, isPressed, label, x, y, width, height);
    }

    private static void renderButton(class_332 context, boolean pressed, String text,
                                       int x, int y, int width, int height) {
        drawButton(context, x, y, width, height, pressed);
        // Dark text on the light pressed fill, white text on the dark unpressed fill, so the label
        // stays readable.
        int textColor = pressed ? 0xFF101018 : 0xFFFFFFFF;
        drawCenteredText(context, text, x + width / 2, y + height / 2, textColor);
    }

    static void drawButton(class_332 context, int x, int y, int width, int height, boolean pressed) {
        int fillColor = pressed ? 0xD0AAAAAA : 0xB0101018;
        context.method_25294(x, y, x + width, y + height, fillColor);
    }

    static void drawCenteredText(class_332 context, String text, int centerX, int centerY, int color) {
        class_327 tr = class_310.method_1551().field_1772;
        int textWidth = tr.method_1727(text);
        // Offset by 4 to centre the glyphs on centerY; text width is halved with integer division,
        // so odd widths sit one pixel to the left.
        context.method_51433(tr, text, centerX - textWidth / 2, centerY - 4, color, false);
    }

    static void drawLabel(class_332 context, String text, int centerX, int y) {
        class_327 tr = class_310.method_1551().field_1772;
        int textWidth = tr.method_1727(text);
        // Unlike drawCenteredText, y is the top of the text and the label is drawn with a shadow.
        context.method_51433(tr, text, centerX - textWidth / 2, y, 0xFFFFFFFF, true);
    }
}
