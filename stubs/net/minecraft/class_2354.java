// Stand-in for Minecraft's FenceBlock (class_2354): a side property for each direction.
package net.minecraft;

public class class_2354 extends class_2248 {
    public static final class_2769<Boolean> NORTH = new class_2769<>("north", false), EAST = new class_2769<>("east", false),
            SOUTH = new class_2769<>("south", false), WEST = new class_2769<>("west", false);

    public class_2354(class_4970.class_2251 settings) {
        super(settings, NORTH, EAST, SOUTH, WEST);
    }

    public boolean method_10184(class_2680 state, boolean neighborIsFullSquare, class_2350 direction) {
        // Ignores the state, unlike Minecraft, where fences also connect.
        return neighborIsFullSquare;
    }
}
