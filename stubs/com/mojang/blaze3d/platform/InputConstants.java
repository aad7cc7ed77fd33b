// Stand-in for Minecraft 1.20.1 (not served here): the kind of input a key mapping listens to.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
