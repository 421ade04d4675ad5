/*
 * On the client only, assigns the render layer returned by class_1921.method_23583() to all eight
 * blocks from BarrierVariantMod, so the invisible and visible twins render in the same layer.
 * Reading these static fields initializes BarrierVariantMod if it has not loaded yet.
 */
package com.velronia.barriervariant.client;

import com.velronia.barriervariant.BarrierVariantMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

@Environment(EnvType.CLIENT)
public class BarriervariantClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Register the same render layer for all barrier variants

		BlockRenderLayerMap.INSTANCE.putBlock(BarrierVariantMod.BARRIER_SLAB, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(BarrierVariantMod.BARRIER_STAIRS, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(BarrierVariantMod.BARRIER_IRON_BARS, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(BarrierVariantMod.BARRIER_FENCE, class_1921.method_23583());

		// The visible twins get the identical layer, so no render setting made here distinguishes
		// them from the first four.
		BlockRenderLayerMap.INSTANCE.putBlock(BarrierVariantMod.BARRIER_SLAB_VISIBLE, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(BarrierVariantMod.BARRIER_STAIRS_VISIBLE, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(BarrierVariantMod.BARRIER_IRON_BARS_VISIBLE, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(BarrierVariantMod.BARRIER_FENCE_VISIBLE, class_1921.method_23583());

		System.out.println("Barrier Variant Client initialized - Simple render layers only!");
	}
}
