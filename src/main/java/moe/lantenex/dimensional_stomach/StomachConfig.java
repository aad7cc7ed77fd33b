/*
 * Defines the mod's common config. A static initializer builds the spec and the Common holder in
 * one pass, and the mod constructor registers the spec with Forge. Common's fields are handles
 * whose values come from the loaded file, grouped under an attributes section with red, blue and
 * yellow subsections.
 */
package moe.lantenex.dimensional_stomach;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 异次元之胃配置类
 */
public class StomachConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;
    
    static {
        // configure runs the Common constructor against the builder and returns both the holder
        // and the finished spec, so the two always describe the same set of entries.
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }
    
    public static class Common {
        // 基础配置
        public final ForgeConfigSpec.DoubleValue nutritionMultiplier;
        public final ForgeConfigSpec.DoubleValue specialSlotMultiplier;
        
        // 攻击之胃（红色）配置
        public final ForgeConfigSpec.DoubleValue redAttackMultiplier;
        public final ForgeConfigSpec.DoubleValue redHealthMultiplier;
        
        // 速度之胃（蓝色）配置
        public final ForgeConfigSpec.DoubleValue blueAttackSpeedMultiplier;
        public final ForgeConfigSpec.DoubleValue blueKnockbackResistMultiplier;
        
        // 敏捷之胃（黄色）配置
        public final ForgeConfigSpec.DoubleValue yellowMovementSpeedMultiplier;
        public final ForgeConfigSpec.DoubleValue yellowArmorMultiplier;
        
        Common(ForgeConfigSpec.Builder builder) {
            // Each push must be matched by a pop. Entries defined in between get dotted paths, so
            // the red attack entry lives at attributes.red.attackMultiplier.
            builder.comment("异次元之胃 - 属性配置").push("attributes");
            
            nutritionMultiplier = builder
                .comment("基础饱食度乘数，食物饱食度 * 此值 = 基础加成值")
                .defineInRange("nutritionMultiplier", 0.5, 0.0, 10.0);
            
            // The lower bound of 1.0 means this multiplier can never be set below one, unlike the
            // others, which allow 0.0.
            specialSlotMultiplier = builder
                .comment("特殊槽位倍率，每9个槽位中的第5个为特殊槽位，加成 = 普通加成 * 此值")
                .defineInRange("specialSlotMultiplier", 2.0, 1.0, 100.0);
            
            builder.comment("攻击之胃（红色）").push("red");
            
            redAttackMultiplier = builder
                .comment("攻击力加成 = 基础加成值 * 此值")
                .defineInRange("attackMultiplier", 1.0, 0.0, 10.0);
            
            redHealthMultiplier = builder
                .comment("血量加成 = 基础加成值 * 此值")
                .defineInRange("healthMultiplier", 2.0, 0.0, 10.0);
            
            builder.pop();
            
            builder.comment("速度之胃（蓝色）").push("blue");
            
            blueAttackSpeedMultiplier = builder
                .comment("攻速加成 = 基础加成值 * 此值")
                .defineInRange("attackSpeedMultiplier", 0.1, 0.0, 10.0);
            
            blueKnockbackResistMultiplier = builder
                .comment("击退抗性加成 = 基础加成值 * 此值")
                .defineInRange("knockbackResistMultiplier", 0.05, 0.0, 1.0);
            
            builder.pop();
            
            builder.comment("敏捷之胃（黄色）").push("yellow");
            
            yellowMovementSpeedMultiplier = builder
                .comment("移速加成 = 基础加成值 * 此值")
                .defineInRange("movementSpeedMultiplier", 0.01, 0.0, 1.0);
            
            yellowArmorMultiplier = builder
                .comment("护甲加成 = 基础加成值 * 此值")
                .defineInRange("armorMultiplier", 1.0, 0.0, 10.0);
            
            builder.pop();
            // The second pop closes the outer attributes section opened at the start of the
            // constructor.
            builder.pop();
        }
    }
}
