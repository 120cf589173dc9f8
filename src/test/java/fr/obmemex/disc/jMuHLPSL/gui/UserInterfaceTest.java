/*
 * Builds one UserInterface window on the event thread before all tests, records the output folder
 * it shows by default, and disposes it after them. generate fills the input field and output
 * folder, clicks Generate! through the event queue, then polls the open windows for dialogs
 * holding a JOptionPane, keeping each message and disposing the dialog, until the expected count
 * is reached or a minute passes. The tests share the window, so a test that changes a box changes
 * it back in a finally block. They check the default folder's name, that unticked kinds are not
 * written, one dialog per file of a folder, and the error dialogs.
 */
package fr.obmemex.disc.jMuHLPSL.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fr.obmemex.disc.jMuHLPSL.Programs.list;
import static fr.obmemex.disc.jMuHLPSL.Programs.resource;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the window as a user does. The parser is static, so the whole class shares one window.
 */
public class UserInterfaceTest {

    /**
     * Absolute, so the path does not depend on the working directory the window resolves it
     * against.
     */
    private static final File EXAMPLE = new File("examples/nonce_exchange.hlpsl").getAbsoluteFile();

    private static UserInterface ui;

    private static String shownOutput;

    private static File defaultOutput;

    /**
     * Taken before the window is built, for comparison with the date in the default folder's name.
     */
    private static Calendar opened;

    @BeforeClass
    public static void open() throws Exception {
        opened = Calendar.getInstance();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ui = new UserInterface();
                ui.pack();
                ui.setVisible(true);
            }
        });
        // Read after invokeAndWait returns, when the window is built and shown.
        shownOutput = ui.outputFileDir.getText();
        defaultOutput = ui.outputDir;
    }

    @AfterClass
    public static void close() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ui.dispose();
            }
        });
    }

    /**
     * Created if missing, not emptied, so a second run may find files from the first.
     */
    private static File folder(String name) {
        File dir = new File("target/window-test/" + name).getAbsoluteFile();
        dir.mkdirs();
        return dir;
    }

    /** Every component under c, depth first. */
    private static List<Component> components(Container c) {
        // Pre-order: a container comes before its children.
        List<Component> all = new ArrayList<Component>();
        for (Component child : c.getComponents()) {
            all.add(child);
            if (child instanceof Container)
                all.addAll(components((Container) child));
        }
        return all;
    }

    /**
     * The first button, box included, whose text matches exactly, or null.
     */
    private static AbstractButton button(Container c, String text) {
        for (Component child : components(c))
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
        return null;
    }

    private static JOptionPane pane(Container c) {
        for (Component child : components(c))
            if (child instanceof JOptionPane)
                return (JOptionPane) child;
        return null;
    }

    /** Presses Generate, closes each dialog it shows and returns their texts. */
    private static List<String> generate(String input, File output, int dialogs) throws Exception {
        // The fields are set before the click, which is queued with invokeLater so this thread
        // stays free to find and close the dialogs it opens.
        ui.inputFileTF.setText(input);
        ui.outputDir = output;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button(ui.getContentPane(), "Generate!").doClick();
            }
        });
        List<String> texts = new ArrayList<String>();
        // After a minute the loop gives up and returns fewer texts, which the callers' assertions
        // then reject.
        long end = System.currentTimeMillis() + 60000;
        while (texts.size() < dialogs && System.currentTimeMillis() < end) {
            for (final Window w : Window.getWindows()) {
                // Only dialogs still showing count, so a disposed dialog is not read twice.
                JOptionPane p = w instanceof JDialog && w.isShowing() ? pane((JDialog) w) : null;
                if (p != null) {
                    texts.add(String.valueOf(p.getMessage()));
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            w.dispose();
                        }
                    });
                }
            }
            Thread.sleep(50);
        }
        // An empty task run and waited for, so everything queued before it on the event thread is
        // done before returning.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        return texts;
    }

    @Test
    public void showsTheStampedFolderItWritesTo() {
        Calendar c = opened;
        assertEquals(defaultOutput.getAbsolutePath(), shownOutput);
        // Calendar months start at 0, hence the +1; no part is zero-padded.
        assertTrue(defaultOutput.getName(), defaultOutput.getName().startsWith(
                c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH) + "."));
        // The default folder is made in the program's working directory.
        assertEquals(new File(System.getProperty("user.dir")), defaultOutput.getParentFile());
    }

    @Test
    public void writesTheTickedKindsOnly() throws Exception {
        File out = folder("ticked");
        // Toggles Permutation off; the finally block toggles it back for the other tests.
        button(ui.getContentPane(), "Permutation").doClick();
        List<String> texts;
        try {
            texts = generate(EXAMPLE.getPath(), out, 1);
        } finally {
            button(ui.getContentPane(), "Permutation").doClick();
        }
        assertEquals(Arrays.asList("Mutants successfully generated:\nFile nonce_exchange.hlpsl:\n"
                + " - 1 XOR mutation\n - 1 HOMOMORPHISM mutation\n - 1 Hash Function mutation(s)\n"
                + " - 2 Substitution mutation(s)\n - 3 public keys mutation(s)\n"), texts);
        // The window names its folders differently from the command-line program, and no PERMUT
        // folder appears.
        assertArrayEquals(new String[] {"HASH_FUNC", "HOMOMORPHISM", "PUBLIC_KEY", "SUBSTITUTION", "XOR"}, list(out));
        assertArrayEquals(new String[] {"nonce_exchange_substit_0.hlpsl", "nonce_exchange_substit_2.hlpsl"},
                list(new File(out, "SUBSTITUTION")));
        assertEquals(3, list(new File(out, "PUBLIC_KEY")).length);
    }

    @Test
    public void writesTheMutantsOfEachFileOfAFolder() throws Exception {
        File in = folder("two-files");
        Files.copy(EXAMPLE.toPath(), new File(in, "nonce_exchange.hlpsl").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(resource("plain_messages.hlpsl").toPath(), new File(in, "plain_messages.hlpsl").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        File out = folder("two-files-out");
        // One dialog per input file; their order is not fixed, hence contains below.
        List<String> texts = generate(in.getPath(), out, 2);
        assertEquals(texts.toString(), 2, texts.size());
        assertTrue(texts.toString(), texts.contains("Mutants successfully generated:\nFile plain_messages.hlpsl:\n"
                + " - 1 Permutation mutation(s)\n - 1 Substitution mutation(s)\n"));
        assertTrue(texts.toString(), texts.contains("Mutants successfully generated:\nFile nonce_exchange.hlpsl:\n"
                + " - 1 XOR mutation\n - 1 HOMOMORPHISM mutation\n - 1 Hash Function mutation(s)\n"
                + " - 2 Permutation mutation(s)\n - 2 Substitution mutation(s)\n - 3 public keys mutation(s)\n"));
        // Both files' permutation mutants share one folder.
        assertArrayEquals(new String[] {"nonce_exchange_permut_0.hlpsl", "nonce_exchange_permut_2.hlpsl",
                "plain_messages_permut_0.hlpsl"}, list(new File(out, "PERMUT")));
    }

    @Test
    public void showsAnErrorForASyntaxErrorOrNoInput() throws Exception {
        List<String> texts = generate(resource("syntax_error.hlpsl").getPath(), folder("error"), 1);
        assertEquals(texts.toString(), 1, texts.size());
        // A fixed line comes first, then the parser's message.
        assertTrue(texts.get(0), texts.get(0).startsWith("Encountered errors during parse !\nEncountered \" <VAR_IDENT> \"SND "));
        // An empty input path gives a single File not found dialog.
        assertEquals(Arrays.asList("File not found"), generate("", folder("error"), 1));
    }
}
