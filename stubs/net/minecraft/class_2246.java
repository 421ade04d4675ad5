// Stand-in for Minecraft's Blocks (class_2246): the vanilla barrier, with its item, and air.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10499 = new class_2248(new class_4970.class_2251());
    public static final class_2248 AIR = new class_2248(new class_4970.class_2251());

    static {
        new class_1747(field_10499, new class_1792.class_1793());
    }
}
