// Stand-in for Minecraft's DrawContext (class_332) (stubs/, not shipped). It renders nothing: each
// call writes one line of what it draws, in screen coordinates after the current matrix, e.g.
// `fill 74,10 94,30 #B0101018` or `text 81,16 #FFFFFFFF "W"` (` shadow` follows shadowed text).
package net.minecraft;

import java.util.function.Consumer;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {

    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final Consumer<String> out;

    public class_332(Consumer<String> out) {
        this.out = out;
    }

    /** getMatrices */
    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Corners are printed as passed, while Minecraft's fill reorders them before drawing.
        out.accept("fill " + at(x1, y1) + " " + at(x2, y2) + String.format(" #%08X", color));
    }

    /** drawText */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        out.accept("text " + at(x, y) + String.format(" #%08X \"%s\"", color, text) + (shadow ? " shadow" : ""));
    }

    /** drawCenteredTextWithShadow */
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_51433(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color, true);
    }

    /** drawTextWithShadow */
    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        method_51433(textRenderer, text, x, y, color, true);
    }

    private String at(int x, int y) {
        Vector2f p = matrices.transformPosition(x, y, new Vector2f());
        return Math.round(p.x) + "," + Math.round(p.y);
    }
}
