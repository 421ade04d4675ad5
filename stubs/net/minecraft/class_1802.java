// Stand-in for Minecraft's Items (class_1802): the vanilla barrier's item.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8077 = class_2246.field_10499.method_8389();
}
