/*
 * Checks that prettyPrinter prints a tree dump, the success line, then the specification, whose
 * tokens match the input's. Given an output file it writes the text there and prints only the dump
 * and success line; parsing that file again gives exactly the first output. It also checks the
 * messages for a syntax error, a missing file and missing arguments.
 */
package fr.obmemex.disc.jMuHLPSL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static fr.obmemex.disc.jMuHLPSL.Programs.read;
import static fr.obmemex.disc.jMuHLPSL.Programs.resource;

import java.io.File;

import org.junit.Test;

public class PrettyPrinterTest {

    private static final File WORK = new File("target/pretty-printer-test").getAbsoluteFile();

    /** The tokens of a specification: comments, separator lines and blanks left out. */
    private static String tokens(String text) {
        // Comments are removed first, since the end of line that ends a % comment would be gone
        // once blanks are removed.
        return text.replaceAll("%[^\n]*", "").replaceAll("\\s+", "");
    }

    @Test
    public void printsTheTreeThenTheSpecificationWhichParsesBackToTheSameTree() throws Exception {
        File spec = resource("all_constructs.hlpsl");
        String out = Programs.run(WORK, prettyPrinter.class, spec.getPath());
        assertTrue(out, out.startsWith(" > Spec" + System.lineSeparator() + " >  Role_definition"));
        String text = Programs.textAfterDump(out);
        assertEquals(tokens(read(spec)), tokens(text));

        File printed = new File(WORK, "printed.hlpsl");
        String outToFile = Programs.run(WORK, prettyPrinter.class, spec.getPath(), printed.getPath());
        // With an output file, standard output keeps the dump and success line only.
        assertEquals(Programs.dump(out) + Programs.PARSED + System.lineSeparator(), outToFile);
        // The written file lacks the final line separator that standard output adds.
        assertEquals(text, read(printed) + System.lineSeparator());

        String again = Programs.run(WORK, prettyPrinter.class, printed.getPath());
        // Printing the printed text again changes nothing, dump included.
        assertEquals(out, again);
    }

    @Test
    public void reportsASyntaxError() throws Exception {
        String out = Programs.run(WORK, prettyPrinter.class, resource("syntax_error.hlpsl").getPath());
        // The parser's own message, with the position of the bad token, comes first.
        assertTrue(out, out.startsWith("Encountered \" <VAR_IDENT> \"SND \"\" at line 6, column 19."));
        assertTrue(out, out.endsWith(" ==> Encountered errors during parse !" + System.lineSeparator()));
    }

    @Test
    public void reportsAMissingFileAndTheUsage() throws Exception {
        assertEquals("File nowhere.hlpsl not found." + System.lineSeparator(),
                Programs.run(WORK, prettyPrinter.class, "nowhere.hlpsl"));
        assertEquals("Usage is : java parserHLPSL inputfile [outputfile]" + System.lineSeparator(),
                Programs.run(WORK, prettyPrinter.class));
    }
}
