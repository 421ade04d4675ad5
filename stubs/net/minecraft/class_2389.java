// Stand-in for Minecraft's PaneBlock (class_2389), as iron bars: the same side properties as a fence.
package net.minecraft;

/**
 * Lacks the waterlogged property of Minecraft's pane.
 */
public class class_2389 extends class_2248 {
    public class_2389(class_4970.class_2251 settings) {
        super(settings, class_2354.NORTH, class_2354.EAST, class_2354.SOUTH, class_2354.WEST);
    }
}
