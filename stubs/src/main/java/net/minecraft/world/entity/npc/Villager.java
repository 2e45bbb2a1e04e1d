// Stand-in for Minecraft's Villager: its data, and the game times at which it restocked.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);
    public final List<Long> restocks = new ArrayList<>();

    public Villager(Level level) {
        super(level);
    }

    public VillagerData m_7141_() {
        return villagerData;
    }

    public void setVillagerData(VillagerData villagerData) {
        this.villagerData = villagerData;
    }

    public void m_35510_() {
        // Only logs the game time; the game also refreshes each offer's uses.
        restocks.add(m_9236_().m_46467_());
    }
}
