/*
 * Splits an HLPSL character stream into tokens for the parser, keeping all lexer state in static
 * fields shared by every caller. getNextToken marks the start of each token and first walks
 * keyword and operator literals one character at a time through the jjMoveStringLiteralDfa chain.
 * When no literal can continue, that chain hands over to the state machine in jjMoveNfa_0, which
 * handles identifiers, numbers, whitespace, '%' comments and the channel forms with a
 * parenthesised suffix. Both stages record the longest match so far in jjmatchedKind and
 * jjmatchedPos, and getNextToken backs the stream up to that point before building the Token.
 * Skipped kinds are dropped or, for comments, chained onto the next returned token as special
 * tokens, and a second constructor call throws once a stream is installed, so later streams must
 * go through ReInit.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

public class parserHLPSLTokenManager implements parserHLPSLConstants
{
  /**
   * Static like the rest of the lexer state, so setDebugStream replaces the stream for every user
   * of the class at once.
   */
  public static java.io.PrintStream debugStream = System.out;
  public static void setDebugStream(java.io.PrintStream ds) { debugStream = ds; }
/**
 * Called when the literal walk stops after pos+1 characters (pos is the zero-based index of the
 * last character read) with the given candidates still possible. Bit k of active0 stands for kind
 * k and bit k of active1 for kind 64+k. It records the text read so far as a lowercase identifier
 * (kind 70) when the candidates allow it, and returns the NFA state that can extend it, or -1 when
 * none can. Branches that return a state without setting jjmatchedKind leave any match the literal
 * walk already recorded in place.
 */
private static final int jjStopStringLiteralDfa_0(int pos, long active0, long active1)
{
   switch (pos)
   {
      case 0:
         if ((active0 & 0xff1001f87f09971cL) != 0L || (active1 & 0xfL) != 0L)
         {
            jjmatchedKind = 70;
            return 34;
         }
         if ((active0 & 0x80000100000800L) != 0L || (active1 & 0x10L) != 0L)
         {
            jjmatchedKind = 70;
            return 16;
         }
         return -1;
      case 1:
         // The jjmatchedPos != pos guards in this switch keep a match already recorded at this
         // same length, so an identifier of equal length never replaces it.
         if ((active0 & 0x800011000L) != 0L || (active1 & 0x1L) != 0L)
            return 34;
         // While "channel" (kind 55) is still a candidate, the NFA resumes in the matching step of
         // its own copy of that word (15, 14, 13, 12, 4, then 36 after the full word) instead of
         // plain identifier state 34, so a parenthesised suffix can still follow.
         if ((active0 & 0x80000000000000L) != 0L)
         {
            if (jjmatchedPos != 1)
            {
               jjmatchedKind = 70;
               jjmatchedPos = 1;
            }
            return 15;
         }
         // Example: for "ro" followed by end of input, the walk stops at pos 1 with only "role"
         // (bit 2) left; this branch records kind 70 ending at position 1, so the token is the
         // identifier "ro".
         if ((active0 & 0xff1001f17f088f1cL) != 0L || (active1 & 0x1eL) != 0L)
         {
            if (jjmatchedPos != 1)
            {
               jjmatchedKind = 70;
               jjmatchedPos = 1;
            }
            return 34;
         }
         return -1;
      case 2:
         if ((active0 & 0x2000000001000000L) != 0L || (active1 & 0x5L) != 0L)
            return 34;
         if ((active0 & 0xdf1001f17e099f1cL) != 0L || (active1 & 0x1aL) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 2;
            return 34;
         }
         if ((active0 & 0x80000000000000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 2;
            return 14;
         }
         return -1;
      case 3:
         if ((active0 & 0x1b1001c17a098208L) != 0L || (active1 & 0x8L) != 0L)
         {
            if (jjmatchedPos != 3)
            {
               jjmatchedKind = 70;
               jjmatchedPos = 3;
            }
            return 34;
         }
         if ((active0 & 0xc400001000001c04L) != 0L || (active1 & 0x12L) != 0L)
            return 34;
         // The candidates here ("end role", "end goal", "new()") have a space or '(' as fourth
         // character, which no identifier contains, so the fallback identifier is the first three
         // characters, ending at position 2, and no NFA state continues. Example: for "end x" the
         // token becomes identifier "end" and getNextToken gives back " x".
         if ((active0 & 0x2004000010L) != 0L)
         {
            if (jjmatchedPos < 2)
            {
               jjmatchedKind = 70;
               jjmatchedPos = 2;
            }
            return -1;
         }
         if ((active0 & 0x80000000000000L) != 0L)
         {
            if (jjmatchedPos != 3)
            {
               jjmatchedKind = 70;
               jjmatchedPos = 3;
            }
            return 13;
         }
         return -1;
      case 4:
         if ((active0 & 0x10000002000a00L) != 0L)
            return 34;
         if ((active0 & 0x2004000010L) != 0L)
         {
            if (jjmatchedPos < 2)
            {
               jjmatchedKind = 70;
               jjmatchedPos = 2;
            }
            return -1;
         }
         if ((active0 & 0x9b0001c178098008L) != 0L || (active1 & 0x8L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 4;
            return 34;
         }
         if ((active0 & 0x80000000000000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 4;
            return 12;
         }
         return -1;
      case 5:
         if ((active0 & 0x8008000L) != 0L || (active1 & 0x8L) != 0L)
            return 34;
         if ((active0 & 0x2000000010L) != 0L)
         {
            if (jjmatchedPos < 2)
            {
               jjmatchedKind = 70;
               jjmatchedPos = 2;
            }
            return -1;
         }
         if ((active0 & 0x9b0001c170090008L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 5;
            return 34;
         }
         if ((active0 & 0x80000000000000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 5;
            return 4;
         }
         return -1;
      case 6:
         if ((active0 & 0x800000030000000L) != 0L)
            return 34;
         if ((active0 & 0x2000000010L) != 0L)
         {
            if (jjmatchedPos < 2)
            {
               jjmatchedKind = 70;
               jjmatchedPos = 2;
            }
            return -1;
         }
         // After the full word "channel", kind 55 is already recorded, so only the continuation
         // state 36 is returned.
         if ((active0 & 0x80000000000000L) != 0L)
            return 36;
         if ((active0 & 0x930001c140090008L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 6;
            return 34;
         }
         return -1;
      case 7:
         if ((active0 & 0x40000000L) != 0L)
            return 34;
         if ((active0 & 0x2000000010L) != 0L)
         {
            if (jjmatchedPos < 2)
            {
               jjmatchedKind = 70;
               jjmatchedPos = 2;
            }
            return -1;
         }
         if ((active0 & 0x930001c100090008L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 7;
            return 34;
         }
         return -1;
      case 8:
         if ((active0 & 0x8000000000000008L) != 0L)
            return 34;
         if ((active0 & 0x130001c100090000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 8;
            return 34;
         }
         return -1;
      case 9:
         if ((active0 & 0x100004000080000L) != 0L)
            return 34;
         if ((active0 & 0x1200018100010000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 9;
            return 34;
         }
         return -1;
      case 10:
         if ((active0 & 0x1000000100000000L) != 0L)
            return 34;
         if ((active0 & 0x200018000010000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 10;
            return 34;
         }
         return -1;
      case 11:
         if ((active0 & 0x200018000010000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 11;
            return 34;
         }
         return -1;
      case 12:
         if ((active0 & 0x200000000000000L) != 0L)
            return 34;
         if ((active0 & 0x18000010000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 12;
            return 34;
         }
         return -1;
      case 13:
         if ((active0 & 0x18000010000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 13;
            return 34;
         }
         return -1;
      case 14:
         if ((active0 & 0x18000010000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 14;
            return 34;
         }
         return -1;
      case 15:
         if ((active0 & 0x18000010000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 15;
            return 34;
         }
         return -1;
      case 16:
         if ((active0 & 0x8000000000L) != 0L)
            return 34;
         if ((active0 & 0x10000010000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 16;
            return 34;
         }
         return -1;
      case 17:
         if ((active0 & 0x10000L) != 0L)
            return 34;
         if ((active0 & 0x10000000000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 17;
            return 34;
         }
         return -1;
      case 18:
         if ((active0 & 0x10000000000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 18;
            return 34;
         }
         return -1;
      case 19:
         if ((active0 & 0x10000000000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 19;
            return 34;
         }
         return -1;
      case 20:
         if ((active0 & 0x10000000000L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 20;
            return 34;
         }
         return -1;
      // The literal walk never stops later than position 20; the longest literal completes at
      // position 21 through jjStartNfaWithStates_0.
      default :
         return -1;
   }
}
/**
 * Falls back from the literal walk to the NFA: records any identifier match for the pos+1
 * characters already read, then feeds the current character, the one that failed the literal walk,
 * to the NFA at position pos+1. A -1 start state adds no NFA states, so jjMoveNfa_0 returns pos+2
 * and getNextToken backs up to the recorded match.
 */
private static final int jjStartNfa_0(int pos, long active0, long active1)
{
   return jjMoveNfa_0(jjStopStringLiteralDfa_0(pos, active0, active1), pos + 1);
}
/**
 * Records a literal whose last character is at pos and that nothing in this lexer extends, and
 * returns the number of characters consumed.
 */
private static int jjStopAtPos(int pos, int kind)
{
   jjmatchedKind = kind;
   jjmatchedPos = pos;
   return pos + 1;
}
/**
 * Dispatches on the first character. Single-character tokens return at once; characters that begin
 * longer literals pass the bitset of still-possible kinds to the next step, and every other
 * character goes straight to the NFA from state 0. Example: 'r' keeps kinds 2 and 29 ("role" and
 * "request").
 */
private static int jjMoveStringLiteralDfa0_0()
{
   switch(curChar)
   {
      case 39:
         return jjStopAtPos(0, 31);
      // '(' is already a complete token (kind 5) but can grow into "(-)" (kind 43), so the short
      // match is recorded before walking on.
      case 40:
         jjmatchedKind = 5;
         return jjMoveStringLiteralDfa1_0(0x80000000000L, 0x0L);
      case 41:
         return jjStopAtPos(0, 6);
      case 44:
         return jjStopAtPos(0, 7);
      // '-' alone is no token; it may begin "->" (kind 51) or "--|>" (kind 21).
      case 45:
         return jjMoveStringLiteralDfa1_0(0x8000000200000L, 0x0L);
      case 46:
         return jjStopAtPos(0, 20);
      case 47:
         return jjMoveStringLiteralDfa1_0(0x1000000002000L, 0x0L);
      // ':' is kind 50 by itself and kind 14 as ":=".
      case 58:
         jjmatchedKind = 50;
         return jjMoveStringLiteralDfa1_0(0x4000L, 0x0L);
      case 59:
         return jjStopAtPos(0, 33);
      case 60:
         return jjMoveStringLiteralDfa1_0(0x2040000000000L, 0x0L);
      // '=' is kind 23 by itself and may grow into "=>" (kind 47) or "=|>" (kind 22).
      case 61:
         jjmatchedKind = 23;
         return jjMoveStringLiteralDfa1_0(0x800000400000L, 0x0L);
      case 91:
         return jjMoveStringLiteralDfa1_0(0x120000000000L, 0x0L);
      case 92:
         return jjMoveStringLiteralDfa1_0(0x400000000000L, 0x0L);
      case 95:
         return jjStopAtPos(0, 34);
      case 97:
         return jjMoveStringLiteralDfa1_0(0x10008000008000L, 0x0L);
      case 98:
         return jjMoveStringLiteralDfa1_0(0x4000000000000000L, 0x0L);
      case 99:
         return jjMoveStringLiteralDfa1_0(0x80000100000800L, 0x10L);
      case 100:
         return jjMoveStringLiteralDfa1_0(0x100L, 0x8L);
      case 101:
         return jjMoveStringLiteralDfa1_0(0x2000000010L, 0x0L);
      case 103:
         return jjMoveStringLiteralDfa1_0(0x1000000000L, 0x0L);
      case 104:
         return jjMoveStringLiteralDfa1_0(0x8000000000000000L, 0x2L);
      case 105:
         return jjMoveStringLiteralDfa1_0(0x800011000L, 0x1L);
      case 108:
         return jjMoveStringLiteralDfa1_0(0x200L, 0x0L);
      case 109:
         return jjMoveStringLiteralDfa1_0(0x800000000000000L, 0x0L);
      case 110:
         return jjMoveStringLiteralDfa1_0(0x2000000005000000L, 0x0L);
      case 111:
         return jjMoveStringLiteralDfa1_0(0x400L, 0x0L);
      case 112:
         return jjMoveStringLiteralDfa1_0(0x1100000000000008L, 0x0L);
      case 114:
         return jjMoveStringLiteralDfa1_0(0x20000004L, 0x0L);
      case 115:
         return jjMoveStringLiteralDfa1_0(0x20000400a000000L, 0x4L);
      case 116:
         return jjMoveStringLiteralDfa1_0(0x400000000080000L, 0x0L);
      case 119:
         return jjMoveStringLiteralDfa1_0(0x10050000000L, 0x0L);
      case 123:
         return jjStopAtPos(0, 17);
      case 125:
         return jjStopAtPos(0, 18);
      case 126:
         return jjStopAtPos(0, 45);
      // Digits, whitespace, '%', letters that begin no literal and any other character are left to
      // the NFA.
      default :
         return jjMoveNfa_0(0, 0);
   }
}
/**
 * Reads the second character and narrows the candidates. At end of input it only records the
 * identifier fallback for the single character read and reports one character consumed.
 */
private static int jjMoveStringLiteralDfa1_0(long active0, long active1)
{
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(0, active0, active1);
      return 1;
   }
   switch(curChar)
   {
      case 45:
         // The mask keeps "--|>", "<->", "(-)" and "[-]" possible; it is intersected with active0
         // in the next step, so only those begun by the first character survive.
         return jjMoveStringLiteralDfa2_0(active0, 0x1c0000200000L, active1, 0L);
      case 47:
         if ((active0 & 0x400000000000L) != 0L)
            return jjStopAtPos(1, 46);
         break;
      case 61:
         if ((active0 & 0x4000L) != 0L)
            return jjStopAtPos(1, 14);
         else if ((active0 & 0x1000000000000L) != 0L)
            return jjStopAtPos(1, 48);
         else if ((active0 & 0x2000000000000L) != 0L)
            return jjStopAtPos(1, 49);
         break;
      case 62:
         if ((active0 & 0x800000000000L) != 0L)
            return jjStopAtPos(1, 47);
         else if ((active0 & 0x8000000000000L) != 0L)
            return jjStopAtPos(1, 51);
         break;
      case 92:
         if ((active0 & 0x2000L) != 0L)
            return jjStopAtPos(1, 13);
         break;
      case 93:
         if ((active0 & 0x20000000000L) != 0L)
            return jjStopAtPos(1, 41);
         break;
      case 97:
         return jjMoveStringLiteralDfa2_0(active0, 0xa000000000000000L, active1, 0x2L);
      case 99:
         return jjMoveStringLiteralDfa2_0(active0, 0x8000L, active1, 0L);
      case 101:
         return jjMoveStringLiteralDfa2_0(active0, 0xc0001402c000100L, active1, 0xcL);
      case 103:
         return jjMoveStringLiteralDfa2_0(active0, 0x10000000000000L, active1, 0L);
      case 104:
         return jjMoveStringLiteralDfa2_0(active0, 0x80000000000000L, active1, 0L);
      case 105:
         return jjMoveStringLiteralDfa2_0(active0, 0x10000000L, active1, 0L);
      case 108:
         return jjMoveStringLiteralDfa2_0(active0, 0x8L, active1, 0L);
      // After 'i', 'n' completes "in" (kind 35); the match is recorded but the walk goes on, since
      // "init", "intruder_knowledge" and "inv" share that prefix.
      case 110:
         if ((active0 & 0x800000000L) != 0L)
         {
            jjmatchedKind = 35;
            jjmatchedPos = 1;
         }
         return jjMoveStringLiteralDfa2_0(active0, 0x2000011010L, active1, 0x1L);
      case 111:
         return jjMoveStringLiteralDfa2_0(active0, 0x4000001101000a04L, active1, 0x10L);
      case 114:
         return jjMoveStringLiteralDfa2_0(active0, 0x1000000040080000L, active1, 0L);
      case 116:
         return jjMoveStringLiteralDfa2_0(active0, 0x2000000L, active1, 0L);
      case 117:
         return jjMoveStringLiteralDfa2_0(active0, 0x100008000000000L, active1, 0L);
      case 119:
         return jjMoveStringLiteralDfa2_0(active0, 0x400L, active1, 0L);
      case 121:
         return jjMoveStringLiteralDfa2_0(active0, 0x200000000000000L, active1, 0L);
      case 124:
         return jjMoveStringLiteralDfa2_0(active0, 0x400000L, active1, 0L);
      default :
         break;
   }
   // No literal continues with this character, so the NFA takes over from position 0.
   return jjStartNfa_0(0, active0, active1);
}
/**
 * Steps 2 onward share one shape: old0/old1 hold the candidates so far, active0/active1 the kinds
 * this character may continue, and their intersection becomes the new set. An empty intersection
 * sends the previous set to the NFA. Example: for "ra", 'r' leaves kinds 2 and 29, 'a' offers only
 * kinds 61, 63 and 65, so the set is empty and the identifier path handles "ra".
 */
private static int jjMoveStringLiteralDfa2_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(0, old0, old1);
   // The next character is read only after the candidate check, so an empty set never consumes
   // input.
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      // Input ended after two characters: only the identifier fallback is recorded, and 2
      // characters are reported consumed.
      jjStopStringLiteralDfa_0(1, active0, active1);
      return 2;
   }
   switch(curChar)
   {
      case 41:
         if ((active0 & 0x80000000000L) != 0L)
            return jjStopAtPos(2, 43);
         break;
      case 62:
         if ((active0 & 0x400000L) != 0L)
            return jjStopAtPos(2, 22);
         else if ((active0 & 0x40000000000L) != 0L)
            return jjStopAtPos(2, 42);
         break;
      case 93:
         if ((active0 & 0x100000000000L) != 0L)
            return jjStopAtPos(2, 44);
         break;
      case 97:
         return jjMoveStringLiteralDfa3_0(active0, 0x80011002080008L, active1, 0L);
      case 98:
         return jjMoveStringLiteralDfa3_0(active0, 0x100000000000000L, active1, 0L);
      case 99:
         return jjMoveStringLiteralDfa3_0(active0, 0x4008008200L, active1, 0L);
      case 100:
         return jjMoveStringLiteralDfa3_0(active0, 0x2000000010L, active1, 0L);
      case 101:
         return jjMoveStringLiteralDfa3_0(active0, 0x10000040000000L, active1, 0L);
      case 102:
         return jjMoveStringLiteralDfa3_0(active0, 0x100L, active1, 0L);
      case 105:
         return jjMoveStringLiteralDfa3_0(active0, 0x1000L, active1, 0L);
      case 108:
         return jjMoveStringLiteralDfa3_0(active0, 0x4L, active1, 0x8L);
      case 109:
         return jjMoveStringLiteralDfa3_0(active0, 0x200000100000000L, active1, 0L);
      case 110:
         return jjMoveStringLiteralDfa3_0(active0, 0xc00L, active1, 0x10L);
      case 111:
         return jjMoveStringLiteralDfa3_0(active0, 0x5000000000000000L, active1, 0L);
      case 113:
         return jjMoveStringLiteralDfa3_0(active0, 0x20000000L, active1, 0L);
      case 115:
         return jjMoveStringLiteralDfa3_0(active0, 0x8800000000000000L, active1, 0x2L);
      // 't' completes "not", "nat" or "set" (kinds 24, 61, 66); the match is recorded and the NFA
      // continues from identifier state 34, so a longer word such as "nothing" still becomes an
      // identifier.
      case 116:
         if ((active0 & 0x1000000L) != 0L)
            return jjStartNfaWithStates_0(2, 24, 34);
         else if ((active0 & 0x2000000000000000L) != 0L)
            return jjStartNfaWithStates_0(2, 61, 34);
         else if ((active1 & 0x4L) != 0L)
            return jjStartNfaWithStates_0(2, 66, 34);
         return jjMoveStringLiteralDfa3_0(active0, 0x8010010000L, active1, 0L);
      case 118:
         if ((active1 & 0x1L) != 0L)
            return jjStartNfaWithStates_0(2, 64, 34);
         break;
      case 119:
         return jjMoveStringLiteralDfa3_0(active0, 0x4000000L, active1, 0L);
      case 120:
         return jjMoveStringLiteralDfa3_0(active0, 0x400000000000000L, active1, 0L);
      case 124:
         return jjMoveStringLiteralDfa3_0(active0, 0x200000L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(1, active0, active1);
}
private static int jjMoveStringLiteralDfa3_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(1, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(2, active0, active1);
      return 3;
   }
   switch(curChar)
   {
      // A space after "end" keeps "end role" and "end goal" possible; if neither follows,
      // jjStopStringLiteralDfa_0 falls back to the identifier "end".
      case 32:
         return jjMoveStringLiteralDfa4_0(active0, 0x2000000010L, active1, 0L);
      // '(' after "new" keeps "new()" (kind 26) possible; the closing ')' is checked in the next
      // step.
      case 40:
         return jjMoveStringLiteralDfa4_0(active0, 0x4000000L, active1, 0L);
      case 61:
         if ((active0 & 0x100L) != 0L)
            return jjStopAtPos(3, 8);
         break;
      case 62:
         if ((active0 & 0x200000L) != 0L)
            return jjStopAtPos(3, 21);
         break;
      case 97:
         return jjMoveStringLiteralDfa4_0(active0, 0x200L, active1, 0L);
      // 'e' ends "role": kind 2 is recorded and the NFA may extend it. Trace of "roles": r, o and
      // l narrow the set to kind 2, 'e' records kind 2 at position 3, and the NFA on 's' from
      // state 34 records kind 70 at position 4, so the longer identifier wins.
      case 101:
         if ((active0 & 0x4L) != 0L)
            return jjStartNfaWithStates_0(3, 2, 34);
         return jjMoveStringLiteralDfa4_0(active0, 0x8000L, active1, 0x8L);
      // "has" plus 'h' completes "hash" (kind 65), recorded without leaving the walk because
      // "hash_func" may still follow.
      case 104:
         if ((active1 & 0x2L) != 0L)
         {
            jjmatchedKind = 65;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x8000008000000000L, active1, 0L);
      case 107:
         return jjMoveStringLiteralDfa4_0(active0, 0x10000000000L, active1, 0L);
      case 108:
         if ((active0 & 0x1000000000L) != 0L)
            return jjStartNfaWithStates_0(3, 36, 34);
         else if ((active0 & 0x4000000000000000L) != 0L)
            return jjStartNfaWithStates_0(3, 62, 34);
         return jjMoveStringLiteralDfa4_0(active0, 0x100000000000000L, active1, 0L);
      case 109:
         return jjMoveStringLiteralDfa4_0(active0, 0x200000000000000L, active1, 0L);
      case 110:
         return jjMoveStringLiteralDfa4_0(active0, 0x90000010080000L, active1, 0L);
      case 112:
         return jjMoveStringLiteralDfa4_0(active0, 0x100000000L, active1, 0L);
      case 113:
         return jjMoveStringLiteralDfa4_0(active0, 0x40000000L, active1, 0L);
      case 114:
         return jjMoveStringLiteralDfa4_0(active0, 0x400a010000L, active1, 0L);
      // 's' ends "owns" (kind 10) outright, or completes "cons" (kind 68), which stays open
      // because "const" may follow.
      case 115:
         if ((active0 & 0x400L) != 0L)
            return jjStartNfaWithStates_0(3, 10, 34);
         if ((active1 & 0x10L) != 0L)
         {
            jjmatchedKind = 68;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x800000000000800L, active1, 0L);
      case 116:
         if ((active0 & 0x1000L) != 0L)
            return jjStartNfaWithStates_0(3, 12, 34);
         else if ((active0 & 0x400000000000000L) != 0L)
            return jjStartNfaWithStates_0(3, 58, 34);
         return jjMoveStringLiteralDfa4_0(active0, 0x1000000000000000L, active1, 0L);
      case 117:
         return jjMoveStringLiteralDfa4_0(active0, 0x20000000L, active1, 0L);
      case 121:
         return jjMoveStringLiteralDfa4_0(active0, 0x8L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(2, active0, active1);
}
private static int jjMoveStringLiteralDfa4_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(2, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(3, active0, active1);
      return 4;
   }
   switch(curChar)
   {
      case 41:
         if ((active0 & 0x4000000L) != 0L)
            return jjStopAtPos(4, 26);
         break;
      case 95:
         return jjMoveStringLiteralDfa5_0(active0, 0x8000010000000000L, active1, 0L);
      case 97:
         return jjMoveStringLiteralDfa5_0(active0, 0x800000000000000L, active1, 0L);
      case 101:
         return jjMoveStringLiteralDfa5_0(active0, 0x20000c038000008L, active1, 0L);
      case 103:
         return jjMoveStringLiteralDfa5_0(active0, 0x2000000000L, active1, 0L);
      case 105:
         return jjMoveStringLiteralDfa5_0(active0, 0x100000000000000L, active1, 0L);
      case 108:
         if ((active0 & 0x200L) != 0L)
            return jjStartNfaWithStates_0(4, 9, 34);
         break;
      case 110:
         return jjMoveStringLiteralDfa5_0(active0, 0x80000000000000L, active1, 0L);
      case 111:
         return jjMoveStringLiteralDfa5_0(active0, 0x1000000100000000L, active1, 0L);
      case 112:
         return jjMoveStringLiteralDfa5_0(active0, 0x8000L, active1, 0L);
      case 114:
         return jjMoveStringLiteralDfa5_0(active0, 0x10L, active1, 0L);
      case 115:
         return jjMoveStringLiteralDfa5_0(active0, 0x80000L, active1, 0L);
      case 116:
         if ((active0 & 0x800L) != 0L)
            return jjStartNfaWithStates_0(4, 11, 34);
         else if ((active0 & 0x2000000L) != 0L)
            return jjStartNfaWithStates_0(4, 25, 34);
         else if ((active0 & 0x10000000000000L) != 0L)
            return jjStartNfaWithStates_0(4, 52, 34);
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x8L);
      case 117:
         return jjMoveStringLiteralDfa5_0(active0, 0x40010000L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(3, active0, active1);
}
private static int jjMoveStringLiteralDfa5_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(3, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(4, active0, active1);
      return 5;
   }
   switch(curChar)
   {
      case 97:
         return jjMoveStringLiteralDfa6_0(active0, 0x10000000000L, active1, 0L);
      case 99:
         return jjMoveStringLiteralDfa6_0(active0, 0x1100004000000000L, active1, 0L);
      case 100:
         return jjMoveStringLiteralDfa6_0(active0, 0x10008L, active1, 0L);
      case 101:
         if ((active1 & 0x8L) != 0L)
            return jjStartNfaWithStates_0(5, 67, 34);
         return jjMoveStringLiteralDfa6_0(active0, 0x80000040000000L, active1, 0L);
      case 102:
         return jjMoveStringLiteralDfa6_0(active0, 0x8000000000000000L, active1, 0L);
      case 103:
         return jjMoveStringLiteralDfa6_0(active0, 0x800000000000000L, active1, 0L);
      case 105:
         return jjMoveStringLiteralDfa6_0(active0, 0x80000L, active1, 0L);
      case 110:
         return jjMoveStringLiteralDfa6_0(active0, 0x8000000000L, active1, 0L);
      case 111:
         return jjMoveStringLiteralDfa6_0(active0, 0x2000000010L, active1, 0L);
      case 115:
         return jjMoveStringLiteralDfa6_0(active0, 0x130000000L, active1, 0L);
      case 116:
         if ((active0 & 0x8000L) != 0L)
            return jjStartNfaWithStates_0(5, 15, 34);
         else if ((active0 & 0x8000000L) != 0L)
            return jjStartNfaWithStates_0(5, 27, 34);
         return jjMoveStringLiteralDfa6_0(active0, 0x200000000000000L, active1, 0L);
      default :
         break;
   }
   return jjStartNfa_0(4, active0, active1);
}
/**
 * From here only kinds below 64 can still be candidates: the literals of kinds 64 to 68 are at
 * most six characters and all end by position 5, so active1 is no longer passed on.
 */
private static int jjMoveStringLiteralDfa6_0(long old0, long active0, long old1, long active1)
{
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjStartNfa_0(4, old0, old1);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      // Input ended after six characters; 0 stands for active1 because no kind of 64 or above can
      // remain.
      jjStopStringLiteralDfa_0(5, active0, 0L);
      return 6;
   }
   switch(curChar)
   {
      case 95:
         return jjMoveStringLiteralDfa7_0(active0, 0x100000000000008L);
      case 97:
         return jjMoveStringLiteralDfa7_0(active0, 0x2000000000L);
      case 101:
         if ((active0 & 0x800000000000000L) != 0L)
            return jjStartNfaWithStates_0(6, 59, 34);
         return jjMoveStringLiteralDfa7_0(active0, 0x10000L);
      case 105:
         return jjMoveStringLiteralDfa7_0(active0, 0x100000000L);
      case 108:
         // "channel" (kind 55) is recorded with NFA state 36 rather than 34, so both identifier
         // characters and a suffix such as " (dy)" can follow.
         if ((active0 & 0x80000000000000L) != 0L)
            return jjStartNfaWithStates_0(6, 55, 36);
         return jjMoveStringLiteralDfa7_0(active0, 0x10L);
      case 111:
         return jjMoveStringLiteralDfa7_0(active0, 0x1000000000000000L);
      case 114:
         return jjMoveStringLiteralDfa7_0(active0, 0x200000000000000L);
      case 115:
         if ((active0 & 0x10000000L) != 0L)
            return jjStartNfaWithStates_0(6, 28, 34);
         return jjMoveStringLiteralDfa7_0(active0, 0x40000000L);
      case 116:
         if ((active0 & 0x20000000L) != 0L)
            return jjStartNfaWithStates_0(6, 29, 34);
         return jjMoveStringLiteralDfa7_0(active0, 0x8000080000L);
      case 117:
         return jjMoveStringLiteralDfa7_0(active0, 0x8000010000000000L);
      case 121:
         return jjMoveStringLiteralDfa7_0(active0, 0x4000000000L);
      default :
         break;
   }
   return jjStartNfa_0(5, active0, 0L);
}
private static int jjMoveStringLiteralDfa7_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(5, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(6, active0, 0L);
      return 7;
   }
   switch(curChar)
   {
      case 95:
         return jjMoveStringLiteralDfa8_0(active0, 0x4000000000L);
      case 98:
         return jjMoveStringLiteralDfa8_0(active0, 0x8L);
      case 101:
         // "end role" (kind 4) ends at position 7 through jjStopAtPos, so the NFA is not run on
         // what follows and a following letter starts a separate token.
         if ((active0 & 0x10L) != 0L)
            return jjStopAtPos(7, 4);
         break;
      case 105:
         return jjMoveStringLiteralDfa8_0(active0, 0x200008000080000L);
      case 107:
         return jjMoveStringLiteralDfa8_0(active0, 0x100000000000000L);
      case 108:
         if ((active0 & 0x2000000000L) != 0L)
            return jjStopAtPos(7, 37);
         return jjMoveStringLiteralDfa8_0(active0, 0x1000000000000000L);
      case 110:
         return jjMoveStringLiteralDfa8_0(active0, 0x8000000000000000L);
      case 114:
         return jjMoveStringLiteralDfa8_0(active0, 0x10000L);
      case 116:
         if ((active0 & 0x40000000L) != 0L)
            return jjStartNfaWithStates_0(7, 30, 34);
         return jjMoveStringLiteralDfa8_0(active0, 0x10100000000L);
      default :
         break;
   }
   return jjStartNfa_0(6, active0, 0L);
}
private static int jjMoveStringLiteralDfa8_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(6, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(7, active0, 0L);
      return 8;
   }
   switch(curChar)
   {
      case 95:
         return jjMoveStringLiteralDfa9_0(active0, 0x1000000000010000L);
      case 99:
         if ((active0 & 0x8000000000000000L) != 0L)
            return jjStartNfaWithStates_0(8, 63, 34);
         return jjMoveStringLiteralDfa9_0(active0, 0x200008000000000L);
      case 101:
         return jjMoveStringLiteralDfa9_0(active0, 0x100000000000000L);
      case 104:
         return jjMoveStringLiteralDfa9_0(active0, 0x10000000000L);
      case 105:
         return jjMoveStringLiteralDfa9_0(active0, 0x100000000L);
      case 111:
         return jjMoveStringLiteralDfa9_0(active0, 0x4000080000L);
      case 121:
         if ((active0 & 0x8L) != 0L)
            return jjStartNfaWithStates_0(8, 3, 34);
         break;
      default :
         break;
   }
   return jjStartNfa_0(7, active0, 0L);
}
private static int jjMoveStringLiteralDfa9_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(7, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(8, active0, 0L);
      return 9;
   }
   switch(curChar)
   {
      case 95:
         return jjMoveStringLiteralDfa10_0(active0, 0x200000000000000L);
      case 97:
         return jjMoveStringLiteralDfa10_0(active0, 0x8000000000L);
      case 101:
         return jjMoveStringLiteralDfa10_0(active0, 0x10000000000L);
      case 102:
         if ((active0 & 0x4000000000L) != 0L)
            return jjStartNfaWithStates_0(9, 38, 34);
         break;
      case 105:
         return jjMoveStringLiteralDfa10_0(active0, 0x1000000000000000L);
      case 107:
         return jjMoveStringLiteralDfa10_0(active0, 0x10000L);
      case 110:
         if ((active0 & 0x80000L) != 0L)
            return jjStartNfaWithStates_0(9, 19, 34);
         break;
      case 111:
         return jjMoveStringLiteralDfa10_0(active0, 0x100000000L);
      case 121:
         if ((active0 & 0x100000000000000L) != 0L)
            return jjStartNfaWithStates_0(9, 56, 34);
         break;
      default :
         break;
   }
   return jjStartNfa_0(8, active0, 0L);
}
private static int jjMoveStringLiteralDfa10_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(8, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(9, active0, 0L);
      return 10;
   }
   switch(curChar)
   {
      case 100:
         // "protocol_id" (kind 60) completes here; the NFA may still extend it into a longer
         // identifier.
         if ((active0 & 0x1000000000000000L) != 0L)
            return jjStartNfaWithStates_0(10, 60, 34);
         break;
      case 107:
         return jjMoveStringLiteralDfa11_0(active0, 0x200000000000000L);
      case 110:
         // "composition" (kind 32) completes on 'n'; otherwise 'n' keeps "authentication_on" and
         // "intruder_knowledge" going.
         if ((active0 & 0x100000000L) != 0L)
            return jjStartNfaWithStates_0(10, 32, 34);
         return jjMoveStringLiteralDfa11_0(active0, 0x10000010000L);
      case 116:
         return jjMoveStringLiteralDfa11_0(active0, 0x8000000000L);
      default :
         break;
   }
   return jjStartNfa_0(9, active0, 0L);
}
private static int jjMoveStringLiteralDfa11_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(9, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(10, active0, 0L);
      return 11;
   }
   switch(curChar)
   {
      case 101:
         return jjMoveStringLiteralDfa12_0(active0, 0x200000000000000L);
      case 105:
         return jjMoveStringLiteralDfa12_0(active0, 0x8000000000L);
      case 111:
         return jjMoveStringLiteralDfa12_0(active0, 0x10000L);
      case 116:
         return jjMoveStringLiteralDfa12_0(active0, 0x10000000000L);
      default :
         break;
   }
   return jjStartNfa_0(10, active0, 0L);
}
private static int jjMoveStringLiteralDfa12_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(10, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(11, active0, 0L);
      return 12;
   }
   switch(curChar)
   {
      case 105:
         return jjMoveStringLiteralDfa13_0(active0, 0x10000000000L);
      case 111:
         return jjMoveStringLiteralDfa13_0(active0, 0x8000000000L);
      case 119:
         return jjMoveStringLiteralDfa13_0(active0, 0x10000L);
      case 121:
         if ((active0 & 0x200000000000000L) != 0L)
            return jjStartNfaWithStates_0(12, 57, 34);
         break;
      default :
         break;
   }
   return jjStartNfa_0(11, active0, 0L);
}
private static int jjMoveStringLiteralDfa13_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(11, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(12, active0, 0L);
      return 13;
   }
   switch(curChar)
   {
      case 99:
         return jjMoveStringLiteralDfa14_0(active0, 0x10000000000L);
      case 108:
         return jjMoveStringLiteralDfa14_0(active0, 0x10000L);
      case 110:
         return jjMoveStringLiteralDfa14_0(active0, 0x8000000000L);
      default :
         break;
   }
   return jjStartNfa_0(12, active0, 0L);
}
private static int jjMoveStringLiteralDfa14_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(12, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(13, active0, 0L);
      return 14;
   }
   switch(curChar)
   {
      case 95:
         return jjMoveStringLiteralDfa15_0(active0, 0x8000000000L);
      case 97:
         return jjMoveStringLiteralDfa15_0(active0, 0x10000000000L);
      case 101:
         return jjMoveStringLiteralDfa15_0(active0, 0x10000L);
      default :
         break;
   }
   return jjStartNfa_0(13, active0, 0L);
}
private static int jjMoveStringLiteralDfa15_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(13, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(14, active0, 0L);
      return 15;
   }
   switch(curChar)
   {
      case 100:
         return jjMoveStringLiteralDfa16_0(active0, 0x10000L);
      case 111:
         return jjMoveStringLiteralDfa16_0(active0, 0x8000000000L);
      case 116:
         return jjMoveStringLiteralDfa16_0(active0, 0x10000000000L);
      default :
         break;
   }
   return jjStartNfa_0(14, active0, 0L);
}
private static int jjMoveStringLiteralDfa16_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(14, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(15, active0, 0L);
      return 16;
   }
   switch(curChar)
   {
      case 103:
         return jjMoveStringLiteralDfa17_0(active0, 0x10000L);
      case 105:
         return jjMoveStringLiteralDfa17_0(active0, 0x10000000000L);
      case 110:
         // "authentication_on" (kind 39) completes at position 16.
         if ((active0 & 0x8000000000L) != 0L)
            return jjStartNfaWithStates_0(16, 39, 34);
         break;
      default :
         break;
   }
   return jjStartNfa_0(15, active0, 0L);
}
private static int jjMoveStringLiteralDfa17_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(15, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(16, active0, 0L);
      return 17;
   }
   switch(curChar)
   {
      case 101:
         // "intruder_knowledge" (kind 16) completes at position 17.
         if ((active0 & 0x10000L) != 0L)
            return jjStartNfaWithStates_0(17, 16, 34);
         break;
      case 111:
         return jjMoveStringLiteralDfa18_0(active0, 0x10000000000L);
      default :
         break;
   }
   return jjStartNfa_0(16, active0, 0L);
}
private static int jjMoveStringLiteralDfa18_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(16, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(17, active0, 0L);
      return 18;
   }
   switch(curChar)
   {
      case 110:
         return jjMoveStringLiteralDfa19_0(active0, 0x10000000000L);
      default :
         break;
   }
   return jjStartNfa_0(17, active0, 0L);
}
private static int jjMoveStringLiteralDfa19_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(17, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(18, active0, 0L);
      return 19;
   }
   switch(curChar)
   {
      case 95:
         return jjMoveStringLiteralDfa20_0(active0, 0x10000000000L);
      default :
         break;
   }
   return jjStartNfa_0(18, active0, 0L);
}
private static int jjMoveStringLiteralDfa20_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(18, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(19, active0, 0L);
      return 20;
   }
   switch(curChar)
   {
      case 111:
         return jjMoveStringLiteralDfa21_0(active0, 0x10000000000L);
      default :
         break;
   }
   return jjStartNfa_0(19, active0, 0L);
}
private static int jjMoveStringLiteralDfa21_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(19, old0, 0L);
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) {
      jjStopStringLiteralDfa_0(20, active0, 0L);
      return 21;
   }
   switch(curChar)
   {
      case 110:
         // "weak_authentication_on" (kind 40), the longest literal, completes at position 21.
         if ((active0 & 0x10000000000L) != 0L)
            return jjStartNfaWithStates_0(21, 40, 34);
         break;
      default :
         break;
   }
   return jjStartNfa_0(20, active0, 0L);
}
/**
 * Records a literal ending at pos that letters or digits could still extend, then reads one more
 * character and lets the NFA continue from state. If the NFA matches longer text its later
 * jjmatchedPos replaces this match; at end of input the literal stands with pos+1 characters
 * consumed.
 */
private static int jjStartNfaWithStates_0(int pos, int kind, int state)
{
   jjmatchedKind = kind;
   jjmatchedPos = pos;
   try { curChar = input_stream.readChar(); }
   catch(java.io.IOException e) { return pos + 1; }
   return jjMoveNfa_0(state, pos + 1);
}
/**
 * Bit tables for characters of 128 and above, indexed by bits 6-7 of the character's low byte with
 * the bit taken from its low six bits. jjbitVec0 lists the characters state 0 treats as kind 1,
 * the same kind as space and line breaks.
 */
static final long[] jjbitVec0 = {
   0x0L, 0x0L, 0x100000000L, 0x0L
};
/**
 * Words 2 and 3 have every bit set, so any character whose low byte is 128 or more continues a '%'
 * comment.
 */
static final long[] jjbitVec1 = {
   0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
};
/**
 * Runs the nondeterministic part of the lexer from startState, one character per round, tracking a
 * set of live states. Each round every live state tests curChar, queues its successors and offers
 * an accepting kind; the lowest kind offered becomes the match ending at curPos. It stops when no
 * state survives or input ends and returns the number of characters read, which may exceed the
 * match.
 */
private static int jjMoveNfa_0(int startState, int curPos)
{
   // jjstateSet is split in two halves of 36: states live for this character are read from
   // [startsAt, i) and successors are written from jjnewStateCnt into the other half, starting at
   // 36 for the first round.
   int startsAt = 0;
   jjnewStateCnt = 36;
   int i = 1;
   jjstateSet[0] = startState;
   // 0x7fffffff means no state accepted this character; accepting states lower it, so the smallest
   // kind number wins ties.
   int kind = 0x7fffffff;
   for (;;)
   {
      // jjround stamps the states added this round so jjCheckNAdd adds each only once; near the
      // int maximum all stamps are reset instead of letting the counter wrap.
      if (++jjround == 0x7fffffff)
         ReInitRounds();
      // Characters below 64 are tested against 64-bit masks with one bit per character code, e.g.
      // bits 48 to 57 are '0' to '9'.
      if (curChar < 64)
      {
         long l = 1L << curChar;
         do
         {
            switch(jjstateSet[--i])
            {
               // State 36 follows a complete "channel". Digits continue it as an identifier; a
               // space or '(' opens both suffix paths at once, because the two if/else chains are
               // independent: states 18 to 25 lead to ")" after "ota" and states 5 to 11 to ")"
               // after "dy".
               case 36:
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     if (kind > 70)
                        kind = 70;
                     jjCheckNAdd(34);
                  }
                  else if (curChar == 40)
                     jjCheckNAddTwoStates(20, 25);
                  else if (curChar == 32)
                     jjCheckNAddTwoStates(18, 19);
                  if (curChar == 40)
                     jjCheckNAddTwoStates(7, 11);
                  else if (curChar == 32)
                     jjCheckNAddTwoStates(5, 6);
                  break;
               // State 0 starts a token the literal walk did not claim: a digit starts a number
               // (kind 71, state 35), and '%' starts a comment (kind 72, state 2).
               case 0:
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     if (kind > 71)
                        kind = 71;
                     jjCheckNAdd(35);
                  }
                  else if ((0x100002600L & l) != 0L)
                  {
                     // Tab, line feed, carriage return and space give kind 1 without adding a
                     // state, so each such character is a match of its own and getNextToken skips
                     // them one by one.
                     if (kind > 1)
                        kind = 1;
                  }
                  else if (curChar == 37)
                  {
                     if (kind > 72)
                        kind = 72;
                     jjCheckNAdd(2);
                  }
                  break;
               case 1:
                  if (curChar == 37)
                  {
                     if (kind > 72)
                        kind = 72;
                     jjCheckNAdd(2);
                  }
                  break;
               // Comment body: every character except line feed and carriage return (the two bits
               // cleared in the mask) extends kind 72, so a comment runs up to but not including
               // the line break.
               case 2:
                  if ((0xffffffffffffdbffL & l) == 0L)
                     break;
                  if (kind > 72)
                     kind = 72;
                  jjCheckNAdd(2);
                  break;
               case 4:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 70)
                     kind = 70;
                  jjCheckNAdd(34);
                  break;
               // Spaces loop in 5 and 7, '(' moves from 6 into 7 and 11, 'd' moves from 11 to 8,
               // and 'y' in 8 opens 9 and 10.
               case 5:
                  if (curChar == 32)
                     jjCheckNAddTwoStates(5, 6);
                  break;
               case 6:
                  if (curChar == 40)
                     jjCheckNAddTwoStates(7, 11);
                  break;
               case 7:
                  if (curChar == 32)
                     jjCheckNAddTwoStates(7, 11);
                  break;
               case 9:
                  if (curChar == 32)
                     jjAddStates(0, 1);
                  break;
               // Trace of "channel (dy)": kind 55 at position 6, the space opens 5, 6, 18 and 19,
               // '(' opens 7, 11, 20 and 25, 'd' reaches 8, 'y' opens 9 and 10, and ')' in state
               // 10 records kind 53 at position 11 for the whole text.
               case 10:
                  if (curChar == 41 && kind > 53)
                     kind = 53;
                  break;
               case 12:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 70)
                     kind = 70;
                  jjCheckNAdd(34);
                  break;
               case 13:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 70)
                     kind = 70;
                  jjCheckNAdd(34);
                  break;
               case 14:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 70)
                     kind = 70;
                  jjCheckNAdd(34);
                  break;
               case 15:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 70)
                     kind = 70;
                  jjCheckNAdd(34);
                  break;
               case 16:
               case 34:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 70)
                     kind = 70;
                  jjCheckNAdd(34);
                  break;
               case 18:
                  if (curChar == 32)
                     jjCheckNAddTwoStates(18, 19);
                  break;
               case 19:
                  if (curChar == 40)
                     jjCheckNAddTwoStates(20, 25);
                  break;
               case 20:
                  if (curChar == 32)
                     jjCheckNAddTwoStates(20, 25);
                  break;
               // The "ota" path mirrors the "dy" one: 'o' moves 25 to 24, 't' 24 to 21, 'a' opens
               // 22 and 23, 22 loops over spaces and 23 accepts ')' as kind 54.
               case 22:
                  if (curChar == 32)
                     jjAddStates(2, 3);
                  break;
               case 23:
                  if (curChar == 41 && kind > 54)
                     kind = 54;
                  break;
               // A digit continues a name that started with an uppercase letter (kind 69).
               case 32:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 69)
                     kind = 69;
                  jjstateSet[jjnewStateCnt++] = 32;
                  break;
               case 35:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 71)
                     kind = 71;
                  jjCheckNAdd(35);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else if (curChar < 128)
      {
         // Characters 64 to 127 use masks over their low six bits, so bits 1 to 26 are 'A' to 'Z',
         // bits 33 to 58 'a' to 'z' and bit 31 '_'.
         long l = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               // A lowercase first letter starts an identifier (kind 70, state 34) and an
               // uppercase one a kind 69 name (state 32); 'c' also opens the two channel spelling
               // paths, states 16 and 30.
               case 0:
                  if ((0x7fffffe00000000L & l) != 0L)
                  {
                     if (kind > 70)
                        kind = 70;
                     jjCheckNAdd(34);
                  }
                  else if ((0x7fffffeL & l) != 0L)
                  {
                     if (kind > 69)
                        kind = 69;
                     jjCheckNAdd(32);
                  }
                  if (curChar == 99)
                     jjAddStates(4, 5);
                  break;
               // Any character from 64 to 127 continues a comment.
               case 2:
                  if (kind > 72)
                     kind = 72;
                  jjstateSet[jjnewStateCnt++] = 2;
                  break;
               case 3:
                  if (curChar == 99)
                     jjAddStates(4, 5);
                  break;
               // States 16, 15, 14, 13, 12 and 4 track "channel" one letter at a time while still
               // accepting identifier characters; 'l' in state 4 opens suffix states 18, 19, 5 and
               // 6 through jjnextStates. States 30 to 26 and 17 form a second path that opens only
               // 18 and 19.
               case 4:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 70)
                        kind = 70;
                     jjCheckNAdd(34);
                  }
                  if (curChar == 108)
                     jjAddStates(6, 7);
                  if (curChar == 108)
                     jjAddStates(8, 9);
                  break;
               // 'y' after 'd' opens state 9 (more spaces) and state 10 (the closing parenthesis).
               case 8:
                  if (curChar == 121)
                     jjAddStates(0, 1);
                  break;
               case 11:
                  if (curChar == 100)
                     jjstateSet[jjnewStateCnt++] = 8;
                  break;
               case 12:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 70)
                        kind = 70;
                     jjCheckNAdd(34);
                  }
                  if (curChar == 101)
                     jjstateSet[jjnewStateCnt++] = 17;
                  if (curChar == 101)
                     jjstateSet[jjnewStateCnt++] = 4;
                  break;
               case 13:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 70)
                        kind = 70;
                     jjCheckNAdd(34);
                  }
                  if (curChar == 110)
                     jjstateSet[jjnewStateCnt++] = 26;
                  if (curChar == 110)
                     jjstateSet[jjnewStateCnt++] = 12;
                  break;
               case 14:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 70)
                        kind = 70;
                     jjCheckNAdd(34);
                  }
                  if (curChar == 110)
                     jjstateSet[jjnewStateCnt++] = 27;
                  if (curChar == 110)
                     jjstateSet[jjnewStateCnt++] = 13;
                  break;
               case 15:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 70)
                        kind = 70;
                     jjCheckNAdd(34);
                  }
                  if (curChar == 97)
                     jjstateSet[jjnewStateCnt++] = 28;
                  if (curChar == 97)
                     jjstateSet[jjnewStateCnt++] = 14;
                  break;
               case 16:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (kind > 70)
                        kind = 70;
                     jjCheckNAdd(34);
                  }
                  if (curChar == 104)
                     jjstateSet[jjnewStateCnt++] = 29;
                  if (curChar == 104)
                     jjstateSet[jjnewStateCnt++] = 15;
                  break;
               case 17:
                  if (curChar == 108)
                     jjAddStates(6, 7);
                  break;
               case 21:
                  if (curChar == 97)
                     jjAddStates(2, 3);
                  break;
               case 24:
                  if (curChar == 116)
                     jjstateSet[jjnewStateCnt++] = 21;
                  break;
               case 25:
                  if (curChar == 111)
                     jjstateSet[jjnewStateCnt++] = 24;
                  break;
               case 26:
                  if (curChar == 101)
                     jjstateSet[jjnewStateCnt++] = 17;
                  break;
               case 27:
                  if (curChar == 110)
                     jjstateSet[jjnewStateCnt++] = 26;
                  break;
               case 28:
                  if (curChar == 110)
                     jjstateSet[jjnewStateCnt++] = 27;
                  break;
               case 29:
                  if (curChar == 97)
                     jjstateSet[jjnewStateCnt++] = 28;
                  break;
               case 30:
                  if (curChar == 104)
                     jjstateSet[jjnewStateCnt++] = 29;
                  break;
               case 31:
                  if ((0x7fffffeL & l) == 0L)
                     break;
                  if (kind > 69)
                     kind = 69;
                  jjCheckNAdd(32);
                  break;
               // Letters, digits and '_' continue a kind 69 name, which therefore always begins
               // with an uppercase letter.
               case 32:
                  if ((0x7fffffe87fffffeL & l) == 0L)
                     break;
                  if (kind > 69)
                     kind = 69;
                  jjCheckNAdd(32);
                  break;
               case 33:
                  if ((0x7fffffe00000000L & l) == 0L)
                     break;
                  if (kind > 70)
                     kind = 70;
                  jjCheckNAdd(34);
                  break;
               // Identifier states accept letters and '_' here; their digits are handled in the
               // below-64 branch.
               case 34:
               case 36:
                  if ((0x7fffffe87fffffeL & l) == 0L)
                     break;
                  if (kind > 70)
                     kind = 70;
                  jjCheckNAdd(34);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else
      {
         // For characters of 128 and above only the low byte counts: i2 picks one of four 64-bit
         // words and l2 the bit inside it.
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               case 0:
                  if ((jjbitVec0[i2] & l2) == 0L)
                     break;
                  if (kind > 1)
                     kind = 1;
                  break;
               case 2:
                  if ((jjbitVec1[i2] & l2) == 0L)
                     break;
                  if (kind > 72)
                     kind = 72;
                  jjstateSet[jjnewStateCnt++] = 2;
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      // An accepting state on this character makes it the new longest match, replacing whatever
      // the literal walk or an earlier round recorded.
      if (kind != 0x7fffffff)
      {
         jjmatchedKind = kind;
         jjmatchedPos = curPos;
         kind = 0x7fffffff;
      }
      ++curPos;
      // Swaps halves: the states just written become the live set and the old half is reused for
      // writing. If no state was added (i equals the new startsAt), no longer match is possible
      // and the count of characters read is returned.
      if ((i = jjnewStateCnt) == (startsAt = 36 - (jjnewStateCnt = startsAt)))
         return curPos;
      // End of input ends the walk with the matches recorded so far.
      try { curChar = input_stream.readChar(); }
      catch(java.io.IOException e) { return curPos; }
   }
}
/**
 * Follow-state pairs for jjAddStates: entries 0-1 after "dy", 2-3 after "ota", 4-5 after 'c', and
 * 6-7 and 8-9 after the last 'l' of "channel".
 */
static final int[] jjnextStates = {
   9, 10, 22, 23, 16, 30, 18, 19, 5, 6, 
};

/** Token literal values. */
public static final String[] jjstrLiteralImages = {
"", null, "role", "played_by", "end role", "(", ")", ",", "def=", "local", 
"owns", "const", "init", "/\\", ":=", "accept", "intruder_knowledge", "{", "}", 
"transition", ".", "--|>", "=|>", "=", "not", "start", "new()", "secret", 
"witness", "request", "wrequest", "\'", "composition", ";", "_", "in", "goal", 
"end goal", "secrecy_of", "authentication_on", "weak_authentication_on", "[]", 
"<->", "(-)", "[-]", "~", "\\/", "=>", "/=", "<=", ":", "->", "agent", null, null, 
"channel", "public_key", "symmetric_key", "text", "message", "protocol_id", 
"nat", "bool", "hash_func", "inv", "hash", "set", "delete", "cons", null, null, 
null, null, null, null, null, };
/**
 * DEFAULT is the only lexical state, so SwitchTo accepts only 0.
 */
public static final String[] lexStateNames = {
   "DEFAULT", 
};
/**
 * Bitsets over token kinds, word kind>>6 and bit kind&63: every kind from 0 to 71 except 1 is
 * returned as a token.
 */
static final long[] jjtoToken = {
   0xfffffffffffffffdL, 0xffL, 
};
/**
 * Kind 1 and kinds 72 to 75 are skipped rather than returned.
 */
static final long[] jjtoSkip = {
   0x2L, 0xf00L, 
};
/**
 * Kinds 72 to 75 are also special, so comments are kept and attached to the next token, while kind
 * 1 is discarded outright.
 */
static final long[] jjtoSpecial = {
   0x0L, 0xf00L, 
};
/**
 * Non-null once a stream is installed; the constructor checks it to refuse a second instance.
 */
protected static SimpleCharStream input_stream;
/**
 * Per-state round stamp compared with jjround by jjCheckNAdd.
 */
private static final int[] jjrounds = new int[36];
/**
 * Two halves of 36 entries: the states live for the current character and those for the next one.
 */
private static final int[] jjstateSet = new int[2 * 36];
/**
 * The character under examination, shared by the literal steps and the NFA, which read ahead into
 * it.
 */
protected static char curChar;
/** Constructor. */
public parserHLPSLTokenManager(SimpleCharStream stream){
   // All state is static, so a second instance would share and overwrite it; ReInit is the way to
   // lex another stream.
   if (input_stream != null)
      throw new TokenMgrError("ERROR: Second call to constructor of static lexer. You must use ReInit() to initialize the static variables.", TokenMgrError.STATIC_LEXER_ERROR);
   input_stream = stream;
}

/** Constructor. */
public parserHLPSLTokenManager(SimpleCharStream stream, int lexState){
   // SwitchTo throws for any state but 0, after the stream has already been installed.
   this(stream);
   SwitchTo(lexState);
}

/** Reinitialise token manager. */
public static void ReInit(SimpleCharStream stream)
{
   // Clears the match bookkeeping and round stamps so nothing from the previous stream affects the
   // first token of the new one.
   jjnewStateCnt = 0;
   jjmatchedPos = 0;
   curLexState = defaultLexState;
   input_stream = stream;
   ReInitRounds();
}
/**
 * Puts every stamp below the starting round so no state reads as already added.
 */
private static void ReInitRounds()
{
   int i;
   // jjround starts one above every stamp, so the first round treats all states as new.
   jjround = 0x80000001;
   for (i = 36; i-- > 0;)
      jjrounds[i] = 0x80000000;
}

/** Reinitialise token manager. */
public static void ReInit(SimpleCharStream stream, int lexState)
{
   ReInit(stream);
   SwitchTo(lexState);
}

/** Switch to specified lex state. */
public static void SwitchTo(int lexState)
{
   // Only state 0 is valid; anything else throws and curLexState keeps its value.
   if (lexState >= 1 || lexState < 0)
      throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", TokenMgrError.INVALID_LEXICAL_STATE);
   else
      curLexState = lexState;
}

/**
 * Builds a Token for jjmatchedKind covering the text between the stream's begin and end marks,
 * which getNextToken has already trimmed to the match.
 */
protected static Token jjFillToken()
{
   // Kinds with a fixed spelling reuse the table string; kinds with a null entry (whitespace,
   // identifiers, numbers, comments, the channel suffix forms) copy the matched text from the
   // stream.
   String im = jjstrLiteralImages[jjmatchedKind];
   String curTokenImage = (im == null) ? input_stream.GetImage() : im;
   int beginLine = input_stream.getBeginLine();
   int beginColumn = input_stream.getBeginColumn();
   int endLine = input_stream.getEndLine();
   int endColumn = input_stream.getEndColumn();
   Token t = Token.newToken(jjmatchedKind, curTokenImage);
   t.beginLine = beginLine;
   t.endLine = endLine;
   t.beginColumn = beginColumn;
   t.endColumn = endColumn;
   return t;
}

static int curLexState = 0;
static int defaultLexState = 0;
/**
 * Write index into jjstateSet for the states of the next character.
 */
static int jjnewStateCnt;
/**
 * Current round number, compared with jjrounds to avoid adding a state twice in one round.
 */
static int jjround;
/**
 * Zero-based index of the last character of the longest match so far; getNextToken backs up to
 * just after it.
 */
static int jjmatchedPos;
/**
 * Kind of the longest match so far, 0x7fffffff while nothing has matched.
 */
static int jjmatchedKind;

/** Get the next Token. */
public static Token getNextToken() 
{
  // Holds comments skipped before the next returned token, which carries them in its specialToken
  // field.
  Token specialToken = null;
  Token matchedToken;
  int curPos = 0;

  EOFLoop :
  for (;;)
  {   
   try   
   {     
      // BeginToken marks the start of the text and returns its first character; an IOException
      // means end of input and yields a kind 0 token carrying any pending comments.
      curChar = input_stream.BeginToken();
   }     
   catch(java.io.IOException e)
   {        
      jjmatchedKind = 0;
      matchedToken = jjFillToken();
      matchedToken.specialToken = specialToken;
      return matchedToken;
   }

   // The sentinel shows after the walk whether any stage matched; curPos is the number of
   // characters read, which may exceed the match.
   jjmatchedKind = 0x7fffffff;
   jjmatchedPos = 0;
   // The literal walk runs first and hands over to the NFA itself whenever needed.
   curPos = jjMoveStringLiteralDfa0_0();
   if (jjmatchedKind != 0x7fffffff)
   {
      // Reading went beyond the longest match, so curPos - jjmatchedPos - 1 characters are given
      // back to start the next token. Example: "end x" reads 5 characters but matches "end" at
      // position 2, so 2 are given back.
      if (jjmatchedPos + 1 < curPos)
         input_stream.backup(curPos - jjmatchedPos - 1);
      // Word kind>>6 and bit kind&63 of jjtoToken say whether the kind is returned to the parser.
      if ((jjtoToken[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
         matchedToken = jjFillToken();
         matchedToken.specialToken = specialToken;
         return matchedToken;
      }
      else
      {
         // A special kind is built and chained; specialToken always points to the most recent one,
         // linked back through its specialToken field and forward through next.
         if ((jjtoSpecial[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
         {
            matchedToken = jjFillToken();
            if (specialToken == null)
               specialToken = matchedToken;
            else
            {
               matchedToken.specialToken = specialToken;
               specialToken = (specialToken.next = matchedToken);
            }
         }
         // Skipped kinds restart the loop at the next character without returning anything.
         continue EOFLoop;
      }
   }
   // No stage matched: a lexical error is raised at the end of the text read so far.
   int error_line = input_stream.getEndLine();
   int error_column = input_stream.getEndColumn();
   String error_after = null;
   boolean EOFSeen = false;
   // Peeks one character to learn whether input has ended, then puts it back.
   try { input_stream.readChar(); input_stream.backup(1); }
   catch (java.io.IOException e1) {
      EOFSeen = true;
      // error_after is the text read before the failing character, empty when that character was
      // the only one read.
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
      // At end of input the reported position moves past the last character, to column 0 of the
      // next line when that character was a line break.
      if (curChar == '\n' || curChar == '\r') {
         error_line++;
         error_column = 0;
      }
      else
         error_column++;
   }
   // With input left, the stream also steps back over the failing character, so error_after stops
   // before it and the character is reported separately as curChar.
   if (!EOFSeen) {
      input_stream.backup(1);
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
   }
   // The error carries the position, the preceding text and the failing character.
   throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, TokenMgrError.LEXICAL_ERROR);
  }
}

/**
 * Appends state to the next character's set unless its stamp shows it was already added this
 * round.
 */
private static void jjCheckNAdd(int state)
{
   if (jjrounds[state] != jjround)
   {
      jjstateSet[jjnewStateCnt++] = state;
      jjrounds[state] = jjround;
   }
}
/**
 * Appends jjnextStates[start] through jjnextStates[end] inclusive, without the round check.
 */
private static void jjAddStates(int start, int end)
{
   do {
      jjstateSet[jjnewStateCnt++] = jjnextStates[start];
   } while (start++ != end);
}
/**
 * Adds two states, each with the same per-round duplicate check.
 */
private static void jjCheckNAddTwoStates(int state1, int state2)
{
   jjCheckNAdd(state1);
   jjCheckNAdd(state2);
}

}
