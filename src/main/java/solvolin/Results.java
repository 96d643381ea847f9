/*
 * Manages the Results tab, which lists recommended theorems and lets the user add all or selected
 * ones to the current theory's files, or discard them. showResults must run before printResults:
 * it sets the hypothesis clause body in hyp, the given count in hypcntr, the final proof-list
 * number in k, the variable givens text in vargvns and the display line hyp1, and printResults
 * reads all of these. printResults starts an Amzi LogicServer and loads the theory's Prolog files.
 * It then turns each chosen theorem into a theorem_says clause in theorems.pro and a readable
 * entry in theorems.dat, and passes each one to updatethms. The add buttons call printResults and
 * remove saved items from the list model, and the tab is disabled once the list is emptied or
 * cleared.
 */
package solvolin;

import amzi.ls.LogicServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
class Results extends Admin {

	/**
	 * Holds the clause body of factax and append goals, ending in a period and possibly containing
	 * the MATHsAiDvargvns placeholder; showResults sets it and printResults reads it.
	 */
	private static String hyp ="";
	/**
	 * The Given line shown in every displayed theorem, built from the inherited hypthms.
	 */
	private static String hyp1 =""; 
	/**
	 * Holds the number of ordinary givens at the last showResults call; a value below 1 makes
	 * printResults write a fact with no body.
	 */
	private static int hypcntr = 0;
	/**
	 * Holds the number of the proof list that joins the proofs of all givens, for example 5 for
	 * three givens, or 1 when there is a single given.
	 */
	private static int k = 1;

	protected static JLabel jLabel = null;
	protected static JLabel jLabel1 = null;
	protected static JTextField hypsField = null;
	protected static JSeparator jSeparator = null;
	protected static JLabel jLabel2 = null;
	protected static JScrollPane resultsScrollPane = null;
	protected static JList resultsList = null;
	protected static JButton addallresultsButton = null;
	protected static JButton addselButton = null;
	protected static JSeparator jSeparator1 = null;
	protected static JPanel results = null;
	protected static JButton finishedButton = null;

	protected static JButton resStopButton = null;



	/**
	 * This method initializes results
	 *
	 * @return javax.swing.JPanel
	 */

	protected static JPanel getResults() {

		// Grid: the title spans columns 0-2 in row 0. Row 2 holds the Hypotheses label, the field,
		// a vertical separator in column 2 spanning five rows, and the Add to database label. The
		// list fills columns 0-1 of rows 4-6, with Add All and Add Selected in column 3. Row 7
		// holds Clear Results Tab and Stop.
		if (results == null) {

			GridBagConstraints resStopConstraints = new GridBagConstraints();
			resStopConstraints.gridx = 3;
			resStopConstraints.gridy = 7;

			GridBagConstraints finishedConstraints = new GridBagConstraints();
			finishedConstraints.gridx = 1;
			finishedConstraints.gridy = 7;

			results = new JPanel();

			GridBagConstraints separator1Constraints = new GridBagConstraints();
			separator1Constraints.gridx = 3;
			separator1Constraints.fill = GridBagConstraints.HORIZONTAL;
			separator1Constraints.ipadx = 0;
			separator1Constraints.ipady = 2;
			separator1Constraints.gridy = 1;

			GridBagConstraints addselConstraints = new GridBagConstraints();
			addselConstraints.gridx = 3;
			addselConstraints.insets = new Insets(20, 5, 0, 5);
			addselConstraints.gridy = 5;

			GridBagConstraints addallConstraints = new GridBagConstraints();
			addallConstraints.gridx = 3;
			addallConstraints.insets = new Insets(30, 0, 0, 0);
			addallConstraints.gridy = 4;

			GridBagConstraints resultsScrollConstraints = new GridBagConstraints();
			resultsScrollConstraints.fill = GridBagConstraints.BOTH;
			resultsScrollConstraints.gridy = 4;
			resultsScrollConstraints.weightx = 1.0;
			resultsScrollConstraints.weighty = 1.0;
			resultsScrollConstraints.gridwidth = 2;
			resultsScrollConstraints.gridheight = 3;
			resultsScrollConstraints.gridx = 0;

			GridBagConstraints label2Constraints = new GridBagConstraints();
			label2Constraints.gridx = 3;
			label2Constraints.gridy = 2;
			jLabel2 = new JLabel();
			jLabel2.setText("Add to database");
			jLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));

			GridBagConstraints separatorConstraints = new GridBagConstraints();
			separatorConstraints.gridx = 2;
			separatorConstraints.fill = GridBagConstraints.VERTICAL;
			separatorConstraints.gridheight = 5;
			separatorConstraints.ipady = 0;
			separatorConstraints.ipadx = 2;
			separatorConstraints.gridy = 2;

			GridBagConstraints hypsFieldConstraints = new GridBagConstraints();
			hypsFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
			hypsFieldConstraints.gridy = 2;
			hypsFieldConstraints.weightx = 1.0;
			hypsFieldConstraints.insets = new Insets(0, 10, 0, 0);
			hypsFieldConstraints.gridx = 1;

			GridBagConstraints label1Constraints = new GridBagConstraints();
			label1Constraints.gridx = 0;
			label1Constraints.gridy = 2;
			jLabel1 = new JLabel();
			jLabel1.setText("Hypotheses:");
			jLabel1.setFont(new Font("Dialog", Font.BOLD, 14));

			GridBagConstraints labelConstraints = new GridBagConstraints();
			labelConstraints.gridy = 0;
			labelConstraints.gridwidth = 3;
			labelConstraints.gridx = 0;
			jLabel = new JLabel();
			jLabel.setText("RESULTS");
			jLabel.setFont(new Font("Dialog", Font.BOLD, 18));

			results.setLayout(new GridBagLayout());
			results.setSize(644, 200);
			results.add(jLabel, labelConstraints);
			results.add(jLabel1, label1Constraints);
			results.add(getHypsField(), hypsFieldConstraints);
			results.add(getJSeparator(), separatorConstraints);
			results.add(jLabel2, label2Constraints);
			results.add(getResultsScrollPane(), resultsScrollConstraints);
			results.add(getAddallresultsButton(), addallConstraints);
			results.add(getAddselButton(), addselConstraints);
			results.add(getJSeparator1(), separator1Constraints);
			results.add(getFinishedButton(), finishedConstraints);
			results.add(getResStopButton(), resStopConstraints);
		}
		return results;
	}

	/**
	 * This method initializes hyps textfield
	 *
	 * @return javax.swing.JTextField
	 */

	protected static JTextField getHypsField() {
		if (hypsField == null) {
			hypsField = new JTextField();
			hypsField.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		return hypsField;
	}

	/**
	 * This method initializes the Separator
	 *
	 * @return javax.swing.JSeparator
	 */

	protected static JSeparator getJSeparator() {

		if (jSeparator == null) {
			jSeparator = new JSeparator();
			jSeparator.setOrientation(SwingConstants.VERTICAL);
		}
		return jSeparator;
	}

	/**
	 * This method initializes resultsScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */

	protected static JScrollPane getResultsScrollPane() {

		if (resultsScrollPane == null) {
			resultsScrollPane = new JScrollPane();
			resultsScrollPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.gray, 2), "Recommended Theorems", TitledBorder.CENTER, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 14), null));
			resultsScrollPane.setViewportView(getResultsList());
		}
		return resultsScrollPane;
	}

	/**
	 * This method initializes results list
	 *
	 * @return javax.swing.JList
	 */

	protected static JList getResultsList() {
		if (resultsList == null) {
			// The list displays whatever getResultsListModel returns, and the buttons below edit
			// the list through that same getter.
			resultsList = new JList<>();
			resultsList.setFont(new Font("Dialog", Font.PLAIN, fontsize));

			resultsList.setModel(getResultsListModel());
		}
		return resultsList;
	}

	/**
	 * This method initializes addallresultsButton
	 *
	 * @return javax.swing.JButton
	 */

	protected static JButton getAddallresultsButton() {

		if (addallresultsButton == null) {
			addallresultsButton = new JButton();
			addallresultsButton.setText("Add All");
			addallresultsButton.setFont(new Font("Dialog", Font.BOLD, 14));

			addallresultsButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// With an empty list it only shows a message and then still closes the tab
					// below; with items, they are cleared only after printResults succeeds.
					if (!getResultsListModel().isEmpty()) {
						Object[] thms = getResultsListModel().toArray();
						// A failed write keeps the results, and the tab stays open.
						if (!printResults(thms)) return;
						getResultsListModel().clear();
					} else JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),"There are no Theorems to add.");
					// Reached after a successful save or on an empty list: it disables the tab,
					// blanks its title, switches to Manual and empties the hypotheses field.
					Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(getResults()), false);
					Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(getResults()), "");
					Tabbedpane.getJTabbedPane().setSelectedComponent(Manual.getManual());
					getHypsField().setText("");
				}
			});
		}
		return addallresultsButton;
	}

	/**
	 * This method initializes add selected Theorem button
	 *
	 * @return javax.swing.JButton
	 */

	protected static JButton getAddselButton() {
		if (addselButton == null) {
			addselButton = new JButton();
			addselButton.setText("Add Selected");
			addselButton.setFont(new Font("Dialog", Font.BOLD, 14));

			addselButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (!getResultsList().isSelectionEmpty()) {
						// getSelectedValues returns the selected items in list order; they are
						// removed from the model only after printResults succeeds, so a failed
						// write leaves them in the list.
						Object[] selectedThms = getResultsList().getSelectedValues();
						if (!printResults(selectedThms)) return;
						for (Object ob : selectedThms) getResultsListModel().removeElement(ob);
						// The tab closes only when the last item has been saved; otherwise it
						// stays open for further picks.
						if (getResultsListModel().isEmpty()) {
							Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(getResults()), false);
							Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(getResults()), "");
							Tabbedpane.getJTabbedPane().setSelectedComponent(Manual.getManual());
							getHypsField().setText("");
						}
					} else JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),"Please select at least one result from the list first.");
				}
			});
		}
		return addselButton;
	}

	/**
	 * This method initializes jSeparator1
	 *
	 * @return javax.swing.JSeparator
	 */

	protected static JSeparator getJSeparator1() {

		if (jSeparator1 == null) {
			jSeparator1 = new JSeparator();
		}
		return jSeparator1;
	}

	/**
	 * This method builds the hypothesis clause body from the ordinary and variable givens
	 */

	protected static void showResults()	{

		try {

			// Nothing is rebuilt for an empty list: hyp, hypcntr and k keep their values from the
			// previous call, while hyp1 is still refreshed below.
			if (!getResultsListModel().isEmpty()) {
				hyp = "";
				// vargvns gets one indented, comma-terminated line for each entry of
				// getVarfuncgivns; printResults appends it after each theorem's own variable
				// givens.
				vargvns = "";
				// add givenfuncs
				for (String varfuncgivn : getVarfuncgivns()) vargvns += "  " +  varfuncgivn + "," + "\r\n";

				// add a factax goal for each ordinary given
				for (String ordgiven : getOrdgivens()) {
					// The placeholder goes just before the given whose position equals
					// numvarfuncs, so printResults can splice the variable givens in there; if
					// numvarfuncs is not below the list size, no placeholder is written. Each
					// given's proof is bound to _PfL1, _PfL2 and so on by position.
					if (getOrdgivens().indexOf(ordgiven) == numvarfuncs) hyp += "MATHsAiDvargvns";
					hyp +=  "  factax((" + ordgiven + "),_PfL"+ (getOrdgivens().indexOf(ordgiven)+1)+",_MATHsAiD),"+"\r\n";
				}

				hypcntr =getOrdgivens().size();

				// create append statements joining the proof lists
				k =1;
				// Example with three givens: the loop adds append(_PfL1,_PfL2,_PfL4) and
				// append(_PfL4,_PfL3,_PfL5), leaving k = 5, the list that holds every proof; with
				// one given, no append is added and k stays 1.
				if (hypcntr > 0) {
					for (int i = 1; i < hypcntr; i++) {
						hyp += "  append(_PfL"+ k +",_PfL"+ (i+1)+",_PfL"+ (i+hypcntr)+")," + "\r\n";
						k = i+hypcntr;
					}
					StringBuffer hypbuf = new StringBuffer().append(hyp);
					// The last comma in the body, the one after the final goal, becomes the period
					// that ends the clause; with no givens hyp stays empty and this step is
					// skipped.
					int comndx = hyp.lastIndexOf(",");
					hypbuf = hypbuf.replace(comndx, comndx+1, ".");
					hyp = hypbuf.toString();
				}
			}
			else JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),"No Theorems were found.");


			// hypotheses line for the displayed theorems
			hyp1 = "  Given: " + hypthms;
		} catch (Exception e) {
			System.err.println("Error(Results.showResults):  " + e);
		}
	}

	/**
	 * This method appends the given theorems to the theory's theorems.dat and theorems.pro files.
	 * It returns false, after a message, when they could not be written.
	 */

	protected static boolean printResults(Object[] thms) {

		String theorem = "";
		String theorem1 = "";
		String theorem2 = "";
		String result = "";
		String vhyp = "";
		String vresult = "";
		String thyp = "";

		// Each call starts its own LogicServer. Init, the extended predicates and autogen.xpl come
		// first, then the theory's files are consulted, and givenfuncs runs last.
		LogicServer lsr = new LogicServer();
		PrintWriter outfile = null;
		PrintWriter thmfile = null;

		try {
			// initialize Logicserver
			lsr.Init(pdir + "amzi.cfg");
			new ExtendedPreds(lsr);
			lsr.Load(pdirbin + "autogen.xpl");

			// consult relevant files before the theorems are printed
			lsr.ExecStr("consult('" + tdirpro + "ops.pro')");
			lsr.ExecStr("consult('" + tdirpro + "closed.pro')");
			lsr.ExecStr("consult('" + tdirpro + Theory + fileseppro + "axtypes.pro')");

			lsr.ExecStr("givenfuncs");

			// Both files sit in the theory's folder and open with the inherited append flag, which
			// decides whether FileWriter adds to the existing content or replaces it.
			outfile =
				new PrintWriter(new BufferedWriter(new FileWriter(tdirpro + Theory + "/theorems.dat", append)));

			thmfile =
				new PrintWriter(new BufferedWriter(new FileWriter(tdirpro + Theory + "/theorems.pro", append)));


			// loop through and print each theorem to outfile and thmfile
			for (Object ob : thms) {
				// thmcntr is inherited and never reset here, so numbering continues across calls;
				// a theorem saved after theorem 6 becomes Theorem 7.
				thmcntr++;
				result = ob.toString();

				// for variable functions

				getVarfuncgivns().clear();
				vhyp = "";
				// vresult is the second argument of the solved varfunctors goal, the value bound
				// to _out, as text of at most 200 characters.
				vresult = lsr.TermToStr(lsr.GetArg(lsr.ExecStr("varfunctors((" + result + "),_out)"),2),200);

				for (String varfuncgivn : getVarfuncgivns()) vhyp += "  " + varfuncgivn + "," + "\r\n";
				vhyp += vargvns;
				// The placeholder from showResults is replaced by this theorem's own variable
				// givens followed by the shared vargvns; hyp itself is left unchanged for the next
				// theorem.
				thyp = hyp.replace("MATHsAiDvargvns", vhyp);

				// Example: theorem 7 of theory T with three givens gives
				// theorem_says((V),[t(7:T)|_PfL5], with the trivial value as third argument, then
				// :- and the body; with no givens, the clause is a fact whose list holds only
				// t(7:T).
				theorem =  "theorem_says((" + vresult + "),[t(" + thmcntr + ":" + Theory + ")";
				if (hypcntr <1) theorem += "],"+ trivial +",_MATHsAiD).\r\n"+"\r\n";
				else theorem += "|" + "_PfL" + k +"],"+ trivial +",_MATHsAiD) :-"+"\r\n"+ thyp + "\r\n";
				thmfile.print(theorem);

				// for both displayed theorems (outfile and in software - display array)

				result = result.replaceAll("'","");
				theorem1 = "Theorem " + thmcntr + "\n" + hyp1 + "\n";
				theorem1 += "  then: " + result + ".\n";
				theorem1 = remUnderscor(theorem1);		// remove underscores
				outfile.print(theorem1);

				// separate theorem2 (one-line without newlines) for array display

				theorem2 = "  then: " + result + ".";
				// updatethms receives the heading, the Given line and a one-line conclusion as
				// separate strings, without the newlines written to theorems.dat.
				updatethms("Theorem " + thmcntr, remUnderscor(hyp1), remUnderscor(theorem2));
			}

			outfile.flush();
			outfile.close();
			thmfile.flush();
			thmfile.close();
			lsr.Close();
			return true;
		} catch (Exception e) {
			// Any failure while loading, querying or writing is reported and returns false, so the
			// caller keeps its items; the finally block closes whichever writers were opened.
			System.err.println("Error(Results.printResults):  " + e);
			JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), "The theorems could not be saved:\n" + e);
			return false;
		} finally {
			if (outfile != null) outfile.close();
			if (thmfile != null) thmfile.close();
			lsr.Close();
		}
	}

	/**
	 * This method initializes the Finished button for clearing Results tab
	 *
	 * @return a JButton
	 */

	protected static JButton getFinishedButton() {
		if (finishedButton == null) {
			finishedButton = new JButton();
			finishedButton.setText("Clear Results Tab");
			finishedButton.setFont(new Font("Dialog", Font.BOLD, 14));

			finishedButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Discards the recommendations without saving, then closes the tab in the same
					// way as the add buttons.
					Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(getResults()), false);
					Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(getResults()), "");
					Tabbedpane.getJTabbedPane().setSelectedComponent(Manual.getManual());
					getHypsField().setText("");
					getResultsListModel().clear();
				}
			});
		}
		return finishedButton;
	}

	/**
	 * This method initializes the 'Stop' button in the Results tab
	 *
	 * @return a JButton
	 */

	protected static JButton getResStopButton() {
		if (resStopButton == null) {
			resStopButton = new JButton();
			resStopButton.setText("Stop");
			resStopButton.setEnabled(false);
			resStopButton.setFont(new Font("Dialog", Font.BOLD, 14));
			resStopButton.setForeground(Color.red);

			resStopButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// set flag to halt theorem generation
					continuegen=false;
					resStopButton.setEnabled(false);
				}
			});
		}
		return resStopButton;
	}
}
