/*
 * Forge entry point for the mod on 1.12.2. preInit loads TeleportConfig, init registers a
 * TeleportCommandRegistry instance on the Forge event bus, and serverLoad passes the server-start
 * event to TeleportCommandRegistry.registerCommands. Forge runs preInit first, so the config
 * fields are filled before any command can read them.
 */
package com.example.teleportmod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@Mod(modid = TeleportMod.MODID, name = TeleportMod.NAME, version = TeleportMod.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class TeleportMod {
    public static final String MODID = "teleportmod";
    public static final String NAME = "Teleport Mod";
    public static final String VERSION = "1.0";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        TeleportConfig.init(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new TeleportCommandRegistry());
    }

    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
        // Register commands on server side
        TeleportCommandRegistry.registerCommands(event);
    }
}
