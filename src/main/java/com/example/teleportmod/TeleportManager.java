/*
 * Holds one shared table of pending /tpa requests, from receiver UUID to requester UUID, as an
 * eagerly created singleton reached through getInstance. /tpa adds entries and /tpaccept reads
 * them. clearRequest also removes the entry from CommandTPA's two static maps, so all three stores
 * stay in step.
 */
package com.example.teleportmod;

import java.util.HashMap;
import java.util.UUID;

public class TeleportManager {
    private static final TeleportManager INSTANCE = new TeleportManager();

    // Map receiver UUID -> requester UUID
    private final HashMap<UUID, UUID> pendingRequests = new HashMap<>();

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private TeleportManager() {
    }

    public static TeleportManager getInstance() {
        return INSTANCE;
    }

    /**
     * put overwrites, so each receiver has at most one requester here.
     */
    public void addRequest(UUID receiverId, UUID requesterId) {
        pendingRequests.put(receiverId, requesterId);
    }

    public UUID getPendingRequest(UUID receiverId) {
        return pendingRequests.get(receiverId);
    }

    // Drops the request from every place it is kept
    public void clearRequest(UUID receiverId) {
        pendingRequests.remove(receiverId);
        CommandTPA.pendingRequests.remove(receiverId);
        CommandTPA.requestTimestamps.remove(receiverId);
    }
}
