/*
 * Implements /delhome, a player-only command that removes one named home from the shared
 * CommandSetHome.homes map. That map is keyed first by the player's func_70005_c_() string and
 * then by home name, and the command reports whether anything was removed.
 */
package com.example.teleportmod;

import java.util.HashMap;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandDelHome extends CommandBase {

    @Override
    public String func_71517_b() { return "delhome"; }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/delhome <name>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Any sender that is not an EntityPlayerMP is dropped with no reply.
        if (!(sender instanceof EntityPlayerMP)) return;

        EntityPlayerMP player = (EntityPlayerMP) sender;

        if (args.length != 1) {
            player.func_145747_a(new TextComponentString("Usage: /delhome <name>"));
            return;
        }

        HashMap<String, HashMap<String, BlockPos>> homes = CommandSetHome.homes;
        // Both levels are checked, so a player with no entry at all and a player without this name
        // both get "Home not found." instead of a null dereference on get().
        if (homes.containsKey(player.func_70005_c_()) && homes.get(player.func_70005_c_()).containsKey(args[0])) {
            // The inner map stays in place even when this was its last home, and a later /sethome
            // reuses it through putIfAbsent.
            homes.get(player.func_70005_c_()).remove(args[0]);
            player.func_145747_a(new TextComponentString("Home '" + args[0] + "' deleted."));
        } else {
            player.func_145747_a(new TextComponentString("Home not found."));
        }
    }

    public int func_82362_a() { return 0; } // anyone can delete their own homes
}
