// Stand-in for Minecraft, with Forge's openMenu; the client plays as it.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public void openMenu(net.minecraft.world.MenuProvider menuProvider, java.util.function.Consumer<FriendlyByteBuf> extraDataWriter) {
        FriendlyByteBuf extraData = new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        extraDataWriter.accept(extraData);
        containerMenu = menuProvider.createMenu(++containerCounter, getInventory(), this);
        Minecraft.getInstance().player = this;
        // Builds the client screen in-process from the same buffer; Forge sends it in a packet.
        net.minecraft.client.gui.screens.MenuScreens.create(containerMenu.getType(), Minecraft.getInstance(), containerCounter, menuProvider.getDisplayName(), extraData);
    }
}
