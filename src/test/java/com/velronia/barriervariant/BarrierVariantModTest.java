/*
 * Checks the mod end to end through the stub host. startMod runs the mod's entrypoints once and
 * keeps the dispatcher they filled. Each test then sends barrier lines through run against a small
 * per-test world, and inspects registry ids, render layers, inventories, block states, outline
 * shapes and the lines collected in said. VISIBILITY_MODE is static and shared, so tests set it
 * freely, and restoreMode writes back the value captured when JUnit built the test instance.
 * Players sway nearest-player outline checks only once player has added them to world.players.
 */
package com.velronia.barriervariant;

import static com.velronia.barriervariant.BarrierVariantMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import example.ExampleHost;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BarrierVariantModTest {
    // The invisible variants, then the visible ones in the same order.
    static final List<class_2248> BLOCKS = List.of(BARRIER_SLAB, BARRIER_STAIRS, BARRIER_IRON_BARS, BARRIER_FENCE,
            BARRIER_SLAB_VISIBLE, BARRIER_STAIRS_VISIBLE, BARRIER_IRON_BARS_VISIBLE, BARRIER_FENCE_VISIBLE);
    /**
     * Built once by startMod and shared by every test, so registration runs a single time.
     */
    static CommandDispatcher<class_2168> dispatcher;

    /**
     * Read when JUnit creates the instance for each test, before the test body changes the static
     * mode.
     */
    final VisibilityMode modeBefore = VISIBILITY_MODE;
    final class_3218 world = new class_3218(0, 2, new class_2338(0, 0, 0));
    final class_2338 origin = new class_2338(0, 0, 0);
    /**
     * Every feedback and error line, in order; errors carry the Error: prefix that the stub source
     * adds.
     */
    final List<String> said = new ArrayList<>();

    @BeforeAll
    static void startMod() throws Exception {
        dispatcher = ExampleHost.start();
    }

    @AfterEach
    void restoreMode() {
        VISIBILITY_MODE = modeBefore;
    }

    class_3222 player(boolean creative, double x) {
        class_3222 player = new class_3222("Alex", creative, x, 0, 0);
        // Joining world.players is what lets nearest-player lookups find this player; the fence
        // test skips this and passes its players straight in as viewers.
        world.players.add(player);
        return player;
    }

    void run(class_3222 player, int level, String line) throws CommandSyntaxException {
        // The source's server holds only this world; a null player stands for the console, and
        // level is checked by node requirements.
        dispatcher.execute(line, new class_2168(player, level, new MinecraftServer(List.of(world)), said::add));
    }

    boolean outlineShown(class_2680 state, class_1297 viewer) {
        // A non-empty outline shape counts as shown; with a null viewer the answer here depends on
        // who is in world.players.
        return !state.method_26204().method_9530(state, world, origin, new class_3727(viewer)).isEmpty();
    }

    @Test
    void startRegistersBlocksItemsAndCommand() throws Exception {
        List<String> ids = new ArrayList<>();
        for (class_2248 block : BLOCKS) {
            ids.add(class_7923.field_41175.getId(block).toString());
            // Each block's item must be registered under the block's own id.
            assertEquals(class_7923.field_41175.getId(block), class_7923.field_41178.getId(block.method_8389()));
        }
        assertEquals(List.of("barriervariant:barrier_slab", "barriervariant:barrier_stairs", "barriervariant:barrier_iron_bars",
                "barriervariant:barrier_fence", "barriervariant:barrier_slab_visible", "barriervariant:barrier_stairs_visible",
                "barriervariant:barrier_iron_bars_visible", "barriervariant:barrier_fence_visible"), ids);
        // No player and no server: the bare command still returns 1, since printing help needs
        // neither.
        assertEquals(1, dispatcher.execute("barrier", new class_2168(null, 4, null, said::add)));
    }

    @Test
    void clientStartPutsBlocksOnTranslucentLayer() {
        BLOCKS.forEach(block -> assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.layers.get(block)));
    }

    @Test
    void dataGenerationCreatesPack() throws Exception {
        assertEquals(1, ExampleHost.generateData());
    }

    @Test
    void barrierAloneShowsHelp() throws Exception {
        run(null, 4, "barrier");
        assertEquals(10, said.size());
        assertEquals("=== Barrier Variant Commands ===", said.get(0));
        // Of the ten help lines, index 7 is the creative-mode entry.
        assertEquals("/barrier mode creative - Visible in creative mode", said.get(7));
    }

    @Test
    void giveGivesTheModesVariant() throws Exception {
        class_3222 player = player(true, 0);
        VISIBILITY_MODE = VisibilityMode.ALWAYS_VISIBLE;
        // The mode at the moment of giving picks the variant: visible mode gives the _VISIBLE
        // item, invisible mode gives the plain one.
        run(player, 2, "barrier slab 5");
        VISIBILITY_MODE = VisibilityMode.ALWAYS_INVISIBLE;
        // With no count the give defaults to 1, and the message drops the (s).
        run(player, 2, "barrier fence");
        class_1799[] slots = player.method_31548().main;
        assertTrue(slots[0].method_31574(BARRIER_SLAB_VISIBLE_ITEM) && slots[0].method_7947() == 5);
        assertTrue(slots[1].method_31574(BARRIER_FENCE_ITEM) && slots[1].method_7947() == 1);
        assertEquals(List.of("Gave 5 Barrier Slab(s) to Alex", "Gave 1 Barrier Fence to Alex"), said);
    }

    @Test
    void giveSaysWhatFitAndWhoCannotReceive() throws Exception {
        class_3222 player = player(true, 0);
        VISIBILITY_MODE = VisibilityMode.ALWAYS_VISIBLE;
        // All 36 slots hold full stacks of the vanilla barrier, so no slot is free for a new item.
        Arrays.fill(player.method_31548().main, new class_1799(class_1802.field_8077, 64));
        // Slot 35 has room for only 2 more stairs, so asking for 5 gives 2, and the next give
        // finds no room.
        player.method_31548().main[35] = new class_1799(BARRIER_STAIRS_VISIBLE_ITEM, 62);
        run(player, 2, "barrier stairs 5");
        run(player, 2, "barrier stairs");
        // The console has no player; the mod reports this on the error output rather than
        // throwing.
        run(null, 4, "barrier bars");
        assertEquals(List.of("Gave 2 Barrier Stairs to Alex", "Error: Player's inventory is full!",
                "Error: Command must be executed by a player!"), said);
    }

    @Test
    void barrierRefusesNonOperatorsAndCountsOutside1To64() {
        class_3222 player = player(true, 0);
        // Level 1 fails the barrier node's requirement, so the dispatcher matches nothing and
        // throws.
        assertThrows(CommandSyntaxException.class, () -> run(player, 1, "barrier"));
        // Counts are bounded 1 to 64 at parse time, so 0 and 65 fail before the command runs.
        assertThrows(CommandSyntaxException.class, () -> run(player, 2, "barrier slab 0"));
        assertThrows(CommandSyntaxException.class, () -> run(player, 2, "barrier slab 65"));
        assertEquals(0, player.method_6047().method_7947());
    }

    @Test
    void modeSwitchConvertsLoadedBlocksNearSpawnKeepingProperties() throws Exception {
        VISIBILITY_MODE = VisibilityMode.ALWAYS_VISIBLE;
        world.loadChunk(0, 0);
        world.loadChunk(6, 0);
        for (int i = 0; i < 4; i++) world.method_8501(new class_2338(i, 1, 0), BLOCKS.get(i + 4).method_9564());
        // A top slab at the origin checks that conversion keeps block properties.
        world.method_8501(origin, BARRIER_SLAB_VISIBLE.method_9564().method_11657(class_2482.TYPE, "top"));
        // x 20 falls in chunk 1 (20 >> 4), which is not loaded. x 101 falls in chunk 6 (101 >> 4),
        // which is loaded, so only its distance from spawn keeps it unconverted.
        class_2338 unloaded = new class_2338(20, 0, 0), tooFar = new class_2338(101, 0, 0);
        world.method_8501(unloaded, BARRIER_FENCE_VISIBLE.method_9564());
        world.method_8501(tooFar, BARRIER_FENCE_VISIBLE.method_9564());

        run(null, 4, "barrier mode invisible");
        for (int i = 0; i < 4; i++) assertSame(BLOCKS.get(i), world.method_8320(new class_2338(i, 1, 0)).method_26204());
        assertEquals(BARRIER_SLAB.method_9564().method_11657(class_2482.TYPE, "top"), world.method_8320(origin));
        assertSame(BARRIER_FENCE_VISIBLE, world.method_8320(unloaded).method_26204());
        assertSame(BARRIER_FENCE_VISIBLE, world.method_8320(tooFar).method_26204());
        assertEquals(List.of("Converting all barrier blocks... This may take a moment.",
                "Barrier visibility mode set to: invisible (only visible with barrier items)"), said);

        said.clear();
        run(null, 4, "barrier mode creative");
        // Creative mode keeps the invisible variants, and it sends only the mode line, with no
        // conversion notice.
        assertSame(BARRIER_SLAB, world.method_8320(origin).method_26204());
        assertEquals(List.of("Barrier visibility mode set to: visible only in creative mode"), said);

        run(null, 4, "barrier mode visible");
        assertEquals(BARRIER_SLAB_VISIBLE.method_9564().method_11657(class_2482.TYPE, "top"), world.method_8320(origin));
        for (int i = 0; i < 4; i++) assertSame(BLOCKS.get(i + 4), world.method_8320(new class_2338(i, 1, 0)).method_26204());
    }

    @Test
    void slabAndStairsOutlineFollowsModeAndNearestPlayer() {
        for (class_2248 block : List.of(BARRIER_SLAB, BARRIER_STAIRS)) {
            // The loop reuses one world, so the players left from the previous block must go.
            world.players.clear();
            class_2680 state = block.method_9564();
            VISIBILITY_MODE = VisibilityMode.ALWAYS_VISIBLE;
            assertTrue(outlineShown(state, null));

            VISIBILITY_MODE = VisibilityMode.CREATIVE_ONLY;
            player(true, 15);
            assertFalse(outlineShown(state, null), "creative player too far");
            class_3222 creative = player(true, 5);
            assertTrue(outlineShown(state, null));

            // In invisible mode, being creative no longer shows the outline by itself; a barrier
            // item in either hand does.
            VISIBILITY_MODE = VisibilityMode.ALWAYS_INVISIBLE;
            assertFalse(outlineShown(state, null), "empty hands");
            creative.method_31548().main[0] = new class_1799(class_1802.field_8077, 1);
            assertTrue(outlineShown(state, null), "vanilla barrier in main hand");
            creative.method_31548().main[0] = class_1799.EMPTY;
            creative.method_31548().offHand = new class_1799(BARRIER_STAIRS_ITEM, 1);
            assertTrue(outlineShown(state, null), "barrier stairs in off hand");
            // This survival player at x 1 is now the nearest, and its barrier slab does not count.
            player(false, 1).method_31548().main[0] = new class_1799(BARRIER_SLAB_ITEM, 1);
            assertFalse(outlineShown(state, null), "nearest player is not creative");
            // The method_9549 shape stays non-empty even while the outline is hidden.
            assertFalse(block.method_9549(state, world, origin, new class_3727(null)).isEmpty());
        }
    }

    @Test
    void fenceOutlineAndConnections() {
        class_2680 fence = BARRIER_FENCE.method_9564();
        class_3222 survivor = new class_3222("Alex", false, 0, 0, 0);
        assertFalse(outlineShown(fence, survivor));
        assertTrue(outlineShown(fence, new class_3222("Steve", true, 0, 0, 0)));
        survivor.method_31548().main[0] = new class_1799(BARRIER_IRON_BARS_ITEM, 1);
        // For the fence, a survival viewer holding barrier iron bars is enough.
        assertTrue(outlineShown(fence, survivor));
        assertFalse(BARRIER_FENCE.method_9549(fence, world, origin, new class_3727(survivor)).isEmpty());

        class_2354 fenceBlock = (class_2354) BARRIER_FENCE;
        for (class_2248 neighbor : List.of(class_2246.field_10499, BARRIER_FENCE, BARRIER_FENCE_VISIBLE)) {
            // The fence joins the vanilla barrier and both fence variants, with the full-square
            // flag false, but not the barrier iron bars.
            assertTrue(fenceBlock.method_10184(neighbor.method_9564(), false, class_2350.NORTH));
        }
        assertFalse(fenceBlock.method_10184(BARRIER_IRON_BARS.method_9564(), false, class_2350.NORTH));
    }
}
