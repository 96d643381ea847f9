/*
 * Runs theorem generation without the window, from either a string passed by a caller or a theory
 * file named on the command line. Both paths set webcall, reset the theory name and the XML
 * result, load the lines into genthmsinput and hand them to the Vector overload. That overload's
 * output collects in xmltheorems.
 */
package solvolin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

public class MATHsAiDweb extends Admin {

/** Entry point for programmatic calls.
 * 
 * <p>
 * Splits the input into lines, generates theorems from them and returns the
 * results wrapped in a result element.
 * </p>
 */

public static String generateTheorems(String input){
	setdirectories();
	webcall = true;
	Theory = "newthry";
	xmltheorems = "";
	getGenthmsinput().clear();
	String eofline = "";

	try {
		// Picks the first terminator present: newline, else carriage return, else NEL, so a\nb
		// gives a and b. With CR LF input, each line keeps a trailing carriage return.
		if (input.contains("\n")) eofline = "\n";
		else if (input.contains("\r")) eofline = "\r";
		else eofline = "\u0085";
		String[] inputsplit = input.split(eofline);
		for (String in : inputsplit) {
			getGenthmsinput().addElement(in);
			}
		generateTheorems(getGenthmsinput());
	} catch (Exception ex) {
		System.err.println("Error(MATHsAiDweb.generateTheorems):  " + ex);
	}
	if (xmltheorems.length() < 1) xmltheorems = "No theorems found.";
	xmltheorems = "<result>\n" + xmltheorems + "</result>";
	
	return xmltheorems;
}

//******************************************************************
public static void generateTheorems(Vector<String> input){
	String axms = "";
	getConjecthyps().clear();
	try {
		AddAxPred.addaxioms(input);
	
		if (!conjecturing) {
		
			for (String ax : getAxnames()) {
				axms = axms + ax + ",";
				}
			// Joins the axiom names with commas and drops the last comma, so a and b give a,b. An
			// empty name list makes substring throw, and the catch reports it.
			String axm = axms.substring(0,axms.lastIndexOf(","));
			continuegen = true;
			autohyp.autohypgen(axm);
			}
		else {
			if (!getConjecthyps().isEmpty()) {
				autohyp.conjgen();
				}
			else System.out.println("No terms of interest could be found.");
			}
		if (xmltheorems.length() < 1) xmltheorems = "No theorems found.";
	} catch (Exception ex) {
		System.err.println("Error(MATHsAiDweb.generateTheorems):  " + ex);
	}
	}

public static void main(String args[]) {

	try {
		
		setdirectories();
		webcall = true;
		Theory = "newthry";
		xmltheorems = "";
		getGenthmsinput().clear();
		String axfile = "";
		
		if (args.length > 0){
			axfile = args[0];
			// group.ax gives the output base group; a name that starts with a dot or has no dot is
			// used whole. The output file is opened relative to the working directory, not
			// homedir.
			if (!axfile.startsWith(".") && axfile.contains(".")) thmfile = axfile.substring(0, axfile.lastIndexOf("."));
			else thmfile = axfile;
			File newaxms = new File(homedir, axfile );
			BufferedReader axfilereader = new BufferedReader( new FileReader(newaxms) );
			for (String axline = axfilereader.readLine();   
				axline != null;  
				axline = axfilereader.readLine() )  {
					getGenthmsinput().addElement(axline);
			}
			axfilereader.close();
		
		generateTheorems(getGenthmsinput());
		PrintWriter thmsfile = new PrintWriter(new BufferedWriter(new FileWriter(thmfile +".thms")));
		
		
		xmltheorems = "<result>\n" + xmltheorems + "</result>";
		
		thmsfile.print(xmltheorems);
		thmsfile.flush();
		thmsfile.close();
		
		System.out.println("SolvoLin done \\\\ " + thmcntr + " Theorems");
		} else System.out.println("Please enter the theory file name, after the call to MATHsAiDweb.");
		
	} catch (Exception ex) {
			System.err.println("Error(MATHsAiDweb.main):  " + ex);
		}
	}


	
}
