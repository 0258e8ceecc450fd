/*
 * Tests the plug-in end to end. run feeds scripted action lines to the stub Server.main on
 * standard input, restores System.in and System.out afterwards even on failure, and returns
 * everything printed. lines keeps only the printed lines with a given prefix, so each test asserts
 * on bracketed chat lines, slot lines, lightning coordinates, damage and kicks.
 */
package me.evrodor.rustcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class MainTest
{
    static String run(String... lines) throws Exception
    {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The server reads one action per line, and one argument may carry several lines itself,
        // as in the tests below.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try
        {
            Server.main(new String[0]);
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    static List<String> lines(String printed, String start)
    {
        return printed.lines().filter(line -> line.startsWith(start)).toList();
    }

    @Test
    void thorGivesTheHammerAndAnnouncesItToTheOthers() throws Exception
    {
        String printed = run("join Alice op", "join Bob", "Alice /thor");
        assertTrue(printed.contains("Alice slot 0: 1 IRON_AXE \"" + ChatColor.DARK_PURPLE + "Marteau de Thor\" {DAMAGE_ALL=1000, KNOCKBACK=50} [HIDE_ENCHANTS] [Right Click pour Kick un joueur, ]"));
        assertEquals(1, lines(printed, "[Bob] " + ChatColor.YELLOW + "Alice").size());
        assertEquals(0, lines(printed, "[Alice] " + ChatColor.YELLOW).size());
    }

    @Test
    void thorRefusesArgumentsNonOperatorsTheConsoleAndAFullInventory() throws Exception
    {
        // Alice's thor with an argument gives no hammer, so her 36 sticks fill slots 0 to 35 and
        // the last thor finds no room; the list is every bracketed line, in order.
        String printed = run("join Alice op", "join Bob", "Alice /thor x", "Bob /thor", "/thor", "Alice /notch\n".repeat(36) + "Alice /thor");
        assertEquals(List.of("[Alice] " + ChatColor.RED + "Erreur, mauvaise syntaxe !", "[Bob] " + ChatColor.RED + "Vous n'êtes pas assez fort pour le porter.", "[console] The console cannot run this command", "[Alice] " + ChatColor.RED + "Inventaire plein !"), lines(printed, "["));
    }

    @Test
    void notchGivesTheStickToOperatorsOnly() throws Exception
    {
        String printed = run("join Alice op", "join Bob", "Alice /notch", "Bob /notch");
        assertTrue(printed.contains("Alice slot 0: 1 STICK \"" + ChatColor.DARK_RED + "Bâton de Notch\" {DURABILITY=1}"));
        assertEquals(List.of("[Bob] " + ChatColor.RED + "Tu n'es pas digne de porter le " + ChatColor.DARK_RED + "Bâton de Notch" + ChatColor.RED + "!"), lines(printed, "["));
    }

    @Test
    void hammerLeftClickStrikesAroundTheBlockInRangeForOperatorsOnly() throws Exception
    {
        // At pitch 60 the ray from eye height 65.62 drops below 64 after about 1.9 blocks, at
        // block 0 63 0; at pitch 1 it needs about 93 blocks. All four strikes must lie within 3 of
        // that first block.
        List<String> strikes = lines(run("join Alice op", "join Bob", "Alice /thor", "Alice look 0 60", "Alice left", "Alice look 0 1", "Alice left", "Alice drop", "Bob pickup", "Bob look 0 60", "Bob left"), "lightning at ");
        assertEquals(4, strikes.size());
        for(String strike : strikes)
        {
            // Offset 13 skips the "lightning at " prefix, leaving x, y and z.
            double[] at = Arrays.stream(strike.substring(13).split(" ")).mapToDouble(Double::parseDouble).toArray();
            assertTrue(Math.abs(at[0]) <= 3 && Math.abs(at[1] - 63) <= 3 && Math.abs(at[2]) <= 3, strike);
        }
    }

    @Test
    void hammerRightClickOnAPlayerStrikesBroadcastsAndKicks() throws Exception
    {
        String printed = run("join Alice op", "join Bob", "Alice /thor", "Alice click Bob");
        // Two bracketed lines must end with the verdict on Bob, and the kick must be the last
        // output.
        assertEquals(18, lines(printed, "lightning at ").size());
        assertEquals(2, lines(printed, "[").stream().filter(line -> line.endsWith("a décidé du sort de " + ChatColor.RED + "Bob")).count());
        assertTrue(printed.endsWith("Bob kicked: Thor a décidé de votre sort...\n"));
    }

    @Test
    void hammerRightClickOnAMobStrikesAndKillsIt() throws Exception
    {
        // The hammer sits in slot 0 and the stick in slot 1, so Zombie is clicked with the stick,
        // then the hammer; together: six strikes, one 1000 damage line.
        String printed = run("join Alice op", "spawn Zombie", "Alice /thor", "Alice /notch", "Alice hold 1", "Alice click Zombie", "Alice hold 0", "Alice click Zombie");
        assertEquals(6, lines(printed, "lightning at ").size());
        assertEquals(1, lines(printed, "Zombie takes 1000.0 damage").size());
    }

    @Test
    void stickRightClickStrikesTheBlockLookedAtBeyondThirtyBlocks() throws Exception
    {
        // At pitch 1 from eye height 65.62 the ray needs 1.62 / sin 1° ≈ 92.8 blocks to fall below
        // 64, reaching z ≈ 92.8, hence block 0 63 92.
        assertEquals(List.of("lightning at 0.0 63.0 92.0"), lines(run("join Alice op", "Alice /notch", "Alice look 0 1", "Alice right"), "lightning at "));
    }

    @Test
    void stickLeftClickStrikesThirtySevenTimesOverEightyEightTicks() throws Exception
    {
        String click = "join Alice op\nAlice /notch\nAlice look 0 1\nAlice left";
        // Strikes come from scheduled tasks, which run only as wait advances ticks: none after 1
        // tick, 37 by tick 88.
        assertEquals(0, lines(run(click, "wait 1"), "lightning at ").size());
        assertEquals(37, lines(run(click, "wait 88"), "lightning at ").size());
    }

    @Test
    void stickOnTheGroundIsLeftToOperators() throws Exception
    {
        String printed = run("join Alice op", "join Carol", "Alice /notch", "Alice drop", "Carol pickup", "Alice pickup");
        // Only Carol, not an op, is refused; Alice's own pickup succeeds, so her slot 0 line
        // appears twice.
        assertEquals(List.of("[Carol] " + ChatColor.RED + "You are not worthy of holding " + ChatColor.DARK_RED + "IT"), lines(printed, "["));
        assertEquals(2, lines(printed, "Alice slot 0: 1 STICK").size());
    }

    @Test
    void switchingToTheStickShowsParticlesAboveThePlayer() throws Exception
    {
        String printed = run("join Alice op", "Alice /thor", "Alice /notch", "Alice hold 1", "Alice hold 0", "Alice hold 2");
        // Only the switch to slot 1, the stick, shows particles; y 67 is three above the feet at
        // 64.
        assertEquals(List.of("5 CRIT_MAGIC at 0.0 67.0 0.0"), lines(printed, "5 CRIT"));
    }
}
