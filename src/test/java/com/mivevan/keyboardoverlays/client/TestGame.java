package com.mivevan.keyboardoverlays.client;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Test helper: the config file and the cached config that the game's classes share. */
final class TestGame {

    /**
     * The path the mod reads and writes its config at.
     */
    static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("keyboardoverlays.json");

    /** Forgets the cached config, so the next OverlayConfig.get() loads CONFIG_FILE again. */
    static void reloadConfig() throws Exception {
        // Reflects on OverlayConfig's private static instance field. Renaming that field breaks
        // every test that resets the config.
        Field instance = OverlayConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** No config file and none cached: the next get() gives the defaults. */
    static void freshConfig() throws Exception {
        Files.deleteIfExists(CONFIG_FILE);
        reloadConfig();
    }
}
