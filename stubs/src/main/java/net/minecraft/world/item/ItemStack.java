// Stand-in for Minecraft's ItemStack: an item, a count and a tag, the damage kept in the tag as the game does.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public static ItemStack of(CompoundTag saved) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.getString("id"))), saved.getInt("Count"));
        if (saved.m_128441_("tag")) stack.tag = saved.m_128469_("tag").m_6426_();
        return stack;
    }

    public CompoundTag save(CompoundTag out) {
        out.putString("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
        // Writes the count as an int, where the game stores it as a byte.
        out.putInt("Count", count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public ItemStack split(int amount) {
        ItemStack part = m_41777_();
        part.count = Math.min(amount, count);
        count -= part.count;
        return part;
    }

    public int getMaxStackSize() {
        return m_41720_().getMaxStackSize();
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.isEmpty();
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public boolean isDamageableItem() {
        return m_41720_().getMaxDamage() > 0;
    }

    public boolean m_41768_() {
        return isDamageableItem() && m_41773_() > 0;
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.getInt("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().putInt("Damage", Math.max(0, damage));
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!isDamageableItem()) return;
        // Adds the full amount with no Unbreaking roll or creative-mode check, unlike the game.
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41720_().getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public boolean m_41790_() {
        return tag != null && !tag.getList("Enchantments").isEmpty();
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }
}
