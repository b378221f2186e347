// Stand-in for Minecraft's Screen (class_437): size, buttons, and the mouse passed to them
// (stubs/, not shipped).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {

    /** width, height */
    public int field_22789, field_22790;
    /** textRenderer */
    protected class_327 field_22793;
    private final List<class_4185> children = new ArrayList<>();

    /**
     * The title is dropped here, unlike the game's Screen, which keeps it.
     */
    protected class_437(class_2561 title) {
    }

    /** The game's side: (re)opens the screen at a size; its buttons are made anew by init. */
    public final void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** addDrawableChild */
    protected void method_37063(class_4185 child) {
        children.add(child);
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 child : children) child.render(context);
    }

    /** mouseClicked: the first button under the cursor takes it. */
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_4185 child : children) {
            if (child.click(click)) return true;
        }
        return false;
    }

    /** mouseDragged: buttons act on the click alone, so no child takes a drag. */
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        return false;
    }

    /** mouseReleased: no child takes a release either. */
    public boolean method_25406(class_11909 click) {
        return false;
    }

    /** close */
    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }
}
