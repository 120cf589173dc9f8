/*
 * Turns a parsed HLPSL specification tree back into HLPSL source text, with each visit method
 * rendering its node's children in order and adding the keywords, separators and line breaks of
 * its construct. Leaf visits return the node's stored value, and composite visits build a String
 * by concatenating what their children return, so the text of the whole specification comes back
 * from visiting the ASTSpec root. Two instance flags carry state across the walk: one is raised
 * when a role header's name renders as environment, the other only while the intruder knowledge
 * set is being rendered. Expression lists visited with the first flag up and the second down have
 * every item found in the key list swapped for the key at the index given to the constructor.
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
 * Ce Visitor réécrit la spécification et, dans les listes d'expressions du rôle environment (hors intruder_knowledge),
 * remplace chaque clef présente dans la liste par la clef d'indice clef de cette liste.
 *
 */
public class pubkeyVisitor implements parserHLPSLVisitor{

    /**
     * Raised by the role header visit when the header's name renders as environment. No shown code
     * lowers it again, so every role and expression list rendered after that header, and any later
     * walk made with this same instance, stays in substitution mode.
     */
    boolean in_environment = false;
    /**
     * True only while the children of an intruder knowledge declaration are being rendered, so
     * expression lists inside that set are printed unchanged even within the environment role.
     */
    boolean in_intruderKnowledge = false;
    /**
     * Index into liste of the replacement key. It is read only when a listed key is actually
     * found, so an index outside the list raises IndexOutOfBoundsException at that moment rather
     * than at construction, and never if no item matches.
     */
    int clef;
    /**
     * Key names matched against rendered expression items through ArrayList.contains, which uses
     * equals, so only items whose rendered value equals an entry exactly are replaced. The empty
     * list assigned here is overwritten by the constructor.
     */
    ArrayList<String> liste = new ArrayList<>();

    /**
     * Stores the caller's list reference as given, so the caller and this visitor share one list
     * object during the walk.
     */
    public pubkeyVisitor(ArrayList<String> liste, int clef){
        this.clef = clef;
        this.liste = liste;
    }

    /**
     * Fallback for node types without their own overload: children are visited and their text is
     * discarded, and the null returned here becomes the text null wherever a parent concatenates
     * it.
     */
    @Override
    public Object visit(SimpleNode node, Object data) {
        node.childrenAccept(this, data);
        return null;
    }

    /**
     * Root of the walk: each top-level child is prefixed with one space and the results are
     * joined, so a specification with no children renders as the empty string.
     */
    @Override
    public Object visit(ASTSpec node, Object data) {
        String s="";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+= " "+ node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Children are joined with no separator because each child visit supplies its own leading
     * keyword and spacing; the role closes with end role and a line of percent signs, which HLPSL
     * reads as a comment.
     */
    @Override
    public Object visit(ASTRole_definition node, Object data) {
        String s="\n role ";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        s+=" \n\n end role \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
        return s;
    }

    /**
     * Plain concatenation of the role's parts; spacing comes entirely from the child visits.
     */
    @Override
    public Object visit(ASTBasic_role node, Object data) {
        String s="";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Only the first child is rendered after played_by; any further children are not visited here.
     */
    @Override
    public Object visit(ASTPlayer node, Object data) {
        String s=" \n\n played_by ";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    @Override
    public Object visit(ASTComposition_role node, Object data) {
        String s="";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Child 0 is the role name and is rendered twice: once to compare its value with "environment"
     * and once for output. For a header named environment with no parameters the result is
     * environment() and in_environment turns true before any of the role's body is rendered, since
     * the header is visited before the role's declarations.
     */
    @Override
    public Object visit(ASTRole_header node, Object data) {
        String s="";
        if(node.jjtGetChild(0).jjtAccept(this,data).equals(("environment"))){
            in_environment = true;
        }
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        s+="(";
        // Parameters are concatenated inside the parentheses with no separator added here, so a
        // parameter child must render its own commas.
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        s+=")";
        return s;
    }

    /**
     * Starts the role body with def= and ends it with a newline so the following end role sits on
     * its own line.
     */
    @Override
    public Object visit(ASTRole_declarations node, Object data) {
        String s=" def= \n";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s+"\n";
    }

    @Override
    public Object visit(ASTLocal_declaration node, Object data) {
        String s="\n\tlocal ";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Joins declarations with ", "; child 0 is read unconditionally, so the node is expected to
     * hold at least one declaration.
     */
    @Override
    public Object visit(ASTVariable_declaration_list node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=", ";
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }

        return s;
    }

    @Override
    public Object visit(ASTOwns_declaration node, Object data) {
        String s="\n owns ";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    @Override
    public Object visit(ASTConst_declaration node, Object data) {
        String s="\n\n\tconst ";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    @Override
    public Object visit(ASTConstants_declaration_list node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=", ";
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Emits the init keyword and renders only child 0, the list of initial assignments.
     */
    @Override
    public Object visit(ASTMaybe_Init_declaration node, Object data) {
        String s="\n\n\tinit ";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Joins initial assignments as a conjunction, e.g. children X := 0 and Y := 1 render as X := 0
     * /\ Y := 1.
     */
    @Override
    public Object visit(ASTInit_declarations node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=" /\\ ";
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTInit_declaration node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Unprimed assignment used in init sections: child 0 is the target and child 1 the value,
     * rendered as X := v.
     */
    @Override
    public Object visit(ASTAffectSansPrime node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data)+" := ";
        s+=  node.jjtGetChild(1).jjtAccept(this,data);
        return s;
    }

    /**
     * Primed assignment used in transitions: the prime is appended to the target, so X and v
     * render as X' := v.
     */
    @Override
    public Object visit(ASTAffect node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data)+"' := ";
        s+=  node.jjtGetChild(1).jjtAccept(this,data);
        return s;
    }

    /**
     * Function name followed by its arguments in parentheses; arguments after the name are
     * concatenated with no separator added here.
     */
    @Override
    public Object visit(ASTFunctionCall node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data)+"(";
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        s+=")";
        return s;
    }

    @Override
    public Object visit(ASTAccept_declaration node, Object data) {
        String s=" accept ";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * The flag is raised before any child is rendered and lowered only after all are, so every
     * expression list nested in the set is printed without substitution; if a child visit throws,
     * the lowering step is not reached.
     */
    @Override
    public Object visit(ASTIKnowledge_declaration node, Object data) {
        in_intruderKnowledge = true;
        String s="\n\n\tintruder_knowledge = {";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        s+="} ";
        in_intruderKnowledge = false;
        return s;
    }

    /**
     * Emits the transition keyword, then each transition in order with no separator, each one
     * starting with its own line break.
     */
    @Override
    public Object visit(ASTTransition_declaration node, Object data) {
        String s="\n\ttransition \n\n";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTTransition node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Children are label, guard predicates and actions in that order. A label 1 with guard RCV(X)
     * and action SND(Y) renders as 1., a tab, RCV(X) --|>, then SND(Y) on an indented line.
     */
    @Override
    public Object visit(ASTSpontaneousAction node, Object data) {
        String s=  "\n\t\t";
        s+=node.jjtGetChild(0).jjtAccept(this, data)+".\t"+node.jjtGetChild(1).jjtAccept(this, data);
        s+=" --|> \n\t\t\t"+node.jjtGetChild(2).jjtAccept(this, data);
        return s+"\n";
    }

    /**
     * Same three-child layout as the spontaneous action, but with the =|> arrow between guard and
     * actions.
     */
    @Override
    public Object visit(ASTImmediateReaction node, Object data) {
        String s=  "\n\t\t";
        s+=node.jjtGetChild(0).jjtAccept(this, data)+".\t"+node.jjtGetChild(1).jjtAccept(this, data);
        s+=" =|> \n\t\t\t"+node.jjtGetChild(2).jjtAccept(this, data);
        return s+"\n";
    }

    @Override
    public Object visit(ASTLabel node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Joins guard predicates as a conjunction with " /\ ", e.g. P and Q give P /\ Q.
     */
    @Override
    public Object visit(ASTPredicates node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1;i<node.jjtGetNumChildren();i++ ) {
            s+= " /\\ "+node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTPredicate node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Wraps its single operand in not ( ... ) with surrounding spaces so it can sit between other
     * predicates.
     */
    @Override
    public Object visit(ASTNot node, Object data) {
        String s =" not (";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        s+=") ";
        return s;
    }

    /**
     * Renders child 0, typically a channel name, followed by (start), so a channel RCV gives
     * RCV(start).
     */
    @Override
    public Object visit(ASTStart node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        s+="(start)";
        return s;
    }

    /**
     * Child 0 is applied to child 1 with parentheses, e.g. a channel SND and content X give
     * SND(X).
     */
    @Override
    public Object visit(ASTMessage node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        s+="(";
        s+= node.jjtGetChild(1).jjtAccept(this,data);
        s+=")";
        return s;
    }

    /**
     * Joins actions of a transition with " /\ ", the same separator used for guard predicates.
     */
    @Override
    public Object visit(ASTActions node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1;i<node.jjtGetNumChildren();i++ ) {
            s+= " /\\ "+node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Fresh-value assignment: the primed target is followed by := new().
     */
    @Override
    public Object visit(ASTAffectNew node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data)+"' := new()";
        return s;
    }

    /**
     * Three arguments, each separated by ", ", in the order the children appear.
     */
    @Override
    public Object visit(ASTSecret node, Object data) {
        String s ="secret(";
        s+= node.jjtGetChild(0).jjtAccept(this,data)+", ";
        s+= node.jjtGetChild(1).jjtAccept(this,data)+", "+node.jjtGetChild(2).jjtAccept(this,data);
        s+=")";
        return s;
    }

    /**
     * Four arguments separated by ", "; request and wrequest below use the same four-child layout
     * with their own keyword.
     */
    @Override
    public Object visit(ASTWitness node, Object data) {
        String s ="witness(";
        s+= node.jjtGetChild(0).jjtAccept(this,data)+", ";
        s+= node.jjtGetChild(1).jjtAccept(this,data)+", "+node.jjtGetChild(2).jjtAccept(this,data)+", ";
        s+= node.jjtGetChild(3).jjtAccept(this,data);
        s+=")";
        return s;
    }

    @Override
    public Object visit(ASTRequest node, Object data) {
        String s ="request(";
        s+= node.jjtGetChild(0).jjtAccept(this,data)+", ";
        s+= node.jjtGetChild(1).jjtAccept(this,data)+", "+node.jjtGetChild(2).jjtAccept(this,data)+", ";
        s+= node.jjtGetChild(3).jjtAccept(this,data);
        s+=")";
        return s;
    }

    @Override
    public Object visit(ASTWRequest node, Object data) {
        String s ="wrequest(";
        s+= node.jjtGetChild(0).jjtAccept(this,data)+", ";
        s+= node.jjtGetChild(1).jjtAccept(this,data)+", "+node.jjtGetChild(2).jjtAccept(this,data)+", ";
        s+= node.jjtGetChild(3).jjtAccept(this,data);
        s+=")";
        return s;
    }

    /**
     * Emits the composition keyword and indentation, then the composition children with no
     * separator.
     */
    @Override
    public Object visit(ASTComposition_declaration node, Object data) {
        String s="\n\tcomposition \n\n  ";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }

    /**
     * Children are concatenated without separators: parallel and sequential composition nodes
     * carry their own leading " /\ " or "; ", so A followed by a parallel node for B gives A /\ B.
     */
    @Override
    public Object visit(ASTCompositions_list node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }

    /**
     * Supplies the " /\ " prefix that joins this part to the preceding one in the list.
     */
    @Override
    public Object visit(ASTParallel_composition node, Object data) {
        String s =" /\\ ";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Supplies the "; " prefix that joins this part to the preceding one in the list.
     */
    @Override
    public Object visit(ASTSequential_composition node, Object data) {
        String s ="; ";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * When the stored value is the "/\\" literal (compared with ==), renders the indexed form
     * /\_{child 0} followed by child 1; for any other value only child 0 is rendered and child 1,
     * if present, is ignored.
     */
    @Override
    public Object visit(ASTComposition node, Object data) {
        String s = "";
        if (node.jjtGetValue() == "/\\"){
            s += "/\\_{";
            s += node.jjtGetChild(0).jjtAccept(this,data);
            s += "}";
            s += node.jjtGetChild(1).jjtAccept(this,data);
        }
        else {
            s += node.jjtGetChild(0).jjtAccept(this, data);
        }
        return s;
    }


    /**
     * Renders the two children as a pair in in ( x, y ) form with spaces around it.
     */
    @Override
    public Object visit(ASTParameters_instance node, Object data) {
        String s =" in (";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        s+=", ";
        s+= node.jjtGetChild(1).jjtAccept(this,data);
        s+=") ";
        return s;
    }

    /**
     * Only child 0 is rendered; any further children are not visited.
     */
    @Override
    public Object visit(ASTConcatenated_variables_list node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Joins message parts with dots, e.g. children A, Na and K give A.Na.K.
     */
    @Override
    public Object visit(ASTConcatenation node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1;i<node.jjtGetNumChildren();i++ ) {
            s+= "."+node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Joins bracketed parallel parts with " /\ ".
     */
    @Override
    public Object visit(ASTBracketed_par_compositions_list node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1;i<node.jjtGetNumChildren();i++ ) {
            s+= " /\\ "+node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Joins bracketed sequential parts with "; ".
     */
    @Override
    public Object visit(ASTBracketed_seq_compositions_list node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1;i<node.jjtGetNumChildren();i++ ) {
            s+= "; "+node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Only child 0 is rendered; the bracketed list beneath it supplies the separators.
     */
    @Override
    public Object visit(ASTBracketed_compositions_list node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Role name followed by its arguments in parentheses; arguments are concatenated with no
     * separator added here.
     */
    @Override
    public Object visit(ASTRole_instantiation node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data)+"(";
        for(int i = 1;i<node.jjtGetNumChildren();i++ ) {
            s+= node.jjtGetChild(i).jjtAccept(this,data);
        }
        s+=")";
        return s;
    }

    /**
     * Same framing as a role definition: goal keyword, goals concatenated, then end goal and the
     * percent-sign comment line.
     */
    @Override
    public Object visit(ASTGoal_declaration node, Object data) {
        String s="\n goal \n";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        s+=" \n\n end goal \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
        return s;
    }

    @Override
    public Object visit(ASTGoal_formula node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Goal kinds differ only in the keyword emitted before child 0: secrecy_of here,
     * authentication_on and weak_authentication_on below.
     */
    @Override
    public Object visit(ASTSecrecy node, Object data) {
        String s="\n\tsecrecy_of ";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    @Override
    public Object visit(ASTAuthenticity node, Object data) {
        String s="\n\n\tauthentication_on ";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    @Override
    public Object visit(ASTWeakAuth node, Object data) {
        String s="\n\n\tweak_authentication_on ";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Prefixes its single operand with the [] operator.
     */
    @Override
    public Object visit(ASTAlways node, Object data) {
        String s="[]";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Pass-through for the single operand.
     */
    @Override
    public Object visit(ASTLTL_unary_formula node, Object data) {
            String s = "";
            s += node.jjtGetChild(0).jjtAccept(this,data);
            return s;
    }

    /**
     * Prefixes the operator <-> and concatenates all children; one time, globally and negation
     * below follow the same pattern with (-), [-] and ~.
     */
    @Override
    public Object visit(ASTSometimes node, Object data) {
        String s="<->";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTOneTime node, Object data) {
        String s="(-)";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTGlobally node, Object data) {
        String s="[-]";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTNegation node, Object data) {
        String s="~";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Concatenates children with no separator because the binary operator nodes that follow the
     * first operand begin with their own operator, so children P and an And node holding Q render
     * as P /\ Q.
     */
    @Override
    public Object visit(ASTLTL_formula node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1;i<node.jjtGetNumChildren();i++ ) {
            s+= node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTLTL_formula2 node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Emits " /\ " before its operands, acting as the infix operator between the preceding sibling
     * and what follows; or and implies below work the same way with \/ and =>.
     */
    @Override
    public Object visit(ASTAnd node, Object data) {
        String s="";
        s+=  " /\\ ";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTOr node, Object data) {
        String s="";
        s+=  " \\/ ";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTImplies node, Object data) {
        String s="";
        s+=  " => ";
        for(int i = 0; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    @Override
    public Object visit(ASTLTL_unary_predicate node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Membership test rendered as in ( element, set ).
     */
    @Override
    public Object visit(ASTIn node, Object data) {
        String s=" in (";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        s+=", ";
        s+=  node.jjtGetChild(1).jjtAccept(this,data);
        s+=")";
        return s;
    }

    /**
     * Concatenates all children with no separator.
     */
    @Override
    public Object visit(ASTLTL_predicate node, Object data) {
        String s ="";
        for(int i =0;i<node.jjtGetNumChildren();i++ ) {
            s+= node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Binary comparison: child 0, the operator, child 1; less-or-equal and difference below use <=
     * and /=.
     */
    @Override
    public Object visit(ASTEqual node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        s+=" = ";
        s+= node.jjtGetChild(1).jjtAccept(this,data);
        return s;
    }

    @Override
    public Object visit(ASTLessEqual node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        s+=" <= ";
        s+= node.jjtGetChild(1).jjtAccept(this,data);
        return s;
    }

    @Override
    public Object visit(ASTDifference node, Object data) {
        String s ="";
        s+= node.jjtGetChild(0).jjtAccept(this,data);
        s+=" /= ";
        s+= node.jjtGetChild(1).jjtAccept(this,data);
        return s;
    }

    /**
     * Renders names, a colon and the type, e.g. X, Y : text.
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
     * Joins names with ", "; at least one child is expected since child 0 is read unconditionally.
     */
    @Override
    public Object visit(ASTVariables_list node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=", ";
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Joins type parts with " -> ", so children A and B give A -> B.
     */
    @Override
    public Object visit(ASTType_of node, Object data) {
        String s = "";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=  " -> ";
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Concatenates subtype parts with no separator, so later children must carry their own
     * punctuation.
     */
    @Override
    public Object visit(ASTSubtype_of node, Object data) {
        String s = "";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Constant text with no children visited.
     */
    @Override
    public Object visit(ASTSetLiteral node, Object data) {
        return " set ";
    }

    /**
     * Produces a dot followed by child 0, meant to be appended to the preceding part.
     */
    @Override
    public Object visit(ASTPoint node, Object data) {
        return "."+node.jjtGetChild(0).jjtAccept(this,data);
    }

    /**
     * Renders the message in braces followed by an underscore and the key, e.g. X and K give
     * {X}_K.
     */
    @Override
    public Object visit(ASTEncryption node, Object data) {
        String s=" {";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        s+="}_";
        s+=  node.jjtGetChild(1).jjtAccept(this,data);
        return s;
    }

    /**
     * Only child 0 is rendered.
     */
    @Override
    public Object visit(ASTBracketed_subtype_of node, Object data) {
        String s = "";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Wraps child 0 in inv( ) with a trailing space; hash below uses the same layout.
     */
    @Override
    public Object visit(ASTInv node, Object data) {
        String s="inv(";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        s+=") ";
        return s;
    }

    @Override
    public Object visit(ASTHash node, Object data) {
        String s="hash(";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        s+=") ";
        return s;
    }

    /**
     * Renders constant names, a colon and their type.
     */
    @Override
    public Object visit(ASTConstant_declaration node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += ": "+node.jjtGetChild(1).jjtAccept(this, data);
        return s;
    }

    /**
     * Joins constants with ", ".
     */
    @Override
    public Object visit(ASTConstants_list node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=", ";
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Joins type parts with " -> ", as in the type-of visit.
     */
    @Override
    public Object visit(ASTSimple_typeof node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        for (int i = 1; i < node.jjtGetNumChildren(); i++) {
            s += " -> ";
            s += node.jjtGetChild(i).jjtAccept(this, data);
        }
        return s;
    }


    /**
     * Leaf visits return the node's stored value unchanged; these values are what the
     * expression-list visit compares against liste.
     */
    @Override
    public Object visit(ASTAgent node, Object data) {
        return node.jjtGetValue();
    }

    /**
     * Child 0 is wrapped in parentheses and any later children are appended directly, e.g. a dot
     * suffix rendered by the point visit.
     */
    @Override
    public Object visit(ASTParenthese node, Object data) {
        String s = "";
        s += "(" + node.jjtGetChild(0).jjtAccept(this, data) + ")";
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
        return node.jjtGetValue();
    }

    /**
     * Wraps child 0 in braces followed by a space.
     */
    @Override
    public Object visit(ASTEnumeration node, Object data) {
        String s = "{";
        s += node.jjtGetChild(0).jjtAccept(this, data);
        s += "} ";
        return s;
    }

    /**
     * Joins constants or numbers with ", ".
     */
    @Override
    public Object visit(ASTConstantsOrNatList node, Object data) {
        String s="";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        for(int i = 1; i< node.jjtGetNumChildren();i++) {
            s+=", ";
            s+=  node.jjtGetChild(i).jjtAccept(this,data);
        }
        return s;
    }

    /**
     * Same output form as the difference visit: child 0 /= child 1.
     */
    @Override
    public Object visit(ASTDifferent node, Object data) {
        String s = "";
        s += node.jjtGetChild(0).jjtAccept(this, data)+" /= "+node.jjtGetChild(1).jjtAccept(this, data);
        return s;
    }

    /**
     * Core of the rewrite: in substitution mode each item is rendered and, when its value is in
     * liste, the key at index clef is emitted instead. With liste [ka, kb, ks], clef 1 and items
     * a, ka, ks, the output is a, kb, kb.
     */
    @Override
    public Object visit(ASTExpressions_list node, Object data) {
        String s = "";
        if(in_environment && !in_intruderKnowledge){
            // The item is rendered once for the test and again for output when it does not match,
            // so each unmatched item is visited twice.
            if(liste.contains(node.jjtGetChild(0).jjtAccept(this,data))){
                s+= liste.get(clef);
            }
            else{
                s += node.jjtGetChild(0).jjtAccept(this,data);
            }
            // Items after the first are each preceded by ", " in both branches, so the separators
            // match those of the plain rendering.
            for(int i = 1; i< node.jjtGetNumChildren();i++) {
                if(liste.contains(node.jjtGetChild(i).jjtAccept(this,data))){
                s+=", ";
                    s+= liste.get(clef);}
                else{
                    s+=", ";
                    s+= node.jjtGetChild(i).jjtAccept(this,data);}
            }
        }
        else {
            // Outside substitution mode, including inside intruder_knowledge, items are joined
            // with ", " unchanged.
            s += node.jjtGetChild(0).jjtAccept(this, data);
            for (int i = 1; i < node.jjtGetNumChildren(); i++) {
                s += ", ";
                s += node.jjtGetChild(i).jjtAccept(this, data);
            }
        }
        return s;
    }

    /**
     * Renders cons ( x, y ) with a leading space; delete below has the same two-argument layout.
     */
    @Override
    public Object visit(ASTCons node, Object data) {
        String s=" cons (";
        s+=  node.jjtGetChild(0).jjtAccept(this,data)+", ";
        s+=  node.jjtGetChild(1).jjtAccept(this,data)+")";
        return s;
    }

    @Override
    public Object visit(ASTDelete node, Object data) {
        String s=" delete (";
        s+=  node.jjtGetChild(0).jjtAccept(this,data)+", ";
        s+=  node.jjtGetChild(1).jjtAccept(this,data)+")";
        return s;
    }

    /**
     * Appends a prime to child 0, e.g. X gives X'.
     */
    @Override
    public Object visit(ASTPrime node, Object data) {
        String s = "";
        s+=  node.jjtGetChild(0).jjtAccept(this,data)+"'";
        return s;
    }

    /**
     * Accepts zero children, rendering {} for an empty set; otherwise only child 0 is rendered
     * inside the braces.
     */
    @Override
    public Object visit(ASTSet node, Object data) {
        String s = "{";
        if(node.jjtGetNumChildren()>0){
            s += node.jjtGetChild(0).jjtAccept(this,data);
        }
        s+="}";
        return s;
    }

    /**
     * Pass-through for child 0.
     */
    @Override
    public Object visit(ASTVarConst node, Object data) {
        String s = "";
        s+=  node.jjtGetChild(0).jjtAccept(this,data);
        return s;
    }

    /**
     * Returns the stored identifier value; an expression item that is a single identifier is
     * compared against liste through this value.
     */
    @Override
    public Object visit(ASTVarIdent node, Object data) {
        return  node.jjtGetValue();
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
