package com.mivevan.keyboardoverlays.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import com.google.gson.Gson;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs as a player does them, through the launcher that starts the mod from fabric.mod.json. */
class LauncherTest {

    private static final class_310 CLIENT = class_310.method_1551();
    /**
     * One launcher for every run() call, so the last mouse position and button carry from one
     * script to the next.
     */
    private static final Launcher GAME = new Launcher();
    /**
     * The press and release leave one pending press, and the tick lets the mod take it and open
     * the editor.
     */
    private static final String OPEN_EDITOR = "bind Open Editor=K\npress K\nrelease K\ntick\n";

    @BeforeAll
    static void startMods() throws Exception {
        TestGame.freshConfig();
        Launcher.startMods();
    }

    @BeforeEach
    void setUp() throws Exception {
        TestGame.freshConfig();
        CLIENT.method_1507(null);
    }

    private static String run(String commands) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GAME.run(new BufferedReader(new StringReader(commands)), new PrintStream(out, true));
        return out.toString();
    }

    private static OverlayConfig saved() throws Exception {
        return new Gson().fromJson(Files.readString(TestGame.CONFIG_FILE), OverlayConfig.class);
    }

    @Test
    void openEditorKeyOpensTheEditorOnTheNextTickOnlyOverNoScreen() throws Exception {
        // With no press the tick opens nothing, and F1 hides the HUD around the frame, so the
        // screen line is the only output.
        assertEquals("screen none\n", run("bind Open Editor=K\ntick\nf1\nframe\nf1\n"));
        // A frame before the tick still shows no screen: the press is acted on only at a tick.
        assertTrue(run("press K\npress K\nframe\ntick\nframe\n")
                .matches("(?s)screen none\n.*screen OverlayEditorScreen\n.*"));
        // Both pending presses were taken by that tick: closing leaves no press to open it again.
        assertTrue(run("release K\nesc\ntick\nframe\n").startsWith("screen none\n"));

        class_437 chat = new class_437(class_2561.method_43470("Chat")) {};
        CLIENT.method_1507(chat);
        run("press K\nrelease K\ntick\n");
        // Another open screen keeps the key from replacing it.
        assertSame(chat, CLIENT.field_1755);
    }

    @Test
    void dragMovesAnOverlayAndTheReleaseSavesIt() throws Exception {
        // The click at 15,15 lands on the keyboard at its default 10,10, and the drag moves it by
        // 85,45 to 95,55; only the release writes the file.
        run(OPEN_EDITOR + "click 15 15\ndrag 100 60\n");
        assertEquals(95, OverlayConfig.get().keyboardX);
        assertFalse(Files.exists(TestGame.CONFIG_FILE));
        run("up 100 60\n");
        assertEquals(95, saved().keyboardX);
        assertEquals(55, saved().keyboardY);
    }

    @Test
    void dragIsClampedToTheWindowAndTakesTheKeyboardFirstAndOnlyTheLeftButton() throws Exception {
        OverlayConfig config = OverlayConfig.get();
        config.hotbarY = 50;
        // With the hotbar at 10,50, the point 20,60 lies inside both overlays. The keyboard is
        // 106x86 at scale 1, so in a 427x240 window it clamps to 321,154.
        run(OPEN_EDITOR + "click 20 60\ndrag 1000 1000\nup 1000 1000\n");
        assertEquals(427 - 106, config.keyboardX);
        assertEquals(240 - 86, config.keyboardY);
        assertEquals(50, config.hotbarY);

        // Button 1 is a right click, so the hotbar, now the only overlay under 20,60, does not
        // move.
        run("click 20 60 1\ndrag 0 0\nup 0 0\n");
        assertEquals(427 - 106, config.keyboardX);
        assertEquals(50, config.hotbarY);
        // A left drag to -500,-500 clamps the hotbar to 0,0.
        run("click 20 60\ndrag -500 -500\nup 0 0\n");
        assertEquals(0, config.hotbarX);
        assertEquals(0, config.hotbarY);
    }

    @Test
    void eachButtonChangesAndSavesItsValue() throws Exception {
        // At 427x240 the rows are at y 168 (keyboard), 192 (hotbar) and 216 (numbers).
        run(OPEN_EDITOR + "click 100 175\nclick 100 199\nclick 20 220\n");
        OverlayConfig saved = saved();
        assertFalse(saved.keyboardVisible);
        assertFalse(saved.hotbarVisible);
        assertFalse(saved.showHotbarNumbers);
        String frame = run("frame\n");
        assertTrue(frame.contains("\"Hidden\"") && frame.contains("\"Hotbar Numbers: OFF\""), frame);

        // Buttons at x 240 raise the keyboard scale and the hotbar width by 0.1, and two clicks at
        // 345 raise the hotbar height from 1.0 to 1.2.
        run("click 240 175\nclick 240 199\nclick 345 199\nclick 345 199\n");
        saved = saved();
        assertEquals(1.1f, saved.keyboardScale);
        assertEquals(1.1f, saved.hotbarScaleX);
        assertEquals(1.2f, saved.hotbarScaleY);
        // The buttons at 175 and 280 lower those scales by 0.1, and the click at 100 toggles the
        // keyboard back on.
        run("click 175 175\nclick 175 199\nclick 280 199\nclick 100 175\n");
        saved = saved();
        assertEquals(1.0f, saved.keyboardScale);
        assertEquals(1.0f, saved.hotbarScaleX);
        assertEquals(1.1f, saved.hotbarScaleY);
        assertTrue(saved.keyboardVisible);
    }

    @Test
    void scaleButtonsStayWithinTheRange() throws Exception {
        // Twenty steps up from 1.0 would reach 3.0 and ten down would reach 0.0, but the scales
        // stop at 2.5 and 0.5.
        run(OPEN_EDITOR + "click 240 175\n".repeat(20) + "click 280 199\n".repeat(10));
        assertEquals(2.5f, saved().keyboardScale);
        assertEquals(0.5f, saved().hotbarScaleY);
    }

    @Test
    void openingTheEditorPullsHandEditedValuesBackIntoRangeAndOntoTheScreen() throws Exception {
        Files.writeString(TestGame.CONFIG_FILE,
                "{\"keyboardX\": 5000, \"hotbarY\": -50, \"keyboardScale\": 9, \"hotbarScaleX\": 0.1}");
        TestGame.reloadConfig();
        run(OPEN_EDITOR);
        OverlayConfig config = OverlayConfig.get();
        assertEquals(2.5f, config.keyboardScale);
        assertEquals(0.5f, config.hotbarScaleX);
        // At scale 2.5 the keyboard is 106*2.5=265 wide, so the furthest right it fits is
        // 427-265=162.
        assertEquals(427 - 265, config.keyboardX);
        assertEquals(0, config.hotbarY);

        // A resize runs init again, which clamps again: x becomes 300-265=35. The keyboard is
        // 86*2.5=215 high, taller than 200, so y goes to 0.
        run("resize 300 200\n");
        assertEquals(300 - 265, config.keyboardX);
        assertEquals(0, config.keyboardY);
        // The client is shared, so the default size is put back for later tests.
        run("resize 427 240\n");
    }

    @Test
    void escSavesAndClosesTheEditor() throws Exception {
        OverlayConfig.get().keyboardY = 5000;
        run(OPEN_EDITOR);
        assertFalse(Files.exists(TestGame.CONFIG_FILE));
        // Opening the editor clamped the value but did not save it; Esc saves and closes, and with
        // the HUD hidden only the screen line prints.
        assertEquals("screen none\n", run("esc\nf1\nframe\nf1\n"));
        assertEquals(240 - 86, saved().keyboardY);
    }
}
