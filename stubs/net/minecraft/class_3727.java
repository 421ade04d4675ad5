// Stand-in for Minecraft's EntityShapeContext (class_3727): the entity a shape is asked for.
package net.minecraft;

public record class_3727(class_1297 method_32480) implements class_3726 {
}
