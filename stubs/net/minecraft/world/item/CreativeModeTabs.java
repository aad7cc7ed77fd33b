// Stand-in for Minecraft 1.20.1 (not served here): the creative inventory's tabs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

import java.util.List;

public class CreativeModeTabs {
    public static final ResourceLocation FOOD_AND_DRINKS = new ResourceLocation("food_and_drinks");
    public static final ResourceLocation f_256869_ = new ResourceLocation("tools_and_utilities");
    public static final List<ResourceLocation> TABS = List.of(FOOD_AND_DRINKS, f_256869_);
}
