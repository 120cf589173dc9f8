/*
 * Command-line driver that parses one HLPSL file, prints its syntax tree, and writes mutated
 * copies of the specification under ./mutants, with one subdirectory per mutation operator. After
 * parsing, an analyzer visitor collects pairs of nodes and a pretty-printer visitor records
 * whether encryption occurs; both passes run before the operators that read their results. Each
 * operator is a visitor applied to the same parsed tree that returns the mutant's full text. That
 * text is written to a file named after the input plus an operator suffix and, for repeated
 * operators, an index. A failed write is reported for that file alone, and the remaining mutants
 * are still produced.
 */
package fr.obmemex.disc.jMuHLPSL;

import fr.obmemex.disc.jMuHLPSL.common.Pair;
import fr.obmemex.disc.jMuHLPSL.mutantgen.EXPVisitor;
import fr.obmemex.disc.jMuHLPSL.mutantgen.HLPSLAnalyzerVisitor;
import fr.obmemex.disc.jMuHLPSL.mutantgen.HomomorphismeVisitor;
import fr.obmemex.disc.jMuHLPSL.mutantgen.PermutationVisitor;
import fr.obmemex.disc.jMuHLPSL.mutantgen.XORVisitor;
import fr.obmemex.disc.jMuHLPSL.mutantgen.cherche_pubkeyVisitor;
import fr.obmemex.disc.jMuHLPSL.mutantgen.hash_funcVisitor;
import fr.obmemex.disc.jMuHLPSL.mutantgen.pubkeyVisitor;
import fr.obmemex.disc.jMuHLPSL.mutantgen.substitVisitor;
import fr.obmemex.disc.jMuHLPSL.mutantgen.suppHashVisitor;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSpec;
import fr.obmemex.disc.jMuHLPSL.parser.ParseException;
import fr.obmemex.disc.jMuHLPSL.parser.PrettyPrinterHLPSLVisitor;
import fr.obmemex.disc.jMuHLPSL.parser.SimpleNode;
import fr.obmemex.disc.jMuHLPSL.parser.parserHLPSL;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class mutationHLPSL {
    /**
     * Platform file separator, used to build every output path below.
     */
    public static final String SEP = System.getProperty("file.separator");

    public static void main(String[] args) {
	// Exactly one argument, the input file path, is accepted; any other count prints the usage
	// line.
	if (args.length == 1) {
	    FileInputStream in;
	    try {
		in = new FileInputStream(args[0]);
		// The parser object is not stored, and SpecHLPSL is called statically below, so that call
		// depends on this construction with the stream having happened first.
		new parserHLPSL(in);
	    } catch (FileNotFoundException e) {
		System.out.println("File " + args[0] + " not found.");
		// Returning here means in is always assigned by the time the finally block below closes
		// it.
		return;
	    }
	    try {
	        /* Parser le fichier HLPSL */
		ASTSpec spec = parserHLPSL.SpecHLPSL();
		// Prints the whole parsed tree to standard output, each line starting with the given
		// prefix.
		spec.dump(" > ");
		System.out.println(" ==> HLPSL program parsed successfully !");
		
		/* Analyser la specification et recuperer les couples de noeuds */
		HLPSLAnalyzerVisitor analyzer = new HLPSLAnalyzerVisitor();
		// The analyzer must traverse the tree before getCouples is read and before
		// existsConcatenation is used in the permutation and substitution loops.
		spec.jjtAccept(analyzer, null);
                ArrayList<Pair<SimpleNode,SimpleNode>> liste_paire = analyzer.getCouples();
                
		PrettyPrinterHLPSLVisitor pretty = new PrettyPrinterHLPSLVisitor();
		// The text this pass returns is discarded; only the existeEncryption flag it leaves is
		// used afterwards, to gate the XOR, EXP and homomorphism operators.
		spec.jjtAccept(pretty, null);
		
                // Relative to the working directory, so on Unix-like systems this is ./mutants.
                String mutantDir = "."+SEP+"mutants";
                // Only the last path component is kept, so input specs/nspk.hlpsl gives
                // nspk.hlpsl, and mutants land under ./mutants whatever directory the input came
                // from.
                String fileName = new File(args[0]).getName();
 
                /* Creer les repertoires ou seront stockes les fichiers mutes */
                new File(mutantDir).mkdir();
                // mkdir creates one level only, so the mutants parent must be created first;
                // results are ignored, so existing directories are reused and same-named mutant
                // files from earlier runs are overwritten by FileWriter.
                new File(mutantDir+SEP+"XOR").mkdir();
                new File(mutantDir+SEP+"EXP").mkdir();
                new File(mutantDir+SEP+"HOMOMORPH").mkdir();
                new File(mutantDir+SEP+"HACH").mkdir();
                new File(mutantDir+SEP+"PERMUT").mkdir();
                new File(mutantDir+SEP+"SUBSTIT").mkdir();
                new File(mutantDir+SEP+"PUBLIC").mkdir();
                
                /* Mise en place des operateurs de mutation  */
		
                /* Mise en place de l'operateur de mutation XOR */
                if(pretty.existeEncryption) {
                    // Each operator gets a fresh visitor, and its jjtAccept result is cast to
                    // String as the mutant's full text.
                    XORVisitor XOR = new XORVisitor();
                    String x = (String) spec.jjtAccept(XOR, null);
                    
                    // The suffix takes the place of a final ".hlpsl", or is appended when the name
                    // has none.
                    String newFileName0 = fileName.replaceFirst("(\\.hlpsl)?$", "_XOR.hlpsl");
                    try {
                        FileWriter fw0 = new FileWriter(new File(mutantDir+SEP+"XOR"+SEP+newFileName0));
                        fw0.write(x);
                        fw0.close();
                    } catch (IOException e) {
                        // A failed write is only reported; execution continues with the next
                        // operator.
                        System.err.println(e.getMessage());
                        e.printStackTrace();
                    }

                    /* Mise en place l'operateur de mutation EXP */
                    EXPVisitor EXP = new EXPVisitor();
                    String exp = (String) spec.jjtAccept(EXP, null);

                    String newFileName1 = fileName.replaceFirst("(\\.hlpsl)?$", "_EXP.hlpsl");
                    try {
                        FileWriter fw1 = new FileWriter(new File(mutantDir+SEP+"EXP"+SEP+newFileName1));
                        fw1.write(exp);
                        fw1.close();
                    } catch (IOException e) {
                        System.err.println(e.getMessage());
                        e.printStackTrace();
                    }

                    /* Mise en place l'operateur de mutation homomorphisme */
                    HomomorphismeVisitor H = new HomomorphismeVisitor();
                    String hom = (String) spec.jjtAccept(H, null);

                    // For example, nspk.hlpsl becomes nspk_Homomorph.hlpsl inside the HOMOMORPH
                    // directory.
                    String newFileName2 = fileName.replaceFirst("(\\.hlpsl)?$", "_Homomorph.hlpsl");
                    try {
                        FileWriter fw2 = new FileWriter(new File(mutantDir+SEP+"HOMOMORPH"+SEP+newFileName2));
                        fw2.write(hom);
                        fw2.close();
                    } catch (IOException e) {
                        System.err.println(e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // Collects the hash functions found in the specification; the size of its list
                // decides how many hash-removal mutants are produced.
                hash_funcVisitor chercher = new hash_funcVisitor();
                spec.jjtAccept(chercher, null);
                
                /* Mise en place l'operateur de mutation suppression des hachages de HLPSL */
                if(!chercher.getFuncHash().isEmpty()) {
                    for(int i = 0 ; i < chercher.getFuncHash().size(); i++)
                    {
                        // One mutant per collected hash function, each visitor built from function
                        // i alone, so three functions give three files numbered 0 to 2.
                        suppHashVisitor supprimer = new suppHashVisitor(chercher.getFuncHash().get(i));
                        String hash = (String) spec.jjtAccept(supprimer, null);
                         
                        // For nspk.hlpsl and i = 1 this yields nspk_suppHach_1.hlpsl.
                        String newFileName3 = fileName.replaceFirst("(\\.hlpsl)?$", "_suppHach_"+i+".hlpsl");
                        try {
                            FileWriter fw3 = new FileWriter(new File(mutantDir+SEP+"HACH"+SEP+newFileName3));
                            fw3.write(hash);
                            fw3.close();
                        } catch (IOException e) {
                            System.err.println(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
                /* Mise en place l'operateur de mutation permutation */ 
                for(int i = 0 ; i < liste_paire.size(); i++) {
                    // Only pairs whose first node contains a concatenation get a mutant, yet the
                    // file index is the pair's position, so if only pairs 0 and 2 qualify the
                    // files are _permut_0 and _permut_2, with no _permut_1.
                    if(analyzer.existsConcatenation(liste_paire.get(i).o1)) { //si @send ou la partie gauche de la channel comporte une concatenation
                        // The whole pair list is passed along with index i, which selects the pair
                        // this mutant is built from.
                        PermutationVisitor permut = new PermutationVisitor(liste_paire,i);
                        String p = (String) spec.jjtAccept(permut, null);
                        String newFileName4 = fileName.replaceFirst("(\\.hlpsl)?$", "_permut_"+i+".hlpsl");
                        try {
                            FileWriter fw4 = new FileWriter(new File(mutantDir+SEP+"PERMUT"+SEP+newFileName4));
                            fw4.write(p);
                            fw4.close();
                        } catch (IOException e) {
                            System.err.println(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
                
                /* Mise en place l'operateur de mutation substitution */ 
                for(int i = 0 ; i < liste_paire.size(); i++) {
                    // Same selection and numbering as the permutation loop, producing a separate
                    // SUBSTIT mutant for each qualifying pair.
                    if(analyzer.existsConcatenation(liste_paire.get(i).o1)) { //si @send ou la partie gauche de la channel comporte une concatenation
                        substitVisitor substit = new substitVisitor(liste_paire,i);
                        String s = (String) spec.jjtAccept(substit, null);
                        String newFileName5 = fileName.replaceFirst("(\\.hlpsl)?$", "_substit_"+i+".hlpsl");
                        try {
                            FileWriter fw5 = new FileWriter(new File(mutantDir+SEP+"SUBSTIT"+SEP+newFileName5));
                            fw5.write(s);
                            fw5.close();
                        } catch (IOException e) {
                            System.err.println(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }

                // Collects public keys from the tree; one PUBLIC mutant is written for each entry
                // of the returned list.
                cherche_pubkeyVisitor cherche_clef = new cherche_pubkeyVisitor();
                spec.jjtAccept(cherche_clef, null);
                ArrayList<String> liste_clef = cherche_clef.getListekey();
                /* Mise en place l'operateur de mutation pubkey */
                if(!liste_clef.isEmpty()) {
                    for(int i = 0 ; i < liste_clef.size(); i++) {
                        // As with the other indexed operators, the visitor gets the whole key list
                        // and the index of the key this mutant targets.
                        pubkeyVisitor key = new pubkeyVisitor(liste_clef, i);
                        String s = (String) spec.jjtAccept(key, null);
                        String newFileName6 = fileName.replaceFirst("(\\.hlpsl)?$", "_public_"+i+".hlpsl");

                    try {
                        FileWriter fw6 = new FileWriter(new File(mutantDir+SEP+"PUBLIC"+SEP+newFileName6));
                        fw6.write(s);
                        fw6.close();
                    } catch (IOException e) {
                        System.err.println(e.getMessage());
                        e.printStackTrace();
                    }
                    }
                }
	    } catch (ParseException e) {
		// A syntax error ends the run before any directory or mutant is created, since everything
		// after parsing sits inside this try block.
		System.out.println(e.getMessage());
		System.out.println(" ==> Encountered errors during parse !");
	    } finally {
		try {
		    // Runs after success and after a parse error alike, so the input stream is closed on
		    // both paths.
		    in.close();
		} catch (IOException e) {
		    System.err.println(e.getMessage());
		}
	    }
	} else {
	    System.out.println("Usage is : java parserHLPSL inputfile");
	}
    }
}
