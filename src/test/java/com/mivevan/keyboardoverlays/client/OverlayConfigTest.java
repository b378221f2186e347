package com.mivevan.keyboardoverlays.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OverlayConfigTest {

    @BeforeEach
    void setUp() throws Exception {
        TestGame.freshConfig();
    }

    @Test
    void savedValuesComeBackOnNextLoad() throws Exception {
        OverlayConfig config = OverlayConfig.get();
        config.keyboardX = 33;
        config.hotbarY = 44;
        config.hotbarScaleX = 1.7f;
        config.showHotbarNumbers = false;
        config.save();

        // Clears the cached instance, so the next get() reads the saved file instead of handing
        // back the same object.
        TestGame.reloadConfig();
        OverlayConfig loaded = OverlayConfig.get();
        assertNotSame(config, loaded);
        assertEquals(33, loaded.keyboardX);
        assertEquals(44, loaded.hotbarY);
        assertEquals(1.7f, loaded.hotbarScaleX);
        assertFalse(loaded.showHotbarNumbers);
    }

    @Test
    void missingEmptyOrBrokenFileGivesDefaults() throws Exception {
        // null stands for no file at all; the other three cover an empty file, cut-off JSON and a
        // JSON array.
        for (String content : new String[] {null, "", "{ \"keyboardX\": ", "[1, 2]"}) {
            TestGame.freshConfig();
            if (content != null) Files.writeString(TestGame.CONFIG_FILE, content);
            OverlayConfig config = OverlayConfig.get();
            assertEquals(10, config.keyboardX, "content: " + content);
            assertEquals(100, config.hotbarY);
            assertEquals(1.0f, config.keyboardScale);
            assertTrue(config.hotbarVisible);
        }
    }

    @Test
    void fieldsAbsentFromTheJsonKeepTheirDefaults() throws Exception {
        // No reload is needed here, because setUp already cleared the cache and get() reads this
        // file first.
        Files.writeString(TestGame.CONFIG_FILE, "{\"keyboardX\": 50, \"hotbarVisible\": false}");
        OverlayConfig config = OverlayConfig.get();
        assertEquals(50, config.keyboardX);
        assertFalse(config.hotbarVisible);
        assertEquals(10, config.keyboardY);
        assertEquals(1.0f, config.hotbarScaleY);
        assertTrue(config.keyboardVisible);
        assertTrue(config.showHotbarNumbers);
    }
}
