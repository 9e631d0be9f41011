/*
 * Implements /home <name>, which moves the player to a home saved by /sethome after a configured
 * delay. It reads CommandSetHome.homes and keeps its own cooldown stamps in lastHomeUse. The move
 * itself is a task handed to TeleportCommandRegistry.schedule, and that task cancels when
 * TeleportConfig.requireStationary is on and the player has moved.
 */
package com.example.teleportmod;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandHome extends CommandBase {

    /**
     * Millisecond time of each player's last accepted /home, keyed by the UUID from
     * func_110124_au().
     */
    private static HashMap<UUID, Long> lastHomeUse = new HashMap<>();

    @Override
    public String func_71517_b() { return "home"; }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/home <name>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

        if (!(sender instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) sender;

        if (args.length != 1) {
            player.func_145747_a(new TextComponentString("Usage: /home <name>"));
            return;
        }

        if (TeleportConfig.enableCooldowns) {
            long now = System.currentTimeMillis();
            long last = lastHomeUse.getOrDefault(player.func_110124_au(), 0L);
            // Seconds become milliseconds, so cooldownHome 5 gives 5000. The default stamp of 0
            // makes a first use pass.
            int wait = TeleportConfig.cooldownHome * 1000;

            if (now - last < wait) {
                if (TeleportConfig.notifyCooldown) {
                    // Integer division truncates: 1200 ms after the last use, (5000 - 1200) / 1000
                    // reports 3 s although 3.8 s remain.
                    long remaining = (wait - (now - last)) / 1000;
                    player.func_145747_a(new TextComponentString("Please wait " + remaining + "s before using /home again."));
                }
                return;
            }

            // The stamp is stored before the home lookup, so a name that does not exist still
            // starts the cooldown.
            lastHomeUse.put(player.func_110124_au(), now);
        }

        HashMap<String, BlockPos> playerHomes = CommandSetHome.homes.get(player.func_70005_c_());
        if (playerHomes == null || !playerHomes.containsKey(args[0])) {
            player.func_145747_a(new TextComponentString("No home found with that name."));
            return;
        }

        // The position and start coordinates are captured now, so the task uses this BlockPos even
        // if the home is replaced or deleted during the delay.
        BlockPos pos = playerHomes.get(args[0]);
        double startX = player.field_70165_t;
        double startY = player.field_70163_u;
        double startZ = player.field_70161_v;
        // The default teleportDelay of 3 gives 60, and a delay of 0 gives 0.
        int delayTicks = TeleportConfig.teleportDelay * 20;

        player.func_145747_a(new TextComponentString("Teleporting to home '" + args[0] + "' in " + TeleportConfig.teleportDelay + " seconds..."));

        TeleportCommandRegistry.schedule(delayTicks, () -> {
            if (TeleportConfig.requireStationary) {
                double dx = Math.abs(player.field_70165_t - startX);
                double dy = Math.abs(player.field_70163_u - startY);
                double dz = Math.abs(player.field_70161_v - startZ);

                // Each axis is tested alone against 0.5, so moving 0.6 along x cancels, while
                // moving 0.4 on all three axes at once does not.
                if (dx > 0.5 || dy > 0.5 || dz > 0.5) {
                    player.func_145747_a(new TextComponentString("Teleport cancelled \u2014 you moved."));
                    return;
                }
            }

            player.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            player.func_145747_a(new TextComponentString("Teleported to home '" + args[0] + "'."));
        });
    }

    public int func_82362_a() {
        return 0; // anyone can use it
    }
}
