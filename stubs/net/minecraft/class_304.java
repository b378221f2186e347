// Stand-in for Minecraft's KeyBinding (class_304): a named bind to one key, held while that key is
// down, counting presses until they are taken (stubs/, not shipped). Members the mod calls keep
// their intermediary names; the game's own side, used by the launcher, has plain ones.
package net.minecraft;

public class class_304 {

    private final String name;
    private class_3675.class_306 key;
    private boolean pressed;
    private int timesPressed;

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        this.name = name;
        this.key = type.key(code);
    }

    /** getBoundKeyLocalizedText: the bound key's name. */
    public class_2561 method_16007() {
        return class_2561.method_43470(key.name());
    }

    /** isPressed: held now. */
    public boolean method_1434() {
        return pressed;
    }

    /** wasPressed: takes one pending press per call. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String getName() {
        return name;
    }

    public class_3675.class_306 getKey() {
        return key;
    }

    /** What the Controls screen does. */
    public void setKey(class_3675.class_306 key) {
        this.key = key;
    }

    /** The key went down or up; every down, repeats included, is one more pending press. */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        // Unlike Minecraft, whose setPressed only sets the flag, this stub counts presses here.
        if (pressed) timesPressed++;
    }

    /** KeyBinding.Category: where a bind is grouped in Controls. */
    public record class_11900(class_2960 id) {

        /** Category.create */
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
