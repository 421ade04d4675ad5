/*
 * Defines four block shapes, each as a pair split into the groups the field comments call
 * invisible and always visible, plus one item per block, and registers all sixteen objects under
 * fixed ids when the mod initializes. convertBarrierBlocks swaps each tracked block in a square
 * around the world spawn for its twin in the other group, keeping the block-state properties both
 * blocks share. The block and item fields are created when the class loads, so they already exist
 * when onInitialize registers them.
 */
package com.velronia.barriervariant;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2389;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class BarrierVariantMod implements ModInitializer {
    public static final String MOD_ID = "barriervariant";

    public enum VisibilityMode { ALWAYS_INVISIBLE, ALWAYS_VISIBLE, CREATIVE_ONLY }
    /**
     * VISIBILITY_MODE is public, static and mutable, so any code may change it at run time; it
     * starts as ALWAYS_VISIBLE.
     */
    public static VisibilityMode VISIBILITY_MODE = VisibilityMode.ALWAYS_VISIBLE;

    // Invisible variants
    public static final class_2248 BARRIER_SLAB = new BarrierSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10499));
    /**
     * Both stairs variants take their base state and their settings from class_2246.field_10499,
     * the same source every block here copies its settings from.
     */
    public static final class_2248 BARRIER_STAIRS = new BarrierStairsBlock(class_2246.field_10499.method_9564(), class_4970.class_2251.method_9630(class_2246.field_10499));
    public static final class_2248 BARRIER_IRON_BARS = new class_2389(class_4970.class_2251.method_9630(class_2246.field_10499));
    public static final class_2248 BARRIER_FENCE = new BarrierFenceBlock(class_4970.class_2251.method_9630(class_2246.field_10499));

    // Always visible variants
    public static final class_2248 BARRIER_SLAB_VISIBLE = new BarrierSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10499));
    public static final class_2248 BARRIER_STAIRS_VISIBLE = new BarrierStairsBlock(class_2246.field_10499.method_9564(), class_4970.class_2251.method_9630(class_2246.field_10499));
    public static final class_2248 BARRIER_IRON_BARS_VISIBLE = new class_2389(class_4970.class_2251.method_9630(class_2246.field_10499));
    public static final class_2248 BARRIER_FENCE_VISIBLE = new BarrierFenceBlock(class_4970.class_2251.method_9630(class_2246.field_10499));

    // Items
    public static final class_1792 BARRIER_SLAB_ITEM = new class_1747(BARRIER_SLAB, new class_1792.class_1793());
    /**
     * Each item wraps exactly one block and gets its own new settings object.
     */
    public static final class_1792 BARRIER_STAIRS_ITEM = new class_1747(BARRIER_STAIRS, new class_1792.class_1793());
    public static final class_1792 BARRIER_IRON_BARS_ITEM = new class_1747(BARRIER_IRON_BARS, new class_1792.class_1793());
    public static final class_1792 BARRIER_FENCE_ITEM = new class_1747(BARRIER_FENCE, new class_1792.class_1793());
    public static final class_1792 BARRIER_SLAB_VISIBLE_ITEM = new class_1747(BARRIER_SLAB_VISIBLE, new class_1792.class_1793());
    public static final class_1792 BARRIER_STAIRS_VISIBLE_ITEM = new class_1747(BARRIER_STAIRS_VISIBLE, new class_1792.class_1793());
    public static final class_1792 BARRIER_IRON_BARS_VISIBLE_ITEM = new class_1747(BARRIER_IRON_BARS_VISIBLE, new class_1792.class_1793());
    public static final class_1792 BARRIER_FENCE_VISIBLE_ITEM = new class_1747(BARRIER_FENCE_VISIBLE, new class_1792.class_1793());

    /**
     * Binds the property's value type to T so that a value read from one state can be written into
     * another; the loop in convertBarrierBlocks holds properties as class_2769<?> and could not
     * pass the value across without this capture.
     */
    private static <T extends Comparable<T>> class_2680 copyProperty(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }

    /**
     * Scans a 201 by 201 column square centred on method_43126's position, from method_31607 up to
     * but not including method_31600, and replaces each tracked block with its twin: true turns
     * the first group visible, false turns it back. Other blocks are untouched, so a second run in
     * the same direction changes nothing.
     */
    public static void convertBarrierBlocks(class_3218 world, boolean toVisible) {
        int radius = 100;
        class_2338 spawn = world.method_43126();

        // With radius 100 and a spawn x of 10, x runs from -90 to 110 inclusive, which is 201
        // values; z works the same way.
        for (int x = spawn.method_10263() - radius; x <= spawn.method_10263() + radius; x++) {
            for (int z = spawn.method_10260() - radius; z <= spawn.method_10260() + radius; z++) {
                for (int y = world.method_31607(); y < world.method_31600(); y++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_1923 chunkPos = new class_1923(pos);
                    // Positions for which method_8393 returns false on their chunk's coordinates
                    // are skipped, so they are neither read nor written.
                    if (!world.method_8393(chunkPos.field_9181, chunkPos.field_9180)) continue;

                    class_2680 state = world.method_8320(pos);
                    class_2248 current = state.method_26204();
                    // target stays null unless the block is one of the four in the source group
                    // for this direction.
                    class_2248 target = null;

                    if (toVisible) {
                        if (current == BARRIER_SLAB) target = BARRIER_SLAB_VISIBLE;
                        else if (current == BARRIER_STAIRS) target = BARRIER_STAIRS_VISIBLE;
                        else if (current == BARRIER_IRON_BARS) target = BARRIER_IRON_BARS_VISIBLE;
                        else if (current == BARRIER_FENCE) target = BARRIER_FENCE_VISIBLE;
                    } else {
                        if (current == BARRIER_SLAB_VISIBLE) target = BARRIER_SLAB;
                        else if (current == BARRIER_STAIRS_VISIBLE) target = BARRIER_STAIRS;
                        else if (current == BARRIER_IRON_BARS_VISIBLE) target = BARRIER_IRON_BARS;
                        else if (current == BARRIER_FENCE_VISIBLE) target = BARRIER_FENCE;
                    }

                    if (target != null) {
                        class_2680 newState = target.method_9564();
                        // If any copy throws, the exception is swallowed and newState keeps the
                        // properties copied before the failure; the block is still placed below.
                        try {
                            // Starting from the target's default state, each property of the old
                            // state that the new block also has is copied across; properties the
                            // new block lacks are dropped, and any only it has keep their
                            // defaults.
                            for (class_2769<?> property : state.method_28501()) {
                                if (newState.method_28498(property)) {
                                    newState = copyProperty(state, newState, property);
                                }
                            }
                        } catch (Exception ignored) {}

                        world.method_8501(pos, newState);
                    }
                }
            }
        }
    }

    @Override
    public void onInitialize() {
        // Blocks go into class_7923.field_41175 and items into class_7923.field_41178, each item
        // under the same path as its block, so the ids pair up one to one.
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "barrier_slab"), BARRIER_SLAB);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "barrier_stairs"), BARRIER_STAIRS);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "barrier_iron_bars"), BARRIER_IRON_BARS);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "barrier_fence"), BARRIER_FENCE);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "barrier_slab_visible"), BARRIER_SLAB_VISIBLE);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "barrier_stairs_visible"), BARRIER_STAIRS_VISIBLE);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "barrier_iron_bars_visible"), BARRIER_IRON_BARS_VISIBLE);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "barrier_fence_visible"), BARRIER_FENCE_VISIBLE);

        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "barrier_slab"), BARRIER_SLAB_ITEM);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "barrier_stairs"), BARRIER_STAIRS_ITEM);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "barrier_iron_bars"), BARRIER_IRON_BARS_ITEM);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "barrier_fence"), BARRIER_FENCE_ITEM);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "barrier_slab_visible"), BARRIER_SLAB_VISIBLE_ITEM);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "barrier_stairs_visible"), BARRIER_STAIRS_VISIBLE_ITEM);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "barrier_iron_bars_visible"), BARRIER_IRON_BARS_VISIBLE_ITEM);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "barrier_fence_visible"), BARRIER_FENCE_VISIBLE_ITEM);

        // Register all commands
        CommandRegistrationCallback.EVENT.register(BarrierVariantCommands::register);

        // The message counts the four shapes, not the eight registered blocks.
        System.out.println("Barrier Variant Mod initialized with 4 block types!");
    }
}
