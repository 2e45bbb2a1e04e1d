/*
 * Covers the armored elytra items. A crafting handler turns an elytra plus eight of a material
 * into the matching armored elytra, keeping the elytra's tag. The tests also check the armor these
 * items give in the chest slot, flight, and how each player renderer draws one when worn. Recipes
 * are read from the mod's JSON files on the test classpath, laid into a nine-slot container, and
 * an ItemCraftedEvent is posted the way the crafting result slot would.
 */
package net.pelnolix.forarmorpurposes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.pelnolix.forarmorpurposes.registry.ModItems;

class ArmoredElytraTest extends HostTest {
    /**
     * A player on a server-side level, shared by the attribute, flight and render tests.
     */
    private final Player player = new Player(new Level(true));

    /**
     * Resolves the "item" string of a recipe ingredient or result through the Forge item registry.
     */
    private static Item item(JsonObject json) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("item").getAsString()));
    }

    @Test
    void craftingAnElytraWithEightOfAMaterialMakesItsArmoredElytra() throws Exception {
        // Map.of has no set iteration order, so the four materials run in any order; each pass
        // builds its own grid and crafter.
        Map<String, Item> armored = Map.of("copper", ModItems.COPPER_ARMORED_ELYTRA.get(), "iron", ModItems.IRON_ARMORED_ELYTRA.get(),
                "diamond", ModItems.DIAMOND_ARMORED_ELYTRA.get(), "netherite", ModItems.NETHERITE_ARMORED_ELYTRA.get());
        for (Map.Entry<String, Item> material : armored.entrySet()) {
            String file = "/data/forarmorpurposes/recipes/" + material.getKey() + "_armored_elytra.json";
            JsonObject recipe = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(file))).getAsJsonObject();
            JsonArray ingredients = recipe.getAsJsonArray("ingredients");
            // The recipe's items from slot 4 on, the elytra enchanted and damaged.
            SimpleContainer grid = new SimpleContainer(9);
            // (i + 4) % 9 starts at the centre: with nine ingredients, ingredients 0 to 4 land in
            // slots 4 to 8 and ingredients 5 to 8 wrap to slots 0 to 3. Only an ingredient equal
            // to the elytra gets Unbreaking III.
            for (int i = 0; i < ingredients.size(); i++) {
                Item item = item(ingredients.get(i).getAsJsonObject());
                grid.m_6836_((i + 4) % 9, item == Items.f_42741_ ? enchanted(item, Enchantments.UNBREAKING, 3) : new ItemStack(item));
            }
            // Slot 4 holds the elytra only if the recipe lists it first. The value 137 is set
            // before the tag is read, so the expected tag carries it.
            grid.m_8020_(4).m_41721_(137);
            CompoundTag elytraTag = grid.m_8020_(4).m_41783_().m_6426_();
            // A separate crafter on a server-side level, whose inventory slot 0 is where the made
            // item is looked for.
            Player crafter = new Player(new Level(false));
            ItemStack crafted = new ItemStack(item(recipe.getAsJsonObject("result")));

            // The result slot posts the event, then takes one item from each grid slot.
            post(new PlayerEvent.ItemCraftedEvent(crafter, crafted, grid));
            // The grid is shrunk after the event, as the result slot would, so the handler has to
            // read the elytra before this happens.
            for (int i = 0; i < 9; i++) if (!grid.m_8020_(i).m_41619_()) grid.m_8020_(i).m_41774_(1);
            // The handler puts the armored elytra into the crafter's inventory with the elytra's
            // tag and empties the crafted stack, so the result slot hands out nothing itself.
            ItemStack made = crafter.m_150109_().m_8020_(0);
            assertEquals(material.getValue(), made.m_41720_());
            assertEquals(elytraTag, made.m_41783_());
            assertTrue(crafted.m_41619_());
        }
    }

    @Test
    void sevenOfAMaterialMakeNothing() {
        SimpleContainer grid = new SimpleContainer(9);
        grid.m_6836_(0, new ItemStack(Items.f_42741_));
        // Slots 1 to 7 hold one material and slot 8 another, so no material reaches eight.
        for (int i = 1; i < 9; i++) grid.m_6836_(i, new ItemStack(i < 8 ? Items.f_42415_ : Items.f_42416_));
        ItemStack crafted = new ItemStack(Items.f_42741_);
        post(new PlayerEvent.ItemCraftedEvent(player, crafted, grid));
        // The grid is not shrunk here, so the elytra staying in slot 0 and the crafted count
        // staying at 1 show the handler changed neither.
        assertEquals(Items.f_42741_, grid.m_8020_(0).m_41720_());
        assertEquals(1, crafted.getCount());
    }

    private static double amount(Multimap<Attribute, AttributeModifier> modifiers, Attribute attribute) {
        // getOnlyElement throws unless there is exactly one modifier for the attribute, so a
        // duplicate modifier also fails the test.
        return Iterables.getOnlyElement(modifiers.get(attribute)).amount();
    }

    @Test
    void armoredElytraGiveArmorInTheChestSlotOnlyAndFly() {
        Item netherite = ModItems.NETHERITE_ARMORED_ELYTRA.get();
        // Netherite gives 8 and 3 on the two attributes in the chest slot and no modifiers at all
        // in the legs slot.
        assertEquals(8, amount(netherite.m_7167_(EquipmentSlot.CHEST), Attributes.f_22284_));
        assertEquals(3, amount(netherite.m_7167_(EquipmentSlot.CHEST), Attributes.f_22285_));
        assertTrue(netherite.m_7167_(EquipmentSlot.LEGS).isEmpty());
        Multimap<Attribute, AttributeModifier> copper = ModItems.COPPER_ARMORED_ELYTRA.get().m_7167_(EquipmentSlot.CHEST);
        assertEquals(5, amount(copper, Attributes.f_22284_));
        // Copper gives 5 on the first attribute and nothing on the second.
        assertTrue(copper.get(Attributes.f_22285_).isEmpty());
        assertTrue(netherite.canElytraFly(new ItemStack(netherite), player));
    }

    /** Renders the player and answers the render type of each drawn vertex. */
    private List<RenderType> render(PlayerRenderer renderer) {
        List<RenderType> drawn = new ArrayList<>();
        PoseStack poseStack = new PoseStack();
        // Each render type gets a consumer that records that type once per vertex call; the light
        // value is passed as it stands.
        renderer.render(player, 0.0F, 1.0F, poseStack, renderType -> (x, y, z) -> drawn.add(renderType), 15728880);
        // clear() returning true means the renderer's pushes and pops on the pose stack balanced.
        assertTrue(poseStack.clear());
        return drawn;
    }

    @Test
    void eachPlayerSkinDrawsAWornArmoredElytra() {
        RenderType elytra = RenderType.m_110431_(new ResourceLocation("minecraft:textures/entity/elytra.png"));
        // Every renderer in the skin map is checked, so each player model must draw the worn item.
        for (PlayerRenderer renderer : Minecraft.m_91087_().getEntityRenderDispatcher().getSkinMap().values()) {
            player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            // With the chest slot emptied, the renderer sends nothing to the buffer.
            assertEquals(List.of(), render(renderer));
            player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.DIAMOND_ARMORED_ELYTRA.get()));
            assertEquals(List.of(elytra), render(renderer));
            player.m_8061_(EquipmentSlot.CHEST, enchanted(ModItems.DIAMOND_ARMORED_ELYTRA.get(), Enchantments.UNBREAKING, 3));
            // An enchanted stack adds a second recorded entry beside the elytra texture; only its
            // presence, not its type, is checked.
            List<RenderType> glinting = render(renderer);
            assertEquals(2, glinting.size());
            assertTrue(glinting.contains(elytra));
        }
    }
}
