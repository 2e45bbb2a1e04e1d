/*
 * Adds particle effects around players whose helmet carries certain armor trims, driven by the
 * living-entity tick event. For each player, the handler reads the stack at index 3 from m_36052_,
 * looks up its trim and maps the trim material to a TrimEffect. For helmet-only effects it then
 * dispatches to a per-material handler. Each handler checks the level's m_5776_() and the player's
 * f_19797_ counter, so a burst of four colored dust particles appears once every 20 or 40 counts.
 * No state is kept between calls.
 */
package net.pelnolix.forarmorpurposes.trim;

import java.util.Optional;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "forarmorpurposes")
public class HelmetTrimEffects {

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        // Non-player entities return immediately.
        if (!(event.getEntity() instanceof Player player)) return;

        ItemStack helmet = player.m_150109_().m_36052_(3);
        // An empty stack ends the check before any trim lookup.
        if (helmet.m_41619_()) return;

        // The lookup uses the registry access from m_9598_. An empty Optional becomes null and
        // returns.
        Optional<ArmorTrim> trimOptional = ArmorTrim.m_266285_(player.m_9236_().m_9598_(), helmet);
        ArmorTrim trim = trimOptional.orElse(null);
        if (trim == null) return;

        TrimEffect effect = TrimEffect.fromMaterial(trim.m_266210_().get());
        // Only constants flagged helmet-only pass here: REDSTONE, LAPIS, AMETHYST and QUARTZ. A
        // material with no match yields null and also returns.
        if (effect == null || !effect.isHelmetOnly()) return;

        // Helmet-specific logic for redstone, lapis, amethyst, and quartz
        switch (effect) {
            case GOLD:
                handleGoldTrim(player);
                break;
            case REDSTONE:
                handleRedstoneTrim(player);
                break;
            case EMERALD:
                handleEmeraldTrim(player);
                break;
            case QUARTZ:
                handleQuartzTrim(player);
                break;
            case AMETHYST:
                handleAmethystTrim(player);
                break;
            case LAPIS:
                handleLapisTrim(player);
                break;
        }
    }

    private static void handleGoldTrim(Player player) {
        if (player.m_9236_().m_5776_() && player.f_19797_ % 20 == 0) {
            spawnGoldParticles(player);
        }
    }

    private static void handleRedstoneTrim(Player player) {
        // m_5776_() must be true and f_19797_ a multiple of 20. Counts 0, 20 and 40 spawn a burst,
        // and the nineteen counts in between do nothing.
        if (player.m_9236_().m_5776_() && player.f_19797_ % 20 == 0) {
            spawnRedstoneParticles(player);
        }
    }

    private static void handleEmeraldTrim(Player player) {
        if (!player.m_9236_().m_5776_()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 40, 0, false, false));
        }
        if (player.m_9236_().m_5776_() && player.f_19797_ % 40 == 0) {
            spawnEmeraldParticles(player);
        }
    }


    private static void handleQuartzTrim(Player player) {
        if (player.m_9236_().m_5776_() && player.f_19797_ % 20 == 0) {
            // Uses the same 20-count gate as the redstone handler.
            spawnQuartzParticles(player);
        }
    }

    private static void handleAmethystTrim(Player player) {
        // Particle spawn logic for the player
        if (player.m_9236_().m_5776_() && player.f_19797_ % 40 == 0) {
            spawnAmethystParticles(player);
        }
    }

    private static void handleLapisTrim(Player player) {
        // Particle spawn logic for the player
        if (player.m_9236_().m_5776_() && player.f_19797_ % 40 == 0) {
            // Uses the same 40-count gate as the amethyst handler, so both bursts fall on the same
            // counts.
            spawnLapisParticles(player);
        }
    }

    private static void spawnRedstoneParticles(Player player) {
        for (int i = 0; i < 4; i++) {
            // The four particles share one color, scale 1.0 and zero velocity. Each coordinate
            // uses its own random draw. A draw of 0.9 offsets the first and third coordinates by
            // (0.9 - 0.5) * 0.5 = 0.2 and the second by 0.9 * 1.0 + 0.5 = 1.4.
            player.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(0.9f, 0.1f, 0.1f), 1.0f),
                    player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    player.m_20186_() + player.m_217043_().m_188500_() * 1.0 + 0.5,
                    player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    0, 0, 0
            );
        }
    }

    private static void spawnEmeraldParticles(Player player) {
        for (int i = 0; i < 4; i++) {
            player.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(0.0f, 0.8f, 0.0f), 1.0f),
                    player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    player.m_20186_() + player.m_217043_().m_188500_() * 1.0 + 0.5,
                    player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    0, 0, 0
            );
        }
    }

    private static void spawnGoldParticles(Player player) {
        for (int i = 0; i < 4; i++) {
            player.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(1.0f, 0.8f, 0.0f), 1.0f),
                    player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    player.m_20186_() + player.m_217043_().m_188500_() * 1.0 + 0.5,
                    player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    0, 0, 0
            );
        }
    }

    private static void spawnQuartzParticles(Player player) {
        for (int i = 0; i < 4; i++) {
            // Same placement as the redstone spawner. Only the color (0.9, 0.9, 0.9) differs.
            player.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(0.9f, 0.9f, 0.9f), 1.0f),
                    player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    player.m_20186_() + player.m_217043_().m_188500_() * 1.0 + 0.5,
                    player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    0, 0, 0
            );
        }
    }

    private static void spawnAmethystParticles(Player player) {
        for (int i = 0; i < 4; i++) {
            // Same placement as the redstone spawner, with color (0.7, 0.2, 1.0).
            player.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(0.7f, 0.2f, 1.0f), 1.0f),
                    player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    player.m_20186_() + player.m_217043_().m_188500_() * 1.0 + 0.5,
                    player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    0, 0, 0
            );
        }
    }

    private static void spawnLapisParticles(Player player) {
        for (int i = 0; i < 4; i++) {
            // Same placement again, with color (0.0, 0.0, 0.8).
            player.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(0.0f, 0.0f, 0.8f), 1.0f),
                    player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    player.m_20186_() + player.m_217043_().m_188500_() * 1.0 + 0.5,
                    player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    0, 0, 0
            );
        }
    }
}
