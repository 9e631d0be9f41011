// Stand-in for the Minecraft 1.12.2 server API, not the game: only what the mod and the example use.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class EntityPlayerMP implements ICommandSender {

    public double field_70165_t, field_70163_u, field_70161_v;

    public float field_70177_z, field_70125_A;

    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    /** Operator level: 0 for a plain player. */
    public int opLevel;

    private final MinecraftServer server;

    private final String name;

    /**
     * A new random UUID for each object in this stub; in Minecraft the UUID comes from the
     * player's profile.
     */
    private final UUID id = UUID.randomUUID();

    public EntityPlayerMP(MinecraftServer server, String name, double x, double y, double z) {
        this.server = server;
        this.name = name;
        func_70634_a(x, y, z);
    }

    @Override
    public String func_70005_c_() { return name; }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) { return opLevel >= permLevel; }

    @Override
    public MinecraftServer func_184102_h() { return server; }

    public UUID func_110124_au() { return id; }

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
    }

    public void func_70634_a(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }
}
