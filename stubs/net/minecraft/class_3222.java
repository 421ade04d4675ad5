// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(String name, boolean creative, double x, double y, double z) {
        super(name, creative, x, y, z);
    }
}
