// Stand-in for the Forge API of Minecraft 1.12.2, not Forge: only what the mod and the example use.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
