// Stand-in for Minecraft's GameOptions (class_315): the HUD switch and the binds, with the game's
// default keys (stubs/, not shipped).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {

    private static final class_304.class_11900 GAME =
            class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay"));

    /** hudHidden, toggled by F1 */
    public boolean field_1842;

    /** Every bind the player can set in Controls: the game's and those the mods register. */
    public final List<class_304> allKeys = new ArrayList<>();

    public final class_304 field_1894 = bind("key.forward", "W");
    public final class_304 field_1913 = bind("key.left", "A");
    public final class_304 field_1881 = bind("key.back", "S");
    public final class_304 field_1849 = bind("key.right", "D");
    public final class_304 field_1903 = bind("key.jump", "Space");
    public final class_304 field_1832 = bind("key.sneak", "Left Shift");
    public final class_304 field_1867 = bind("key.sprint", "Left Control");
    public final class_304 field_1869 = bind("key.drop", "Q");
    public final class_304 field_1886 = bind("key.attack", "Left Button");
    public final class_304 field_1904 = bind("key.use", "Right Button");
    public final class_304 field_1831 = bind("key.swapOffhand", "F");
    /** hotbarKeys, 1 to 9 */
    public final class_304[] field_1852 = new class_304[9];

    {
        for (int i = 0; i < field_1852.length; i++) {
            field_1852[i] = bind("key.hotbar." + (i + 1), String.valueOf(i + 1));
        }
    }

    private class_304 bind(String name, String keyName) {
        class_3675.class_306 key = class_3675.byName(keyName);
        class_304 binding = new class_304(name, key.type(), key.code(), GAME);
        allKeys.add(binding);
        return binding;
    }
}
