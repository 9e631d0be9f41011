/*
 * Implements /sethome <name>, which records the player's current block position under a name in
 * homes. homes is the static two-level map that CommandHome and CommandDelHome also read and
 * change. A per-UUID cooldown in lastSetHomeTime, using TeleportConfig.cooldownHome, limits how
 * often the command succeeds.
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

public class CommandSetHome extends CommandBase {

    /**
     * The outer key is the player's func_70005_c_() string and the inner key is the home name. The
     * map is public and static, so every home command shares this one instance.
     */
    public static HashMap<String, HashMap<String, BlockPos>> homes = new HashMap<>();

    private static HashMap<UUID, Long> lastSetHomeTime = new HashMap<>();

    @Override
    public String func_71517_b() {
        return "sethome";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/sethome <name>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

        if (!(sender instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) sender;

        if (args.length != 1) {
            player.func_145747_a(new TextComponentString("Usage: /sethome <name>"));
            return;
        }

        if (TeleportConfig.enableCooldowns) {
            long now = System.currentTimeMillis();
            long last = lastSetHomeTime.getOrDefault(player.func_110124_au(), 0L);
            // This uses cooldownHome, the same setting as /home, but a separate stamp map, so
            // using /home does not block /sethome and the reverse.
            int wait = TeleportConfig.cooldownHome * 1000;

            if (now - last < wait) {
                if (TeleportConfig.notifyCooldown) {
                    long remaining = (wait - (now - last)) / 1000;
                    player.func_145747_a(new TextComponentString("Please wait " + remaining + "s before setting another home."));
                }
                return;
            }

            // The stamp is written only once the wait has passed, so refused attempts do not
            // extend the cooldown.
            lastSetHomeTime.put(player.func_110124_au(), now);
        }

        // putIfAbsent creates the inner map only for a player's first home, and an existing map
        // keeps its homes.
        homes.putIfAbsent(player.func_70005_c_(), new HashMap<>());
        // put silently replaces any home already stored under this name, and no limit is placed on
        // how many names a player keeps.
        homes.get(player.func_70005_c_()).put(args[0], player.func_180425_c());

        player.func_145747_a(new TextComponentString("Home '" + args[0] + "' set at your current location."));
    }

    public int func_82362_a() {
        return 0; // 0 is fine for all players
    }
}
