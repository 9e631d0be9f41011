// Stand-in for the Minecraft 1.12.2 server API, not the game: only what the mod and the example use.
package net.minecraft.util.text;

public interface ITextComponent {

    String func_150260_c();
}
