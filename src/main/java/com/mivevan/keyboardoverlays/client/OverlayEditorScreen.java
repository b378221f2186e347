/*
 * Lets the player reposition and rescale both overlays over a darkened preview, with buttons along
 * the bottom for visibility, scale and hotbar numbers. A left press that no button takes hit-tests
 * the keyboard box, then the hotbar box. It records the grab offset, and drags then move that
 * overlay while keeping it on screen. Every change mutates the shared OverlayConfig and is saved
 * on each button press, each mouse release and on leaving through method_25419. The HUD renderers
 * return early while this screen is open, so only the preview drawn here is visible.
 */
package com.mivevan.keyboardoverlays.client;

import java.util.Locale;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Screen for editing overlay position, scale, and visibility.
 * Opened in-game via the "Open Editor" keybind.
 *
 * Each overlay has its own "Show/Hide" toggle. Positions and visibility
 * persist to JSON via {@link OverlayConfig}.
 */
public class OverlayEditorScreen extends class_437 {

    /**
     * Records which overlay the current left press grabbed. With NONE, drag events go to the
     * superclass.
     */
    private enum Dragging { NONE, KEYBOARD, HOTBAR }

    private final OverlayConfig config;
    private Dragging dragging = Dragging.NONE;
    /**
     * Cursor position minus the overlay origin at press time. Subtracting it while dragging keeps
     * the grabbed point under the cursor.
     */
    private int dragOffsetX, dragOffsetY;

    // Layout of the controls. These are screen-relative; the overlays move.
    private static final int CTRL_H = 20;
    private static final int LABEL_X = 10;
    private static final int TOGGLE_X = 90;
    private static final int TOGGLE_W = 70;
    private static final int MINUS_X = 170;
    private static final int BTN_W = 20;
    private static final int VALUE_GAP = 44;
    /**
     * Works out to 234, which leaves a 44-pixel slot between the minus and plus buttons; the scale
     * text is drawn at 194, inside that slot.
     */
    private static final int PLUS_X = MINUS_X + BTN_W + VALUE_GAP;
    private static final int H_MINUS_X = 274;
    /**
     * The height buttons sit at 274 and 338, to the right of the width plus button, which ends at
     * 254.
     */
    private static final int H_PLUS_X = H_MINUS_X + BTN_W + VALUE_GAP;

    /**
     * Rows are anchored to the bottom edge, 72, 48 and 24 pixels above field_22790. That spacing
     * leaves a 4-pixel gap under each 20-pixel-high row.
     */
    private int keyboardRowY;
    private int hotbarRowY;
    private int numbersRowY;

    public OverlayEditorScreen() {
        super(class_2561.method_43470("Keyboard Overlay Editor"));
        this.config = OverlayConfig.get();
    }

    @Override
    protected void method_25426() {
        // Clamping the scales comes first because the bounds below depend on them. A hand-edited
        // 5.0 becomes 2.5.
        config.keyboardScale = KeyboardOverlayRenderer.clampScale(config.keyboardScale);
        config.hotbarScaleX = KeyboardOverlayRenderer.clampScale(config.hotbarScaleX);
        config.hotbarScaleY = KeyboardOverlayRenderer.clampScale(config.hotbarScaleY);

        // Keep both overlays inside the screen after a resize.
        config.keyboardX = clampX(config.keyboardX, KeyboardOverlayRenderer.getBounds(config.keyboardX, config.keyboardY, config.keyboardScale));
        // getBounds yields a size that does not depend on x or y, so the clamped X above does not
        // affect this. At scale 1 the keyboard is 106 by 86, so on a 240-high screen Y is held to
        // 0..154.
        config.keyboardY = clampY(config.keyboardY, KeyboardOverlayRenderer.getBounds(config.keyboardX, config.keyboardY, config.keyboardScale));
        config.hotbarX = clampX(config.hotbarX, HotbarOverlayRenderer.getBounds(config.hotbarX, config.hotbarY, config.hotbarScaleX, config.hotbarScaleY));
        config.hotbarY = clampY(config.hotbarY, HotbarOverlayRenderer.getBounds(config.hotbarX, config.hotbarY, config.hotbarScaleX, config.hotbarScaleY));

        keyboardRowY = field_22790 - 72;
        hotbarRowY = field_22790 - 48;
        numbersRowY = field_22790 - 24;

        // ── Row A - Keyboard: Show/Hide | [-] scale [+] ────────────
        method_37063(class_4185.method_46430(visibleText(config.keyboardVisible), btn -> {
            // Flips the flag, relabels the same button and saves immediately.
            config.keyboardVisible = !config.keyboardVisible;
            btn.method_25355(visibleText(config.keyboardVisible));
            config.save();
        }).method_46434(TOGGLE_X, keyboardRowY, TOGGLE_W, CTRL_H).method_46431());

        // The scale buttons only adjust the value. The preview picks up the new scale on the next
        // frame.
        method_37063(class_4185.method_46430(class_2561.method_43470("-"), btn ->
                adjustKeyboardScale(-KeyboardOverlayRenderer.SCALE_STEP))
                .method_46434(MINUS_X, keyboardRowY, BTN_W, CTRL_H).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("+"), btn ->
                adjustKeyboardScale(KeyboardOverlayRenderer.SCALE_STEP))
                .method_46434(PLUS_X, keyboardRowY, BTN_W, CTRL_H).method_46431());

        // ── Row B - Hotbar: Show/Hide | W[-value+] H[-value+] ───────
        method_37063(class_4185.method_46430(visibleText(config.hotbarVisible), btn -> {
            config.hotbarVisible = !config.hotbarVisible;
            btn.method_25355(visibleText(config.hotbarVisible));
            config.save();
        }).method_46434(TOGGLE_X, hotbarRowY, TOGGLE_W, CTRL_H).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("-"), btn ->
                adjustHotbarScaleX(-KeyboardOverlayRenderer.SCALE_STEP))
                .method_46434(MINUS_X, hotbarRowY, BTN_W, CTRL_H).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("+"), btn ->
                adjustHotbarScaleX(KeyboardOverlayRenderer.SCALE_STEP))
                .method_46434(PLUS_X, hotbarRowY, BTN_W, CTRL_H).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("-"), btn ->
                adjustHotbarScaleY(-KeyboardOverlayRenderer.SCALE_STEP))
                .method_46434(H_MINUS_X, hotbarRowY, BTN_W, CTRL_H).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("+"), btn ->
                adjustHotbarScaleY(KeyboardOverlayRenderer.SCALE_STEP))
                .method_46434(H_PLUS_X, hotbarRowY, BTN_W, CTRL_H).method_46431());

        // ── Row C - Hotbar numbers: ON | OFF ───────────────────────
        method_37063(class_4185.method_46430(numbersText(config.showHotbarNumbers), btn -> {
            // The button spans 160 pixels from LABEL_X, covering the label column and the toggle
            // column of the rows above.
            config.showHotbarNumbers = !config.showHotbarNumbers;
            btn.method_25355(numbersText(config.showHotbarNumbers));
            config.save();
        }).method_46434(LABEL_X, numbersRowY, 160, CTRL_H).method_46431());
    }

    private void adjustKeyboardScale(float delta) {
        // Rounding to one decimal stops float drift from piling up across clicks, and clampScale
        // holds the range: 2.5 + 0.1 stays 2.5, and 0.5 − 0.1 stays 0.5.
        config.keyboardScale = KeyboardOverlayRenderer.clampScale(round1(config.keyboardScale + delta));
        config.save();
    }

    private void adjustHotbarScaleX(float delta) {
        config.hotbarScaleX = KeyboardOverlayRenderer.clampScale(round1(config.hotbarScaleX + delta));
        config.save();
    }

    private void adjustHotbarScaleY(float delta) {
        config.hotbarScaleY = KeyboardOverlayRenderer.clampScale(round1(config.hotbarScaleY + delta));
        config.save();
    }

    private static float round1(float value) {
        // For example, 1.2999999 becomes 12.999999, which rounds to 13 and gives 1.3.
        return Math.round(value * 10f) / 10f;
    }

    private static class_2561 visibleText(boolean visible) {
        return class_2561.method_43470(visible ? "Shown" : "Hidden");
    }

    private static class_2561 numbersText(boolean shown) {
        return class_2561.method_43470("Hotbar Numbers: " + (shown ? "ON" : "OFF"));
    }

    private static String fmtScale(float scale) {
        // Locale.ROOT keeps a dot as the decimal separator whatever the default locale, giving
        // text such as 1.3x.
        return String.format(Locale.ROOT, "%.1fx", scale);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Darken background so the editor is distinct from gameplay
        context.method_25294(0, 0, field_22789, field_22790, 0x60000000);

        // Render a preview of both overlays, even hidden ones.
        KeyboardOverlayRenderer.renderAt(context, config.keyboardX, config.keyboardY, config.keyboardScale);
        HotbarOverlayRenderer.renderAt(context, config.hotbarX, config.hotbarY,
                config.hotbarScaleX, config.hotbarScaleY, config.showHotbarNumbers);

        // The outlines use the same getBounds results as the press hit-test, so the drawn box
        // matches the grab area.
        drawOutline(context, KeyboardOverlayRenderer.getBounds(config.keyboardX, config.keyboardY, config.keyboardScale));
        drawOutline(context, HotbarOverlayRenderer.getBounds(config.hotbarX, config.hotbarY, config.hotbarScaleX, config.hotbarScaleY));

        context.method_25300(field_22793, "Drag the boxes to reposition them. Press ESC to save & exit.", field_22789 / 2, 12, 0xFFFFFFFF);
        context.method_25303(field_22793, "Keyboard:", LABEL_X, keyboardRowY + 6, 0xFFFFFFFF);
        context.method_25303(field_22793, fmtScale(config.keyboardScale), MINUS_X + BTN_W + 4, keyboardRowY + 6, 0xFFFFFFFF);
        context.method_25303(field_22793, "Hotbar:", LABEL_X, hotbarRowY + 6, 0xFFFFFFFF);
        context.method_25303(field_22793, "W " + fmtScale(config.hotbarScaleX), MINUS_X + BTN_W + 4, hotbarRowY + 6, 0xFFFFFFFF);
        context.method_25303(field_22793, "H " + fmtScale(config.hotbarScaleY), H_MINUS_X + BTN_W + 4, hotbarRowY + 6, 0xFFFFFFFF);

        // The superclass call comes last, so the buttons are drawn over the preview.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawOutline(class_332 context, int[] bounds) {
        int color = 0xFF00FFFF;
        // Four one-pixel strips drawn just inside the bounds: top, bottom, left and right.
        context.method_25294(bounds[0], bounds[1], bounds[2], bounds[1] + 1, color);
        context.method_25294(bounds[0], bounds[3] - 1, bounds[2], bounds[3], color);
        context.method_25294(bounds[0], bounds[1], bounds[0] + 1, bounds[3], color);
        context.method_25294(bounds[2] - 1, bounds[1], bounds[2], bounds[3], color);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        // Only button 0 can start a drag. Any other button goes straight to the superclass.
        if (click.method_74245() != 0) return super.method_25402(click, doubled);

        // The superclass sees the press first, so a button lying over an overlay takes the click
        // instead of starting a drag.
        if (super.method_25402(click, doubled)) return true;

        int[] kBounds = KeyboardOverlayRenderer.getBounds(config.keyboardX, config.keyboardY, config.keyboardScale);
        int[] hBounds = HotbarOverlayRenderer.getBounds(config.hotbarX, config.hotbarY, config.hotbarScaleX, config.hotbarScaleY);

        // The keyboard is tested before the hotbar, so where the two boxes overlap, the keyboard
        // is grabbed.
        if (inside(mouseX, mouseY, kBounds)) {
            dragging = Dragging.KEYBOARD;
            // A press at (50,30) on a keyboard at (10,10) gives an offset of (40,20). Dragging to
            // (100,60) then moves the keyboard to (60,40).
            dragOffsetX = (int) mouseX - config.keyboardX;
            dragOffsetY = (int) mouseY - config.keyboardY;
            return true;
        }
        if (inside(mouseX, mouseY, hBounds)) {
            dragging = Dragging.HOTBAR;
            dragOffsetX = (int) mouseX - config.hotbarX;
            dragOffsetY = (int) mouseY - config.hotbarY;
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        switch (dragging) {
            case KEYBOARD:
                // Bounds are taken at (0,0) because clampX and clampY only use the width and
                // height.
                config.keyboardX = clampX((int) mouseX - dragOffsetX, KeyboardOverlayRenderer.getBounds(0, 0, config.keyboardScale));
                config.keyboardY = clampY((int) mouseY - dragOffsetY, KeyboardOverlayRenderer.getBounds(0, 0, config.keyboardScale));
                return true;
            case HOTBAR:
                config.hotbarX = clampX((int) mouseX - dragOffsetX, HotbarOverlayRenderer.getBounds(0, 0, config.hotbarScaleX, config.hotbarScaleY));
                config.hotbarY = clampY((int) mouseY - dragOffsetY, HotbarOverlayRenderer.getBounds(0, 0, config.hotbarScaleX, config.hotbarScaleY));
                return true;
            default:
                return super.method_25403(click, deltaX, deltaY);
        }
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Clears the grab and saves on every release, even when nothing moved.
        dragging = Dragging.NONE;
        config.save();
        return super.method_25406(click);
    }

    @Override
    public void method_25419() {
        // Saves before the superclass handles the rest.
        config.save();
        super.method_25419();
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private boolean inside(double mouseX, double mouseY, int[] bounds) {
        // Both edges are inclusive, so the pixel column at x2 also counts as a hit, one pixel past
        // the filled outline.
        return mouseX >= bounds[0] && mouseX <= bounds[2]
            && mouseY >= bounds[1] && mouseY <= bounds[3];
    }

    private int clampX(int x, int[] bounds) {
        int width = bounds[2] - bounds[0];
        // Math.max is applied last, so an overlay wider than the screen is pinned at 0. With
        // field_22789 at 320 and a width of 106, 300 becomes 214 and −5 becomes 0.
        return Math.max(0, Math.min(x, field_22789 - width));
    }

    private int clampY(int y, int[] bounds) {
        int height = bounds[3] - bounds[1];
        // This works the same way vertically, using the height from the bounds and field_22790.
        return Math.max(0, Math.min(y, field_22790 - height));
    }
}
