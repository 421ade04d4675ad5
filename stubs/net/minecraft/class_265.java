// Stand-in for Minecraft's VoxelShape (class_265): only whether it is empty.
package net.minecraft;

public record class_265(boolean isEmpty) {
}
