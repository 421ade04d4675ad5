// Stand-in for Minecraft's VoxelShapes (class_259): the empty shape and the full cube.
package net.minecraft;

public class class_259 {
    public static class_265 method_1073() {
        return new class_265(true);
    }

    public static class_265 fullCube() {
        return new class_265(false);
    }
}
