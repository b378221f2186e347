// Stand-in for Fabric Loader's Environment annotation, which marks client-only code (stubs/, not shipped).
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
