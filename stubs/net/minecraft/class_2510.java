// Stand-in for Minecraft's StairsBlock (class_2510): it faces a direction.
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2769<class_2350> FACING = new class_2769<>("facing", class_2350.NORTH);

    /**
     * baseState is ignored; half, shape and waterlogged are absent.
     */
    public class_2510(class_2680 baseState, class_4970.class_2251 settings) {
        super(settings, FACING);
    }
}
