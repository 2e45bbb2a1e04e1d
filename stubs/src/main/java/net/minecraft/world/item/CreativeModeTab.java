// Stand-in for Minecraft's CreativeModeTab: named only through its key here.
package net.minecraft.world.item;

public class CreativeModeTab {
}
