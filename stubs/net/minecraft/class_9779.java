// Stand-in for Minecraft's RenderTickCounter (class_9779); nothing here reads it (stubs/, not shipped).
package net.minecraft;

/**
 * No members here, unlike the game's interface.
 */
public interface class_9779 {
}
