// Stand-in for Minecraft's SlabBlock (class_2482): its type is bottom, top or double.
package net.minecraft;

public class class_2482 extends class_2248 {
    /**
     * A string, not Minecraft's SlabType enum; no waterlogged property.
     */
    public static final class_2769<String> TYPE = new class_2769<>("type", "bottom");

    public class_2482(class_4970.class_2251 settings) {
        super(settings, TYPE);
    }
}
