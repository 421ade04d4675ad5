/*
 * Gives a fence block an outline that only players in creative mode or holding one of five listed
 * items in the main hand can get, while collision comes unchanged from the parent fence.
 * Connection checks are widened so it joins any other fence block, the block
 * class_2246.field_10499 and both BarrierVariantMod fence variants.
 */
package com.velronia.barriervariant;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_4970;

public class BarrierFenceBlock extends class_2354 {
    public BarrierFenceBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Only an entity-aware context can name a player; any other context, and any non-player
        // entity, falls through to the empty shape at the end.
        if (context instanceof class_3727 entityContext) {
            if (entityContext.method_32480() instanceof class_1657 player) {
                class_1799 heldItem = player.method_6047();
                // Only the main hand is checked here, not the off hand.
                boolean holdingBarrierItem = heldItem.method_31574(class_1802.field_8077) ||
                                           heldItem.method_31574(BarrierVariantMod.BARRIER_SLAB_ITEM) ||
                                           heldItem.method_31574(BarrierVariantMod.BARRIER_STAIRS_ITEM) ||
                                           heldItem.method_31574(BarrierVariantMod.BARRIER_IRON_BARS_ITEM) ||
                                           heldItem.method_31574(BarrierVariantMod.BARRIER_FENCE_ITEM);

                // Show outline if player is in creative or holding a barrier item
                if (holdingBarrierItem || player.method_7337()) {
                    return super.method_9530(state, world, pos, context);
                }
            }
        }
        // Everyone who fails the checks above gets an empty shape, so no outline is drawn for
        // them.
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return super.method_9549(state, world, pos, context);
    }

    @Override
    public boolean method_10184(class_2680 state, boolean neighborIsFullSquare, class_2350 direction) {
        class_2248 block = state.method_26204();
        // The super call only runs when none of the explicit matches hold; any class_2354
        // subclass, this class included, already connects through the first test.
        return block instanceof class_2354 ||
               block == class_2246.field_10499 ||
               block == BarrierVariantMod.BARRIER_FENCE ||
               block == BarrierVariantMod.BARRIER_FENCE_VISIBLE ||
               super.method_10184(state, neighborIsFullSquare, direction);
    }
}
