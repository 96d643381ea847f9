/*
 * Bridges a Prolog engine and the Java side of the prover. The constructor registers Java methods
 * as Prolog predicates on the given LogicServer. Each method reads its arguments as strings, then
 * either answers a yes/no query from shared state in Admin or files the text into Admin's
 * collections and fields. Output predicates all pass through guiwrite, which routes text by a
 * keyword in the first argument. The axconv, tconv and axprop strings are built up piece by piece
 * across writes and are stored only when jput names them, so a jput must follow the writes it
 * closes.
 */
package solvolin;

import amzi.ls.LSException;
import amzi.ls.LogicServer;

class ExtendedPreds extends Admin{

/**
 * Engine the predicates are registered on and read their parameters from.
 */
private LogicServer lsext;
/**
 * Scratch strings reused by every predicate; they hold only the latest call's arguments.
 */
private String field = "";
private String term = "";
/**
 * Buffers that guiwrite grows across many jwrite calls and that pput files under autohyp and then
 * empties.
 */
private String axconv = "";
private String tconv = "";
private String axprop = "";
/**
 * Gathers pieces from xmlvarwrite until one arrives with the term end.
 */
private String xmlvar = "";
private String[] chkvar;

/**
 * Result flag for pchkvarfun, reset at the start of each call; poccurstest and pcheckhasall
 * declare their own local ans instead.
 */
private boolean ans = false;

/**
 * Each registration gives the Prolog name, its arity, the class path under homedirpro and the Java
 * method name to run on this instance, so that name must match a public method here. Returning
 * false from one of these methods makes the Prolog call fail.
 */
ExtendedPreds(LogicServer lsin) throws LSException {
	lsext = lsin;

	/* define the predicates to call */
	lsext.AddPred("continue", 0, homedirpro+"solvolin/ExtendedPreds", "pcontinue", this);

	lsext.AddPred("tryforconv", 0, homedirpro+"solvolin/ExtendedPreds", "ptryforconv", this);

	lsext.AddPred("jwrite", 2, homedirpro+"solvolin/ExtendedPreds", "pwrite", this);

	lsext.AddPred("jwriteln", 2, homedirpro+"solvolin/ExtendedPreds", "pwriteln", this);
	
	lsext.AddPred("jput", 1, homedirpro+"solvolin/ExtendedPreds", "pput", this);
	
	lsext.AddPred("jwriteq", 2, homedirpro+"solvolin/ExtendedPreds", "pwriteq", this);

	lsext.AddPred("jxmlpf", 0, homedirpro+"solvolin/ExtendedPreds", "pxmlpf", this);

	lsext.AddPred("xmlvarwrite", 2, homedirpro+"solvolin/ExtendedPreds", "pxmlvarwrite", this);

	lsext.AddPred("testingwd", 0, homedirpro+"solvolin/ExtendedPreds", "ptestingwd", this);

	lsext.AddPred("varfunc", 1, homedirpro+"solvolin/ExtendedPreds", "pvarfunc", this);

	lsext.AddPred("testvarfunc", 0, homedirpro+"solvolin/ExtendedPreds", "ptestvarfunc", this);

	lsext.AddPred("reportvarfuncs", 0, homedirpro+"solvolin/ExtendedPreds", "preportvarfuncs", this);

	lsext.AddPred("chkvarfun", 1, homedirpro+"solvolin/ExtendedPreds", "pchkvarfun", this);

	lsext.AddPred("joccurstest", 1, homedirpro+"solvolin/ExtendedPreds", "poccurstest", this);

	lsext.AddPred("jcheckhasall", 2, homedirpro+"solvolin/ExtendedPreds", "pcheckhasall", this);

	lsext.AddPred("chkclosed", 1, homedirpro+"solvolin/ExtendedPreds", "pchkclosed", this);

	lsext.AddPred("colvarfun", 1, homedirpro+"solvolin/ExtendedPreds", "pcolvarfun", this);

}

/**
 * This and the next two no-argument checks succeed exactly when their flag is set; an exception
 * makes them fail.
 */
public boolean pcontinue( ) {
	try {
		return continuegen;
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.pcontinue):  " + e);
		return false; }
}

public boolean ptryforconv( ) {
	try {
		return autohyp.tryforconv;
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.ptryforconv):  " + e);
		return false; }
}

public boolean ptestingwd( ) {
	try {
		return testforwd;
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.ptestingwd):  " + e);
		return false; }
}

/**
 * Succeeds when the argument's text is already a collected varfunctor.
 */
public boolean pvarfunc( ) {
	try {
		field = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		return getVarfunctors().contains(field);
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.pvarfunc):  " + e);
		return false; }
}

/**
 * Succeeds once at least one varfunctor has been collected.
 */
public boolean ptestvarfunc( ) {
	try {
		return !getVarfunctors().isEmpty();
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.ptestvarfunc):  " + e);
		return false; }
}

public boolean preportvarfuncs( ) {
	try {
		// Stores the ordgivens count, not the varfunctor count, in numvarfuncs, and succeeds even
		// if this throws.
		numvarfuncs = getOrdgivens().size();
	} catch (Exception e) {System.err.println("Error(ExtendedPreds.preportvarfuncs):  " + e);	}
	return true;
}

public boolean pchkvarfun( ) {
	try {
		ans = false;
		field = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		// Strips the list brackets, so [a,b] becomes a,b and splits into a and b; any one known
		// varfunctor makes the call succeed. [] leaves an empty string and fails, and text with no
		// ] throws and fails through the catch.
		field = field.substring(1, field.lastIndexOf("]"));
		if (field.length() > 0){
		chkvar = field.split(",");
			for (String c : chkvar) {
				if (getVarfunctors().contains(c)) {
					ans = true;
					}
			}
		return ans;
		}
		else return false;
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.pchkvarfun):  " + e);
		return false; }
}

public boolean poccurstest( ) {
	boolean ans = true;
	try {
		field = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		System.out.println("*****************occurstest  " + field);
		// Fails when the printed term contains three dots in a row; an exception makes it succeed
		// instead.
		if (field.contains("...")) ans = false;
		return ans;
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.poccurstest):  " + e);
		return true; }
}

public boolean pcheckhasall( ) {
	boolean ans = true;
	String expression = "";
	String varlist = "";
	try {
		expression = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		varlist = lsext.TermToStr(lsext.GetParm(2), strbufbnd);
		// Example: expression f(X,Y) with list [X, Y] gives X and Y, both found, so it succeeds.
		// The split expects a comma followed by a space between elements, and the test is plain
		// substring containment. On an exception the current ans is returned.
		varlist = varlist.substring(1, varlist.lastIndexOf("]"));
		System.out.println("*****************checkhasall  " + expression + "   " + varlist);
		String[] vars = varlist.split(", ");
		for (String v : vars){
			if (!expression.contains(v.trim())) ans = false;
		}
		return ans;
	} catch (Exception e) {System.err.println("Error(ExtendedPreds.pcheckhasall):  " + e);	}
	return ans;
}

public boolean pchkclosed( ) {
	try {
		field = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		// A known closure name succeeds. An unknown one fails, and outside web calls it is first
		// handed to setClosedType. An exception makes the call succeed.
		if (closedVec.contains(field)) return true;
		else {
				if (!webcall) setClosedType(field);
			}
		return false;
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.pchkclosed):  " + e);
		return true; 
		}
}

public boolean pcolvarfun( ) {
	try {
		field = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		// Adds the name only if it is not an operator name, an operator or an existing varfunctor,
		// so the list gets no duplicates; the call always succeeds.
		if (!opsNamesVec.contains(field) && !getOperators().contains(field) && !getVarfunctors().contains(field)) {
			getVarfunctors().addElement(field); }
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.pcolvarfun):  " + e);
		}
	return true;
}

public boolean pxmlvarwrite( ) {
	try {
		field = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		term = lsext.TermToStr(lsext.GetParm(2), strbufbnd);
		// Each piece is passed through remUnderscor when it holds an underscore. When term is end,
		// the whole string goes into xmlstring and the buffer is cleared; pieces sent with other
		// terms wait for a later end.
		if (field.contains("_")){
		 field = remUnderscor(field);
		 }
		 xmlvar = xmlvar + field;
		if (term.equals("end")) {
			getXmlstring().addElement(xmlvar);
			xmlvar = "";
			}
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.pxmlvarwrite):  " + e);
		}
	return true;
}

public boolean pxmlpf( ) {
	try {
		// Copies every pfaxthm entry into xmlstring in order.
		for (String p : getPfaxthm()) {
			getXmlstring().addElement(p);
		}
		return true;
	} catch (Exception e) {System.err.println("Error(ExtendedPreds.pxmlpf):  " + e);	}
	return true;
}


public boolean pwrite( ) {
	try {
		field = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		term = lsext.TermToStr(lsext.GetParm(2), strbufbnd);
		guiwrite(field, term);
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.pwrite):  " + e);
		}
	return true;
}

public boolean pwriteln( ) {
	try {
		field = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		term = lsext.TermToStr(lsext.GetParm(2), strbufbnd);
		// Same as pwrite, with a newline added to the text.
		term = term + "\n";
		guiwrite(field, term);
	} catch (Exception e) {System.err.println("Error(ExtendedPreds.pwriteln):  " + e);	}
	return true;
}

public boolean pwriteq( ) {
	try {
		// Uses the quoted conversion, as Prolog writeq does, so atoms that need quotes keep them.
		field = lsext.TermToStrQ(lsext.GetParm(1), strbufbnd);
		term = lsext.TermToStrQ(lsext.GetParm(2), strbufbnd);
		guiwrite(field, term);
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.pwriteq):  " + e);
		}
	return true;
}

public boolean pput( ) {
	try {
		field = lsext.TermToStr(lsext.GetParm(1), strbufbnd);
		// Example: jwrite(axconv,a), then jwrite(axconv,b), then jput(axconv) stores ab. tconv
		// text is dropped unless tryforconv is on, but its buffer is cleared either way. An
		// unmatched name does nothing and still succeeds.
		if (field.contains("axconv")) {
			autohyp.getaxiomconvs().addElement(axconv);
			axconv = "";
		} else if (field.contains("tconv")) {
			if (autohyp.tryforconv) autohyp.getthmconvs().addElement(tconv);
			tconv = "";
		} else if (field.contains("axprop")) {
			autohyp.getaxiomprops().addElement(axprop);
			axprop = "";
		} 
	} catch (Exception e) {
		System.err.println("Error(ExtendedPreds.pput):  " + e);
		}
	return true;
}

/**
 * Routes text by the first keyword found in fd, tested in the order below, so a new key must not
 * contain an earlier one. An unmatched key is reported to the progress display. The pfat, hypfunc,
 * conjbit and prereqop lists skip duplicates; the others append every time.
 */
private void guiwrite(String fd, String tm) {
	try {
		if (fd.indexOf("text") > -1)  {
			updateProgress(tm);
		} else if (fd.indexOf("ordgivns") > -1) {getOrdgivens().addElement(tm);
		} else if (fd.indexOf("theorem") > -1) {getResultsListModel().addElement(tm);
		} else if (fd.indexOf("xml") > -1) {
		getXmlstring().addElement(tm);
		} else if (fd.indexOf("pfat") > -1) {
			if (!getPfaxthm().contains(tm)) {
				getPfaxthm().addElement(tm); }
		} else if (fd.indexOf("hypthm") > -1) {
			// Joins theorems into one string, each followed by a semicolon and two spaces.
			hypthms = hypthms + tm + ";  ";
		} else if (fd.indexOf("hypfunc") > -1) {
			if (!getHypfuncs().contains(tm)) {
				getHypfuncs().addElement(tm);
				}
		} else if (fd.indexOf("conjbit") > -1) {
			if (!getConjectbits().contains(tm)) {
				getConjectbits().addElement(tm); }
				System.out.println(tm);
		} else if (fd.indexOf("conjterm") > -1) {
			// Text [x,y] gives x,y, cut at the first ].
			conjterm = tm.substring(1, tm.indexOf("]"));
		} else if (fd.indexOf("testwd") > -1) {
			// Only the key matters here; the text is ignored.
			testwdcomplete = true;
		} else if (fd.indexOf("triv") > -1) {
			trivial = tm;
		} else if (fd.indexOf("closure") > -1) {
			getClosuretypethm().addElement(tm);
		} else if (fd.indexOf("funct") > -1) {
			functor = tm;
		} else if (fd.indexOf("prereqop") > -1) {
			if (!getPrereqops().contains(tm)) {
				getPrereqops().addElement(tm);
				}
		} else if (fd.indexOf("varfunc") > -1) {
			getVarfuncgivns().addElement(tm);
		} else if (fd.indexOf("opensen") > -1) {
			getOpensentences().addElement(tm);
		} else if (fd.indexOf("repsent") > -1){
			getRepsentences().addElement(tm);
		} else if (fd.indexOf("testconst") > -1){
			testconst = tm;
		} else if (fd.indexOf("induct") > -1) {
			autohyp.getinductype().addElement(tm);
		} else if (fd.indexOf("axtype") > -1) {
			autohyp.getaxiomtypes().addElement(tm);
		} else if (fd.indexOf("final") > -1) {
			autohyp.getfinalaxioms().addElement(tm);
		} else if (fd.indexOf("axconv") > -1) {
			axconv = axconv + tm;
		} else if (fd.indexOf("tconv") > -1) {
			tconv = tconv + tm;
		} else if (fd.indexOf("axprop") > -1) {
			axprop = axprop + tm;
		} else if (fd.indexOf("distrib") > -1) {
			// Keeps the text between the first ( and the last ): f(a,b) gives a,b. stepbase also
			// appends ,[], giving a,b,[].
			distrib = tm.substring(tm.indexOf("(")+1, tm.lastIndexOf(")"));
		} else if (fd.indexOf("combase") > -1) {
			combase = tm.substring(tm.indexOf("(")+1, tm.lastIndexOf(")"));
		} else if (fd.indexOf("stepbase") > -1) {
			stepbase = tm.substring(tm.indexOf("(")+1, tm.lastIndexOf(")")) + ",[]";
		} else if (fd.indexOf("comstep") > -1) {
			comstep = tm.substring(tm.indexOf("(")+1, tm.lastIndexOf(")"));
		} else if (fd.indexOf("axgvns") > -1) {
			getAxiomgivens().addElement(tm);
		} else {
			updateProgress("Error(ExtendedPreds.guiwrite):  " + fd);
			}
	} catch (Exception e) {System.err.println("Error(ExtendedPreds.guiwrite):  " + e);	}
 }

}
