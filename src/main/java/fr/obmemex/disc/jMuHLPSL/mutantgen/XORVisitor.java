/*
 * Rebuilds source text from a parsed HLPSL syntax tree by recursive descent: each visit method
 * calls jjtAccept on its children in index order, joins the returned values with fixed keywords,
 * separators and line breaks, and returns the joined String. Leaf nodes return their stored
 * jjtGetValue object unchanged, and string concatenation turns it into text. The visitor has no
 * fields and never reads the data argument; it only passes it down, so one instance can be reused
 * for any number of trees. Accepting it on the tree root yields the full specification text in one
 * String.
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

/*
Visitor that prints the HLPSL specification back as text,
writing every encryption as an xor(...) term.
*/

public class XORVisitor implements parserHLPSLVisitor {

	
	/**
	 * Fallback for nodes without a more specific overload: children are still visited, but their
	 * returned strings are thrown away and this returns null, so a parent that concatenates this
	 * result gets the text "null".
	 */
	public Object visit(SimpleNode node, Object data) {
		node.childrenAccept(this, data);
		return null;
	}

	/**
	 * Each top-level child, such as a role definition or goal section, is prefixed with a single
	 * space and appended in order; a spec with no children yields the empty string.
	 */
	public Object visit(ASTSpec node, Object data) {
		String s = "";
		for (int i = 0; i < node.jjtGetNumChildren(); i++)
			s += " " + node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	/**
	 * All children are appended with no separator between them, so spacing depends on the prefixes
	 * each child emits itself, such as the " def= " that role declarations start with.
	 */
	public Object visit(ASTRole_definition node, Object data) {
		String s = ("\n role ");
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {

			s += node.jjtGetChild(i).jjtAccept(this, data);

		}
		// Each role ends with the end role keywords followed by a separator line of percent signs,
		// which HLPSL treats as a comment line.
		s += (" \n\n end role \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n");
		return s;
	}

	public Object visit(ASTBasic_role node, Object data) {
		String s = "";

		for (int i = 0; i < node.jjtGetNumChildren(); i++)
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTPlayer node, Object data) {
		String s = (" \n\n played_by ");
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTComposition_role node, Object data) {
		String s = "";

		for (int i = 0; i < node.jjtGetNumChildren(); i++)
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	/**
	 * Child 0 is the role name and is written before the parenthesis; the remaining children are
	 * concatenated inside it with nothing between them, so any commas must come from those
	 * children, for example a variable declaration list.
	 */
	public Object visit(ASTRole_header node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+("(");
		// Starts at index 1 because child 0 was already written as the name; a header with only a
		// name gives "name()".
		for (int i = 1; i < node.jjtGetNumChildren(); i++)
			s = s+node.jjtGetChild(i).jjtAccept(this, data);
		s = s+(")");
		return s;
	}

	/**
	 * The " def= " keyword opens the body and a trailing newline closes it, regardless of how many
	 * declaration children follow.
	 */
	public Object visit(ASTRole_declarations node, Object data) {
		String s = " def= \n";
		for (int i = 0; i < node.jjtGetNumChildren(); i++)
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		return s + "\n";
	}

	/**
	 * Only child 0 is printed, so the local section is expected to hold a single list node that
	 * carries all the declarations.
	 */
	public Object visit(ASTLocal_declaration node, Object data) {
		String s = "\n\tlocal ";
		s = s + node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Writes the first child and then ", " before every later one, so three declarations a, b, c
	 * become "a, b, c"; the method assumes at least one child because child 0 is read
	 * unconditionally.
	 */
	public Object visit(ASTVariable_declaration_list node, Object data) {
		String s = "";

		s = s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += ", ";
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	public Object visit(ASTOwns_declaration node, Object data) {
		String s = "\n owns ";

		s += node.jjtGetChild(0).jjtAccept(this, data);

		return s;
	}

	public Object visit(ASTConst_declaration node, Object data) {
		String s = "\n\n\tconst ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Same join pattern as the variable list: the separator goes only between entries, never
	 * before the first or after the last.
	 */
	public Object visit(ASTConstants_declaration_list node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += (", ");
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTMaybe_Init_declaration node, Object data) {
		String s = "\n\n\tinit ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Initial assignments are joined with the HLPSL conjunction " /\\ ", so two children "State :=
	 * 0" and "Na := 1" give "State := 0 /\\ Na := 1".
	 */
	public Object visit(ASTInit_declarations node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += (" /\\ ");
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	public Object visit(ASTInit_declaration node, Object data) {
		String s = "";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Writes "lhs := rhs" without a prime, which is the form used in init sections; the primed
	 * variant below is the one used in transition actions.
	 */
	public Object visit(ASTAffectSansPrime node, Object data) {
		String s = "";
		s = s + node.jjtGetChild(0).jjtAccept(this, data) + " := ";
		s = s + node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * The prime after the left side marks the next-state value of the variable, for example child
	 * texts "State" and "2" give "State' := 2".
	 */
	public Object visit(ASTAffect node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data) + "' := ";
		s = s+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Arguments after the function name are concatenated with no separator, so a call whose single
	 * argument is an expression list gets its commas from that list.
	 */
	public Object visit(ASTFunctionCall node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data) + "(";

		for (int i = 1; i < node.jjtGetNumChildren(); i++)
			s = s+node.jjtGetChild(i).jjtAccept(this, data);
		s = s+(")");
		return s;
	}

	public Object visit(ASTAccept_declaration node, Object data) {
		String s = " accept ";
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Every child is appended inside one pair of braces with no separator of its own, so the
	 * commas come from the child nodes; an empty knowledge node prints "{} ".
	 */
	public Object visit(ASTIKnowledge_declaration node, Object data) {
		String s = "\n\n\tintruder_knowledge = {";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}

		s = s +("} ");
		return s;
	}

	/**
	 * Each transition child supplies its own leading newline and tabs, so this method only adds
	 * the section keyword.
	 */
	public Object visit(ASTTransition_declaration node, Object data) {
		String s = "\n\ttransition \n\n";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	public Object visit(ASTTransition node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Children are read as label, guard and actions in that order; with child texts "1", "State =
	 * 0" and "State' := 1" the result is "\n\t\t1.\tState = 0 --|> \n\t\t\tState' := 1\n".
	 */
	public Object visit(ASTSpontaneousAction node, Object data) {
		String s = ("\n\t\t");

		s = s+node.jjtGetChild(0).jjtAccept(this, data) + ".\t"
				+ node.jjtGetChild(1).jjtAccept(this, data);
		s = s+(" --|> \n\t\t\t") + node.jjtGetChild(2).jjtAccept(this, data);
		return s+"\n";
	}

	/**
	 * Identical layout to the spontaneous action except for the =|> arrow, so changes to spacing
	 * should be made in both methods together.
	 */
	public Object visit(ASTImmediateReaction node, Object data) {
		String s = ("\n\t\t");
    
		s = s+node.jjtGetChild(0).jjtAccept(this, data) + ".\t"
				+ node.jjtGetChild(1).jjtAccept(this, data);
		s = s+(" =|> \n\t\t\t") + node.jjtGetChild(2).jjtAccept(this, data);
		return s+"\n";
	}

	public Object visit(ASTLabel node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Guard predicates are joined with " /\\ " exactly like actions and init declarations.
	 */
	public Object visit(ASTPredicates node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+(" /\\ ") + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTPredicate node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * The negated predicate is wrapped in parentheses and surrounded by spaces, so it can sit next
	 * to other tokens without running into them.
	 */
	public Object visit(ASTNot node, Object data) {
		String s = (" not (");
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(") ");
		return s;
	}

	/**
	 * Appends the literal "(start)" after child 0, which gives a receive of the start signal such
	 * as "Rcv(start)".
	 */
	public Object visit(ASTStart node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);

		s += ("(start)");
		return s;
	}

	/**
	 * Child 0 is the channel and child 1 the payload, producing "channel(payload)".
	 */
	public Object visit(ASTMessage node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+("(");
		s = s+node.jjtGetChild(1).jjtAccept(this, data);

		s = s+(")");
		return s;
	}

	public Object visit(ASTActions node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++){
			s = s+(" /\\ ") + node.jjtGetChild(i).jjtAccept(this, data);}
		return s;
	}

	/**
	 * Only child 0 is printed; the right-hand side is always the literal new() call, so a fresh
	 * value is written as "X' := new()".
	 */
	public Object visit(ASTAffectNew node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data)
				+ "' := new()";
		return s;
	}

	/**
	 * Reads exactly three children and separates them with ", "; a node with fewer children fails
	 * on the missing index.
	 */
	public Object visit(ASTSecret node, Object data) {
		String s = ("secret(");

		s = s+node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s = s+node.jjtGetChild(1).jjtAccept(this, data)
				+ ", " + node.jjtGetChild(2).jjtAccept(this, data);
		s = s+(")");
		return s;
	}

	/**
	 * Witness, request and wrequest all print exactly four comma-separated arguments inside the
	 * keyword's parentheses.
	 */
	public Object visit(ASTWitness node, Object data) {
		String s = ("witness(");

		s = s+node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s = s+node.jjtGetChild(1).jjtAccept(this, data)
				+ ", " + node.jjtGetChild(2).jjtAccept(this, data);
		s+=(", ") + node.jjtGetChild(3).jjtAccept(this, data);
		s = s+(")");
		return s;
	}

	public Object visit(ASTRequest node, Object data) {
		String s = ("request(");

		s = s+node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s = s+node.jjtGetChild(1).jjtAccept(this, data)
				+ ", " + node.jjtGetChild(2).jjtAccept(this, data);
		s += ", " + node.jjtGetChild(3).jjtAccept(this, data);
		s = s+(")");
		return s;
	}

	public Object visit(ASTWRequest node, Object data) {
		String s = "wrequest(";

		s = s+node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s = s+node.jjtGetChild(1).jjtAccept(this, data)
				+ ", " + node.jjtGetChild(2).jjtAccept(this, data);
		s += ", " + node.jjtGetChild(3).jjtAccept(this, data);
		s = s+(")");
		return s;
	}

	/**
	 * The section keyword is written once and all composition children are appended after it
	 * without separators.
	 */
	public Object visit(ASTComposition_declaration node, Object data) {
		String s = ("\n\tcomposition \n\n  ");
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s +=node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	/**
	 * Children are concatenated without separators because each parallel or sequential composition
	 * node emits its own leading operator; a role instance "r1" followed by a parallel node
	 * holding "r2" yields "r1 /\\ r2".
	 */
	public Object visit(ASTCompositions_list node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * The conjunction is written before the single child, which lets the enclosing list place it
	 * between the previous entry and this one.
	 */
	public Object visit(ASTParallel_composition node, Object data) {
		String s = (" /\\ ");

		s = s+node.jjtGetChild(0).jjtAccept(this, data);

		return s;
	}

	/**
	 * Same scheme as the parallel case, with "; " placed before the child.
	 */
	public Object visit(ASTSequential_composition node, Object data) {
		String s = ("; ");
		s = s + node.jjtGetChild(0).jjtAccept(this, data);

		return s;
	}

	/**
	 * The node value is compared by reference (==) with the literal "/\\"; when they match, child
	 * 0 is printed as the index set in "/\\_{...}" and child 1 as the body, otherwise only child 0
	 * is printed.
	 */
	public Object visit(ASTComposition node, Object data) {
		String s = "";
		if (node.jjtGetValue() == "/\\") {
			s = s +("/\\_{");
			s = s+node.jjtGetChild(0).jjtAccept(this, data);

			s = s+("}");
			s = s+node.jjtGetChild(1).jjtAccept(this, data);
		} else {
			s = s+node.jjtGetChild(0).jjtAccept(this, data);
		}

		return s;
		
	}

	/**
	 * Writes " in (first, second) " with spaces on both sides, reading exactly two children.
	 */
	public Object visit(ASTParameters_instance node, Object data) {
		String s = (" in (");
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(", ");

		s = s+node.jjtGetChild(1).jjtAccept(this, data);

		s = s+(") ");

		return s;
	}

	public Object visit(ASTConcatenated_variables_list node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Message parts are joined with "." so children "Na", "Nb" and "A" give "Na.Nb.A".
	 */
	public Object visit(ASTConcatenation node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+(".") + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Bracketed parallel and sequential lists use the same join as the other lists but with " /\\
	 * " and "; " as separators.
	 */
	public Object visit(ASTBracketed_par_compositions_list node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s +=(" /\\ "); s += node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	public Object visit(ASTBracketed_seq_compositions_list node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+("; ") + node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	public Object visit(ASTBracketed_compositions_list node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);

		return s;
	}

	/**
	 * Role name then arguments in parentheses, with arguments concatenated unseparated like
	 * function calls and role headers.
	 */
	public Object visit(ASTRole_instantiation node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data) + "(";
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+node.jjtGetChild(i).jjtAccept(this, data);
		}
		s = s+(")");
		return s;
	}

	/**
	 * Goal children are appended after the goal keyword and closed with end goal and the same
	 * percent-sign separator line used after roles.
	 */
	public Object visit(ASTGoal_declaration node, Object data) {
		String s = ("\n goal \n");
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}

		s+=(" \n\n end goal \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n");

		return s;
	}

	public Object visit(ASTGoal_formula node, Object data) {
		String s = "";
		s = s + node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Secrecy, authentication and weak authentication goals each print one child after their
	 * keyword, each on a new indented line.
	 */
	public Object visit(ASTSecrecy node, Object data) {
		String s = ("\n\tsecrecy_of ");
		s += node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTAuthenticity node, Object data) {
		String s = "\n\n\tauthentication_on ";
		s += node.jjtGetChild(0).jjtAccept(this, data);

		return s;
	}

	public Object visit(ASTWeakAuth node, Object data) {
		String s = "\n\n\tweak_authentication_on ";
		s += node.jjtGetChild(0).jjtAccept(this, data);

		return s;
	}

	/**
	 * The temporal operator is written directly before the child with no space, so "[]" followed
	 * by "p" gives "[]p".
	 */
	public Object visit(ASTAlways node, Object data) {
		String s = "[]";
		s = s + node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTLTL_unary_formula node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Sometimes, one-time, globally and negation all follow the same pattern: a fixed operator
	 * string followed by every child with nothing in between.
	 */
	public Object visit(ASTSometimes node, Object data) {
		String s ="<->";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s +node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTOneTime node, Object data) {
		String s = "(-)";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	public Object visit(ASTGlobally node, Object data) {
		String s = "[-]";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTNegation node, Object data) {
		String s = "~";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s +=  node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * All children are concatenated without separators because binary operator nodes print their
	 * own operator first; a formula with children "p" and an And node over "q" therefore reads "p
	 * /\\ q".
	 */
	public Object visit(ASTLTL_formula node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTLTL_formula2 node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);

		return s;
	}

	/**
	 * The operator comes before the child text, so this node is meant to follow its left operand;
	 * with two children "q" and "r" the output is " /\\ qr", with no separator between them.
	 */
	public Object visit(ASTAnd node, Object data) {
		String s = (" /\\ ");
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTOr node, Object data) {
		String s = (" \\/ ");
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTImplies node, Object data) {
		String s = (" => ");
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTLTL_unary_predicate node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Same output shape as the parameters instance: " in (" then child 0, ", ", child 1 and ")".
	 */
	public Object visit(ASTIn node, Object data) {
		String s = (" in (");
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(", ") + node.jjtGetChild(1).jjtAccept(this, data);
		s = s+(")");
		return s;
	}

	public Object visit(ASTLTL_predicate node, Object data) {
		String s = "";
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTEqual node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(" = ") + node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTLessEqual node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(" <= ") + node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTDifference node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(" /= ") + node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Child 0 is the list of names and child 1 the type, so names "A, B" and type "agent" give "A,
	 * B: agent".
	 */
	public Object visit(ASTVariable_declaration node, Object data) {
		String s = "";

		s = s + node.jjtGetChild(0).jjtAccept(this, data) + ": ";

		s = s + node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTVariables_list node, Object data) {
		String s = "";

		s = s + node.jjtGetChild(0).jjtAccept(this, data);

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s + ", " + node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	/**
	 * Function types are joined with " -> ", so children "text", "message" give "text -> message".
	 */
	public Object visit(ASTType_of node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+(" -> ") + node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	/**
	 * Unlike type_of, later children are appended with no separator, so whatever sits between them
	 * must be emitted by those children, such as the "." from a point node.
	 */
	public Object visit(ASTSubtype_of node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	/**
	 * Returns a fixed keyword with surrounding spaces and ignores any children.
	 */
	public Object visit(ASTSetLiteral node, Object data) {
		return (" set ");
	}

	/**
	 * Prefixes its single child with ".", which supplies the separator that subtype_of leaves out.
	 */
	public Object visit(ASTPoint node, Object data) {
		return ("." + node.jjtGetChild(0).jjtAccept(this, data));
	}

	// Encryption {M}_K is rendered as xor(M, K)
	public Object visit(ASTEncryption node, Object data) {
		// Child 0 is the message and child 1 the key, and their order is kept as the first and
		// second xor arguments; the trailing space keeps following tokens apart.
		String s = ("xor(");
		s = s + node.jjtGetChild(0).jjtAccept(this, data) + ", ";
		s = s + node.jjtGetChild(1).jjtAccept(this, data) + ") ";

		return s;
	}

	public Object visit(ASTBracketed_subtype_of node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Prints the inverse key of child 0 in inv(...) with a trailing space; hash below follows the
	 * same form with an extra leading space.
	 */
	public Object visit(ASTInv node, Object data) {
		String s = ("inv(");
		s += node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(") ");
		return s;
	}

	public Object visit(ASTHash node, Object data) {
		String s = (" hash(");
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(") ");
		return s;
	}

	/**
	 * Writes "names: type" from exactly two children, as variable declarations do.
	 */
	public Object visit(ASTConstant_declaration node, Object data) {
		String s = "";
		s = s + node.jjtGetChild(0).jjtAccept(this, data);
		s = s + (": " + node.jjtGetChild(1).jjtAccept(this, data));
		return s;
	}

	public Object visit(ASTConstants_list node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+(", ") + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTSimple_typeof node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+(" -> ") + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	// TERMINAL types ........................................................

	public Object visit(ASTAgent node, Object data) {
		// Leaf nodes return the stored value object itself, not a copy or a String, and the
		// caller's concatenation converts it to text; a null value would print as "null".
		return node.jjtGetValue();
	}

	/**
	 * Child 0 is wrapped in parentheses and any later children are appended after the closing
	 * parenthesis, which keeps a trailing suffix such as a point node outside the parentheses.
	 */
	public Object visit(ASTParenthese node, Object data) {
		String s = "";
		s = s + "(" + node.jjtGetChild(0).jjtAccept(this, data) + ")";

		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s += node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	public Object visit(ASTChannel node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTChannelDY node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTChannelOTA node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTPubKey node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTSymKey node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTText node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTMsg node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTProtoId node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTNat node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTBool node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTHashFunc node, Object data) {
		return node.jjtGetValue();
	}

	/**
	 * Only child 0 goes inside the braces, so the list node it holds supplies the commas between
	 * the enumerated constants.
	 */
	public Object visit(ASTEnumeration node, Object data) {
		String s = ("{");

		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+("} ");
		return s;
	}

	/**
	 * Constants are separated by ", " and never followed by one; a single constant is printed
	 * alone.
	 */
	public Object visit(ASTConstantsOrNatList node, Object data) {
		String s = "";
		s = s +node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+(", ");
			s = s + node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}

	public Object visit(ASTDifferent node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(" /= ");
		s = s+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTExpressions_list node, Object data) {
		String s = "";
		s = s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i = 1; i < node.jjtGetNumChildren(); i++) {
			s = s+(", ") + node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Cons and delete print the element as child 0 and the set as child 1, as "cons (e, S)" and
	 * "delete (e, S)".
	 */
	public Object visit(ASTCons node, Object data) {
		String s = (" cons (");
		s = s +node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(", ");
		s = s + node.jjtGetChild(1).jjtAccept(this, data);
		s = s+(")");
		return s;
	}

	public Object visit(ASTDelete node, Object data) {
		String s = (" delete (");
		s = s +node.jjtGetChild(0).jjtAccept(this, data);
		s = s+(", ");
		s = s + node.jjtGetChild(1).jjtAccept(this, data);
		s = s+(")");
		return s;
	}

	/**
	 * Appends a prime to its single child, giving the next-state name of a variable in
	 * expressions.
	 */
	public Object visit(ASTPrime node, Object data) {
		String s = "";
		s = s +
				node.jjtGetChild(0).jjtAccept(this, data) + "'";
		return s;
	}

	/**
	 * The only composite visitor that checks for an empty node: with no children it prints "{}",
	 * otherwise it prints child 0 inside braces and ignores any further children.
	 */
	public Object visit(ASTSet node, Object data) {
		String s = "{";

		if (node.jjtGetNumChildren() > 0) {
			s = s +node.jjtGetChild(0).jjtAccept(this, data);
		}
		s = s+("}");
		return s;
	}

	public Object visit(ASTVarConst node, Object data) {
		String s = "";
		s = s + node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Identifier leaves for variables, constants and natural numbers return their parsed value
	 * unchanged, as the terminal type nodes above do.
	 */
	public Object visit(ASTVarIdent node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTConstIdent node, Object data) {
		return node.jjtGetValue();
	}

	public Object visit(ASTNatIdent node, Object data) {
		return node.jjtGetValue();
	}
}
