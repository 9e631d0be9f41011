/*
 * Implements /tpa <player>, which records a request from the sender to another online player and
 * tells both of them. The request goes into CommandTPA's public pendingRequests and
 * requestTimestamps maps and into TeleportManager, all keyed by the target's UUID. CommandTPAccept
 * reads TeleportManager, CommandTPADeny reads pendingRequests, and TeleportManager.clearRequest
 * removes the request from all three.
 */
package com.example.teleportmod;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandTPA extends CommandBase {

    /**
     * Maps a target UUID to a requester UUID. Each target has one slot, so a newer request to the
     * same player replaces the older one.
     */
    public static HashMap<UUID, UUID> pendingRequests = new HashMap<>();

    /**
     * Maps a target UUID to the millisecond time its current request was made.
     */
    public static HashMap<UUID, Long> requestTimestamps = new HashMap<>();

    private static HashMap<UUID, Long> lastTPAUse = new HashMap<>();

    @Override
    public String func_71517_b() { return "tpa"; }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/tpa <player>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

        if (!(sender instanceof EntityPlayerMP)) return;
        EntityPlayerMP requester = (EntityPlayerMP) sender;

        if (args.length != 1) {
            requester.func_145747_a(new TextComponentString("Usage: /tpa <player>"));
            return;
        }

        if (TeleportConfig.enableCooldowns) {
            long now = System.currentTimeMillis();
            long last = lastTPAUse.getOrDefault(requester.func_110124_au(), 0L);
            // cooldownTPA defaults to 10, which gives 10000 ms. A setting of 0 makes now - last <
            // 0 false, so there is no wait.
            int wait = TeleportConfig.cooldownTPA * 1000;

            if (now - last < wait) {
                if (TeleportConfig.notifyCooldown) {
                    long remaining = (wait - (now - last)) / 1000;
                    requester.func_145747_a(new TextComponentString("Please wait " + remaining + "s before sending another /tpa request."));
                }
                return;
            }

            // The stamp is stored before the target lookup, so naming an offline player, or
            // oneself, still starts the cooldown.
            lastTPAUse.put(requester.func_110124_au(), now);
        }

        EntityPlayerMP target = server.func_184103_al().func_152612_a(args[0]);
        if (target == null) {
            requester.func_145747_a(new TextComponentString("Player '" + args[0] + "' not found."));
            return;
        }

        // UUIDs are compared here, so a sender cannot queue a request to themselves.
        if (target.func_110124_au().equals(requester.func_110124_au())) {
            requester.func_145747_a(new TextComponentString("You cannot send a request to yourself."));
            return;
        }

        // All three stores are written together, so a later /tpa from anyone to this target
        // overwrites the earlier requester in each of them.
        pendingRequests.put(target.func_110124_au(), requester.func_110124_au());
        requestTimestamps.put(target.func_110124_au(), System.currentTimeMillis());
        TeleportManager.getInstance().addRequest(target.func_110124_au(), requester.func_110124_au());

        requester.func_145747_a(new TextComponentString("Teleport request sent to " + target.func_70005_c_() + "."));
        target.func_145747_a(new TextComponentString(requester.func_70005_c_() + " wants to teleport to you. Type /tpaccept or /tpadeny."));
    }

    public int func_82362_a() {
        return 0; // 0 is fine for all players
    }
}
