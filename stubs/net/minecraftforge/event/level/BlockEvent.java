// Stand-in for Forge's BlockEvent.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    public static class BreakEvent extends BlockEvent {
        private final BlockPos pos;
        private final Player player;

        /**
         * Holds no level or block state, unlike Forge's event.
         */
        public BreakEvent(BlockPos pos, Player player) { this.pos = pos; this.player = player; }

        public BlockPos getPos() { return pos; }
        public Player getPlayer() { return player; }
    }
}
