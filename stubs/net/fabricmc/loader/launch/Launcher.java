// Stand-in launcher (stubs/, not shipped) that plays Fabric Loader's and the game's part: it starts
// the client entrypoints named in fabric.mod.json, then takes one command a line from standard input
// (keys, ticks, frames, the mouse, Esc and resizes; see the README) until it ends.
package net.fabricmc.loader.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_11909;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_9779;

public final class Launcher {

    private final class_310 client = class_310.method_1551();
    private final class_9779 tickCounter = new class_9779() {};
    // The mouse: where it was last and which button is down.
    private int mouseX, mouseY, button;

    /** Arguments: the window's scaled width and height, 427 240 unless given. */
    public static void main(String[] args) throws Exception {
        if (args.length == 2) {
            class_310.method_1551().width = Integer.parseInt(args[0]);
            class_310.method_1551().height = Integer.parseInt(args[1]);
        }
        startMods();
        new Launcher().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    /** The loader's part: creates each client entrypoint of each fabric.mod.json and initialises it. */
    public static void startMods() throws Exception {
        // Only the client entrypoints are run; Fabric Loader also runs each mod's main
        // entrypoints, and does so before the client ones.
        Enumeration<URL> mods = Launcher.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has("client")) continue;
                // Each entry is read as a plain class name built by its no-argument constructor.
                // Fabric Loader also accepts entries that are objects with an adapter and a value,
                // and references written with ::, which this stub does not handle.
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                    Class<?> type = Class.forName(entrypoint.getAsString());
                    ((ClientModInitializer) type.getConstructor().newInstance()).onInitializeClient();
                }
            }
        }
    }

    /** The game's part, one command a line; a line it can't read is said and skipped. */
    public void run(BufferedReader in, PrintStream out) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                step(words[0], rest, out);
            } catch (RuntimeException e) {
                out.println("cannot read: " + line);
            }
        }
    }

    private void step(String command, String rest, PrintStream out) {
        class_437 screen = client.field_1755;
        switch (command) {
            case "bind" -> {
                String[] nameAndKey = rest.split("=", 2);
                find(nameAndKey[0].trim()).setKey(class_3675.byName(nameAndKey[1].trim()));
            }
            case "press", "release" -> {
                class_3675.class_306 key = class_3675.byName(rest);
                for (class_304 binding : client.field_1690.allKeys) {
                    if (binding.getKey().equals(key)) binding.setPressed(command.equals("press"));
                }
            }
            case "tick" -> ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            case "frame" -> {
                out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
                class_332 context = new class_332(out::println);
                HudElementRegistry.render(context, tickCounter);
                if (screen != null) screen.method_25394(context, mouseX, mouseY, 0);
            }
            case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "click", "drag", "up" -> {
                String[] numbers = rest.split("\\s+");
                int x = Integer.parseInt(numbers[0]), y = Integer.parseInt(numbers[1]);
                if (command.equals("click")) button = numbers.length > 2 ? Integer.parseInt(numbers[2]) : 0;
                class_11909 click = new class_11909(x, y, button);
                if (screen != null) {
                    switch (command) {
                        case "click" -> screen.method_25402(click, false);
                        case "drag" -> screen.method_25403(click, x - mouseX, y - mouseY);
                        default -> screen.method_25406(click);
                    }
                }
                mouseX = x;
                mouseY = y;
            }
            case "esc" -> {
                if (screen != null) screen.method_25419();
            }
            case "resize" -> {
                String[] size = rest.split("\\s+");
                client.width = Integer.parseInt(size[0]);
                client.height = Integer.parseInt(size[1]);
                if (screen != null) screen.init(client, client.width, client.height);
            }
            default -> throw new IllegalArgumentException(command);
        }
    }

    private class_304 find(String name) {
        for (class_304 binding : client.field_1690.allKeys) {
            if (binding.getName().equals(name)) return binding;
        }
        throw new IllegalArgumentException("no bind named " + name);
    }
}
