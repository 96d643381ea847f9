/*
 * Builds conjectures from a theory's sorted axioms and hands each one to a Prolog theorem
 * generator through the Amzi Logic Server. autohypgen runs three servers: ls sorts the axioms into
 * relation, operation, function, closure, other and induction lists and tests whether type
 * templates unify, lsk answers seeifknown so that conjectures which already follow are skipped,
 * and lsa runs gen/1 inside autogen. Each conjecture is a string "[givens],[terms],[axioms]"
 * assembled from typed variables that initvars writes into shared static fields, so initvars must
 * run before each block that reads them. thmprint turns gen results into theorem_says clauses,
 * writes them out and asserts them back, so later passes can use earlier theorems.
 */
package solvolin;

import amzi.ls.LSException;
import amzi.ls.LogicServer;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Generates theorems (conjectures) for a theory from its axioms.
 */
class autohyp extends Admin {
	
	/**
	 * Current conjecture in the form "[givens],[terms],[axioms]"; each generation block overwrites
	 * it just before autogen, and the same text is then logged with the theorem count.
	 */
	protected static String shyp="";
	protected static String axline="";
	protected static String opclosstring="";
	protected static String assertclosthm="";
	/**
	 * Computed once when the class is initialised, from the values tdirpro and Theory hold at that
	 * moment.
	 */
	protected static String theorydirpro=tdirpro + Theory;
	/**
	 * sa, sb, sc and scrt hold typed givens such as "nat '_a'", and xa to xcrt hold the matching
	 * quoted variable names; initvars sets all eight from one axiom's fields, and the function and
	 * associative passes overwrite some of them.
	 */
	private static String sa="";
	private static String sb="";
	private static String sc="";
	private static String scrt="";
	private static String xa="";
	private static String xb="";
	private static String xc="";
	private static String xcrt="";
	/**
	 * Conclusion handed to seeifknown; testhyps and testhypslt are the hypothesis lists for it,
	 * the second using the third element built from the first argument type (sc) where the first
	 * uses scrt.
	 */
	private static String testconc;
	private static Vector<String> testhyps=new Vector<String>();
	private static Vector<String> testhypslt=new Vector<String>();	
	/**
	 * The lists below are filled while autohypgen runs and are read through lazy getters that
	 * create them on first use.
	 */
	protected static Vector<String> relats=null;
	protected static Vector<String> ops=null;
	protected static Vector<String> binops=null;
	protected static Vector<String> opscompare=null;
	protected static Vector<String> isAssociative=new Vector<String>();
	protected static Vector<String> clos=null;
	/**
	 * Each entry is one closure axiom split on ", SolvoLin, ", kept as an array rather than as
	 * text.
	 */
	protected static Vector<String[]> opclos=null;
	protected static Vector<String> closnil=null;
	protected static Vector<String> func=null;
	protected static Vector<String> inductype=null;
	/**
	 * Split induction axioms: index 0 goes into the axiom list of a conjecture, index 1 is unified
	 * with operator argument types, and index 2 names the theory asserted as currentThry.
	 */
	protected static Vector<String[]> inducthry=null;
	protected static Vector<String> eqindtype=null;
	protected static Vector<String> others=null;
	protected static Vector<String> othersnil=null;
	protected static Vector<String> axiomtypes=null;
	protected static Vector<String> finalaxioms=null;
	protected static Vector<String> axiomconvs=null;
	protected static Vector<String> thmconvs=null;
	protected static Vector<String> axiomprops=null;
	/**
	 * ls sorts axioms and checks unification, lsk holds facts for seeifknown, and lsa runs gen/1;
	 * conjgen points all three at one server.
	 */
	protected static LogicServer ls=null;
	protected static LogicServer lsk=null;
	protected static LogicServer lsa=null;
	/**
	 * On only while the operator, pair and associative passes run and lookforconverses is set; it
	 * is cleared before the function and uniqueness passes and again after the associative pass.
	 */
	protected static boolean tryforconv = false;
	/**
	 * autohyps logs every conjecture passed to autogen, followed by the theorem count; outfile,
	 * thm and closthm receive theorem text in desktop mode only.
	 */
	protected static PrintWriter autohyps=null;
	protected static PrintWriter outfile=null;
	protected static PrintWriter thm=null;
	protected static PrintWriter closthm=null;
	
	protected static void autohypgen(String axioms) throws LSException {

		// Clearing every list first means a second call in the same process starts from nothing;
		// getaxiomtypes is cleared here and read again below once axiomsorter succeeds.
		getrelats().clear();
		getops().clear();
		getbinops().clear();
		getopscompare().clear();
		getopclos().clear();
		getclosnil().clear();
		getfunc().clear();
		getothers().clear();
		getothersnil().clear();
		getinductype().clear();
		getinducthry().clear();
		geteqindtype().clear();
		getaxiomtypes().clear();
		getaxiomconvs().clear();
		getfinalaxioms().clear();
		getthmconvs().clear();
		getaxiomprops().clear();

		if (lookforconverses){
			tryforconv = true;
		}

		// In web mode the default settings overwrite the theorem limits and flags before any
		// server reads them, so all three servers and the induction pass use them.
		if(webcall){
			getDefaultThmSettings();
		}

		String clostype="";
		boolean isReflexive=false;
		boolean isSymmetric=false;
		boolean isTransitive=false;

		try{
			long startTime = System.currentTimeMillis();

			// The sorting server loads the compiled autogen program first; theory data is then
			// added either from in-memory lists (web) or by consulting the theory's files
			// (desktop).
			ls = new LogicServer();
			ls.Init(pdir + "amzi.cfg");
			new ExtendedPreds(ls);
			ls.Load(pdirbin + "autogen.xpl");
			if (webcall){
				for (String op:getOperators()){
					// Declares each user operator as a prefix operator of priority 500, so axiom
					// strings that use it parse when asserted.
					ls.ExecStr("op(500, fx, " + op + ")");
				}
				for (String axt:getAxiomtypes()){
					ls.AssertaStr(axt);
				}
				for (String axd:getAxdefs()){
					ls.AssertaStr(axd);
				}
				for (String axs:getAxdefsays()){
					ls.AssertaStr(axs);
				}
				// AddAxPred.thmsays also receives theorem clauses from thmprint in oldthm runs, so
				// theorems found earlier are present on this server.
				for (String ts:AddAxPred.thmsays){
					ls.AssertaStr(ts);
				}
			}
			else{
				// Unlike lsk and lsa, this server consults only the current theory's files, not
				// those of its prerequisites.
				ls.ExecStr("consult('" + tdirpro + "ops.pro')"); 
				ls.ExecStr("consult('" + tdirpro + "closed.pro')"); 
				for (String s:confiles){
					ls.ExecStr("consult('" + tdirpro + Theory + fileseppro + s + "')"); 
				}
			}
			ls.ExecStr("givenfuncs");   // find given functions in axiom list & assert
			ls.ExecStr("axconverse([" + axioms + "])");   // get converse of any asymmetric axioms
			ls.ExecStr("axproperty([" + axioms + "])");   // get uniqueness property implied by axioms
			// The four goals run in this order on ls; a zero term from axiomsorter means the goal
			// failed, and the sort loop is then skipped with a message.
			long term=ls.ExecStr("axiomsorter([" + axioms + "])");
			if (term != 0){
				// Each line is routed by the first marker it contains, tested in this order, so a
				// line with several markers lands in the earliest branch; for example, a line
				// containing both "pseudoFunc" and "clos" goes to the functions list.
				for (String outline:getaxiomtypes()){
					if (outline.indexOf("pseudoRelation")>-1){
						// Keeps the text between the first "(" and the last ")"; the fields inside
						// are separated by ", SolvoLin, ". For example, "pseudoRelation(A,
						// SolvoLin, B)" stores "A, SolvoLin, B".
						getrelats().addElement(outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")")));
					}

					else if (outline.indexOf("pseudoOperat")>-1){
						// An operation axiom whose first field is mathsaidnil goes to binops, and
						// any other goes to ops; both keep the fields as one string with ",
						// SolvoLin, " separators.
						if (outline.startsWith("pseudoOperation(mathsaidnil,")){
							getbinops().addElement(outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")")));
						}
						else{
							getops().addElement(outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")")));
						}
					}

					else if (outline.indexOf("opcompare")>-1){
						getopscompare().addElement(outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")")));
					}

					else if (outline.indexOf("pseudoFunc")>-1){
						getfunc().addElement(outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")")));
					}


					else if (outline.indexOf("clos")>-1){
						// Closures whose first field is mathsaidnil are kept as text in closnil;
						// the rest are split at once into opclos arrays.
						if (outline.startsWith("closuretype(mathsaidnil,")){
							getclosnil().addElement(outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")")));
						}
						else{
					opclosstring = outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")"));
					getopclos().addElement(opclosstring.split(", SolvoLin, "));}
					}

					else if (outline.indexOf("inductiontype")>-1){
						getinductype().addElement(outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")")));
					}

					else if (outline.indexOf("equalindtype")>-1){
						geteqindtype().addElement(outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")")));
					}

					else if (outline.indexOf("other")>-1){
						if (outline.startsWith("other(mathsaidnil,")){
							// Keeps only the text between "mathsaidnil, " (13 characters) and the
							// last comma; for example, "other(mathsaidnil, p(_X1), 1)" stores
							// "p(_X1)".
							getothersnil().addElement(outline.substring(outline.indexOf("mathsaidnil, ")+13, outline.lastIndexOf(",")));
						}
						else{
							getothers().addElement(outline.substring(outline.indexOf("(")+1, outline.lastIndexOf(")")));
						}
					}

					else{
						// Reported once for every line that matches no marker.
						updateProgress("No such axiom was found\n");
					}

				}
			}

			else{
				updateProgress("No such axioms were found\n");
			}

			// Generate hypotheses from the axioms

			String autohypsfile="";
			// Web runs log to the temporary directory and desktop runs to the theory's own
			// directory; the file is opened for overwrite, not append.
			if (webcall){
				autohypsfile=tempdir+"autohyps.dat";
			}
			else{
				autohypsfile=tdirpro + Theory+"/autohyps.dat";
			}
			autohyps=new PrintWriter(new BufferedWriter(new FileWriter(autohypsfile)));


			if (!webcall){
				// Theorem text and Prolog clauses are appended or overwritten according to the
				// inherited append flag.
				outfile=new PrintWriter(new BufferedWriter(new FileWriter(tdirpro + Theory+"/theorems.dat", append)));
				thm=new PrintWriter(new BufferedWriter(new FileWriter(tdirpro + Theory+"/theorems.pro", append)));
			}

			String functest="";

			// logic server used by seeifknown

			lsk = new LogicServer();
			lsk.Init(pdir + "amzi.cfg");
			new ExtendedPreds(lsk);
			lsk.Load(pdirbin + "autogen.xpl");

			{
				// assert the theorem limits
				for (String l3: thmlimits){	
					// Each entry of thmlimits is asserted as a fact, so lsk checks known results
					// under the same limits as lsa.
					lsk.ExecStr("assert(" + l3+ ")");
				}
				if (webcall){
					for (String op:getOperators()){
						lsk.ExecStr("op(500, fx, " + op + ")");
					}
					for (String axt:getAxiomtypes()){
						lsk.AssertaStr(axt);
					}
					for (String axd:getAxdefs()){
						lsk.AssertaStr(axd);
					}
					for (String axs:getAxdefsays()){
						lsk.AssertaStr(axs);
					}
					for (String ts:AddAxPred.thmsays){
						lsk.AssertaStr(ts);
					}
				}
				else{
					lsk.ExecStr("consult('" + tdirpro + "ops.pro')"); // given operators and functions
					lsk.ExecStr("consult('" + tdirpro + "closed.pro')");
					for (String pt:getPrerequisites()){
						// The prerequisite named SolvoLin is skipped; every other prerequisite
						// contributes all of its confiles.
						if (!pt.equals("SolvoLin")){
							for (String s:confiles){
								lsk.ExecStr("consult('" + tdirpro + pt + fileseppro + s + "')"); 
							}}}}
				// Asserted with asserta, so this clause comes before any currentThry clause
				// already in the server.
				lsk.AssertaStr("currentThry("+Theory+ ")");
				if (usesharp){
					lsk.ExecStr("assert(usesharpness(yes))");
				}
				else{
					lsk.ExecStr("assert(usesharpness(no))");
				}
			}


			// logic server that generates the theorems

			lsa = new LogicServer();
			lsa.Init(pdir + "amzi.cfg");
			new ExtendedPreds(lsa);
			// The verbose program autogenv.xpl replaces autogen.xpl only on lsa, the server that
			// generates theorems.
			if (useverbose){
				lsa.Load(pdirbin + "autogenv.xpl");
			}
			else{
				lsa.Load(pdirbin + "autogen.xpl");
			}

			{
				// assert the theorem limits
				for (String l3: thmlimits){	
					lsa.ExecStr("assert(" + l3+ ")");
				}
				if (webcall)
				{
					for (String op:getOperators()){
						// Operators already listed among the logic symbols are not redeclared on
						// this server, though ls and lsk declare every operator.
						if (!(getLogicsyms().contains(op))){
							lsa.ExecStr("op(500, fx, " + op + ")");
						}}
					for (String axt:getAxiomtypes()){
						lsa.AssertaStr(axt);}
					for (String axd:getAxdefs()){
						lsa.AssertaStr(axd);
					}
					for (String axs:getAxdefsays()){
						lsa.AssertaStr(axs);
					}
					// Only lsa also receives well-defined terms, undefined terms and constants in
					// web mode.
					for (String wd:getWelldefterms()){
						lsa.AssertaStr(wd);
					}
					for (String und:getUndefterms()){
						lsa.AssertaStr(und);
					}
					for (String cn:getConstants()){
						lsa.AssertaStr(cn);
					}
					for (String ts:AddAxPred.thmsays){
						lsa.AssertaStr(ts);
					}
				}
				else{
					lsa.ExecStr("consult('" + tdirpro + "ops.pro')"); // given operators and functions
					lsa.ExecStr("consult('" + tdirpro + "closed.pro')");
					for (String pt:getPrerequisites()){
						if (!pt.equals("SolvoLin")){
							for (String s:confiles){
								lsa.ExecStr("consult('" + tdirpro + pt + fileseppro + s + "')"); 
							}}}}
				lsa.AssertaStr("currentThry("+Theory+ ")");

				if (usesharp){
					lsa.ExecStr("assert(usesharpness(yes))");
				}
				else{
					lsa.ExecStr("assert(usesharpness(no))");
				}
			}

			// The conjecture passes run only when at least one relation, operation, binary
			// operation, function, nil closure or other axiom was sorted; the induction and final
			// passes below run either way.
			if ((getrelats().size()+getops().size()+getbinops().size()+getfunc().size()
					+getclosnil().size()+getothers().size())>0){

				for (String s:getrelats()){
					// Relation fields: 0 is an axiom name placed in the axiom list, 1 the relation
					// symbol, and 2 the typed template for its arguments, which is also matched
					// against closure types.
					String ssplit[]=s.split(", SolvoLin, ");

					// Both arguments come from field 2 and variable _X1. Example: with field 2
					// "set _X1", sa is "set '_A'", sb "set '_B'" and sc "set '_C'".
					initvars(ssplit, 2, 1);

					// testhyps grows across the reflexive, symmetric and transitive checks. Each
					// check therefore includes the earlier hypotheses, and the order of the
					// additions matters. It starts empty for each relation.
					testhyps.clear();
					testhyps.addElement(sa);

					//reflexive rel(A,A)

					testconc=ssplit[1] + "(" + xa + "," + xa + ")";
					// The reflexive conjecture rel(a,a) is generated only if lsk cannot already
					// derive it from sa.
					if (!seeifknown(testhyps,testconc)){
						shyp= "[" + sa + "],[],[" + ssplit[0] + "]";
						autogen(shyp);
						autohyps.println(shyp + "  " + thmcntr);
					}

					//symmetric

					testhyps.addElement(sb);
					// Symmetry adds sb and rel(a,b) to the reflexive check's list, so this check
					// asks whether rel(b,a) follows from three givens.
					testhyps.addElement(ssplit[1] + "(" + xa + "," + xb + ")");
					testconc=ssplit[1] + "(" + xb + "," + xa + ")";
					if (!seeifknown(testhyps,testconc)){
						shyp= "[(" + sa + "), (" + sb + "), (" + ssplit[1] + "(" + xa + "," + xb + "))],[],[" + ssplit[0] + "]";
						autogen(shyp);
						autohyps.println(shyp + "  " + thmcntr);
					}

					//asymmetric

					shyp= "[(" + sa + "), (" + sb + "), (" + ssplit[1] + "(" + xa + "," + xb + ")), (" + ssplit[1] + "(" + xb + "," + xa + "))" + "],[],[" + ssplit[0] + "]";
					// The asymmetric conjecture, with both rel(a,b) and rel(b,a) as givens, is
					// always generated, with no seeifknown check.
					autogen(shyp);
					autohyps.println(shyp + "  " + thmcntr);

					//transitive

					testhyps.addElement(sc);
					// With sc and rel(b,c) added, testhyps holds five entries for the transitivity
					// check on rel(a,c).
					testhyps.addElement(ssplit[1] + "(" + xb + "," + xc + ")");
					testconc=ssplit[1] + "(" + xa + "," + xc + ")";
					if (!seeifknown(testhyps,testconc)){
						shyp= "[(" + sa + "), (" + sb + "), (" + sc + "), (" + ssplit[1] + "(" + xa + "," + xb + ")), (" + ssplit[1] + "(" + xb + "," + xc + "))],[],[" + ssplit[0] + "]";
						autogen(shyp);
						autohyps.println(shyp + "  " + thmcntr);
					}
					// Emptied so that the order check below rebuilds the same three checks from
					// scratch.
					testhyps.clear();

					//if order behavior, take care of that      

					if (0==ls.ExecStr("ordertype(" + ssplit[1] + ")")){

						// Reached only when ordertype(rel) fails on ls, so relations already known
						// as order types are not rechecked; the three flags are rewritten here for
						// each such relation.
						testhyps.addElement(sa);
						testconc=ssplit[1] + "(" + xa + "," + xa + ")";
						if (seeifknown(testhyps,testconc)){
							isReflexive=true;
						}
						else{
							isReflexive=false;
						}


						testhyps.addElement(sb);
						testhyps.addElement(ssplit[1] + "(" + xa + "," + xb + ")");
						testconc=ssplit[1] + "(" + xb + "," + xa + ")";
						if (seeifknown(testhyps,testconc)){
							isSymmetric=true;
						}
						else{
							isSymmetric=false;
						}


						testhyps.addElement(sc);
						testhyps.addElement(ssplit[1] + "(" + xb + "," + xc + ")");
						testconc=ssplit[1] + "(" + xa + "," + xc + ")";
						if (seeifknown(testhyps,testconc)){
							isTransitive=true;
						}
						else{
							isTransitive=false;
						}

						//if transitive and not both reflexive and symmetric
						if (isTransitive && !(isReflexive && isSymmetric)){
							//open the data file and write it in the appropriate place
							if (!webcall){
								// Desktop only: the ordertype clause is passed to inserttype with
								// the marker "%end-ordtyp", and the relation is recorded with
								// setOrderType. Example: a relation found reflexive and transitive
								// but not symmetric reaches here; one found all three does not.
								inserttype("%end-ordtyp", "ordertype(" + ssplit[1] + ").");
								setOrderType(ssplit[1]);
							}
							// add it to lsa
							lsa.AssertaStr("ordertype(" + ssplit[1] + ")");

							//give user message

							updateProgress("*****The relation  " + ssplit[1] + "  has been marked as an ordertype*****\n\n");
						}
					}


					for (String cn:getclosnil()){
						String[] cnsplit=cn.split(", SolvoLin, ");

						// The relation's argument template is unified with field 2 of each
						// nil-domain closure; when they unify, a conjecture joins that closure's
						// axiom (field 1) with the relation's axiom.
						term=ls.ExecStr("(" + ssplit[2] + ") = (" + cnsplit[2] + ")");

						if (term != 0){
							shyp= "[" + sa + "],[],[" + cnsplit[1] + "," + ssplit[0] + "]";
							autogen(shyp);
							autohyps.println(shyp + "  " + thmcntr);

						}  // end nil domain

					}  // end for cn:getclosnil

				} // end relation for loop

				//if any 'others'
				String xtemp="";
				String xqtemp="";

				String otgiven1unq="";
				String otgiven1="";
				String otgivens="";

				int otvarsnum=1;

				for (String ot:getothers()){
					String [] osplit = ot.split(", SolvoLin, ");
					// If field 2 is not an integer, the error is printed and otvarsnum keeps its
					// earlier value, which is 1 on the first axiom.
					try{otvarsnum = Integer.valueOf(osplit[2]);
					}catch (Exception e){System.err.println("Error(autohyp.'other' axioms number conversion):  " + e);}
					// Renames _X1 up to _X(n-1) into quoted '_Y' names; with field 2 equal to "3",
					// _X1 and _X2 become '_Y1' and '_Y2', and _X3 is left as it is.
					for (int i=1;i<otvarsnum;i++){
						xtemp = "_X" + i;
						xqtemp = "'_Y" + i + "'";
						osplit[0]=osplit[0].replaceAll(xtemp,xqtemp);
					}

					// A conjunction is turned into a comma list of givens, and the first conjunct
					// alone is kept for the closure checks: "p(_X1) and q(_X1)" gives otgivens
					// "p(_X1),q(_X1)" and otgiven1 "p(_X1)".
					if (osplit[0].indexOf(" and ")>-1){
						String [] otcon = osplit[0].split(" and ");
						otgivens = otcon[0];
						otgiven1 = otcon[0];
						for (int j=1;j<otcon.length;j++){
							otgivens = otgivens + "," + otcon[j] ;
						}
					}
					else{
						otgivens = osplit[0];
						otgiven1 = osplit[0];
					}

					// Quotes are dropped so that '_Y1' becomes the variable _Y1 and can unify when
					// the term is tested on ls.
					otgiven1unq = otgiven1.replaceAll("'","");

					// add the theorem to the list

					shyp= "[" +  otgivens + "],[],[" + osplit[1]  + "]";
					autogen(shyp);
					autohyps.println(shyp + "  " + thmcntr);

					//Matchables could be = 
					for (String cn:getclosnil()){
						String[] cnsplit=cn.split(", SolvoLin, ");

						// A nil closure applies when its type either unifies with the first given
						// or, failing that, isimpliedby succeeds for the pair; either way the
						// conjecture adds the closure's axiom.
						term=ls.ExecStr("(" + otgiven1unq + ") = (" + cnsplit[2] + ")");

						if (term == 0){

							// Matchables could be simplified to the other

							term=ls.ExecStr("isimpliedby(" + otgiven1unq + "," + cnsplit[2] + ")");

						}

						if (term != 0){

							shyp= "[" +  otgiven1 + "],[],[" + cnsplit[1] + "," + osplit[1] + "]";
							autogen(shyp);
							autohyps.println(shyp + "  " + thmcntr);

						}
					}
				}




				// -----------------
				//   FUNCTIONS
				// -----------------

				tryforconv=false;

				// Function fields: 0 is the axiom name or mathsaidnil, 1 the function symbol, 2
				// the typed domain template, and 3 the template unified with it; xa and sa are set
				// here directly rather than through initvars.
				for (String f:getfunc()){

					String [] fsplit = f.split(", SolvoLin, ");
					xa = fsplit[2].startsWith("set ")? "'_A'" : "'_a'";
					sa = fsplit[2].replaceAll("_X1", xa);

					functest = "=(" + fsplit[3] + "," + fsplit[2] + ")" ;

					// Only functions whose field 3 unifies with field 2 yield a conjecture; a
					// mathsaidnil function gets the term f(f(a)) with no axiom, and any other gets
					// f(a) with its axiom.
					if (ls.ExecStr(functest) != 0){

						if (!fsplit[0].startsWith("mathsaidnil")){

							shyp= "[" + sa + "],[" + fsplit[1] + "(" + xa + ")],[" + fsplit[0]  + "]";

						}

						else{

							shyp= "[" + sa + "],[" + fsplit[1] + "(" + fsplit[1] + "(" + xa + "))],[]";

						}

						autogen(shyp);

						autohyps.println(shyp + "  " + thmcntr);

					}

				}


				// -----------------------------------------------------------
				//   Assert axiom uniqueness properties found from sorter.pro
				// -----------------------------------------------------------

				if (!(getaxiomprops().isEmpty())){
					updateProgress("\nLooking for uniqueness properties......\n");
					// Each entry has the form "N,[...]": the count before the first comma drives
					// the renaming, and the text from the first "[" is the conjecture. Example:
					// "2,[p(_X1)],[],[ax]" becomes "[p('_Y1')],[],[ax]".
					for (String axp:getaxiomprops()){
						try{otvarsnum = Integer.valueOf(axp.substring(0,axp.indexOf(",")));
						}catch (Exception e){System.err.println("Error(autohyps1.'axiom converse' number conversion):  " + e);}
						shyp = axp.substring(axp.indexOf("["));
						for (int i=1;i<otvarsnum;i++){
							xtemp = "_X" + i;
							xqtemp = "'_Y" + i + "'";
							shyp=shyp.replaceAll(xtemp,xqtemp);
						}
						autogen(shyp);
						autohyps.println(shyp + "  " + thmcntr);
					}
					updateProgress("\nBack to our regular program......\n\n");
				}

				// ------------------------
				//       OPERATORS
				// ------------------------

				if (lookforconverses){
					tryforconv=true;
				}


				for (String s:getops()){

					// Operation fields: 0 is the axiom name, 1 the operator symbol, 2 and 3 the
					// typed templates of the first and second argument (using _X1 and _X2), and 4
					// the template matched against relation and closure types.
					String ssplit[] = s.split(", SolvoLin, ");

					// Example: fields 2 and 3 of "nat _X1" and "nat _X2" give sa "nat '_a'", sb
					// "nat '_b'", sc "nat '_c'" and scrt "nat '_c'".
					initvars(ssplit,3,2);

					shyp= "[" + sa + "],[],[" + ssplit[0]+ "]";
					autogen(shyp);
					autohyps.println(shyp + "  " + thmcntr);


					//Operators could be closed, even with nil domain

					for (String cn:getclosnil()){
						String[] cnsplit=cn.split(", SolvoLin, ");

						term=ls.ExecStr("(" + ssplit[4] + ") = (" + cnsplit[2] + ")");

						if (term != 0){

							shyp= "[" + sa + "],[],[" + cnsplit[1] + "," + ssplit[0] + "]";
							autogen(shyp);
							autohyps.println(shyp + "  " + thmcntr);

						}  // end if operator with closed rel with nil
					}  // end for cnsplit

					// The operator term op(a,b) goes into the middle list, so gen works from that
					// term with the operation's own axiom.
					shyp= "[(" + sa + "), (" + sb + ")],[" + ssplit[1] + "(" + xa + "," + xb + ")],[" + ssplit[0] + "]";
					autogen(shyp);
					autohyps.println(shyp + "  " + thmcntr);


					//Operator itself could be closed

					term=ls.ExecStr("(" + ssplit[2] + ") = (" + ssplit[3] + ")");
					// When both argument templates unify, a conjecture with the terms op(b,c) and
					// op(a,b) is added.
					if (term != 0){

						shyp= "[(" + sa + "), (" + sb + "), (" + scrt + ")],[" + ssplit[1] + "(" + xb + "," + xcrt + ")," + ssplit[1]+ "(" + xa + "," + xb + ")" + "],[" + ssplit[0] + "]";
						autogen(shyp);
						autohyps.println(shyp + "  " + thmcntr);

					}  // end if operator is closed


					for (String r:getrelats()){

						String rsplit[] = r.split(", SolvoLin, ");

						// rel closed
						term=ls.ExecStr("(" + rsplit[2] + ") = (" + ssplit[4] + ")");

						// When the relation's type matches the operation's field 4, a conjecture
						// pairs op(a,b) with the relation's axiom; the four further conjectures
						// below also need the relation's type to unify with both argument
						// templates.
						if (term != 0){

							shyp= "[(" + sa + "), (" + sb + ")],[" + ssplit[1] + "(" + xa + "," + xb + ")],[" + rsplit[0] + "]";
							autogen(shyp);
							autohyps.println(shyp + "  " + thmcntr);

							term=ls.ExecStr("(" + rsplit[2] + ") = (" + ssplit[2] + ")");

							if (term != 0){

								term=ls.ExecStr("(" + rsplit[2] + ") = (" + ssplit[3] + ")");

								if (term != 0){

									// Given rel(a,b), these conjectures look at op(a,b) and at op
									// applied with a shared third element on either side, some
									// with the bare relation symbol placed in the term list.
									shyp= "[(" + sa + "), (" + sb + ")," + rsplit[1] + "(" + xa + "," + xb + ")],[" + ssplit[1] + "(" + xa + "," + xb + ")],[" + rsplit[0] + "]";

									autogen(shyp);
									autohyps.println(shyp + "  " + thmcntr);


									shyp= "[(" + sa + "), (" + sb + "), (" + scrt + ")," + rsplit[1] + "(" + xa + "," + xb + ")],[" + ssplit[1] + "(" + xa + "," + xcrt + ")," + ssplit[1] + "(" + xb + "," + xcrt + ")," + rsplit[1] + "],[]";

									autogen(shyp);
									autohyps.println(shyp + "  " + thmcntr);

									shyp= "[(" + sa + "), (" + sb + "), (" + sc + ")," + rsplit[1] + "(" + xa + "," + xb + ")],[" + ssplit[1] + "(" + xc + "," + xa + ")," + ssplit[1] + "(" + xc + "," + xb + ")," + rsplit[1] + "],[]";

									autogen(shyp);
									autohyps.println(shyp + "  " + thmcntr);


									shyp= "[(" + sa + "), (" + sb + "), (" + sc + ")," + rsplit[1] + "(" + xc + "," + xa + ")," + rsplit[1] + "(" + xc + "," + xb + ")],[" + ssplit[1] + "(" + xa + "," + xb + ")," + rsplit[1] + "],[]";

									autogen(shyp);
									autohyps.println(shyp + "  " + thmcntr);


									shyp= "[(" + sa + "), (" + sb + "), (" + scrt + ")," + rsplit[1] + "(" + xa + "," + xcrt + ")," + rsplit[1] + "(" + xb + "," + xcrt + ")],[" + ssplit[1] + "(" + xa + "," + xb + ")," + rsplit[1] + "],[]";
									autogen(shyp);
									autohyps.println(shyp + "  " + thmcntr);

								}

							}

						}

					}  // end for relation

					// *************************************************************
					//  RELATION/OPERATOR INTERACTION
					// *************************************************************

					for (String f:getfunc()){

						String [] fsplit = f.split(", SolvoLin, ");

						// op(f(a),f(b)) is added only for an operation whose argument templates
						// unify, paired with a function whose domain and field 3 both unify with
						// the first argument template.
						functest = "=(" + ssplit[3] + "," + ssplit[2] + ")" ;

						if (ls.ExecStr(functest) != 0){

							if (  ls.ExecStr("(" + fsplit[2] + ") = (" + ssplit[2] + ")") != 0){

								if ( ls.ExecStr("(" + fsplit[3] + ") = (" + ssplit[2] + ")") != 0){

									shyp= "[(" + sa + "), (" + sb + ")],[" + ssplit[1] + "(" + fsplit[1] + "(" +  xa + ")," + fsplit[1] + "(" + xb + "))],[]";
									autogen(shyp);
									autohyps.println(shyp + "  " + thmcntr);
								}
							}

						}

					}


				}  // end of first part for operators


				// look for pairs of operators with the same argument types
				if (getops().size()>1){
					// Each unordered pair i<j is visited once; a pair qualifies when both of its
					// argument templates unify with the other operation's.
					for (int i=0;i<(getops().size()-1);i++){
						String [] ssplit = getops().elementAt(i).split(", SolvoLin, ");
						initvars(ssplit,3,2);
						for (int j=i+1;j<getops().size();j++){
							String [] ssplitj = getops().elementAt(j).split(", SolvoLin, ");
							term = ls.ExecStr("(" + ssplit[3] + ") = (" + ssplitj[3] + ")");
							if ((term!=0) && (ls.ExecStr("(" + ssplit[2] + ") = (" + ssplitj[2] + ")") != 0)){
								for (String r:getrelats()){
									String [] rsplit = r.split(", SolvoLin, ");
									// find relation rel(op2,op1) or rel(op1,op2) that allows detachment
									term = ls.ExecStr("(" + rsplit[2] + ") = (" + ssplit[4] + ")");
									// The conjecture with both operator terms needs a relation
									// whose type unifies with field 4 of both operations.
									if (term != 0){
										term = ls.ExecStr("(" + rsplit[2] + ") = (" + ssplitj[4] + ")");
										if (term != 0){
											shyp= "[" +  "(" + sa + "), (" + sb + ")],[" + ssplit[1] + "(" + xa + "," + xb + ")," + ssplitj[1] + "(" +  xa + "," + xb +  ")," + rsplit[1] + "],[]";
											autogen(shyp);
											autohyps.println(shyp + "  " + thmcntr);
									}}}
								// Each operation's term op(b,c) is then paired with the other
								// operation's axiom, once in each direction.
								shyp= "[" + "(" + sa + "), (" + sb + "), (" + scrt + ")],[" + ssplit[1] + "(" +  xb + "," + xcrt + ")],[" + ssplitj[0] + "]";
								autogen(shyp);
								autohyps.println(shyp + "  " + thmcntr);

								shyp= "[" + "(" + sa + "), (" + sb + "), (" + scrt + ")],[" + ssplitj[1] + "(" +  xb + "," + xcrt + ")],[" + ssplit[0] + "]";
								autogen(shyp);
								autohyps.println(shyp + "  " + thmcntr);
							}
					}}}

				//     look for binary operations that can be detached (including relations)


				for (String s:getbinops()){
					// Repeats for binary operations the relation and function conjectures built
					// for ops above.
					String ssplit[] = s.split(", SolvoLin, ");
					initvars(ssplit,3,2);
					for (String r:getrelats()){
						String [] rsplit = r.split(", SolvoLin, ");
						term = ls.ExecStr("(" + rsplit[2] + ") = (" + ssplit[4] + ")");
						if (term != 0){
							shyp= "[" +  "(" + sa + "), (" + sb + ")],[" + ssplit[1] + "(" + xa + "," + xb + ")],[" + rsplit[0] + "]";
							autogen(shyp);
							autohyps.println(shyp + "  " + thmcntr);
							if ((ls.ExecStr("(" + rsplit[2] + ") = (" + ssplit[2] + ")") != 0)
									&& (ls.ExecStr("(" + rsplit[2] + ") = (" + ssplit[3] + ")") != 0)){
								shyp= "[" +  "(" + sa + "), (" + sb + ")," + rsplit[1] + "(" + xa + "," + xb + ")],[" + ssplit[1] + "(" + xa + "," + xb + ")],[" + rsplit[0] + "]";
								autogen(shyp);
								autohyps.println(shyp + "  " + thmcntr);
								shyp= "[" + "(" + sa + "), (" + sb + "), (" + scrt + ")," + rsplit[1] + "(" + xa + "," + xb + ")],[" + ssplit[1] + "(" + xa + "," +  xcrt + ")," + ssplit[1] + "(" + xb + "," + xcrt +  ")," + rsplit[1] + "],[]";
								autogen(shyp);
								autohyps.println(shyp + "  " + thmcntr);
								shyp= "[" + "(" + sa + "), (" + sb + "), (" + sc + ")," + rsplit[1] + "(" + xa + "," + xb + ")],[" + ssplit[1] + "(" + xc + "," +  xa + ")," + ssplit[1] + "(" + xc + "," + xb +  ")," + rsplit[1] + "],[]";
								autogen(shyp);
								autohyps.println(shyp + "  " + thmcntr);
								shyp= "[" + "(" + sa + "), (" + sb + "), (" + sc + ")," + rsplit[1] + "(" + xc + "," + xa + ")," + rsplit[1] + "(" + xc + "," + xb +  ")],[" + ssplit[1] + "(" + xa + "," +  xb + ")," + rsplit[1] + "],[]";
								autogen(shyp);
								autohyps.println(shyp + "  " + thmcntr);
								shyp= "[" + "(" + sa + "), (" + sb + "), (" + scrt + ")," + rsplit[1] + "(" + xa + "," + xcrt +  ")," + rsplit[1] + "(" + xb + "," + xcrt +  ")],[" + ssplit[1] + "(" + xa + "," + xb + ")," + rsplit[1] + "],[]";
								autogen(shyp);
								autohyps.println(shyp + "  " + thmcntr);}}
					}
					for (String f:getfunc()){
						String [] fsplit = f.split(", SolvoLin, ");
						functest = "=(" + ssplit[3] + "," + ssplit[2] + ")" ;
						if (ls.ExecStr(functest) != 0){
							if (  ls.ExecStr("(" + fsplit[2] + ") = (" + ssplit[2] + ")") != 0){
								if ( ls.ExecStr("(" + fsplit[3] + ") = (" + ssplit[2] + ")") != 0){
									shyp= "[" +  "(" + sa + "), (" + sb + ")],[" + ssplit[1] + "(" + fsplit[1] + "(" + xa + ")," + fsplit[1] + "(" + xb + "))],[]";
									autogen(shyp);
									autohyps.println(shyp + "  " + thmcntr);
					}}}}}


				// ------------------------------------
				//      IF OPERATION IS ASSOCIATIVE
				// ------------------------------------

				// look for associative operations in the set two or more operations

				if (getbinops().size()>1){
					// Only binary operations whose symbol is listed in opscompare take part, and
					// each pair i<j is visited once; sc is cleared at the start of each i.
					for (int i=0;i<(getbinops().size()-1);i++){
						sc="";
						String ssplit[] = getbinops().elementAt(i).split(", SolvoLin, ");
						if (getopscompare().contains(ssplit[1])){
							initvars(ssplit,3,2);
							// xc, and sc with _X3 renamed, are then reset from field 4 when that
							// field is not "unknown"; otherwise sc keeps what initvars built from
							// field 2.
							xc = ssplit[4].startsWith("set ")? "'_C'" : "'_c'";

							if (!ssplit[4].equals("unknown")){
								sc = ssplit[4].replaceAll("_X3", xc);
							}

							for (int j=i+1;j<getbinops().size();j++){
								String ssplitj[] = getbinops().elementAt(j).split(", SolvoLin, ");
								if (getopscompare().contains(ssplitj[1])){

									// A pair needs unifying field-4 templates; any relation whose
									// type also unifies adds a conjecture with both operator terms
									// and the relation symbol.
									term=ls.ExecStr("(" + ssplit[4] + ") = (" + ssplitj[4] + ")");
									if (term != 0){
										for (String r:getrelats()){
											String rsplit[] = r.split(", SolvoLin, ");

											term = ls.ExecStr("(" + rsplit[2] + ") = (" + ssplit[4] + ")");
											if (term != 0){

												shyp= "[" + "(" +  sa + "), (" + sb + ")],[" + ssplit[1] + "(" + xa + "," + xb + ")," + ssplitj[1] + "(" + xa + "," + xb + ")," + rsplit[1] + "],[]";
												autogen(shyp);

												autohyps.println(shyp + "  " + thmcntr);

											}

										}
										// Each operation's term op(b,c) is paired with the bare
										// symbol of the other operation in the term list, in both
										// directions.
										shyp= "[" + "(" +  sa + "), (" + sb + "), (" + scrt + ")],[" + ssplit[1] + "(" + xb + "," + xcrt + "), " + ssplitj[1] + "],[]";
										autogen(shyp);
										autohyps.println(shyp + "  " + thmcntr);

										shyp= "[" + "(" +  sa + "), (" + sb + "), (" + scrt + ")],[" + ssplitj[1] + "(" + xb + "," + xcrt + "), " + ssplit[1] + "],[]";
										autogen(shyp);
										autohyps.println(shyp + "  " + thmcntr);

										// The last pair adds op(a,b) = c as an extra given, with
										// op(a,b) and the other symbol as terms.
										if (sc.length() > 0){
											shyp= "[" + "(" +  sa + "), (" + sb + "), (" + sc + "), (" + ssplit[1] +   "(" + xa + "," + xb +  ") = " + xc + ")],[" + ssplit[1] + "(" + xa  + "," + xb + "), " + ssplitj[1] + "],[]";
											autogen(shyp);
											autohyps.println(shyp + "  " + thmcntr);
											shyp= "[" +  "(" + sa + "), (" + sb + "), (" + sc + "), (" + ssplitj[1] +   "(" + xa + "," + xb +  ") = " + xc + ")],[" + ssplitj[1] + "(" + xa  + "," + xb + "), " + ssplit[1] + "],[]";
											autogen(shyp);
											autohyps.println(shyp + "  " + thmcntr);

										}

									}

								}
							}
						}

					}}
				tryforconv = false;
				updateProgress("\n");

				// *************************************************************
				// *************************************************************
				//            GET OTHER CONCOCTIONS FROM CONVERSES
				// *************************************************************
				// *************************************************************

				if (continuegen)
				{
					// Runs only while continuegen is set; converse entries use the same "N,[...]"
					// form and renaming as the uniqueness properties.
					if (!(getaxiomconvs().isEmpty())){

						updateProgress("Looking for converses to axioms......\n\n");

						for (String axc:getaxiomconvs()){
							// A malformed count prints an error and keeps otvarsnum from the last
							// entry parsed earlier in the run.
							try{otvarsnum = Integer.valueOf(axc.substring(0,axc.indexOf(",")));
							}catch (Exception e){System.err.println("Error(autohyp2.'axiom converse' number conversion):  " + e);}
							shyp = axc.substring(axc.indexOf("["));
							for (int i=1;i<otvarsnum;i++){
								xtemp = "_X" + i;
								xqtemp = "'_Y" + i + "'";
								shyp=shyp.replaceAll(xtemp,xqtemp);
							}
							autogen(shyp);
							autohyps.println(shyp + "  " + thmcntr);
						}}

					updateProgress("\n");

					if (!(getthmconvs().isEmpty())){
						updateProgress("Looking for converses to previous theorems......\n");
						updateProgress("\n");
						// Converse theorem strings are already full conjectures and go to autogen
						// unchanged.
						for (String s:getthmconvs()){
							autogen(s);
							autohyps.println(s + "  " + thmcntr);
						}
					}
				}

			} // end if any axioms were sorted

			// -----------------------
			//   TRY INDUCTION
			//  -----------------------

			// find operators to which induction applies and write equations

			String tempeq="";

			// Runs whenever allowinduct is set, even if no axiom was sorted; in web mode
			// getDefaultThmSettings has switched it on.
			if (allowinduct){

				updateProgress("Trying induction......\n\n");

				// Desktop mode first consults axtypes.pro of every prerequisite other than
				// SolvoLin and the current theory into ls.
				if (!webcall){
					for (String pt:getPrerequisites()){
						if (!pt.equals("SolvoLin")){
							if (!pt.equals(Theory)){
								ls.ExecStr("consult('" + tdirpro + pt + fileseppro + "axtypes.pro')"); 
							}}}}

				// Each binary operation starts with empty induction lists, so after the loop
				// getinducthry holds only the last operation's entries, which thmgen reads.
				for (String op:getbinops()){

					//reset inductive info

					getinductype().clear();
					getinducthry().clear();

					String ssplit[] = op.split(", SolvoLin, ");

					initvars(ssplit,3,2);


					// axinduct runs on ls with the operation's two typed givens; the induction
					// axioms for it are then read from getinductype.
					ls.ExecStr("axinduct([" + sa + "," + sb + "])");

					// collect the induction axioms found for this operator

					for (String forindfor:getinductype()){

						// Keeps the text inside the outer parentheses and splits it into the name,
						// type and theory fields.
						forindfor=forindfor.substring(forindfor.indexOf("(")+1, forindfor.lastIndexOf(")"));

						getinducthry().addElement(forindfor.split(", SolvoLin, "));

					}

					for (String[] inductax:getinducthry()){

						// if have induction axiom from another theory, assert currentThry to that
						if (Theory != inductax[2]){
							// The induction axiom's theory is asserted as currentThry on lsa with
							// asserta, ahead of the current theory's clause.
							lsa.AssertaStr("currentThry("+ inductax[2] + ")");
						}

						// These inherited fields are read after the Prolog calls below; resetting
						// them for each induction axiom keeps a value left from the previous one
						// from being used again.
						combase="";
						comstep="";
						stepbase="";
						distrib = "";

						// An operation whose field 4 contains "unknown" always gets op(a,b) as an
						// induction term with this axiom.
						if (ssplit[4].contains("unknown")){

							shyp= "[(" + sa + "), (" + sb + ")],[induct(" + ssplit[1] + "(" + xa + "," + xb + "))],[" + inductax[0] + "]";
							autogen(shyp);
							autohyps.println(shyp + "  " + thmcntr);

						}

						// The three givens are asserted as conclud facts on ls, where the equation
						// and closure queries below run.
						ls.AssertaStr("conclud(" + sa + ",x,[])");
						ls.AssertaStr("conclud(" + sb + ",x,[])");
						ls.AssertaStr("conclud(" + scrt + ",x,[])");

						//for seeifknown later
						testhyps.clear();
						// testhyps uses scrt for the third element and testhypslt uses sc,
						// matching which letter-c given each conclusion below mentions.
						testhyps.addElement(sa);
						testhyps.addElement(sb);
						testhyps.addElement(scrt);

						// same but for letter c

						testhypslt.clear();
						testhypslt.addElement(sa);
						testhypslt.addElement(sb);
						testhypslt.addElement(sc);


						//check compound equations to see if induction implies equality

						for (String eq:geteqindtype()){

							// only use that pertain to this operator
							if (eq.startsWith(ssplit[1])){

								// Only equations whose text begins with the operator symbol are
								// used; _X1, _X2 and _X3 become xa, xb and xcrt before
								// getautoindhyp runs on ls.
								tempeq = eq.replaceAll("_X1",xa);
								tempeq = tempeq.replaceAll("_X2",xb);
								tempeq = tempeq.replaceAll("_X3",xcrt);

								ls.ExecStr("getautoindhyp(" + tempeq + "," + inductax[0] + "," + xa + "," + sa + ")");

							}  // end if equation pertains to this operator

						} // end for getting conditional equations

						// automatically generate any comclosed basis and step
						// from getting conditional equations

						if ((stepbase.length()>1)){
							autogen(stepbase);
							autohyps.println(stepbase + "  " + thmcntr);
						}

						// go ahead and generate unconditional hypotheses

						term=ls.ExecStr("(" + ssplit[3] + ") = (" + ssplit[2] + ")");

						// Unconditional induction conjectures need both argument templates to
						// unify; otherwise the closed-case branch below is taken.
						if (term !=0){

							if (distrib.length()>1){

							// distrib holds two symbols separated by a comma. Example: "g, h"
							// makes the conclusion g(a,h(b,c)) = h(g(a,b),g(a,c)); if lsk cannot
							// derive it, induction is tried on g(a,h(b,c)) and on g(h(b,c),a).
							String dsplit[]=distrib.split(",");

							dsplit[1] = dsplit[1].trim();

							testconc = "=(" + dsplit[0] + "(" + xa + "," + dsplit[1] + "(" + xb + "," + xcrt + ")),"  + dsplit[1] + "(" + dsplit[0] + "(" + xa + "," + xb + ")," + dsplit[0] + "(" + xa + "," + xcrt + ")))";
							if (!seeifknown(testhyps,testconc)){

								shyp= "[" + "(" +  sa + "), (" + sb + "), (" + scrt +  ")],[induct(" + dsplit[0] + "(" + xa + "," + dsplit[1] + "(" + xb + "," + xcrt + ")))],[" + inductax[0] + "]";
								autogen(shyp);
								autohyps.println(shyp + "  " + thmcntr);

								shyp= "[" + "(" + sa + "), (" + sb + "), (" + scrt +  ")],[induct(" + dsplit[0] + "(" + dsplit[1] + "(" + xb + "," + xcrt + ")," + xa  + "))],[" + inductax[0] + "]";
								autogen(shyp);
								autohyps.println(shyp + "  " + thmcntr);
							}
							}

							// associativity
							testconc = "=(" + ssplit[1] + "(" + ssplit[1] + "(" + xa + "," + xb + ")," + xcrt + ")," + ssplit[1] + "(" + xa + "," + ssplit[1] + "(" + xb + "," + xcrt + ")))";
							// The associativity check asks whether op(op(a,b),c) = op(a,op(b,c))
							// already follows from a, b and c; if it does not, induction is tried
							// on op(op(a,b),c).
							if (!seeifknown(testhyps,testconc)){

							shyp= "[" + "(" + sa + "), (" + sb + "), (" + scrt +  ")],[induct(" + ssplit[1] + "(" + ssplit[1] + "(" + xa + "," + xb + ")," + xcrt + "))],[" + inductax[0] + "]";
							autogen(shyp);
							autohyps.println(shyp + "  " + thmcntr);
							}


							if (combase.length()>1){
								// Extracts the term between "[induct(" and the first ")]".
								// Example: "[a],[induct(k(a,e))],[ax]" gives "k(a,e)", and the
								// test "=(k(a,e),_x)" asks whether any value for it is already
								// known.
								tempeq = combase.substring(combase.indexOf("[induct"));
								tempeq = tempeq.substring(tempeq.indexOf("(")+1,tempeq.indexOf(")]"));

								testconc="=("+tempeq+",_x)";

								// take out easy ones using seeifknown
								if (!seeifknown(testhyps,testconc)){

								autogen(combase);

								autohyps.println(combase + "  " + thmcntr);
								}

							}

							if (comstep.length()>1){

								tempeq = comstep.substring(comstep.indexOf("[induct"));
								tempeq = tempeq.substring(tempeq.indexOf("(")+1,tempeq.indexOf(")]"));
								testconc="=("+tempeq+",_x)";
								if (!seeifknown(testhyps,testconc)){
								autogen(comstep);
								autohyps.println(comstep + "  " + thmcntr);
								}
							}

							// commutativity
							testconc="=("+ssplit[1]+"("+xa+","+xb+"),"+ssplit[1]+"("+xb+","+xa+"))";
							// Commutativity is tried by induction on op(a,b) unless op(a,b) =
							// op(b,a) already follows from the givens.
							if (!seeifknown(testhyps,testconc)){

							shyp= "[" + "(" +  sa + "), (" + sb + ")],[induct(" + ssplit[1] + "(" + xa + "," + xb + "))],[" + inductax[0] + "]";
							autogen(shyp);
							autohyps.println(shyp + "  " + thmcntr);
							}

						}

						else{

							//check for closed cases that generate hypotheses

							//reset for new round
							testconst="";
							// testconst and clostype are cleared so this axiom's results are not
							// mixed with the previous one's; testconst is read after testconst/1
							// runs on ls.
							clostype="";

							// closed on the left side
							if (ls.ExecStr("(" + ssplit[3] + ") = (" + inductax[1] +")")  !=0){

								// When the second argument type unifies with the induction type, a
								// constant is sought for the first argument type; a non-empty
								// result c gives induction on op(c,b) with only sb as a given.
								ls.ExecStr("testconst(" + ssplit[2] + ")");

								if (testconst.length()>0){

									testconc = "=(" + ssplit[1] + "(" + testconst + "," + xb +  "),_x)";
									if (!seeifknown(testhyps,testconc)){

									shyp= "[" + "(" + sb + ")],[induct(" + ssplit[1] + "(" + testconst + "," + xb +  "))],[" + inductax[0] + "]";

									autogen(shyp);

									autohyps.println(shyp + "  " + thmcntr);
									}

								}

							}

							// one closed on the right side

							else if  (ls.ExecStr("(" + ssplit[2] + ") = (" + inductax[1] +")")  !=0){

								// In the mirrored case the first argument type matches, a constant
								// is sought for the second, and induction is tried on op(a,c) with
								// only sa.
								ls.ExecStr("testconst(" + ssplit[3] + ")");

								if (testconst.length()>0){

									testconc = "=(" + ssplit[1] + "(" + xa + "," + testconst + "),_x)";
									if (!seeifknown(testhyps,testconc)){

									shyp= "[" + "(" + sa + ")],[induct(" + ssplit[1] + "(" + xa + "," + testconst +  "))],[" + inductax[0] + "]";

									autogen(shyp);

									autohyps.println(shyp + "  " + thmcntr);

								}}
							}


							// AUTOMATIC GENERATION

							// use testclosed to generate other conditional variants

							clostype = ls.TermToStr(ls.GetArg(ls.ExecStr("testclosed(" + ssplit[1] + "," + xa + "," + xb + "," + ssplit[2] + "," + ssplit[3] + ",_ans)"),6),20);

							// clostype is argument 6 of testclosed, read into a 20-character
							// buffer; "0" skips the cross-operator conjectures below, and "1" and
							// "2" pick the left- or right-nested form after them.
							for (String opj:getbinops()){ 

								if (!opj.equals(op)) {

									String ssplitj[] = opj.split(", SolvoLin, ");

									// For each other binary operation whose two argument templates
									// unify: if its argument type matches either of this
									// operation's, induction is tried on opj(op(a,b),op(a,c)); if
									// it matches the first, induction is also tried on
									// op(opj(a,c),b) using testhypslt.
									if ((ls.ExecStr("(" + ssplitj[2] +  ") = (" + ssplitj[3] +  ")")  != 0) && !clostype.equals("0")) {      // if other operator is closed
										if ((ls.ExecStr("(" + ssplit[2] +  ") = (" + ssplitj[2] +  ")")  != 0) || (ls.ExecStr("(" + ssplit[3] +  ") = (" + ssplitj[2] +  ")")  != 0)) {      
											shyp = ssplitj[1] + "(" + ssplit[1] + "(" + xa + "," + xb + ")," + ssplit[1] + "(" + xa + "," + xcrt + "))";
											testconc = "=(" + shyp + ",_x)";
											if (!seeifknown(testhyps,testconc)){
												shyp= "[" + "(" +  sa + "), (" + sb + "), (" + scrt +  ")],[induct(" + shyp + ")],[" + inductax[0] + "]";

												autogen(shyp);

												autohyps.println(shyp + "  " + thmcntr);}}
										// if other operator got closure from this operator
										if (ls.ExecStr("(" + ssplit[2] +  ") = (" + ssplitj[2] +  ")")  != 0){               

											shyp = ssplit[1] + "(" + ssplitj[1] + "(" + xa + "," + xc + ")," + xb + ")";
											testconc = "=(" + shyp + ",_x)";
											if (!seeifknown(testhypslt,testconc)){

											shyp= "[" + "(" + sa + "), (" + sb + "), (" + sc +  ")],[induct(" + shyp + ")],[" + inductax[0] + "]";

											autogen(shyp);

											autohyps.println(shyp + "  " + thmcntr);
											}
										}}}} // end if operator closed conditionally

							// "1" gives induction on op(op(a,b),c) and "2" on op(c,op(a,b)), each
							// unless lsk already knows a value for it.
							if (clostype.equals("1")){

								shyp = ssplit[1] + "(" + ssplit[1] + "(" + xa + "," + xb + ")," + xcrt +  ")";
								testconc = "=(" + shyp + ",_x)";
								if (!seeifknown(testhyps,testconc)){
		
									shyp= "[" + "(" +  sa + "), (" + sb + "), (" + scrt +  ")],[induct(" + shyp + ")],[" + inductax[0] + "]";
		
									autogen(shyp);
		
									autohyps.println(shyp + "  " + thmcntr);
								}}

							else if (clostype.equals("2")){

								shyp = ssplit[1] + "(" + xc + "," + ssplit[1] + "(" + xa +  "," + xb + "))";
								testconc = "=(" + shyp + ",_x)";
								if (!seeifknown(testhypslt,testconc)){
		
									shyp= "[" + "(" +  sa + "), (" + sb + "), (" + sc +  ")],[induct(" + shyp + ")],[" + inductax[0] + "]";
		
									autogen(shyp);
		
									autohyps.println(shyp + "  " + thmcntr);
								}}
						}
					}  // end for indtax
				}

			}

			// Desktop only: a last pass uses all remaining final axioms together, with no givens
			// or terms.
			if (!webcall){

				// -----------------------------------------------------
				//    FINALIZE & TRY FOR FINAL AXIOM COMPONENTS
				// -----------------------------------------------------

				// leave out the axioms of nil-domain closure types
				for (String cax:getclosnil()){
					// Nil-domain closure axioms, named by field 1, are removed from the final
					// list; removeElement drops only the first match of each.
					String []clsplit=cax.split(", SolvoLin, ");
					getfinalaxioms().removeElement(clsplit[1]);} 
				String finax="";

				updateProgress("\nAnd finally,......\n\n");

				for (String fax:getfinalaxioms()){
					finax=finax+fax+",";
				}

				// With no axioms left there is no final pass.
				if (finax.length() > 0){

					// Drops the trailing comma: the list ["ax1", "ax2"] gives "ax1,ax2".
					finax = finax.substring(0,finax.lastIndexOf(","));

					shyp = "[],[],[" + finax + "]";

					autogen(shyp);

					autohyps.println(shyp + "  " + thmcntr);
				}

			}

			ls.Close();
			lsk.Close();
			lsa.Close();

			updateProgress("             DONE\n");
			long totalTime = System.currentTimeMillis() - startTime;
			String elapsedTime = "Elapsed time (in milliseconds) is:  " + totalTime;
			updateProgress(elapsedTime + "\n");
			// autohyps writes through a buffer, so its text reaches the file on flush or close.
			autohyps.flush();
			autohyps.close();

			if (!webcall){
				thm.flush();
				thm.close();
				outfile.flush();
				outfile.close();}

		}catch(Exception e){System.err.println("Error(autohyp):  " + e);}
		finally{
			// After a failure too, the servers are released and the theorems written so far kept.
			for (LogicServer l:new LogicServer[]{ls, lsk, lsa}) if (l != null) l.Close();
			for (PrintWriter w:new PrintWriter[]{autohyps, thm, outfile}) if (w != null) w.close();
		}

	}

	/**
	 * Sets the eight shared fields from one split axiom. Names are upper case quoted when field 2
	 * or field secondIdx starts with "set ", otherwise lower case, and the givens substitute them
	 * into those templates; sb replaces _X followed by varNum, and scrt always replaces _X2. xc
	 * and sc follow the first argument, and xcrt and scrt follow the second.
	 */
	protected static void initvars(String[] parts, int secondIdx, int varNum){

		// variable names and typed hypotheses for the first and second arguments
		xa = parts[2].startsWith("set ")? "'_A'" : "'_a'";
		xb = parts[secondIdx].startsWith("set ")? "'_B'" : "'_b'";
		xc = parts[2].startsWith("set ")? "'_C'" : "'_c'";
		xcrt = parts[secondIdx].startsWith("set ")? "'_C'" : "'_c'";

		sa = parts[2].replaceAll("_X1", xa);
		sb = parts[secondIdx].replaceAll("_X" + varNum, xb);
		sc = parts[2].replaceAll("_X1", xc);
		scrt = parts[secondIdx].replaceAll("_X2", xcrt);

	}

	/**
	 * Reports whether lsk can already conclude conc from hyps: each hypothesis is asserted as
	 * conclud(h,x,[]), seeifknown/2 is run, and its second argument is read as text into a
	 * strbufbnd buffer.
	 */
	protected static boolean seeifknown(Vector<String> hyps, String conc){

		boolean ans=false;
		String strans="";

		try{

			//assert hyps to lsk and see if conclusion is known
			for (String s:hyps){
				lsk.AssertaStr("conclud(" + s + ",x,[])");
			}

			strans = lsk.TermToStr(lsk.GetArg(lsk.ExecStr("seeifknown((" + conc + "),_out)"),2),strbufbnd);

			// The conclusion counts as known when the returned text contains "true" anywhere;
			// afterwards every conclud/3 fact on lsk is retracted, including any not asserted by
			// this call.
			if (strans.contains("true")){
				ans=true;
			}

			//retract all conclud/3
			lsk.ExecStr("retractall(conclud(_,_,_))");

		}
		catch(Exception e){System.err.println("Error(autohyp.seeifknown):  " + e);}

		// Any exception leaves ans false, so the caller treats the conclusion as unknown and
		// generates the conjecture.
		return ans;
	}

	/**
	 * Lazy getter that creates the list on first use, so callers never get null; the getters below
	 * follow the same pattern.
	 */
	protected static Vector<String> getrelats(){
		if (relats == null){
			relats=new Vector<String>();
		}
		return relats;
	}

	protected static Vector<String> getops(){
		if (ops == null){
			ops=new Vector<String>();
		}
		return ops;
	}

	protected static Vector<String> getbinops(){
		if (binops == null){
			binops=new Vector<String>();
		}
		return binops;
	}

	protected static Vector<String> getopscompare(){
		if (opscompare == null){
			opscompare=new Vector<String>();
		}
		return opscompare;
	}

	protected static Vector<String[]> getopclos(){
		if (opclos == null){
			opclos=new Vector<String[]>();
		}
		return opclos;
	}

	protected static Vector<String> getclosnil(){
		if (closnil == null){
			closnil=new Vector<String>();
		}
		return closnil;
	}

	protected static Vector<String> getfunc(){
		if (func == null){
			func=new Vector<String>();
		}
		return func;
	}

	protected static Vector<String> getinductype(){
		if (inductype == null){
			inductype=new Vector<String>();
		}
		return inductype;
	}

	protected static Vector<String[]> getinducthry(){
		if (inducthry == null){
			inducthry=new Vector<String[]>();
		}
		return inducthry;
	}

	protected static Vector<String> geteqindtype(){
		if (eqindtype == null){
			eqindtype=new Vector<String>();
		}
		return eqindtype;
	}

	protected static Vector<String> getothers(){
		if (others == null){
			others=new Vector<String>();
		}
		return others;
	}

	protected static Vector<String> getothersnil(){
		if (othersnil == null){
			othersnil=new Vector<String>();
		}
		return othersnil;
	}

	protected static Vector<String> getaxiomtypes() {
		if (axiomtypes == null) {
			axiomtypes = new Vector<String>();
		}
		return axiomtypes;
	}
	
	protected static Vector<String> getfinalaxioms(){
		if (finalaxioms==null){
			finalaxioms=new Vector<String>();
		}
		return finalaxioms;
	}

	protected static Vector<String> getaxiomconvs(){
		if (axiomconvs==null){
			axiomconvs=new Vector<String>();
		}
		return axiomconvs;
	}

	protected static Vector<String> getthmconvs() {
		if (thmconvs == null) {
			thmconvs = new Vector<String>();
		}
		return thmconvs;
	}
	
	protected static Vector<String> getaxiomprops() {
		if (axiomprops == null) {
			axiomprops = new Vector<String>();
		}
		return axiomprops;
	}

	/**
	 * Runs one gen/1 pass on lsa for a conjecture when continuegen is set, and otherwise does
	 * nothing. The per-pass lists and strings that thmprint reads are emptied first, so results
	 * from the previous pass are not printed again; a failed goal (term 0) only reports, and
	 * exceptions are printed so the caller's loop goes on.
	 */
	protected static void autogen(String shyp) throws LSException{

		if (continuegen){

			getOrdgivens().clear();
			hypthms="";
			vargvns="";
			getResultsListModel().clear();
			getVarfuncgivns().clear();
			getVarfunctors().clear();
			getClosuretypethm().clear();

			try{
				updateProgress(shyp + "\n");
				long term1 = lsa.ExecStr("gen(" + shyp + ")");

				if (term1 == 0){
					updateProgress("No theorems found on this pass\n");
				}
				else{
					thmprint();
				}
			}catch (Exception e){System.err.println("Error(autohyp.autogen):  " + e);}
		}

	}

	/**
	 * Runs gen/1 once on a fresh server for the givens in hypstext and the terms in inttermstext,
	 * after consulting the theory files and asserting limits. With tryinduct it instead runs one
	 * pass per stored induction entry, naming that entry's axiom, and shows a dialog when no
	 * induction type was found.
	 */
	protected static void thmgen(){ 
		try{

			LogicServer lsm = new LogicServer(); 
			lsm.Init(pdir + "amzi.cfg"); 
			new ExtendedPreds(lsm);
			tryforconv=false; 
			if (useverbose){ 
				// Program paths here are built from pdir plus "bin/", and prerequisite files are
				// joined with "/" rather than fileseppro.
				lsm.Load(pdir + "bin/autogenv.xpl"); 
			} 
			else{ 
				lsm.Load(pdir + "bin/autogen.xpl"); 
			} 
			lsm.ExecStr("consult('" + tdirpro + "ops.pro')"); // given operators and functions 
			lsm.ExecStr("consult('" + tdirpro + "closed.pro')");
			for (String pt:getPrerequisites()){
				if (!pt.equals("SolvoLin")){
					for (String s:confiles){
						lsm.ExecStr("consult('" + tdirpro + pt + "/" + s + "')"); 
					}}}
			// assert the theorem limits
			for (String l2: thmlimits){	
				lsm.ExecStr("assert(" + l2 + ")");
			}
			lsm.AssertaStr("currentThry("+Theory+ ")");
			if (usesharp){
				lsm.ExecStr("assert(usesharpness(yes))");
			}
			else{
				lsm.ExecStr("assert(usesharpness(no))");
			}
			if (tryinduct){

				for (String[] ind:getinducthry()){

					if (Theory != ind[2]){
						lsm.AssertaStr("currentThry("+ ind[2] + ")");
					}

					lsm.ExecStr("gen([" + hypstext + "],[" + inttermstext + "],[" + ind[0] + "])");
				}

				if (getinductype().isEmpty()){
					JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), "Could not find a suitable induction-type axiom to apply to this situation.");
				}

			}


			else{
				lsm.ExecStr("gen([" + hypstext + "],[" + inttermstext + "],[])");
			}

			lsm.Close();


		}catch (Exception e){System.err.println("Error(autohyp.thmgen):  " + e);}
	}

	/**
	 * Runs the stored conjectures from getConjecthyps on one fresh server set up in web style,
	 * logging each to autohyps.dat in the temporary directory.
	 */
	protected static void conjgen(){

		try{

			int thmct=thmcntr;
			String autohypsfile=tempdir+"autohyps.dat";

			autohyps=new PrintWriter(new BufferedWriter(new FileWriter(autohypsfile)));

			LogicServer lsc = new LogicServer();
			lsc.Init(pdir + "amzi.cfg");
			new ExtendedPreds(lsc);
			// thmprint writes and asserts through ls, lsa and lsk.
			ls = lsa = lsk = lsc;
			tryforconv=false; 
			lsc.Load(pdirbin + "autogen.xpl");

			{
				// assert the theorem limits
				for (String l:thmlimits){
					lsc.ExecStr("assert(" + l+ ")");

				}
				for (String op:getOperators()){

					lsc.ExecStr("op(500, fx, " + op + ")");

				}

				for (String axt:getAxiomtypes()){
					lsc.AssertaStr(axt);

				}
				for (String axd:getAxdefs()){
					lsc.AssertaStr(axd);

				}

				for (String axs:getAxdefsays()){
					lsc.AssertaStr(axs);
				}

				for (String wd:getWelldefterms()){
					lsc.AssertaStr(wd);
				}

				for (String und:getUndefterms()){
					lsc.AssertaStr(und);
				}

				for (String cn:getConstants()){

					lsc.AssertaStr(cn);
				}

				for (String ts:AddAxPred.thmsays){
					lsc.AssertaStr(ts);
				}

				lsc.AssertaStr("currentThry("+Theory+ ")");

				if (usesharp){
					lsc.ExecStr("assert(usesharpness(yes))");
				}
				else{
					lsc.ExecStr("assert(usesharpness(no))");
				}

			}

			for (String hyps:getConjecthyps()){
				// A conjecture runs only while no theorem has yet been produced in this call: with
				// thmct at 5, once thmprint raises thmcntr to 6, all later conjectures are
				// skipped.
				if (thmct == thmcntr){
					getOrdgivens().clear();
					hypthms="";
					vargvns="";
					getResultsListModel().clear();
					getVarfuncgivns().clear();
					getVarfunctors().clear();
					getClosuretypethm().clear();

					try{
						updateProgress(hyps + "\n");

						long term1 = lsc.ExecStr("gen(" + hyps + ")");

						// Logged before thmprint runs, so the recorded count does not yet include
						// this pass's theorems, unlike the logging after autogen.
						autohyps.println(hyps + "  " + thmcntr);

						if (term1 == 0){

							updateProgress("No theorems found on this pass\n");
						}

						else{

							thmprint();
						}

					}catch (Exception e){System.err.println("Error(autohyp.conjgenA):  " + e);}
				}

			}

			autohyps.close();
			lsc.Close();


		}catch(Exception e){System.err.println("Error(autohyp.conjgen):  " + e);}

	}


	/**
	 * Turns the results of the last gen pass into text. If closure-type lines were collected, it
	 * builds one closurethm clause from them; otherwise it writes one theorem_says clause per
	 * result. Clauses go to closed.pro or theorems.pro in desktop mode and are asserted into the
	 * servers; readable theorem text goes to theorems.dat, the progress display and, in web mode,
	 * standard output and XML.
	 */
	protected static void thmprint(){

		try{

			String xmlgvn="";

			getXmlstring().clear();

			getPfaxthm().clear();

			if (getResultsListModel().isEmpty() && getClosuretypethm().isEmpty()){
				updateProgress("No theorems found on this pass\n");
			}

			else{
				if (!(getClosuretypethm().isEmpty())){
					try{

						assertclosthm = "";
						for (String s:getOrdgivens()){
							// Each ordered given adds a concludax line whose proof list is _PfL
							// plus its 1-based index; a repeated given gets the index of its first
							// occurrence, because indexOf finds that one.
							getClosuretypethm().addElement("  once(concludax((" + s + ")," + "_PfL" + (getOrdgivens().indexOf(s)+1) + ")),");
						}
						int hypcntr = getOrdgivens().size();
						int k=1;
						if (hypcntr>0){
							// Chains the proof lists with append. Example with three givens:
							// append(_PfL1,_PfL2,_PfL4), then append(_PfL4,_PfL3,_PfL5), leaving k
							// at 5 for the clause head; with one given, k stays 1.
							for (int i=1;i<hypcntr;i++){
								getClosuretypethm().addElement("  append(_PfL" + k + ",_PfL" + (i+1) + ",_PfL" + (i+hypcntr) + "),");
								k=(i+hypcntr);
							}
						}
						String closurethm = getClosuretypethm().firstElement();

						closurethm = "closurethm((" + closurethm + "), [ct(" + functor + ")" ;

						// With no givens the clause is a fact; otherwise the trailing comma of the
						// last body line becomes the closing period.
						if (hypcntr<1){
							closurethm =  closurethm + "]).";
						}
						else{
							closurethm =  closurethm + "|_PfL" + k + "]) :-" ;
							String lastelem = getClosuretypethm().lastElement();
							int lastind = getClosuretypethm().lastIndexOf(lastelem);
							lastelem = lastelem.substring(0,lastelem.lastIndexOf(","));
							lastelem = lastelem + ".";
							getClosuretypethm().setElementAt(lastelem, lastind);
						}

						// The first collected element becomes the clause head, replaced in place
						// at index 0.
						getClosuretypethm().setElementAt(closurethm, 0);

						if (!webcall){
							// Outside web mode the clause lines go to closed.pro under tdirpro,
							// appended or overwritten according to the append flag.
							closthm=new PrintWriter(new BufferedWriter(new FileWriter(tdirpro + "/closed.pro", append)));
						}

						for (String t:getClosuretypethm()){

							if (!webcall){
								closthm.println(t);
							}

							assertclosthm=assertclosthm+t + " ";

						}

						if (!webcall){
							closthm.flush();
							closthm.close();
						}

						// Lines are joined with spaces and cut before the final period for
						// AssertaStr.
						assertclosthm=assertclosthm.substring(0,assertclosthm.lastIndexOf("."));

						if (!webcall){
							setClosedType(functor);
						}

						// The new clause is asserted into ls, lsa and lsk only when neither
						// manualgen nor oldthm is set.
						if (!manualgen && !oldthm){
							ls.AssertaStr(assertclosthm);
							lsa.AssertaStr(assertclosthm);
							if (!oldthm){
								lsk.AssertaStr(assertclosthm);
							}
						}

					}catch(Exception e){System.err.println("Error(autohyp.thmprint.closetype):  " + e);}

				}

				else{
					String hyp="";
					String vhyp="";
					String thyp="";
					String theorem1="";
					String theorem2="";
					String result="";
					String vresult="";
					String theorem="";
					String assertthm="";


					try{

						// vargvns collects the variable function givens shared by every result of
						// this pass, each as one body line.
						for (String vg:getVarfuncgivns()){

							vargvns=vargvns+"  " + vg + ",\r\n";
						}

						// extract the hypotheses, marking where the variable function givens go

						for (String s:getOrdgivens()){
							// The marker MATHsAiDvargvns goes before the given at index
							// numvarfuncs and is later replaced by each theorem's own variable
							// givens.
							if (getOrdgivens().indexOf(s)==numvarfuncs){hyp=hyp+"MATHsAiDvargvns";}
							hyp=hyp+"  factax((" + s + ")," + "_PfL" + (getOrdgivens().indexOf(s)+1) + ",_MATHsAiD),\r\n";
						}}catch (Exception e){System.err.println("Error(autohyp.thmprint.else1):  " + e);}


					int hypcntr = getOrdgivens().size();
					int k=1;

					try{

						// Uses the same append chain as the closure clause; afterwards the last
						// comma in hyp becomes the period that ends the clause body.
						if (hypcntr>0){
							for (int i=1;i<hypcntr;i++){
								hyp=hyp+"  append(_PfL" + k + ",_PfL" + (i+1) + ",_PfL" + (i+hypcntr) + "),\r\n";
								k=(i+hypcntr);
							}

							StringBuffer hypbuf = new StringBuffer().append(hyp);
							int comndx = hyp.lastIndexOf(",");
							hypbuf = hypbuf.replace(comndx,comndx+1,".");
							hyp=hypbuf.toString();
						}

						hypthms=remUnderscor(hypthms);

						if (!oldthm){

					// Givens separated by ";" are each passed to genxmlgivens on lsa, and the
					// lines gathered in getXmlstring become the XML givens reused for every
					// theorem of this pass.
					String[] givns = hypthms.split(";");

					for (String g:givns){
						if (g.trim().length()>0){
							lsa.ExecStr("genxmlgivens(" + g.trim() + ")");
						}
					}

					for (String x:getXmlstring()){
						xmlgvn = xmlgvn + x + "\n";
					}
				}


					}catch (Exception e){System.err.println("Error(autohyp.thmprint.else2):  " + e);}

					hypthms="  Given: " + hypthms;

					try{

						for (Object ob: getResultsListModel().toArray()){
							// thmcntr rises by one for each result, so every theorem of the pass
							// gets its own number.
							thmcntr++;
							result=ob.toString();
							getVarfuncgivns().clear();
							vhyp="";

							if (!oldthm){
								// getVarfuncgivns was cleared just above and is read right after
								// varfunctors runs on ls; with oldthm the result is used as it is.
								vresult = ls.TermToStr(ls.GetArg(ls.ExecStr("varfunctors((" + result + "),_out)"),2),200);
							}
							else{
								vresult = result;
							}

							for (String vr:getVarfuncgivns()){
								vhyp=vhyp+"  " + vr + ",\r\n";
							}

							vhyp=vhyp+vargvns;

							thyp=hyp.replace("MATHsAiDvargvns",vhyp);

							// Builds theorem_says((R),[t(N:Theory)|_PfLk],trivial,_MATHsAiD)
							// followed by the body; for example, with thmcntr 7 and three givens,
							// the list is [t(7:Theory)|_PfL5]. Web calls with oldthm use predname
							// instead of the number.
							theorem="theorem_says((" + vresult + "),[t(";

							if (webcall && oldthm){
								theorem=theorem+predname;
							}
							else{
								theorem=theorem+thmcntr;
							}

							theorem=theorem+":"+Theory+")";

							if (hypcntr<1){
								theorem=theorem+"],"+trivial+",_MATHsAiD).\r\n\r\n";
							}
							else{
								theorem=theorem+"|_PfL" + k + "],"+trivial+",_MATHsAiD) :-\r\n"+thyp+"\r\n";
							}

							if (!webcall){
								thm.print(theorem);
							}

							// assert the theorem to the internal prolog database

							assertthm=theorem.substring(0,theorem.lastIndexOf("."));

							// The clause, cut before its last period, is added at the end of lsa
							// and lsk; with oldthm it is kept in AddAxPred.thmsays instead.
							if (!oldthm){
								lsa.AssertzStr(assertthm);
								lsk.AssertzStr(assertthm);
							}
							else{
								AddAxPred.thmsays.addElement(assertthm);
							}

							// The readable form drops quotes and passes through remUnderscor
							// before being printed as "Theorem N".
							result=result.replaceAll("'","");
							result=remUnderscor(result);

							theorem1 = "Theorem " + thmcntr + "\n" + hypthms + "\n";
							theorem1 = theorem1 + "  then: " + result + ".\n";

							if (!webcall){
								outfile.print(theorem1);
							}

							updateProgress(theorem1 + "\n");

							if (webcall){

								if (!(oldthm)){
									System.out.println(theorem1 +"\n");
								}
							}

							theorem2 = "  then: " + result + ".";

							// -----------------------------
							//   UPDATE RESULTS LIST MODEL
							// -----------------------------


							try{
								updatethms("Theorem " + thmcntr, hypthms, theorem2);
							} catch (Exception e){System.err.println("Error(autohyp.thmprint.updatethmslistmodel):  " + e);}                         
							// -----------------------------
							//   GET XML THEOREM
							// -----------------------------

							theorem2=theorem2.substring(theorem2.indexOf(":")+1,theorem2.lastIndexOf(".")).trim();

							// theorem2 has just been cut back to the text between its first colon
							// and its last period, the bare result, which genxmlthm receives
							// together with the raw result to add XML after the givens.
							if (webcall){	

								if (!(oldthm)){
									// generate xml theorem from the theorem string

									getXmlstring().clear();
									xmltheorems=xmltheorems+"<theorem name='" + thmcntr + "'>\n" + xmlgvn;

									lsa.ExecStr("genxmlthm(" + theorem2 + "," + ob.toString() + ")");

									for (String t:getXmlstring()){
										xmltheorems=xmltheorems + t + "\n";
									}

								}
							}
						}

					}catch (Exception e){System.err.println("Error(autohyp.thmprint.else3):  " + e);}
				}
			}

		}catch(Exception e){System.err.println("Error(autohyp.thmprint):  " + e);}

	}

	/**
	 * Runs twdwrt for the given predicate name on a fresh verbose server after consulting the
	 * theory files. The limits are built here from the settings: timelimit gets "000" appended and
	 * thmsize gets ".5", so a timelimit of 30 and a thmsize of 2 give time_limit(30000) and
	 * theoremsinc(2.5).
	 */
	protected static void testwelldef(String pname){

		try{

			LogicServer lsw = new LogicServer();
			lsw.Init(pdir + "amzi.cfg");
			new ExtendedPreds(lsw);
			lsw.Load(pdir + "bin/autogenv.xpl");
			lsw.ExecStr("consult('" + tdirpro + "ops.pro')"); // given operators and functions
			lsw.ExecStr("consult('" + tdirpro + "closed.pro')");
			for (String pt:getPrerequisites()){
				if (!pt.equals("SolvoLin")){
					for (String s:confiles){
						lsw.ExecStr("consult('" + tdirpro + pt + "/" + s + "')"); 
					}}}
			lsw.AssertaStr("currentThry("+Theory+ ")");
			lsw.ExecStr("assert(operation_limit(" + opslimit + "))");
			lsw.ExecStr("assert(time_limit(" + timelimit + "000))");
			lsw.ExecStr("assert(theoremsinc(" + thmsize + ".5))");
			lsw.ExecStr("assert(maxstepinc(" + stepsize + "))");
			lsw.AssertaStr("currentThry("+Theory+ ")");
			lsw.ExecStr("twdwrt("+ pname + ")");
			lsw.Close();

		}catch (Exception e){System.err.println("Error(autohyp.testwelldef):  " + e);}

	}
	
	/**
	 * Web defaults: sharpness, induction and converse search are switched on, and the first four
	 * thmlimits entries are rebuilt in the same form testwelldef uses, so thmlimits must hold at
	 * least four entries.
	 */
	private static void getDefaultThmSettings(){
		
		// default theorem settings for web calls
		
		usesharp=true;
		allowinduct=true;
		lookforconverses=true;
		thmlimits[0]= "operation_limit(" + opslimit + ")";
		thmlimits[1] = "time_limit(" + timelimit + "000)";
		thmlimits[2] = "theoremsinc(" + thmsize + ".5)";
		thmlimits[3] = "maxstepinc(" + stepsize + ")";	
	}

	// end of class autohyp
}
