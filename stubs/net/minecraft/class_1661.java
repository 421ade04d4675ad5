// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots of 64, slot 0 in the main hand, and an off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];
    public class_1799 offHand = class_1799.EMPTY;

    public class_1661() {
        Arrays.fill(main, class_1799.EMPTY);
    }

    // Tops up stacks of the same item, then fills empty slots; the stack shrinks by what went in.
    public boolean method_7394(class_1799 stack) {
        int before = stack.count;
        for (boolean topUp : new boolean[] {true, false}) {
            for (int i = 0; i < main.length && stack.count > 0; i++) {
                if (topUp ? main[i].count == 0 || main[i].item != stack.item : main[i].count > 0) continue;
                if (!topUp) main[i] = new class_1799(stack.item, 0);
                // Every item stacks to 64 here; the game uses each item's own limit.
                int moved = Math.min(64 - main[i].count, stack.count);
                main[i].count += moved;
                stack.count -= moved;
            }
        }
        return stack.count < before;
    }
}
