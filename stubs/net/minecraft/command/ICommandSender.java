// Stand-in for the Minecraft 1.12.2 server API, not the game: only what the mod and the example use.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {

    String func_70005_c_();

    boolean func_70003_b(int permLevel, String commandName);

    MinecraftServer func_184102_h();

    // Each message goes to the server's chat output as "[<name>] <text>".
    default void func_145747_a(ITextComponent component) {
        func_184102_h().chat.accept("[" + func_70005_c_() + "] " + component.func_150260_c());
    }
}
