package fr.obmemex.disc.jMuHLPSL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts a program's main in a JVM of its own, in the given working directory, as a user runs it
 * from the built classes; the parser is static, so each run needs a fresh JVM.
 */
public class Programs {

    /** The line a program prints once the specification is parsed. */
    public static final String PARSED = " ==> HLPSL program parsed successfully !";

    public static String run(File workDir, Class<?> program, String... args) throws Exception {
        List<String> command = new ArrayList<String>();
        // The same Java installation that runs the tests.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        // Only the program's own classes folder or jar is on the class path, so main must run with
        // nothing else.
        command.add(new File(program.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
        command.add(program.getName());
        for (String arg : args)
            command.add(arg);
        workDir.mkdirs();
        // stderr is merged into stdout, so error messages come back in the order they were
        // printed.
        Process p = new ProcessBuilder(command).directory(workDir).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        byte[] buffer = new byte[8192];
        // Reads to end of stream before waitFor, so a full pipe cannot block the child.
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        p.waitFor();
        return out.toString("UTF-8");
    }

    /** The specification text that follows the success line of a prettyPrinter run. */
    public static String textAfterDump(String output) {
        String marker = PARSED + System.lineSeparator();
        return output.substring(output.indexOf(marker) + marker.length());
    }

    public static File resource(String name) throws Exception {
        // The leading slash looks the name up at the root of the class path, not in this package.
        return new File(Programs.class.getResource("/" + name).toURI());
    }

    public static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** The names in a folder, sorted. */
    public static String[] list(File dir) {
        String[] names = dir.list();
        // A folder that does not exist gives null from list, and sort then throws.
        Arrays.sort(names);
        return names;
    }

    /** The tree dump that precedes the success line. */
    public static String dump(String output) {
        return output.substring(0, output.indexOf(PARSED));
    }
}
