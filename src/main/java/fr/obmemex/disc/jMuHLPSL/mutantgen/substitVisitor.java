/*
 * Rebuilds HLPSL specification text from a parsed syntax tree, with each visit method returning
 * the String for its node built from its children's results, and produces one mutant on the way.
 * The caller supplies a list of message-node pairs and the index of the pair to mutate. When the
 * traversal reaches a message of that pair, the shared substit flag makes the first concatenation
 * directly under the message or under an encryption end in REMPLACE_VAR instead of its last
 * element. While a basic role is visited, the autorisation flag makes each local declaration
 * inside it also declare REMPLACE_VAR : text, the name the rewritten messages use.
 * traitementCourant carries state from one message to the next, so an instance works toward the
 * single mutant named by its requested index.
 */
package fr.obmemex.disc.jMuHLPSL.mutantgen;

import fr.obmemex.disc.jMuHLPSL.common.Pair;
import fr.obmemex.disc.jMuHLPSL.parser.ASTAccept_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTActions;
import fr.obmemex.disc.jMuHLPSL.parser.ASTAffect;
import fr.obmemex.disc.jMuHLPSL.parser.ASTAffectNew;
import fr.obmemex.disc.jMuHLPSL.parser.ASTAffectSansPrime;
import fr.obmemex.disc.jMuHLPSL.parser.ASTAgent;
import fr.obmemex.disc.jMuHLPSL.parser.ASTAlways;
import fr.obmemex.disc.jMuHLPSL.parser.ASTAnd;
import fr.obmemex.disc.jMuHLPSL.parser.ASTAuthenticity;
import fr.obmemex.disc.jMuHLPSL.parser.ASTBasic_role;
import fr.obmemex.disc.jMuHLPSL.parser.ASTBool;
import fr.obmemex.disc.jMuHLPSL.parser.ASTBracketed_compositions_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTBracketed_par_compositions_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTBracketed_seq_compositions_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTBracketed_subtype_of;
import fr.obmemex.disc.jMuHLPSL.parser.ASTChannel;
import fr.obmemex.disc.jMuHLPSL.parser.ASTChannelDY;
import fr.obmemex.disc.jMuHLPSL.parser.ASTChannelOTA;
import fr.obmemex.disc.jMuHLPSL.parser.ASTComposition;
import fr.obmemex.disc.jMuHLPSL.parser.ASTComposition_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTComposition_role;
import fr.obmemex.disc.jMuHLPSL.parser.ASTCompositions_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTConcatenated_variables_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTConcatenation;
import fr.obmemex.disc.jMuHLPSL.parser.ASTCons;
import fr.obmemex.disc.jMuHLPSL.parser.ASTConstIdent;
import fr.obmemex.disc.jMuHLPSL.parser.ASTConst_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTConstant_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTConstantsOrNatList;
import fr.obmemex.disc.jMuHLPSL.parser.ASTConstants_declaration_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTConstants_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTDelete;
import fr.obmemex.disc.jMuHLPSL.parser.ASTDifference;
import fr.obmemex.disc.jMuHLPSL.parser.ASTDifferent;
import fr.obmemex.disc.jMuHLPSL.parser.ASTEncryption;
import fr.obmemex.disc.jMuHLPSL.parser.ASTEnumeration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTEqual;
import fr.obmemex.disc.jMuHLPSL.parser.ASTExpressions_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTFunctionCall;
import fr.obmemex.disc.jMuHLPSL.parser.ASTGlobally;
import fr.obmemex.disc.jMuHLPSL.parser.ASTGoal_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTGoal_formula;
import fr.obmemex.disc.jMuHLPSL.parser.ASTHash;
import fr.obmemex.disc.jMuHLPSL.parser.ASTHashFunc;
import fr.obmemex.disc.jMuHLPSL.parser.ASTIKnowledge_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTImmediateReaction;
import fr.obmemex.disc.jMuHLPSL.parser.ASTImplies;
import fr.obmemex.disc.jMuHLPSL.parser.ASTIn;
import fr.obmemex.disc.jMuHLPSL.parser.ASTInit_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTInit_declarations;
import fr.obmemex.disc.jMuHLPSL.parser.ASTInv;
import fr.obmemex.disc.jMuHLPSL.parser.ASTLTL_formula;
import fr.obmemex.disc.jMuHLPSL.parser.ASTLTL_formula2;
import fr.obmemex.disc.jMuHLPSL.parser.ASTLTL_predicate;
import fr.obmemex.disc.jMuHLPSL.parser.ASTLTL_unary_formula;
import fr.obmemex.disc.jMuHLPSL.parser.ASTLTL_unary_predicate;
import fr.obmemex.disc.jMuHLPSL.parser.ASTLabel;
import fr.obmemex.disc.jMuHLPSL.parser.ASTLessEqual;
import fr.obmemex.disc.jMuHLPSL.parser.ASTLocal_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTMaybe_Init_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTMessage;
import fr.obmemex.disc.jMuHLPSL.parser.ASTMsg;
import fr.obmemex.disc.jMuHLPSL.parser.ASTNat;
import fr.obmemex.disc.jMuHLPSL.parser.ASTNatIdent;
import fr.obmemex.disc.jMuHLPSL.parser.ASTNegation;
import fr.obmemex.disc.jMuHLPSL.parser.ASTNot;
import fr.obmemex.disc.jMuHLPSL.parser.ASTOneTime;
import fr.obmemex.disc.jMuHLPSL.parser.ASTOr;
import fr.obmemex.disc.jMuHLPSL.parser.ASTOwns_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTParallel_composition;
import fr.obmemex.disc.jMuHLPSL.parser.ASTParameters_instance;
import fr.obmemex.disc.jMuHLPSL.parser.ASTParenthese;
import fr.obmemex.disc.jMuHLPSL.parser.ASTPlayer;
import fr.obmemex.disc.jMuHLPSL.parser.ASTPoint;
import fr.obmemex.disc.jMuHLPSL.parser.ASTPredicate;
import fr.obmemex.disc.jMuHLPSL.parser.ASTPredicates;
import fr.obmemex.disc.jMuHLPSL.parser.ASTPrime;
import fr.obmemex.disc.jMuHLPSL.parser.ASTProtoId;
import fr.obmemex.disc.jMuHLPSL.parser.ASTPubKey;
import fr.obmemex.disc.jMuHLPSL.parser.ASTRequest;
import fr.obmemex.disc.jMuHLPSL.parser.ASTRole_declarations;
import fr.obmemex.disc.jMuHLPSL.parser.ASTRole_definition;
import fr.obmemex.disc.jMuHLPSL.parser.ASTRole_header;
import fr.obmemex.disc.jMuHLPSL.parser.ASTRole_instantiation;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSecrecy;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSecret;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSequential_composition;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSet;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSetLiteral;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSimple_typeof;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSometimes;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSpec;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSpontaneousAction;
import fr.obmemex.disc.jMuHLPSL.parser.ASTStart;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSubtype_of;
import fr.obmemex.disc.jMuHLPSL.parser.ASTSymKey;
import fr.obmemex.disc.jMuHLPSL.parser.ASTText;
import fr.obmemex.disc.jMuHLPSL.parser.ASTTransition;
import fr.obmemex.disc.jMuHLPSL.parser.ASTTransition_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTType_of;
import fr.obmemex.disc.jMuHLPSL.parser.ASTVarConst;
import fr.obmemex.disc.jMuHLPSL.parser.ASTVarIdent;
import fr.obmemex.disc.jMuHLPSL.parser.ASTVariable_declaration;
import fr.obmemex.disc.jMuHLPSL.parser.ASTVariable_declaration_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTVariables_list;
import fr.obmemex.disc.jMuHLPSL.parser.ASTWRequest;
import fr.obmemex.disc.jMuHLPSL.parser.ASTWeakAuth;
import fr.obmemex.disc.jMuHLPSL.parser.ASTWitness;
import fr.obmemex.disc.jMuHLPSL.parser.SimpleNode;
import fr.obmemex.disc.jMuHLPSL.parser.parserHLPSLVisitor;

import java.util.ArrayList;

/**
 * 
 * SubstitVisitor is a class to realise the substitutions of variables by "REMPLACE_VAR"
 */
public class substitVisitor implements parserHLPSLVisitor {

	//permet d'abriter le numéro du mutant en cours de traitement
	int traitementCourant;
	/**
	 * Pairs of message nodes. calculPlace looks nodes up here by identity (==), not equals, so the
	 * entries must be the very node objects of the tree being visited. Both nodes of the chosen
	 * pair end up rewritten.
	 */
	ArrayList<Pair<SimpleNode,SimpleNode>> liste;
	/**
	 * Index into liste of the pair to mutate, fixed by the constructor. If it lies outside
	 * 0..size-1, no message ever matches, and the output differs from the input only by the added
	 * REMPLACE_VAR declarations.
	 */
	int mutationDemandee;

	/**
	 * traitementCourant starts at -1, meaning no message of the requested pair has been rewritten
	 * yet. visit(ASTMessage) relies on this to pick its first match by pair index and later
	 * matches by node.
	 */
	public substitVisitor(ArrayList<Pair<SimpleNode,SimpleNode>> l, int md) {
		liste = l;
		traitementCourant = -1;
		mutationDemandee = md;
	}
	
	//Permet d'autoriser les substitutions (dans les déclarations de variables)
	private boolean autorisation = false;
	
	//Permet de savoir si ce qu'on est en train de visiter depuis un message doit être remplacé
	boolean substit;
	
	/**
	 * Fallback for a plain SimpleNode: children are still visited, so the flags can change, but
	 * their text is dropped and null is returned. A parent that concatenates this result gets the
	 * four characters null in its text.
	 */
	@Override
	public Object visit(SimpleNode node, Object data) {
		node.childrenAccept(this, data);
		return null;
	}

	/**
	 * Each child's text is preceded by one space, so the result starts with a space; children
	 * rendering "a" and "b" give " a b".
	 */
	@Override
	public Object visit(ASTSpec node, Object data) {
		String s="";
		for(int i=0;i<node.jjtGetNumChildren();i++)
			s+=" "+node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	/**
	 * Wraps the children between role and end role, then appends a line of % characters as a
	 * separator before the next section.
	 */
	@Override
	public Object visit(ASTRole_definition node, Object data) {
		String s="\n role ";
		for(int i=0;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		s+=" \n\n end role \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
		return s;
	}

	/**
	 * autorisation is true only while this node's children are rendered. Local declarations below
	 * a basic role therefore gain the REMPLACE_VAR declaration, while those reached from a
	 * composition role do not.
	 */
	@Override
	public Object visit(ASTBasic_role node, Object data) {
		String s="";
		//Indique au déclaration de variables d'être prêtes à être remplacées
		autorisation = true;
		for(int i=0;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		//Et Hop, on désactive
		autorisation = false;
		return s;
	}

	/**
	 * Only child 0 is rendered after played_by.
	 */
	@Override
	public Object visit(ASTPlayer node, Object data) {
		String s=" \n\n played_by ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTComposition_role node, Object data) {
		String s="";
		for(int i=0;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	/**
	 * Child 0 is the role name. All other children are concatenated with no separator inside a
	 * single pair of parentheses, so any commas must come from the children's own text.
	 */
	@Override
	public Object visit(ASTRole_header node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+="(";
		for(int i=1;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		s+=")";
		return s;
	}

	/**
	 * Opens the role body with def= and ends it with a newline. The declaration sections below
	 * bring their own keywords and indentation.
	 */
	@Override
	public Object visit(ASTRole_declarations node, Object data) {
		String s=" def= \n";
		for(int i=0;i<node.jjtGetNumChildren();i++)
			 s+=node.jjtGetChild(i).jjtAccept(this, data);
		return s+"\n";
	}

	/**
	 * The extra variable goes after the first child's declarations and only under a basic role,
	 * giving for example "local X: nat,\n\t      REMPLACE_VAR : text".
	 */
	@Override
	public Object visit(ASTLocal_declaration node, Object data) {
		String s="\n\tlocal ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		//On insère une nouvelle variable en local, ce sera notre "REMPLACE_VAR"
		if(autorisation)
			s+=",\n\t      REMPLACE_VAR : text";
		return s;
	}

	/**
	 * Joins the children with ", ". Child 0 is read without a check, so the node must have at
	 * least one child, as in the other list visitors here.
	 */
	@Override
	public Object visit(ASTVariable_declaration_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=", ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTOwns_declaration node, Object data) {
		String s="\n owns ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTConst_declaration node, Object data) {
		String s="\n\n\tconst ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTConstants_declaration_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=", ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}
	
	@Override
	public Object visit(ASTMaybe_Init_declaration node, Object data) {
		String s="\n\n\tinit ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}
	
	/**
	 * Initial assignments are joined as a conjunction: children "A := 1" and "B := 2" give "A := 1
	 * /\\ B := 2".
	 */
	@Override
	public Object visit(ASTInit_declarations node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=" /\\ ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTInit_declaration node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Renders an unprimed assignment, left := right; ASTAffect below differs only by the prime
	 * after the left side.
	 */
	@Override
	public Object visit(ASTAffectSansPrime node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+" := ";
		s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}
	
	@Override
	public Object visit(ASTAffect node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+"' := ";
		s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Child 0 is the function name. The arguments are concatenated with no separator between the
	 * parentheses.
	 */
	@Override
	public Object visit(ASTFunctionCall node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+"(";
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		s+=")";
		return s;
	}

	@Override
	public Object visit(ASTAccept_declaration node, Object data) {
		String s=" accept ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Children are concatenated between the braces with no separator; the closing brace is
	 * followed by a space.
	 */
	@Override
	public Object visit(ASTIKnowledge_declaration node, Object data) {
		String s="\n\n\tintruder_knowledge = {";
		for(int i=0;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		s+="} ";
		return s;
	}

	@Override
	public Object visit(ASTTransition_declaration node, Object data) {
		String s="\n\ttransition \n\n";
		for(int i=0;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTTransition node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}
	
	/**
	 * Children are, in order, label, predicates and actions. The result is "label.\tpredicates
	 * --|> \n\t\t\tactions" plus a newline, so each transition sits on its own lines.
	 */
	@Override
	public Object visit(ASTSpontaneousAction node, Object data) {
		String s="\n\t\t";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+".\t"+node.jjtGetChild(1).jjtAccept(this, data);
		s+=" --|> \n\t\t\t"+node.jjtGetChild(2).jjtAccept(this, data);
		return s+"\n";
	}

	/**
	 * Same layout as SpontaneousAction, with =|> as the arrow instead of --|>.
	 */
	@Override
	public Object visit(ASTImmediateReaction node, Object data) {
		String s="\n\t\t";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+".\t"+node.jjtGetChild(1).jjtAccept(this, data);
		s+=" =|> \n\t\t\t"+node.jjtGetChild(2).jjtAccept(this, data);
		return s+"\n";
	}

	@Override
	public Object visit(ASTLabel node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Guard predicates are joined with " /\\ " in child order.
	 */
	@Override
	public Object visit(ASTPredicates node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++)
			s+=" /\\ "+node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTPredicate node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Negates the single child inside not ( ... ), padded with spaces on both sides.
	 */
	@Override
	public Object visit(ASTNot node, Object data) {
		String s=" not (";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=") ";
		return s;
	}

	/**
	 * Appends the literal (start) after child 0, so a child rendering T becomes T(start).
	 */
	@Override
	public Object visit(ASTStart node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+="(start)";
		return s;
	}
	
	/**
	 * Linear search of liste by node identity. It returns (pair index, 1) when n is the first node
	 * of a pair, (pair index, 2) when n is the second, or null when n is in no pair. The earliest
	 * pair holding n wins, and the first slot is tested before the second. With liste
	 * [(A,B),(C,D)], D gives (1,2).
	 */
	private Pair<Integer, Integer> calculPlace(SimpleNode n){
		for(int i=0;i<liste.size();i++){
			Pair<SimpleNode,SimpleNode> p=liste.get(i);
			if(p.o1==n){
				return new Pair<Integer, Integer>(i,1);
			}
			if(p.o2==n){
				return new Pair<Integer, Integer>(i,2);
			}
		}
		return null;
	}

	/**
	 * Renders a message as child0(child1) and rewrites it when it belongs to the requested pair.
	 * Before any rewrite, only a node whose first match in liste is pair mutationDemandee
	 * qualifies. Afterwards, either node of liste[traitementCourant] qualifies. With liste
	 * [(A,B),(C,D)] and mutationDemandee 1: A gives (0,1) and renders plainly. D gives (1,2),
	 * takes the second branch, is rewritten, and sets traitementCourant to 1. A later visit of C
	 * gives (1,1), matches liste.get(1).o1, and is rewritten too.
	 */
	@Override
	public Object visit(ASTMessage node, Object data) {
		String s="";

		//On teste si on est peut-être dans un mutant à effectuer
		Pair<Integer, Integer> index=calculPlace(node);

		// A node in no pair skips every check and takes the plain rendering at the end.
		if(index!=null){
			// The first branch covers slot 1 of the requested pair before any rewrite, or slot 2
			// of the current pair after one; the else-if mirrors it for the other slot.
			// traitementCourant is never set back to -1, so after the first rewrite every later
			// visit of either message of that pair is rewritten as well.
			if( ((traitementCourant==-1 && index.o1.intValue()==mutationDemandee && index.o2.intValue()==1)) ||
				(traitementCourant!=-1 && liste.get(traitementCourant).o2==node) ){
				//Mutant: remplacer le dernier paramètre du message par REMPLACE_VAR
				substit=true;

				// substit is true only while the two children render. The first eligible
				// ASTConcatenation below clears it itself. The reset after the closing parenthesis
				// keeps the flag from leaking into later messages when no concatenation used it.
				s+=node.jjtGetChild(0).jjtAccept(this, data);
				s+="(";
				s+=node.jjtGetChild(1).jjtAccept(this, data);
				s+=")";
				
				substit=false;
				//On mémorise le traitement courant
				
				traitementCourant=mutationDemandee;
			//fin mutation 1	
			}else if( ((traitementCourant==-1 && index.o1.intValue()==mutationDemandee && index.o2.intValue()==2)) ||
					  (traitementCourant!=-1 && liste.get(traitementCourant).o1==node) ){
				//Mutant: remplacer le dernier paramètre du message par REMPLACE_VAR
				substit=true;

				s+=node.jjtGetChild(0).jjtAccept(this, data);
				s+="(";
				s+=node.jjtGetChild(1).jjtAccept(this, data);
				s+=")";
				
				substit=false;
				//On mémorise le traitement courant
				traitementCourant=mutationDemandee;
				//fin mutation 2
				
			}else{

				// The node belongs to some pair, but not the one being mutated, so it renders
				// exactly like an unlisted message.
				s+=node.jjtGetChild(0).jjtAccept(this, data);
				s+="(";
				s+=node.jjtGetChild(1).jjtAccept(this, data);
				s+=")";
			}
		}else{

			s+=node.jjtGetChild(0).jjtAccept(this, data);
			s+="(";
			s+=node.jjtGetChild(1).jjtAccept(this, data);
			s+=")";
		}

		return s;
	}

	/**
	 * Actions are joined with " /\\ " in child order, as the predicates are.
	 */
	@Override
	public Object visit(ASTActions node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++)
			s+=" /\\ "+node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	/**
	 * Only the assigned variable is visited; the fresh-value call new() is emitted literally.
	 */
	@Override
	public Object visit(ASTAffectNew node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+"' := new()";
		return s;
	}

	/**
	 * Expects exactly three children, rendered in order and separated by commas. witness, request
	 * and wrequest below take four.
	 */
	@Override
	public Object visit(ASTSecret node, Object data) {
		String s="secret(";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s+=node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+")";
		return s;
	}

	@Override
	public Object visit(ASTWitness node, Object data) {
		String s="witness(";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s+=node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+", ";
		s+=node.jjtGetChild(3).jjtAccept(this, data)+")";
		return s;
	}

	@Override
	public Object visit(ASTRequest node, Object data) {
		String s="request(";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s+=node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+", ";
		s+=node.jjtGetChild(3).jjtAccept(this, data)+")";
		return s;
	}

	@Override
	public Object visit(ASTWRequest node, Object data) {
		String s="wrequest(";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s+=node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+", ";
		s+=node.jjtGetChild(3).jjtAccept(this, data)+")";
		return s;
	}

	/**
	 * Children are concatenated after the composition keyword. The separators between roles come
	 * from the Parallel and Sequential children, which put their own operator in front.
	 */
	@Override
	public Object visit(ASTComposition_declaration node, Object data) {
		String s="\n\tcomposition \n\n  ";
		for(int i=0;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	/**
	 * Children are concatenated with no separator: a parallel child already starts with " /\\ "
	 * and a sequential one with "; ".
	 */
	@Override
	public Object visit(ASTCompositions_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	/**
	 * The operator is written before the child, so the text reads as infix only when the left
	 * operand was rendered earlier in the parent's child list.
	 */
	@Override
	public Object visit(ASTParallel_composition node, Object data) {
		String s=" /\\ ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * As with the parallel case, "; " precedes the child it joins to the previous one.
	 */
	@Override
	public Object visit(ASTSequential_composition node, Object data) {
		String s="; ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * When the node's value is the literal "/\\" (compared with ==), the result is /\_{child0}
	 * followed by child 1. Otherwise only child 0 is rendered and any further children are
	 * ignored.
	 */
	@Override
	public Object visit(ASTComposition node, Object data) {
		String s="";
		if(node.jjtGetValue()=="/\\"){
			s+="/\\_{";
			s+=node.jjtGetChild(0).jjtAccept(this, data);
			s+="}";
			s+=node.jjtGetChild(1).jjtAccept(this, data);
		}else
			s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Renders two children as " in (a, b) " with surrounding spaces; ASTIn below uses the same
	 * form without the trailing space.
	 */
	@Override
	public Object visit(ASTParameters_instance node, Object data) {
		String s=" in (";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=", ";
		s+=node.jjtGetChild(1).jjtAccept(this, data);
		s+=") ";
		return s;
	}

	/**
	 * Only child 0 is rendered.
	 */
	@Override
	public Object visit(ASTConcatenated_variables_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Rewrites only while substit is true and the concatenation is a direct child of a message or
	 * an encryption; anything deeper falls to the plain path. substit is cleared before any child
	 * is visited, so exactly one concatenation per rewritten message is changed and none nested
	 * inside it. Children a, b, c give "a.b.REMPLACE_VAR"; with a single child the text is just
	 * ".REMPLACE_VAR".
	 */
	@Override
	public Object visit(ASTConcatenation node, Object data) {
		String s="";
		if(substit && (node.jjtGetParent() instanceof ASTEncryption ||
					   node.jjtGetParent() instanceof ASTMessage)){
			substit=false;
			// The loop stops one short of the end, leaving out the last child, which is the
			// element replaced by REMPLACE_VAR.
			for(int i=0;i<node.jjtGetNumChildren()-1;i++){
				if(i>0){
					s+=".";
				}
				s+=node.jjtGetChild(i).jjtAccept(this, data);
			}
			//Ajoute le paramètre de substitution
			s+=".REMPLACE_VAR";
		}else{
			// Plain path: the children are joined with ".", so a, b, c give "a.b.c".
			s+=node.jjtGetChild(0).jjtAccept(this, data);
			for(int i=1;i<node.jjtGetNumChildren();i++)
				s+="."+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Parallel members are joined with " /\\ ". The sequential list below uses "; " instead.
	 */
	@Override
	public Object visit(ASTBracketed_par_compositions_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++)
			s+=" /\\ "+node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTBracketed_seq_compositions_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++)
			s+="; "+node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTBracketed_compositions_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Child 0 is the instantiated role's name. The arguments follow in parentheses, concatenated
	 * without separators.
	 */
	@Override
	public Object visit(ASTRole_instantiation node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+"(";
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		s+=")";
		return s;
	}

	/**
	 * Wraps the goals between goal and end goal and appends the same % separator line as role
	 * definitions.
	 */
	@Override
	public Object visit(ASTGoal_declaration node, Object data) {
		String s="\n goal \n";
		for(int i=0;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		s+=" \n\n end goal \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
		return s;
	}

	@Override
	public Object visit(ASTGoal_formula node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Each goal kind writes its keyword on a new indented line before its single child.
	 */
	@Override
	public Object visit(ASTSecrecy node, Object data) {
		String s="\n\tsecrecy_of ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTAuthenticity node, Object data) {
		String s="\n\n\tauthentication_on ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTWeakAuth node, Object data) {
		String s="\n\n\tweak_authentication_on ";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Temporal operators are prefixes: [] here, and <->, (-), [-] and ~ below, each placed
	 * directly before its children's text.
	 */
	@Override
	public Object visit(ASTAlways node, Object data) {
		String s="[]";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTLTL_unary_formula node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTSometimes node, Object data) {
		String s="<->";
		for(int i=0;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTOneTime node, Object data) {
		String s="(-)";
		for(int i=0;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTGlobally node, Object data) {
		String s="[-]";
		for(int i=0;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTNegation node, Object data) {
		String s="~";
		for(int i=0;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Concatenates the children in order. Binary operators such as And, Or and Implies write their
	 * symbol before their own children, so a left operand child followed by an And child holding b
	 * reads as "a /\\ b".
	 */
	@Override
	public Object visit(ASTLTL_formula node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTLTL_formula2 node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Emits " /\\ " and then all children, relying on the parent to have written the left operand
	 * already.
	 */
	@Override
	public Object visit(ASTAnd node, Object data) {
		String s=" /\\ ";
		for(int i=0;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTOr node, Object data) {
		String s=" \\/ ";
		for(int i=0;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTImplies node, Object data) {
		String s=" => ";
		for(int i=0;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTLTL_unary_predicate node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTIn node, Object data) {
		String s=" in (";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=", ";
		s+=node.jjtGetChild(1).jjtAccept(this, data);
		s+=")";
		return s;
	}

	@Override
	public Object visit(ASTLTL_predicate node, Object data) {
		String s="";
		for(int i=0;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Renders exactly two children as "left = right"; LessEqual and Difference below differ only
	 * in the operator.
	 */
	@Override
	public Object visit(ASTEqual node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=" = ";
		s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTLessEqual node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=" <= ";
		s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTDifference node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=" /= ";
		s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Renders name list, colon, then type, as in "A, B: agent".
	 */
	@Override
	public Object visit(ASTVariable_declaration node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=": ";
		s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTVariables_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=", ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Joins the children with " -> ", so a, b, c give "a -> b -> c".
	 */
	@Override
	public Object visit(ASTType_of node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=" -> ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Children are concatenated with no separator, so any punctuation must come from the children
	 * themselves.
	 */
	@Override
	public Object visit(ASTSubtype_of node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Returns the fixed text " set " without visiting any children.
	 */
	@Override
	public Object visit(ASTSetLiteral node, Object data) {
		return " set ";
	}

	/**
	 * Prefixes the single child with ".", producing a dotted suffix for the node rendered before
	 * it.
	 */
	@Override
	public Object visit(ASTPoint node, Object data) {
		return "."+node.jjtGetChild(0).jjtAccept(this, data);
	}

	/**
	 * Renders {content}_key. A concatenation as content or key can be rewritten, since
	 * ASTConcatenation accepts an encryption parent.
	 */
	@Override
	public Object visit(ASTEncryption node, Object data) {
		String s="{";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+="}_";
		s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTBracketed_subtype_of node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Wraps the child in inv( ) followed by a space; hash below has the same form.
	 */
	@Override
	public Object visit(ASTInv node, Object data) {
		String s="inv(";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=") ";
		return s;
	}

	@Override
	public Object visit(ASTHash node, Object data) {
		String s="hash(";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=") ";
		return s;
	}

	@Override
	public Object visit(ASTConstant_declaration node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=": "+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTConstants_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=", ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTSimple_typeof node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=" -> ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Leaf nodes return their stored value object unchanged. The parent's string concatenation
	 * converts it to text.
	 */
	@Override
	public Object visit(ASTAgent node, Object data) {
		return node.jjtGetValue();
	}

	/**
	 * Only child 0 goes inside the parentheses. Any further children, such as point suffixes, are
	 * appended after the closing one.
	 */
	@Override
	public Object visit(ASTParenthese node, Object data) {
		String s="";
		s+="("+node.jjtGetChild(0).jjtAccept(this, data)+")";
		for(int i=1;i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTChannel node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTChannelDY node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTChannelOTA node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTPubKey node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTSymKey node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTText node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTMsg node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTProtoId node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTNat node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTBool node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTHashFunc node, Object data) {
		return node.jjtGetValue();

	}

	/**
	 * Only child 0 goes between the braces, and a space follows the closing one.
	 */
	@Override
	public Object visit(ASTEnumeration node, Object data) {
		String s="{";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+="} ";
		return s;
	}

	@Override
	public Object visit(ASTConstantsOrNatList node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=", ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Produces the same " /= " text as ASTDifference.
	 */
	@Override
	public Object visit(ASTDifferent node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+" /= "+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTExpressions_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for(int i=1;i<node.jjtGetNumChildren();i++){
			s+=", ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Renders two children as " cons (a, b)"; delete below has the same shape.
	 */
	@Override
	public Object visit(ASTCons node, Object data) {
		String s=" cons (";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s+=node.jjtGetChild(1).jjtAccept(this, data)+")";
		return s;
	}

	@Override
	public Object visit(ASTDelete node, Object data) {
		String s=" delete (";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s+=node.jjtGetChild(1).jjtAccept(this, data)+")";

		return s;
	}

	/**
	 * Appends a prime, so a child rendering X becomes X'.
	 */
	@Override
	public Object visit(ASTPrime node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data)+"'";
		return s;
	}

	/**
	 * Renders only child 0 between the braces, so a set with no children comes out as {}.
	 */
	@Override
	public Object visit(ASTSet node, Object data) {
		String s="{";
		if( node.jjtGetNumChildren()>0 )
			s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+="}";
		return s;
	}

	/**
	 * Renders only child 0, which carries the identifier's text.
	 */
	@Override
	public Object visit(ASTVarConst node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Identifiers return their stored value as is, like the other leaves.
	 */
	@Override
	public Object visit(ASTVarIdent node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTConstIdent node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTNatIdent node, Object data) {
		return node.jjtGetValue();
	}

}
