/*
 * Registers an empty class as a Forge event subscriber for the ironedmod mod id.
 */
package com.example.ironedmod.event;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ironedmod")
public class ModEvents {
}
