// Stand-in for Fabric API's KeyBindingHelper (stubs/, not shipped).
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {

    /** Adds the binding to the game's list of binds, so the player can bind it in Controls. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        // Fabric API throws on a repeated bind name, but this stub never does.
        class_310.method_1551().field_1690.allKeys.add(keyBinding);
        return keyBinding;
    }
}
