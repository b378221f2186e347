package com.mivevan.keyboardoverlays.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class KeyboardOverlaysClient implements ClientModInitializer {

    public static final String MOD_ID = "keyboardoverlays";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Category under which the editor keybind is grouped in Controls
    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "main"));

    // Keybind to open the overlay editor screen
    private static class_304 openEditorKey;

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Keyboard Overlays Client");

        // Load persisted overlay position/scale/visibility
        OverlayConfig.get();

        // Keybind to open the editor - unbound by default
        openEditorKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Open Editor",
                class_3675.class_307.field_1668,
                class_3675.field_16237.method_1444(),
                CATEGORY
        ));

        // Open the editor screen when the keybind is pressed
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Consume all pending presses to avoid stacking opens
            while (openEditorKey.method_1436()) {
                // Opens only when no screen is up, so the editor never replaces a menu or chat
                // screen.
                if (client.field_1755 == null) {
                    client.method_1507(new OverlayEditorScreen());
                }
            }
        });

        // Draw both overlays on the HUD every frame; each render call skips itself when the HUD
        // is hidden, the editor is open or its overlay is switched off
        HudElementRegistry.addLast(class_2960.method_60655(MOD_ID, "overlays"), (context, tickCounter) -> {
            KeyboardOverlayRenderer.render(context);
            HotbarOverlayRenderer.render(context);
        });
    }
}
