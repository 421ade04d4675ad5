// Stand-in for Minecraft's PlayerEntity (class_1657): a name, a game mode and an inventory.
package net.minecraft;

/**
 * The main hand is always slot 0 here; the game uses the selected hotbar slot.
 */
public abstract class class_1657 extends class_1297 {
    private final class_2561 name;
    private final boolean creative;
    private final class_1661 inventory = new class_1661();

    protected class_1657(String name, boolean creative, double x, double y, double z) {
        super(x, y, z);
        this.name = class_2561.method_43470(name);
        this.creative = creative;
    }

    public boolean method_7337() {
        return creative;
    }

    public class_1799 method_6047() {
        return inventory.main[0];
    }

    public class_1799 method_6079() {
        return inventory.offHand;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_2561 method_5477() {
        return name;
    }
}
