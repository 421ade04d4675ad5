// Stand-in for Minecraft's Property (class_2769): a name and the value a block's default state takes.
package net.minecraft;

public record class_2769<T extends Comparable<T>>(String name, T initial) {
}
