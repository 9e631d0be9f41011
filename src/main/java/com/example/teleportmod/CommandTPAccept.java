/*
 * Implements /tpaccept, which takes the requester recorded for the sender in TeleportManager and
 * moves that player at once to the sender's block position. Unlike /home and /warp, it has no
 * delay, no stationary check and no cooldown. The request is then cleared through
 * TeleportManager.clearRequest.
 */
package com.example.teleportmod;

import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandTPAccept extends CommandBase {

    @Override
    public String func_71517_b() {
        return "tpaccept";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/tpaccept";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

        if (!(sender instanceof EntityPlayerMP)) {
            // Non-player senders get a reply here, while the other commands return silently for
            // them.
            sender.func_145747_a(new TextComponentString("Only players can use this command."));
            return;
        }

        EntityPlayerMP receiver = (EntityPlayerMP) sender;
        UUID receiverId = receiver.func_110124_au();

        // Only TeleportManager is read, and whichever request was recorded last for this receiver
        // is the one accepted.
        UUID requesterId = TeleportManager.getInstance().getPendingRequest(receiverId);
        if (requesterId == null) {
            receiver.func_145747_a(new TextComponentString("No pending teleport request."));
            return;
        }

        EntityPlayerMP requester = server.func_184103_al().func_177451_a(requesterId);
        if (requester == null) {
            receiver.func_145747_a(new TextComponentString("The requesting player is no longer online."));
            // A requester who has gone offline still has their request cleared, so a second
            // /tpaccept reports that no request is pending.
            TeleportManager.getInstance().clearRequest(receiverId);
            return;
        }

        // Perform the actual teleport: move requester to receiver position
        BlockPos receiverPos = receiver.func_180425_c();
        // The receiver's BlockPos supplies integer coordinates taken at this moment, and the
        // receiver's field_70177_z and field_70125_A values are passed along with them.
        requester.field_71135_a.func_147364_a(receiverPos.func_177958_n(), receiverPos.func_177956_o(), receiverPos.func_177952_p(),
                receiver.field_70177_z, receiver.field_70125_A);

        receiver.func_145747_a(new TextComponentString("Teleport request accepted."));
        requester.func_145747_a(new TextComponentString("Teleporting to " + receiver.func_70005_c_() + "..."));

        // Clearing last removes the request from TeleportManager and from both of CommandTPA's
        // maps.
        TeleportManager.getInstance().clearRequest(receiverId);
    }

    @Override
    public int func_82362_a() {
        return 0;
    }
}
