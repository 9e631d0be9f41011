/*
 * Registers the mod's nine server commands when the server starts. At the end of each server tick
 * it counts down delayed teleports and runs the ones that are due, then clears TPA requests older
 * than the configured expiry. Teleports enter the queue only through schedule.
 */
package com.example.teleportmod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class TeleportCommandRegistry {

    // Delayed teleports -> server ticks left before they run
    private static final Map<Runnable, Integer> delayedTeleports = new LinkedHashMap<>();

    public static void registerCommands(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandSetHome());
        event.registerServerCommand(new CommandHome());
        event.registerServerCommand(new CommandDelHome());
        event.registerServerCommand(new CommandSetWarp());
        event.registerServerCommand(new CommandWarp());
        event.registerServerCommand(new CommandDelWarp());
        event.registerServerCommand(new CommandTPA());
        event.registerServerCommand(new CommandTPAccept());
        event.registerServerCommand(new CommandTPADeny());
    }

    public static void schedule(int delayTicks, Runnable teleport) {
        delayedTeleports.put(teleport, delayTicks);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Each tick posts START and then END, so reacting only to END decrements each count once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;

        List<Runnable> due = new ArrayList<>();
        // A delay of 60 runs on the 60th tick, and 0 or less runs at the end of the next tick. Due
        // teleports run only after they are removed, so one that calls schedule does not change
        // the map while it is being iterated.
        delayedTeleports.replaceAll((teleport, ticks) -> ticks - 1);
        delayedTeleports.entrySet().removeIf(entry -> entry.getValue() <= 0 && due.add(entry.getKey()));
        due.forEach(Runnable::run);

        long expired = System.currentTimeMillis() - TeleportConfig.tpaRequestExpirySeconds * 1000L;
        // Loops over a copy of the keys so that clearing a request cannot disturb the iteration.
        for (UUID receiverId : new ArrayList<>(CommandTPA.requestTimestamps.keySet())) {
            if (CommandTPA.requestTimestamps.get(receiverId) <= expired) {
                TeleportManager.getInstance().clearRequest(receiverId);
            }
        }
    }
}
