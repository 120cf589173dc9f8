/*
 * Numbers every kind of parse-tree node from 0 to 108 and gives each one a name: jjtNodeName[k] is
 * the name for the constant whose value is k, so JJTVARIDENT = 106 reads back as jjtNodeName[106]
 * = "VarIdent". The numbering has no gaps, and that is what lets the array serve as the lookup
 * table. These values form their own number space, separate from the token kinds in
 * parserHLPSLConstants. For example, JJTWITNESS is 34 while the token WITNESS is 28, so values
 * from the two interfaces must never be compared or swapped.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

/**
 * Interface fields are implicitly public, static and final, so any class implementing this
 * interface can use JJTSPEC and the rest without qualification.
 */
public interface parserHLPSLTreeConstants {
  /**
   * JJTSPEC = 0 is both the first kind and the first array slot; each later constant is one more
   * than the one before it, up to JJTNATIDENT = 108.
   */
  public int JJTSPEC = 0;
  public int JJTROLE_DEFINITION = 1;
  public int JJTBASIC_ROLE = 2;
  public int JJTPLAYER = 3;
  public int JJTCOMPOSITION_ROLE = 4;
  public int JJTROLE_HEADER = 5;
  public int JJTROLE_DECLARATIONS = 6;
  public int JJTLOCAL_DECLARATION = 7;
  /**
   * JJTVARIABLE_DECLARATION_LIST = 8 and JJTVARIABLE_DECLARATION = 72 are different kinds with
   * different names, even though the names share a prefix.
   */
  public int JJTVARIABLE_DECLARATION_LIST = 8;
  public int JJTOWNS_DECLARATION = 9;
  public int JJTCONST_DECLARATION = 10;
  public int JJTCONSTANTS_DECLARATION_LIST = 11;
  public int JJTMAYBE_INIT_DECLARATION = 12;
  public int JJTINIT_DECLARATIONS = 13;
  public int JJTINIT_DECLARATION = 14;
  /**
   * Three assignment kinds exist side by side: AffectSansPrime at 15, AffectNew at 31 and Affect
   * at 32.
   */
  public int JJTAFFECTSANSPRIME = 15;
  public int JJTFUNCTIONCALL = 16;
  public int JJTACCEPT_DECLARATION = 17;
  public int JJTIKNOWLEDGE_DECLARATION = 18;
  public int JJTTRANSITION_DECLARATION = 19;
  public int JJTTRANSITION = 20;
  public int JJTSPONTANEOUSACTION = 21;
  public int JJTIMMEDIATEREACTION = 22;
  public int JJTLABEL = 23;
  public int JJTPREDICATES = 24;
  public int JJTPREDICATE = 25;
  /**
   * JJTNOT = 26 ("Not") and JJTNEGATION = 60 ("Negation") are distinct kinds and must not be
   * treated as one.
   */
  public int JJTNOT = 26;
  public int JJTSTART = 27;
  public int JJTMESSAGE = 28;
  public int JJTACTIONS = 29;
  /**
   * JJTVOID = 30 is named "void", the only lowercase entry in jjtNodeName, so code that matches
   * names by case must allow for it.
   */
  public int JJTVOID = 30;
  public int JJTAFFECTNEW = 31;
  public int JJTAFFECT = 32;
  public int JJTSECRET = 33;
  public int JJTWITNESS = 34;
  public int JJTREQUEST = 35;
  public int JJTWREQUEST = 36;
  public int JJTCOMPOSITION_DECLARATION = 37;
  public int JJTCOMPOSITIONS_LIST = 38;
  public int JJTPARALLEL_COMPOSITION = 39;
  public int JJTSEQUENTIAL_COMPOSITION = 40;
  public int JJTPARENTHESE = 41;
  /**
   * JJTCOMPOSITION_ROLE = 4, JJTCOMPOSITION_DECLARATION = 37 and JJTCOMPOSITION = 42 are three
   * separate kinds; tell them apart by value, not by name prefix.
   */
  public int JJTCOMPOSITION = 42;
  public int JJTPARAMETERS_INSTANCE = 43;
  public int JJTCONCATENATED_VARIABLES_LIST = 44;
  public int JJTCONCATENATION = 45;
  public int JJTBRACKETED_PAR_COMPOSITIONS_LIST = 46;
  public int JJTBRACKETED_SEQ_COMPOSITIONS_LIST = 47;
  public int JJTBRACKETED_COMPOSITIONS_LIST = 48;
  public int JJTROLE_INSTANTIATION = 49;
  public int JJTGOAL_DECLARATION = 50;
  public int JJTGOAL_FORMULA = 51;
  public int JJTSECRECY = 52;
  public int JJTAUTHENTICITY = 53;
  public int JJTWEAKAUTH = 54;
  public int JJTALWAYS = 55;
  public int JJTLTL_UNARY_FORMULA = 56;
  public int JJTSOMETIMES = 57;
  public int JJTONETIME = 58;
  public int JJTGLOBALLY = 59;
  public int JJTNEGATION = 60;
  public int JJTLTL_FORMULA = 61;
  public int JJTLTL_FORMULA2 = 62;
  /**
   * JJTAND = 63 differs from the token AND = 13 in parserHLPSLConstants; likewise JJTOR = 64
   * differs from OR = 46, and JJTIMPLIES = 65 from IMPLIES = 47.
   */
  public int JJTAND = 63;
  public int JJTOR = 64;
  public int JJTIMPLIES = 65;
  public int JJTLTL_UNARY_PREDICATE = 66;
  public int JJTIN = 67;
  public int JJTLTL_PREDICATE = 68;
  public int JJTEQUAL = 69;
  public int JJTLESSEQUAL = 70;
  /**
   * JJTDIFFERENCE = 71 ("Difference") and JJTDIFFERENT = 99 ("Different") are separate kinds.
   */
  public int JJTDIFFERENCE = 71;
  public int JJTVARIABLE_DECLARATION = 72;
  public int JJTVARIABLES_LIST = 73;
  public int JJTTYPE_OF = 74;
  public int JJTSUBTYPE_OF = 75;
  public int JJTENCRYPTION = 76;
  public int JJTINV = 77;
  public int JJTHASH = 78;
  public int JJTPOINT = 79;
  public int JJTSETLITERAL = 80;
  public int JJTCONSTANT_DECLARATION = 81;
  public int JJTCONSTANTS_LIST = 82;
  public int JJTSIMPLE_TYPEOF = 83;
  public int JJTAGENT = 84;
  public int JJTCHANNEL = 85;
  public int JJTCHANNELDY = 86;
  public int JJTCHANNELOTA = 87;
  public int JJTPUBKEY = 88;
  public int JJTSYMKEY = 89;
  public int JJTTEXT = 90;
  public int JJTMSG = 91;
  public int JJTPROTOID = 92;
  public int JJTNAT = 93;
  public int JJTBOOL = 94;
  public int JJTHASHFUNC = 95;
  public int JJTENUMERATION = 96;
  public int JJTCONSTANTSORNATLIST = 97;
  public int JJTBRACKETED_SUBTYPE_OF = 98;
  public int JJTDIFFERENT = 99;
  public int JJTEXPRESSIONS_LIST = 100;
  public int JJTCONS = 101;
  public int JJTDELETE = 102;
  public int JJTPRIME = 103;
  public int JJTSET = 104;
  public int JJTVARCONST = 105;
  public int JJTVARIDENT = 106;
  public int JJTCONSTIDENT = 107;
  public int JJTNATIDENT = 108;


  /**
   * Index k holds the name of the kind whose constant is k. Adding a kind therefore means placing
   * its constant and its name at the same position and shifting every later constant by one; a
   * single entry out of step makes every following name wrong.
   */
  public String[] jjtNodeName = {
    "Spec",
    "Role_definition",
    "Basic_role",
    "Player",
    "Composition_role",
    "Role_header",
    "Role_declarations",
    "Local_declaration",
    "Variable_declaration_list",
    "Owns_declaration",
    "Const_declaration",
    "Constants_declaration_list",
    "Maybe_Init_declaration",
    "Init_declarations",
    "Init_declaration",
    "AffectSansPrime",
    "FunctionCall",
    "Accept_declaration",
    "IKnowledge_declaration",
    "Transition_declaration",
    "Transition",
    "SpontaneousAction",
    "ImmediateReaction",
    "Label",
    "Predicates",
    "Predicate",
    "Not",
    "Start",
    "Message",
    "Actions",
    "void",
    "AffectNew",
    "Affect",
    "Secret",
    "Witness",
    "Request",
    "WRequest",
    "Composition_declaration",
    "Compositions_list",
    "Parallel_composition",
    "Sequential_composition",
    "Parenthese",
    "Composition",
    "Parameters_instance",
    "Concatenated_variables_list",
    "Concatenation",
    "Bracketed_par_compositions_list",
    "Bracketed_seq_compositions_list",
    "Bracketed_compositions_list",
    "Role_instantiation",
    "Goal_declaration",
    "Goal_formula",
    "Secrecy",
    "Authenticity",
    "WeakAuth",
    "Always",
    "LTL_unary_formula",
    "Sometimes",
    "OneTime",
    "Globally",
    "Negation",
    "LTL_formula",
    "LTL_formula2",
    "And",
    "Or",
    "Implies",
    "LTL_unary_predicate",
    "In",
    "LTL_predicate",
    "Equal",
    "LessEqual",
    "Difference",
    "Variable_declaration",
    "Variables_list",
    "Type_of",
    "Subtype_of",
    "Encryption",
    "Inv",
    "Hash",
    "Point",
    "SetLiteral",
    "Constant_declaration",
    "Constants_list",
    "Simple_typeof",
    "Agent",
    "Channel",
    "ChannelDY",
    "ChannelOTA",
    "PubKey",
    "SymKey",
    "Text",
    "Msg",
    "ProtoId",
    "Nat",
    "Bool",
    "HashFunc",
    "Enumeration",
    "ConstantsOrNatList",
    "Bracketed_subtype_of",
    "Different",
    "Expressions_list",
    "Cons",
    "Delete",
    "Prime",
    "Set",
    "VarConst",
    "VarIdent",
    "ConstIdent",
    "NatIdent",
  };
}
