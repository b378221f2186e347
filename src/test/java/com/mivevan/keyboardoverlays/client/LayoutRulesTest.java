package com.mivevan.keyboardoverlays.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LayoutRulesTest {

    @Test
    void keyboardBoundsCoverTheScaledLayout() {
        assertArrayEquals(new int[] {10, 10, 116, 96}, KeyboardOverlayRenderer.getBounds(10, 10, 1.0f));
        // Traced: 5+106*1.5=164 and 7+86*1.5=136.
        assertArrayEquals(new int[] {5, 7, 164, 136}, KeyboardOverlayRenderer.getBounds(5, 7, 1.5f));
    }

    @Test
    void hotbarBoundsScaleEachAxisApart() {
        // Nine slots, the gap and the swap box: 224 wide; labels and keys: 30 high.
        assertArrayEquals(new int[] {10, 100, 234, 130}, HotbarOverlayRenderer.getBounds(10, 100, 1.0f, 1.0f));
        // Each axis scales on its own: 224*0.5=112 wide and 30*2=60 high.
        assertArrayEquals(new int[] {0, 0, 112, 60}, HotbarOverlayRenderer.getBounds(0, 0, 0.5f, 2.0f));
    }

    @Test
    void clampScaleKeepsTheEditorRange() {
        assertEquals(0.5f, KeyboardOverlayRenderer.clampScale(0.1f));
        assertEquals(2.5f, KeyboardOverlayRenderer.clampScale(9f));
        assertEquals(1.3f, KeyboardOverlayRenderer.clampScale(1.3f));
    }
}
