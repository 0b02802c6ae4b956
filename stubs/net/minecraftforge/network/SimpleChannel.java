// Stand-in for Forge.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public <M> MessageBuilder<M> messageBuilder(Class<M> type) { return new MessageBuilder<>(type); }

    public void send(Object message, PacketDistributor.PacketTarget target) {
        MessageBuilder<Object> registered = (MessageBuilder<Object>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        registered.encoder.accept(message, buf);
        // Ignores the target and runs the handler at once with Minecraft's player as sender; Forge
        // sends a packet that is handled on the receiver's main thread.
        registered.consumer.accept(registered.decoder.apply(buf), new CustomPayloadEvent.Context(net.minecraft.client.Minecraft.getInstance().player));
    }

    public class MessageBuilder<MSG> {
        private final Class<MSG> type;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(Class<MSG> type) { this.type = type; }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }
        public void add() { messages.put(type, this); }
    }
}
