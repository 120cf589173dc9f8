/*
 * Rebuilds HLPSL source text from a parsed syntax tree. Each visit method renders one node by
 * asking its children for their text, in tree order, and joining the pieces with the keywords,
 * operators, separators and line breaks of the concrete syntax. Leaf nodes return the value stored
 * on the node. The class keeps no state, so the only data flow is the returned text moving up the
 * recursion. The `data` argument is passed down unchanged and no method here reads it.
 */
package fr.obmemex.disc.jMuHLPSL.mutantgen;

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

/**
 * Has no fields, so one instance can render any number of trees. Visiting the root returns the
 * whole text. Most methods return a String. Leaf methods return whatever object `jjtGetValue`
 * holds, and the generic fallback returns null.
 */
public class HomomorphismeVisitor implements parserHLPSLVisitor {

	/**
	 * Fallback for the base node type. It still visits the children, but it throws their text away
	 * and returns null. Under Java string conversion, a parent that appends this null with `+=`
	 * gets the text "null".
	 */
	@Override
	public Object visit(SimpleNode node, Object data) {
		node.childrenAccept(this, data);
		return null;
	}

	/**
	 * Puts one space before every child and adds no other separator, so two children give " R1
	 * R2". A node with no children gives the empty string.
	 */
	@Override
	public Object visit(ASTSpec node, Object data) {
		String s = "";
		for (int i = 0;i < node.jjtGetNumChildren();i++){
			s += " " + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Children are concatenated with nothing between them. The result is wrapped in the "role"
	 * keyword, the closing "end role" and a line of percent signs that visually separates
	 * consecutive role blocks.
	 */
	@Override
	public Object visit(ASTRole_definition node, Object data) {
		String s = "\n role ";
		for (int i = 0;i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		s += " \n\n end role \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
		return s;
	}

	/**
	 * Plain concatenation. The keywords and spacing come from the children, for example the
	 * player's "played_by" and the declarations' " def=".
	 */
	@Override
	public Object visit(ASTBasic_role node, Object data) {
		String s = "";
		for (int i = 0; i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Reads only child 0. Any further child is not rendered.
	 */
	@Override
	public Object visit(ASTPlayer node, Object data) {
		String s = " \n\n played_by ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Same plain concatenation as the basic role. All layout comes from the children.
	 */
	@Override
	public Object visit(ASTComposition_role node, Object data) {
		String s = "";
		for (int i = 0; i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Child 0 is written before "(" and every later child goes inside the parentheses with nothing
	 * between them. Commas in a parameter list must therefore come from the children's own text,
	 * and a header with a single child renders as "name()".
	 */
	@Override
	public Object visit(ASTRole_header node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += "(";

		for (int i = 1; i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		s += ")";
		return s;
	}

	/**
	 * Emits " def=" and then the declaration sections in the order the tree stores them. The
	 * output section order follows the parser, not this method.
	 */
	@Override
	public Object visit(ASTRole_declarations node, Object data) {
		String s = " def= \n";
		for (int i =0; i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s + "\n";
	}

	@Override
	public Object visit(ASTLocal_declaration node, Object data) {
		// Only child 0 is rendered. It is expected to be a list node that adds its own separators.
		String s = "\n\tlocal ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Joins children with ", ", with no leading or trailing comma, so children a, b and c give "a,
	 * b, c". At least one child is required, because child 0 is read without a check.
	 */
	@Override
	public Object visit(ASTVariable_declaration_list node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);

		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s += ", ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTOwns_declaration node, Object data) {
		// Only child 0 is rendered, after the "owns" keyword on a new line.
		String s = "\n owns ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTConst_declaration node, Object data) {
		String s = "\n\n\tconst ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Same joining rule as the variable declaration list: ", " only between children.
	 */
	@Override
	public Object visit(ASTConstants_declaration_list node, Object data) {
		String s = "";

		s +=  node.jjtGetChild(0).jjtAccept(this, data);

		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s += ", ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTMaybe_Init_declaration node, Object data) {
		String s = "\n\n\tinit ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Joins children with " /\\ ". In the Java literal the backslash is escaped, so the output
	 * shows the two characters /\ and two assignments give "State := 0 /\ Na := 1".
	 */
	@Override
	public Object visit(ASTInit_declarations node, Object data) {
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s += " /\\ ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTInit_declaration node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Assignment whose target carries no prime. Children State and 0 give "State := 0".
	 */
	@Override
	public Object visit(ASTAffectSansPrime node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data) + " := ";
		s +=  node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * The prime is appended directly after the target's text, so children State and 2 give "State'
	 * := 2".
	 */
	@Override
	public Object visit(ASTAffect node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data) + "' := ";
		s +=  node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Child 0 is the called name and every later child goes inside the parentheses with no
	 * separator, the same layout as the role header.
	 */
	@Override
	public Object visit(ASTFunctionCall node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data) + "(";

		for (int i = 1; i < node.jjtGetNumChildren(); i++){
			s+= node.jjtGetChild(i).jjtAccept(this, data);
		}
		s+=")";
		return s;
	}

	@Override
	public Object visit(ASTAccept_declaration node, Object data) {
		// The leading space keeps "accept" apart from whatever text precedes it.
		String s = " accept ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Children are concatenated inside braces with no separator, so a single list child supplies
	 * any commas. A trailing space follows the closing brace.
	 */
	@Override
	public Object visit(ASTIKnowledge_declaration node, Object data) {
		String s = "\n\n\tintruder_knowledge = {";
		for (int i = 0; i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		s += "} ";
		return s;
	}

	/**
	 * Opens the transition section and appends each transition in tree order. Each transition
	 * begins with its own newline and tabs.
	 */
	@Override
	public Object visit(ASTTransition_declaration node, Object data) {
		String s =  "\n\ttransition \n\n";
		for (int i =0; i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Renders only child 0, the concrete transition kind below.
	 */
	@Override
	public Object visit(ASTTransition node, Object data) {
		String s = "";
			s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Reads exactly three children by index: child 0 is the label, child 1 the left side and child
	 * 2 the right side. Children "1", "State = 0" and "State' := 1" give a tab-indented "1.\tState
	 * = 0 --|>" line followed by "State' := 1" on a new, more deeply indented line.
	 */
	@Override
	public Object visit(ASTSpontaneousAction node, Object data) {
		String s = "\n\t\t";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ".\t";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		s += " --|> \n\t\t\t";
		s += node.jjtGetChild(2).jjtAccept(this, data);
		return s + "\n";
	}

	/**
	 * Same three-child layout as the spontaneous action. Only the arrow differs, " =|> " instead
	 * of " --|> ".
	 */
	@Override
	public Object visit(ASTImmediateReaction node, Object data) {
		String s = "\n\t\t";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ".\t";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		s += " =|> \n\t\t\t";
		s += node.jjtGetChild(2).jjtAccept(this, data);
		return s + "\n";
	}

	@Override
	public Object visit(ASTLabel node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Joins the guard's conditions with " /\\ ". Child 0 is read unconditionally, so at least one
	 * condition is required.
	 */
	@Override
	public Object visit(ASTPredicates node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++){
			s += " /\\ " + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTPredicate node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Surrounds the operand with spaces and parentheses, so X = Y gives " not (X = Y) ".
	 */
	@Override
	public Object visit(ASTNot node, Object data) {
		String s = " not (";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ") ";
		return s;
	}

	/**
	 * Appends the literal "(start)" to child 0's text, so a channel child SND gives "SND(start)".
	 */
	@Override
	public Object visit(ASTStart node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += "(start)";
		return s;
	}

	/**
	 * Child 0 is written before the parentheses and child 1 inside them, so RCV and an encrypted
	 * payload give "RCV({Na}_K)".
	 */
	@Override
	public Object visit(ASTMessage node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += "(";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		s += ")";
		return s;
	}

	/**
	 * Joins the actions of a transition's right side with " /\\ ", the same rule as the guard.
	 */
	@Override
	public Object visit(ASTActions node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++){
			s += " /\\ " + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTAffectNew node, Object data) {
		String s = "";
		// There is no value child. Only the target is read and the fixed text "' := new()" follows
		// it, giving "Na' := new()".
		s += node.jjtGetChild(0).jjtAccept(this, data) + "' := new()";
		return s;
	}

	/**
	 * Reads exactly three children and separates them with ", " inside "secret(...)".
	 */
	@Override
	public Object visit(ASTSecret node, Object data) {
		String s = "secret(";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(1).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(2).jjtAccept(this, data) + ")";
		return s;
	}


	/**
	 * Reads exactly four children, separated by ", ". The same shape is used by request and
	 * wrequest below, with only the keyword changed.
	 */
	@Override
	public Object visit(ASTWitness node, Object data) {
		String s = "witness(";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(1).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(2).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(3).jjtAccept(this, data) + ")";
		return s;
	}
	
	@Override
	public Object visit(ASTRequest node, Object data) {
		String s = "request(";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(1).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(2).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(3).jjtAccept(this, data) + ")";
		return s;
	} 

	@Override
	public Object visit(ASTWRequest node, Object data) {
		String s = "wrequest(";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(1).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(2).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(3).jjtAccept(this, data) + ")";
		return s;
	}

	/**
	 * Opens the composition section and concatenates its children with no separator.
	 */
	@Override
	public Object visit(ASTComposition_declaration node, Object data) {
		String s = "\n\tcomposition \n\n  ";
		for (int i = 0; i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Children are concatenated with no separator. The connective comes from the parallel and
	 * sequential children, whose text starts with " /\\ " or "; ". A first child "A" followed by a
	 * parallel child wrapping "B" therefore gives "A /\ B".
	 */
	@Override
	public Object visit(ASTCompositions_list node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTParallel_composition node, Object data) {
		// The operator is a prefix: this node carries the separator in front of its single
		// rendered child.
		String s = " /\\ ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTSequential_composition node, Object data) {
		// Sequential counterpart of the parallel node. It prefixes "; " to child 0.
		String s = "; ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Two layouts, chosen by the node's value. When the value is "/\\", child 0 is rendered inside
	 * "/\\_{" and "}" and child 1 follows directly after. Otherwise only child 0 is rendered.
	 */
	@Override
	public Object visit(ASTComposition node, Object data) {
		String s = "";
		// Compares the stored value with the literal "/\\" to select the indexed-conjunction
		// layout.
		if(node.jjtGetValue() == "/\\"){
			s += "/\\_{";
			s += node.jjtGetChild(0).jjtAccept(this, data);
			s += "}";
			s += node.jjtGetChild(1).jjtAccept(this, data);
		}else{
			s += node.jjtGetChild(0).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Produces " in (X, Y) " with a space on both sides. The membership predicate further down
	 * gives the same text without the trailing space.
	 */
	@Override
	public Object visit(ASTParameters_instance node, Object data) {
		String s = " in (";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ", ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		s += ") ";
		return s;
	}

	@Override
	public Object visit(ASTConcatenated_variables_list node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Joins children with "." and no spaces, so A, Na and K give "A.Na.K".
	 */
	@Override
	public Object visit(ASTConcatenation node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s += "." + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Joins children with " /\\ ", for a bracketed list of parallel compositions.
	 */
	@Override
	public Object visit(ASTBracketed_par_compositions_list node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s +=  " /\\ ";
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Joins children with "; ", for a bracketed list of sequential compositions.
	 */
	@Override
	public Object visit(ASTBracketed_seq_compositions_list node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s += "; ";
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTBracketed_compositions_list node, Object data) {
	 	String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Same name-then-parenthesised-arguments layout as the function call. Arguments are
	 * concatenated without separators.
	 */
	@Override
	public Object visit(ASTRole_instantiation node, Object data) {
		String s = "";
			s += node.jjtGetChild(0).jjtAccept(this, data) + "(";
			for (int i = 1; i < node.jjtGetNumChildren(); i++){
				s+= node.jjtGetChild(i).jjtAccept(this, data);
			}
			s+=")";
		return s;
	}

	/**
	 * Wraps the goals in "goal" and "end goal" and adds the same percent-sign line that ends each
	 * role.
	 */
	@Override
	public Object visit(ASTGoal_declaration node, Object data) {
		String s = "\n goal \n";
		for (int i =0; i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		s += " \n\n end goal \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
		return s;
	}

	@Override
	public Object visit(ASTGoal_formula node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTSecrecy node, Object data) {
		// Each goal kind starts on a fresh, indented line so that several goals stack vertically.
		String s = "\n\tsecrecy_of ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTAuthenticity node, Object data) {
		String s = "\n\n\tauthentication_on ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTWeakAuth node, Object data) {
		String s = "\n\n\tweak_authentication_on ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Prefixes "[]" to child 0 only. The other temporal operators below render every child.
	 */
	@Override
	public Object visit(ASTAlways node, Object data) {
		String s = "[]";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTLTL_unary_formula node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTSometimes node, Object data) {
		// The operator text comes first and all children follow with no separator. One-time,
		// globally and negation repeat this pattern with their own symbols.
		String s = "<->";
		for (int i = 0; i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTOneTime node, Object data) {
		String s = "(-)";
		for (int i = 0; i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTGlobally node, Object data) {
		String s = "[-]";
		for (int i = 0; i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTNegation node, Object data) {
		String s = "~";
		for (int i = 0; i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Children are concatenated without separators. Binary connectives arrive as And, Or or
	 * Implies children that carry their own operator text, so children P and And(Q) give "P /\ Q".
	 */
	@Override
	public Object visit(ASTLTL_formula node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTLTL_formula2 node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Writes " /\\ " first and then the children, so this node always renders as the right-hand
	 * operand of a conjunction.
	 */
	@Override
	public Object visit(ASTAnd node, Object data) {
		String s = " /\\ ";
		for (int i = 0;  i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTOr node, Object data) {
		// Writes " \\/ " first and then the children. The doubled backslash renders as a single
		// one, giving "\/".
		String s = " \\/ ";
		for (int i = 0;  i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTImplies node, Object data) {
		// Writes " => " first and then the children, as the right-hand side of an implication.
		String s = " => ";
		for (int i = 0;  i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTLTL_unary_predicate node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTIn node, Object data) {
		// Produces " in (X, Y)" from exactly two children.
		String s = " in (";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ", ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		s += ")";
		return s;
	}

	/**
	 * Plain concatenation of all children with no separator.
	 */
	@Override
	public Object visit(ASTLTL_predicate node, Object data) {
		String s = "";
		for (int i = 0;  i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Exactly two children joined by " = ". The less-or-equal and difference methods below follow
	 * the same shape with " <= " and " /= ".
	 */
	@Override
	public Object visit(ASTEqual node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += " = ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTLessEqual node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += " <= ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTDifference node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += " /= ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Renders "names: type". A child list "X, Y" and a type "text" give "X, Y: text".
	 */
	@Override
	public Object visit(ASTVariable_declaration node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ": ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTVariables_list node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s+= ", ";
			s+= node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Joins type components with " -> ", so children t1 and t2 give "t1 -> t2".
	 */
	@Override
	public Object visit(ASTType_of node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++){
			s += " -> ";
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Concatenates the type parts with no separator, so any punctuation must come from the
	 * children.
	 */
	@Override
	public Object visit(ASTSubtype_of node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++){
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Ignores any children and always returns " set " with surrounding spaces.
	 */
	@Override
	public Object visit(ASTSetLiteral node, Object data) {
		String s = " set ";
		return s;
	}

	@Override
	public Object visit(ASTPoint node, Object data) {
		// Prefixes "." to child 0. This lets a following part attach to preceding text, for
		// example after a parenthesised expression.
		String s = "." + node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Child 0 is the plaintext and child 1 the key. When the plaintext is a concatenation of A and
	 * Na under key K and the parent is not an encryption, the loop gives "{A}_K .{Na}_K". Inside
	 * another encryption the else branch keeps the plaintext whole, as "{A.Na}_K".
	 */
	@Override
	public Object visit(ASTEncryption node, Object data) {
		String s = "";
		// Outside a nested encryption, a concatenated plaintext is split into one encrypted block per part
		if(node.jjtGetChild(0).toString() == "Concatenation" && node.jjtGetParent().toString() != "Encryption"){
			for(int i=0; i<node.jjtGetChild(0).jjtGetNumChildren(); i++){
				s += "{";
				s += node.jjtGetChild(0).jjtGetChild(i).jjtAccept(this, data);
				s += "}_" + node.jjtGetChild(1).jjtAccept(this, data);
				// The " ." separator is written only between blocks, never after the last one.
				if(i < node.jjtGetChild(0).jjtGetNumChildren() - 1){
					s += " .";
				}
			}
		}else{
			s += "{" + node.jjtGetChild(0).jjtAccept(this, data);
			s += "}_";
			s += node.jjtGetChild(1).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTBracketed_subtype_of node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTInv node, Object data) {
		// A trailing space follows the closing parenthesis, so K gives "inv(K) ". The hash form
		// below does the same.
		String s = "inv(";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ") ";
		
		return s;
	}

	@Override
	public Object visit(ASTHash node, Object data) {
		String s = "hash(";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ") ";
		
		return s;
	}

	/**
	 * Same "names: type" layout as the variable declaration, for constants.
	 */
	@Override
	public Object visit(ASTConstant_declaration node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		s += ": ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTConstants_list node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s += ", ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTSimple_typeof node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++){
			s += " -> ";
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Returns the stored value object itself. Parents concatenate it through its `toString`. Every
	 * other leaf method below behaves the same way for its node type.
	 */
	@Override
	public Object visit(ASTAgent node, Object data) {
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTParenthese node, Object data) {
		// Child 0 is wrapped in parentheses and later children are appended directly after. A
		// following child that renders as ".Y" after X gives "(X).Y".
		String s = "";
		s += "(" + node.jjtGetChild(0).jjtAccept(this, data) + ")";

		for(int i = 1; i < node.jjtGetNumChildren(); i++){
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}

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

	@Override
	public Object visit(ASTEnumeration node, Object data) {
		// Wraps child 0 in braces and adds a trailing space, unlike the set form, which adds none.
		String s = "{";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += "} ";
		return s;
	}

	/**
	 * Joins constants or numbers with ", ". At least one child is required.
	 */
	@Override
	public Object visit(ASTConstantsOrNatList node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for(int i = 1; i < node.jjtGetNumChildren(); i++){
			s += ", " ;
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	@Override
	public Object visit(ASTDifferent node, Object data) {
		String s = "";
		// Produces the same " /= " text as the difference node.
		s += node.jjtGetChild(0).jjtAccept(this, data) + " /= " + node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Joins expressions with ", ", the same rule as the other list nodes.
	 */
	@Override
	public Object visit(ASTExpressions_list node, Object data) {
		String s = "";
		s +=  node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren(); i++){
			s+= ", ";
			s+= node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTCons node, Object data) {
		// Renders " cons (X, S)" from exactly two children. The delete form below differs only in
		// its keyword.
		String s = " cons (";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(1).jjtAccept(this, data) + ")";
		return s;
	}

	@Override
	public Object visit(ASTDelete node, Object data) {
		String s = " delete (";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(1).jjtAccept(this, data) + ")";
		return s;
	}

	@Override
	public Object visit(ASTPrime node, Object data) {
		String s = "";
		// Appends a prime directly after child 0, so State gives "State'".
		s += node.jjtGetChild(0).jjtAccept(this, data) + "'";
		return s;
	}

	/**
	 * Child 0 is rendered only when present, so an empty set gives "{}" instead of failing on a
	 * missing child.
	 */
	@Override
	public Object visit(ASTSet node, Object data) {
		String s = "{";
		if(node.jjtGetNumChildren() > 0){
			s += node.jjtGetChild(0).jjtAccept(this, data);
		}
		s += "}";
		return s;
	}

	/**
	 * Renders only child 0, which is either a variable or a constant leaf.
	 */
	@Override
	public Object visit(ASTVarConst node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		
		return s;
	}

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
