/*
 * Turns a parsed syntax tree back into specification text by recursion from the root node. Each
 * visit method renders its node by calling jjtAccept on its children in order and concatenating
 * the strings they return, so output is built bottom-up. Leaf nodes return their stored value from
 * jjtGetValue. Inner nodes wrap their children's text in keywords, separators, brackets and line
 * breaks. The data argument is passed unchanged to every child and never read, and the only state
 * is a public flag set when an encryption node is rendered.
 */
package fr.obmemex.disc.jMuHLPSL.parser;

public class PrettyPrinterHLPSLVisitor implements parserHLPSLVisitor {

	/**
	 * Starts false and becomes true the first time an encryption node is visited; nothing here
	 * resets it, so a caller that reuses one instance across several trees sees true if any
	 * earlier tree held an encryption, and should read it only after the visit finishes.
	 */
	public boolean existeEncryption = false;
	
	/**
	 * Fallback for the generic node: children are still visited, so side effects such as setting
	 * the encryption flag happen, but their text is discarded and null is returned. A parent that
	 * appends this result to a String gets the four characters "null".
	 */
	public Object visit(SimpleNode node, Object data){
		  node.childrenAccept(this, data); 
		return null;
	}

	public  Object visit(ASTSpec node, Object data) {
		// Each child is prefixed by one space, so a non-empty result always begins with a space;
		// with no children the result is the empty string.
		String s="";
		for (int i=0;i<node.jjtGetNumChildren();i++)
			 s+=" "+node.jjtGetChild(i).jjtAccept(this, data); 

		return s;
	}

	public  
	Object visit(ASTRole_definition node, Object data) {
		String s="\n role ";
		for (int i=0;i<node.jjtGetNumChildren();i++)
			 s+=node.jjtGetChild(i).jjtAccept(this, data); 			
			// Runs once after the loop rather than per child, because the loop has no braces
			// despite the indentation; it closes the role and appends a line of percent characters
			// as a visual separator.
			s+=" \n\n end role \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
		return s;
	}

	public  Object visit(ASTBasic_role node, Object data) {
		String s="";		
		for (int i=0;i<node.jjtGetNumChildren();i++)
			 s+=node.jjtGetChild(i).jjtAccept(this, data); 
		return s;
	}

	public  Object visit(ASTPlayer node, Object data) {
		String s=" \n\n played_by ";
			 // Only the first child is rendered; any further children of this node are ignored.
			 s+=node.jjtGetChild(0).jjtAccept(this, data); 
		return s;
	}

	public  Object visit(ASTComposition_role node, Object data) {
		String s="";		
		for (int i=0;i<node.jjtGetNumChildren();i++)
			 s+=node.jjtGetChild(i).jjtAccept(this, data); 
		return s;
	}

	public  Object visit(ASTRole_header node, Object data) {		
		String s="";		
			 s+=node.jjtGetChild(0).jjtAccept(this, data); 
			 // Child 0 is the role name and every later child goes inside the parentheses with no
			 // separator added, so the parameters are expected to arrive as one child that
			 // supplies its own commas, e.g. name r and list "A, B: agent" give "r(A, B: agent)".
			 s=s+"(";
			for (int i=1;i<node.jjtGetNumChildren();i++)
				 s+=node.jjtGetChild(i).jjtAccept(this, data); 
			 s=s+")";
		return s;
	}

	public  Object visit(ASTRole_declarations node, Object data) {
		String s=" def= \n";
		for (int i=0;i<node.jjtGetNumChildren();i++)
			 s+=node.jjtGetChild(i).jjtAccept(this, data); 
		s+="\n";
		return s;
	}

	public  Object visit(ASTLocal_declaration node, Object data) {
		String s="\n\tlocal ";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
		
	}

	public  Object visit(ASTVariable_declaration_list node, Object data) {
		String s="";
			// Reads the first child unconditionally, so the node must have at least one child;
			// later children are joined with ", ", e.g. three declarations give "x: nat, y: text,
			// z: msg".
			s+=node.jjtGetChild(0).jjtAccept(this, data); 
		for (int i=1;i<node.jjtGetNumChildren();i++)
			{
			 s+=", ";
			 s+=node.jjtGetChild(i).jjtAccept(this, data);
			}
		return s;
	}

	public  Object visit(ASTOwns_declaration node, Object data) {
		String s="\n owns ";
			 s+=node.jjtGetChild(0).jjtAccept(this, data); 
		return s;
	}

	public  Object visit(ASTConst_declaration node, Object data) {
		String s="\n\n\tconst ";
		 s+=node.jjtGetChild(0).jjtAccept(this, data); 
		return s;
	}

	public  Object visit(ASTConstants_declaration_list node, Object data) {
		String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data); 
		for (int i=1;i<node.jjtGetNumChildren();i++)
			{
			s+=", ";
			s+=node.jjtGetChild(i).jjtAccept(this, data); 
			}
		
		return s;
	}

	public  Object visit(ASTMaybe_Init_declaration node, Object data) {
		String s="\n\n\tinit ";
		s+=node.jjtGetChild(0).jjtAccept(this, data); 
		return s;
	}

	public  Object visit(ASTInit_declarations node, Object data) {
		String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data); 
		for (int i=1;i<node.jjtGetNumChildren();i++)
			{
			// The Java literal " /\\ " emits the two characters /\ with a space on each side, so
			// children a, b, c render as "a /\ b /\ c".
			s+=" /\\ ";
			s+=node.jjtGetChild(i).jjtAccept(this, data); 
			}
		
		return s;
	}

	public  Object visit(ASTInit_declaration node, Object data) {
		String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTAffectSansPrime node, Object data) {
		String s="";
		 // Same shape as the primed assignment below, but without the prime on the target, giving
		 // "X := e".
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+" := ";
		 s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTAffect node, Object data) {
		String s="";
		 // The prime is appended directly after the left-hand child, so children X and e render as
		 // "X' := e".
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+"' := ";
		 s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTFunctionCall node, Object data) {
		String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+"(";
		 // Arguments after the function name are concatenated with no commas, so a call with
		 // several arguments relies on them arriving as one list child that adds its own
		 // separators.
		 for (int i=1;i<node.jjtGetNumChildren();i++)
				{
				s+=node.jjtGetChild(i).jjtAccept(this, data); 
				}
		 s+=")";
		 
		return s;
	}

	public  Object visit(ASTAccept_declaration node, Object data) {
		String s=" accept ";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTIKnowledge_declaration node, Object data) {
		// Children are concatenated inside the braces with no separator, so commas must come from
		// the single child that holds the list.
		String s="\n\n\tintruder_knowledge = {";
		for (int i=0;i<node.jjtGetNumChildren();i++)
			 s+=node.jjtGetChild(i).jjtAccept(this, data); 
		s+="} ";
		return s;
	}

	public  Object visit(ASTTransition_declaration node, Object data) {
		String s="\n\ttransition \n\n";
		for (int i=0;i<node.jjtGetNumChildren();i++) 
			{
			s+=node.jjtGetChild(i).jjtAccept(this, data);
			
			}
		return s;
	}

	public  Object visit(ASTTransition node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data); 
		return s;
	}

	public  Object visit(ASTSpontaneousAction node, Object data) {
		String s="\n\t\t";
		
			 // Expects three children: a label, a guard and the actions; label L1, guard g and
			 // action a render as "\n\t\tL1.\tg --|> \n\t\t\ta\n".
			 s+=node.jjtGetChild(0).jjtAccept(this, data)+".\t"+node.jjtGetChild(1).jjtAccept(this, data); 
			 s+=" --|> \n\t\t\t"+node.jjtGetChild(2).jjtAccept(this, data);
			 s+="\n";
		return s;
	}

	public  Object visit(ASTImmediateReaction node, Object data) {
		String s="\n\t\t";
			 s+=node.jjtGetChild(0).jjtAccept(this, data)+".\t"+node.jjtGetChild(1).jjtAccept(this, data); 
			 // Identical to the spontaneous action except for the arrow, which here is =|> instead
			 // of --|>.
			 s+=" =|> \n\t\t\t"+node.jjtGetChild(2).jjtAccept(this, data); 
			 s+="\n";
		return s;
	}

	public  Object visit(ASTLabel node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTPredicates node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data); 
		for (int i=1;i<node.jjtGetNumChildren();i++)
			{
			 // Predicates are joined by conjunction exactly as init declarations are; a single
			 // predicate yields just its own text.
			 s+=" /\\ "+node.jjtGetChild(i).jjtAccept(this, data);
			}
		return s;
	}

	public  Object visit(ASTPredicate node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTNot node, Object data) {
		 String s=" not (";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
			 s+=") ";
		return s;
	}

	public  Object visit(ASTStart node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
			 // The suffix is appended after the child's text, so child X renders as "X(start)".
			 s+="(start)";			 
		return s;
	}

	public  Object visit(ASTMessage node, Object data) {
		String s="";
			 // The first child's text comes before the parentheses and the second goes inside
			 // them, so children c and m give "c(m)".
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
			 s+="(";
			 s+=node.jjtGetChild(1).jjtAccept(this, data);
			 s+=")";
		return s;
	}

	public  Object visit(ASTActions node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1;i<node.jjtGetNumChildren();i++)
		{
		 s+=" /\\ "+node.jjtGetChild(i).jjtAccept(this, data);
		}
		return s;
	}

	public  Object visit(ASTAffectNew node, Object data) {
		String s="";
		 // Only the target child is read; the right-hand side is the fixed text new(), so X
		 // renders as "X' := new()".
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+"' := new()";
		return s;
	}

	public  Object visit(ASTSecret node, Object data) {
		String s="secret(";
		 // Reads exactly three children and separates them with ", "; a node with fewer children
		 // cannot be rendered by this method.
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		 s+=node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+")";		
		return s;
	}

	public  Object visit(ASTWitness node, Object data) {
		String s="witness(";
		 // Witness, request and wrequest share one layout: a keyword and four comma-separated
		 // children, e.g. A, B, id, N give "witness(A, B, id, N)".
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		 s+=node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+", ";		
		 s+=node.jjtGetChild(3).jjtAccept(this, data)+")";
		return s;
	}

	public  Object visit(ASTRequest node, Object data) {
		String s="request(";
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		 s+=node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+", ";		
		 s+=node.jjtGetChild(3).jjtAccept(this, data)+")";
		return s;
	}

	public  Object visit(ASTWRequest node, Object data) {
		String s="wrequest(";
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		 s+=node.jjtGetChild(1).jjtAccept(this, data)+", "+node.jjtGetChild(2).jjtAccept(this, data)+", ";		
		 s+=node.jjtGetChild(3).jjtAccept(this, data)+")";
		return s;
	}

	public  Object visit(ASTComposition_declaration node, Object data) {
		// Children are appended without separators; joining text comes from the parallel and
		// sequential composition nodes, which each prefix their own operator.
		String s="\n\tcomposition \n\n  ";
		for (int i=0;i<node.jjtGetNumChildren();i++) 
			{
			s+=node.jjtGetChild(i).jjtAccept(this, data);			
			}
		return s;
	}

	public  Object visit(ASTCompositions_list node, Object data) {
		String s="";
			 // Handling child 0 apart from the loop changes nothing, as no separator is added;
			 // child A followed by a parallel child holding B gives "A /\ B".
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1;i<node.jjtGetNumChildren();i++)
			 s+=node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTParallel_composition node, Object data) {
		// The operator is a prefix, not placed between operands, so this node's text reads
		// correctly only when appended after a preceding sibling in a compositions list.
		String s=" /\\ ";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTSequential_composition node, Object data) {
		String s="; ";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTComposition node, Object data) {
		String s="";
		// When the node's value is the conjunction text, renders an indexed composition "/\_{"
		// first child "}" second child; in any other case only the first child is rendered and the
		// rest are ignored.
		if (node.jjtGetValue()=="/\\")
			{
			s+="/\\_{";
			s+=node.jjtGetChild(0).jjtAccept(this, data);
			s+="}";
			s+=node.jjtGetChild(1).jjtAccept(this, data);
			
			}
		else 
			{
			s+=node.jjtGetChild(0).jjtAccept(this, data);
			}
		
		return s;
	}

	public  Object visit(ASTParameters_instance node, Object data) {
		// Exactly two children are read, producing " in (a, b) " with a leading and trailing
		// space.
		String s=" in (";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		 s+=", ";
		 s+=node.jjtGetChild(1).jjtAccept(this, data);
		 s+=") ";
		return s;
	}

	public  Object visit(ASTConcatenated_variables_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTConcatenation node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1;i<node.jjtGetNumChildren();i++)
			{
			// Children are joined by dots with no spaces, so a, b and c give "a.b.c".
			s+="."+node.jjtGetChild(i).jjtAccept(this, data);
			}
		return s;
	}

	public  Object visit(ASTBracketed_par_compositions_list node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1;i<node.jjtGetNumChildren();i++)
			{ 
				// Children of a bracketed parallel list are joined with " /\ ", while the
				// sequential list below uses "; " instead.
				s+=" /\\ ";
				s+=node.jjtGetChild(i).jjtAccept(this, data);
			
			}
		return s;
	}

	public  Object visit(ASTBracketed_seq_compositions_list node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		for (int i=1;i<node.jjtGetNumChildren();i++)
			{ s+="; ";
			s+=node.jjtGetChild(i).jjtAccept(this, data);}
		return s;
	}

	public  Object visit(ASTBracketed_compositions_list node, Object data) {
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
	return s;
	}

	public  Object visit(ASTRole_instantiation node, Object data) {
		String s="";
			 // Rendered like a function call: the role name, then every later child inside
			 // parentheses with no separator added between them.
			 s+=node.jjtGetChild(0).jjtAccept(this, data)+"(";
		for (int i=1;i<node.jjtGetNumChildren();i++)
			{
			 s+=node.jjtGetChild(i).jjtAccept(this, data);
			}
		 s+=")";
		return s;
	}

	public  Object visit(ASTGoal_declaration node, Object data) {		 
		String s="\n goal \n";
		for (int i=0;i<node.jjtGetNumChildren();i++)
			 { s+=node.jjtGetChild(i).jjtAccept(this, data);}
		// Like the role visit, the closing text is appended once after all goal children, followed
		// by the same percent-character separator line.
		s+=" \n\n end goal \n \n %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% \n \n";
		return s;
	}

	public  Object visit(ASTGoal_formula node, Object data) {		
		String s="";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTSecrecy node, Object data) {
		String s="\n\tsecrecy_of ";
			 s+=node.jjtGetChild(0).jjtAccept(this, data); 
		return s;
	}

	public  Object visit(ASTAuthenticity node, Object data) {
		String s="\n\n\tauthentication_on ";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTWeakAuth node, Object data) {
		String s="\n\n\tweak_authentication_on ";
			// Each goal kind emits only its keyword and its first child; blank lines before
			// authentication goals come from the literal, not from the goal list.
			s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	/*
	 * LTL
	 */
	public  Object visit(ASTAlways node, Object data) {
		// The always operator is written directly before the child with no space, so child p gives
		// "[]p".
		String s="[]";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTLTL_unary_formula node, Object data) {
		String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTSometimes node, Object data) {
		// Sometimes, once, globally and negation all prefix their operator text and then
		// concatenate every child with no separator.
		String s="<->";
			 for (int i=0;i<node.jjtGetNumChildren();i++)
					 s+=node.jjtGetChild(i).jjtAccept(this, data);
			return s;
	}

	public  Object visit(ASTOneTime node, Object data) {
		String s="(-)";
			for (int i=0;i<node.jjtGetNumChildren();i++)
				 s+=node.jjtGetChild(i).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTGlobally node, Object data) {
		String s="[-]";
		for(int i=0; i<node.jjtGetNumChildren(); i++)
			{
				s+=node.jjtGetChild(i).jjtAccept(this, data);				
			}
		return s;
	}

	public  Object visit(ASTNegation node, Object data) {		
		String s="~";		
			for (int i=0;i<node.jjtGetNumChildren();i++)
				 s+=node.jjtGetChild(i).jjtAccept(this, data);
			return s;
	}

	public  Object visit(ASTLTL_formula node, Object data) {
		String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		// Children are concatenated unseparated, so a binary formula relies on its operator child
		// to carry the operator text before its own operand.
		for (int i=1;i<node.jjtGetNumChildren();i++)
			 s+= node.jjtGetChild(i).jjtAccept(this, data);
				
		return s;
	}

	public  Object visit(ASTLTL_formula2 node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
	return s;
	}

	public  Object visit(ASTAnd node, Object data) {
		// The operator is emitted before the children, so with one child q this returns " /\ q",
		// which reads as a conjunction only when appended after a preceding sibling p by the
		// formula visit above, giving "p /\ q".
		String s=" /\\ "; 	
			for (int i=0; i<node.jjtGetNumChildren(); i++)
				{
					s+=node.jjtGetChild(i).jjtAccept(this, data);					 
				}
		return s;
	}

	public  Object visit(ASTOr node, Object data) {
		// Disjunction follows the same prefix layout as conjunction, emitting the two characters
		// \/ from the Java literal " \\/ ".
		String s=" \\/ "; 	
		for (int i=0; i<node.jjtGetNumChildren(); i++)
		{
			s+=node.jjtGetChild(i).jjtAccept(this, data);					 
				}
		return s;
	}

	public  Object visit(ASTImplies node, Object data) {
		String s=" => "; 	
		for (int i=0; i<node.jjtGetNumChildren(); i++)
		{
			s+=node.jjtGetChild(i).jjtAccept(this, data);					 
				}
		return s;
	}

	public  Object visit(ASTLTL_unary_predicate node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTIn node, Object data) {
		// Unlike the parameters instance, no space follows the closing parenthesis, so children a
		// and b give " in (a, b)".
		String s=" in (";
			s+=node.jjtGetChild(0).jjtAccept(this, data);
			s+=", ";
			s+=node.jjtGetChild(1).jjtAccept(this, data);
			s+=")";
		return s;
	}

	public  Object visit(ASTLTL_predicate node, Object data) {
		String s="";
			for(int i=0; i<node.jjtGetNumChildren(); i++)
				{
					s+=node.jjtGetChild(i).jjtAccept(this, data);				
				}
		return s;
	}

	public  Object visit(ASTEqual node, Object data) {
		String s="";
			 s+= node.jjtGetChild(0).jjtAccept(this, data);
			 s+= " = ";
			 s+= node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTLessEqual node, Object data) {
		String s="";			
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
			 s+=" <= ";
			 s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTDifference node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
			 // Written as /= with a space on each side; the visit for the different node below
			 // produces the same text.
			 s+=" /= ";
			 s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTVariable_declaration node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
			 // Child 0 holds the names and child 1 the type, giving "x, y: nat" when the names
			 // arrive as one variables list child.
			 s+=": ";
			 s+=node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTVariables_list node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
			 for (int i = 1; i<node.jjtGetNumChildren(); i++)
				 {
				 s+=", ";
				 s+=node.jjtGetChild(i).jjtAccept(this, data);
				 }
		return s;
	}

	public  Object visit(ASTType_of node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
			 for (int i=1;i<node.jjtGetNumChildren();i++)
			 	{
				 // Type children are joined with " -> ", so text and msg give "text -> msg"; the
				 // simple typeof visit below uses the same layout.
				 s+=" -> ";
				 s+=node.jjtGetChild(i).jjtAccept(this, data);
			 	}
		return s;		
	}

	public  Object visit(ASTSubtype_of node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
			 for (int i=1;i<node.jjtGetNumChildren();i++)
	    	 	{
	    	 	 // Later children are appended without a separator, unlike the type visit, so any
	    	 	 // joining text has to come from those children themselves.
	    	 	 s+=node.jjtGetChild(i).jjtAccept(this, data);
	    		}                 
		return s;
	}

	public  Object visit(ASTSetLiteral node, Object data) {
		// Children of this node are not visited; its text is always the fixed word set surrounded
		// by spaces.
		return " set ";
	}

	public  Object visit(ASTPoint node, Object data) {
		
		// Only the first child is rendered, prefixed by a dot with no space.
		return "."+node.jjtGetChild(0).jjtAccept(this, data);
	}

	public  Object visit(ASTEncryption node, Object data) {
		 // The flag is set before the children are visited, so it becomes true even if rendering a
		 // child then throws; message m and key k render as "{m}_k".
		 existeEncryption = true;
    	 String s="{";
    	 s+=node.jjtGetChild(0).jjtAccept(this, data);
    	 s+="}_";
    	 s+=node.jjtGetChild(1).jjtAccept(this, data);
    	 return s;                 
	
	}


	public  Object visit(ASTBracketed_subtype_of node, Object data) {
		String s="";
			 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTInv node, Object data) 
	{		 
		// A trailing space follows the closing parenthesis, so inverse of key K gives "inv(K) ";
		// hash output ends the same way.
		String s="inv(";
			s+=node.jjtGetChild(0).jjtAccept(this, data);
			s+=") ";
		return s;
	}

	public  Object visit(ASTHash node, Object data)
	{
		String s="hash(";
		s+=node.jjtGetChild(0).jjtAccept(this, data);
		s+=") ";
		return s;
	}

	public  Object visit(ASTConstant_declaration node, Object data) 
	{
		 String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		 // Child 0 supplies the constant names and child 1 the type, separated by ": ".
		 s+=": "+node.jjtGetChild(1).jjtAccept(this, data);

		return s;
	}

	public  Object visit(ASTConstants_list node, Object data)
	{
		 String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		 for (int i=1;i<node.jjtGetNumChildren();i++)
		 {
			 s+=", ";
			 s+=node.jjtGetChild(i).jjtAccept(this, data);
		 }
		return s;
	}

	public  Object visit(ASTSimple_typeof node, Object data)
	{
		 String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		 for (int i=1;i<node.jjtGetNumChildren();i++)
	 	 {
			 s+=" -> ";
			 s+=node.jjtGetChild(i).jjtAccept(this, data);
	 	 }
		 return s;		
	}

	public  Object visit(ASTAgent node, Object data) 
	{
		// Returns the stored value as is; a non-String value is turned into text by toString when
		// a parent concatenates it, and a null value becomes "null".
		return node.jjtGetValue();
	}

	public  Object visit(ASTParenthese node, Object data) 
	{
		String s="";
		 // Wraps the single child in parentheses with no extra spaces, so e gives "(e)".
		 s+= "("+node.jjtGetChild(0).jjtAccept(this, data)+")";
		
		 return s;
	}

	public  Object visit(ASTChannel node, Object data) 
	{
		return node.jjtGetValue();
	}
	
	public  Object visit(ASTChannelDY node, Object data) 
	{
		return node.jjtGetValue();
	}
	public  Object visit(ASTChannelOTA node, Object data) 
	{
		return node.jjtGetValue();
	}
	

	public  Object visit(ASTPubKey node, Object data) 
	{
		return node.jjtGetValue();
	}

	
	public  Object visit(ASTSymKey node, Object data) 
	{
		return node.jjtGetValue();
	}

	public  Object visit(ASTText node, Object data) 
	{
		return node.jjtGetValue();
	}

	public  Object visit(ASTMsg node, Object data) 
	{
		return node.jjtGetValue();
	}

	public  Object visit(ASTProtoId node, Object data) 
	{
		return node.jjtGetValue();
	}

	public  Object visit(ASTNat node, Object data) 
	{	
		return node.jjtGetValue();
	}

	public  Object visit(ASTBool node, Object data) 
	{
		return node.jjtGetValue();
	}

	public  Object visit(ASTHashFunc node, Object data) 
	{
		return node.jjtGetValue();
	}

	public  Object visit(ASTEnumeration node, Object data) 
	{
		 // Only the first child is read, so several values must arrive as one constants list child
		 // that supplies the commas; a trailing space follows the closing brace.
		 String s="{";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		 s+="} ";

		return s;
	}

	public  Object visit(ASTConstantsOrNatList node, Object data) 
	{
		 String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		 for (int i=1;i<node.jjtGetNumChildren();i++)
		 {
			 s+=", ";
			 s+=node.jjtGetChild(i).jjtAccept(this, data);
		 }
		return s;
	}

	public  Object visit(ASTDifferent node, Object data) 
	{
		String s="";

		// Same output as the difference visit: the two children separated by " /= ".
		s+=node.jjtGetChild(0).jjtAccept(this, data)+" /= "+node.jjtGetChild(1).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTExpressions_list node, Object data) 
	{
		 String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		 for (int i=1;i<node.jjtGetNumChildren();i++)
		 {
			 s+=", ";
			 s+=node.jjtGetChild(i).jjtAccept(this, data);
		 }
		return s;
	}

	public  Object visit(ASTCons node, Object data) 
	{
		// Cons and delete both read exactly two children, giving " cons(e, S)" or " delete(e, S)"
		// with a leading space.
		String s=" cons(";
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		 s+=node.jjtGetChild(1).jjtAccept(this, data)+")";		
		return s;
	}

	public  Object visit(ASTDelete node, Object data) 
	{
		String s=" delete(";
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+", ";
		 s+=node.jjtGetChild(1).jjtAccept(this, data)+")";		
		return s;
	}

	public  Object visit(ASTPrime node, Object data) 
	{
		String s="";
		 // The prime is appended after the child's text, so X renders as "X'".
		 s+=node.jjtGetChild(0).jjtAccept(this, data)+"'";
		return s;
	}

	public  Object visit(ASTSet node, Object data) 
	{
		 String s="{";
		 // Unlike the visits that read the first child unconditionally, this one checks the child
		 // count, so an empty set renders as "{}".
		 if (node.jjtGetNumChildren()>0)
		 s+=node.jjtGetChild(0).jjtAccept(this, data);		 
		 s+="}";
		return s;
	}

	public  Object visit(ASTVarConst node, Object data) 
	{
		String s="";
		 s+=node.jjtGetChild(0).jjtAccept(this, data);
		return s;
	}

	public  Object visit(ASTVarIdent node, Object data) 
	{
		// Variable, constant and number identifiers return their stored value unchanged, so the
		// spelling from the parsed input is written back as is.
		return node.jjtGetValue();
	}

	public  Object visit(ASTConstIdent node, Object data) 
	{
		return node.jjtGetValue();
	}

	public  Object visit(ASTNatIdent node, Object data) 
	{
		return node.jjtGetValue();
	}

}
