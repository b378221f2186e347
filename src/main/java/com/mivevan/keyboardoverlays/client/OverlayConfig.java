/*
 * Holds the overlay positions, scales and visibility flags in one lazily loaded shared instance
 * that is read from and written back to pretty-printed JSON in the loader's config directory. The
 * renderers and the editor all call get(), so the editor's edits show on the HUD at once, and
 * save() persists them.
 */
package com.mivevan.keyboardoverlays.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Persistent JSON config for overlay position, scale, and visibility.
 * File: {@code config/keyboardoverlays.json}
 */
public class OverlayConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("keyboardoverlays.json");

    public int keyboardX   = 10;
    public int keyboardY   = 10;
    public int hotbarX     = 10;
    public int hotbarY     = 100;
    public float keyboardScale = 1.0f;
    public float hotbarScaleX = 1.0f;
    public float hotbarScaleY = 1.0f;
    public boolean keyboardVisible = true;
    public boolean hotbarVisible   = true;
    public boolean showHotbarNumbers = true;

    private static OverlayConfig instance;

    /**
     * The first call loads from disk. Every later call returns that same object, so edits are
     * never discarded by reloading.
     */
    public static OverlayConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    private static OverlayConfig load() {
        if (Files.exists(FILE)) {
            try (Reader reader = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
                // Gson returns null for an empty file, which falls through to defaults. Fields
                // absent from the JSON keep their initialiser values because Gson builds the
                // object with the no-argument constructor.
                OverlayConfig loaded = GSON.fromJson(reader, OverlayConfig.class);
                if (loaded != null) return loaded;
            } catch (IOException | JsonParseException e) {
                KeyboardOverlaysClient.LOGGER.warn("Failed to read keyboardoverlays.json, using defaults", e);
            }
        }
        return new OverlayConfig();
    }

    /**
     * Rewrites the whole file with every public field. A write failure is only logged, and the
     * in-memory values stay in use.
     */
    public void save() {
        try (Writer writer = Files.newBufferedWriter(FILE, StandardCharsets.UTF_8)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            KeyboardOverlaysClient.LOGGER.warn("Failed to save keyboardoverlays.json", e);
        }
    }
}
