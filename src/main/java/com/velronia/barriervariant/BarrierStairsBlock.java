/*
 * Builds a stair block from a base block state, with an outline that appears or disappears
 * according to the shared BarrierVariantMod.VISIBILITY_MODE, checked again on each call. The check
 * looks at the one player closest to the block in a 10.0 search rather than the viewer. Outside
 * ALWAYS_VISIBLE, it returns no outline when the world view cannot search for players. Collision
 * always keeps the parent stair shape, and the other overrides return constants.
 */
package com.velronia.barriervariant;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2510;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class BarrierStairsBlock extends class_2510 {
    public BarrierStairsBlock(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(baseBlockState, settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Outline is only shown when the current visibility mode allows it
        return shouldBeVisible(world, pos) ? super.method_9530(state, world, pos, context) : class_259.method_1073();
    }

    private boolean shouldBeVisible(class_1922 world, class_2338 pos) {
        switch (BarrierVariantMod.VISIBILITY_MODE) {
            case ALWAYS_VISIBLE:
                return true;
            case CREATIVE_ONLY:
                // Views that are not a class_1937 cannot look up players, so the outline stays
                // hidden.
                if (world instanceof class_1937 realWorld) {
                    // Check if there's a nearby player
                    class_1657 nearestPlayer = realWorld.method_18459(pos.method_10263(), pos.method_10264(), pos.method_10260(), 10.0, false);
                    // A null result means no player was found nearby, which hides the outline.
                    return nearestPlayer != null && nearestPlayer.method_7337();
                }
                return false;
            case ALWAYS_INVISIBLE:
            default:
                // Check if a creative player is nearby and holding barrier items
                if (world instanceof class_1937 realWorld) {
                    class_1657 nearestPlayer = realWorld.method_18459(pos.method_10263(), pos.method_10264(), pos.method_10260(), 10.0, false);
                    // Players who fail this creative check never reach the item test, whatever
                    // they hold.
                    if (nearestPlayer != null && nearestPlayer.method_7337()) {
                        return isHoldingBarrierItem(nearestPlayer);
                    }
                }
                return false;
        }
    }

    private boolean isHoldingBarrierItem(class_1657 player) {
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();

        // Main and off hand are both tested for three items: the item of class_2246.field_10499,
        // the slab item and the stairs item; bars and fence items do not count.
        return mainHand.method_31574(class_2246.field_10499.method_8389()) || offHand.method_31574(class_2246.field_10499.method_8389()) ||
               mainHand.method_31574(BarrierVariantMod.BARRIER_SLAB_ITEM) || offHand.method_31574(BarrierVariantMod.BARRIER_SLAB_ITEM) ||
               mainHand.method_31574(BarrierVariantMod.BARRIER_STAIRS_ITEM) || offHand.method_31574(BarrierVariantMod.BARRIER_STAIRS_ITEM);
    }

    /**
     * Uses super.method_9530 instead of this class's override, so the visibility check never
     * removes collision.
     */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Still provide collision
        return super.method_9530(state, world, pos, context);
    }

    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0f;
    }

    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    public int method_9505(class_2680 state, class_1922 world, class_2338 pos) {
        return 0; // Make it see-through
    }
}
