/*
 * Plays each job end to end through Game. Every test starts a launcher on a fresh temporary
 * directory, types console words in order into that one running game, and checks the printed text
 * with assertShows. The traced numbers below rest on what the output shows: a base attack damage
 * of 1.0, a red nutrition multiplier of 0.5, and slot 4 as the special slot.
 */
package moe.lantenex.dimensional_stomach;

import static moe.lantenex.dimensional_stomach.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test a job of ../shared/JOBS.md, each played with the launcher's console words. */
class JobsTest {
    @TempDir
    Path dir;

    @Test
    void loadingRegistersTheModsParts() throws Exception {
        assertShows(new Game(dir).loading, "异次元之胃模组初始化完成！", "异次元之胃网络系统已注册", "异次元之胃命令已注册",
            "items: [dimensional_stomach:stomach_upgrade_1_to_2, dimensional_stomach:stomach_upgrade_2_to_3, dimensional_stomach:stomach_upgrade_3_to_4]",
            "menu types: [dimensional_stomach:red_stomach_menu, dimensional_stomach:blue_stomach_menu, dimensional_stomach:yellow_stomach_menu]",
            "capabilities: [moe.lantenex.dimensional_stomach.StomachSlotManager]", "channels: [dimensional_stomach:main (1 messages)]",
            "key mappings: [key.dimensional_stomach.open = G]", "commands: [stomach]",
            "screens: [dimensional_stomach:red_stomach_menu, dimensional_stomach:blue_stomach_menu, dimensional_stomach:yellow_stomach_menu]");
    }

    @Test
    void configIsWrittenWithDefaultsAndReadBack() throws Exception {
        // The first launch writes the config with its defaults, and the second Game reads the
        // edited file back.
        new Game(dir);
        Path file = dir.resolve("config/dimensional_stomach-common.toml");
        String toml = Files.readString(file);
        assertShows(toml, "[attributes.red]", "[attributes.blue]", "[attributes.yellow]", "#基础饱食度乘数", "nutritionMultiplier = 0.5");
        Files.writeString(file, toml.replace("nutritionMultiplier = 0.5", "nutritionMultiplier = 1.0")
            .replace("specialSlotMultiplier = 2.0", "specialSlotMultiplier = 500.0"));
        // bread (5) in the special slot: 5 × 1.0 × 2.0, the default in place of the out-of-range 500
        assertShows(new Game(dir).play("give bread", "key G", "click 63", "click 4", "stats"), "attack_damage = 11.000");
        assertShows(Files.readString(file), "specialSlotMultiplier = 2.0");
    }

    @Test
    void keyOpensTheRedStomachWithTheServersLevel() throws Exception {
        Game game = new Game(dir);
        game.play("/stomach set Dev 2");
        // Level 2 shows 18 unlocked slots, against 9 at level 1.
        assertShows(game.play("key G", "screen"), "StomachScreen \"Red Stomach\" opened", "Level 2: 18 slots unlocked");
    }

    @Test
    void screenDrawsTheStomachAndSwitchesToTheOthers() throws Exception {
        Game game = new Game(dir);
        // The title lands at 160,49. A 480 by 270 screen less the 176 by 184 panel, halved, puts
        // the corner at 152,43, and the title sits 8,6 inside it. Bonus 2.50 is bread's 5 × 0.5.
        String red = game.play("give bread", "key G", "click 63 shift", "screen");
        assertShows(red, "texture dimensional_stomach:textures/gui/stomach.png", "text \"Red Stomach\" at 160,49 colour #AA0000",
            "Bonus 2.50", "Level 1: 9 slots unlocked", "button 1 \"Blue Stomach\"", "button 2 \"Yellow Stomach\"");
        assertFalse(red.contains("MISSING"));
        // The blue stomach holds nothing, so its bonus reads 0.00.
        assertShows(game.play("button 1", "screen"), "\"Blue Stomach\" opened", "colour #0000AA", "Bonus 0.00");
        assertShows(game.play("button 2", "screen"), "\"Yellow Stomach\" opened", "colour #AA8800");
    }

    @Test
    void foodMovesInAndOutOneASlot() throws Exception {
        Game game = new Game(dir);
        // Shift-clicking two bread puts one each into slots 0 and 1, which are 18 apart. Attack
        // damage still rises only to 1 + 2.5 = 3.5, because equal items count once.
        assertShows(game.play("give bread 2", "key G", "click 63 shift", "screen", "stats"),
            "slot 0 at 160,61: 1 × Bread", "slot 1 at 178,61: 1 × Bread", "attack_damage = 3.500");
        // Slot 0's bread is picked up and slot 1's is shift-clicked back to slot 71. That leaves
        // the stomach empty and attack damage at its base of 1.0.
        assertShows(game.play("click 0", "click 1 shift", "screen", "stats"), "carried: 1 × Bread", "slot 71 at 304,203: 1 × Bread", "attack_damage = 1.000");
        // Closing puts the carried bread back, so both loaves stack in inventory index 8.
        assertShows(game.play("close", "inv"), "8: 2 × Bread");
    }

    @Test
    void eachStomachGivesItsTwoBonuses() throws Exception {
        Game game = new Game(dir);
        // Bread goes to red, apple to blue and carrot to yellow, each through that stomach's
        // button. The last screen drawn is yellow's, so Bonus 1.50 belongs to the yellow stomach.
        String played = game.play("give bread", "give apple", "give carrot", "key G", "click 63 shift", "button 1", "click 64 shift",
            "button 2", "click 65 shift", "screen", "stats");
        assertShows(played, "Bonus 1.50", "attack_damage = 3.500", "max_health = 25.000", "attack_speed = 4.200",
            "knockback_resistance = 0.100", "movement_speed = 0.115", "armor = 1.500");
    }

    @Test
    void stomachOutlivesRelogDeathAndDimensions() throws Exception {
        Game game = new Game(dir);
        game.play("/stomach set Dev 2", "give cooked_beef", "key G", "click 63 shift", "close");
        // The words run in order on one game, so the beef and level 2 must survive each of the
        // three events in turn. Attack damage 5.0 is 1 + cooked beef's 8 × 0.5. The close at the
        // end of each round means the next key G finds no screen open.
        for (String word : List.of("relog", "die", "dimension")) {
            assertShows(game.play(word, "stats", "key G", "screen", "close"), "attack_damage = 5.000", "Level 2: 18 slots unlocked", "slot 0 at 160,61: 1 × Cooked Beef");
        }
    }

    @Test
    void upgradeItemsAreListedDescribedAndUsedUp() throws Exception {
        Game game = new Game(dir);
        assertShows(game.play("creative"), "tab minecraft:tools_and_utilities: [Stomach Upgrade (Level 1 → 2), "
            + "Stomach Upgrade (Level 2 → 3), Stomach Upgrade (Level 3 → 4)]");
        // Slot 0 holds the 1 → 2 upgrade, whose tooltip shows no glint.
        assertFalse(game.play("give dimensional_stomach:stomach_upgrade_1_to_2", "tooltip 0").contains("glint"));
        // The 2 → 3 upgrade lands in slot 1, and its tooltip glints. Using slot 0 consumes the 1 →
        // 2 upgrade, raises the level from 1 to 2 and leaves slot 0 empty.
        String used = game.play("give dimensional_stomach:stomach_upgrade_2_to_3", "tooltip 1", "use 0", "inv");
        assertShows(used, "[aqua] Stomach Upgrade (Level 2 → 3)", "[gray] Right-click", "[aqua] Level 2 → 3", "[yellow] Slots 18 → 27",
            "[gold] Needs stomach level 2", "[red, italic] Used up", "(enchantment glint)",
            "[action bar] [green] Stomach upgraded from level 1 to 2: 18 slots unlocked", "0: empty (in hand)");
        // No untranslated key of the mod's namespace may reach the output.
        assertFalse(used.contains("dimensional_stomach."), used);
    }

    @Test
    void commandsSetAndResetTheLevel() throws Exception {
        Game game = new Game(dir);
        // At level 2, slot 9 is unlocked, so the bread clicked into it counts: 1 + 2.5 = 3.5.
        assertShows(game.play("give bread", "/stomach set Dev 2", "key G", "click 63", "click 9", "close", "stats"),
            "[chat] 已设置 Dev 的大胃袋等级为 2 级 (18 槽位)", "attack_damage = 3.500");
        // slot 9 is locked again at level 1, so its bread no longer counts
        assertShows(game.play("/stomach reset Dev", "stats"), "[chat] 已重置 Dev 的大胃袋等级为 1 级", "attack_damage = 1.000");
        // The level argument stops at 4, so 5 fails while parsing, and an unknown name matches no
        // player.
        assertShows(game.play("/stomach set Dev 5", "/stomach set Nobody 2"), "error: Integer must not be more than 4, found 5", "error: No player was found");
    }
}
