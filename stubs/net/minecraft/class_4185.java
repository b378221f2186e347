// Stand-in for Minecraft's ButtonWidget (class_4185): a box with a message that runs its action on a
// left click (stubs/, not shipped).
package net.minecraft;

public class class_4185 {

    private class_2561 message;
    private final class_4241 onPress;
    private final int x, y, width, height;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** ButtonWidget.builder */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** Runs the action when the left button is pressed over the button; true when it took the click. */
    boolean click(class_11909 click) {
        // There is no active or visible check and no click sound here, unlike the game's button,
        // which ignores clicks while inactive or hidden.
        if (click.method_74245() != 0 || click.comp_4798() < x || click.comp_4799() < y
                || click.comp_4798() >= x + width || click.comp_4799() >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    void render(class_332 context) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_25300(textRenderer, message.getString(), x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    /** ButtonWidget.PressAction */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** ButtonWidget.Builder */
    public static class class_7840 {

        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** dimensions */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
