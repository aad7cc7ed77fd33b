/*
 * Checks the rules the jobs rest on. Most tests play console words through Game; one works on a
 * StomachSlotManager directly.
 */
package moe.lantenex.dimensional_stomach;

import static moe.lantenex.dimensional_stomach.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the jobs rest on: bonuses, levels, shift-clicks, upgrade outcomes, command permission. */
class RulesTest {
    @TempDir
    Path dir;

    @Test
    void bonusCountsEachItemOnceTheSpecialSlotFirst() throws Exception {
        Game game = new Game(dir);
        // Two bread, one each in slots 0 and 1, add 5 × 0.5 = 2.5 only once, for a total of 3.5.
        assertShows(game.play("give bread 2", "key G", "click 63 shift", "stats"), "attack_damage = 3.500");
        // Moving slot 1's bread into special slot 4 gives 1 + 5 × 0.5 × 2.0 = 6.0, and the bread
        // left in slot 0 adds nothing more.
        assertShows(game.play("click 1", "click 4", "stats"), "attack_damage = 6.000");
    }

    @Test
    void levelIsClampedAndAnOldSaveStartsAtOne() {
        StomachSlotManager manager = new StomachSlotManager();
        // Out-of-range levels are pulled into 1 to 4: 7 becomes 4 and 0 becomes 1.
        manager.setLevel(7);
        assertEquals(4, manager.getStomachLevel());
        manager.setLevel(0);
        assertEquals(1, manager.getStomachLevel());
        manager.setLevel(3);
        // A tag with no saved level resets even a level-3 manager to 1.
        manager.loadFromNBT(new CompoundTag());
        assertEquals(1, manager.getStomachLevel());
    }

    @Test
    void shiftClickTakesOnlyFoodIntoUnlockedSlotsAndLockedSlotsRefuseAll() throws Exception {
        Game game = new Game(dir);
        // Ten bread fill the nine unlocked slots one each, the ninth at 160 + 8 × 18 = 304, and
        // the tenth stays in slot 63. The stick is not food, so it stays in slot 64. Neither click
        // on locked slot 9 disturbs its placeholder, and nothing ends up carried.
        String screen = game.play("give bread 10", "give stick", "key G", "click 63 shift", "click 64 shift", "click 9", "click 9 shift", "screen");
        assertShows(screen, "slot 8 at 304,61: 1 × Bread", "slot 63 at 160,203: 1 × Bread", "slot 64 at 178,203: 1 × Stick", "slot 9 at 160,79: 1 × §c未解锁");
        assertFalse(screen.contains("carried"));
        // A carried bread put on locked slot 9 is refused and stays carried.
        assertShows(game.play("click 63", "click 9", "screen"), "carried: 1 × Bread", "slot 9 at 160,79: 1 × §c未解锁");
    }

    @Test
    void upgradeAtTheWrongLevelKeepsTheItemAndCreativeNeverUsesItUp() throws Exception {
        Game game = new Game(dir);
        assertShows(game.play("give dimensional_stomach:stomach_upgrade_2_to_3", "use 0", "inv"),
            "[action bar] [red] This upgrade needs stomach level 2; yours is level 1", "0: 1 × Stomach Upgrade (Level 2 → 3) (in hand)");
        // In creative, both upgrades apply in turn, 1 → 2 and then 2 → 3, and neither item is used
        // up.
        assertShows(game.play("gamemode creative", "give dimensional_stomach:stomach_upgrade_1_to_2", "use 1", "use 0", "inv"),
            "from level 1 to 2", "from level 2 to 3", "0: 1 × Stomach Upgrade (Level 2 → 3) (in hand)", "1: 1 × Stomach Upgrade (Level 1 → 2)");
    }

    @Test
    void commandNeedsOpLevelTwo() throws Exception {
        Game game = new Game(dir);
        // Below op level 2 the stomach node is hidden, so the command fails as unknown at
        // 'stomach' rather than as not permitted.
        assertEquals("Unknown or incomplete command at 'stomach'", game.command("stomach reset Dev", 1));
        assertNull(game.command("stomach reset Dev", 2));
    }
}
