// The example: plays the server's part with the stand-in server of stubs/. It loads TeleportMod, reads lines
// from standard input (join, leave, move, op, where, wait, "<name> /<command> ...", "/<command> ...")
// and prints every message sent to a player or the console as "[<name>] <text>".
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;

import com.example.teleportmod.TeleportMod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class ExampleServer {

    public static void main(String[] args) throws Exception {
        // Autoflush makes each message appear at once, and UTF-8 keeps the em dash of the cancel
        // messages intact.
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        MinecraftServer server = new MinecraftServer();
        server.chat = out::println;
        TeleportMod mod = new TeleportMod();
        mod.preInit(new FMLPreInitializationEvent(new File("config")));
        mod.init(new FMLInitializationEvent());
        mod.serverLoad(new FMLServerStartingEvent(server));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // A blank line trims to "", which splits into one empty word and is skipped below.
            String[] w = line.trim().split("\\s+");
            try {
                if (w[0].isEmpty()) continue;
                if (w[0].startsWith("/")) {
                    server.executeCommand(server, line);
                    continue;
                }
                // For the five keywords the player is the second word; otherwise the first word
                // names the sender, as in "ann /home base". For "wait" no such player exists, and
                // the check below lets that through.
                String name = w[0].matches("join|leave|move|op|where") ? w[1] : w[0];
                EntityPlayerMP player = server.func_184103_al().func_152612_a(name);
                if (player == null && !w[0].matches("join|wait")) {
                    out.println("No player '" + name + "' is online.");
                    continue;
                }
                switch (w[0]) {
                    case "join":
                        server.func_184103_al().players.add(new EntityPlayerMP(server, w[1], num(w, 2), num(w, 3), num(w, 4)));
                        break;
                    case "leave":
                        server.func_184103_al().players.remove(player);
                        break;
                    case "move":
                        player.func_70634_a(num(w, 2), num(w, 3), num(w, 4));
                        break;
                    case "op":
                        // Level 4 passes CommandBase's default permission check, which asks for
                        // level 4.
                        player.opLevel = 4;
                        break;
                    case "where":
                        out.println(w[1] + " is at " + player.field_70165_t + " " + player.field_70163_u + " " + player.field_70161_v);
                        break;
                    case "wait":
                        // Runs 20 ticks per second given, with about 50 ms of real time each:
                        // "wait 3" runs 60 ticks, and "wait 0.01" rounds 0.2 to 0 ticks.
                        for (long tick = Math.round(num(w, 1) * 20); tick > 0; tick--) {
                            server.tick();
                            Thread.sleep(50);
                        }
                        break;
                    default:
                        // Passes the line after the name, e.g. " /home base"; executeCommand trims
                        // it and drops the slash.
                        server.executeCommand(player, line.trim().substring(w[0].length()));
                }
            } catch (RuntimeException e) {
                // A missing word or a non-numeric coordinate ends up here, and reading continues
                // with the next line.
                out.println("Cannot run '" + line + "': " + e);
            }
        }
    }

    // The number at index i of the line; a missing one is 0.
    private static double num(String[] w, int i) {
        // A word that is not a number throws NumberFormatException.
        return w.length > i ? Double.parseDouble(w[i]) : 0;
    }
}
