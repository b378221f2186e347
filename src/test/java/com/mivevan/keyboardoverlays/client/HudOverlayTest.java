/*
 * Checks what the mod draws on the HUD. Its client entrypoint is initialised once, and then frames
 * are drawn through HudElementRegistry into a recording draw context. Each test starts with no
 * config file and no cached config, then sets config fields and game binds directly before
 * drawing. The shared client's options are not reset by freshConfig, so a bind or held state a
 * test changes stays for later tests unless the test undoes it.
 */
package com.mivevan.keyboardoverlays.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_9779;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudOverlayTest {

    /**
     * The same singleton the mod reads, so options set here are the ones its renderers see.
     */
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_315 OPTIONS = CLIENT.field_1690;

    @BeforeAll
    static void initMod() throws Exception {
        TestGame.freshConfig();
        // Done once for the class because the registry that frame() draws from is static and keeps
        // what this registers.
        new KeyboardOverlaysClient().onInitializeClient();
    }

    @BeforeEach
    void setUp() throws Exception {
        TestGame.freshConfig();
    }

    /** One HUD frame, as the game draws it, one line a draw call. */
    private static List<String> frame() {
        List<String> lines = new ArrayList<>();
        HudElementRegistry.render(new class_332(lines::add), new class_9779() {});
        return lines;
    }

    @Test
    void drawsBothOverlaysAtTheConfigPositionAndScale() {
        OverlayConfig config = OverlayConfig.get();
        config.keyboardX = 20;
        config.keyboardY = 30;
        config.keyboardScale = 2.0f;
        OPTIONS.field_1913.setKey(class_3675.byName("Right Control"));
        OPTIONS.field_1832.setPressed(true);

        List<String> lines = frame();
        // W sits at 64,0 in the layout, 20 wide: doubled and moved to 20,30.
        assertTrue(lines.contains("fill 148,30 188,70 #B0101018"), lines::toString);
        // Maps back to 71,6 in the layout, since (162-20)/2=71 and (42-30)/2=6.
        assertTrue(lines.contains("text 162,42 #FFFFFFFF \"W\""), lines::toString);
        // A long key name is cut to three characters; the fixed labels stay whatever the key.
        assertTrue(lines.stream().anyMatch(l -> l.endsWith("#FFFFFFFF \"Rig\"")), lines::toString);
        for (String label : new String[] {"Ctrl", "--------", "Drop", "LMB", "RMB"}) {
            assertTrue(lines.stream().anyMatch(l -> l.endsWith("#FFFFFFFF \"" + label + "\"")), label);
        }
        // The held sneak bind: light fill, dark text.
        assertTrue(lines.contains("fill 20,74 100,114 #D0AAAAAA"), lines::toString);
        assertTrue(lines.stream().anyMatch(l -> l.endsWith("#FF101018 \"Shift\"")), lines::toString);

        // The hotbar at its default 10,100: labels on top, keys 10 lower, the swap box after a gap.
        assertTrue(lines.contains("text 11,100 #FFFFFFFF \"1st\" shadow"), lines::toString);
        assertTrue(lines.contains("text 206,100 #FFFFFFFF \"H-Swap\" shadow"), lines::toString);
        // Slot 9's key box: slots step 22 from x 10, so the ninth starts at 10+8*22=186, and it is
        // 20 square under the 10-high label row.
        assertTrue(lines.contains("fill 186,110 206,130 #B0101018"), lines::toString);
        assertTrue(lines.contains("text 193,116 #FFFFFFFF \"9\""), lines::toString);
        // The swap-hand key F ends the overlay at 10+224=234; its box starts at 214, and
        // 214+(20-6)/2=221 with the 6-pixel stub font.
        assertTrue(lines.contains("text 221,116 #FFFFFFFF \"F\""), lines::toString);

        config.showHotbarNumbers = false;
        lines = frame();
        assertTrue(lines.stream().noneMatch(l -> l.contains("\"1st\"") || l.contains("H-Swap")), lines::toString);
        // With the numbers off the keys keep their y of 116 rather than moving up into the empty
        // label row.
        assertTrue(lines.contains("text 221,116 #FFFFFFFF \"F\""), lines::toString);
        OPTIONS.field_1832.setPressed(false);
    }

    @Test
    void skipsWhileHudHiddenOrEditorOpenAndSwitchedOffOverlays() {
        OverlayConfig config = OverlayConfig.get();
        OPTIONS.field_1842 = true;
        assertEquals(List.of(), frame());
        OPTIONS.field_1842 = false;

        // setScreen runs the editor's init at the window size before this frame is drawn.
        CLIENT.method_1507(new OverlayEditorScreen());
        assertEquals(List.of(), frame());
        CLIENT.method_1507(null);

        config.keyboardVisible = false;
        List<String> lines = frame();
        assertTrue(lines.stream().noneMatch(l -> l.contains("\"Shift\"")), lines::toString);
        assertTrue(lines.stream().anyMatch(l -> l.contains("\"1st\"")), lines::toString);

        config.keyboardVisible = true;
        config.hotbarVisible = false;
        lines = frame();
        assertTrue(lines.stream().anyMatch(l -> l.contains("\"Shift\"")), lines::toString);
        assertTrue(lines.stream().noneMatch(l -> l.contains("\"1st\"")), lines::toString);
    }
}
