/*
 * Starts the launcher in a class loader of its own and drives it through reflection. The
 * constructor keeps what loading printed, play types console words and returns what they print,
 * and command runs one command at an op level and returns its failure message. Each call goes
 * through capture, which points System.out at a buffer for that call only.
 */
package moe.lantenex.dimensional_stomach;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The stand-in launcher, in a class loader of its own so that every game loads the mod afresh; tests
 * type its console words and read what it prints.
 */
final class Game {
    final String loading;
    private Object launcher;

    Game(Path dir) throws Exception {
        List<URL> classPath = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classPath.add(Path.of(entry).toUri().toURL());
        }
        // With the platform loader as parent, the class path's classes, mod and launcher alike,
        // are loaded again by this loader. Static fields such as MenuScreens.SCREENS therefore
        // start afresh for each Game.
        ClassLoader loader = new URLClassLoader(classPath.toArray(URL[]::new), ClassLoader.getPlatformClassLoader());
        loading = capture(() -> launcher = loader.loadClass("net.minecraft.client.main.Main").getConstructor(Path.class).newInstance(dir));
    }

    String play(String... words) throws Exception {
        // Reflection is needed because this Main comes from the other loader, so the test's own
        // Main type would not match it.
        Method line = launcher.getClass().getMethod("line", String.class);
        return capture(() -> {
            for (String word : words) line.invoke(launcher, word);
            return null;
        });
    }

    /** Runs a command with the given op level: the message it fails with, or null. */
    String command(String command, int opLevel) throws Exception {
        try {
            // Method.invoke wraps whatever command throws in an InvocationTargetException, and the
            // cause's message is returned. By then capture's finally has already restored
            // System.out.
            capture(() -> launcher.getClass().getMethod("command", String.class, int.class).invoke(launcher, command, opLevel));
            return null;
        } catch (InvocationTargetException e) {
            return e.getCause().getMessage();
        }
    }

    static void assertShows(String output, String... parts) {
        for (String part : parts) assertTrue(output.contains(part), () -> "no '" + part + "' in:\n" + output);
    }

    private static String capture(Callable<?> run) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Using UTF-8 both here and in toString lets the Chinese log lines read back as they were
        // printed.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            run.call();
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
