// Stand-in for the Forge API of Minecraft 1.12.2, not Forge: only what the mod and the example use.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

    private final File configDirectory;

    public FMLPreInitializationEvent(File configDirectory) {
        this.configDirectory = configDirectory;
    }

    public File getModConfigurationDirectory() { return configDirectory; }
}
