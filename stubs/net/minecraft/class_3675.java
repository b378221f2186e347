// Stand-in for Minecraft's InputUtil (class_3675): keys and mouse buttons with the names the game
// shows for them (stubs/, not shipped). Members the mod calls keep their intermediary names; the
// game's own side, used by the launcher, has plain ones.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_3675 {

    private static final Map<String, class_306> BY_NAME = new LinkedHashMap<>();

    /** UNKNOWN_KEY: no key bound. */
    public static final class_306 field_16237 = new class_306(class_307.field_1668, -1, "Not Bound");

    static {
        // GLFW codes: letters and digits are their ASCII codes.
        for (char c = 'A'; c <= 'Z'; c++) add(class_307.field_1668, c, String.valueOf(c));
        for (char c = '0'; c <= '9'; c++) add(class_307.field_1668, c, String.valueOf(c));
        add(class_307.field_1668, 32, "Space");
        add(class_307.field_1668, 340, "Left Shift");
        add(class_307.field_1668, 341, "Left Control");
        add(class_307.field_1668, 344, "Right Shift");
        add(class_307.field_1668, 345, "Right Control");
        add(class_307.MOUSE, 0, "Left Button");
        add(class_307.MOUSE, 1, "Right Button");
        add(class_307.MOUSE, 2, "Middle Button");
    }

    private static void add(class_307 type, int code, String name) {
        BY_NAME.put(name, new class_306(type, code, name));
    }

    /** The key the game shows under this name, e.g. "W", "Left Shift" or "Left Button". */
    public static class_306 byName(String name) {
        class_306 key = BY_NAME.get(name);
        if (key == null) throw new IllegalArgumentException("unknown key: " + name);
        return key;
    }

    /** InputUtil.Type: keyboard (KEYSYM) or mouse. */
    public enum class_307 {
        field_1668, MOUSE;

        public class_306 key(int code) {
            for (class_306 key : BY_NAME.values()) {
                if (key.type() == this && key.code() == code) return key;
            }
            // A code not listed above gives field_16237 here, unlike the game, which makes a key
            // for any code.
            return field_16237;
        }
    }

    /** InputUtil.Key */
    public record class_306(class_307 type, int code, String name) {

        /** getCode */
        public int method_1444() {
            return code;
        }
    }
}
