/*
 * Turns a parsed syntax tree back into specification text, one String per node, by recursive
 * descent through the visitor's double dispatch. Each visit method calls jjtAccept on its
 * children, which routes back into the matching overload here, and joins the returned pieces with
 * keywords, separators and layout whitespace. Leaf nodes such as identifiers, channels, types and
 * numbers end the recursion by returning their stored value. The class keeps no fields, so one
 * instance can render any number of trees; the data argument is only passed down and is never
 * read. Most methods fetch children by position, so the text comes out right only when the parser
 * built each node with the child count and order these methods expect.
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
 * Results are typed Object. Composite visits build a String, while leaf visits return the node's
 * stored value. Callers concatenate that value with +, which turns it into text via toString, or
 * into the text null when the value is null.
 */
public class EXPVisitor implements parserHLPSLVisitor {

    /**
     * Fallback for nodes without a dedicated overload. Children are visited but their text is
     * discarded, and the method returns null, so a parent that concatenates this result gets the
     * literal text null in its output.
     */
    public Object visit(SimpleNode node, Object data) {
        node.childrenAccept(this,data);
        return null;
    }

    /**
     * Root rendering: each top-level child's text is preceded by one space, so two children
     * rendered as A and B give " A B", with a leading space even before the first.
     */
    public Object visit(ASTSpec node, Object data) {
        String exp = "";


        for(int i = 0; i < node.jjtGetNumChildren(); i++) {

            exp = exp+" "+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Children are concatenated with no separator, so spacing comes from each child's own prefix,
     * such as the played_by or def= text added by the methods below.
     */
    public Object visit(ASTRole_definition node, Object data) {
        String exp = "\n role ";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {

            exp = exp+(node.jjtGetChild(i).jjtAccept(this, data));
        }
        // Closes the role with end role, then a long run of percent signs between blank lines, so
        // consecutive roles are visually divided in the output; the goal section ends with the
        // same trailer.
        exp = exp+" " + "\n\n end role" +" \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";

        return exp;
    }

    /**
     * Concatenates all children unchanged; no keyword or separator is added at this level.
     */
    public Object visit(ASTBasic_role node, Object data) {
        String exp = "";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {

            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Only the first child is rendered, after played_by at the start of a new paragraph; any
     * further children are ignored.
     */
    public Object visit(ASTPlayer node, Object data) {
        String exp = " \n\n played_by ";

        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Same plain concatenation as the basic role; the composed parts supply their own keywords.
     */
    public Object visit(ASTComposition_role node, Object data) {
        String exp = "";
        for(int i = 0; i < node.jjtGetNumChildren(); i++) {

            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Child 0 is written before the opening parenthesis, and children 1 onward go inside the
     * parentheses with no separators, so commas must come from the children themselves. For
     * example, a first child "alice" and a declaration list "A, B: agent" give "alice(A, B:
     * agent)".
     */
    public Object visit(ASTRole_header node, Object data) {
        String exp = "";

        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        exp = exp+"(";

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {

            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        exp = exp+")";
        return exp;
    }

    /**
     * Starts the body with def= and a newline and ends it with a newline. Child sections such as
     * local, const, init and transition each open with their own newline and keyword, so their
     * order in the output follows the child order.
     */
    @Override
    public Object visit(ASTRole_declarations node, Object data) {

        String exp = " def= \n";
        for(int i = 0; i < node.jjtGetNumChildren(); i++) {

            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp+"\n";
    }

    /**
     * Writes the local keyword on a new tab-indented line, then the first child only, which must
     * render the whole comma-separated declaration list.
     */
    public Object visit(ASTLocal_declaration node, Object data) {

        String exp = "\n	local ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        return exp;
    }

    /**
     * Joins the declarations with ", ". At least one child is required because child 0 is fetched
     * before the loop. For example, X: nat and Y: text give "X: nat, Y: text".
     */
    public Object visit(ASTVariable_declaration_list node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+", ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }

        return exp;
    }

    /**
     * Emits owns on a new line, followed by the first child only.
     */
    public Object visit(ASTOwns_declaration node, Object data) {
        String exp = "\n owns ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        return exp;
    }

    /**
     * Puts the const keyword after a blank line and a tab, then the first child only.
     */
    public Object visit(ASTConst_declaration node, Object data) {
        String exp = "\n\n	const ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        return exp;
    }

    /**
     * Comma-joins the constant declarations, using the same first-then-loop pattern, which also
     * needs at least one child.
     */
    public Object visit(ASTConstants_declaration_list node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+", ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }

        return exp;
    }

    /**
     * Puts the init keyword after a blank line and a tab, then renders the first child, which
     * holds the conjunction of initial assignments.
     */
    public Object visit(ASTMaybe_Init_declaration node, Object data) {
        String exp = "\n\n	init ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        return exp;
    }

    /**
     * Conjoins the initial assignments, putting " /\ " before every child after the first. For
     * example, State := 0 and Na := 1 give "State := 0 /\ Na := 1".
     */
    public Object visit(ASTInit_declarations node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+" /\\ ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Passes the first child's text through unchanged.
     */
    public Object visit(ASTInit_declaration node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        return exp;
    }

    /**
     * Assignment without a prime mark. For example, children State and 0 give "State := 0".
     */
    @Override
    public Object visit(ASTAffectSansPrime node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) +" := ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp;
    }

    /**
     * Primed assignment: the prime is appended to the left-hand side's text, so children State and
     * 1 give "State' := 1".
     */
    @Override
    public Object visit(ASTAffect node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) +"' := ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp;
    }

    /**
     * Child 0 is written before the parenthesis, and children 1 onward are appended inside it with
     * no separator, so an argument list child must supply the commas. With only child 0 present,
     * the result ends in "()".
     */
    public Object visit(ASTFunctionCall node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) +"(";

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {

            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        exp = exp+")";

        return exp;
    }

    /**
     * Emits accept with spaces on both sides, then the first child only.
     */
    @Override
    public Object visit(ASTAccept_declaration node, Object data) {
        String exp = " accept ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        return exp;
    }
    /**
     * Places all children between braces with nothing between them, so commas inside the set must
     * come from a list child. A trailing space follows the closing brace.
     */
    public Object visit(ASTIKnowledge_declaration node, Object data) {
        String exp = "\n\n	intruder_knowledge = {";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {

            exp = exp+(node.jjtGetChild(i).jjtAccept(this, data));
        }
        exp = exp+"} ";
        return exp;
    }

    /**
     * Writes the transition keyword on its own indented line, followed by a blank line; each child
     * transition brings its own leading and trailing newlines.
     */
    public Object visit(ASTTransition_declaration node, Object data) {
        String exp = "\n	transition \n\n";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {

            exp = exp+(node.jjtGetChild(i).jjtAccept(this, data));
        }
        return exp;
    }
    /**
     * Renders only the first child, the action or reaction form; any further children are dropped.
     */
    public Object visit(ASTTransition node, Object data) {
        String exp = "";

        exp = exp+(node.jjtGetChild(0).jjtAccept(this, data));
        return exp;
    }

    @Override
    public Object visit(ASTSpontaneousAction node, Object data) {
        String exp = "\n		";

        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) +".	";
        exp += node.jjtGetChild(1).jjtAccept(this, data);
        exp += " --|> " + "\n			";

        exp += node.jjtGetChild(2).jjtAccept(this, data);
        return exp+"\n";

    }

    /**
     * Same layout as the spontaneous action above; only the arrow token differs, here =|>.
     */
    @Override
    public Object visit(ASTImmediateReaction node, Object data) {
        String exp = "\n		";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) +".	";
        exp += node.jjtGetChild(1).jjtAccept(this, data);
        exp += " =|> " + "\n			";
        exp += node.jjtGetChild(2).jjtAccept(this, data);
        return exp+"\n";

    }

    /**
     * Passes the first child's text through unchanged.
     */
    public Object visit(ASTLabel node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Conjoins the guard predicates with " /\ " between consecutive children; at least one child
     * is required.
     */
    public Object visit(ASTPredicates node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+" /\\ "+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Passes the first child's text through unchanged.
     */
    public Object visit(ASTPredicate node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        return exp;
    }

    /**
     * Wraps the first child in not( ... ) with a space on each side, so "X = Y" becomes " not (X =
     * Y) ".
     */
    @Override
    public Object visit(ASTNot node, Object data) {
        String exp = " not (";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        exp = exp+") ";
        return exp;
    }

    /**
     * Appends (start) to the first child's text, so a child rendered as RCV gives "RCV(start)".
     */
    @Override
    public Object visit(ASTStart node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) + "(start)";
        return exp;
    }

    /**
     * Child 0 is written before the parenthesis and child 1 inside it, so RCV and Na.A give
     * "RCV(Na.A)".
     */
    public Object visit(ASTMessage node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) + "(";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp+")";
    }

    /**
     * Conjoins the actions of a transition with " /\ ", in the same way as the guard predicates.
     */
    public Object visit(ASTActions node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+" /\\ "+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Fresh-value assignment: only child 0 is read, and the right side is the fixed text new(), so
     * Na gives "Na' := new()".
     */
    public Object visit(ASTAffectNew node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) +"' := new()";
        return exp;
    }

    /**
     * Exactly the first three children become comma-separated arguments, in index order; any
     * further children are not rendered.
     */
    @Override
    public Object visit(ASTSecret node, Object data) {
        String exp = "secret(";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data) + ", " + node.jjtGetChild(2).jjtAccept(this, data)
                + ")";
        return exp;
    }

    /**
     * Exactly four children become the comma-separated arguments, in index order.
     */
    @Override
    public Object visit(ASTWitness node, Object data) {
        String exp = "witness(";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data) + ", " + node.jjtGetChild(2).jjtAccept(this, data) + ", "
                + node.jjtGetChild(3).jjtAccept(this, data) + ")";
        return exp;
    }

    /**
     * Same four-argument shape as witness, with the request keyword.
     */
    @Override
    public Object visit(ASTRequest node, Object data) {
        String exp = "request(";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data) + ", " + node.jjtGetChild(2).jjtAccept(this, data) + ", "
                + node.jjtGetChild(3).jjtAccept(this, data) + ")";
        return exp;
    }

    /**
     * Same four-argument shape, with the wrequest keyword.
     */
    @Override
    public Object visit(ASTWRequest node, Object data) {
        String exp = "wrequest(";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data) + ", " + node.jjtGetChild(2).jjtAccept(this, data) + ", "
                + node.jjtGetChild(3).jjtAccept(this, data) + ")";
        return exp;
    }

    /**
     * Writes the composition keyword followed by a blank line, then concatenates all children
     * without separators.
     */
    @Override
    public Object visit(ASTComposition_declaration node, Object data) {
        String exp = "\n	composition \n\n  ";
        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Concatenates children with no separator, because the parallel and sequential child nodes
     * below each start with their own operator. If the first child renders as a and two parallel
     * children follow with b and c, the result is "a /\ b /\ c". Fetching child 0 before the loop
     * gives the same text as a loop from 0, except that it requires a child.
     */
    public Object visit(ASTCompositions_list node, Object data) {
        String exp = "";

        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }

        return exp;
    }
    /**
     * Prefixes the operator to its single rendered child, so a list of these nodes reads as an
     * infix chain after a plain first element.
     */
    @Override
    public Object visit(ASTParallel_composition node, Object data) {
        String exp = " /\\ ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Prefixes "; " to the single rendered child, in the same way as the parallel form.
     */
    @Override
    public Object visit(ASTSequential_composition node, Object data) {
        String exp = "; ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Chooses between two layouts by the node's stored value; child 0 is written inside the braces
     * and child 1 right after the closing brace.
     */
    @Override
    public Object visit(ASTComposition node, Object data) {
        String exp = "";
        // indexed parallel composition: /\_{index} body
        if(node.jjtGetValue()=="/\\"){
            exp = exp+"/\\_{";
            exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
            exp = exp+"}";
            exp = exp+node.jjtGetChild(1).jjtAccept(this, data);
        }else{
            // Any other value, including none, renders just the first child, and a second child is
            // not read.
            exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Renders membership as " in (x, S) ", with a trailing space after the closing parenthesis.
     */
    @Override
    public Object visit(ASTParameters_instance node, Object data) {
        String exp = " in (";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data)+", ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp +") ";
    }

    /**
     * Passes the first child's text through unchanged.
     */
    public Object visit(ASTConcatenated_variables_list node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Joins children with dots and no spaces, so Na, A and B give "Na.A.B".
     */
    public Object visit(ASTConcatenation node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+"."+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Joins the bracketed compositions with " /\ " between consecutive children.
     */
    @Override
    public Object visit(ASTBracketed_par_compositions_list node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+" /\\ ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Joins the bracketed compositions with "; " between consecutive children.
     */
    @Override
    public Object visit(ASTBracketed_seq_compositions_list node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+"; ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Passes only the first child's text through.
     */
    @Override
    public Object visit(ASTBracketed_compositions_list node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Same layout as a function call: child 0 before the parenthesis, and the remaining children
     * inside it with no separator, so commas come from an argument list child.
     */
    public Object visit(ASTRole_instantiation node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data)+"(";

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {

            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        exp = exp+")";

        return exp;
    }

    /**
     * Writes the goal keyword on its own line, concatenates all goals, and closes with end goal
     * plus the same percent-sign trailer used after roles.
     */
    @Override
    public Object visit(ASTGoal_declaration node, Object data) {
        String exp = "\n goal \n";
        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        exp = exp+" "+ "\n\n end goal" +" \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
        return exp;
    }
    /**
     * Passes the first child's text through unchanged.
     */
    public Object visit(ASTGoal_formula node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }


    /**
     * Writes secrecy_of on a new tab-indented line, then the first child only.
     */
    public Object visit(ASTSecrecy node, Object data) {
        String exp = "\n	secrecy_of ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Writes authentication_on after a blank line and a tab, then the first child only.
     */
    public Object visit(ASTAuthenticity node, Object data) {
        String exp = "\n\n	authentication_on ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Writes weak_authentication_on after a blank line and a tab, then the first child only.
     */
    public Object visit(ASTWeakAuth node, Object data) {
        String exp = "\n\n	weak_authentication_on ";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Prefixes [] to the first child's text, with no space between them.
     */
    public Object visit(ASTAlways node, Object data) {
        String exp = "[]";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }
    /**
     * Passes the first child's text through unchanged.
     */
    @Override
    public Object visit(ASTLTL_unary_formula node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Prefixes <-> to the text of all children, concatenated without separators.
     */
    @Override
    public Object visit(ASTSometimes node, Object data) {
        String exp = "<->";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Prefixes (-) to all children's text, concatenated without separators.
     */
    @Override
    public Object visit(ASTOneTime node, Object data) {
        String exp = "(-)";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Prefixes [-] to all children's text, concatenated without separators.
     */
    @Override
    public Object visit(ASTGlobally node, Object data) {
        String exp = "[-]";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Prefixes ~ to all children's text, concatenated without separators.
     */
    @Override
    public Object visit(ASTNegation node, Object data) {
        String exp = "~";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Concatenates all children. Binary connectives come from the And, Or and Implies children,
     * which carry their operator as a prefix, so children p and an And node holding q give "p /\
     * q".
     */
    @Override
    public Object visit(ASTLTL_formula node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    @Override
    public Object visit(ASTLTL_formula2 node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }

    /**
     * Writes " /\ " first and then every child with no separator; the left operand comes from the
     * enclosing formula.
     */
    @Override
    public Object visit(ASTAnd node, Object data) {
        String exp = " /\\ ";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Writes " \/ " first, then every child, in the same prefix form as the conjunction.
     */
    @Override
    public Object visit(ASTOr node, Object data) {
        String exp = " \\/ ";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Writes " => " first, then every child, in the same prefix form.
     */
    @Override
    public Object visit(ASTImplies node, Object data) {
        String exp = " => ";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Passes the first child's text through unchanged.
     */
    @Override
    public Object visit(ASTLTL_unary_predicate node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }
    /**
     * Two-argument membership form " in (x, S)". Unlike the parameters form above, it has no
     * trailing space.
     */
    public Object visit(ASTIn node, Object data) {
        String exp = " in (";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data)+", ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp +")";
    }
    /**
     * Concatenates all children with no separator.
     */
    @Override
    public Object visit(ASTLTL_predicate node, Object data) {
        String exp = "";

        for(int i = 0; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Reads exactly two children, so State and 0 give "State = 0".
     */
    @Override
    public Object visit(ASTEqual node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        exp = exp+" = ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp;
    }
    /**
     * Reads exactly two children, joined by " <= ".
     */
    @Override
    public Object visit(ASTLessEqual node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        exp = exp+" <= ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp;
    }

    /**
     * Reads exactly two children, joined by " /= ".
     */
    @Override
    public Object visit(ASTDifference node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        exp = exp+" /= ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp;
    }

    /**
     * Joins the two children with ": ", so a list "Na, Nb" and a type "text" give "Na, Nb: text".
     */
    public Object visit(ASTVariable_declaration node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        exp = exp+": ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp;
    }

    /**
     * Comma-joins the variables; at least one child is required because child 0 is fetched before
     * the loop.
     */
    public Object visit(ASTVariables_list node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+", ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Joins the types with " -> ", so three children a, b and c give "a -> b -> c"; a single child
     * is returned as is.
     */
    public Object visit(ASTType_of node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+" -> ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Concatenates all children with no separator between them.
     */
    public Object visit(ASTSubtype_of node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }

    /**
     * Ignores any children and returns the fixed text " set ", with a space on each side.
     */
    public Object visit(ASTSetLiteral node, Object data) {
        return " set ";
    }

    /**
     * Returns a dot followed by the first child's text, for example ".Na".
     */
    @Override
    public Object visit(ASTPoint node, Object data) {
        return "." + node.jjtGetChild(0).jjtAccept(this, data);

    }

    /**
     * Writes the two children as comma-separated arguments of exp( ... ) with a trailing space, so
     * G and X give "exp(G, X) ".
     */
    @Override
    public Object visit(ASTEncryption node, Object data) {
        String exp = "exp(";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data)+", ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);
        return exp+") ";
    }

    /**
     * Passes the first child's text through, without adding brackets.
     */
    public Object visit(ASTBracketed_subtype_of  node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this,data);
        return exp;
    }

    /**
     * Wraps the first child in inv( ... ) and adds a trailing space.
     */
    public Object visit(ASTInv  node, Object data) {

        String exp = "inv(";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        return exp+") ";
    }
    /**
     * Wraps the first child in hash( ... ), with a space before and after.
     */
    public Object visit(ASTHash  node, Object data) {

        String exp = " hash(";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        return exp+") ";
    }
    /**
     * Joins the two children with ": ", in the same way as the variable declaration.
     */
    public Object visit(ASTConstant_declaration  node, Object data) {

        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data) + ": ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this,data);
        return exp;

    }

    /**
     * Comma-joins the constants; at least one child is required.
     */
    public Object visit(ASTConstants_list node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+", ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);

        }

        return exp;
    }
    /**
     * Joins the types with " -> ", in the same way as the type form above.
     */
    public Object visit(ASTSimple_typeof node, Object data) {

        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+" -> ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;

    }
    /**
     * Leaf: returns the node's stored value as is, without converting it to a String. The channel,
     * key, text, message, protocol id, nat, bool and hash-function leaves below work the same way.
     */
    public Object visit(ASTAgent  node, Object data) {
        return node.jjtGetValue();
    }

    /**
     * Wraps the first child in parentheses and appends any further children after them without
     * separators, so X followed by a point child ".Y" gives "(X).Y".
     */
    public Object visit(ASTParenthese  node, Object data) {
        String exp = "";

        exp += "("+node.jjtGetChild(0).jjtAccept(this, data) +")";

        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Returns the stored value unchanged; the caller's concatenation turns it into text.
     */
    public Object visit(ASTChannel  node, Object data) {
        return node.jjtGetValue();

    }
    public Object visit(ASTChannelDY  node, Object data) {
        return node.jjtGetValue();
    }
    public Object visit(ASTChannelOTA  node, Object data) {
        return node.jjtGetValue();
    }
    public Object visit(ASTPubKey  node, Object data) {
        return node.jjtGetValue();
    }
    public Object visit(ASTSymKey  node, Object data) {
        return node.jjtGetValue();
    }
    public Object visit(ASTText  node, Object data) {
        return node.jjtGetValue();
    }
    public Object visit(ASTMsg  node, Object data) {
        return node.jjtGetValue();
    }
    public Object visit(ASTProtoId  node, Object data) {
        return node.jjtGetValue();
    }
    public Object visit(ASTNat  node, Object data) {
        return node.jjtGetValue();
    }
    public Object visit(ASTBool  node, Object data) {
        return node.jjtGetValue();
    }
    public Object visit(ASTHashFunc  node, Object data) {
        return node.jjtGetValue();

    }

    /**
     * Puts braces around the first child only and adds a trailing space. Unlike the set form
     * below, it does not check for a missing child.
     */
    public Object visit(ASTEnumeration  node, Object data) {
        String exp = "{";

        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);

        exp = exp + "} ";

        return exp;
    }

    /**
     * Comma-joins the constants or numbers; at least one child is required.
     */
    public Object visit(ASTConstantsOrNatList  node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+", ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Produces the same " /= " text as the difference node above, from exactly two children.
     */
    public Object visit(ASTDifferent  node, Object data) {
        String exp = "";

        exp = exp+node.jjtGetChild(0).jjtAccept(this, data)
                + " /= " + node.jjtGetChild(1).jjtAccept(this, data);

        return exp;
    }
    /**
     * Comma-joins the expressions; at least one child is required because child 0 is fetched
     * before the loop.
     */
    public Object visit(ASTExpressions_list  node, Object data) {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        for(int i = 1; i < node.jjtGetNumChildren(); i++) {
            exp = exp+", ";
            exp = exp+node.jjtGetChild(i).jjtAccept(this, data);
        }
        return exp;
    }
    /**
     * Writes the two children as comma-separated arguments of " cons (...)".
     */
    public Object visit(ASTCons  node, Object data) {
        String exp = " cons (";

        exp = exp+node.jjtGetChild(0).jjtAccept(this, data)+", ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp +")";
    }

    /**
     * Writes the two children as comma-separated arguments of " delete (...)".
     */
    public Object visit(ASTDelete  node, Object data) {
        String exp = " delete (";

        exp = exp+node.jjtGetChild(0).jjtAccept(this, data)+", ";
        exp = exp+node.jjtGetChild(1).jjtAccept(this, data);

        return exp +")";
    }
    /**
     * Appends a prime mark to the first child's text, so State gives "State'".
     */
    public Object visit(ASTPrime  node, Object data) {
        String exp = "";

        exp = exp+node.jjtGetChild(0).jjtAccept(this, data)+"'";

        return exp ;
    }
    /**
     * The only method here that tests for zero children before fetching child 0, so an empty node
     * gives "{}". Otherwise only the first child goes between the braces, so the elements must be
     * joined inside that child.
     */
    public  Object visit(ASTSet node, Object data)
    {
        String exp = "{";
        if(node.jjtGetNumChildren()>0){
            exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        }
        exp = exp+"}";
        return exp;
    }
    /**
     * Passes the first child's text through unchanged.
     */
    public  Object visit(ASTVarConst node, Object data)
    {
        String exp = "";
        exp = exp+node.jjtGetChild(0).jjtAccept(this, data);
        return exp;
    }
    /**
     * Identifier leaves return the stored value directly, which ends the recursion.
     */
    public  Object visit(ASTVarIdent node, Object data)
    {
        return  node.jjtGetValue();
    }
    public  Object visit(ASTConstIdent node, Object data)
    {
        return  node.jjtGetValue();
    }
    public  Object visit(ASTNatIdent node, Object data)
    {
        return  node.jjtGetValue();
    }

}
