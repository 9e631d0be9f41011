/*
 * Implements /tpadeny, which discards the request waiting for the sender. It looks the request up
 * in CommandTPA.pendingRequests and clears it everywhere through TeleportManager.clearRequest. The
 * requester is told only if they are still online and TeleportConfig.notifyCooldown is on.
 */
package com.example.teleportmod;

import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandTPADeny extends CommandBase {

    @Override
    public String func_71517_b() { return "tpadeny"; }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/tpadeny";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

        if (!(sender instanceof EntityPlayerMP)) return;

        EntityPlayerMP target = (EntityPlayerMP) sender;

        // Only the latest request per target is kept, so no argument is read and there is nothing
        // to choose between.
        if (!CommandTPA.pendingRequests.containsKey(target.func_110124_au())) {
            target.func_145747_a(new TextComponentString("No pending teleport requests."));
            return;
        }

        // remove returns the requester and deletes the entry in one step, and clearRequest then
        // drops the TeleportManager copy and the timestamp.
        UUID requesterId = CommandTPA.pendingRequests.remove(target.func_110124_au());
        TeleportManager.getInstance().clearRequest(target.func_110124_au());
        // This is null when the requester has left, and then only the target is told.
        EntityPlayerMP requester = server.func_184103_al().func_177451_a(requesterId);

        if (TeleportConfig.notifyCooldown && requester != null) {
            requester.func_145747_a(new TextComponentString("Teleport request denied by " + target.func_70005_c_() + "."));
        }

        target.func_145747_a(new TextComponentString("Teleport request denied."));
    }

    public int func_82362_a() {
        return 0;
    }
}
