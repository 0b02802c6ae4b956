// Stand-in for Minecraft; it reaches 4.5 from its eyes to a block's centre.
package net.minecraft.world.entity.player;

public abstract class Player extends net.minecraft.world.entity.Entity {
    private final Inventory inventory = new Inventory(this);
    public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;

    protected Player(net.minecraft.world.level.Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public boolean canInteractWithBlock(net.minecraft.core.BlockPos pos, double distance) {
        double dx = pos.getX() + 0.5 - getX(), dy = pos.getY() + 0.5 - getY() - 1.62, dz = pos.getZ() + 0.5 - getZ();
        // Minecraft measures to the block's box, with reach from an attribute.
        return Math.sqrt(dx * dx + dy * dy + dz * dz) < 4.5 + distance;
    }
}
