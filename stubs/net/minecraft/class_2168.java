// Stand-in for Minecraft's ServerCommandSource (class_2168): a player or none, a permission level, the server, and where messages go.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

/**
 * Feedback ignores broadcastToOps, and errors get an Error: prefix where the game colours them
 * red.
 */
public record class_2168(class_3222 player, int level, MinecraftServer method_9211, Consumer<String> output) {
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get().getString());
    }

    public void method_9213(class_2561 message) {
        output.accept("Error: " + message.getString());
    }
}
