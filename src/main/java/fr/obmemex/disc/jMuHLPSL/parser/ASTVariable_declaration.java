/*
 * Variable_declaration tree node; both constructors forward to SimpleNode, and jjtAccept calls the
 * ASTVariable_declaration overload of visit and returns its result.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

public class ASTVariable_declaration extends SimpleNode {

  public ASTVariable_declaration(int id) {
    super(id);
  }

  public ASTVariable_declaration(parserHLPSL p, int id) {
    super(p, id);
  }

  /**
   * Accept the visitor.
   **/
  public Object jjtAccept(parserHLPSLVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
