// Stand-in for Fabric Loader's ClientModInitializer, the client entrypoint type (stubs/, not shipped).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
