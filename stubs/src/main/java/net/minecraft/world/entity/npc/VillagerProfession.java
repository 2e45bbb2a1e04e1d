// Stand-in for Minecraft's VillagerProfession.
package net.minecraft.world.entity.npc;

/**
 * The game's professions also carry job sites and a work sound; here only the name.
 */
public record VillagerProfession(String name) {
    public static final VillagerProfession NONE = new VillagerProfession("none");
    public static final VillagerProfession f_35586_ = new VillagerProfession("armorer");
    public static final VillagerProfession f_35593_ = new VillagerProfession("leatherworker");
}
