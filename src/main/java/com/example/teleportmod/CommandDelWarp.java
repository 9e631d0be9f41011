/*
 * Implements /delwarp, which removes a named entry from the shared CommandWarp.globalWarps map.
 * When TeleportConfig.requireOPForWarpDelete is on, the sender must first pass func_70003_b at
 * level 2.
 */
package com.example.teleportmod;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandDelWarp extends CommandBase {

    @Override
    public String func_71517_b() { return "delwarp"; }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/delwarp <name>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        if (!(sender instanceof EntityPlayerMP)) return;

        EntityPlayerMP player = (EntityPlayerMP) sender;

        if (args.length != 1) {
            player.func_145747_a(new TextComponentString("Usage: /delwarp <name>"));
            return;
        }

        // The level check runs only when the config flag is set, so with its default of false any
        // player can delete any warp. The argument count is checked before this, so a wrong count
        // gets the usage text even when the sender lacks the right.
        if (TeleportConfig.requireOPForWarpDelete && !player.func_70003_b(2, "delwarp")) {
            player.func_145747_a(new TextComponentString("You don't have permission to delete warps."));
            return;
        }

        if (CommandWarp.globalWarps.containsKey(args[0])) {
            CommandWarp.globalWarps.remove(args[0]);
            player.func_145747_a(new TextComponentString("Warp '" + args[0] + "' deleted."));
        } else {
            player.func_145747_a(new TextComponentString("Warp not found."));
        }
    }

    /**
     * Level 0 here means the level-2 gate applies only through the config flag above.
     */
    public int func_82362_a() {
        return 0; // default permission level; check manually inside
    }
}
