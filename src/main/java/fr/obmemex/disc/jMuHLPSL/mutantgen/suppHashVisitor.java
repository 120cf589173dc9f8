/*
 * Regenerates HLPSL specification text from a parsed syntax tree while removing one chosen
 * function from it, so the printed result is a variant of the input specification. Each visit
 * method renders its node by visiting its children through jjtAccept and joining their results
 * with fixed keywords, punctuation and layout whitespace; the string returned for the root is the
 * whole text. Calls to the function named at construction are replaced by their bare arguments,
 * and when that name is "hash" every hash(...) wrapper is dropped as well. The data argument is
 * passed down unchanged and never read, and fct_supp is the only state, set once in the
 * constructor.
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
 * Each visit returns the rendered text of one node. Leaf nodes instead return the value object the
 * parser stored, which parents turn into text through string concatenation, so a null value would
 * appear in the output as "null".
 */
public class suppHashVisitor implements parserHLPSLVisitor {

	/**
	 * Name of the function to strip. It is compared with the rendered name of every function call,
	 * and with the literal "hash" for hash nodes.
	 */
	String fct_supp;

	/**
	 * The name must be non-null, because visit(ASTFunctionCall) calls equals on it. Since nothing
	 * else is stored, one instance can render several trees in turn.
	 */
	public suppHashVisitor(String fct) {
		fct_supp = fct;
	}

	/**
	 * Fallback for node types with no dedicated method. It visits the children but returns null,
	 * so whatever text they produce is discarded, and a parent concatenating this result gets the
	 * word "null".
	 */
	@Override
	public Object visit(SimpleNode node, Object data) {
		node.childrenAccept(this, data);
		return null;
	}

	/**
	 * Top level of the specification: each child's text is prefixed with one space, so two
	 * rendered roles R1 and R2 give " R1 R2".
	 */
	@Override
	public Object visit(ASTSpec node, Object data) {
		String s = "";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += " " + node.jjtGetChild(i).jjtAccept(this, data);

		}
		return s;
	}

	/**
	 * Places the rendered children between the role keyword and an end role footer, then appends a
	 * separator line of percent signs that visually splits consecutive roles in the output.
	 */
	@Override
	public Object visit(ASTRole_definition node, Object data) {
		String s = "\n role ";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		s += " \n\n end role \n" + " \n "
				+ "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%"
				+ " \n \n";
		return s;
	}

	/**
	 * Concatenates the children in order with nothing between them. Spacing and keywords come from
	 * the children's own visitors, which emit leading text such as " played_by " or " def= ".
	 */
	@Override
	public Object visit(ASTBasic_role node, Object data) {
		String s = "";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;

	}

	/**
	 * Only the first child is rendered; any further children are ignored.
	 */
	@Override
	public Object visit(ASTPlayer node, Object data) {
		String s = " \n\n played_by ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;

	}

	@Override
	public Object visit(ASTComposition_role node, Object data) {
		String s = "";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		return s;

	}

	/**
	 * Child 0 is printed before the opening parenthesis, and the remaining children go inside it
	 * with nothing inserted between them, so commas must come from those children. A header with
	 * only child 0 renders as "name()".
	 */
	@Override
	public Object visit(ASTRole_header node, Object data) {
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		s = s + "(";
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		s = s + ")";
		return s;

	}

	/**
	 * Emits def=, then every declaration block in child order, then a closing newline.
	 */
	@Override
	public Object visit(ASTRole_declarations node, Object data) {
		String s = " def= \n";

		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		s += "\n";
		return s;
	}

	@Override
	public Object visit(ASTLocal_declaration node, Object data) {

		String s = "\n\tlocal ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;

	}

	/**
	 * Joins declarations with ", ". Child 0 is read unconditionally, so at least one child is
	 * assumed. For example, declarations rendered as "X: text" and "Y: nat" give "X: text, Y:
	 * nat".
	 */
	@Override
	public Object visit(ASTVariable_declaration_list node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s + ", ";

			s += node.jjtGetChild(i).jjtAccept(this, data);

		}

		return s;
	}

	@Override
	public Object visit(ASTOwns_declaration node, Object data) {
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
	 * Same ", " joining as the variable list, applied to constant declarations; at least one child
	 * is assumed.
	 */
	@Override
	public Object visit(ASTConstants_declaration_list node, Object data) {

		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s + ", ";

			s += node.jjtGetChild(i).jjtAccept(this, data);

		}

		return s;
	}

	/**
	 * Only the first child is rendered after the init keyword; the conjunction of several initial
	 * assignments is built by visit(ASTInit_declarations).
	 */
	@Override
	public Object visit(ASTMaybe_Init_declaration node, Object data) {
		String s = "\n\n\tinit ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Joins initial assignments with the conjunction. The Java literal " /\\ " produces " /\ " in
	 * the output, so "A := 0" and "B := 1" become "A := 0 /\ B := 1".
	 */
	@Override
	public Object visit(ASTInit_declarations node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s + " /\\ ";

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
	 * Assignment without a prime on the target, as written in init sections: children X and E give
	 * "X := E".
	 */
	@Override
	public Object visit(ASTAffectSansPrime node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data) + " := ";

		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Assignment to the next-state value: the target gets a prime, so children X and E give "X' :=
	 * E".
	 */
	@Override
	public Object visit(ASTAffect node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data) + "' := ";

		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Child 0 is the called name and the other children are arguments. With fct_supp "f", the call
	 * f(X) becomes X, while g(X) is rebuilt as "g(X)". Arguments are rendered with this same
	 * visitor, so nested calls to the removed function vanish too: f(f(X)) becomes X. On the kept
	 * path the name is rendered a second time, which gives the same text because these visitors
	 * only build strings. If the name renders to an object that is not an equal String, the test
	 * fails and the call is kept.
	 */
	@Override
	public Object visit(ASTFunctionCall node, Object data) {
		String s = "";
		// the removed function is dropped and only its arguments are kept
		if (fct_supp.equals(node.jjtGetChild(0).jjtAccept(this,
				data))) {
			for (int i = 1; i < node.jjtGetNumChildren(); i++) {
				s += node.jjtGetChild(i).jjtAccept(this, data);
			}
		} else {
			s += node.jjtGetChild(0).jjtAccept(this, data) + "(";
			for (int i = 1; i < node.jjtGetNumChildren(); i++) {
				s += node.jjtGetChild(i).jjtAccept(this, data);
			}
			s += ")";
		}
		return s;
	}

	/**
	 * Only the first child is rendered, after the accept keyword.
	 */
	@Override
	public Object visit(ASTAccept_declaration node, Object data) {
		String s = " accept ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Wraps all children in braces with no separator added, so any commas between known terms must
	 * come from the children's own rendering.
	 */
	@Override
	public Object visit(ASTIKnowledge_declaration node, Object data) {
		String s = "\n\n\tintruder_knowledge = {";

		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		s += "} ";
		return s;
	}

	/**
	 * Emits the transition header and then every transition in child order; each transition
	 * supplies its own line breaks.
	 */
	@Override
	public Object visit(ASTTransition_declaration node, Object data) {
		String s = "\n\ttransition \n\n";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTTransition node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Renders "label. guard --|> actions" from exactly three children taken in that order, with
	 * line breaks and tabs that put the actions on the following line. The trailing newline keeps
	 * consecutive transitions on separate lines.
	 */
	@Override
	public Object visit(ASTSpontaneousAction node, Object data) {
		String s = "\n\t\t";

		s += node.jjtGetChild(0).jjtAccept(this, data) + 
					".\t";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		s += " --|> \n\t\t\t" ;
		s += node.jjtGetChild(2).jjtAccept(this, data);
		
		
		s += "\n";
		return s;
	}


	/**
	 * Same layout as the spontaneous action but with the =|> arrow; children 0, 1 and 2 must all
	 * exist.
	 */
	@Override
	public Object visit(ASTImmediateReaction node, Object data) {
		String s = "\n\t\t";

		s += node.jjtGetChild(0).jjtAccept(this, data) + 
					".\t";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		s += " =|> \n\t\t\t" ;
		s += node.jjtGetChild(2).jjtAccept(this, data);
		
		
		s += "\n";
		return s;
	}

	@Override
	public Object visit(ASTLabel node, Object data) {
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Guard conjunction: the first predicate, then " /\ " before each further one, so a single
	 * predicate prints unchanged.
	 */
	@Override
	public Object visit(ASTPredicates node, Object data) {
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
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
	 * Emits " not (P) ", with spaces on both sides so the operator cannot fuse with neighbouring
	 * tokens.
	 */
	@Override
	public Object visit(ASTNot node, Object data) {
		String s = " not (";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ") ";
		return s;
	}

	/**
	 * Appends "(start)" to the rendered child, so a child rendered as X gives "X(start)".
	 */
	@Override
	public Object visit(ASTStart node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data)
				+ "(start)";
		return s;
	}

	

	/**
	 * Child 0 is printed before the parenthesis and child 1 inside it, so children C and M give
	 * "C(M)".
	 */
	@Override
	public Object visit(ASTMessage node, Object data) {

		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data) + "(";

		s += node.jjtGetChild(1).jjtAccept(this, data);

		s += ")";

		return s;
	}

	/**
	 * Action conjunction, joined with " /\ " in the same way as the guard predicates.
	 */
	@Override
	public Object visit(ASTActions node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += " /\\ " + node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	/**
	 * Fresh-value assignment: a child rendered as Na gives "Na' := new()".
	 */
	@Override
	public Object visit(ASTAffectNew node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data) + "' := new()";
		return s;
	}

	/**
	 * Reads exactly three children and separates them with ", " inside secret(...).
	 */
	@Override
	public Object visit(ASTSecret node, Object data) {
		String s = "secret(";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";

		s += node.jjtGetChild(1).jjtAccept(this, data) + ", "
				+ node.jjtGetChild(2).jjtAccept(this, data) + ")";
		return s;
	}

	/**
	 * Reads exactly four children and separates them with ", " inside witness(...).
	 */
	@Override
	public Object visit(ASTWitness node, Object data) {
		String s = "witness(";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";

		s += node.jjtGetChild(1).jjtAccept(this, data) + ", "
				+ node.jjtGetChild(2).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(3).jjtAccept(this, data) + ")";
		return s;
	}

	/**
	 * Same four-argument layout as witness, under the request keyword.
	 */
	@Override
	public Object visit(ASTRequest node, Object data) {

		String s = "request(";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";

		s += node.jjtGetChild(1).jjtAccept(this, data) + ", "
				+ node.jjtGetChild(2).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(3).jjtAccept(this, data) + ")";
		return s;
	}

	/**
	 * Same four-argument layout, under the wrequest keyword.
	 */
	@Override
	public Object visit(ASTWRequest node, Object data) {
		String s = "wrequest(";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";

		s += node.jjtGetChild(1).jjtAccept(this, data) + ", "
				+ node.jjtGetChild(2).jjtAccept(this, data) + ", ";
		s += node.jjtGetChild(3).jjtAccept(this, data) + ")";
		return s;
	}

	/**
	 * Emits the composition header, then the children concatenated; joining operators come from
	 * the composition children themselves.
	 */
	@Override
	public Object visit(ASTComposition_declaration node, Object data) {

		String s = "\n\tcomposition \n\n  ";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Concatenates all children with no separator, assuming at least one. The operators come from
	 * parallel and sequential composition children, which prefix " /\ " or "; " to their own text.
	 */
	@Override
	public Object visit(ASTCompositions_list node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	/**
	 * Emits the operator before its single child, so a list rendered from A, then parallel nodes
	 * holding B and C, reads "A /\ B /\ C".
	 */
	@Override
	public Object visit(ASTParallel_composition node, Object data) {
		String s = " /\\ ";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		return s;

	}

	/**
	 * Sequential counterpart of the parallel node: a list of A followed by a sequential node
	 * holding B reads "A; B".
	 */
	@Override
	public Object visit(ASTSequential_composition node, Object data) {
		String s = "; ";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		return s;

	}

	/**
	 * When the node's value is the /\ operator, renders an indexed composition "/\_{I}B" from
	 * child 0 as the index and child 1 as the body; otherwise only child 0 is rendered.
	 */
	@Override
	public Object visit(ASTComposition node, Object data) {
		String s = "";
		if (node.jjtGetValue() == "/\\") {

			s += "/\\_{";

			s += node.jjtGetChild(0).jjtAccept(this, data)
					+ "}";

			s += node.jjtGetChild(1).jjtAccept(this, data);

		}

		else {
			s += node.jjtGetChild(0).jjtAccept(this, data);

		}
		return s;
	}

	/**
	 * Reads exactly two children and renders " in (a, b) ", with a trailing space.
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

	/**
	 * Only the first child is rendered; any further children are ignored.
	 */
	@Override
	public Object visit(ASTConcatenated_variables_list node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Joins message parts with ".", so children A, B and Na give "A.B.Na".
	 */
	@Override
	public Object visit(ASTConcatenation node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += "." + node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	/**
	 * Joins the children with " /\ ", assuming at least one child.
	 */
	@Override
	public Object visit(ASTBracketed_par_compositions_list node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += " /\\ ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	/**
	 * Joins the children with "; ", assuming at least one child.
	 */
	@Override
	public Object visit(ASTBracketed_seq_compositions_list node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += "; ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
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
	 * Child 0 is printed before "(" and the remaining children inside, with no separators added,
	 * so commas must come from the children.
	 */
	@Override
	public Object visit(ASTRole_instantiation node, Object data) {
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data) + "(";

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}

		s += ")";
		return s;
	}

	/**
	 * Wraps the goals between the goal keyword and an end goal footer, followed by the same
	 * percent-sign separator line used after roles.
	 */
	@Override
	public Object visit(ASTGoal_declaration node, Object data) {
		String s = "\n goal \n";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		s += " \n\n end goal \n" + " \n "
				+ "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%"
				+ " \n \n";
		return s;
	}

	@Override
	public Object visit(ASTGoal_formula node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Only the first child is rendered after the secrecy_of keyword; the leading newline and tab
	 * start a new indented line.
	 */
	@Override
	public Object visit(ASTSecrecy node, Object data) {
		String s = "\n\tsecrecy_of ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;

	}

	/**
	 * Only the first child is rendered after the authentication_on keyword, preceded by a blank
	 * line and a tab.
	 */
	@Override
	public Object visit(ASTAuthenticity node, Object data) {
		String s = "\n\n\tauthentication_on ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;

	}

	/**
	 * Same layout as authentication_on, with the weak_authentication_on keyword.
	 */
	@Override
	public Object visit(ASTWeakAuth node, Object data) {
		String s = "\n\n\tweak_authentication_on ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	// LTL_formula_declaration :this node is not visited

	@Override
	public Object visit(ASTAlways node, Object data) {

		// The [] operator is emitted before the first child; any further children are ignored.
		String s = "[]";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		return s;

	}

	@Override
	public Object visit(ASTLTL_unary_formula node, Object data) {
		// Pass-through: renders only the first child.
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;

	}

	@Override
	public Object visit(ASTSometimes node, Object data) {

		// The "<->" operator is emitted first, then every child concatenated with no separator.
		String s = "<->";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		return s;
	}

	@Override
	public Object visit(ASTOneTime node, Object data) {

		// Prefix operator "(-)" followed by all children concatenated.
		String s = "(-)";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		return s;
	}

	@Override
	public Object visit(ASTGlobally node, Object data) {
		// Prefix operator "[-]" followed by all children concatenated.
		String s = "[-]";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		return s;
	}

	@Override
	public Object visit(ASTNegation node, Object data) {
		// "~" followed by all children concatenated, with no space or parentheses added.
		String s = "~";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		return s;
	}

	@Override
	public Object visit(ASTLTL_formula node, Object data) {
		// Concatenates every child with no separator. Binary operator nodes such as And or Or emit
		// their operator before their own children, so if the children are A and an And node
		// holding B, the text is "A /\ B".
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTLTL_formula2 node, Object data) {
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		return s;
	}

	@Override
	public Object visit(ASTAnd node, Object data) {

		// Emits " /\ " and then all children, so this node's text only reads as a conjunction when
		// it follows its left operand.
		String s = " /\\ ";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		return s;
	}

	@Override
	public Object visit(ASTOr node, Object data) {
		// Emits the disjunction " \/ " before all children; the Java literal doubles the
		// backslash.
		String s = " \\/ ";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		return s;
	}

	@Override
	public Object visit(ASTImplies node, Object data) {
		// Emits " => " before all children, in the same prefix style as And and Or.
		String s = " => ";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		return s;
	}

	//LTL_atomic_propositions : this node is not visited
	
	@Override
	public Object visit(ASTLTL_unary_predicate node, Object data) {

		// Pass-through: renders only the first child.
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	
	@Override
	public Object visit(ASTIn node, Object data) {

		// Reads exactly two children and renders " in (a, b)", with no trailing space, unlike the
		// parameter instance.
		String s = " in (";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ", ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		s += ")";
		return s;
	}

	
	@Override
	public Object visit(ASTLTL_predicate node, Object data) {

		// Concatenates all children with no separator.
		String s = "";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTEqual node, Object data) {

		// Reads exactly two children and renders "a = b".
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += " = ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTLessEqual node, Object data) {
		
		// Reads exactly two children and renders "a <= b".
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += " <= ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTDifference node, Object data) {
		// Reads exactly two children and renders "a /= b".
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += " /= ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTVariable_declaration node, Object data) {
		// Reads exactly two children: the names before ": " and the type after it, as in "X, Y:
		// text".
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ": ";
		s += node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTVariables_list node, Object data) {
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += ", ";

			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTType_of node, Object data) {
		// Joins type parts with " -> ", so children rendered as text and message give "text ->
		// message".
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += " -> ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;

	}

	@Override
	public Object visit(ASTSubtype_of node, Object data) {
	    // Concatenates all children with no separator, assuming at least one.
	    String s = "";
		
    	s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}

	@Override
	public Object visit(ASTSetLiteral node, Object data) {

		// Returns a fixed " set " and visits no children.
		return " set ";
	}

	@Override
	public Object visit(ASTPoint node, Object data) {

		// Prefixes the rendered child with ".", so appended after another term it gives a dotted
		// suffix.
		return "."
				+ node.jjtGetChild(0).jjtAccept(this, data);

	}

	@Override
	public Object visit(ASTEncryption node, Object data) {
		// Child 0 is the encrypted content and child 1 the key, rendered as "{M}_K".
		String s = "{";

		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += "}_";
		s += node.jjtGetChild(1).jjtAccept(this, data);

		return s;
	}

	@Override
	public Object visit(ASTBracketed_subtype_of node, Object data) {
	    String s = "";
    	
    	s += node.jjtGetChild(0).jjtAccept(this, data);
		return s ;
	}

	@Override
	public Object visit(ASTInv node, Object data) {

		// Renders " inv(K) " with spaces on both sides of the whole term.
		String s = " inv(";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ") ";
		return s;
	}

	/**
	 * With fct_supp "hash", hash(M) is replaced by M alone; otherwise it is rebuilt as " hash(M)
	 * ". This test compares against the literal, so a null fct_supp takes the else branch here
	 * instead of failing.
	 */
	@Override
	public Object visit(ASTHash node, Object data) {

		String s = "";

		if ("hash".equals(this.fct_supp))

			s += node.jjtGetChild(0).jjtAccept(this, data);

		else {
			s += " hash(";
			s += node.jjtGetChild(0).jjtAccept(this, data);
			s += ") ";
		}
		return s;
	}

	@Override
	public Object visit(ASTConstant_declaration node, Object data) {
		// Reads exactly two children: constant names before ": " and their type after it.
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s += ": "
				+ node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTConstants_list node, Object data) {
		// Joins constants with ", ", assuming at least one child.
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += ", ";

			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTSimple_typeof node, Object data) {
		// Joins type parts with " -> ", in the same way as visit(ASTType_of).
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += " -> ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
		
	}

	@Override
	public Object visit(ASTAgent node, Object data) {
		
		// Leaf: returns the parser's stored value as is; the same holds for the channel, key,
		// text, message, protocol id, nat and bool leaves below.
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTParenthese node, Object data) {
		
		// Child 0 is wrapped in parentheses, and any later children are appended raw after the
		// closing parenthesis.
		String s = "";
		s += "(" + node.jjtGetChild(0).jjtAccept(this, data) + ")" ;
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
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
		
		// Returned unchanged: only ASTFunctionCall and ASTHash consult fct_supp, so this node is
		// never removed.
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTEnumeration node, Object data) {
		// Braces around the first child followed by a space; the first child is required.
		String s = "{";

			s += node.jjtGetChild(0).jjtAccept(this, data);
	
			s += "} ";
			return s;
	}

	@Override
	public Object visit(ASTConstantsOrNatList node, Object data) {
	// Joins the children with ", ", assuming at least one.
	String s = "";
		
		s += node.jjtGetChild(0).jjtAccept(this, data);		
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += ", ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
		}

	@Override
	public Object visit(ASTDifferent node, Object data) {
		// Reads exactly two children and renders "a /= b", the same text as visit(ASTDifference).
		String s = "";
		
		s += node.jjtGetChild(0).jjtAccept(this, data) + " /= " + node.jjtGetChild(1).jjtAccept(this, data) ;
			
			return s;
	}

	@Override
	public Object visit(ASTExpressions_list node, Object data) {
		// Joins expressions with ", ". When a removed call's arguments render through this list,
		// f(A, B) becomes "A, B" with no parentheses.
		String s = "";

		s += node.jjtGetChild(0).jjtAccept(this, data);
		 for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += ", ";

			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	@Override
	public Object visit(ASTCons node, Object data) {
		// Reads exactly two children and renders " cons (a, b)".
		String s = " cons (";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";

		s += node.jjtGetChild(1).jjtAccept(this, data) + ")";

		return s;
	}

	@Override
	public Object visit(ASTDelete node, Object data) {
		// Reads exactly two children and renders " delete (a, b)".
		String s = " delete (";
		s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";

		s += node.jjtGetChild(1).jjtAccept(this, data) + ")";
		return s;
	}

	@Override
	public Object visit(ASTPrime node, Object data) {
		String s = "";
		// Appends a prime to the rendered child, giving the next-state form "X'".
		s += node.jjtGetChild(0).jjtAccept(this, data) + "'";
		return s;
	}

	/**
	 * Unlike most list-like nodes, this one accepts zero children, in which case an empty set
	 * prints as "{}".
	 */
	@Override
	public Object visit(ASTSet node, Object data) {
		String s = "{";

		if(node.jjtGetNumChildren() > 0)
		{
		s += node.jjtGetChild(0).jjtAccept(this, data);
		}
		s += "}";


		return s;
	}

	@Override
	public Object visit(ASTVarConst node, Object data) {
	
		// Pass-through: renders only the first child.
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	@Override
	public Object visit(ASTVarIdent node, Object data) {
		
		// Leaf: returns the identifier object unchanged; a parent comparing it with fct_supp
		// matches only when it is a String with the same characters.
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTConstIdent node, Object data) {
		
		// Leaf: returns the stored constant identifier unchanged.
		return node.jjtGetValue();
	}

	@Override
	public Object visit(ASTNatIdent node, Object data) {
		
		// Leaf: returns the stored value unchanged.
		return node.jjtGetValue();
	}
}
