// Stand-in for Minecraft 1.20.1 (not served here): one attribute of an entity: its base plus its modifiers, clamped.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public double getValue() {
        double value = attribute.base();
        // Adds every amount regardless of operation; Minecraft applies MULTIPLY_BASE and
        // MULTIPLY_TOTAL modifiers after additions.
        for (AttributeModifier modifier : modifiers.values()) value += modifier.amount();
        return Math.max(attribute.min(), Math.min(attribute.max(), value));
    }
}
