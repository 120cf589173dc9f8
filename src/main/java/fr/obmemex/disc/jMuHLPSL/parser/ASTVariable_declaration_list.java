/*
 * Variable_declaration_list tree node: the constructors pass the id, and optionally the parser, to
 * SimpleNode; jjtAccept dispatches to visit(ASTVariable_declaration_list, data) and returns that
 * value.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

public class ASTVariable_declaration_list extends SimpleNode {

  public ASTVariable_declaration_list(int id) {
    super(id);
  }

  public ASTVariable_declaration_list(parserHLPSL p, int id) {
    super(p, id);
  }

  /**
   * Accept the visitor.
   **/
  public Object jjtAccept(parserHLPSLVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
