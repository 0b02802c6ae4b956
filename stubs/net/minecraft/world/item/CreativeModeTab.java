// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) { this.builder = builder; }

    public static Builder builder() { return new Builder(); }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Regenerates per call; Minecraft returns items already built by buildContents.
        builder.displayItemsGenerator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public static class Builder {
        private DisplayItemsGenerator displayItemsGenerator;

        public CreativeModeTab build() { return new CreativeModeTab(this); }

        /**
         * title, withTabsBefore and icon are ignored here; Minecraft's builder keeps them.
         */
        public Builder title(Component displayName) { return this; }

        @SafeVarargs
        public final Builder withTabsBefore(net.minecraft.resources.ResourceKey<CreativeModeTab>... tabs) { return this; }

        public Builder icon(java.util.function.Supplier<ItemStack> iconGenerator) { return this; }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) { this.displayItemsGenerator = displayItemsGenerator; return this; }
    }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public record ItemDisplayParameters() {}

    public interface Output {
        void accept(ItemStack stack);
        default void accept(net.minecraft.world.level.ItemLike item) { accept(new ItemStack(item)); }
    }
}
