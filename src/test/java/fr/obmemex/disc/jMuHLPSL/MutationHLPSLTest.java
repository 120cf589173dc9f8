/*
 * Runs the mutation program in a JVM of its own and checks each mutant file it writes against a
 * mutant built here by rewriting the pretty printer's text of the same input with regular
 * expressions. assertMutant compares the two texts with blanks removed and runs of % collapsed,
 * then parses the mutant again with prettyPrinter. Each test starts from a folder under target/
 * emptied by work. The tests cover the example specification, a specification without encryption,
 * and bad arguments or a syntax error, which leave no mutants folder.
 */
package fr.obmemex.disc.jMuHLPSL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static fr.obmemex.disc.jMuHLPSL.Programs.list;
import static fr.obmemex.disc.jMuHLPSL.Programs.read;
import static fr.obmemex.disc.jMuHLPSL.Programs.resource;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class MutationHLPSLTest {

    /**
     * Absolute, because Programs.run starts the program in another working directory, where a
     * relative path would not resolve.
     */
    private static final File EXAMPLE = new File("examples/nonce_exchange.hlpsl").getAbsoluteFile();

    private static final String NL = System.lineSeparator();

    /** A fresh working directory under target/. */
    private static File work(String name) {
        File dir = new File("target/mutation-test/" + name).getAbsoluteFile();
        // Emptied so that folder listings and counts see only this run's files; Programs.run
        // creates the folder again.
        delete(dir);
        return dir;
    }

    private static void delete(File f) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion; the
        // delete below then removes the file or the folder emptied above.
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children)
                delete(c);
        f.delete();
    }

    /** The printers differ in layout only: compare without blanks, and with one % per run. */
    private static void assertMutant(String expected, File mutants, String name) throws Exception {
        File f = new File(mutants, name);
        assertTrue(name, f.isFile());
        String actual = read(f);
        assertEquals(name, expected.replaceAll("\\s+", "").replaceAll("%+", "%"),
                actual.replaceAll("\\s+", "").replaceAll("%+", "%"));
        // The mutant's own folder is the working directory; a mutant that fails to parse gives
        // output without the success line.
        String reparsed = Programs.run(f.getParentFile(), prettyPrinter.class, f.getPath());
        assertTrue(name + ": " + reparsed, reparsed.contains(Programs.PARSED));
    }

    @Test
    public void writesEachKindOfMutantUnderMutants() throws Exception {
        File dir = work("example");
        String out = Programs.run(dir, mutationHLPSL.class, EXAMPLE.getPath());
        // The mutation program prints the tree dump first and the success line last.
        assertTrue(out, out.startsWith(" > Spec") && out.endsWith(Programs.PARSED + NL));
        // The original as printed, from which every expected mutant below is derived.
        String spec = Programs.textAfterDump(Programs.run(dir, prettyPrinter.class, EXAMPLE.getPath()));
        File mutants = new File(dir, "mutants");

        // Matches an innermost {...}_K: group 1 is the content, group 2 the key, e.g. {Na'.A}_Pkb
        // gives xor(Na'.A, Pkb).
        String encryption = "\\{([^{}]*)\\}_(\\w+)";
        assertMutant(spec.replaceAll(encryption, "xor($1, $2)"), mutants, "XOR/nonce_exchange_XOR.hlpsl");
        assertMutant(spec.replaceAll(encryption, "exp($1, $2)"), mutants, "EXP/nonce_exchange_EXP.hlpsl");

        // {A.B}_K becomes {A}_K.{B}_K; {H(A.B)}_K holds no concatenation and stays.
        Matcher m = Pattern.compile("\\{([^{}()]*)\\}_(\\w+)").matcher(spec);
        StringBuffer homomorph = new StringBuffer();
        // Each dot splits the encryption, e.g. {Na'.Nb'.B}_Pka becomes
        // {Na'}_Pka.{Nb'}_Pka.{B}_Pka; quoteReplacement keeps the text literal.
        while (m.find())
            m.appendReplacement(homomorph, Matcher.quoteReplacement(
                    "{" + m.group(1).replace(".", "}_" + m.group(2) + ".{") + "}_" + m.group(2)));
        m.appendTail(homomorph);
        assertMutant(homomorph.toString(), mutants, "HOMOMORPH/nonce_exchange_Homomorph.hlpsl");

        // Removes the H( ) around a parenthesis-free argument, e.g. H(Na.Nb) becomes Na.Nb.
        assertMutant(spec.replaceAll("\\bH\\(([^()]*)\\)", "$1"), mutants, "HACH/nonce_exchange_suppHach_0.hlpsl");

        // Exactly these two permutation files; no file has the suffix 1.
        assertArrayEquals(new String[] {"nonce_exchange_permut_0.hlpsl", "nonce_exchange_permut_2.hlpsl"},
                list(new File(mutants, "PERMUT")));
        // The last element moves to the front: Na'.A becomes A.Na'; mutant 2 rewrites both forms
        // of the second message.
        assertMutant(spec.replace("{Na'.A}_Pkb", "{A.Na'}_Pkb"), mutants, "PERMUT/nonce_exchange_permut_0.hlpsl");
        assertMutant(spec.replace("{Na'.Nb'.B}_Pka", "{B.Na'.Nb'}_Pka").replace("{Na.Nb'.B}_Pka", "{B.Na.Nb'}_Pka"),
                mutants, "PERMUT/nonce_exchange_permut_2.hlpsl");

        // Substitution declares a new text variable and puts it in place of the last element of
        // the concatenation.
        String declared = spec.replace("Na, Nb: text", "Na, Nb: text, REMPLACE_VAR : text");
        assertMutant(declared.replace("{Na'.A}_Pkb", "{Na'.REMPLACE_VAR}_Pkb"),
                mutants, "SUBSTIT/nonce_exchange_substit_0.hlpsl");
        assertMutant(declared.replace("{Na'.Nb'.B}_Pka", "{Na'.Nb'.REMPLACE_VAR}_Pka")
                .replace("{Na.Nb'.B}_Pka", "{Na.Nb'.REMPLACE_VAR}_Pka"), mutants, "SUBSTIT/nonce_exchange_substit_2.hlpsl");

        // Each key of the environment in turn takes the place of every key in the instantiations,
        // while the intruder's knowledge, printed before the composition, keeps them all.
        int composition = spec.lastIndexOf("composition");
        String[] keys = {"pka", "pkb", "pki"};
        for (int i = 0; i < keys.length; i++)
            assertMutant(spec.substring(0, composition) + spec.substring(composition).replaceAll("\\bpk[abi]\\b", keys[i]),
                    mutants, "PUBLIC/nonce_exchange_public_" + i + ".hlpsl");
        // One public-key mutant per key, no more.
        assertEquals(3, new File(mutants, "PUBLIC").list().length);
    }

    @Test
    public void writesNoEncryptionMutantWithoutEncryption() throws Exception {
        File dir = work("plain");
        Programs.run(dir, mutationHLPSL.class, resource("plain_messages.hlpsl").getPath());
        File mutants = new File(dir, "mutants");
        // The folders of these kinds exist but stay empty.
        for (String kind : new String[] {"XOR", "EXP", "HOMOMORPH", "HACH", "PUBLIC"})
            assertEquals(kind, 0, new File(mutants, kind).list().length);
        String spec = Programs.textAfterDump(Programs.run(dir, prettyPrinter.class,
                resource("plain_messages.hlpsl").getPath()));
        assertArrayEquals(new String[] {"plain_messages_permut_0.hlpsl"}, list(new File(mutants, "PERMUT")));
        // The only permutation is of the parenthesised pair.
        assertMutant(spec.replace("(Na'.A)", "(A.Na')"), mutants, "PERMUT/plain_messages_permut_0.hlpsl");
    }

    @Test
    public void writesNothingOnBadArgumentsOrASyntaxError() throws Exception {
        File dir = work("errors");
        // No argument and two arguments give the same usage line.
        assertEquals("Usage is : java parserHLPSL inputfile" + NL, Programs.run(dir, mutationHLPSL.class));
        assertEquals("Usage is : java parserHLPSL inputfile" + NL, Programs.run(dir, mutationHLPSL.class, "a", "b"));
        assertEquals("File nowhere.hlpsl not found." + NL, Programs.run(dir, mutationHLPSL.class, "nowhere.hlpsl"));
        String out = Programs.run(dir, mutationHLPSL.class, resource("syntax_error.hlpsl").getPath());
        assertTrue(out, out.endsWith(" ==> Encountered errors during parse !" + NL));
        // A parse error stops the run before the mutants folder is created.
        assertFalse(new File(dir, "mutants").exists());
    }
}
