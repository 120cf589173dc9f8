/*
 * WRequest tree node; jjtAccept dispatches to visit(ASTWRequest, data), passing data through and
 * returning the visitor's result.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

public class ASTWRequest extends SimpleNode {

  public ASTWRequest(int id) {
    super(id);
  }

  public ASTWRequest(parserHLPSL p, int id) {
    super(p, id);
  }

  /**
   * Accept the visitor.
   **/
  public Object jjtAccept(parserHLPSLVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
