// Stand-in for Fabric Loader's EnvType (stubs/, not shipped).
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
