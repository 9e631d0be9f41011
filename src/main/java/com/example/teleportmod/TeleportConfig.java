/*
 * Loads the mod's settings from TeleportMod.cfg in the mod configuration directory into public
 * static fields that the command classes read directly. init must run before any command uses
 * these fields, because until then the booleans are false and the ints are 0.
 */
package com.example.teleportmod;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class TeleportConfig {

    public static boolean enableCooldowns;

    /**
     * Cooldown lengths in seconds, each bounded from 0 to 600. CommandHome and CommandSetHome both
     * read cooldownHome.
     */
    public static int cooldownTPA, cooldownHome, cooldownWarp;

    public static boolean requireStationary;

    /**
     * Seconds, from 0 to 60, which /home and /warp multiply by 20 before scheduling.
     */
    public static int teleportDelay;

    public static int tpaRequestExpirySeconds;

    /**
     * Besides gating cooldown messages, this also decides in CommandTPADeny whether the requester
     * hears of a denial.
     */
    public static boolean notifyCooldown;

    /**
     * Defaults to false. When on, it requires level 2 both for /delwarp and for overwriting an
     * existing warp with /setwarp.
     */
    public static boolean requireOPForWarpDelete;

    private static Configuration config;

    public static void init(FMLPreInitializationEvent event) {
        File configFile = new File(event.getModConfigurationDirectory(), "TeleportMod.cfg");
        config = new Configuration(configFile);
        // Keys missing from the file take the defaults given below. save runs only when hasChanged
        // reports an edit, so an unchanged file is not rewritten.
        config.load();

        enableCooldowns = config.getBoolean("enableCommandCooldowns", "general", true, "Enable cooldowns for teleport and home commands");

        cooldownTPA = config.getInt("cooldownTimeTPA", "general", 10, 0, 600, "Cooldown in seconds for /tpa");

        cooldownHome = config.getInt("cooldownTimeHome", "general", 5, 0, 600, "Cooldown in seconds for /home");

        cooldownWarp = config.getInt("cooldownTimeWarp", "general", 5, 0, 600, "Cooldown in seconds for /warp");

        requireStationary = config.getBoolean("requirePlayerStationary", "teleport", true, "Require players to stay still before teleport executes");

        teleportDelay = config.getInt("teleportDelaySeconds", "teleport", 3, 0, 60, "Delay in seconds before teleport executes");

        tpaRequestExpirySeconds = config.getInt("tpaRequestExpirySeconds", "teleport", 60, 10, 600, "Time in seconds before a pending /tpa request expires automatically");

        notifyCooldown = config.getBoolean("notifyCooldown", "messages", true, "Notify players when a command is on cooldown");

        requireOPForWarpDelete = config.getBoolean("requireOPForWarpDelete", "admin", false, "Only allow server operators to delete warps with /delwarp");

        if (config.hasChanged()) {
            config.save();
        }
    }
}
