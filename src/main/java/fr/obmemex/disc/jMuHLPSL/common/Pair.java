package fr.obmemex.disc.jMuHLPSL.common;

/**
 * Une paire d'éléments relatifs l'un à l'autre.
 *
 */
public class Pair<T,V> {

  /**
   * Fields are public and mutable; either element may be null.
   */
  public T o1;
  public V o2;


  /** Crée une paire avec les éléments **p1** et **p2**.
   */
  public Pair(T p1, V p2) {
    o1 = p1;
    o2 = p2;
  }
}
