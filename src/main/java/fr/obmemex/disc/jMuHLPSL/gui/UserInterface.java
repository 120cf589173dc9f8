/*
 * Builds a Swing window for producing mutants of HLPSL protocol specifications, and writes each
 * mutant as its own file. Two browse buttons fill the read-only path fields and set the shared
 * inputFile and outputDir fields. The Generate button calls generate, which runs generate2 once
 * per chosen file. generate2 parses the file into a syntax tree and runs analysis visitors over
 * it. It then runs one visitor per selected operator, writes each returned text into an operator
 * subfolder of outputDir, and reports the counts in a dialog.
 */
package fr.obmemex.disc.jMuHLPSL.gui;

import fr.obmemex.disc.jMuHLPSL.common.Pair;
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

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

public class UserInterface extends JFrame {
	
private static final long serialVersionUID = 1L;

/**
 * These constants are indexes into boxes, so their order must match the order of the check boxes
 * below.
 */
private static final int EXP = 0;

private static final int XOR = 1;

private static final int HOMO = 2;

private static final int SUBSTITUTION = 3;

private static final int PERMUTATION = 4;

private static final int PUBLIC_KEY = 5;

private static final int HASH_FUNCTION = 6;

/**
 * Every operator starts selected; generate2 reads isSelected on each run, so unticking a box skips
 * that operator.
 */
JCheckBox[] boxes = {
		new JCheckBox("Exponential", null, true),
		new JCheckBox("Exclusive-Or", null, true),
		new JCheckBox("Homomorphism", null, true),
		new JCheckBox("Substitution", null, true),
		new JCheckBox("Permutation", null, true),
		new JCheckBox("Public Key", null, true),
		new JCheckBox("Hash Function", null, true) };
	
	// TODO File objets instead of JTextFields

File inputFile;

/**
 * The field is read-only and only the input chooser fills it; generate reads the path back from
 * this text rather than from inputFile.
 */
JTextField inputFileTF;

File outputDir;

JTextField outputFileDir;

/**
 * Only tested for null, so generate2 can tell whether the parser has been built yet; the parsing
 * calls go through the class itself.
 */
parserHLPSL parser;
		
public UserInterface() {
	
	super("MuHLPSL - Mutant Generator for HLPSL");
	
	setPreferredSize(new Dimension(650, 350));
	setMinimumSize(new Dimension(650, 350));
	setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

	JPanel options = new JPanel();
	options.setLayout(new FlowLayout(FlowLayout.LEADING));
	options.setAlignmentX(Component.LEFT_ALIGNMENT);
	
	// default output dir
	String pathToHere = System.getProperty("user.dir");
	Calendar c = Calendar.getInstance();
	// Calendar.MONTH counts from 0, hence the + 1: for a run at 9:05:07 on 3 March 2024 the stamp
	// is "2024.3.3.9h5m7s". Fields are not zero-padded.
	String stamp = c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH) + 
			"." + c.get(Calendar.HOUR_OF_DAY) + "h" + c.get(Calendar.MINUTE) + "m" + c.get(Calendar.SECOND) + "s";
	// The default output folder is a timestamped child of the working directory, and the text
	// field shows that child.
	outputDir = new File(pathToHere + System.getProperty("file.separator") + stamp);
	
	outputFileDir = new JTextField(outputDir.getAbsolutePath());
	outputFileDir.setColumns(40);
	outputFileDir.setEditable(false);
	
	inputFileTF = new JTextField();
	inputFileTF.setColumns(40);
	inputFileTF.setEditable(false);
	JButton browseInput = new JButton("...");
	browseInput.addActionListener(new BrowseButtonListener(0, pathToHere));
	browseInput.setSize(10, inputFileTF.getHeight());
	options.add(makeBlock("HLPSL input file", inputFileTF, browseInput));
	JButton browseOutput = new JButton("...");
	browseOutput.addActionListener(new BrowseButtonListener(1, pathToHere));
	browseOutput.setSize(10, outputFileDir.getHeight());
	options.add(makeBlock("Mutants output directory", outputFileDir, browseOutput));

	JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

	JPanel gridPanel = new JPanel(new GridLayout(3, 3));
	gridPanel.setBorder(BorderFactory.createTitledBorder("Applicable mutations"));
	// the exponential box (index 0) is not shown
	for (int i = 1; i < boxes.length; i++) {
		gridPanel.add(boxes[i]);
	}
	gridPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
	gridPanel.setPreferredSize(new Dimension(500,120));
	buttonPanel.add(gridPanel, BorderLayout.CENTER);
	
	JPanel pGen = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 20));
	JButton generate = new JButton("Generate!");
	pGen.add(generate);
	buttonPanel.add(pGen, BorderLayout.EAST);
	options.add(buttonPanel);
	
	generate.addActionListener(new MyGenerate());
	
	setContentPane(options);	

}

/**
 * Stacks the label above a row holding the field and its button, then adds a 20-pixel gap below
 * the block.
 */
private JPanel makeBlock(String label, JTextField tf, JButton b) {
	JPanel p = new JPanel();
	p.setLayout(new BoxLayout(p, BoxLayout.PAGE_AXIS));
	p.add(new JLabel(label));
	JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	p1.setAlignmentX(Component.LEFT_ALIGNMENT);
	p1.add(tf);
	p1.add(b);
	p.add(p1);
	p.add(Box.createVerticalStrut(20));
	return p;
}

private void erreur(String msg) {
	JOptionPane.showMessageDialog(this, msg, "Error", JOptionPane.ERROR_MESSAGE);
}

public void generate() {
	
	// A chosen directory is processed as a batch: each entry ending in ".hlpsl" becomes inputFile
	// in turn and gets its own generate2 run and summary dialog, with every run writing into the
	// same outputDir.
	File inFile = new File(inputFileTF.getText());
	if( inFile.isDirectory() ) {
		for( File f : inFile.listFiles() ) {
			if( f.getName().endsWith(".hlpsl") ) {
				inputFile = f;
				generate2();
			}
		}
	} else {
		inputFile = inFile;
		generate2();
	}
	
}

public void generate2() {
	// With no file there is nothing to parse, and the method returns without a message.
	if( inputFile == null ) {
		// TODO erreur place holder
		return ;
	}
	
	// PREPARATION DU PARSING
	
	FileInputStream in;
	try {
		in = new FileInputStream(inputFile.getAbsolutePath());
		// The first file builds the parser on its stream; later files reuse it through ReInit with
		// the new stream.
		if( parser == null ) {
			this.parser = new parserHLPSL(in);
		} else {
			parserHLPSL.ReInit(in);
		}
	} catch(FileNotFoundException e) {
		erreur("File not found");
		return;
	}
		
	// PARSING
	
	try{
		ASTSpec spec = parserHLPSL.SpecHLPSL();

		HLPSLAnalyzerVisitor analyzer = new HLPSLAnalyzerVisitor();
		// The analyzer gathers node pairs that the permutation and substitution passes both use
		// later.
		spec.jjtAccept(analyzer, null);
		ArrayList<Pair<SimpleNode,SimpleNode>> liste_paire = analyzer.getCouples();

		PrettyPrinterHLPSLVisitor pretty = new PrettyPrinterHLPSLVisitor();
		// The pretty-printer run is needed only to set existeEncryption, which decides whether the
		// XOR and homomorphism mutants are made.
		spec.jjtAccept(pretty, null);
		
		// GENERATION
		
		if (!outputDir.exists())
			outputDir.mkdir();

		String result = "File " + inputFile.getName() + ":\n";
		int nb = 0;
		
		// TODO Optimiser le code.
		// faire une fonction genererFichier(node, suffix) qui enregistre le node dans un fichier nomme suffix.
		// il faut s'occuper du dossier, par exemple avec un HashMap<Integer, Node> boxes ou des champs boxXOR etc.
		
		// creation des mutants pour les cryptages
		if (pretty.existeEncryption) {
			if (boxes[XOR].isSelected()) {
				File parent = new File(outputDir, "XOR");
				if( ! parent.exists() ) {
					parent.mkdir();
				}
				XORVisitor XOR = new XORVisitor();
				String x = (String) spec.jjtAccept(XOR, null);
				// Only a final ".hlpsl" is replaced, so "a.hlpsl" becomes "a_XOR.hlpsl"; a name
				// without it gets the suffix appended.
				String newFileName = inputFile.getName().replaceFirst("(\\.hlpsl)?$","_XOR.hlpsl");
				try {
					// A failed write shows its message and generation goes on with the next
					// operator.
					FileWriter fw = new FileWriter(new File(parent, newFileName));
					fw.write(x);
					fw.close();
					result += " - 1 XOR mutation\n";
				} catch (IOException e) {
					erreur(e.getMessage());
				}
			}

			// Unlike XOR, mkdir is called without an existence check; on a folder that already
			// exists it just returns false.
			if (boxes[HOMO].isSelected()) {
				File parent = new File(outputDir, "HOMOMORPHISM");
				parent.mkdir();
				HomomorphismeVisitor H = new HomomorphismeVisitor();
				String hom = (String) spec.jjtAccept(H, null);
				String newFileName = inputFile.getName().replaceFirst("(\\.hlpsl)?$","_Homomorph.hlpsl");
				try {
					FileWriter fw = new FileWriter(new File(parent,newFileName));
					fw.write(hom);
					fw.close();
					result += " - 1 HOMOMORPHISM mutation\n";
				} catch (IOException e) {
					erreur(e.getMessage());
				}
			}
		}
		

		// Supprimer les fonctions de hachages
		if (boxes[HASH_FUNCTION].isSelected()) {
			hash_funcVisitor chercher = new hash_funcVisitor();
			spec.jjtAccept(chercher, null);
			// Each hash function found gives one mutant, numbered by its position. For example,
			// two functions give "_suppHach_0" and "_suppHach_1".
			if (!chercher.getFuncHash().isEmpty()) {
				File parent = new File(outputDir, "HASH_FUNC");
				parent.mkdir();
				for (int i = 0; i < chercher.getFuncHash().size(); i++) {
					suppHashVisitor supprimer = new suppHashVisitor(chercher.getFuncHash().get(i));
					String hash = (String) spec.jjtAccept(supprimer, null);
					String newFileName = inputFile.getName().replaceFirst("(\\.hlpsl)?$", "_suppHach_" + i + ".hlpsl");
					try {
						FileWriter fw = new FileWriter(new File(parent, newFileName));
						fw.write(hash);
						fw.close();
					} catch (IOException e) {
						erreur(e.getMessage());
					}
				}
				// The count is the number of functions found, so it also counts mutants whose
				// write failed.
				result += " - " + chercher.getFuncHash().size() + " Hash Function mutation(s)\n";
			}
		}
	
		// Permutation
		if (boxes[PERMUTATION].isSelected() && !liste_paire.isEmpty()) {
			File parent = new File(outputDir, "PERMUT");
			parent.mkdir();
			// nb is reset for each operator so that each summary line counts only its own mutants.
			nb = 0;
			for (int i=0; i < liste_paire.size(); i++) {
				// Only pairs whose first node passes existsConcatenation get a mutant, but the
				// file suffix keeps the pair's position. For example, with three pairs where only
				// 0 and 2 qualify, the files are "_permut_0" and "_permut_2" and nb ends at 2.
				if (analyzer.existsConcatenation(liste_paire.get(i).o1)) {
					// The visitor gets the whole pair list and an index, so each run changes only
					// pair i.
					PermutationVisitor permut = new PermutationVisitor(liste_paire,i);
					String p = (String) spec.jjtAccept(permut, null);
					String newFileName = inputFile.getName().replaceFirst("(\\.hlpsl)?$","_permut_"+i+".hlpsl");
					nb++;
					try {
						FileWriter fw = new FileWriter(new File(parent, newFileName));
						fw.write(p);
						fw.close();
					} catch (IOException e) {
						erreur(e.getMessage());
					}
				}
			}
			result += " - " + nb +" Permutation mutation(s)\n";
		}
		
		// Substitution
		if (boxes[SUBSTITUTION].isSelected() && !liste_paire.isEmpty()) {
			File parent = new File(outputDir, "SUBSTITUTION");
			parent.mkdir();
			nb = 0;
			for (int i=0; i < liste_paire.size(); i++) {
				// This uses the same filter and numbering as permutation, so both folders have
				// mutants for the same pair indexes.
				if (analyzer.existsConcatenation(liste_paire.get(i).o1)) {
					substitVisitor substit = new substitVisitor(liste_paire,i);
					String s = (String) spec.jjtAccept(substit, null);
					String newFileName = inputFile.getName().replaceFirst("(\\.hlpsl)?$","_substit_"+i+".hlpsl");
					nb++;
					try {
						FileWriter fw = new FileWriter(new File(parent, newFileName));
						fw.write(s);
						fw.close();
					} catch (IOException e) {
						erreur(e.getMessage());
					}
				}
			}
			result += " - " + nb +" Substitution mutation(s)\n";
		}
		
		// Ajouter et supprimer une inverse publique
		if (boxes[PUBLIC_KEY].isSelected()) {
			cherche_pubkeyVisitor cherche_clef = new cherche_pubkeyVisitor();
			spec.jjtAccept(cherche_clef, null);
			ArrayList<String> liste_clef = cherche_clef.getListekey();
			if (!liste_clef.isEmpty()) {
				File parent = new File(outputDir, "PUBLIC_KEY");
				parent.mkdir();
				for (int i = 0; i < liste_clef.size(); i++) {
					// Each key gets one mutant, made from the full key list and that key's index.
					pubkeyVisitor key = new pubkeyVisitor(liste_clef,i);
					String s = (String) spec.jjtAccept(key, null);
					String newFileName = inputFile.getName().replaceFirst("(\\.hlpsl)?$", "_public_"+i+".hlpsl");
					try {
						FileWriter fw = new FileWriter(new File(parent,newFileName));
						fw.write(s);
						fw.close();
					} catch (IOException e) {
						erreur(e.getMessage());
					}
				}
				result += " - " + liste_clef.size() +" public keys mutation(s)\n";
			}
		}

		if (!result.equals("")) {
			JOptionPane.showMessageDialog(this, "Mutants successfully generated:\n" + result);
		}

	} catch(ParseException e){
		// A parse error stops this file's run, and no mutants are written for it.
		erreur("Encountered errors during parse !\n" + e.getMessage());
	} finally {
		try {
			// The stream is opened before the try, so it is closed on success and on a parse error
			// alike.
			in.close();
		} catch (IOException e) {
			erreur(e.getMessage());
		}
	}
}

/**
 * kind 0 picks the input and kind 1 the output directory. Each listener keeps its own chooser, so
 * a second use opens where the last one was left.
 */
class BrowseButtonListener implements ActionListener {

	int kind;
	JFileChooser fc;
	
	public BrowseButtonListener(int k, String path) {
		kind = k;
		fc = new JFileChooser(path);
		if( kind == 0 ) {
			fc.setFileFilter(new HLPSLFileFilter());
			// Allowing directories is what lets the user choose a whole folder for the batch run
			// in generate.
			fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		} else {
			fc.setFileFilter(new DirFilter());
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// A null parent centres the dialog on the screen rather than on this frame.
		if(fc.showOpenDialog(null)==JFileChooser.APPROVE_OPTION ) {
			if( kind == 1 ) {
				// A new output directory applies from the next generation on, since generate2
				// reads outputDir each time.
				outputDir = fc.getSelectedFile();
				outputFileDir.setText(outputDir.getAbsolutePath());
			} else {
				inputFile = fc.getSelectedFile();
				inputFileTF.setText(inputFile.getAbsolutePath());
				if( outputDir == null ) {
					Calendar c = Calendar.getInstance();
					String stamp = c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH) + 
							"." + c.get(Calendar.HOUR_OF_DAY) + "h" + c.get(Calendar.MINUTE) + "m" + c.get(Calendar.SECOND) + "s";
					// The stamp follows the constructor's format, but the folder is placed next to
					// the input file instead of in the working directory.
					String pathToOutput = inputFile.getParent() + System.getProperty("file.separator") + stamp;
					outputDir = new File(pathToOutput);
					outputFileDir.setText(outputDir.getAbsolutePath());
				}
			}
		}
	}
	
}

class MyGenerate implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Generation runs on the Swing event thread, so the window does not respond until every
		// file has been written.
		generate();
	}
}

class DirFilter extends FileFilter {

	public DirFilter() {
	}
	
	@Override
	public boolean accept(File f) {
		// Only directories are listed, to match DIRECTORIES_ONLY mode.
		return f.isDirectory();
	}

	@Override
	public String getDescription() {
		return "Directories";
	}
	
}

class HLPSLFileFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		// Directories are accepted too, so the chooser can still move through folders and pick
		// one.
		return f.getPath().endsWith(".hlpsl") || f.isDirectory();
	}

	@Override
	public String getDescription() {
		return "HLPSL Files";
	}
	
}

}
