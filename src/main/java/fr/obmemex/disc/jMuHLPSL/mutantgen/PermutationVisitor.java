/*
 * Rebuilds HLPSL-style source text from a parsed syntax tree: each visit method joins its
 * children's text with the keywords, operators and layout of that construct and returns the result
 * as an Object, usually a String. It can also emit a mutant in which the element order of message
 * concatenations is rotated. The caller supplies a list of node pairs and the index of the pair to
 * mutate, and every message node is looked up in that list by reference. When a message of the
 * requested pair is reached, the permut flag is raised while its children print, and the first
 * concatenation directly under an encryption or message rotates its last element to the front. The
 * fields are never reset, so a second traversal with the same instance starts with the pair
 * already marked as processed.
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
 * Each visit returns its node's text, and leaf nodes return their stored value unchanged for the
 * parent to concatenate.
 */
public class PermutationVisitor implements parserHLPSLVisitor 
{
	/**
	 * Stays -1 until a message of the requested pair has been printed, then equals
	 * mutationDemandee and is used as an index into liste, which lets the pair's other message
	 * match in visit(ASTMessage).
	 */
	int traitementCourant;
	/**
	 * Pairs of message nodes that calculPlace compares by reference, so the entries must be the
	 * very node objects of the tree being visited.
	 */
	ArrayList<Pair<SimpleNode,SimpleNode>> liste;
	/**
	 * Index into liste of the pair to mutate; if it is not a valid index no message ever matches,
	 * traitementCourant stays -1 and the tree prints unchanged.
	 */
	int mutationDemandee;

	/**
	 * True only while a chosen message prints its children; the first concatenation found directly
	 * under an encryption or message clears it, so at most one concatenation per message is
	 * rotated. As a field it starts false.
	 */
	boolean permut;
	/**
	 * Keeps the given list by reference and starts with no pair processed.
	 */
	public PermutationVisitor(ArrayList<Pair<SimpleNode,SimpleNode>> list,int mutation)
	{
		this.liste=list;
		this.traitementCourant=-1;
		this.mutationDemandee=mutation;

	}
    /**
     * Fallback for node kinds without their own method: visits the children for their side effects
     * and returns null rather than text.
     */
    public Object visit(SimpleNode node, Object data) 
     {  	
    	node.childrenAccept(this,data);
    	return null;
     } 
    
    
/**
 * Each child's text is preceded by a single space, in tree order.
 */
public Object visit(ASTSpec node, Object data) 
{
	String s = ""; 
	for (int i=0; i<node.jjtGetNumChildren();i++)
		s+=" "+node.jjtGetChild(i).jjtAccept(this,data);
	return s;
}

/**
 * Children are appended back to back, then the closing end role line and a separator line of
 * percent signs.
 */
public Object visit(ASTRole_definition node, Object data) 
{
	String s = "\n role ";
	for (int i=0; i<node.jjtGetNumChildren();i++)
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	
	s+=" \n\n end role \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
	return s;
}

public Object visit(ASTBasic_role node, Object data) 
{
	String s = "";
	for (int i=0; i<node.jjtGetNumChildren();i++)
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	return s;
}

/**
 * Only child 0 is printed after the played_by keyword.
 */
public Object visit(ASTPlayer node, Object data) 
{
	String s=" \n\n played_by ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

public Object visit(ASTComposition_role node, Object data) 
{
	String s = "";
	for (int i=0; i<node.jjtGetNumChildren();i++)
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	return s;
}

/**
 * Child 0 is the name; children from index 1 are placed inside the parentheses with nothing
 * between them, so any commas must come from the children's own text, such as the ", " joins of
 * the list visitors.
 */
public Object visit(ASTRole_header node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+="(";
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{
	
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	s+=")";
	return s;
}

/**
 * Opens the declaration block with def= and ends it with a newline after the children.
 */
public Object visit(ASTRole_declarations node, Object data) 
{
	String s = " def= \n";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	s+=node.jjtGetChild(i).jjtAccept(this,data);
	return s+"\n";
}


public Object visit(ASTLocal_declaration node, Object data) 
{
	String s = "\n\tlocal ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Needs at least one child, since child 0 is read unconditionally; each later child is preceded by
 * ", ", so a, b, c prints as "a, b, c".
 */
public Object visit(ASTVariable_declaration_list node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{
		s+=", ";
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	return s;
}

public Object visit(ASTOwns_declaration node, Object data) 
{
	String s = "\n owns ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

public Object visit(ASTConst_declaration node, Object data) 
{
	String s = "\n\n\tconst ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

public Object visit(ASTConstants_declaration_list node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{
		s+=", ";
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	return s;
}

public Object visit(ASTMaybe_Init_declaration node, Object data) 
{
	String s = "\n\n\tinit ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Joins the init declarations with " /\\ ", so two children a and b print as "a /\\ b".
 */
public Object visit(ASTInit_declarations node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{
		s+=" /\\ ";
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	return s;
}

public Object visit(ASTInit_declaration node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Prints "X := Y" without a prime, while the ASTAffect visitor below marks the target as "X' :=
 * Y".
 */
public Object visit(ASTAffectSansPrime node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data) + " := ";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	return s;
}

public Object visit(ASTAffect node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data) + "' := ";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	return s;
}


/**
 * Same layout as the role header: name from child 0, remaining children in parentheses with no
 * separator added.
 */
public Object visit(ASTFunctionCall node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+"(";
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	s+=")";
	return s;
}

public Object visit(ASTAccept_declaration node, Object data) 
{
	String s = " accept ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Children are placed between braces with no separator added here.
 */
public Object visit(ASTIKnowledge_declaration node, Object data) 
{
	String s = "\n\n\tintruder_knowledge = {";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	s+="} ";
	return s;
}

public Object visit(ASTTransition_declaration node, Object data) 
{
	String s = "\n\ttransition \n\n";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	
	return s;
}

public Object visit(ASTTransition node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Children are label, guard and action; for label L, guard G and action A the result is
 * "\n\t\tL.\tG --|> \n\t\t\tA\n".
 */
public Object visit(ASTSpontaneousAction node, Object data) 
{
	String s = "\n\t\t";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+".\t";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	s+=" --|> \n\t\t\t";
	s+=node.jjtGetChild(2).jjtAccept(this,data);
	return s+"\n";
}

/**
 * Same layout as the spontaneous action, with "=|>" between guard and action.
 */
public Object visit(ASTImmediateReaction node, Object data) 
{
	String s = "\n\t\t";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+".\t";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	s+=" =|> \n\t\t\t";
	s+=node.jjtGetChild(2).jjtAccept(this,data);
	return s+"\n";
}
	
public Object visit(ASTLabel node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Joins predicates with " /\\ ", like the actions visitor below.
 */
public Object visit(ASTPredicates node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
		s+=" /\\ "+node.jjtGetChild(i).jjtAccept(this,data);
	return s;
}

public Object visit(ASTPredicate node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Wraps child 0 as " not (...) ", spaces included.
 */
public Object visit(ASTNot node, Object data) 
{
	String s = " not (";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+=") ";
	return s;
}

/**
 * Appends "(start)" directly after child 0's text.
 */
public Object visit(ASTStart node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+="(start)";
	return s;
}

/**
 * Scans liste in order and returns the pair index with 1 for o1 or 2 for o2, using reference
 * equality; the first pair holding the node wins, o1 is checked before o2, and null means the node
 * is in no pair. A node that is liste.get(3).o2 yields (3, 2).
 */
private Pair<Integer,Integer> calculPlace(SimpleNode n)
{
	for (int i=0; i<liste.size();i++)
	{
		Pair<SimpleNode,SimpleNode> p=liste.get(i);
		if (p.o1==n)
			return new Pair<Integer,Integer>(i,1);
		else if (p.o2==n)
			return new Pair<Integer,Integer>(i,2);
	}
	return null;
}


/**
 * Prints child 0 followed by child 1 in parentheses, as X(Y), raising permut when the message
 * belongs to the requested pair.
 */
public Object visit(ASTMessage node, Object data) 
{
	String s = "";
	Pair<Integer,Integer> index=calculPlace(node);
	// A message found in no pair is printed in the final else branch without any rotation.
	if (index!=null)
	{
		// Before any mutation this matches o1 of the requested pair; afterwards it matches that
		// pair's o2, and index.o1 is no longer compared. Because calculPlace returns the first
		// pair holding the node, a node also listed in an earlier pair fails the first-encounter
		// test.
		if ((traitementCourant==-1 && index.o1==mutationDemandee && index.o2==1) || (traitementCourant!=-1 && liste.get(traitementCourant).o2==node))
		{
			permut=true;
			s+=node.jjtGetChild(0).jjtAccept(this,data);
			s+="(";
			s+=node.jjtGetChild(1).jjtAccept(this,data);
			s+=")";
			// Lowered again so that a message with no qualifying concatenation does not leave the
			// flag set for later nodes.
			permut=false;
			// Records the pair so its other message is recognised wherever it appears later. With
			// pair 2 = (m1, m2) and mutationDemandee 2, m1 gives index (2, 1) and is rotated, and
			// m2 then matches liste.get(2).o2 and is rotated too.
			traitementCourant= mutationDemandee;
		}
		else if ((traitementCourant==-1 && index.o1==mutationDemandee && index.o2==2) || (traitementCourant!=-1 && liste.get(traitementCourant).o1==node))
		{
			permut=true;
			s+=node.jjtGetChild(0).jjtAccept(this,data);
			s+="(";
			s+=node.jjtGetChild(1).jjtAccept(this,data);
			s+=")";
			permut=false;
			traitementCourant=mutationDemandee;
		}
		else
		{
			// Messages listed in pairs other than the requested one print unchanged.
			s+=node.jjtGetChild(0).jjtAccept(this,data);
			s+="(";
			s+=node.jjtGetChild(1).jjtAccept(this,data);
			s+=")";
		}
	}
	else
	{
		s+=node.jjtGetChild(0).jjtAccept(this,data);
		s+="(";
		s+=node.jjtGetChild(1).jjtAccept(this,data);
		s+=")";
	}
	return s;
}

public Object visit(ASTActions node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
		s+=" /\\ "+node.jjtGetChild(i).jjtAccept(this,data);
	return s;
}

/**
 * Prints a fresh-value assignment as "X' := new()".
 */
public Object visit(ASTAffectNew node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+"' := new()";
	return s;
}

/**
 * Three arguments separated by ", ".
 */
public Object visit(ASTSecret node, Object data) 
{
	String s = "secret(";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+", ";
	s+=node.jjtGetChild(1).jjtAccept(this,data) +", "+node.jjtGetChild(2).jjtAccept(this,data)+")";
	return s;
}

/**
 * Four arguments separated by ", "; request and wrequest below use the same layout.
 */
public Object visit(ASTWitness node, Object data) 
{
	String s = "witness(";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+", ";
	s+=node.jjtGetChild(1).jjtAccept(this,data)+ ", "+node.jjtGetChild(2).jjtAccept(this,data)+", ";
	s+=node.jjtGetChild(3).jjtAccept(this,data)+")";
	return s;
}

public Object visit(ASTRequest node, Object data) 
{
	String s = "request(";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+", ";
	s+=node.jjtGetChild(1).jjtAccept(this,data)+ ", "+node.jjtGetChild(2).jjtAccept(this,data)+", ";
	s+=node.jjtGetChild(3).jjtAccept(this,data)+")";
	return s;
}

public Object visit(ASTWRequest node, Object data) 
{
	String s = "wrequest(";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+", ";
	s+=node.jjtGetChild(1).jjtAccept(this,data)+ ", "+node.jjtGetChild(2).jjtAccept(this,data)+", ";
	s+=node.jjtGetChild(3).jjtAccept(this,data)+")";
	return s;
}

/**
 * Children follow the composition header with no separator added here.
 */
public Object visit(ASTComposition_declaration node, Object data) 
{
	String s = "\n\tcomposition \n\n  ";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);	
	}
	
	return s;
}

/**
 * The value tests use ==, which compares references, so a branch is taken only when the node holds
 * the identical String object, as with a shared literal. Without "(", children after the first are
 * appended only for "/\\" or ";", and no separator is added here.
 */
public Object visit(ASTCompositions_list node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="(")
		s+="("+node.jjtGetChild(0).jjtAccept(this,data)+")";
	else
	{
		s+="\t"+node.jjtGetChild(0).jjtAccept(this,data);
		for (int i=1; i<node.jjtGetNumChildren();i++)
    		if (node.jjtGetValue()=="/\\")
    			s+=node.jjtGetChild(i).jjtAccept(this,data);
    		else if (node.jjtGetValue()==";")
    			s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	return s;
}

/**
 * Starts with " /\\ " so it can be appended directly after a preceding composition; the sequential
 * visitor below starts with "; ".
 */
public Object visit(ASTParallel_composition node, Object data) 
{
	String s = " /\\ ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

public Object visit(ASTSequential_composition node, Object data) 
{
	String s = "; ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * For "/\\" it prints "/\\_{" child 0 "}" and then child 1, so P and R give "/\\_{P}R"; any other
 * value prints child 0 only.
 */
public Object visit(ASTComposition node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="/\\")
	{
		s+="/\\_{";
		s+=node.jjtGetChild(0).jjtAccept(this,data);
		s+="}";
		s+=node.jjtGetChild(1).jjtAccept(this,data);
	}
	else
	{
		s+=node.jjtGetChild(0).jjtAccept(this,data);
	}
	return s;
}

/**
 * Prints " in (a, b) " with a trailing space, unlike the In visitor further down.
 */
public Object visit(ASTParameters_instance node, Object data) 
{
	String s = " in (";
    s+=node.jjtGetChild(0).jjtAccept(this,data);
    s+=", ";
    s+=node.jjtGetChild(1).jjtAccept(this,data);
    s+=") ";
    return s;
}

/**
 * Prints child 0, in parentheses when the value is "(".
 */
public Object visit(ASTConcatenated_variables_list node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="(")
	{
		s+=" (" + node.jjtGetChild(0).jjtAccept(this,data) + ") ";
	}
	else
	{
		s+= node.jjtGetChild(0).jjtAccept(this,data);
	}
	return s;
}

/**
 * Plain order joins the children with ".", so A, B, C print as "A.B.C".
 */
public Object visit(ASTConcatenation node, Object data) 
{
	String s = "";
	// Only a concatenation whose direct parent is an encryption or a message is rotated, and
	// permut is cleared first, so concatenations nested inside its children print in normal order.
	if (permut && (node.jjtGetParent() instanceof ASTEncryption || node.jjtGetParent() instanceof ASTMessage))
	{
		// A adapter si 2 nbr elemets!=2
		permut=false;
		// Last child first, then the others in order: A, B, C become "C.A.B", and two children A,
		// B become "B.A".
		s+=node.jjtGetChild(node.jjtGetNumChildren()-1).jjtAccept(this,data);
		for (int i=0; i<node.jjtGetNumChildren()-1;i++)
		{
			s+=".";
			s+=node.jjtGetChild(i).jjtAccept(this,data);
		}
	}
	else
	{
		s+=node.jjtGetChild(0).jjtAccept(this,data);
		for (int i=1; i<node.jjtGetNumChildren();i++)
		{
			s+=".";
			s+=node.jjtGetChild(i).jjtAccept(this,data);
		}
	}
	return s;
}

/**
 * With "(" only child 0 is printed, wrapped in parentheses; otherwise the children are joined with
 * " /\\ ".
 */
public Object visit(ASTBracketed_par_compositions_list node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="(")
	{
		s+="("+node.jjtGetChild(0).jjtAccept(this,data)+")";
	}
	else
	{
		s+=node.jjtGetChild(0).jjtAccept(this,data);
		for (int i=1; i<node.jjtGetNumChildren();i++)
		{
			s+=" /\\ ";
			s+=node.jjtGetChild(i).jjtAccept(this,data);
		}
	}
	return s;
}

/**
 * Same as the parallel list, but joins with ";" and no spaces.
 */
public Object visit(ASTBracketed_seq_compositions_list node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="(")
	{
		s+="("+node.jjtGetChild(0).jjtAccept(this,data)+")";
	}
	else
	{
		s+=node.jjtGetChild(0).jjtAccept(this,data);
		for (int i=1; i<node.jjtGetNumChildren();i++)
		{
			s+=";";
			s+=node.jjtGetChild(i).jjtAccept(this,data);
		}
	}
	return s;
}

/**
 * Prints child 0 only, in parentheses when the value is "(".
 */
public Object visit(ASTBracketed_compositions_list node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="(")
	{
		s+="("+node.jjtGetChild(0).jjtAccept(this,data)+")";
	}
	else
	{
		s+=node.jjtGetChild(0).jjtAccept(this,data);
	}
	return s;
}
    

/**
 * Name from child 0, remaining children inside the parentheses with no separator added.
 */
public Object visit(ASTRole_instantiation node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+"(";
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	s+=")";
	return s;
}
     
/**
 * Children are appended after the goal keyword, then the end goal line and a separator line of
 * percent signs.
 */
public Object visit(ASTGoal_declaration node, Object data) 
{
	String s = "\n goal \n";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);	
	}
	s+=" \n\n end goal \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
	
	return s;
}

public Object visit(ASTGoal_formula node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Each goal kind prints its keyword on a new indented line before child 0; the authentication
 * variants add an extra blank line.
 */
public Object visit(ASTSecrecy node, Object data) 
{
	String s = "\n\tsecrecy_of ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

public Object visit(ASTAuthenticity node, Object data) 
{
	String s = "\n\n\tauthentication_on ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

public Object visit(ASTWeakAuth node, Object data) 
{
	String s = "\n\n\tweak_authentication_on ";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Prefix operator: "[]" directly followed by child 0's text.
 */
public Object visit(ASTAlways node, Object data)
{
	String s = "[]";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Prints child 0 only, in parentheses when the value is "(".
 */
public Object visit(ASTLTL_unary_formula node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="(")
	{
		s+="("+node.jjtGetChild(0).jjtAccept(this,data)+")";
	}
	else
	{
		s+=node.jjtGetChild(0).jjtAccept(this,data);
	}
	return s;
}

/**
 * The temporal operator symbol comes first and the children follow with nothing between them; the
 * three visitors after this one do the same with their own symbols.
 */
public Object visit(ASTSometimes node, Object data) 
{
	String s = "<->";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);	
	}
	
	return s;
}

public Object visit(ASTOneTime node, Object data) 
{
	String s = "(-)";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);	
	}
	
	return s;
}

public Object visit(ASTGlobally node, Object data) 
{
	String s = "[-]";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);	
	}
	
	return s;
}

public Object visit(ASTNegation node, Object data) 
{
	String s = "~";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);	
	}
	
	return s;
}

/**
 * With "(" only the first child is bracketed and the rest are appended, so children X and an And
 * node holding Y print as "(X) /\\ Y".
 */
public Object visit(ASTLTL_formula node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="(")
	{
		s+="("+node.jjtGetChild(0).jjtAccept(this,data)+")";
		for (int i=1; i<node.jjtGetNumChildren();i++)
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	else
	{
		for (int i=0; i<node.jjtGetNumChildren();i++)
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	return s;
}

public Object visit(ASTLTL_formula2 node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Prints the operator before its children, so the result reads as infix only when appended after
 * the left operand, as the LTL formula visitor does; Or and Implies work the same way.
 */
public Object visit(ASTAnd node, Object data) 
{
	String s = " /\\ ";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);	
	}
	
	return s;
}

public Object visit(ASTOr node, Object data) 
{
	String s = " \\/ ";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);	
	}
	
	return s;
}

public Object visit(ASTImplies node, Object data) 
{
	String s = " => ";
	for (int i=0; i<node.jjtGetNumChildren();i++)
	{
		s+=node.jjtGetChild(i).jjtAccept(this,data);	
	}
	
	return s;
}

public Object visit(ASTLTL_unary_predicate node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

/**
 * Prints " in (a, b)" with a leading space and no trailing space.
 */
public Object visit(ASTIn node, Object data) 
{
	String s = " in (";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+=", ";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	s+=")";
	return s;
}

public Object visit(ASTLTL_predicate node, Object data) 
{
	String s = "";
	for (int i=0; i<node.jjtGetNumChildren();i++)
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	return s;
}
  
/**
 * Binary comparison printed as "a = b"; the two visitors below use " <= " and " /= ".
 */
public Object visit(ASTEqual node, Object data)
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+=" = ";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	
	return s;
}

public Object visit(ASTLessEqual node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+=" <= ";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	
	return s;
}

public Object visit(ASTDifference node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+=" /= ";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	
	return s;
}

/**
 * Prints "names: type" from children 0 and 1.
 */
public Object visit(ASTVariable_declaration node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+=": ";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	return s;
}

public Object visit(ASTVariables_list node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{	
		s+=", ";
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	
	return s;
}

/**
 * Joins the children with " -> ", so a, b, c print as "a -> b -> c".
 */
public Object visit(ASTType_of node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{	
		s+=" -> ";
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	
	return s;
}

/**
 * Only the "(" value adds brackets; "{", "inv", "hash" and any other value print child 0 as it is.
 * Children from index 1 are then appended with no separator.
 */
public Object visit(ASTSubtype_of node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="(")
	{
		s+=" (";s+=node.jjtGetChild(0).jjtAccept(this,data);s+=") ";
	}
	else
		if (node.jjtGetValue()=="{")
		{
			s+=node.jjtGetChild(0).jjtAccept(this,data);
		}
		else
			if (node.jjtGetValue()=="inv")
			{
				s+=node.jjtGetChild(0).jjtAccept(this,data);
			}
			else
				if (node.jjtGetValue()=="hash")
				{
					s+=node.jjtGetChild(0).jjtAccept(this,data);
				}
				else
					s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
			s+=node.jjtGetChild(i).jjtAccept(this,data);

	return s;
}

/**
 * Returns the fixed text " set " and does not visit any children.
 */
public Object visit(ASTSetLiteral node, Object data) 
{
	return " set ";
}

/**
 * Prefixes child 0's text with a dot.
 */
public Object visit(ASTPoint node, Object data) 
{

	return "."+node.jjtGetChild(0).jjtAccept(this,data);
}


/**
 * Prints "{M}_K" from message child 0 and key child 1; a concatenation directly in child 0 is the
 * one rotated when permut is set.
 */
public Object visit(ASTEncryption node, Object data) 
{
	String s = "{";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+="}_";
	s+=node.jjtGetChild(1).jjtAccept(this,data);
	return s;
}

/**
 * Prints child 0, in parentheses when the value is "(".
 */
public Object visit(ASTBracketed_subtype_of node, Object data) 
{
	String s = "";
	if (node.jjtGetValue()=="(")
	{
		s+="("+node.jjtGetChild(0).jjtAccept(this,data)+")";
	}
	else
	{
		s+=node.jjtGetChild(0).jjtAccept(this,data);
	}
	return s;
}

/**
 * Prints "inv(K) " with a trailing space; hash below uses the same layout.
 */
public Object visit(ASTInv node, Object data) 
{
	String s = "inv(";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+=") ";
	return s;
}

public Object visit(ASTHash node, Object data) 
{
	String s = "hash(";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+=") ";
	return s;
}
/**
 * Prints "names: type" from the two children.
 */
public Object visit(ASTConstant_declaration node, Object data) 
{
	String s = "";
    s+=node.jjtGetChild(0).jjtAccept(this,data);
    s+=": "+node.jjtGetChild(1).jjtAccept(this,data);
    return s;
}

/**
 * Needs at least one child; later children are preceded by ", ".
 */
public Object visit(ASTConstants_list node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{	
		s+=", ";
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	
	return s;
}
  
/**
 * Joins the children with " -> ", like the type visitor above.
 */
public Object visit(ASTSimple_typeof node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{	
		s+=" -> ";
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	
	return s;
}

/**
 * Returns the stored value as is, without converting it to a String; the parent's string
 * concatenation turns it into text, and the other leaf visitors below do the same.
 */
public Object visit(ASTAgent node, Object data) 
{
	return node.jjtGetValue();
}

/**
 * Wraps child 0 in parentheses with no added spaces.
 */
public Object visit(ASTParenthese node, Object data) 
{
	return "("+node.jjtGetChild(0).jjtAccept(this,data)+")";
}

public Object visit(ASTChannel node, Object data) 
{
	return node.jjtGetValue();
}

public Object visit(ASTChannelDY node, Object data) 
{
	return node.jjtGetValue();
} 

public Object visit(ASTChannelOTA node, Object data) 
{
	return node.jjtGetValue();
}

public Object visit(ASTPubKey node, Object data) 
{
	return node.jjtGetValue();
}

public Object visit(ASTSymKey node, Object data) 
{
	return node.jjtGetValue();
}

public Object visit(ASTText node, Object data) 
{
	return node.jjtGetValue();
}
public Object visit(ASTMsg node, Object data) 
{
	return node.jjtGetValue();
}

public Object visit(ASTProtoId node, Object data) 
{
	return node.jjtGetValue();
}

public Object visit(ASTNat node, Object data) 
{
	return node.jjtGetValue();
}

public Object visit(ASTBool node, Object data) 
{
	return node.jjtGetValue();
}
public Object visit(ASTHashFunc node, Object data) 
{
	return node.jjtGetValue();
}

/**
 * Prints child 0 inside braces followed by a space.
 */
public Object visit(ASTEnumeration node, Object data) 
{
	String s = "{";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+="} ";
	return s;
}

/**
 * Needs at least one child; later children are preceded by ", ".
 */
public Object visit(ASTConstantsOrNatList node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{	
		s+=", ";
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	return s;
}

/**
 * Prints "a /= b", the same text as the difference visitor.
 */
public Object visit(ASTDifferent node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+" /= "+node.jjtGetChild(1).jjtAccept(this,data);
	return s;
}

/**
 * Needs at least one child; later children are preceded by ", ".
 */
public Object visit(ASTExpressions_list node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	for (int i=1; i<node.jjtGetNumChildren();i++)
	{	
		s+=", ";
		s+=node.jjtGetChild(i).jjtAccept(this,data);
	}
	
	return s;
}

/**
 * Prints " cons (a, b)"; delete below uses the same layout.
 */
public Object visit(ASTCons node, Object data) 
{
	String s=" cons (";
	  s+=node.jjtGetChild(0).jjtAccept(this,data) + ", ";
	  s+=node.jjtGetChild(1).jjtAccept(this,data) + ")";
	  return s;
}

public Object visit(ASTDelete node, Object data) 
{
	String s=" delete (";
	  s+=node.jjtGetChild(0).jjtAccept(this,data) + ", ";
	  s+=node.jjtGetChild(1).jjtAccept(this,data) + ")";
	  return s;
}

/**
 * Appends a prime mark directly after child 0's text.
 */
public Object visit(ASTPrime node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data)+ "'";
	return s;
}

/**
 * An empty set prints as "{}"; otherwise only child 0 is printed, with any list separators coming
 * from its own text.
 */
public Object visit(ASTSet node, Object data) 
{
	String s = "{";
	if (node.jjtGetNumChildren()>0)
		s+=node.jjtGetChild(0).jjtAccept(this,data);
	s+="}";
	return s;
}

/**
 * Passes child 0's text through unchanged.
 */
public Object visit(ASTVarConst node, Object data) 
{
	String s = "";
	s+=node.jjtGetChild(0).jjtAccept(this,data);
	return s;
}

public Object visit(ASTVarIdent node, Object data) 
{
	return node.jjtGetValue();
}

public Object visit(ASTConstIdent node, Object data) 
{
	return node.jjtGetValue();
}

public Object visit(ASTNatIdent node, Object data) 
{
	return node.jjtGetValue();
}
   

	
   }
