package fr.obmemex.disc.jMuHLPSL.parser;

/**
 * Token literal values and constants.
 */
public interface parserHLPSLConstants {

    /** End of File. */
    int EOF = 0;
    /** RegularExpression Id. */
    int ROLE = 2;
    /** RegularExpression Id. */
    int PLAYED_BY = 3;
    /** RegularExpression Id. */
    int END_ROLE = 4;
    /** RegularExpression Id. */
    int PAR_G = 5;
    /** RegularExpression Id. */
    int PAR_D = 6;
    /** RegularExpression Id. */
    int COMMA = 7;
    /** RegularExpression Id. */
    int DEF = 8;
    /** RegularExpression Id. */
    int LOCAL = 9;
    /** RegularExpression Id. */
    int OWNS = 10;
    /** RegularExpression Id. */
    int CONST = 11;
    /** RegularExpression Id. */
    int INIT = 12;
    /** RegularExpression Id. */
    int AND = 13;
    /** RegularExpression Id. */
    int AFFECT = 14;
    /** RegularExpression Id. */
    int ACCEPT = 15;
    /** RegularExpression Id. */
    int INTRUDER_KNOWLEDGE = 16;
    /** RegularExpression Id. */
    int ACCO_G = 17;
    /** RegularExpression Id. */
    int ACCO_D = 18;
    /** RegularExpression Id. */
    int TRANSITION = 19;
    /** RegularExpression Id. */
    int POINT = 20;
    /** RegularExpression Id. */
    int SPONTANEOUS_ACT = 21;
    /** RegularExpression Id. */
    int IMMEDIATE_REACT = 22;
    /** RegularExpression Id. */
    int EQUAL = 23;
    /** RegularExpression Id. */
    int NOT = 24;
    /** RegularExpression Id. */
    int START = 25;
    /** RegularExpression Id. */
    int NEW = 26;
    /** RegularExpression Id. */
    int SECRET = 27;
    /** RegularExpression Id. */
    int WITNESS = 28;
    /** RegularExpression Id. */
    int REQUEST = 29;
    /** RegularExpression Id. */
    int WREQUEST = 30;
    /** RegularExpression Id. */
    int PRIME = 31;
    /** RegularExpression Id. */
    int COMPOSITION = 32;
    /** RegularExpression Id. */
    int POINT_VIR = 33;
    /** RegularExpression Id. */
    int TIRET = 34;
    /** RegularExpression Id. */
    int IN = 35;
    /** RegularExpression Id. */
    int GOAL = 36;
    /** RegularExpression Id. */
    int END_GOAL = 37;
    /** RegularExpression Id. */
    int SECRECY_OF = 38;
    /** RegularExpression Id. */
    int AUTH_ON = 39;
    /** RegularExpression Id. */
    int WEAK_AUTH = 40;
    /** RegularExpression Id. */
    int ALWAYS = 41;
    /** RegularExpression Id. */
    int SOMETIMES = 42;
    /** RegularExpression Id. */
    int ONE_TIME = 43;
    /** RegularExpression Id. */
    int GLOBALLY = 44;
    /** RegularExpression Id. */
    int NEGATION = 45;
    /** RegularExpression Id. */
    int OR = 46;
    /** RegularExpression Id. */
    int IMPLIES = 47;
    /** RegularExpression Id. */
    int DIFFERENT = 48;
    /** RegularExpression Id. */
    int LESS_EQUAL = 49;
    /** RegularExpression Id. */
    int DEUX_PT = 50;
    /** RegularExpression Id. */
    int FLECHE = 51;
    /** RegularExpression Id. */
    int AGENT = 52;
    /** RegularExpression Id. */
    int CHANNEL_DY = 53;
    /** RegularExpression Id. */
    int CHANNEL_OTA = 54;
    /** RegularExpression Id. */
    int CHANNEL = 55;
    /** RegularExpression Id. */
    int PUB_KEY = 56;
    /** RegularExpression Id. */
    int SYM_KEY = 57;
    /** RegularExpression Id. */
    int TEXT = 58;
    /** RegularExpression Id. */
    int MSG = 59;
    /** RegularExpression Id. */
    int PROTO_ID = 60;
    /** RegularExpression Id. */
    int NAT = 61;
    /** RegularExpression Id. */
    int BOOL = 62;
    /** RegularExpression Id. */
    int HASH_FUNC = 63;
    /** RegularExpression Id. */
    int INV = 64;
    /** RegularExpression Id. */
    int HASH = 65;
    /** RegularExpression Id. */
    int SET = 66;
    /** RegularExpression Id. */
    int DELETE = 67;
    /** RegularExpression Id. */
    int CONS = 68;
    /** RegularExpression Id. */
    int VAR_IDENT = 69;
    /** RegularExpression Id. */
    int CONST_IDENT = 70;
    /** RegularExpression Id. */
    int NAT_IDENT = 71;
    /** RegularExpression Id. */
    int LINE_COM = 72;
    /** RegularExpression Id. */
    int MIN = 73;
    /** RegularExpression Id. */
    int MAJ = 74;
    /** RegularExpression Id. */
    int NUM = 75;

    /** Lexical state. */
    int DEFAULT = 0;

    /** Literal token values. */
    String[] tokenImage = {
    "<EOF>",
    "<token of kind 1>",
    "\"role\"",
    "\"played_by\"",
    "\"end role\"",
    "\"(\"",
    "\")\"",
    "\",\"",
    "\"def=\"",
    "\"local\"",
    "\"owns\"",
    "\"const\"",
    "\"init\"",
    "\"/\\\\\"",
    "\":=\"",
    "\"accept\"",
    "\"intruder_knowledge\"",
    "\"{\"",
    "\"}\"",
    "\"transition\"",
    "\".\"",
    "\"--|>\"",
    "\"=|>\"",
    "\"=\"",
    "\"not\"",
    "\"start\"",
    "\"new()\"",
    "\"secret\"",
    "\"witness\"",
    "\"request\"",
    "\"wrequest\"",
    "\"\\\'\"",
    "\"composition\"",
    "\";\"",
    "\"_\"",
    "\"in\"",
    "\"goal\"",
    "\"end goal\"",
    "\"secrecy_of\"",
    "\"authentication_on\"",
    "\"weak_authentication_on\"",
    "\"[]\"",
    "\"<->\"",
    "\"(-)\"",
    "\"[-]\"",
    "\"~\"",
    "\"\\\\/\"",
    "\"=>\"",
    "\"/=\"",
    "\"<=\"",
    "\":\"",
    "\"->\"",
    "\"agent\"",
    "<CHANNEL_DY>",
    "<CHANNEL_OTA>",
    "\"channel\"",
    "\"public_key\"",
    "\"symmetric_key\"",
    "\"text\"",
    "\"message\"",
    "\"protocol_id\"",
    "\"nat\"",
    "\"bool\"",
    "\"hash_func\"",
    "\"inv\"",
    "\"hash\"",
    "\"set\"",
    "\"delete\"",
    "\"cons\"",
    "<VAR_IDENT>",
    "<CONST_IDENT>",
    "<NAT_IDENT>",
    "<LINE_COM>",
    "<MIN>",
    "<MAJ>",
    "<NUM>",
    };

}
