// Stand-in for Minecraft's Items: the vanilla items that the mod, the stand-in and the tests name, registered
// under minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42741_ = register("elytra", new ElytraItem(new Item.Properties().durability(432)));
    public static final Item f_42690_ = register("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42110_ = register("emerald_block");
    public static final Item f_41959_ = register("diamond_block");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_151052_ = register("copper_ingot");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42419_ = register("netherite_scrap");
    public static final Item f_42454_ = register("leather");
    public static final Item f_42737_ = register("spectral_arrow");
    public static final Item f_41999_ = register("obsidian");
    public static final Item f_42584_ = register("ender_pearl");
    public static final Item f_41832_ = register("gravel");
    public static final Item f_42755_ = register("blackstone");
    public static final Item f_42691_ = register("nether_brick");
    public static final Item f_42049_ = register("soul_sand");
    public static final Item f_42401_ = register("string");
    public static final Item f_42692_ = register("quartz");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item REDSTONE = register("redstone");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item AMETHYST_SHARD = register("amethyst_shard");
    /**
     * A plain Item with durability in this stub, where the game's diamond sword is a SwordItem.
     */
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().durability(1561)));
    public static final Item LEATHER_HELMET = armor("leather_helmet", ArmorMaterials.LEATHER, ArmorItem.Type.HELMET);
    public static final Item LEATHER_CHESTPLATE = armor("leather_chestplate", ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE);
    public static final Item LEATHER_LEGGINGS = armor("leather_leggings", ArmorMaterials.LEATHER, ArmorItem.Type.LEGGINGS);
    public static final Item LEATHER_BOOTS = armor("leather_boots", ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS);
    public static final Item CHAINMAIL_HELMET = armor("chainmail_helmet", ArmorMaterials.CHAIN, ArmorItem.Type.HELMET);
    public static final Item CHAINMAIL_CHESTPLATE = armor("chainmail_chestplate", ArmorMaterials.CHAIN, ArmorItem.Type.CHESTPLATE);
    public static final Item CHAINMAIL_BOOTS = armor("chainmail_boots", ArmorMaterials.CHAIN, ArmorItem.Type.BOOTS);
    public static final Item IRON_HELMET = armor("iron_helmet", ArmorMaterials.IRON, ArmorItem.Type.HELMET);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS);
    public static final Item IRON_BOOTS = armor("iron_boots", ArmorMaterials.IRON, ArmorItem.Type.BOOTS);
    public static final Item GOLDEN_CHESTPLATE = armor("golden_chestplate", ArmorMaterials.GOLD, ArmorItem.Type.CHESTPLATE);

    /**
     * Gives a plain Item, even for ids such as emerald_block, obsidian and gravel, which the game
     * registers as BlockItems.
     */
    private static Item register(String name) {
        return register(name, new Item(new Item.Properties()));
    }

    private static Item armor(String name, ArmorMaterials material, ArmorItem.Type type) {
        return register(name, new ArmorItem(material, type, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
