/*
 * Implements /setwarp <name>, which stores the sender's current block position in
 * CommandWarp.globalWarps, the map that /warp reads and /delwarp edits.
 */
package com.example.teleportmod;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandSetWarp extends CommandBase {

    @Override
    public String func_71517_b() { return "setwarp"; }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/setwarp <name>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {

        if (!(sender instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) sender;

        if (args.length != 1) {
            player.func_145747_a(new TextComponentString("Usage: /setwarp <name>"));
            return;
        }

        // Replacing a warp drops the old one, so it takes the same right as /delwarp
        if (TeleportConfig.requireOPForWarpDelete && CommandWarp.globalWarps.containsKey(args[0]) && !player.func_70003_b(2, "setwarp")) {
            player.func_145747_a(new TextComponentString("You don't have permission to overwrite warps."));
            return;
        }

        // New names pass without any level check even when requireOPForWarpDelete is on, because
        // only replacing an existing name is gated above. Keys are case-sensitive, so "Spawn" and
        // "spawn" are separate warps.
        CommandWarp.globalWarps.put(args[0], player.func_180425_c());
        player.func_145747_a(new TextComponentString("Warp '" + args[0] + "' set at your current location."));
    }

    /**
     * Level 0 leaves every restriction to the overwrite check inside the command body.
     */
    public int func_82362_a() {
        return 0;
    }
}
