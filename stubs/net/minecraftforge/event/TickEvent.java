// Stand-in for Forge.
package net.minecraftforge.event;

public class TickEvent {
    public static class ServerTickEvent extends TickEvent {
        /**
         * Carries no server or timing data, unlike Forge's post-tick event.
         */
        public static class Post extends ServerTickEvent {}
    }
}
