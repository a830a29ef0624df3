// Stand-in for Forge's IForgeMenuType and IContainerFactory.
package net.minecraftforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public interface IForgeMenuType {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) { return new MenuType<>(factory); }

    /**
     * Lacks Forge's two-argument overload that passes null data.
     */
    interface IContainerFactory<T> {
        T create(int windowId, Inventory inventory, FriendlyByteBuf data);
    }
}
