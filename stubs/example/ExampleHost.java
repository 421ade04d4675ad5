// Stand-in host: does Fabric Loader's and the game's part, so that the mod starts and runs commands typed on standard input.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.velronia.barriervariant.BarrierVariantMod;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3727;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Reads the entrypoint class names of one kind from fabric.mod.json on the classpath and builds
 * each one with its no-argument constructor; Fabric Loader also accepts method and field
 * references. start runs the main entrypoints, then the client ones. It then hands each stored
 * command listener a fresh dispatcher, with null registry access. generateData only counts packs
 * and writes no files. Unless given --datagen, main loads four chunks and places the four visible
 * variants around spawn. It runs the lines from standard input, those with a slash as the creative
 * player and the rest as the console, then prints the results.
 */
public class ExampleHost {
    // Creates the entrypoints of one kind that fabric.mod.json names, as Fabric Loader does.
    public static List<Object> entrypoints(String kind) throws Exception {
        try (Reader json = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            List<Object> created = new ArrayList<>();
            for (JsonElement name : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                created.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
            return created;
        }
    }

    // Starts the mod on a client and gives the commands it registered.
    public static CommandDispatcher<class_2168> start() throws Exception {
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, class_2170.class_5364.ALL));
        return dispatcher;
    }

    // Runs the data generators and gives how many packs they made.
    public static int generateData() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (Object entrypoint : entrypoints("fabric-datagen")) ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
        return generator.packs.size();
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--datagen")) {
            System.out.println("Data generation made " + generateData() + " pack(s)");
            return;
        }
        CommandDispatcher<class_2168> dispatcher = start();
        class_3218 world = new class_3218(-64, 320, new class_2338(0, 64, 0));
        for (int x = -1; x <= 0; x++) {
            for (int z = -1; z <= 0; z++) world.loadChunk(x, z);
        }
        List<class_2338> placed = List.of(new class_2338(2, 64, 0), new class_2338(0, 64, 2), new class_2338(-2, 64, 0), new class_2338(0, 64, -2));
        world.method_8501(placed.get(0), BarrierVariantMod.BARRIER_SLAB_VISIBLE.method_9564().method_11657(class_2482.TYPE, "top"));
        world.method_8501(placed.get(1), BarrierVariantMod.BARRIER_STAIRS_VISIBLE.method_9564().method_11657(class_2510.FACING, class_2350.EAST));
        world.method_8501(placed.get(2), BarrierVariantMod.BARRIER_IRON_BARS_VISIBLE.method_9564());
        world.method_8501(placed.get(3), BarrierVariantMod.BARRIER_FENCE_VISIBLE.method_9564());
        class_3222 player = new class_3222("Steve", true, 0, 64, 0);
        world.players.add(player);
        MinecraftServer server = new MinecraftServer(List.of(world));
        class_2168 chat = new class_2168(player, 2, server, System.out::println);
        class_2168 console = new class_2168(null, 4, server, System.out::println);

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            boolean typedInChat = line.startsWith("/");
            System.out.println((typedInChat ? "Steve> " : "console> ") + line);
            try {
                dispatcher.execute(typedInChat ? line.substring(1) : line, typedInChat ? chat : console);
            } catch (CommandSyntaxException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }

        System.out.println("Steve's inventory:");
        for (int slot = 0; slot < player.method_31548().main.length; slot++) {
            class_1799 stack = player.method_31548().main[slot];
            if (stack.method_7947() > 0) System.out.println("  slot " + slot + ": " + stack.method_7947() + " " + class_7923.field_41178.getId(stack.item));
        }
        System.out.println("Placed blocks:");
        for (class_2338 pos : placed) {
            class_2680 state = world.method_8320(pos);
            boolean shown = !state.method_26204().method_9530(state, world, pos, new class_3727(player)).isEmpty();
            StringBuilder properties = new StringBuilder();
            state.values().forEach((property, value) -> properties.append(' ').append(property.name()).append('=').append(value));
            System.out.println("  " + pos.x() + " " + pos.y() + " " + pos.z() + ": " + class_7923.field_41175.getId(state.method_26204()) + properties + ", outline " + (shown ? "shown" : "hidden"));
        }
    }
}
