// Stand-in for Minecraft 1.20.1 (not served here): the attributes the mod changes, with a player's base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health", 20, 1, 1024);
    public static final Attribute f_22278_ = new Attribute("knockback_resistance", 0, 0, 1);
    public static final Attribute f_22279_ = new Attribute("movement_speed", 0.1, 0, 1024);
    public static final Attribute f_22281_ = new Attribute("attack_damage", 1, 0, 2048);
    public static final Attribute f_22283_ = new Attribute("attack_speed", 4, 0, 1024);
    public static final Attribute f_22284_ = new Attribute("armor", 0, 0, 30);
    public static final List<Attribute> ALL = List.of(f_22281_, f_22276_, f_22283_, f_22278_, f_22279_, f_22284_);
}
