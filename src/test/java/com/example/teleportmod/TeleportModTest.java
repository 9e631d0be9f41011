/*
 * Drives every command of the mod through the stub server as typed lines from players, checking
 * what each sender is told and where players end up. One static server and mod are loaded once;
 * before each test the chat goes to a fresh list, all players leave and the config is rewritten
 * empty. Time passes only through ticks, each of which runs the mod's tick handler. Warps stay in
 * the static CommandWarp.globalWarps and are not reset between tests, so each test uses its own
 * warp names.
 */
package com.example.teleportmod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

// Each job of the mod, typed as players on the stand-in server that loaded it through its three handlers.
public class TeleportModTest {

    /**
     * Static, so the commands are registered on this server only once, in startServer.
     */
    private static final MinecraftServer server = new MinecraftServer();
    private static final TeleportMod mod = new TeleportMod();
    private static File configDir;
    /**
     * A new list for each test; reset points the server's chat at it.
     */
    private final List<String> chat = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        configDir = Files.createTempDirectory("config").toFile();
        mod.preInit(new FMLPreInitializationEvent(configDir));
        mod.init(new FMLInitializationEvent());
        mod.serverLoad(new FMLServerStartingEvent(server));
    }

    @Before
    public void reset() throws IOException {
        server.chat = chat::add;
        server.func_184103_al().players.clear();
        // With no settings the config file is emptied, so each test starts from the default
        // values.
        restart();
    }

    // Writes only these settings to the config file and reads it as at the next start.
    private void restart(String... settings) throws IOException {
        // Replaces the whole file, so any setting not listed here goes back to its default.
        Files.write(new File(configDir, "TeleportMod.cfg").toPath(), Arrays.asList(settings));
        mod.preInit(new FMLPreInitializationEvent(configDir));
    }

    private EntityPlayerMP join(String name, double x, double y, double z) {
        EntityPlayerMP player = new EntityPlayerMP(server, name, x, y, z);
        server.func_184103_al().players.add(player);
        return player;
    }

    /**
     * One tick is 1/20 s of game time, so a 3-second delay takes 60 calls.
     */
    private void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    /**
     * Compares the whole captured chat in order and then clears it, so each call checks only the
     * messages since the previous one.
     */
    private void said(String... lines) {
        assertEquals(Arrays.asList(lines), chat);
        chat.clear();
    }

    private static void at(EntityPlayerMP player, double x, double y, double z) {
        // A delta of 0 demands exact coordinates.
        assertArrayEquals(new double[] {x, y, z}, new double[] {player.field_70165_t, player.field_70163_u, player.field_70161_v}, 0);
    }

    @Test
    public void configIsWrittenThenEditedValuesAreReadWithinRange() throws IOException {
        File file = new File(configDir, "TeleportMod.cfg");
        // Deleting the file makes the next preInit write it afresh with all nine settings and
        // their defaults.
        file.delete();
        mod.preInit(new FMLPreInitializationEvent(configDir));
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(9, lines.stream().filter(line -> line.contains("=")).count());
        assertTrue(lines.contains("# Delay in seconds before teleport executes [range: 0 ~ 60, default: 3]"));
        assertTrue(lines.contains("teleport.teleportDelaySeconds=3"));

        restart("teleport.teleportDelaySeconds=1", "teleport.tpaRequestExpirySeconds=5");
        // The two written settings are completed back to nine, and the 5 given for the expiry is
        // read as 10, as getInt clamps a value to its range.
        assertEquals(9, Files.readAllLines(file.toPath()).stream().filter(line -> line.contains("=")).count());
        assertEquals(10, TeleportConfig.tpaRequestExpirySeconds);
        EntityPlayerMP cfg = join("cfg", 3, 64, 3);
        server.executeCommand(cfg, "/sethome a");
        server.executeCommand(cfg, "/home a");
        // A one-second delay is 20 ticks, so the home teleport has run by now.
        ticks(20);
        said("[cfg] Home 'a' set at your current location.", "[cfg] Teleporting to home 'a' in 1 seconds...", "[cfg] Teleported to home 'a'.");

        // Exactly the nine command names, each the key that registerServerCommand stored.
        assertEquals(new HashSet<>(Arrays.asList("sethome", "home", "delhome", "setwarp", "warp", "delwarp", "tpa", "tpaccept", "tpadeny")),
                server.commands.keySet());
    }

    @Test
    public void setHomeAndHomeAfterTheDelay() {
        EntityPlayerMP ann = join("ann", 10.7, 64, -3.2);
        server.executeCommand(ann, "/sethome base");
        // Without a name the usage message is sent.
        server.executeCommand(ann, "/sethome");
        ann.func_70634_a(100, 70, 100);
        server.executeCommand(ann, "/home base");
        // After 59 of the 60 ticks for a 3-second delay the player has not moved; the 60th tick
        // teleports.
        ticks(59);
        at(ann, 100, 70, 100);
        ticks(1);
        // The home holds the floored block position: 10.7 gives 10 and -3.2 gives -4.
        at(ann, 10, 64, -4);
        said("[ann] Home 'base' set at your current location.", "[ann] Usage: /sethome <name>",
                "[ann] Teleporting to home 'base' in 3 seconds...", "[ann] Teleported to home 'base'.");

        EntityPlayerMP ben = join("ben", 0, 64, 0);
        server.executeCommand(ben, "/home base");
        // Homes belong to the player who set them, so ben finds none named base.
        said("[ben] No home found with that name.");
    }

    @Test
    public void movingCancelsTheTeleportUnlessStillnessIsOff() throws IOException {
        EntityPlayerMP cal = join("cal", 0, 64, 0);
        server.executeCommand(cal, "/sethome h");
        server.executeCommand(cal, "/setwarp calwarp");
        cal.func_70634_a(20, 64, 20);
        server.executeCommand(cal, "/home h");
        server.executeCommand(cal, "/warp calwarp");
        // A move of 0.6 blocks after both requests cancels both delayed teleports, and the player
        // stays where they moved.
        cal.func_70634_a(20.6, 64, 20);
        ticks(60);
        at(cal, 20.6, 64, 20);
        said("[cal] Home 'h' set at your current location.", "[cal] Warp 'calwarp' set at your current location.",
                "[cal] Teleporting to home 'h' in 3 seconds...", "[cal] Warping to 'calwarp' in 3 seconds...",
                "[cal] Teleport cancelled \u2014 you moved.", "[cal] Warp cancelled \u2014 you moved.");

        restart("teleport.requirePlayerStationary=false");
        EntityPlayerMP dan = join("dan", 0, 64, 0);
        server.executeCommand(dan, "/warp calwarp");
        dan.func_70634_a(30, 64, 30);
        ticks(60);
        // With stillness off, moving to 30,64,30 no longer cancels, and dan lands on calwarp at
        // 0,64,0.
        at(dan, 0, 64, 0);
    }

    @Test
    public void delHomeDeletesOnlyTheSendersHome() {
        EntityPlayerMP eve = join("eve", 0, 64, 0);
        EntityPlayerMP fay = join("fay", 0, 64, 0);
        server.executeCommand(eve, "/sethome base");
        // The home belongs to eve, so fay gets "Home not found." and eve's home survives to her
        // first /delhome.
        server.executeCommand(fay, "/delhome base");
        server.executeCommand(eve, "/delhome base");
        server.executeCommand(eve, "/delhome base");
        said("[eve] Home 'base' set at your current location.", "[fay] Home not found.", "[eve] Home 'base' deleted.", "[eve] Home not found.");
    }

    @Test
    public void warpsAreSharedAndDeletable() {
        EntityPlayerMP gus = join("gus", 5, 65, 5);
        EntityPlayerMP hal = join("hal", 0, 64, 0);
        server.executeCommand(gus, "/setwarp town");
        server.executeCommand(hal, "/warp town");
        ticks(60);
        at(hal, 5, 65, 5);
        server.executeCommand(gus, "/warp nowhere");
        server.executeCommand(hal, "/delwarp town");
        server.executeCommand(hal, "/delwarp town");
        said("[gus] Warp 'town' set at your current location.", "[hal] Warping to 'town' in 3 seconds...", "[hal] Warped to 'town'.",
                "[gus] Warp not found.", "[hal] Warp 'town' deleted.", "[hal] Warp not found.");
    }

    @Test
    public void delWarpAndOverwritingAWarpNeedOperatorLevelTwoWhenConfigured() throws IOException {
        // With this setting a plain player (opLevel 0) can create a new warp but cannot delete or
        // overwrite one.
        restart("admin.requireOPForWarpDelete=true");
        EntityPlayerMP ivy = join("ivy", 0, 64, 0);
        server.executeCommand(ivy, "/setwarp keep");
        server.executeCommand(ivy, "/delwarp keep");
        ivy.func_70634_a(40, 64, 40);
        server.executeCommand(ivy, "/setwarp keep");
        // The refused overwrite leaves the warp at x 0, not at the new x 40.
        assertEquals(0, CommandWarp.globalWarps.get("keep").func_177958_n());
        // Level 2 is enough to delete.
        ivy.opLevel = 2;
        server.executeCommand(ivy, "/delwarp keep");
        said("[ivy] Warp 'keep' set at your current location.", "[ivy] You don't have permission to delete warps.",
                "[ivy] You don't have permission to overwrite warps.", "[ivy] Warp 'keep' deleted.");
    }

    @Test
    public void tpaAcceptMovesTheRequesterAndEndsTheRequest() {
        EntityPlayerMP jay = join("jay", 0, 64, 0);
        EntityPlayerMP kim = join("kim", 7.5, 80, -2.5);
        server.executeCommand(kim, "/tpa nobody");
        // A player asking to teleport to themself is refused.
        server.executeCommand(join("lee", 0, 64, 0), "/tpa lee");
        server.executeCommand(jay, "/tpa kim");
        ticks(1);
        server.executeCommand(kim, "/tpaccept");
        // /tpaccept moves jay at once to kim's floored block position: 7.5 gives 7 and -2.5 gives
        // -3.
        at(jay, 7, 80, -3);
        // The accepted request is gone, so the deny and the second accept both find nothing; note
        // the two differing messages.
        server.executeCommand(kim, "/tpadeny");
        server.executeCommand(kim, "/tpaccept");
        said("[kim] Player 'nobody' not found.", "[lee] You cannot send a request to yourself.",
                "[jay] Teleport request sent to kim.", "[kim] jay wants to teleport to you. Type /tpaccept or /tpadeny.",
                "[kim] Teleport request accepted.", "[jay] Teleporting to kim...",
                "[kim] No pending teleport requests.", "[kim] No pending teleport request.");

        // The console passes the permission check but is not a player, so the command refuses it.
        server.executeCommand(server, "/tpaccept");
        said("[Server] Only players can use this command.");
    }

    @Test
    public void tpaAcceptAfterTheRequesterLeft() {
        EntityPlayerMP max = join("max", 0, 64, 0);
        EntityPlayerMP ned = join("ned", 0, 64, 0);
        server.executeCommand(max, "/tpa ned");
        // max goes offline, so the lookup of the requester fails when ned accepts, and that accept
        // still ends the request.
        server.func_184103_al().players.remove(max);
        chat.clear();
        server.executeCommand(ned, "/tpaccept");
        server.executeCommand(ned, "/tpadeny");
        said("[ned] The requesting player is no longer online.", "[ned] No pending teleport requests.");
    }

    @Test
    public void tpaDenyDropsTheRequest() throws IOException {
        EntityPlayerMP oli = join("oli", 0, 64, 0);
        EntityPlayerMP pam = join("pam", 9, 64, 9);
        server.executeCommand(oli, "/tpa pam");
        chat.clear();
        server.executeCommand(pam, "/tpadeny");
        server.executeCommand(pam, "/tpaccept");
        server.executeCommand(pam, "/tpadeny");
        at(oli, 0, 64, 0);
        said("[oli] Teleport request denied by pam.", "[pam] Teleport request denied.",
                "[pam] No pending teleport request.", "[pam] No pending teleport requests.");

        // With this setting off, the requester is no longer told that the request was denied.
        restart("messages.notifyCooldown=false");
        server.executeCommand(join("quin", 0, 64, 0), "/tpa pam");
        chat.clear();
        server.executeCommand(pam, "/tpadeny");
        said("[pam] Teleport request denied.");
    }

    @Test
    public void requestsExpire() {
        EntityPlayerMP ray = join("ray", 0, 64, 0);
        EntityPlayerMP sam = join("sam", 0, 64, 0);
        EntityPlayerMP tom = join("tom", 0, 64, 0);
        server.executeCommand(ray, "/tpa sam");
        server.executeCommand(tom, "/tpa ray");
        // Moves every request 60 000 ms into the past, so the next tick's end finds both expired
        // and clears them.
        CommandTPA.requestTimestamps.replaceAll((receiver, sent) -> sent - 60_000);
        ticks(1);
        chat.clear();
        server.executeCommand(sam, "/tpaccept");
        server.executeCommand(ray, "/tpadeny");
        said("[sam] No pending teleport request.", "[ray] No pending teleport requests.");
    }

    @Test
    public void cooldownsRefuseASecondUse() throws IOException {
        EntityPlayerMP uma = join("uma", 0, 64, 0);
        join("vic", 0, 64, 0);
        // Each command is used twice in a row; the second /sethome, /home, /warp and /tpa are
        // refused by their cooldowns.
        for (String line : new String[] {"/sethome u", "/sethome u", "/home u", "/home u", "/setwarp uw", "/warp uw", "/warp uw", "/tpa vic", "/tpa vic"}) {
            server.executeCommand(uma, line);
        }
        ticks(60);
        chat.replaceAll(line -> line.replace("wait 4s", "wait 5s").replace("wait 9s", "wait 10s")); // a millisecond may pass
        // The delayed home and warp teleports report last, after the 60 ticks, and the refused
        // second uses do not stop them.
        said("[uma] Home 'u' set at your current location.", "[uma] Please wait 5s before setting another home.",
                "[uma] Teleporting to home 'u' in 3 seconds...", "[uma] Please wait 5s before using /home again.",
                "[uma] Warp 'uw' set at your current location.", "[uma] Warping to 'uw' in 3 seconds...",
                "[uma] Please wait 5s before using /warp again.",
                "[uma] Teleport request sent to vic.", "[vic] uma wants to teleport to you. Type /tpaccept or /tpadeny.",
                "[uma] Please wait 10s before sending another /tpa request.",
                "[uma] Teleported to home 'u'.", "[uma] Warped to 'uw'.");

        restart("messages.notifyCooldown=false");
        EntityPlayerMP wes = join("wes", 0, 64, 0);
        // With notifyCooldown off, the second /sethome is refused without a message, so w2 is
        // never set.
        server.executeCommand(wes, "/sethome w");
        server.executeCommand(wes, "/sethome w2");
        said("[wes] Home 'w' set at your current location.");

        // With cooldowns off, both homes are set back to back.
        restart("general.enableCommandCooldowns=false");
        server.executeCommand(wes, "/sethome w3");
        server.executeCommand(wes, "/sethome w4");
        said("[wes] Home 'w3' set at your current location.", "[wes] Home 'w4' set at your current location.");
    }
}
