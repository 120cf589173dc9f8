/*
 * Walks a parsed HLPSL specification once to gather, for each role, the message and function-call
 * nodes that occur in transitions, kept apart by whether they were met under the guard flag or the
 * action flag, together with the names of every variable declared with a channel type. A role
 * header sets the current role, and a transition raises one flag and then the other while its two
 * parts are visited; message nodes met under a flag are filed into the matching per-role map, and
 * most other nodes just pass the visit on to their children. Once the tree has been visited,
 * getCouples reads both maps and the channel list. It pairs an action message of one role with a
 * guard message of another role when the two use distinct known channels and their payloads have
 * the same depth-limited structural signature. getCouples therefore yields pairs only after a full
 * traversal.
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
import java.util.HashMap;

public class HLPSLAnalyzerVisitor implements parserHLPSLVisitor
{
    /**
     * Name returned by the first child of the last role header visited; every collected message is
     * filed under it, so it is null until a header has been seen and keeps its value until the
     * next header.
     */
    String currentRole = null;
    /**
     * Set only by the transition visit, each around one part of the transition; both are false
     * everywhere else, so message nodes outside transitions are not collected.
     */
    boolean in_action = false, in_garde = false;

    /**
     * Liste contenant tous les canaux présent dans une spécification
     */
    private ArrayList<String> CANAL = new ArrayList<String>();

    /**
     * Guard-side messages per role name; the map is created in the constructor and each role's
     * list is added lazily by getMessagesDansGardes.
     */
    HashMap<String, ArrayList<SimpleNode>> messagesDansGardesParRole;

    /**
     * Returns the role's list, creating and registering an empty one on first use so visits can
     * append to it directly; a null role is accepted as a HashMap key and gets its own list.
     */
    private ArrayList<SimpleNode> getMessagesDansGardes(String role){
        ArrayList<SimpleNode> list = messagesDansGardesParRole.get(role);
        if(list == null){
            list = new ArrayList<SimpleNode>();
            messagesDansGardesParRole.put(role, list);
        }
        return list;
    }
    /**
     * Same lazy creation as for the guard map, but for the action-side map, so each role gets at
     * most one list per map.
     */
    private ArrayList<SimpleNode> getMessagesDansActions(String role){
        ArrayList<SimpleNode> list = messagesDansActionsParRole.get(role);
        if(list == null){
            list = new ArrayList<SimpleNode>();
            messagesDansActionsParRole.put(role, list);
        }
        return list;
    }

    /**
     * Combines each action message of a role with each guard message of every other role, skipping
     * same-role pairs. Child 0 of each message is evaluated to a string and taken as its channel.
     * A pair is kept when the channels differ, both are in CANAL, and the payload signatures
     * match. For example, role A sending on SA a concatenation of two VarConst nodes matches role
     * B receiving on RB the same shape. Each pair holds the action node first and the guard node
     * second.
     */
    public ArrayList<Pair<SimpleNode, SimpleNode>> getCouples()
    {
        ArrayList<Pair<SimpleNode, SimpleNode>> ret = new ArrayList<Pair<SimpleNode, SimpleNode>>();
        // Keys are taken from each map separately, so a role with only action messages can still
        // pair with one that has only guard messages.
        for (String role1 : messagesDansActionsParRole.keySet()) {
            for (String role2 : messagesDansGardesParRole.keySet()) {
                if (!role1.equals(role2)) {
                    ArrayList<SimpleNode> liste1 = messagesDansActionsParRole.get(role1);
                    ArrayList<SimpleNode> liste2 = messagesDansGardesParRole.get(role2);
                    for (SimpleNode n1 : liste1) {
                        for (SimpleNode n2 : liste2) {
                            // Evaluating child 0 through this visitor yields its identifier
                            // through the VarConst and VarIdent visits; the result is cast to
                            // String, and because both flags are false after the traversal,
                            // nothing is collected again here.
                            String value1 = (String) n1.jjtGetChild(0).jjtAccept(this, "");
                            String value2 = (String) n2.jjtGetChild(0).jjtAccept(this, "");
                            /*
                             * les canaux doivent être différents et tous deux dans CANAL
                             */
                            if (!value1.equals(value2) && CANAL.contains(value1) && CANAL.contains(value2)) {
                                // Compares only the shapes of the payload subtrees, never
                                // identifier values, so payloads that use different names but the
                                // same structure still match.
                                if (getSignature(n1).equals(getSignature(n2)))
                                    ret.add(new Pair<SimpleNode, SimpleNode>(n1, n2));
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Counts payload items: 0 when the node has only its channel child, the child count when child
     * 1 is an expression list or a concatenation, and 1 for any other payload; for example, a
     * concatenation of four parts gives 4.
     */
    private int nbFils(SimpleNode n)
    {
        if (n.jjtGetNumChildren() == 1)
            return 0;
        SimpleNode n1 = (SimpleNode) n.jjtGetChild(1);
        if (n1 instanceof ASTExpressions_list) {
            return n1.jjtGetNumChildren();
        }
        if (n1 instanceof ASTConcatenation) {
            return n1.jjtGetNumChildren();
        }
        return 1;
    }

    /**
     * True when the payload in child 1 is a concatenation, or is an encryption whose first child
     * is a concatenation; && binds tighter than ||, so the child-0 test applies only to the
     * encryption case.
     */
    public boolean existsConcatenation(SimpleNode n)
    {
        // Reassigns the parameter to the payload; the caller's reference is unaffected.
        n = (SimpleNode) n.jjtGetChild(1);
        return n instanceof ASTConcatenation || n instanceof ASTEncryption
                && n.jjtGetChild(0) instanceof ASTConcatenation;
    }

    /**
     * Payload signature at depth 2: the payload's class, each child's class, and for each
     * grandchild its child count. For example, a Concatenation of two VarConst nodes, each holding
     * one leaf VarIdent, gives the Concatenation class name followed by
     * (VarConst-class(0),VarConst-class(0)), with full class names.
     */
    private String getSignature(SimpleNode n)
    {
        return getSignature((SimpleNode) n.jjtGetChild(1), 2);
    }

    // Signature structurelle du noeud, limitée à la profondeur i
    private String getSignature(SimpleNode n, int i)
    {
        String s = "";
        // At depth 0 only the child count is kept, so two subtrees that differ below this level
        // give the same string.
        if(i==0)
            return ""+n.jjtGetNumChildren();
        
        // Uses the fully qualified class name, so only node kinds are compared, never the values
        // stored on the nodes.
        s=n.getClass().getName()+"(";
        // Children are joined with commas in order, so the same children in a different order give
        // a different signature; a leaf yields empty parentheses.
        for(int j=0;j<n.jjtGetNumChildren();j++)
            s+=(j>0?",":"")+getSignature((SimpleNode)n.jjtGetChild(j), i-1);
        s+=")";
        return s;
    }

    /**
     * Attributs qui permet de connaitre quel message est dans une action
     */
    HashMap<String, ArrayList<SimpleNode>> messagesDansActionsParRole = new HashMap<String, ArrayList<SimpleNode>>();

    /**
     * Only the guard map is created here; the action map and the channel list are initialised at
     * their declarations, so all three exist before any visit.
     */
    public HLPSLAnalyzerVisitor()
    {
        messagesDansGardesParRole = new HashMap<String, ArrayList<SimpleNode>>();
    }

    /**
     * Fallback for nodes without a specific overload: passes the same data on to every child.
     */
    public Object visit(SimpleNode node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSpec node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTRole_definition node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTBasic_role node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTPlayer node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTComposition_role node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTRole_header node, Object data)
    {
        // The role name is taken before the children are visited, so anything collected under this
        // header is filed under this role; childrenAccept then visits child 0 a second time.
        currentRole = (String) node.jjtGetChild(0).jjtAccept(this, data);
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTRole_declarations node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTLocal_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTVariable_declaration_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTOwns_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTConst_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTConstants_declaration_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTMaybe_Init_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTInit_declarations node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTInit_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTAffectSansPrime node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    /**
     * Records the whole call node under the current role, with the guard flag tested first; the
     * children are not visited, so calls or messages nested inside it are not collected on their
     * own.
     */
    public Object visit(ASTFunctionCall node, Object data)
    {
        if (in_garde) {
            getMessagesDansGardes(currentRole).add(node);
        } else if (in_action) {
            getMessagesDansActions(currentRole).add(node);
        }
        return true;
    }

    public Object visit(ASTAccept_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTIKnowledge_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTTransition_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    /**
     * Visits only children 1 and 2 of the transition's first child, the first under in_garde and
     * the second under in_action; other children are not visited. Each flag is reset right after
     * its part, so neither list receives nodes from the other part.
     */
    public Object visit(ASTTransition node, Object data)
    {
        in_garde = true;
        node.jjtGetChild(0).jjtGetChild(1).jjtAccept(this, data);
        in_garde = false;
        in_action = true;
        node.jjtGetChild(0).jjtGetChild(2).jjtAccept(this, data);
        in_action = false;
        return true;
    }

    public Object visit(ASTSpontaneousAction node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTImmediateReaction node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTLabel node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTPredicates node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTPredicate node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTNot node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTStart node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    /**
     * Same filing rule as for function calls: the message node is stored whole under the current
     * role, and its channel and payload children are not visited, so nested messages are not
     * collected separately.
     */
    public Object visit(ASTMessage node, Object data)
    {
        if (in_garde) {
            getMessagesDansGardes(currentRole).add(node);
        } else if (in_action) {
            getMessagesDansActions(currentRole).add(node);
        }
        return true;
    }

    public Object visit(ASTActions node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTAffectNew node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTAffect node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSecret node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTWitness node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTRequest node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTWRequest node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTComposition_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTCompositions_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTParallel_composition node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSequential_composition node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTParenthese node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTComposition node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTParameters_instance node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTConcatenated_variables_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTConcatenation node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTBracketed_par_compositions_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTBracketed_seq_compositions_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTBracketed_compositions_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTRole_instantiation node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTGoal_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTGoal_formula node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSecrecy node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTAuthenticity node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTWeakAuth node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTAlways node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTLTL_unary_formula node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSometimes node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTOneTime node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTGlobally node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTNegation node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTLTL_formula node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTLTL_formula2 node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTAnd node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTOr node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTImplies node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTLTL_unary_predicate node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTIn node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTLTL_predicate node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTEqual node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTLessEqual node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTDifference node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    /**
     * Child 0 holds the declared name or list of names and child 1 the type; the names of
     * channel-typed declarations are appended to CANAL in declaration order, one entry per
     * distinct name across the whole specification.
     */
    public Object visit(ASTVariable_declaration node, Object data)
    {

        // Déclaration d'une variable de type Canal
        if (node.jjtGetChild(1).jjtGetChild(0).toString() == "Channel"
                || node.jjtGetChild(1).jjtGetChild(0).toString() == "ChannelDY"
                || node.jjtGetChild(1).jjtGetChild(0).toString() == "ChannelOTA") {
            // With an empty list no lookup is done, and each name of this declaration is appended
            // directly.
            if (CANAL.isEmpty()) {
                // Cas ou la variable de type Canal contient une liste
                if (node.jjtGetChild(0).toString() == "Variables_list") {
                    // Each list element is evaluated through the visitor to obtain its identifier
                    // string.
                    int taille = node.jjtGetChild(0).jjtGetNumChildren();
                    for (int i = 0; i < taille; i++)
                        CANAL.add(node.jjtGetChild(0).jjtGetChild(i).jjtAccept(this, data).toString());
                }
                // Cas ou la variable de type Canal contient une seule variable
                else
                    CANAL.add(node.jjtGetChild(0).jjtAccept(this, data).toString());
            } else {
                // existe records whether the current name is already in CANAL; it is reset after
                // each name so that the next one is tested from scratch.
                boolean existe = false;
                // Cas ou la variable de type Canal contient une liste
                if (node.jjtGetChild(0).toString() == "Variables_list") {
                    int taille = node.jjtGetChild(0).jjtGetNumChildren();
                    for (int i = 0; i < taille; i++) {
                        // Linear scan with equals: a channel name declared again, for example in a
                        // second role, adds nothing the second time.
                        for (int j = 0; j < CANAL.size(); j++) {
                            if (node.jjtGetChild(0).jjtGetChild(i).jjtAccept(this, data).toString().equals(CANAL.get(j)))
                                existe = true;
                        }
                        if (!existe)
                            CANAL.add(node.jjtGetChild(0).jjtGetChild(i).jjtAccept(this, data).toString());
                        existe = false;
                    }
                }
                // Cas ou la variable de type Canal contient une seule variable
                else {
                    for (int j = 0; j < CANAL.size(); j++) {
                        if (node.jjtGetChild(0).jjtAccept(this, data).toString().equals(CANAL.get(j)))
                            existe = true;
                    }
                    if (!existe)
                        CANAL.add(node.jjtGetChild(0).jjtAccept(this, data).toString());
                    existe = false;
                }
            }
        }
        // The children are still visited after the channel check, so the declaration's subtree
        // gets its usual visits as well.
        return node.childrenAccept(this, data);

    }

    public Object visit(ASTVariables_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTType_of node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSubtype_of node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTEncryption node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTInv node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTHash node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTPoint node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSetLiteral node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTConstant_declaration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTConstants_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSimple_typeof node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTAgent node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    /**
     * Channel type nodes only forward the visit; channel variables are detected by their
     * declaration instead.
     */
    public Object visit(ASTChannel node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTChannelDY node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTChannelOTA node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTPubKey node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSymKey node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTText node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTMsg node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTProtoId node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTNat node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTBool node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTHashFunc node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTEnumeration node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTConstantsOrNatList node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTBracketed_subtype_of node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTDifferent node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    /**
     * Only reached for expression lists outside message and call nodes, since those two visits do
     * not descend into their children.
     */
    public Object visit(ASTExpressions_list node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTCons node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTDelete node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTPrime node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    public Object visit(ASTSet node, Object data)
    {
        return node.childrenAccept(this, data);
    }

    /**
     * Returns its single child's result, so a variable or constant reference evaluates to its
     * identifier; this is how getCouples and the channel collection obtain names.
     */
    public Object visit(ASTVarConst node, Object data)
    {
        return node.jjtGetChild(0).jjtAccept(this, data);
    }

    /**
     * Returns the value the parser stored on the node; getCouples and the channel collection treat
     * it as the identifier string.
     */
    public Object visit(ASTVarIdent node, Object data)
    {
        return node.jjtGetValue();
    }

    /**
     * Like VarIdent, returns the stored value without visiting any children.
     */
    public Object visit(ASTConstIdent node, Object data)
    {
        return node.jjtGetValue();
    }

    /**
     * Returns the stored value, so a natural-number identifier evaluates to its stored value in
     * the same way as names.
     */
    public Object visit(ASTNatIdent node, Object data)
    {
        return node.jjtGetValue();
    }

}
