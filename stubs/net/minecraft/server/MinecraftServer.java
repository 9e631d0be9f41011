// Stand-in for the Minecraft 1.12.2 server API, not the game: only what the mod and the example use.
// It keeps the players online and the commands by name, runs typed lines and ticks; it is also the console.
package net.minecraft.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer implements ICommandSender {

    /** Where every message sent to a player or the console goes. */
    public Consumer<String> chat = System.out::println;

    public final Map<String, ICommand> commands = new HashMap<>();

    private final PlayerList playerList = new PlayerList();

    public PlayerList func_184103_al() { return playerList; }

    /** Runs a typed line, such as "/home base", as the sender. */
    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command: /" + words[0]));
        } else if (!command.func_184882_a(this, sender)) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command."));
        } else {
            command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** One server tick: a tick event at its start and at its end. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    @Override
    public String func_70005_c_() { return "Server"; }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) { return true; }

    @Override
    public MinecraftServer func_184102_h() { return this; }
}
