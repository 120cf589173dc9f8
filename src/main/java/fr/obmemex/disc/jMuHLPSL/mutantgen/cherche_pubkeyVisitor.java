/*
 * Walks a parsed HLPSL specification, rebuilds it as text, and collects the names of public-key
 * constants declared once an environment role header has been seen. Each visit method renders its
 * node by visiting its children in order. It joins their returned text with fixed keywords,
 * separators and layout whitespace, and hands the result back to its parent. The data argument is
 * passed down unchanged. Two fields carry state across the walk: a flag that turns on when a role
 * header named environment is rendered, and a list that constant declarations append to while the
 * flag is on. A caller visits the root node first and only then reads the collected names through
 * the getter.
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
 * One instance holds the state of one walk. Neither field is reset anywhere in this class, so
 * visiting a second tree with the same instance keeps the flag and the names from the first.
 */
public class cherche_pubkeyVisitor implements parserHLPSLVisitor {
    
    /**
     * Public-key constant names in the order their declarations are visited. Nothing checks for
     * duplicates, so a name declared twice is added twice.
     */
    private ArrayList<String> clef = new ArrayList<>();
    /**
     * Turns true in the role header visit when the role name renders as environment, and nothing
     * in this class sets it back to false. Every constant declaration visited after that point, in
     * this or a later role, is therefore checked for the PubKey type.
     */
    boolean in_environment = false;
    
    /**
     * Returns the very list the walk appends to, not a copy. It is complete only after the whole
     * tree has been visited, and any change a caller makes to it is shared with this visitor.
     */
    public ArrayList<String> getListekey() {
        return clef;
    }
    
    /**
     * Fallback for node types that have no method of their own. Children are still visited, so
     * state below them, such as the key list, is still updated. Their rendered text is discarded,
     * though, and this node returns null instead of a string.
     */
    @Override
    public Object visit(SimpleNode node, Object data) {
        node.childrenAccept(this, data);
        return null;
    }
    
    /**
     * Root of the rendering: each top-level child is prefixed with a single space and appended in
     * order. Because children are visited in sequence, a role header that sets the environment
     * flag affects only the declarations visited after it.
     */
    @Override
    public Object visit(ASTSpec node, Object data) {
        String s = "";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += " " + node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Wraps a role as "role … end role" and appends a long row of percent signs. This row acts as
     * a separator line between sections of the regenerated specification.
     */
    @Override
    public Object visit(ASTRole_definition node, Object data) {
        String s = "\n role ";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        s += " \n\n end role \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
        return s;
    }
    
    /**
     * Concatenates the children with no separator of its own; each child brings its own keywords
     * and spacing, such as the played_by clause or the def= body.
     */
    @Override
    public Object visit(ASTBasic_role node, Object data) {
        String s = "";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Renders the played_by clause from child 0 only. Any further children are not visited.
     */
    @Override
    public Object visit(ASTPlayer node, Object data) {
        String s = " \n\n played_by ";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Same plain concatenation as the basic role: the composed role's header, body and sections
     * supply their own text.
     */
    @Override
    public Object visit(ASTComposition_role node, Object data) {
        String s = "";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Child 0 renders the role name and children 1 onward render the parameters inside parentheses
     * with no separator added here. For example, a name child rendering environment with no
     * further children gives "environment ()". The name child is rendered twice, once for the
     * environment check and once for the output.
     */
    @Override
    public Object visit(ASTRole_header node, Object data) {
        String s = "";
        
        // This is the only place in_environment is set. Constant declarations are collected only
        // if they are visited after this header, which depends on the header being visited before
        // the role body.
        if ( node.jjtGetChild(0).jjtAccept(this, data).equals("environment") ) {
            in_environment = true;
        }
        
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += " (";
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        s += ")";
        return s;
    }
    
    /**
     * Opens the role body with def= and a newline, then closes it with a newline. The sections
     * visited below each start with their own keyword and indentation, so nothing is inserted
     * between them here.
     */
    @Override
    public Object visit(ASTRole_declarations node, Object data) {
        String s = " def= \n";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s += "\n";
    }
    
    /**
     * Prefixes the local section keyword, tab-indented on a new line, and renders the declaration
     * list from child 0.
     */
    @Override
    public Object visit(ASTLocal_declaration node, Object data) {
        String s = "\n\tlocal ";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        return s;
    }
    
    /**
     * Joins variable declarations with ", ". Child 0 is read before the loop, so the list is
     * expected to have at least one child. For example, "A,B: agent" and "Na: text" give "A,B:
     * agent, Na: text".
     */
    @Override
    public Object visit(ASTVariable_declaration_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += ", ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Owns section on its own line, rendered from child 0.
     */
    @Override
    public Object visit(ASTOwns_declaration node, Object data) {
        String s = "\n owns ";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Const section, indented after a blank line. Its single child is the list of constant
     * declarations, where the public-key names are collected.
     */
    @Override
    public Object visit(ASTConst_declaration node, Object data) {
        String s = "\n\n\tconst ";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Joins constant declarations with ", ". Each declaration is visited in turn, so every one of
     * them gets the PubKey check when the flag is on.
     */
    @Override
    public Object visit(ASTConstants_declaration_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += ", ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Init section, indented after a blank line, rendered from child 0.
     */
    @Override
    public Object visit(ASTMaybe_Init_declaration node, Object data) {
        String s = "\n\n\tinit ";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Joins init assignments with /\ . For example, "State := 0" and "K := k1" give "State := 0 /\
     * K := k1". Like the other joiners, it needs at least one child.
     */
    @Override
    public Object visit(ASTInit_declarations node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += " /\\ ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Pass-through: an init declaration renders as its single child.
     */
    @Override
    public Object visit(ASTInit_declaration node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        return s;
    }
    
    /**
     * Unprimed assignment, target := value, from children 0 and 1. This form is used for initial
     * values.
     */
    @Override
    public Object visit(ASTAffectSansPrime node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data) + " := ";
        s += node.jjtGetChild(1).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Primed assignment used in transitions: the target gets a quote before :=. For example, State
     * and 1 give "State' := 1".
     */
    @Override
    public Object visit(ASTAffect node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data) + "' := ";
        s += node.jjtGetChild(1).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Child 0 names the function, and children 1 onward are concatenated inside parentheses with
     * no comma added here. Any separators between arguments must therefore come from the
     * children's own rendering, such as an expressions list.
     */
    @Override
    public Object visit(ASTFunctionCall node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data) + "(";
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        s += ")";
        return s;
    }
    
    /**
     * Accept clause with a leading space, rendered from child 0.
     */
    @Override
    public Object visit(ASTAccept_declaration node, Object data) {
        String s = " accept ";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Renders intruder knowledge as a braced set on a new indented line. The children are
     * concatenated without separators, so a single list child supplies the commas.
     */
    @Override
    public Object visit(ASTIKnowledge_declaration node, Object data) {
        String s = "\n\n\tintruder_knowledge = {";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        s += "} ";
        
        return s;
    }
    
    /**
     * Transition section header followed by every transition. Each transition's own rendering
     * starts with a newline and indentation.
     */
    @Override
    public Object visit(ASTTransition_declaration node, Object data) {
        String s = "\n\ttransition \n\n";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Pass-through to the single spontaneous action or immediate reaction beneath a transition.
     */
    @Override
    public Object visit(ASTTransition node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Reads children 0, 1 and 2 as label, left side and right side. It renders them as
     * "label.\tleft --|>", then the right side on a further-indented line, and ends with a
     * newline. The --|> arrow marks a spontaneous action.
     */
    @Override
    public Object visit(ASTSpontaneousAction node, Object data) {
        String s = "\n\t\t";
        s += node.jjtGetChild(0).jjtAccept(this, data) + ".\t" + node.jjtGetChild(1).jjtAccept(this, data);
        s += " --|> \n\t\t\t" + node.jjtGetChild(2).jjtAccept(this, data);
        
        return s + "\n";
    }
    
    /**
     * Same three-child layout as the spontaneous action, but with the =|> arrow used for an
     * immediate reaction.
     */
    @Override
    public Object visit(ASTImmediateReaction node, Object data) {
        String s = "\n\t\t";
        s += node.jjtGetChild(0).jjtAccept(this, data) + ".\t" + node.jjtGetChild(1).jjtAccept(this, data);
        s += " =|> \n\t\t\t" + node.jjtGetChild(2).jjtAccept(this, data);
        
        return s + "\n";
    }
    
    /**
     * A label renders as its single child, whose value becomes the text before the dot.
     */
    @Override
    public Object visit(ASTLabel node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        return s;
    }
    
    /**
     * Joins the guard predicates of a transition with /\ . For example, "State = 0" and
     * "RCV(start)" give "State = 0 /\ RCV(start)".
     */
    @Override
    public Object visit(ASTPredicates node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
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
     * Wraps the negated predicate in " not (" and ") ", so neighbouring terms keep a space on both
     * sides.
     */
    @Override
    public Object visit(ASTNot node, Object data) {
        String s = " not (";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += ") ";
        return s;
    }
    
    /**
     * Start guard: appends "(start)" to the rendered channel. For example, a child rendering RCV
     * gives "RCV(start)".
     */
    @Override
    public Object visit(ASTStart node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += "(start)";
        
        return s;
    }
    
    /**
     * Message on a channel: child 0 renders the channel and child 1 the payload inside
     * parentheses. For example, SND and an encryption of Na under Kb give "SND( {Na}_Kb)", with
     * the space coming from the encryption rendering.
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
     * Joins the actions on the right side of a transition with /\ , in the same way the predicates
     * are joined.
     */
    @Override
    public Object visit(ASTActions node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += " /\\ " + node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Fresh value: primes the target and assigns new(). For example, Na gives "Na' := new()".
     */
    @Override
    public Object visit(ASTAffectNew node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data) + "' := new()";
        return s;
    }
    
    /**
     * Renders the three arguments from children 0, 1 and 2 as a comma-separated secret(...) call.
     */
    @Override
    public Object visit(ASTSecret node, Object data) {
        String s = "secret(";
        s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        s += node.jjtGetChild(1).jjtAccept(this, data) + ", " + node.jjtGetChild(2).jjtAccept(this, data) + ")";
        
        return s;
    }
    
    /**
     * Renders the four arguments from children 0 to 3 as a comma-separated witness(...) call. The
     * request and wrequest visits below use the same layout.
     */
    @Override
    public Object visit(ASTWitness node, Object data) {
        String s = "witness(";
        s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        s += node.jjtGetChild(1).jjtAccept(this, data) + ", " + node.jjtGetChild(2).jjtAccept(this, data) + ", ";
        s += node.jjtGetChild(3).jjtAccept(this, data) + ")";
        
        return s;
    }
    
    @Override
    public Object visit(ASTRequest node, Object data) {
        String s = "request(";
        s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        s += node.jjtGetChild(1).jjtAccept(this, data) + ", " + node.jjtGetChild(2).jjtAccept(this, data) + ", ";
        s += node.jjtGetChild(3).jjtAccept(this, data) + ")";
        
        return s;
    }
    
    @Override
    public Object visit(ASTWRequest node, Object data) {
        String s = "wrequest(";
        s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        s += node.jjtGetChild(1).jjtAccept(this, data) + ", " + node.jjtGetChild(2).jjtAccept(this, data) + ", ";
        s += node.jjtGetChild(3).jjtAccept(this, data) + ")";
        
        return s;
    }
    
    /**
     * Composition section keyword, followed by each child concatenated in order.
     */
    @Override
    public Object visit(ASTComposition_declaration node, Object data) {
        String s = "\n\tcomposition \n\n  ";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Concatenates without a separator because each parallel or sequential composition child
     * already starts with its own /\ or ; prefix. For example, "a(A,B)" followed by a parallel
     * child over "b(B,A)" gives "a(A,B) /\ b(B,A)".
     */
    @Override
    public Object visit(ASTCompositions_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Prefix form: the /\ connector comes first, so the list above can append this node straight
     * after the previous role.
     */
    @Override
    public Object visit(ASTParallel_composition node, Object data) {
        String s = " /\\ ";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        return s;
    }
    
    /**
     * Prefix form for sequential composition: "; " followed by the composed role.
     */
    @Override
    public Object visit(ASTSequential_composition node, Object data) {
        String s = "; ";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * When the node's stored value marks the indexed conjunction, renders /\_{ child 0 } followed
     * by child 1 as the body. Otherwise the composition is just child 0.
     */
    @Override
    public Object visit(ASTComposition node, Object data) {
        String s = "";
        
        if ( node.jjtGetValue() == "/\\" ) {
            s += "/\\_{";
            s += node.jjtGetChild(0).jjtAccept(this, data);
            s += "}";
            s += node.jjtGetChild(1).jjtAccept(this, data);
        }
        else {
            s += node.jjtGetChild(0).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Renders the index part of an indexed composition as " in (x, set) " from children 0 and 1.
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
     * Pass-through to the single concatenation child.
     */
    @Override
    public Object visit(ASTConcatenated_variables_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        return s;
    }
    
    /**
     * Joins the parts with dots. For example, Na, Nb and A give "Na.Nb.A".
     */
    @Override
    public Object visit(ASTConcatenation node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += "." + node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Joins bracketed parallel compositions with /\ .
     */
    @Override
    public Object visit(ASTBracketed_par_compositions_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += " /\\ ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Joins bracketed sequential compositions with ; .
     */
    @Override
    public Object visit(ASTBracketed_seq_compositions_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += "; ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Pass-through to child 0 only; any further children are not visited.
     */
    @Override
    public Object visit(ASTBracketed_compositions_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Role instance: name from child 0, then the remaining children concatenated inside
     * parentheses with no separators of their own, as in the function call visit.
     */
    @Override
    public Object visit(ASTRole_instantiation node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data) + "(";
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        s += ")";
        
        return s;
    }
    
    /**
     * Wraps every goal between "goal" and "end goal", then appends the same row of percent signs
     * used after roles.
     */
    @Override
    public Object visit(ASTGoal_declaration node, Object data) {
        String s = "\n goal \n";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        s += " \n\n end goal \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
        
        return s;
    }
    
    /**
     * Pass-through from a goal formula to its single child.
     */
    @Override
    public Object visit(ASTGoal_formula node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Each goal kind starts on a new indented line with its own keyword, followed by the rendered
     * child.
     */
    @Override
    public Object visit(ASTSecrecy node, Object data) {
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
     * LTL always: "[]" directly before the rendered child, with no space.
     */
    @Override
    public Object visit(ASTAlways node, Object data) {
        String s = "[]";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        return s;
    }
    
    /**
     * Pass-through for a unary formula.
     */
    @Override
    public Object visit(ASTLTL_unary_formula node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        return s;
    }
    
    /**
     * Each LTL unary operator writes its symbol first and then concatenates every child after it,
     * with no space in between.
     */
    @Override
    public Object visit(ASTSometimes node, Object data) {
        String s = "<->";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }
    
    @Override
    public Object visit(ASTOneTime node, Object data) {
        String s = "(-)";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }
    
    @Override
    public Object visit(ASTGlobally node, Object data) {
        String s = "[-]";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }
    
    /**
     * Negation: "~" followed by the concatenated children.
     */
    @Override
    public Object visit(ASTNegation node, Object data) {
        String s = "~";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }
    
    /**
     * Renders child 0 as the left operand, then appends each following child. Binary operator
     * children begin with their own operator text, so the result reads infix.
     */
    @Override
    public Object visit(ASTLTL_formula node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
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
    
    /**
     * The operator text comes before the operands. A parent that renders the left operand first
     * and then this node therefore produces infix form. For example, left A followed by an And
     * node over B gives "A /\ B".
     */
    @Override
    public Object visit(ASTAnd node, Object data) {
        String s = " /\\ ";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }
    
    /**
     * Disjunction in the same prefix form as the conjunction above.
     */
    @Override
    public Object visit(ASTOr node, Object data) {
        String s = " \\/ ";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }
    
    /**
     * Implication in the same prefix form, written as " => ".
     */
    @Override
    public Object visit(ASTImplies node, Object data) {
        String s = " => ";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }
    
    @Override
    public Object visit(ASTLTL_unary_predicate node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Set membership predicate " in (element, set)" from children 0 and 1.
     */
    @Override
    public Object visit(ASTIn node, Object data) {
        String s = " in (";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += ", ";
        s += node.jjtGetChild(1).jjtAccept(this, data);
        s += ")";
        
        return s;
    }
    
    /**
     * Concatenates every child of the LTL predicate with no separator.
     */
    @Override
    public Object visit(ASTLTL_predicate node, Object data) {
        String s = "";
        
        for ( int i = 0; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Binary comparisons render left, operator and right from children 0 and 1: = here, <= and /=
     * below.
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
     * Declaration "names: type". For example, a list rendering A,B and a type rendering agent give
     * "A,B: agent".
     */
    @Override
    public Object visit(ASTVariable_declaration node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += ": ";
        s += node.jjtGetChild(1).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Joins variable names with ", ".
     */
    @Override
    public Object visit(ASTVariables_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += ", ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Joins type parts with arrows. For example, agent and public_key give "agent -> public_key".
     */
    @Override
    public Object visit(ASTType_of node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += " -> ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Concatenates the subtype parts with no separator.
     */
    @Override
    public Object visit(ASTSubtype_of node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Fixed keyword with surrounding spaces; no children are visited.
     */
    @Override
    public Object visit(ASTSetLiteral node, Object data) {
        return " set ";
    }
    
    /**
     * Suffix form: a dot followed by child 0, meant to be appended to text the parent has already
     * rendered.
     */
    @Override
    public Object visit(ASTPoint node, Object data) {
        return "." + node.jjtGetChild(0).jjtAccept(this, data);
    }
    
    /**
     * Renders "{payload}_key" with a leading space. For example, Na and Kb give " {Na}_Kb".
     */
    @Override
    public Object visit(ASTEncryption node, Object data) {
        String s = " {";
        
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += "}_";
        s += node.jjtGetChild(1).jjtAccept(this, data);
        return s;
    }
    
    @Override
    public Object visit(ASTBracketed_subtype_of node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Inverse key, written as " inv(K) " with spaces on both sides.
     */
    @Override
    public Object visit(ASTInv node, Object data) {
        String s = " inv(";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += ") ";
        return s;
    }
    
    /**
     * Hash application, written as " hash(X) " with spaces on both sides.
     */
    @Override
    public Object visit(ASTHash node, Object data) {
        String s = " hash(";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += ") ";
        
        return s;
    }
    
    /**
     * Renders "names: type" and, when the flag is on and the type child's toString text is PubKey,
     * first records the declared names in the key list. Recording visits the name child through
     * its own visits, and the output visits it again, so the names are rendered twice.
     */
    @Override
    public Object visit(ASTConstant_declaration node, Object data) {
        String s = "";
        
        // Collects the public key constants declared in the environment role, except "ki"
        if ( in_environment && node.jjtGetChild(1).toString().equals("PubKey") ) {
            // A constant list child contributes each of its names one by one. Any other name child
            // is taken whole in the else branch.
            if ( node.jjtGetChild(0).toString() == "Constants_list" ) {
                for ( int i = 0; i < node.jjtGetChild(0).jjtGetNumChildren(); i++ ) {
                    
                    // Each listed constant is rendered through its own visit, and the resulting
                    // text is used as the key name.
                    String nomCle = node.jjtGetChild(0).jjtGetChild(i).jjtAccept(this, data).toString();
                    if ( !nomCle.equals("ki") ) {
                        clef.add(nomCle);
                    }
                }
                
            }
            else {
                // A single name child is rendered once and added directly, without the check
                // applied to the list entries.
                String nomCle = node.jjtGetChild(0).jjtAccept(this, data).toString();
                clef.add(nomCle);
            }
            
        }
        
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += ": " + node.jjtGetChild(1).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Joins constant names with ", ".
     */
    @Override
    public Object visit(ASTConstants_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += ", ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Same arrow join as the type visit, used for simple types.
     */
    @Override
    public Object visit(ASTSimple_typeof node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += " -> ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Leaf visits return the value the parser stored on the node unchanged, which need not be a
     * String. Parents turn it into text through string concatenation.
     */
    @Override
    public Object visit(ASTAgent node, Object data) {
        
        return node.jjtGetValue();
    }
    
    /**
     * Wraps child 0 in parentheses, then appends the remaining children unchanged, for example dot
     * suffixes that follow the bracketed term.
     */
    @Override
    public Object visit(ASTParenthese node, Object data) {
        String s = "";
        s += "(" + node.jjtGetChild(0).jjtAccept(this, data) + ")";
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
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
    
    /**
     * Enumeration rendered as " {…} " around child 0 only.
     */
    @Override
    public Object visit(ASTEnumeration node, Object data) {
        String s = " {";
        
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        s += "} ";
        
        return s;
    }
    
    /**
     * Joins constants or numbers with ", ".
     */
    @Override
    public Object visit(ASTConstantsOrNatList node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += ", ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Inequality from children 0 and 1 with " /= ".
     */
    @Override
    public Object visit(ASTDifferent node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data) + " /= " + node.jjtGetChild(1).jjtAccept(this, data);
        
        return s;
    }
    
    /**
     * Joins expressions with ", ". This is what supplies the commas between call and instance
     * arguments.
     */
    @Override
    public Object visit(ASTExpressions_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        
        for ( int i = 1; i < node.jjtGetNumChildren(); i++ ) {
            s += ", ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        
        return s;
    }
    
    /**
     * Set insertion rendered as " cons (element, set)".
     */
    @Override
    public Object visit(ASTCons node, Object data) {
        String s = " cons (";
        s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        s += node.jjtGetChild(1).jjtAccept(this, data) + ")";
        
        return s;
    }
    
    /**
     * Set removal rendered as " delete (element, set)".
     */
    @Override
    public Object visit(ASTDelete node, Object data) {
        String s = " delete (";
        s += node.jjtGetChild(0).jjtAccept(this, data) + ", ";
        s += node.jjtGetChild(1).jjtAccept(this, data) + ")";
        
        return s;
    }
    
    /**
     * Appends a quote to the rendered child. For example, State gives "State'".
     */
    @Override
    public Object visit(ASTPrime node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data) + "'";
        
        return s;
    }
    
    /**
     * Braced set that may be empty: no children gives "{}". Otherwise only child 0 goes inside;
     * for example, a list rendering a, b gives "{a, b}".
     */
    @Override
    public Object visit(ASTSet node, Object data) {
        String s = "{";
        if ( node.jjtGetNumChildren() > 0 ) {
            s += node.jjtGetChild(0).jjtAccept(this, data);
        }
        s += "}";
        
        return s;
    }
    
    /**
     * Pass-through to the single variable or constant child.
     */
    @Override
    public Object visit(ASTVarConst node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        return s;
    }
    
    /**
     * Identifier leaves return their stored value. This is the text that the constant declaration
     * visit compares and records as a key name.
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
