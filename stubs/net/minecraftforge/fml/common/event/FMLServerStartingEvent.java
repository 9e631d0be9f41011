// Stand-in for the Forge API of Minecraft 1.12.2, not Forge: only what the mod and the example use.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {

    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    public void registerServerCommand(ICommand command) {
        server.commands.put(command.func_71517_b(), command);
    }
}
