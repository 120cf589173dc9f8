/*
 * WeakAuth tree node; its jjtAccept routes to the visitor's ASTWeakAuth overload, forwarding data
 * and returning the Object that overload gives back.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

public class ASTWeakAuth extends SimpleNode {

  public ASTWeakAuth(int id) {
    super(id);
  }

  public ASTWeakAuth(parserHLPSL p, int id) {
    super(p, id);
  }

  /**
   * Accept the visitor.
   **/
  public Object jjtAccept(parserHLPSLVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
