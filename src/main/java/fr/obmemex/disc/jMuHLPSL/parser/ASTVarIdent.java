/*
 * VarIdent tree node; its jjtAccept hands itself to visitor.visit, which picks the ASTVarIdent
 * overload, and returns that overload's result unchanged.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

public class ASTVarIdent extends SimpleNode {

  public ASTVarIdent(int id) {
    super(id);
  }

  public ASTVarIdent(parserHLPSL p, int id) {
    super(p, id);
  }

  /**
   * Accept the visitor.
   **/
  public Object jjtAccept(parserHLPSLVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
