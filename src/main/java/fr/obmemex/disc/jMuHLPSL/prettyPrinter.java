/*
 * Parses one HLPSL file, dumps its tree, and regenerates the specification text with the
 * pretty-printer, writing it to the optional second argument or else printing it to standard
 * output.
 */
package fr.obmemex.disc.jMuHLPSL;

import fr.obmemex.disc.jMuHLPSL.parser.ASTSpec;
import fr.obmemex.disc.jMuHLPSL.parser.ParseException;
import fr.obmemex.disc.jMuHLPSL.parser.PrettyPrinterHLPSLVisitor;
import fr.obmemex.disc.jMuHLPSL.parser.parserHLPSL;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class prettyPrinter {
    public static void main(String[] args) {
	if (args.length >= 1) {
	    // Try-with-resources closes the input stream on every exit path, including parse errors.
	    try (FileInputStream in = new FileInputStream(args[0])) {
		new parserHLPSL(in);
		ASTSpec spec = parserHLPSL.SpecHLPSL();
		spec.dump(" > ");
		System.out.println(" ==> HLPSL program parsed successfully !");
		PrettyPrinterHLPSLVisitor pretty = new PrettyPrinterHLPSLVisitor();
		// The pretty-printer's traversal returns the whole regenerated text as a String.
		String s = (String) spec.jjtAccept(pretty, null);
		if (args.length >= 2) {
		    FileWriter fw = new FileWriter(args[1]);
		    fw.write(s);
		    fw.close();
		} else {
		    System.out.println(s);
		}
	    } catch (IOException e) {
		// Any IOException, including one raised while writing the output file, reaches this branch
		// and prints the same message.
		System.out.println("File " + args[0] + " not found.");
		return;
	    } catch (ParseException e) {
		System.out.println(e.getMessage());
		System.out.println(" ==> Encountered errors during parse !");
	    }
	} else {
	    System.out.println("Usage is : java parserHLPSL inputfile [outputfile]");
	}
    }
}
