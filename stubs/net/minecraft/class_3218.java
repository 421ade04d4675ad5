// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(int bottomY, int topY, class_2338 spawn) {
        super(bottomY, topY, spawn);
    }
}
