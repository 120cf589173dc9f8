/*
 * Witness tree node; the constructors forward the id to SimpleNode, and jjtAccept selects
 * visit(ASTWitness, data) and returns its value.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

public class ASTWitness extends SimpleNode {

  public ASTWitness(int id) {
    super(id);
  }

  public ASTWitness(parserHLPSL p, int id) {
    super(p, id);
  }

  /**
   * Accept the visitor.
   **/
  public Object jjtAccept(parserHLPSLVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

}
