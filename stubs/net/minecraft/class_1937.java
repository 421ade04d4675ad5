// Stand-in for Minecraft's World (class_1937): block states by position, loaded chunks, height, spawn and players.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In this stub the nearest-player search ignores its ignoreCreative flag, which in the game leaves
 * out creative players. It also still finds a player exactly at maxDistance, and absent positions
 * read as air.
 */
public class class_1937 implements class_1922 {
    public final List<class_1657> players = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();
    private final int bottomY;
    private final int topY;
    private final class_2338 spawn;

    public class_1937(int bottomY, int topY, class_2338 spawn) {
        this.bottomY = bottomY;
        this.topY = topY;
        this.spawn = spawn;
    }

    public void loadChunk(int chunkX, int chunkZ) {
        loadedChunks.add(chunkKey(chunkX, chunkZ));
    }

    public boolean method_8393(int chunkX, int chunkZ) {
        return loadedChunks.contains(chunkKey(chunkX, chunkZ));
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public int method_31607() {
        return bottomY;
    }

    public int method_31600() {
        return topY;
    }

    public class_2338 method_43126() {
        return spawn;
    }

    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 closest = null;
        double closestSquared = maxDistance * maxDistance;
        for (class_1657 player : players) {
            double squared = (player.x - x) * (player.x - x) + (player.y - y) * (player.y - y) + (player.z - z) * (player.z - z);
            if (squared <= closestSquared) {
                closest = player;
                closestSquared = squared;
            }
        }
        return closest;
    }
}
