/*
 * Builds the /barrier command tree on a Brigadier dispatcher, open only to sources with permission
 * level 2. Four give subcommands take an optional count from 1 to 64, default 1, and use the
 * shared BarrierVariantMod.VISIBILITY_MODE to pick the visible or invisible item before handing a
 * stack to giveItem. The mode subcommand overwrites that shared field, converts placed blocks in
 * every server world when the change crosses into or out of ALWAYS_VISIBLE, and reports the
 * result. A bare /barrier prints help; giveItem returns 0 on failure and the other paths return 1.
 */
package com.velronia.barriervariant;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class BarrierVariantCommands {

    public static void register(CommandDispatcher<class_2168> dispatcher,
                               class_7157 registryAccess,
                               class_2170.class_5364 environment) {
        // Each give subcommand has two executes: one under the count argument and one on the
        // literal itself, which passes 1 when the count is omitted. integer(1, 64) makes Brigadier
        // reject counts outside that range before any handler runs, so handlers never see 0 or 65.
        // The mode subcommand accepts only its three literals and has no executes of its own.
        dispatcher.register(class_2170.method_9247("barrier")
            .requires(source -> source.method_9259(2)) // Requires operator level 2

            // /barrier slab [amount]
            .then(class_2170.method_9247("slab")
                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 64))
                    .executes(context -> giveBarrierSlab(context, IntegerArgumentType.getInteger(context, "count")))
                )
                .executes(context -> giveBarrierSlab(context, 1))
            )

            // /barrier stairs [amount]
            .then(class_2170.method_9247("stairs")
                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 64))
                    .executes(context -> giveBarrierStairs(context, IntegerArgumentType.getInteger(context, "count")))
                )
                .executes(context -> giveBarrierStairs(context, 1))
            )

            // /barrier bars [amount]
            .then(class_2170.method_9247("bars")
                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 64))
                    .executes(context -> giveBarrierBars(context, IntegerArgumentType.getInteger(context, "count")))
                )
                .executes(context -> giveBarrierBars(context, 1))
            )

            // /barrier fence [amount]
            .then(class_2170.method_9247("fence")
                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 64))
                    .executes(context -> giveBarrierFence(context, IntegerArgumentType.getInteger(context, "count")))
                )
                .executes(context -> giveBarrierFence(context, 1))
            )

            // /barrier mode [invisible|visible|creative]
            .then(class_2170.method_9247("mode")
                .then(class_2170.method_9247("invisible")
                    .executes(context -> setVisibilityMode(context, BarrierVariantMod.VisibilityMode.ALWAYS_INVISIBLE))
                )
                .then(class_2170.method_9247("visible")
                    .executes(context -> setVisibilityMode(context, BarrierVariantMod.VisibilityMode.ALWAYS_VISIBLE))
                )
                .then(class_2170.method_9247("creative")
                    .executes(context -> setVisibilityMode(context, BarrierVariantMod.VisibilityMode.CREATIVE_ONLY))
                )
            )

            // /barrier (help command)
            .executes(context -> showHelp(context))
        );
    }

    /**
     * In any mode other than ALWAYS_VISIBLE, CREATIVE_ONLY included, the invisible item is given;
     * the other three give methods follow the same rule.
     */
    private static int giveBarrierSlab(CommandContext<class_2168> context, int count) {
        // Give visible barrier slab if in visible mode, otherwise invisible
        if (BarrierVariantMod.VISIBILITY_MODE == BarrierVariantMod.VisibilityMode.ALWAYS_VISIBLE) {
            return giveItem(context, new class_1799(BarrierVariantMod.BARRIER_SLAB_VISIBLE_ITEM, count), "Barrier Slab(s)");
        } else {
            return giveItem(context, new class_1799(BarrierVariantMod.BARRIER_SLAB_ITEM, count), "Barrier Slab(s)");
        }
    }

    private static int giveBarrierStairs(CommandContext<class_2168> context, int count) {
        // Give visible barrier stairs if in visible mode, otherwise invisible
        if (BarrierVariantMod.VISIBILITY_MODE == BarrierVariantMod.VisibilityMode.ALWAYS_VISIBLE) {
            return giveItem(context, new class_1799(BarrierVariantMod.BARRIER_STAIRS_VISIBLE_ITEM, count), "Barrier Stairs");
        } else {
            return giveItem(context, new class_1799(BarrierVariantMod.BARRIER_STAIRS_ITEM, count), "Barrier Stairs");
        }
    }

    private static int giveBarrierBars(CommandContext<class_2168> context, int count) {
        // Give visible barrier bars if in visible mode, otherwise invisible
        if (BarrierVariantMod.VISIBILITY_MODE == BarrierVariantMod.VisibilityMode.ALWAYS_VISIBLE) {
            return giveItem(context, new class_1799(BarrierVariantMod.BARRIER_IRON_BARS_VISIBLE_ITEM, count), "Barrier Iron Bars");
        } else {
            return giveItem(context, new class_1799(BarrierVariantMod.BARRIER_IRON_BARS_ITEM, count), "Barrier Iron Bars");
        }
    }

    private static int giveBarrierFence(CommandContext<class_2168> context, int count) {
        // Give visible barrier fence if in visible mode, otherwise invisible
        if (BarrierVariantMod.VISIBILITY_MODE == BarrierVariantMod.VisibilityMode.ALWAYS_VISIBLE) {
            return giveItem(context, new class_1799(BarrierVariantMod.BARRIER_FENCE_VISIBLE_ITEM, count), "Barrier Fence");
        } else {
            return giveItem(context, new class_1799(BarrierVariantMod.BARRIER_FENCE_ITEM, count), "Barrier Fence");
        }
    }

    /**
     * Returns 1 when the inventory call reports success, and 0 when it reports failure or when
     * anything inside the try throws.
     */
    private static int giveItem(CommandContext<class_2168> context, class_1799 stack, String itemName) {
        class_2168 source = context.getSource();

        try {
            // Throws when the source is not a player; the catch below turns that into the
            // player-only error message.
            class_3222 player = source.method_9207();

            // Read before insertion because the inventory takes items out of this same stack.
            int countBefore = stack.method_7947();
            // Try to add the item to the player's inventory
            if (player.method_31548().method_7394(stack)) {
                // Inserting shrinks the stack, so count what left it
                int givenCount = countBefore - stack.method_7947();
                // Example: asking for 64 when the inventory has room for 40 leaves 24 in the
                // stack, so 40 is reported, not 64. The true flag, unlike showHelp's false, also
                // broadcasts this to operators.
                source.method_9226(() -> class_2561.method_43470("Gave ").method_10852(
                    class_2561.method_43470(String.valueOf(givenCount)).method_27692(class_124.field_1075)
                ).method_10852(class_2561.method_43470(" " + itemName + " to ")).method_10852(
                    class_2561.method_43470(player.method_5477().getString()).method_27692(class_124.field_1054)
                ), true);
                return 1;
            } else {
                source.method_9213(class_2561.method_43470("Player's inventory is full!"));
                // Reached when the inventory call reports failure, so nothing is counted as given.
                return 0;
            }
        } catch (Exception e) {
            // Any exception in the try lands here, so a failure during insertion would show this
            // same message.
            source.method_9213(class_2561.method_43470("Command must be executed by a player!"));
            return 0;
        }
    }

    private static int setVisibilityMode(CommandContext<class_2168> context, BarrierVariantMod.VisibilityMode mode) {
        class_2168 source = context.getSource();
        // oldMode is captured before the shared field is overwritten; comparing against it decides
        // whether placed blocks need converting.
        BarrierVariantMod.VisibilityMode oldMode = BarrierVariantMod.VISIBILITY_MODE;

        // Change the mode
        BarrierVariantMod.VISIBILITY_MODE = mode;

        // A switch expression with no default must cover every VisibilityMode constant, so adding
        // a constant will not compile until it gets a label here.
        String modeText = switch (mode) {
            case ALWAYS_INVISIBLE -> "invisible (only visible with barrier items)";
            case ALWAYS_VISIBLE -> "always visible";
            case CREATIVE_ONLY -> "visible only in creative mode";
        };

        // Convert barriers if needed
        boolean shouldBeVisible = (mode == BarrierVariantMod.VisibilityMode.ALWAYS_VISIBLE);
        // Only ALWAYS_VISIBLE uses the visible variants, so switching between invisible and
        // creative converts nothing, while creative to visible calls convertBarrierBlocks with
        // true for each world.
        boolean wasVisible = (oldMode == BarrierVariantMod.VisibilityMode.ALWAYS_VISIBLE);

        if (shouldBeVisible != wasVisible) {
            // Convert existing barrier blocks
            source.method_9211().method_3738().forEach(world -> {
                BarrierVariantMod.convertBarrierBlocks(world, shouldBeVisible);
            });

            // This notice is sent only after the forEach has called convertBarrierBlocks for every
            // world.
            source.method_9226(() -> class_2561.method_43470("Converting all barrier blocks... This may take a moment.")
                .method_27692(class_124.field_1054), true);
        }

        // Sent on every call, even when the new mode equals the old one.
        source.method_9226(() -> class_2561.method_43470("Barrier visibility mode set to: ").method_10852(
            class_2561.method_43470(modeText).method_27692(class_124.field_1060)
        ), true);

        return 1;
    }

    /**
     * Prints ten fixed lines, all with broadcasting off, and always returns 1.
     */
    private static int showHelp(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        source.method_9226(() -> class_2561.method_43470("=== Barrier Variant Commands ===")
            .method_27692(class_124.field_1065), false);

        source.method_9226(() -> class_2561.method_43470("/barrier slab [count] - Gives barrier slabs")
            .method_27692(class_124.field_1054), false);

        source.method_9226(() -> class_2561.method_43470("/barrier stairs [count] - Gives barrier stairs")
            .method_27692(class_124.field_1054), false);

        source.method_9226(() -> class_2561.method_43470("/barrier bars [count] - Gives barrier iron bars")
            .method_27692(class_124.field_1054), false);

        source.method_9226(() -> class_2561.method_43470("/barrier fence [count] - Gives barrier fence")
            .method_27692(class_124.field_1054), false);

        source.method_9226(() -> class_2561.method_43470("/barrier mode invisible - Only visible with barrier items")
            .method_27692(class_124.field_1054), false);

        source.method_9226(() -> class_2561.method_43470("/barrier mode visible - Always visible")
            .method_27692(class_124.field_1054), false);

        source.method_9226(() -> class_2561.method_43470("/barrier mode creative - Visible in creative mode")
            .method_27692(class_124.field_1054), false);

        // Keep this text matched to integer(1, 64) and the default of 1 set in register.
        source.method_9226(() -> class_2561.method_43470("Count is optional (default: 1, max: 64)")
            .method_27692(class_124.field_1080), false);

        source.method_9226(() -> class_2561.method_43470("Requires operator permissions")
            .method_27692(class_124.field_1061), false);

        return 1;
    }
}
