// Stand-in for Minecraft's Level: client or server side, game time, blocks (air where none), entities, and the
// sounds and particles played in it, recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    private long gameTime;
    private final RandomSource random = RandomSource.create();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /**
     * Flags are ignored and no neighbours are updated, and the call always returns true.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Dropping the entry makes the position read as air, and the result is true only if a state
     * was stored, where the game returns the result of setBlock.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return blocks.remove(pos) != null;
    }

    /**
     * Always accepted, and no EntityJoinLevelEvent is posted, where Forge fires one when a server
     * level adds an entity.
     */
    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Spectators are included here, where the game's two-argument form leaves them out.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(box) && filter.test(entity)).toList();
    }

    /** The nearest player within the distance of the entity's position (any distance when negative). */
    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Entity other : entities) {
            double dx = other.m_20185_() - entity.m_20185_(), dy = other.m_20186_() - entity.m_20186_(), dz = other.m_20189_() - entity.m_20189_();
            double distanceSqr = dx * dx + dy * dy + dz * dz;
            if (other instanceof Player player && distanceSqr <= best) {
                best = distanceSqr;
                nearest = player;
            }
        }
        return nearest;
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    /** Particles are shown on the client only; a server level drops them, as the game's does. */
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        if (f_46443_) particles.add(options);
    }
}
