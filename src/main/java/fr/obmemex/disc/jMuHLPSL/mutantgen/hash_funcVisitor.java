/*
 * Walks a parsed HLPSL specification tree and rebuilds its source text as one string, while
 * gathering the names of hash functions into a list along the way. Each visit method calls
 * jjtAccept on its children in order, joins the returned pieces with HLPSL keywords and
 * separators, and hands the result back to its parent, so visiting ASTSpec yields the whole
 * specification. Two methods also write to the shared list fct_hash: variable declarations whose
 * type is a hash-function type add their declared names, and hash(...) terms add "hash". The list
 * is never cleared, so it keeps growing across every traversal done with the same instance;
 * getFuncHash reads it after a visit.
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

import java.util.ArrayList;

/**
 * 
 * Visitor qui retourne un tableau (ArrayList<String>) contenant les fonctions
 * de hachages utilisées dans le code jusqu'à présent 
 * 
 *
 */

public class hash_funcVisitor implements parserHLPSLVisitor {

	/** Tableau contenant les fonctions de hachage utilisué dans le code */
    ArrayList<String> fct_hash = new ArrayList<String>();
    
    /** Récupère le tableau des fonctions de hachage */ 
    public ArrayList<String> getFuncHash(){
    	// Returns the field itself rather than a copy, so a caller that edits the list changes
    	// what later visits compare against. Names appear in the order the traversal first met
    	// them.
    	return fct_hash;
    }

    

	/**
	 * Fallback for node types without their own overload. It still visits the children, so hash
	 * collection below such a node happens, but it returns null; a parent that concatenates this
	 * result gets the text "null".
	 */
	public Object visit(SimpleNode node, Object data) {
		node.childrenAccept(this, data);
        return null;
	}

	/**
	 * Entry point for a whole specification: each top-level child's text is appended after a
	 * single space, so two roles rendered as R1 and R2 give " R1 R2".
	 */
	public Object visit(ASTSpec node, Object data) {
		String s = "";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s = s +" "+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}

	/**
	 * Surrounds whatever the header, declaration and body children produce with "role" and "end
	 * role", then adds a line of percent signs so consecutive roles are set apart in the output.
	 */
	public Object visit(ASTRole_definition node, Object data) {
		String s="\n role ";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		s=s+" \n\n end role \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
		return s;
	}

	/**
	 * Adds nothing of its own: the "played_by", "def=" and section keywords all come from the
	 * child nodes, which are concatenated in tree order.
	 */
	public Object visit(ASTBasic_role node, Object data) {
		String s="";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Only child 0 (the player) is printed; any further child is not visited.
	 */
	public Object visit(ASTPlayer node, Object data) {
		String s=" \n\n played_by ";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTComposition_role node, Object data) {
		String s="";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	/**
	 * Child 0 is the role name and every later child is a parameter declaration, appended inside
	 * the parentheses with no separator between them. For example, name R and one declaration "A,
	 * B: agent" give "R(A, B: agent)".
	 */
	public Object visit(ASTRole_header node, Object data) {
		String s="";
		
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);
			s=s+"(";
		
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		s=s+")";
		return s;
	}

	/**
	 * Opens the declaration block with "def=". The newline added at the end keeps the next section
	 * (transition or composition) on a fresh line.
	 */
	public Object visit(ASTRole_declarations node, Object data) {
		String s=" def= \n";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s+"\n";
	}

	/**
	 * Like the owns, const and init sections below, it prints its keyword on a new, indented line
	 * and delegates to its single list child.
	 */
	public Object visit(ASTLocal_declaration node, Object data) {
		String s="\n\tlocal ";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Comma-separated list that reads child 0 before the loop, so it assumes at least one
	 * declaration. For example, children "X: text" and "Y: nat" give "X: text, Y: nat".
	 */
	public Object visit(ASTVariable_declaration_list node, Object data) {
		String s= "";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+", ";
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTOwns_declaration node, Object data) {
		String s="\n owns ";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}
	
	public Object visit(ASTConst_declaration node, Object data) {
		String s="\n\n\tconst ";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Same comma-joining scheme as the variable list, applied to constant declarations.
	 */
	public Object visit(ASTConstants_declaration_list node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+", ";
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTMaybe_Init_declaration node, Object data) {
		String s="\n\n\tinit ";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Joins initial assignments with the HLPSL conjunction " /\ " (the backslash is doubled only
	 * in the Java literal). For example, State := 0 and K := k1 give "State := 0 /\ K := k1".
	 */
	public Object visit(ASTInit_declarations node, Object data) {
		String s= "";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+ " /\\ ";
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public Object visit(ASTInit_declaration node, Object data) {
		String s= "";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Unprimed assignment used in init sections: child 0 is the target and child 1 the value.
	 */
	public Object visit(ASTAffectSansPrime node, Object data) {
		String s= "";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+" := ";
		s=s+ node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Same layout as the unprimed form, but a prime is written after the target, as in transition
	 * actions: "State' := 1".
	 */
	public Object visit(ASTAffect node, Object data) {
		String s= "";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+"' := ";
		s=s+ node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	/**
	 * Child 0 is the function name; the argument children are appended inside the parentheses with
	 * nothing between them, so any commas must come from an ASTExpressions_list child.
	 */
	public Object visit(ASTFunctionCall node, Object data) {
		String s= "";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+"(";
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		
		s=s+")";
		return s;
	}
	public Object visit(ASTAccept_declaration node, Object data) {
		String s=" accept ";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Prints the intruder knowledge as a brace-delimited set; the children are concatenated
	 * directly, so their own text supplies any commas.
	 */
	public Object visit(ASTIKnowledge_declaration node, Object data) {
		String s="\n\n\tintruder_knowledge = {";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		s=s+"} ";
		return s;
	}

	public Object visit(ASTTransition_declaration node, Object data) {
		String s="\n\ttransition \n\n";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}
	
	/**
	 * A transition is printed through its single child, which is a spontaneous action or an
	 * immediate reaction.
	 */
	public Object visit(ASTTransition node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		
		return s ;
	}
	
	/**
	 * Child 0 is the label, child 1 the guard predicates and child 2 the actions. For example,
	 * label 1, guard "State = 0" and action "State' := 1" give "1.\tState = 0 --|> State' := 1"
	 * with the actions on an indented line.
	 */
	public Object visit(ASTSpontaneousAction node, Object data) {
		String s="\n\t\t";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+".\t"+node.jjtGetChild(1).jjtAccept(this, data);
		s=s+ " --|> \n\t\t\t"+node.jjtGetChild(2).jjtAccept(this, data);
		return s+"\n";
	}
	
	/**
	 * Same three-child layout as the spontaneous action, but with the immediate-reaction arrow
	 * "=|>".
	 */
	public Object visit(ASTImmediateReaction node, Object data) {
		String s="\n\t\t";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+".\t"+node.jjtGetChild(1).jjtAccept(this, data);
		s=s+ " =|> \n\t\t\t"+node.jjtGetChild(2).jjtAccept(this, data);
		return s+"\n";
	}
	
	public Object visit(ASTLabel node, Object data) {
		String s="";
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}
	
	/**
	 * Guard predicates are joined with " /\ ", in the same way as init declarations and actions.
	 */
	public Object visit(ASTPredicates node, Object data) {
		String s="";
		 s=s+node.jjtGetChild(0).jjtAccept(this, data);
		 for (int i=1; i<node.jjtGetNumChildren();++i)
			{
				s=s+" /\\ "+ node.jjtGetChild(i).jjtAccept(this, data);
			}
		 return s;
	}
	
	public Object visit(ASTPredicate node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		
		return s ;
	}
	
	/**
	 * Wraps the negated predicate in " not (" and ") ", keeping the surrounding spaces so it can
	 * be appended directly after a conjunction.
	 */
	public Object visit(ASTNot node, Object data) {
		String s=" not (";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		s=s+") ";
		return s ;
	}

	/**
	 * Prints the channel from child 0 followed by the fixed text "(start)".
	 */
	public Object visit(ASTStart node, Object data) {
		String s="";
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);
			s=s+"(start)";
		return s;
	}
	
	/**
	 * Child 0 is the channel and child 1 the message, giving for example "RCV(X')".
	 */
	public Object visit(ASTMessage node, Object data) {
			String s="";
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);
			s=s+"(";
			s=s+ node.jjtGetChild(1).jjtAccept(this, data);
			s=s+")";
		return s;
	}
	
	/**
	 * Actions on the right-hand side of a transition are joined with " /\ ".
	 */
	public Object visit(ASTActions node, Object data) {
		String  s="";
		s=s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+" /\\ "+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}
	
	/**
	 * Fresh-value assignment: the primed target is followed by " := new()" and no value child is
	 * read.
	 */
	public Object visit(ASTAffectNew node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+"' := new()";
		return s ;
	}
	
	/**
	 * Reads exactly three children as the three arguments of secret(...), comma-separated.
	 */
	public Object visit(ASTSecret node, Object data) {
		String s="secret(";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s=s+ node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data);
		s=s+")";
		return s;
	}
	
	/**
	 * witness, request and wrequest share one layout: four children printed as four
	 * comma-separated arguments.
	 */
	public Object visit(ASTWitness node, Object data) {
		String s="witness(";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s=s+ node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+", ";
		s=s+node.jjtGetChild(3).jjtAccept(this, data);
		s=s+")";
		return s;
	}
	
	public Object visit(ASTRequest node, Object data) {
		String s="request(";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s=s+ node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+", ";
		s=s+node.jjtGetChild(3).jjtAccept(this, data);
		s=s+")";
		return s;
	}
	
	public Object visit(ASTWRequest node, Object data) {
		String s="wrequest(";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s=s+ node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+", ";
		s=s+node.jjtGetChild(3).jjtAccept(this, data);
		s=s+")";
		return s;
	}
	
	/**
	 * Prints the "composition" keyword and concatenates the composition children that follow it.
	 */
	public Object visit(ASTComposition_declaration node, Object data) {
		String s="\n\tcomposition \n\n  ";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}
	
	/**
	 * The first element is printed bare. Each later element is a parallel or sequential
	 * composition node that puts its own separator in front of itself, so A followed by a parallel
	 * node holding B gives "A /\ B".
	 */
	public Object visit(ASTCompositions_list node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
	
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}
	
	/**
	 * Puts the parallel separator " /\ " before its single child; the list visitor relies on this
	 * for spacing.
	 */
	public Object visit(ASTParallel_composition node, Object data) {
		String s=" /\\ ";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}
	
	/**
	 * Puts the sequential separator "; " before its single child.
	 */
	public Object visit(ASTSequential_composition node, Object data) {
		String s="; ";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s ;
	}
	
	/**
	 * The node value is compared with == against the literal "/\\", so the indexed form is used
	 * only when the value is that same String object. In that case child 0 becomes the index and
	 * child 1 the body: "i in S" and "R(i)" give "/\_{i in S}R(i)". Otherwise only child 0 is
	 * printed.
	 */
	public Object visit(ASTComposition node, Object data) {
		String s="";
		if (node.jjtGetValue() == "/\\")
		{
			s=s+"/\\_{";
			s=s+node.jjtGetChild(0).jjtAccept(this, data);
			s=s+"}";
			s=s+node.jjtGetChild(1).jjtAccept(this, data);
		}
		else
			s=s+node.jjtGetChild(0).jjtAccept(this, data);
		
		return s;
	}
	
	/**
	 * Two-argument membership used as a composition index, for example " in (i, S) ".
	 */
	public Object visit(ASTParameters_instance node, Object data) {
		String s=" in (";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		s=s+", ";
		s=s+ node.jjtGetChild(1).jjtAccept(this, data);
		s=s+") ";
		return s ;
	}
	
	public Object visit(ASTConcatenated_variables_list node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}
	
	/**
	 * Joins the parts of a concatenated term with dots, so Na, Nb and K give "Na.Nb.K".
	 */
	public Object visit(ASTConcatenation node, Object data) {
		String s="";
		s=s+node.jjtGetChild(0).jjtAccept(this, data);
		 for (int i=1; i<node.jjtGetNumChildren();++i)
		 {
			 s=s+"."+node.jjtGetChild(i).jjtAccept(this, data);
		 }
		return s;
	}
	
	/**
	 * Bracketed parallel list that joins its elements with " /\ " itself, unlike the unbracketed
	 * list, whose children add their own separators.
	 */
	public Object visit(ASTBracketed_par_compositions_list node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+" /\\ ";
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}
	
	/**
	 * Bracketed sequential list that joins its elements with "; ".
	 */
	public Object visit(ASTBracketed_seq_compositions_list node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+"; ";
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}
	
	public Object visit(ASTBracketed_compositions_list node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}
	
	/**
	 * Same layout as a function call: the role name, then the argument children concatenated
	 * inside parentheses.
	 */
	public Object visit(ASTRole_instantiation node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data)+"(";
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		s=s+")";
		return s;
	}
	
	/**
	 * Surrounds the goals with "goal" and "end goal", followed by the same separator line that the
	 * role definition prints.
	 */
	public Object visit(ASTGoal_declaration node, Object data) {
		String s="\n goal \n";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		s=s+" \n\n end goal \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
		return s;
	}
	
	public Object visit(ASTGoal_formula node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}
	
	/**
	 * Each goal kind prints its keyword on a new, indented line before its single argument child.
	 */
	public Object visit(ASTSecrecy node, Object data) {
		String s="\n\tsecrecy_of ";
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);	
		return s;
	}
	
	public Object visit(ASTAuthenticity node, Object data) {
		String s="\n\n\tauthentication_on ";
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);	
		return s;
	}
	
	public Object visit(ASTWeakAuth node, Object data) {
		String s="\n\n\tweak_authentication_on ";
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);	
		return s;
	}

	/**
	 * Like the other LTL operator nodes below, it prints its symbol first and its operand after
	 * it.
	 */
	public Object visit(ASTAlways node, Object data) {
		String s="[]";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s ;
	}

	public Object visit(ASTLTL_unary_formula node, Object data) {
		String s="";
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s ;
	}
	
	/**
	 * Prefix operator nodes append every child after the symbol, with no separator between
	 * children.
	 */
	public Object visit(ASTSometimes node, Object data) {
		String s="<->";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
	
	public Object visit(ASTOneTime node, Object data) {
		String s="(-)";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
	
	public Object visit(ASTGlobally node, Object data) {
		String s="[-]";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
	
	public Object visit(ASTNegation node, Object data) {
		String s="~";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
	
	/**
	 * The left operand comes first; a binary connective then arrives as a child node that prints
	 * its operator before its right operand. So A followed by an ASTAnd holding B gives "A /\ B".
	 */
	public Object visit(ASTLTL_formula node, Object data) {
		String s="";
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);
			for (int i=1; i<node.jjtGetNumChildren();++i)
			{
				s=s+ node.jjtGetChild(i).jjtAccept(this, data);
			}
			
		return s ;
	}
	
	public Object visit(ASTLTL_formula2 node, Object data) {
		String s="";
			s=s+ node.jjtGetChild(0).jjtAccept(this, data);
			
		return s ;
	}

	/**
	 * Prints " /\ " and then its operands; see the comment on ASTLTL_formula for how the left
	 * operand comes before it.
	 */
	public Object visit(ASTAnd node, Object data) {
		String s=" /\\ ";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
	
	/**
	 * Disjunction: the Java literal " \\/ " produces the text " \/ ".
	 */
	public Object visit(ASTOr node, Object data) {
		String s=" \\/ ";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
	
	/**
	 * Implication uses the same operator-then-operands layout as the conjunction and disjunction
	 * nodes.
	 */
	public Object visit(ASTImplies node, Object data) {
		String s=" => ";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
	
	public Object visit(ASTLTL_unary_predicate node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		return s ;
	}
	
	/**
	 * Same text as the composition parameter instance, except that no space follows the closing
	 * parenthesis.
	 */
	public Object visit(ASTIn node, Object data) {
		String s=" in (";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		s=s+", ";
		s=s+ node.jjtGetChild(1).jjtAccept(this, data);
		s=s+")";
		return s ;
	}
	
	public Object visit(ASTLTL_predicate node, Object data) {
		String s="";
		for (int i=0; i<node.jjtGetNumChildren();++i)
		{
			s=s+ node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
	
	/**
	 * Equality, less-or-equal and inequality each print child 0, the operator and then child 1.
	 */
	public Object visit(ASTEqual node, Object data) {
		String  s="";
		s=s+node.jjtGetChild(0).jjtAccept(this, data);
		s=s+" = ";
		s=s+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}
	
	public Object visit(ASTLessEqual node, Object data) {
		String  s="";
		s=s+node.jjtGetChild(0).jjtAccept(this, data);
		s=s+" <= ";
		s=s+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}
	
	public Object visit(ASTDifference node, Object data) {
		String  s="";
		s=s+node.jjtGetChild(0).jjtAccept(this, data);
		s=s+" /= ";
		s=s+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}
	
	/**
	 * Besides printing "names: type", this is one of the two places that fill fct_hash.
	 */
	public Object visit(ASTVariable_declaration node, Object data) {
		String s= "";
		// Child 1 is the type node; its first child's toString() name is compared by reference
		// (==) with "HashFunc" to decide whether the declared names are hash functions.
		if (node.jjtGetChild(1).jjtGetChild(0).toString() == "HashFunc")
		{
			// While the list is empty, the names of this declaration are added without being
			// checked against each other, so a first declaration "h, h" of a hash type adds h
			// twice.
			if (fct_hash.isEmpty())
			{
				// Child 0 is either a Variables_list with one child per declared name, or a single
				// identifier node.
				if (node.jjtGetChild(0).toString()=="Variables_list")
				{
					int taille = node.jjtGetChild(0).jjtGetNumChildren();
					for (int i = 0; i<taille ; i++)
					{
						// Each name's text is obtained by visiting its node; for an identifier
						// this is its stored value.
						fct_hash.add( node.jjtGetChild(0).jjtGetChild(i).jjtAccept(this, data).toString());
					}
				}
					
				else 
				{
					fct_hash.add(node.jjtGetChild(0).jjtAccept(this, data).toString());
				}
			}
			else 
			{
				// existe marks whether the current name is already in the list; it is reset after
				// each name.
				boolean existe = false;
				if (node.jjtGetChild(0).toString()=="Variables_list")
				{
					s = s + "";
					int taille = node.jjtGetChild(0).jjtGetNumChildren();
					for (int i=0; i<taille; i++)
					{
						for (int j=0; j<fct_hash.size(); j++)
						{
							// Linear scan: each declared name is compared with equals against
							// every collected name. For example, with list [h1] and declaration
							// "h1, h2", only h2 is added.
							if (node.jjtGetChild(0).jjtGetChild(i).jjtAccept(this, data).toString().equals(fct_hash.get(j)))
								existe = true;
						}
						if (existe == false)
							fct_hash.add( node.jjtGetChild(0).jjtGetChild(i).jjtAccept(this, data).toString());
						// The reset is needed so that a match for one name does not stop the next
						// name from being added.
						existe = false;
					}
				}
				else
				{
					// Single-name case: the same linear check, for the one identifier in child 0.
					for (int j=0; j<fct_hash.size(); j++)
					{
						if (node.jjtGetChild(0).jjtAccept(this, data).toString().equals(fct_hash.get(j)))
							existe = true;
					}
					if (existe == false)
						fct_hash.add(node.jjtGetChild(0).jjtAccept(this, data).toString());
					existe = false;
				}
			}
		}
		// The declaration text is always rebuilt, whether or not names were collected. Child 0 is
		// visited again here, for example giving "h1, h2: " followed by the type text.
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		s=s+": ";
		s=s+ node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}
	
	public Object visit(ASTVariables_list node, Object data) {
		String  s="";
		s=s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+", ";
			s=s+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}
	
	/**
	 * Function-style types are joined with " -> ", so the parts text and message give "text ->
	 * message".
	 */
	public Object visit(ASTType_of node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+" -> "+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
  
	/**
	 * Subtype parts are concatenated with no separator; any punctuation comes from the children,
	 * such as ASTPoint.
	 */
	public Object visit(ASTSubtype_of node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}

  /**
   * Ignores any children and returns a fixed " set " with spaces on both sides.
   */
  public Object visit(ASTSetLiteral node, Object data) {
	  return " set ";
  }

  	/**
  	 * Prefixes its single child with a dot, so it can be appended straight after a preceding part.
  	 */
  	public Object visit(ASTPoint node, Object data) {
  		return "."+node.jjtGetChild(0).jjtAccept(this, data);
  	}
  	
	/**
	 * Child 0 is the plaintext and child 1 the key, giving "{M}_K".
	 */
	public Object visit(ASTEncryption node, Object data) {	
		String s = "{";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		s=s+"}_";
		s=s+node.jjtGetChild(1).jjtAccept(this, data);
	return s;
}

  public Object visit(ASTBracketed_subtype_of node, Object data) {
	  String s = "";
	  s=s+ node.jjtGetChild(0).jjtAccept(this, data);
	  return s;
  }
  
  /**
   * Wraps the key in "inv(" and ") ", with a trailing space.
   */
  public Object visit(ASTInv node, Object data) {
	  String s = "inv(";
	  s=s+ node.jjtGetChild(0).jjtAccept(this, data);
	  s=s+") ";
	  return s;
  }
  
  /**
   * Records the built-in name "hash" before printing, using the same equals-based duplicate check
   * as declarations. This keeps "hash" at most once in the list, at the position of the first
   * hash(...) met.
   */
  public Object visit(ASTHash node, Object data) {
	  boolean existe = false;
	  if (fct_hash.isEmpty())
	  {
			fct_hash.add("hash");
	  }
	  else
	  {
			for (int j=0; j<fct_hash.size(); j++)
			{
				if (fct_hash.get(j).equals("hash"))
					existe = true;
			}
			if (existe == false)
				fct_hash.add("hash");
			existe = false;
	  }
	  String s = "hash(";
	  // Only child 0 is printed as the argument.
	  s=s+ node.jjtGetChild(0).jjtAccept(this, data);
	  s=s+") ";
	  return s;
  }

	/**
	 * Child 0 is the constant list and child 1 its type, joined by ": ".
	 */
	public Object visit(ASTConstant_declaration node, Object data) {
		String s = "";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		s=s+ ": "+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}
	
	public Object visit(ASTConstants_list node, Object data) {
		String s = "";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+", ";
			s=s+node.jjtGetChild(i).jjtAccept(this, data);
		}

		return s;
	}
	
	/**
	 * Same arrow-joined layout as ASTType_of.
	 */
	public Object visit(ASTSimple_typeof node, Object data) {
		String s="";
		s=s+ node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+" -> ";
			s=s+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	}
  
	/**
	 * Leaf nodes such as this one return their stored value object unchanged. A parent
	 * concatenation then uses its toString, and a null value would print as "null".
	 */
	public Object visit(ASTAgent node, Object data) {
	    	  return node.jjtGetValue();
	      }
	
	/**
	 * Child 0 is wrapped in parentheses; any later children are appended after the closing
	 * parenthesis, for example a dotted continuation.
	 */
	public Object visit(ASTParenthese node, Object data) {
		String s="";
		s=s+"("+node.jjtGetChild(0).jjtAccept(this, data)+")";
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s ;
	  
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
	
	/**
	 * The type keyword node returns its stored value; ASTVariable_declaration checks this node's
	 * name, not its value, when deciding to collect hash names.
	 */
	public Object visit(ASTHashFunc node, Object data) {
	    	return node.jjtGetValue();
	}
	
	/**
	 * Only child 0, the element list, is printed between the braces, followed by a space.
	 */
	public Object visit(ASTEnumeration node, Object data) {
		String s="{";
		s=s+node.jjtGetChild(0).jjtAccept(this, data);
		s=s+"} ";
		return s;
	}
	
	public Object visit(ASTConstantsOrNatList node, Object data) {
		String s="";
		 s=s+node.jjtGetChild(0).jjtAccept(this, data);
		 for (int i=1; i<node.jjtGetNumChildren();++i)
			{
			 	s=s+", ";
				s=s+ node.jjtGetChild(i).jjtAccept(this, data);
			}
		 return s;
	}

	public Object visit(ASTDifferent node, Object data) {
		String s="";
		s=s + node.jjtGetChild(0).jjtAccept(this, data)+" /= "+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public Object visit(ASTExpressions_list node, Object data) {
		String s="";
		s=s+node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1; i<node.jjtGetNumChildren();++i)
		{
			s=s+", ";
			s=s+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}
	
	/**
	 * Set operations cons and delete each print two comma-separated arguments, element first and
	 * then set.
	 */
	public Object visit(ASTCons node, Object data) {
		String s=" cons (";
		s=s+node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s=s+node.jjtGetChild(1).jjtAccept(this, data)+")";
		return s;
	}
	
	public Object visit(ASTDelete node, Object data) {
		String s=" delete (";
		s=s+node.jjtGetChild(0).jjtAccept(this, data)+", ";
		s=s+node.jjtGetChild(1).jjtAccept(this, data)+")";
		return s;
	}
	
	/**
	 * Appends a prime to its operand, as in "X'".
	 */
	public Object visit(ASTPrime node, Object data) {
		String s="";
			s=s+node.jjtGetChild(0).jjtAccept(this, data)+"'";
		return s;
	}

	/**
	 * This is the only visitor here that checks the child count, so an empty set prints "{}"
	 * instead of reading a missing child.
	 */
	public Object visit(ASTSet node, Object data) {
		String s="{";
		if (node.jjtGetNumChildren() > 0)
			s=s+node.jjtGetChild(0).jjtAccept(this, data);
		s=s+"}";
		return s ;
	}

	/**
	 * Passes through the text of the variable or constant it wraps.
	 */
	public Object visit(ASTVarConst node, Object data) {
		String s="";
			s=s+node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/**
	 * Identifier leaves return their stored value; declared hash names reach fct_hash through
	 * these methods.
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
