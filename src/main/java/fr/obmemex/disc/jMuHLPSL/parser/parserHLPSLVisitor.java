/*
 * Declares what a pass over the parse tree must provide: one visit overload for each node class,
 * plus visit(SimpleNode, data) as a general case. Each node's jjtAccept calls visitor.visit(this,
 * data), and because Java picks an overload from the argument's static type, the class-specific
 * method runs. The data argument carries whatever context the caller passes down. The Object
 * returned flows back out through jjtAccept to the caller.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

/**
 * An implementing class must define every overload below; adding a node class means adding an
 * overload here and in each implementation, or those implementations stop compiling.
 */
public interface parserHLPSLVisitor
{
  /**
   * Chosen when the argument's static type is SimpleNode or a subclass with no overload of its
   * own. A node held in a SimpleNode variable comes here even if its runtime class is ASTWitness,
   * because overloads are resolved at compile time.
   */
  public Object visit(SimpleNode node, Object data);
  public Object visit(ASTSpec node, Object data);
  public Object visit(ASTRole_definition node, Object data);
  public Object visit(ASTBasic_role node, Object data);
  public Object visit(ASTPlayer node, Object data);
  public Object visit(ASTComposition_role node, Object data);
  public Object visit(ASTRole_header node, Object data);
  public Object visit(ASTRole_declarations node, Object data);
  public Object visit(ASTLocal_declaration node, Object data);
  /**
   * ASTVariable_declaration_list.jjtAccept calls this overload with its own data argument and
   * returns whatever this returns, unchanged.
   */
  public Object visit(ASTVariable_declaration_list node, Object data);
  public Object visit(ASTOwns_declaration node, Object data);
  public Object visit(ASTConst_declaration node, Object data);
  public Object visit(ASTConstants_declaration_list node, Object data);
  public Object visit(ASTMaybe_Init_declaration node, Object data);
  public Object visit(ASTInit_declarations node, Object data);
  public Object visit(ASTInit_declaration node, Object data);
  public Object visit(ASTAffectSansPrime node, Object data);
  public Object visit(ASTFunctionCall node, Object data);
  public Object visit(ASTAccept_declaration node, Object data);
  public Object visit(ASTIKnowledge_declaration node, Object data);
  public Object visit(ASTTransition_declaration node, Object data);
  public Object visit(ASTTransition node, Object data);
  public Object visit(ASTSpontaneousAction node, Object data);
  public Object visit(ASTImmediateReaction node, Object data);
  public Object visit(ASTLabel node, Object data);
  public Object visit(ASTPredicates node, Object data);
  public Object visit(ASTPredicate node, Object data);
  /**
   * Separate from visit(ASTNegation), so the two node classes reach different methods.
   */
  public Object visit(ASTNot node, Object data);
  public Object visit(ASTStart node, Object data);
  public Object visit(ASTMessage node, Object data);
  public Object visit(ASTActions node, Object data);
  public Object visit(ASTAffectNew node, Object data);
  public Object visit(ASTAffect node, Object data);
  public Object visit(ASTSecret node, Object data);
  /**
   * Reached from ASTWitness.jjtAccept; the data given to jjtAccept arrives here as is, and this
   * method's result becomes jjtAccept's result.
   */
  public Object visit(ASTWitness node, Object data);
  public Object visit(ASTRequest node, Object data);
  /**
   * Called by ASTWRequest.jjtAccept; this overload is separate from visit(ASTRequest), so each
   * class reaches its own method.
   */
  public Object visit(ASTWRequest node, Object data);
  public Object visit(ASTComposition_declaration node, Object data);
  public Object visit(ASTCompositions_list node, Object data);
  public Object visit(ASTParallel_composition node, Object data);
  public Object visit(ASTSequential_composition node, Object data);
  public Object visit(ASTParenthese node, Object data);
  public Object visit(ASTComposition node, Object data);
  public Object visit(ASTParameters_instance node, Object data);
  public Object visit(ASTConcatenated_variables_list node, Object data);
  public Object visit(ASTConcatenation node, Object data);
  public Object visit(ASTBracketed_par_compositions_list node, Object data);
  public Object visit(ASTBracketed_seq_compositions_list node, Object data);
  public Object visit(ASTBracketed_compositions_list node, Object data);
  public Object visit(ASTRole_instantiation node, Object data);
  public Object visit(ASTGoal_declaration node, Object data);
  public Object visit(ASTGoal_formula node, Object data);
  public Object visit(ASTSecrecy node, Object data);
  public Object visit(ASTAuthenticity node, Object data);
  /**
   * ASTWeakAuth.jjtAccept dispatches here, while ASTAuthenticity nodes go to their own overload.
   */
  public Object visit(ASTWeakAuth node, Object data);
  public Object visit(ASTAlways node, Object data);
  public Object visit(ASTLTL_unary_formula node, Object data);
  public Object visit(ASTSometimes node, Object data);
  public Object visit(ASTOneTime node, Object data);
  public Object visit(ASTGlobally node, Object data);
  public Object visit(ASTNegation node, Object data);
  public Object visit(ASTLTL_formula node, Object data);
  public Object visit(ASTLTL_formula2 node, Object data);
  /**
   * And, Or and Implies each have their own overload, so an implementation tells them apart by
   * method rather than by checking a kind number.
   */
  public Object visit(ASTAnd node, Object data);
  public Object visit(ASTOr node, Object data);
  public Object visit(ASTImplies node, Object data);
  public Object visit(ASTLTL_unary_predicate node, Object data);
  public Object visit(ASTIn node, Object data);
  public Object visit(ASTLTL_predicate node, Object data);
  public Object visit(ASTEqual node, Object data);
  public Object visit(ASTLessEqual node, Object data);
  public Object visit(ASTDifference node, Object data);
  /**
   * ASTVariable_declaration.jjtAccept lands here and not in visit(ASTVariable_declaration_list),
   * because each class passes this with its own static type.
   */
  public Object visit(ASTVariable_declaration node, Object data);
  /**
   * Target of ASTVariables_list.jjtAccept, distinct from the two variable-declaration overloads.
   */
  public Object visit(ASTVariables_list node, Object data);
  public Object visit(ASTType_of node, Object data);
  public Object visit(ASTSubtype_of node, Object data);
  public Object visit(ASTEncryption node, Object data);
  public Object visit(ASTInv node, Object data);
  public Object visit(ASTHash node, Object data);
  public Object visit(ASTPoint node, Object data);
  public Object visit(ASTSetLiteral node, Object data);
  public Object visit(ASTConstant_declaration node, Object data);
  public Object visit(ASTConstants_list node, Object data);
  public Object visit(ASTSimple_typeof node, Object data);
  public Object visit(ASTAgent node, Object data);
  public Object visit(ASTChannel node, Object data);
  public Object visit(ASTChannelDY node, Object data);
  public Object visit(ASTChannelOTA node, Object data);
  public Object visit(ASTPubKey node, Object data);
  public Object visit(ASTSymKey node, Object data);
  public Object visit(ASTText node, Object data);
  public Object visit(ASTMsg node, Object data);
  public Object visit(ASTProtoId node, Object data);
  public Object visit(ASTNat node, Object data);
  public Object visit(ASTBool node, Object data);
  public Object visit(ASTHashFunc node, Object data);
  public Object visit(ASTEnumeration node, Object data);
  public Object visit(ASTConstantsOrNatList node, Object data);
  public Object visit(ASTBracketed_subtype_of node, Object data);
  public Object visit(ASTDifferent node, Object data);
  public Object visit(ASTExpressions_list node, Object data);
  public Object visit(ASTCons node, Object data);
  public Object visit(ASTDelete node, Object data);
  public Object visit(ASTPrime node, Object data);
  public Object visit(ASTSet node, Object data);
  public Object visit(ASTVarConst node, Object data);
  /**
   * Reached through ASTVarIdent.jjtAccept, which passes this typed as ASTVarIdent; the value
   * returned here is handed back to whoever called jjtAccept.
   */
  public Object visit(ASTVarIdent node, Object data);
  public Object visit(ASTConstIdent node, Object data);
  public Object visit(ASTNatIdent node, Object data);
}
