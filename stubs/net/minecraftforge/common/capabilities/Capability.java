// Stand-in for Forge 47 (not served here): a capability, known by the name of its type.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    public final String name;
    boolean registered;

    Capability(String name) {
        this.name = name;
    }

    public boolean isRegistered() {
        return registered;
    }
}
