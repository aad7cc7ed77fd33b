// Stand-in for Minecraft 1.20.1 (not served here): the vanilla items the mod and the launcher use, registered as minecraft:<id> with their English names.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Items {
    public static final List<Item> FOODS = new ArrayList<>();
    // the locked-slot placeholders of the red, blue and yellow stomachs
    public static final Item f_42190_ = register("red_stained_glass_pane", new Item.Properties());
    public static final Item f_42187_ = register("blue_stained_glass_pane", new Item.Properties());
    public static final Item f_42180_ = register("yellow_stained_glass_pane", new Item.Properties());
    public static final Item BREAD = food("bread", 5);
    public static final Item APPLE = food("apple", 4);
    public static final Item CARROT = food("carrot", 3);
    public static final Item GOLDEN_CARROT = food("golden_carrot", 6);
    public static final Item COOKED_BEEF = food("cooked_beef", 8);
    public static final Item STICK = register("stick", new Item.Properties());

    private static Item food(String id, int nutrition) {
        Item item = register(id, new Item.Properties().food(new FoodProperties(nutrition)));
        FOODS.add(item);
        return item;
    }

    private static Item register(String id, Item.Properties properties) {
        Item item = new Item(properties);
        ForgeRegistries.ITEMS.put(new ResourceLocation("minecraft", id), item);
        // Each name here is the id with every word capitalised, so cooked_beef reads Cooked Beef
        // rather than Minecraft's Steak, and the panes, block items in Minecraft, get item keys
        // instead of block.minecraft keys.
        Component.LANG.put("item.minecraft." + id, Arrays.stream(id.split("_")).map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" ")));
        return item;
    }
}
