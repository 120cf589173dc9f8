/*
 * Variables_list tree node; jjtAccept passes this with its own static type, so
 * visit(ASTVariables_list, data) is chosen and its result returned.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

public class ASTVariables_list extends SimpleNode {

  public ASTVariables_list(int id) {
    super(id);
  }

  public ASTVariables_list(parserHLPSL p, int id) {
    super(p, id);
  }

  /**
   * Accept the visitor.
   **/
  public Object jjtAccept(parserHLPSLVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
