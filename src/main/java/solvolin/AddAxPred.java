/*
 * Builds the Swing form for entering a new axiom or operator, and exports a theory's axioms,
 * theorems and conjectures as Prolog clauses through an Amzi LogicServer. addaxioms sorts the
 * input lines by prefix and collects operator, welldef, undefterm, constant and flag facts from
 * the meta-axioms. It then passes each axiom and theorem through setAxiom followed by setAxiomvar,
 * and writes the results to thmfile + ".pro". The OKAY button runs the same setAxiom/setAxiomvar
 * pair on a fresh LogicServer for the single entry typed into the form, then appends it to
 * axioms.dat. These methods share results through static fields such as axdefterm, axdeftemp,
 * allgvns, axdeftermvar and type, so setAxiom must run before setAxiomvar on the same term, and
 * the per-item vectors are cleared before each item.
 */
package solvolin;

import amzi.ls.LSException;
import amzi.ls.LogicServer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**   This class is used to produce the Axiom tab.
 * 
 * AddAxPred uses amzi Logic Server to enter axiom & operator information and
 * to generate required axiom data files.
 */

class AddAxPred  extends Admin {
	/**
	 * Built by the givens-list listener from the current Givens text plus the selected given;
	 * timer3 then copies it into the Givens field.
	 */
	private static String giventext = "";
	/**
	 * Operator text picked from the operators list, possibly expanded into a template such as
	 * "forall([], )"; timer1 pastes it into whichever field had focus.
	 */
	private static String inspred = "";
	/**
	 * Result of the axpredtype query for one pseudoguy in setAxiomvar; empty or "noType..."
	 * results are ignored.
	 */
	private static String optype = "";
	/**
	 * Holds the axiomtyp result in setAxiomvar, but OKAY sets it to "undefterm" in operator mode,
	 * and getOpPrecedence reads that value to pick precedence 900.
	 */
	private static String type = "";
	/**
	 * Givens joined with commas by setAxiom, each with a trailing comma; setAxiomvar drops the
	 * last comma and passes the text as a Prolog list, e.g. "tri(A),seg(B)," becomes
	 * [tri(A),seg(B)].
	 */
	private static String allgvns = "";
	/**
	 * The text after "Then:" with newlines removed, as rewritten by the getaxmgivens query;
	 * setAxiom copies it into axdeftemp.
	 */
	private static String axdefterm = "";
	/**
	 * Display text of the axiom being entered; OKAY starts it as "Axiom(name)", and setAxiom
	 * appends a "Given:" label and each given before it goes to the Axioms text area and
	 * axioms.dat.
	 */
	private static String axdat = "";
	/**
	 * Working copy of axdefterm that fixopensents and varfunctors rewrite; the type queries in
	 * setAxiomvar run on this copy, so axdefterm stays as entered.
	 */
	private static String axdeftemp = "";
	
	/**
	 * Lines of the form "given(g)." for givens not yet in the givens list model; created lazily,
	 * written by insertpred under "%end-givens" on OKAY, and emptied by clearAndHide.
	 */
	private static Vector<String> filegivns = null;
	/**
	 * The four vectors below hold the export's input lines sorted by prefix, with carriage returns
	 * removed; addaxioms clears them at the start of each export.
	 */
	private static Vector<String> metaaxioms = new Vector<String>();
	private static Vector<String> axioms = new Vector<String>();
	private static Vector<String> theorems = new Vector<String>();
	private static Vector<String> conjectures = new Vector<String>();
	/**
	 * Printed to the .pro file after the theorem loop, one clause per entry with a period added;
	 * addaxioms clears it just before the theorems are processed.
	 */
	protected static Vector<String> thmsays = new Vector<String>();
	/**
	 * Operators that are neither hypfuncs nor logic symbols; setAxiomvar asks axpredtype for a
	 * type for each one that occurs in the axiom, and OKAY replaces the contents with only the new
	 * name.
	 */
	private static Vector<String> pseudoguys = new Vector<String>();
	/**
	 * Pseudoguys that received a type during the current item; in web mode they are taken out of
	 * pseudoguys only after the loop over pseudoguys has finished.
	 */
	private static Vector<String> removals = new Vector<String>();
	
	/**
	 * Set by the operator and constant list listeners according to which field had focus; the
	 * matching timer reads the flag and resets it after pasting.
	 */
	protected static boolean pasteInAxiom = false;
	/**
	 * Set by setAxiom when any atom of the axiom or of a given starts with an uppercase "X"; OKAY
	 * stops before setAxiomvar when it is true.
	 */
	protected static boolean atomX = false;
	/**
	 * True once a focusaxiom meta-axiom is seen; axiom names then come only from those lines
	 * instead of from every axiom.
	 */
	protected static boolean setfocusax = false;
	/**
	 * True once a focustheorem meta-axiom is seen; only theorems whose names were listed are
	 * processed after that.
	 */
	protected static boolean setfocusthm = false;
	protected static boolean pasteInGiven = false;

	protected static JLabel axpredTitleLabel = null;
	protected static JSeparator jSeparator = null;
	protected static JLabel axpredNameLabel = null;
	protected static JTextField axpredNameField = null;
	protected static JSeparator jSeparator1 = null;
	protected static JRadioButton welldefRadioButton = null;
	protected static JRadioButton ignoreRadioButton = null;
	protected static JRadioButton systestRadioButton = null;
	protected static JSeparator jSeparator2 = null;
	protected static JLabel addtoGivensLabel = null;
	protected static JScrollPane givensScrollPane = null;
	protected static JList givensList = null;
	protected static JLabel jLabel = null;
	protected static JTextField givensField = null;
	protected static JSeparator jSeparator3 = null;
	protected static JLabel axiomLabel = null;
	protected static JTextField axiomField = null;
	protected static JSeparator jSeparator4 = null;
	protected static JLabel predLabel1 = null;
	protected static ButtonGroup welldefbuttonGroup = null;
	protected static JPanel positionPanel = null;
	protected static JRadioButton preRadioButton = null;
	protected static JRadioButton postRadioButton = null;
	protected static JRadioButton inRadioButton = null;
	protected static ButtonGroup posbuttonGroup = null;
	protected static JPanel precedPanel = null;
	protected static JRadioButton defaultRadioButton = null;
	protected static JRadioButton setatRadioButton = null;
	protected static JSpinner precSpinner = null;
	protected static SpinnerNumberModel precspinnerNumberModel = null;
	protected static ButtonGroup precbuttonGroup = null;
	
	protected static JLabel addpredsconstsLabel1 = null;
	protected static JButton axOkayButton = null;
	protected static JButton axCancelButton = null;
	protected static JPanel addaxpred = null;
	protected static JScrollPane addpredsScrollPane = null;  
	protected static JList addpredsList = null;
	protected static JScrollPane addconstsScrollPane = null;  
	protected static JList addconstsList = null;
	
	/**
	 * Writer for thmfile + ".pro", open only while addaxioms runs; assertaxtype also writes
	 * web-mode type rules to it.
	 */
	protected static PrintWriter axsfile = null;
	/**
	 * LogicServer created by addaxioms for one export; setAxiom, setAxiomvar and assertaxtype
	 * receive it as a parameter, and it is closed in the finally block.
	 */
	protected static LogicServer lsaweb = null;
	
	/**  This method initializes Add Axiom panel	
	 * 
	 * @return addaxpred JPanel
	 */
	protected static JPanel getAddaxpred() {
		
		// Built on the first call only; later calls return the same panel. Rows run from the title
		// (0) through the separators, name (2), well-definedness choices (4–6), givens (8–10) and
		// axiom field (12–13) to the hint (14), the operator and constant lists (15) and the
		// buttons (16). Column 5 holds the operator label, positioning panel and precedence panel,
		// to the right of the vertical separator in column 4.
		if (addaxpred == null) {
			GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
			gridBagConstraints18.gridx = 5;
			gridBagConstraints18.fill = GridBagConstraints.BOTH;
			gridBagConstraints18.weighty = 2.0;
			gridBagConstraints18.gridy = 15;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.gridwidth = 4;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.weighty = 2.0;
			gridBagConstraints11.gridy = 15;
			GridBagConstraints CancelGridConstraints = new GridBagConstraints();
			CancelGridConstraints.gridx = 3;
			CancelGridConstraints.insets = new Insets(0, 20, 0, 0);
			CancelGridConstraints.gridy = 16;
			GridBagConstraints OkayGridConstraints = new GridBagConstraints();
			OkayGridConstraints.gridx = 2;
			OkayGridConstraints.anchor = GridBagConstraints.EAST;
			OkayGridConstraints.gridy = 16;
			GridBagConstraints gridBagConstraints91 = new GridBagConstraints();
			gridBagConstraints91.gridx = 0;
			gridBagConstraints91.gridwidth = 6;
			gridBagConstraints91.gridy = 14;
			addpredsconstsLabel1 = new JLabel();
			addpredsconstsLabel1.setText("Selecting an item in either table below inserts the item into the active field above");
			GridBagConstraints addGridConstraints = new GridBagConstraints();
			addGridConstraints.gridx = 5;
			addGridConstraints.gridy = 10;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 5;
			gridBagConstraints10.gridheight = 5;
			gridBagConstraints10.gridy = 4;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 5;
			gridBagConstraints9.gridy = 2;
			predLabel1 = new JLabel();
			predLabel1.setText("Operator:");
			predLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 4;
			gridBagConstraints8.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints8.gridy = 2;
			gridBagConstraints8.ipadx = 2;
			gridBagConstraints8.gridheight = 9;
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints7.gridwidth = 6;
			gridBagConstraints7.gridy = 13;
			gridBagConstraints7.ipady = 5;
			gridBagConstraints7.gridx = 0;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.gridwidth = 6;
			gridBagConstraints6.gridy = 12;
			axiomLabel = new JLabel();
			axiomLabel.setText("Axiom/Definition");
			axiomLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.gridwidth = 6;
			gridBagConstraints5.ipady = 2;
			gridBagConstraints5.gridy = 11;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints4.gridy = 10;
			gridBagConstraints4.weightx = 3.0;
			gridBagConstraints4.ipady = 5;
			gridBagConstraints4.anchor = GridBagConstraints.NORTH;
			gridBagConstraints4.insets = new Insets(10, 0, 0, 0);
			gridBagConstraints4.gridwidth = 2;
			gridBagConstraints4.gridx = 2;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 2;
			gridBagConstraints3.anchor = GridBagConstraints.SOUTH;
			gridBagConstraints3.gridwidth = 2;
			gridBagConstraints3.gridy = 9;
			jLabel = new JLabel();
			jLabel.setText("Givens: (separated by a semicolon)");
			jLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.gridy = 9;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridheight = 2;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.insets = new Insets(10, 0, 0, 0);
			gridBagConstraints1.anchor = GridBagConstraints.NORTH;
			gridBagConstraints1.ipadx = 30;
			gridBagConstraints1.gridy = 8;
			addtoGivensLabel = new JLabel();
			addtoGivensLabel.setText("<html>Add &#8594</html>");
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.ipady = 2;
			gridBagConstraints.gridwidth = 4;
			GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
			gridBagConstraints34.gridx = 1;
			gridBagConstraints34.gridwidth = 3;
			gridBagConstraints34.anchor = GridBagConstraints.WEST;
			gridBagConstraints34.gridy = 6;
			GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
			gridBagConstraints33.gridx = 1;
			gridBagConstraints33.gridwidth = 3;
			gridBagConstraints33.anchor = GridBagConstraints.WEST;
			gridBagConstraints33.gridy = 5;
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 1;
			gridBagConstraints12.gridwidth = 2;
			gridBagConstraints12.anchor = GridBagConstraints.WEST;
			gridBagConstraints12.gridy = 4;
			GridBagConstraints AxSeparator1GridConstraints = new GridBagConstraints();
			AxSeparator1GridConstraints.gridx = 0;
			AxSeparator1GridConstraints.fill = GridBagConstraints.HORIZONTAL;
			AxSeparator1GridConstraints.gridy = 3;
			AxSeparator1GridConstraints.ipady = 2;
			AxSeparator1GridConstraints.gridwidth = 4;
			GridBagConstraints AxNameFieldGridConstraints = new GridBagConstraints();
			AxNameFieldGridConstraints.fill = GridBagConstraints.HORIZONTAL;
			AxNameFieldGridConstraints.gridy = 2;
			AxNameFieldGridConstraints.weightx = 1.0;
			AxNameFieldGridConstraints.ipady = 5;
			AxNameFieldGridConstraints.insets = new Insets(0, 0, 0, 20);
			AxNameFieldGridConstraints.gridx = 3;
			GridBagConstraints AxNameLabelGridConstraints = new GridBagConstraints();
			AxNameLabelGridConstraints.gridx = 0;
			AxNameLabelGridConstraints.anchor = GridBagConstraints.EAST;
			AxNameLabelGridConstraints.insets = new Insets(0, 0, 0, 20);
			AxNameLabelGridConstraints.gridwidth = 3;
			AxNameLabelGridConstraints.gridy = 2;
			axpredNameLabel = new JLabel();
			axpredNameLabel.setText("JLabel");
			axpredNameLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			GridBagConstraints AxSeparatorGridConstraints = new GridBagConstraints();
			AxSeparatorGridConstraints.gridx = 0;
			AxSeparatorGridConstraints.fill = GridBagConstraints.HORIZONTAL;
			AxSeparatorGridConstraints.gridy = 1;
			AxSeparatorGridConstraints.ipady = 3;
			AxSeparatorGridConstraints.gridwidth = 6;
			GridBagConstraints AxTitleGridConstraints = new GridBagConstraints();
			AxTitleGridConstraints.gridx = 0;
			AxTitleGridConstraints.gridwidth = 6;
			AxTitleGridConstraints.gridy = 0;
			axpredTitleLabel = new JLabel();
			axpredTitleLabel.setText("JLabel");
			axpredTitleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			addaxpred = new JPanel();
			addaxpred.setLayout(new GridBagLayout());
			addaxpred.setSize(653, 388);
			addaxpred.setPreferredSize(new Dimension(800, 500));
			addaxpred.add(axpredTitleLabel, AxTitleGridConstraints);
			addaxpred.add(getJSeparator(), AxSeparatorGridConstraints);
			addaxpred.add(axpredNameLabel, AxNameLabelGridConstraints);
			addaxpred.add(getAxpredNameField(), AxNameFieldGridConstraints);
			addaxpred.add(getJSeparator1(), AxSeparator1GridConstraints);
			addaxpred.add(getWelldefRadioButton(), gridBagConstraints12);
			addaxpred.add(getIgnoreRadioButton(), gridBagConstraints33);
			addaxpred.add(getSystestRadioButton(), gridBagConstraints34);
			addaxpred.add(getJSeparator2(), gridBagConstraints);
			addaxpred.add(getGivensScrollPane(), gridBagConstraints2);
			addaxpred.add(jLabel, gridBagConstraints3);
			addaxpred.add(getGivensField(), gridBagConstraints4);
			addaxpred.add(getJSeparator3(), gridBagConstraints5);
			addaxpred.add(axiomLabel, gridBagConstraints6);
			addaxpred.add(getAxiomField(), gridBagConstraints7);
			addaxpred.add(getJSeparator4(), gridBagConstraints8);
			addaxpred.add(predLabel1, gridBagConstraints9);
			addaxpred.add(getPositionPanel(), gridBagConstraints10);
			addaxpred.add(getPrecedPanel(), addGridConstraints);
			addaxpred.add(addpredsconstsLabel1, gridBagConstraints91);
			addaxpred.add(addtoGivensLabel, gridBagConstraints1);
			addaxpred.add(getAxOkayButton(), OkayGridConstraints);
			addaxpred.add(getAxCancelButton(), CancelGridConstraints);
			addaxpred.add(getAddpredsScrollPane(), gridBagConstraints11);
			addaxpred.add(getAddconstsScrollPane(), gridBagConstraints18);
			
			// The groups make each set of radio buttons mutually exclusive; the getters return the
			// same buttons already placed on the panel, so grouping them adds no new components.
			getWelldefbuttonGroup();
			getPosbuttonGroup();
			getPrecbuttonGroup();
		}
		return addaxpred;
	}
	
/**
 * @return filegivns Vector<String>
 */
	private static Vector<String> getFilegivns() {
		// Created on first use, so callers can add to or clear the vector without a null check.
		if (filegivns == null) {
			filegivns = new Vector<String>();
		}
		return filegivns;
	}

	protected static JSeparator getJSeparator() {
		if (jSeparator == null) {
			jSeparator = new JSeparator();
		}
		return jSeparator;
	}
	protected static JTextField getAxpredNameField() {
		if(axpredNameField == null){
			axpredNameField = new JTextField(12);
			axpredNameField.setFont(new Font("Dialog", Font.PLAIN, 14));
			axpredNameField.setComponentPopupMenu(getEditPopupMenu());
		}
		return axpredNameField;
	}

	protected static JSeparator getJSeparator1() {
		if (jSeparator1 == null) {
			jSeparator1 = new JSeparator();
		}
		return jSeparator1;
	}

	protected static JRadioButton getWelldefRadioButton() {
		if(welldefRadioButton == null){
			welldefRadioButton = new JRadioButton();
			welldefRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
			welldefRadioButton.setText("declare to be well-defined");
			// Selected by default; getOpWelldef turns this choice into "welldef(name).", and
			// clearAndHide selects it again after each entry.
			welldefRadioButton.setSelected(true);
		}
		return welldefRadioButton;
	}

	protected static JRadioButton getIgnoreRadioButton() {
		if(ignoreRadioButton == null){
			ignoreRadioButton = new JRadioButton();
			ignoreRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
			ignoreRadioButton.setText("ignore the question of well-definedness for now");
		}
		return ignoreRadioButton;
	}

	protected static JRadioButton getSystestRadioButton() {
		if(systestRadioButton == null){
			systestRadioButton = new JRadioButton();
			systestRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
			systestRadioButton.setText("have the system test for well-definedness (later)");
			systestRadioButton.setEnabled(false);
		}
		return systestRadioButton;
	}

	protected static JSeparator getJSeparator2() {
		if (jSeparator2 == null) {
			jSeparator2 = new JSeparator();
		}
		return jSeparator2;
	}
	
	protected static JScrollPane getGivensScrollPane() {
		if (givensScrollPane == null) {
			givensScrollPane = new JScrollPane();
			givensScrollPane.setViewportView(getGivensList());
		}
		return givensScrollPane;
	}

	protected static JList getGivensList() {
		if (givensList == null) {
			givensList = new JList();
			givensList.setFont(new Font("Dialog", Font.PLAIN, 14));
			// Single selection means each event carries exactly one given to append.
			givensList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			givensList.setModel(getGivensListModel());
            
			givensList.addListSelectionListener(new ListSelectionListener(){
				public void valueChanged(ListSelectionEvent e) {
					// Clearing the selection later fires this listener again with an empty
					// selection, which the check skips.
					if (!givensList.isSelectionEmpty()){
						giventext = "";
						// A separator is added only when the field already has text: with "tri(A)"
						// in the field, choosing "seg(B)" gives "tri(A);seg(B)", while an empty
						// field gives just "seg(B)".
						if (getGivensField().getText().length() > 0){
							giventext = getGivensField().getText() + ";";
						}
						giventext = giventext + givensList.getSelectedValue().toString();
						// The field update, clearSelection and focus request are deferred to
						// timer3 so that they run after this selection event has finished.
						timer3.start();
					}
				}
			});
		}
		return givensList;
	}

	//appends the selected given to the Givens field
	private static Timer timer3 = new Timer(100, new java.awt.event.ActionListener() {          
	  public void actionPerformed(java.awt.event.ActionEvent evt) {
	  	// With repeats turned off and stop called at the end, each start() runs this action once,
	  	// 100 ms after the selection.
	  	timer3.setRepeats(false);
	  	// Replaces the whole field with giventext, which already contains the earlier field text.
	  	getGivensField().setText(giventext);
	  	givensList.clearSelection();
	  	getGivensField().requestFocusInWindow();
	  	timer3.stop();
	  }
	});
	
	protected static JTextField getGivensField() {
		if(givensField == null){
			givensField = new JTextField();
			givensField.setFont(new Font("Dialog", Font.PLAIN, 14));
            givensField.setComponentPopupMenu(getEditPopupMenu());
		}
		return givensField;
	}

	protected static JSeparator getJSeparator3() {
		if (jSeparator3 == null) {
			jSeparator3 = new JSeparator();
		}
		return jSeparator3;
	}
	
	protected static JTextField getAxiomField() {
		if(axiomField == null){
			axiomField = new JTextField();
			axiomField.setFont(new Font("Dialog", Font.PLAIN, 14));
			axiomField.setComponentPopupMenu(getEditPopupMenu());
		}
		return axiomField;
	}

	protected static JSeparator getJSeparator4() {
		if (jSeparator4 == null) {
			jSeparator4 = new JSeparator();
			// Vertical, so that it divides the left-hand form columns from the operator settings
			// in column 5.
			jSeparator4.setOrientation(SwingConstants.VERTICAL);
		}
		return jSeparator4;
	}
	
	protected static ButtonGroup getWelldefbuttonGroup() {
		if (welldefbuttonGroup == null) {
			welldefbuttonGroup = new ButtonGroup();
			welldefbuttonGroup.add(getWelldefRadioButton());
			welldefbuttonGroup.add(getIgnoreRadioButton());
			welldefbuttonGroup.add(getSystestRadioButton());
		}
		return welldefbuttonGroup;
	}

	protected static JPanel getPositionPanel() {
		if(positionPanel == null){
			positionPanel = new JPanel();
			// Stacks the three position buttons vertically; the getPositionPanel() call returns
			// the panel just assigned, so it does not build a second one.
			positionPanel.setLayout(new BoxLayout(getPositionPanel(), BoxLayout.Y_AXIS));
			positionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.gray, 2),
					"Positioning", TitledBorder.CENTER, TitledBorder.TOP, 
					new Font("Dialog", Font.PLAIN, 12), null));
			positionPanel.add(getPreRadioButton(), null);
			positionPanel.add(getPostRadioButton(), null);
			positionPanel.add(getInRadioButton(), null);
		}
		return positionPanel;
	}

	protected static JRadioButton getPreRadioButton() {
		if(preRadioButton == null){
			preRadioButton = new JRadioButton();
			preRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
			preRadioButton.setText("prefix.....  P_");
			// The action command is spliced into a Prolog op/3 call by getOpPosition, e.g.
			// precedence 500 with name tri gives "op(500, fx, tri)": fx marks a prefix operator,
			// xf a postfix one and xfx an infix one.
			preRadioButton.setActionCommand(", fx, ");
			preRadioButton.setSelected(true);
		}
		return preRadioButton;
	}

	protected static JRadioButton getPostRadioButton() {
		if(postRadioButton == null){
			postRadioButton = new JRadioButton();
			postRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
			postRadioButton.setText("postfix...  _P");
			postRadioButton.setActionCommand(", xf, ");
		}
		return postRadioButton;
	}

	protected static JRadioButton getInRadioButton() {
		if(inRadioButton == null){
			inRadioButton = new JRadioButton();
			inRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
			inRadioButton.setText("infix........  _P_");
			inRadioButton.setActionCommand(", xfx, ");
		}
		return inRadioButton;
	}
	
	protected static ButtonGroup getPosbuttonGroup() {
		if (posbuttonGroup == null) {
			posbuttonGroup = new ButtonGroup();
			posbuttonGroup.add(getPreRadioButton());
			posbuttonGroup.add(getPostRadioButton());
			posbuttonGroup.add(getInRadioButton());
		}
		return posbuttonGroup;
	}

	protected static JPanel getPrecedPanel() {
		if(precedPanel == null){
			GridBagConstraints predefGridConstraints = new GridBagConstraints();
			predefGridConstraints.gridwidth = 2;
			predefGridConstraints.anchor = GridBagConstraints.WEST;
			GridBagConstraints precGridConstraints = new GridBagConstraints();
			precGridConstraints.gridx = 1;
			precGridConstraints.gridy = 1;
			GridBagConstraints setatGridConstraints = new GridBagConstraints();
			setatGridConstraints.gridx = 0;
			setatGridConstraints.anchor = GridBagConstraints.WEST;
			setatGridConstraints.gridy = 1;
			precedPanel = new JPanel();
			precedPanel.setLayout(new GridBagLayout());
			precedPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.gray, 2),
					"Precedence", TitledBorder.CENTER, TitledBorder.TOP, 
					new Font("Dialog", Font.PLAIN, 12), null));
			precedPanel.add(getDefaultRadioButton(), predefGridConstraints);
			precedPanel.add(getSetatRadioButton(), setatGridConstraints);
			precedPanel.add(getPrecSpinner(), precGridConstraints);
		}
		return precedPanel;
	}

	protected static JRadioButton getDefaultRadioButton() {
		if(defaultRadioButton == null){
			defaultRadioButton = new JRadioButton();
			defaultRadioButton.setText("use default value");
			defaultRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
			// Paired with the spinner being created disabled, so by default getOpPrecedence does
			// not read the spinner.
			defaultRadioButton.setSelected(true);
			defaultRadioButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					// Disables the spinner while the default precedence applies; getOpPrecedence
					// ignores the spinner whenever this button is selected.
					getPrecSpinner().setEnabled(false);
				}
			});
		}
		return defaultRadioButton;
	}
	
	protected static JRadioButton getSetatRadioButton() {
		if(setatRadioButton == null){
			setatRadioButton = new JRadioButton();
			setatRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
			setatRadioButton.setText("set at:");
			setatRadioButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					// Enables the spinner so that the chosen value can be used as the operator's
					// precedence.
					getPrecSpinner().setEnabled(true);
				}
			});
		}
		return setatRadioButton;
	}

	protected static JSpinner getPrecSpinner() {
		if(precSpinner == null){
			precSpinner = new JSpinner();
			precSpinner.setModel(getPrecspinnerNumberModel());
			precSpinner.setEnabled(false);
		}
		return precSpinner;
	}
	
	protected static SpinnerNumberModel getPrecspinnerNumberModel() {
		if(precspinnerNumberModel == null){
			// Starts at 500, which matches the default prefix precedence, and allows whole values
			// from 1 to 999 in steps of 1.
			precspinnerNumberModel = new SpinnerNumberModel(500, 1, 999, 1);
		}
		return precspinnerNumberModel;
	}

	protected static ButtonGroup getPrecbuttonGroup() {
		if (precbuttonGroup == null) {
			precbuttonGroup = new ButtonGroup();
			precbuttonGroup.add(getDefaultRadioButton());
			precbuttonGroup.add(getSetatRadioButton());
		}
		return precbuttonGroup;
	}
	
	/**
	 * addaxioms (inputvec)
	 * @param inputvec
	 * 
	 * addaxioms sorts the lines of inputvec into meta-axioms, axioms, theorems and
	 * conjectures, extracts the germane information (operators, welldefs, constants,
	 * axiom definitions, etc.) from them and writes it to thmfile + ".pro".
	 * 
	 * @throws LSException
	 */
	protected static void addaxioms (Vector<String> inputvec) throws LSException{
		// Any exception thrown in this block is logged and rethrown as an LSException by the outer
		// catch, after oldthm has been cleared.
		try{
			String inline = "";
			String axsays = "";
			//open the output .pro file
			axsfile = new PrintWriter(new BufferedWriter(new FileWriter(thmfile + ".pro")));
			//initialize Logicserver for this export
			lsaweb = new LogicServer();
			//Initialize the logic server using the "configuration file" amzi.cfg
			//	which specifies what optional logic server features to use
			lsaweb.Init(pdir + "amzi.cfg");
			//establish extended predicates for this new logic server instance
			new ExtendedPreds(lsaweb);
			//load utility logic code from compressed .xpl file
			lsaweb.Load(pdirbin + "autogen.xpl");
			// The lists and flags below are static, so each export resets them first (the operators
			// to the logic symbols). Otherwise a second export in the same session would process the
			// earlier lines again.
			metaaxioms.clear(); axioms.clear(); theorems.clear(); conjectures.clear();
			getOperators().clear(); getOperators().addAll(getLogicsyms());
			getWelldefterms().clear(); getUndefterms().clear(); getConstants().clear(); getFlags().clear();
			getAxnames().clear(); getThmnames().clear(); getAxdefs().clear(); getAxdefsays().clear();
			// Chained assignment: all three flags are reset to false before the new input is
			// scanned.
			conjecturing = setfocusax = setfocusthm = false;
			//assign input vector info to appropriately named vectors.
			for (String inv : inputvec){
				// Lines that start with none of the four prefixes are dropped. Carriage returns
				// are removed here; newlines stay until each item is processed.
				if (inv.startsWith("MetaAxiom")){
					metaaxioms.addElement(inv.replaceAll("\r", ""));
					continue;
				}
				else if (inv.startsWith("Axiom")){
					axioms.addElement(inv.replaceAll("\r", ""));
					continue;
				}
				else if (inv.startsWith("Theorem")){
					theorems.addElement(inv.replaceAll("\r", ""));
					continue;
				}
				else if (inv.startsWith("Conjecture")){
					conjectures.addElement(inv.replaceAll("\r", ""));
					// Conjecturing ends the loop true only if at least one Conjecture line was
					// present, since it was reset to false above.
					conjecturing = true;
					continue;
				}
			} //end of for (inv .. inputvec)
			//extract general conditions of the form  general_condition:  fact(...)
			//   from the Metaaxioms vector.
			for (String s : metaaxioms){
        		// Each meta-axiom has the form "label: fact(...)"; only the text after the first
        		// colon is examined.
        		updateProgress(s);
        		//strip away initial reference "general_condition:" and trailing carriage return
        		inline = s.substring(s.indexOf(":") + 1).trim();
        		inline = inline.replaceAll("\n", "");
        		if (inline.startsWith("operator")){
        			//strips leading "operator(" & trailing ")" around operator name for writing
        			inline = inline.substring(inline.indexOf("(") + 1, inline.lastIndexOf(")"));
        			getOperators().addElement(inline);
        			updateProgress("Op  " + inline);
        			continue;
        		}
        		else if (inline.startsWith("welldef")){
        			// Welldef, undefterm, constant and flag lines are kept whole, e.g.
        			// "welldef(tri)", so they can be asserted and written as they stand.
        			getWelldefterms().addElement(inline);
        			updateProgress(inline);
        			continue;
        		}
        		else if (inline.startsWith("undefterm")){
        			getUndefterms().addElement(inline);
        			updateProgress(inline);
        			continue;
        		}
        		else if (inline.startsWith("constant")){
        			getConstants().addElement(inline);
        			updateProgress(inline);
        			continue;
        		}
        		else if (inline.startsWith("flag")){		//flags switch
        			getFlags().addElement(inline);
        			updateProgress(inline);
        			continue;
        		}
        		else if (inline.startsWith("focusaxiom")){
        			// The name between the outer parentheses joins axnames, and setfocusax stops
        			// the axiom loop from adding every axiom's name.
        			getAxnames().addElement(inline.substring(inline.indexOf("(") + 1, inline.lastIndexOf(")")));
        			setfocusax = true;
        			continue;
        		}
        		else if (inline.startsWith("focustheorem")){
        			getThmnames().addElement(inline.substring(inline.indexOf("(") + 1, inline.lastIndexOf(")")));
        			setfocusthm = true;
        			continue;
        		}
			}	//for String s : metaaxioms
			//*** Define all new operators as prefixes by default
			for (String op : getOperators()){
				// Logic symbols are skipped because they were copied into operators at the start;
				// every other operator is declared prefix with precedence 500, both in the running
				// server and as a directive in the file, e.g. ":-op(500, fx, tri).".
				if (! getLogicsyms().contains(op)){
					lsaweb.ExecStr("op(500, fx, " + op + ")");
					axsfile.println(":-op(500, fx, " + op + ").");
				}
			}
			//*** if allOpsWelldef flag in metaaxioms
			if (getFlags().contains("flag(allOpsWelldef)")){
				//declare all operators well-defined
				for (String op : getOperators()){
					getWelldefterms().addElement("welldef(" + op + ")");
					updateProgress("welldef(" + op + ")");
				}
			}   //endif allOpsWelldef
			//*** write baseterm/welldef info ***
			for (String wd : getWelldefterms()){
				// Each fact is asserted into the server and also written with a terminating
				// period, so the file holds the same facts.
				lsaweb.AssertaStr(wd);
				axsfile.println(wd + ".");
			}
			// Hypfuncs is rebuilt from the undefterms: the text between the first "(" and the
			// first ")", so "undefterm(tri)" gives "tri".
			getHypfuncs().clear();
			for (String und : getUndefterms()){
				lsaweb.AssertaStr(und);
				axsfile.println(und + ".");
				getHypfuncs().addElement(und.substring(und.indexOf("(") + 1, und.indexOf(")")));
			}
			//*** write constants info ***
			for (String cn : getConstants()){
				lsaweb.AssertaStr(cn);
				axsfile.println(cn + ".");
			}
			//*** Get Hypothesis functors ***
			for (String a : axioms) {
				//keep the part after "Then:" without line breaks,
				//ready for processing by gethypterms
				lsaweb.ExecStr("gethypterms(" + a.substring(a.indexOf("Then:") + 5).replaceAll("\n", "").trim() + ")");
			}
			// Asserted only after every gethypterms call has run, so each name held in hypfuncs at
			// that point becomes a hypfunc fact.
			for (String ht : getHypfuncs()){
				lsaweb.AssertaStr("hypfunc(" + ht + ")");
			}
			//Initialize pseudoguys with the operators that are neither hypfuncs nor logic symbols
			pseudoguys.clear();
			// Must follow the hypfuncs step above, since pseudoguys excludes every name in
			// hypfuncs.
			getPseudoguys();
			//re-initialize vectors to be used to process the AXIOMS
			getAxiomtypes().clear();
			getConjectbits().clear();
			// currentThry is asserted before the givenfuncs query runs on the server.
			lsaweb.AssertaStr("currentThry(" + Theory + ")");
			lsaweb.ExecStr("givenfuncs");
	//*** Create givens, axioms, & theorems definitions ***
			//Axioms:
			for(String s : axioms){
				// Empty lines are skipped, so they neither add a name nor write a definition.
				if (s.length() > 0){
            		updateProgress(s);
		    		//re-initialize vectors
              		getAxiomgivens().clear();
              		getOrdgivens().clear();
             		getVarfunctors().clear();
             		getVarfuncgivns().clear();
         			removals.clear();
              		//extract axiom name from between the parentheses ending "Axiom(aca) Term"
              		predname = s.substring(s.indexOf("(") + 1, s.indexOf("Then:") + 1);
              		predname = predname.substring(0, predname.lastIndexOf(")"));
              		//extract Hypothesis and Then sections from s, and strip away tags
              		//axdefterm is used throughout rest of routine.
              		axdefterm = s.substring(s.indexOf("Then:") + 5).replaceAll("\n", "").trim();
              		//pick out any givens contained in Hypothesis section of Axiom
              		try{
              			// The second argument of getaxmgivens, printed back to text, replaces
              			// axdefterm; if the query throws, the error is logged and the term is used
              			// as it was.
              			axdefterm = lsaweb.TermToStr(lsaweb.GetArg(lsaweb.ExecStr
              				("getaxmgivens((" + axdefterm + "),_out)"), 2), strbufbnd);
              		}
              		catch (Exception ex){
              			System.err.println("AddAxPred.addaxioms.getaxmgivens1" + ex);
              		}
             		//processes entire Axiom definition to distinguish givens & undefined variables,
             		//generates writable axiom definition, and gets input of new predicate type, & then writes it
              		lsaweb.ExecStr("retractall(varterm(_,_))");
              		//process Axiom definition
             		setAxiom(lsaweb);
              		//process undefined variables & generate writable axiom definition
              		setAxiomvar(lsaweb);
              		// Without focusaxiom lines, every axiom's name is recorded; with them, only
              		// the focus names are.
              		if (! setfocusax){
              			getAxnames().addElement(predname);
              		}
                	addaxdef();       //creates axiom definition text to be written
                	// The last axdefsays entry after addaxdef is asserted into the server before
                	// the next axiom is processed.
                	axsays = getAxdefsays().lastElement();
                	lsaweb.AssertaStr(axsays);
				} //endif(s.length() > 0)
			} //for s : axioms
			// All definitions are written first and all axdefsays after them, as two blocks rather
			// than interleaved per axiom.
			for (String ax : getAxdefs()){
				axsfile.println(ax + ".");
			}
			for (String axs : getAxdefsays()){
				axsfile.println(axs + ".");
			}
			axsfile.println();
			// While oldthm is true, setAxiomvar skips its type-inference block, so theorems
			// produce no new axiom types.
			oldthm = true;
			//Theorems:
			thmsays.clear();
			for (String t : theorems){
           		if (t.length() > 0){
           			updateProgress(t);
              		//re-initialize vectors
              		getAxiomgivens().clear();
              		getOrdgivens().clear();
              		getVarfunctors().clear();
              		getVarfuncgivns().clear();
              		// The results list and axdeftermvar are reset so that the check below reflects
              		// only this theorem.
              		getResultsListModel().clear();
              		axdeftermvar = "";
              		removals.clear();
              		///extract theorem name from between the parentheses ending "Theorem(tca) Term"
              		predname = t.substring(t.indexOf("(") + 1, t.indexOf("Then:") + 1);
              		predname = predname.substring(0, predname.lastIndexOf(")"));
              		// Without focustheorem every theorem is processed; with it, only those named
              		// in focustheorem lines are.
              		if (! setfocusthm || getThmnames().contains(predname)){
              			//extract Hypothesis and Then sections from t, and strip away tags
              			//axdefterm is used throughout rest of routine.
              			axdefterm = t.substring(t.indexOf("Then:") + 5).replaceAll("\n", "").trim();
              			//pick out any givens buried within the Hypothesis and designates them Axiom Parameters
              			try{
              				axdefterm = lsaweb.TermToStr(lsaweb.GetArg(lsaweb.ExecStr
              					("getaxmgivens((" + axdefterm + "),_out)"), 2), strbufbnd);
              			}
              			catch (Exception ex){
              				System.err.println("AddAxPred.addaxioms.getaxmgivens2" + ex);
              			}
              			//processes entire Theorem definition to distinguish givens & undefined variables,
              			//generates writable theorem definition
              			lsaweb.ExecStr("retractall(varterm(_,_))");
              			//process Theorem definition
              			setAxiom(lsaweb);
              			//process undefined variables & generate writable theorem definition
              			setAxiomvar(lsaweb);
              			// An empty axdeftermvar means setAxiomvar produced no term, and nothing is
              			// added or printed for this theorem.
              			if (! axdeftermvar.equals("")){
              				getResultsListModel().addElement(axdeftermvar);
                  			//prints the writable theorem definition
                  			autohyp.thmprint();
              			}
              		} //endif setfocusthm
           		} //endif t.length > 0
			}   //for t in theorems
			for (String ts : thmsays){
				axsfile.println(ts + ".");
			}
			String cgiv = "";
			String cbit = "";
			try {
				for (String c : conjectures){
					//re-initialize info vectors
					getAxiomgivens().clear();
					getOrdgivens().clear();
					getVarfunctors().clear();
					getVarfuncgivns().clear();
					getConjectbits().clear();
					getConjecthyps().clear();
					// Givenstext is reused here to build the "[givens],[" prefix shared by every
					// hypothesis of this conjecture.
					givenstext = "";
					//get hypothesized axiom definition clauses fm Conjecture
					axdefterm = c.substring(c.indexOf("Then:") + 5).replaceAll("\n", "").trim();
					//pick out any givens buried within the Hypothesis and designates
					//  them Axiom Parameters
					try{
						axdefterm = lsaweb.TermToStr(lsaweb.GetArg(lsaweb.ExecStr
							("getaxmgivens((" + axdefterm + "),_out)"), 2), strbufbnd);
					}
					catch (Exception ex){
						System.err.println("AddAxPred.addaxioms.getaxmgivens3" + ex);
					}
					lsaweb.ExecStr("retractall(varterm(_,_))");
					//create & record the conjecture's given bits
					for (String g : getAxiomgivens()){
						cgiv = lsaweb.TermToStr(lsaweb.GetArg(lsaweb.ExecStr
							("varatoms((" + g + "),_out)"), 2), strbufbnd);
						givenstext = givenstext + cgiv + ", ";
					}
					// Givens "a" and "b" give "a, b, ", which becomes "[a, b],[" after cutting at
					// the last comma; with no givens the text is "[],[".
					if (givenstext.contains(",")){
						givenstext = "[" + givenstext.substring(0, givenstext.lastIndexOf(",")) + "],[";
					}
					else{
						givenstext = "[" + givenstext + "],[";
					}
					//collect the conjecture's bits
					lsaweb.ExecStr("getconjbits([" + axdefterm + "])");
					//if list is empty (means no bits, or one bit), then try following
					//  to find the one bit.
					if (getConjectbits().isEmpty()){
						// Emptied first, so that a nonempty value after the next query comes from
						// that query alone.
						conjterm = "";
						lsaweb.ExecStr("getconjbitsterm(" + axdefterm + ")");
						if (conjterm.length() > 0){
							getConjectbits().addElement(conjterm);
							//  fact(X, Y, Z) turns into X, Y, Z,
							//extract functor, then conjterm becomes list of arguments from then on
							String functor = conjterm.substring(0, conjterm.indexOf(",")).trim();
							conjterm = conjterm.substring(conjterm.indexOf(",") + 1).trim();
							//breaks each conjterm into individual conjects
							String[] conjcons = conjterm.split(", ");
							//put newly discovered conjects into vector
							for (String cc : conjcons){
								if (! getConjectbits().contains(functor + ", " + cc)){
									getConjectbits().addElement(functor + ", " + cc);
								}
							}
						}
					}
					//build a hypothesis entry for each bit
					for (String cb : getConjectbits()){
						cbit= lsaweb.TermToStr(lsaweb.GetArg(lsaweb.ExecStr
							("varatoms((" + cb + "),_out)"), 2), strbufbnd);
						// Each hypothesis joins the givens prefix with one bit, e.g. "[a, b],["
						// plus "p(x)" gives "[a, b],[p(x)],[]".
						getConjecthyps().addElement(givenstext + cbit + "],[]");
					}
				} //end for String c : conjectures
			} //end try ***
			catch (Exception e){
				System.err.println("Error(AddAxPred.addaxioms.conj):  " + e);
			}
			oldthm = false;
			lsaweb.Close();
			axsfile.flush();
			axsfile.close();
		}
		catch (Exception e){
			System.err.println("Error(AddAxPred.addaxioms):  " + e);
			// The caller learns of the failure, and oldthm is cleared so that later axioms are
			// typed again.
			oldthm = false;
			throw new LSException("AddAxPred.addaxioms: " + e);
		}
		finally{
			if (lsaweb != null) lsaweb.Close();
			if (axsfile != null) axsfile.close();
		}
	} // end of addaxioms method
       
	/**
	 * Appends without clearing, so the caller empties pseudoguys first; an operator that appears
	 * twice in operators is added twice.
	 */
	private static void getPseudoguys(){
		for (String s : getOperators()){
			if (! getHypfuncs().contains(s) && ! getLogicsyms().contains(s)){
				pseudoguys.addElement(s);
			}
		}
	}
		
	/**  setAxiom(lss)
	 * 	Checks the axiom and its givens for variables beginning with 'X',
	 *    collects the givens, and asks about constants found in axioms
	 *    without givens.
	 * 
	 * @param lss	the Logic Server instance in use
	 * @throws LSException
	 */
	private static void setAxiom(LogicServer lss) throws LSException{
		// Shown, and processing stopped, when any atom of the axiom or of a given starts with an
		// uppercase "X".
		String Xmessage = "Due to circumstances beyond our control, this system cannot handle " +
				"variables that begin with 'X'.\n" +
				"    Please change the name of this variable.  " +
				"(NOTE: 'x' is fine, as is 'xX'.)";
      	// Allgvns and vargvns are reset on each call, while axdat is only appended to, so the
      	// caller sets axdat beforehand.
      	allgvns = "";
		String constants = "";
		String atomslist = "";
		vargvns = "";
		//axdeftemp is axiom term w/o givens & undefined vars, used to determine axiom type
		axdeftemp = axdefterm;
		//atomslist now contains the list of atoms of the axiom term
		atomslist = lss.TermToStr(lss.GetArg(lss.ExecStr("atomsof((" + axdeftemp + "),_out)"), 2), strbufbnd);
		atomslist = atomslist.substring(1, atomslist.lastIndexOf("]"));
		String[] atoms = atomslist.split(", ");
		atomX = false;
		for (String at : atoms){
			if (at.startsWith("X")){
				atomX = true;
			}
		}
		// Functors and givens are examined only when the axiom term itself has no "X" atoms.
		if (! atomX){
			//get functors contained in axiom, sort out varfunctors
			lss.ExecStr("getfunctors(" + axdeftemp + ")");
			atomX = false;
			//check each given for atoms which start with "X"
			for (String gv : getAxiomgivens()){
				//example loop:  gv == tri(X) fails
				if (gv.length() > 0){
					atomslist = lss.TermToStr(lss.GetArg(lss.ExecStr("atomsof((" +
									gv + "),_out)"), 2), strbufbnd);
					atomslist = atomslist.substring(1, atomslist.lastIndexOf("]"));
					atoms = atomslist.split(", ");
					//run through atoms in this entry: X
					for (String at : atoms){
						if (at.startsWith("X")){
							atomX = true;
						}
					}
					//get functors contained in this given
					lss.ExecStr("getfunctors(" + gv + ")");
				} // deals with empty entry in axiomgivens List
			}
			// When a given has an "X" atom the method returns with allgvns still empty and atomX
			// true; OKAY checks atomX and stops.
			if (atomX){
				//stop processing if a given has a variable beginning with "X"
				if (webcall){
					JOptionPane.showMessageDialog(null, Xmessage);
				}
				else{
					JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), Xmessage);
				}
				return;
			} //get prereq entries - atoms required by one of these prereqops
			for (String p : getPrereqops()){
				getPrereq(p);	//supposed to add any prereqs required by axiom if any found
  			} //end for p in prereqops
			// Givenstext still holds the Givens-field text here (OKAY adds a trailing ";" when
			// there is any), so the label is added only when givens were entered; afterwards the
			// field collects varatoms output.
			if (givenstext.indexOf(";") > -1){
				axdat = axdat + "    Given: ";
			}
			givenstext = "";		//resets the string for re-use for each different axiom
			for (String g : getAxiomgivens()){
				//differentiate between open_sentence and calculate types of givens
				if (g.trim().startsWith("open_sentence")) {
					axdeftemp = lss.TermToStr(
									lss.GetArg(lss.ExecStr("fixopensents((" + g + 
									 "),(" + axdeftemp + "),_out)"), 3), strbufbnd);
				}else if(! getVarfunctors().isEmpty()){
					allgvns = allgvns + lss.TermToStr(
									lss.GetArg(lss.ExecStr("varfunctors((" + g + 
									"),_out)"), 2), strbufbnd) + ",";
				}else{
					allgvns = allgvns + g + ",";
				}
				// Each given is added to the display text with a trailing ",  ", e.g. "Axiom(aca)
				// Given: tri(A),  ".
				axdat = axdat + g + ",  ";
				String give = lss.TermToStr(
								lss.GetArg(lss.ExecStr("varatoms((" + g + 
								"),_out)"), 2), strbufbnd);
				give = give.replaceAll("'", "");
				givenstext = givenstext + give + ",";
				//add the given to the givens lists
				if (! webcall){
					if (! getGivensListModel().contains(g)){
						getFilegivns().addElement("given(" + g + ").");
						getGivensListModel().addElement(g);
						if(! getThmgivensListModel().contains(g)){
							getThmgivensListModel().addElement(g);
						}
					}
				}
			}	//for each g in givens
			//*** if axiom has no givens, check for constants
			if (getAxiomgivens().isEmpty() && ! webcall){
				constants = lss.TermToStr(lss.GetArg(lss.ExecStr(
					"constantsof((" + axdeftemp + "),_H2)"), 2), strbufbnd);
				if (constants.contains("[")){
					// Constantsof returns a list such as "[pi, e]"; the outer brackets are removed
					// and the rest is split on commas, with each piece trimmed before use.
					constants = constants.substring(1, constants.length() - 1);
				}
				if (constants.length() > 0){
					String[] constarr = constants.split(",");
					for (String c : constarr){
						if (! getConstantsListModel().contains(c.trim())){
							int ans = JOptionPane.showConfirmDialog(SolvoLin.getJContentPane(), 
									"SolvoLin has determined that  " + c + "  is a constant.  Is this indeed a constant?", 
									"Constant found", JOptionPane.YES_NO_OPTION);
							// In JOptionPane, OK_OPTION and YES_OPTION share the same value, so
							// this branch runs when the user answers Yes.
							if (ans == JOptionPane.OK_OPTION){
								// The fact carries the theory name after "%", e.g.
								// "constant(pi).%" followed by Theory; the constant also joins the
								// constants list and the constant-theory pairs.
								addConst("constant(" + c.trim() + ").%" + Theory);
								getConstantsListModel().addElement(c.trim());
								String[] conthry = {c.trim(), Theory};
								getConststhry().addElement(conthry);
							}
						}
					}
				}
			}
		}else{	//if the axiom term contains atoms that begin with X
			if (webcall){
				JOptionPane.showMessageDialog(null, Xmessage);
			}else{
				JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), Xmessage);
			}
		}
	}

	/**  setAxiomvar(lsv)
	 * 	This method starts by separating out the "varfunctors" from the axdeftemp,
	 *   and then builds a readable/useable version of the main var-given-axiom
	 *   information.
	 * 
	 * @param lsv		the Logic Server instance
	 * @throws LSException 
	 */
	private static void setAxiomvar(LogicServer lsv) throws LSException{
		String vgiv = "";
		//get & remove varfunctors from axdeftemp
		if (! getVarfunctors().isEmpty()){
			axdeftemp = lsv.TermToStr(lsv.GetArg(lsv.ExecStr(
							"varfunctors((" + axdeftemp + "),_out)"), 2), strbufbnd);
		}
		axdeftermvar = lsv.TermToStr(lsv.GetArg(lsv.ExecStr(
							"varatoms((" + axdeftemp + "),_out)"), 2), strbufbnd);
		// Quotes are removed so that names printed by the server in quotes come out bare.
		axdeftermvar = axdeftermvar.replaceAll("'", "");
		//order the givens
		if (allgvns.length() > 0){
			// E.g. "tri(A),seg(B)," becomes "tri(A),seg(B)" and is passed as a list to
			// jordervarhyps; the same trimmed text fills the list arguments of the type queries
			// below.
			allgvns = allgvns.substring(0, allgvns.lastIndexOf(","));
			lsv.ExecStr("jordervarhyps([" + allgvns + "])");
		}  //(allgvns contains axiom's givens partially ordered)
		//process variable functor terms
		for (String vg : getVarfuncgivns()){
			vgiv = lsv.TermToStr(
						lsv.GetArg(lsv.ExecStr("varatoms((" + vg + "),_out)"), 2), strbufbnd);
			vgiv = vgiv.replaceAll("'", "");
			// Each varfunctor given becomes an indented line ending in ",\r\n"; repsentence terms
			// below are also wrapped in once(...).
			vargvns = vargvns + "  " + vgiv + ",\r\n";
		}
		//process open sentence terms
		for (String ops : getOpensentences()){
			vgiv = lsv.TermToStr(lsv.GetArg(lsv.ExecStr(
						"varatoms((" + ops + "),_out)"), 2), strbufbnd);
			vgiv = vgiv.replaceAll("'", "");
			vargvns = vargvns + "  " + vgiv + ",\r\n";
		}
		//process repsentence terms
		for (String reps : getRepsentences()){
			vgiv = lsv.TermToStr(lsv.GetArg(lsv.ExecStr(
					"varatoms((" + reps + "),_out)"), 2), strbufbnd);
			vgiv = vgiv.replaceAll("'", "");
			vargvns = vargvns + "  once(" + vgiv + "),\r\n";
		}
		// Skipped during the theorem pass, where addaxioms sets oldthm, so that no axiom types are
		// inferred for theorems.
		if (! oldthm){
			for (String p : pseudoguys){
				// A plain substring test, so a name such as "tri" also matches inside "trig(...)".
				if (axdeftemp.contains(p)){
					optype = lsv.TermToStr(
									lsv.GetArg(lsv.ExecStr(
									"axpredtype((" + axdeftemp + "),[" + allgvns + "],"
										+ p + ",_type)"), 4), strbufbnd);
					if (optype.length() > 0 && ! optype.startsWith("noType")){
						//add new predicate type rule to the rules and to the file
						assertaxtype(optype, lsv);
						//mark pseudoguy for deletion
						removals.addElement(p);
					}
				}
			}
			// Web mode drops the typed pseudoguys after the loop; desktop mode instead consults
			// the theory's axtypes.pro before the axiomtyp query.
			if (webcall){
				//pseudoguy deletion
				for (String r : removals){
					pseudoguys.removeElement(r);
				}
			}
			else{
				lsv.ExecStr("consult('" + tdirpro + Theory + fileseppro + "axtypes.pro')");
			}
			type = lsv.TermToStr(
	  		 			lsv.GetArg(lsv.ExecStr(
	  		 			"axiomtyp((" + axdeftemp + "),[" + allgvns + "]," + 
						predname + ",_type)"), 4), strbufbnd);
			// An empty result or one starting with "noType" adds no type rule.
			if (type.length() > 0 && ! type.startsWith("noType")){
				assertaxtype(type, lsv);
			}	
		} //end if old theorem
	}

	protected static void assertaxtype(String axtypein, LogicServer lsax) throws LSException{
		// Desktop mode hands the rule to insertaxtype; only web mode rewrites it here, asserts it
		// and writes it to the .pro file.
		if (! webcall){
			insertaxtype(axtypein);
		}
		else{
			String igivens = "";
			String axtype = axtypein;
			// In web mode every occurrence of "SolvoLin" in the type text becomes "_" before the
			// type is asserted or written.
			if (axtype.contains("SolvoLin")){
				axtype = axtype.replaceAll("SolvoLin", "_");
			}
			// Any text containing "other" is rebuilt with the ordered givens: givens tri(A) and
			// seg(B) turn "other(x, y)" into "other((tri(A)) and (seg(B)), x, y)", and with no
			// givens it becomes "other(mathsaidnil, x, y)".
			if (axtype.indexOf("other") > -1){
				if (! getOrdgivens().isEmpty()){
					for (String g : getOrdgivens()){
						igivens = igivens + g + ") and (";
					}
					igivens = "other((" + igivens.substring(0, igivens.lastIndexOf(" and (")) + ", ";
				} else{
					igivens = igivens + "other(mathsaidnil, ";
				}
				axtype = igivens + axtype.substring(axtype.indexOf("(") + 1);
			}
			// A type already in axiomtypes is not asserted or written again; a failure while
			// writing is logged without stopping the export.
			if (! getAxiomtypes().contains(axtype)){
				getAxiomtypes().addElement(axtype);
				lsax.AssertaStr(axtype);
				try {
					updateProgress(axtype);
					axsfile.println(axtype + ".");
				} catch (Exception e){
					System.err.println("Error(AddAxPred.assertaxtype):  " + e);
				}
			}
		}
	}
	
	/**  Controls user choice to save information for the current predicate.
	 * 
	 * @return axOkayButton JButton
	 */
	protected static JButton getAxOkayButton() {
		if (axOkayButton == null) {
			axOkayButton = new JButton();
			axOkayButton.setText("OKAY");
			axOkayButton.setFont(new Font("Dialog", Font.BOLD, 14));
			axOkayButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					predname = axpredNameField.getText();
			  		// An empty name falls through to the prompt at the end, worded by axtab.
			  		if (predname != null && predname.length() > 0){
			  			if (getAxnamesListModel().contains(predname)){
			  				JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),
			  				 		"This name is already being used.\n" +
			  				 		"Please enter a new name.");
			  			}else{
			  				//create a new instance of LS
			  				LogicServer ls = new LogicServer();
			  				try{
			  					//clear some global vectors
			  					getAxiomgivens().clear();
			  					getOrdgivens().clear();
			  					getVarfunctors().clear();
			  					getVarfuncgivns().clear();
			  					getPrereqops().clear();
			  					getOpensentences().clear();
			  					getRepsentences().clear();
				      			// Initialize the logic server using the "configuration file"
				      			//  that specifies what optional logic server features to use
				      			ls.Init(pdir + "amzi.cfg");
				      			// establish extended predicates for this new logic server instance
				      			new ExtendedPreds(ls);
				      			// load utility logic code from compressed .xpl file
				      			ls.Load(pdirbin + "autogen.xpl");
				      			// test quality of user input for errors w/strToTerm command
				      			ls.StrToTerm(predname);
				      			if (axtab == "pred"){
				   					if (opsNamesVec.contains(predname)){
				   						JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),
					  				 		"This Operator name is already being used.\n" +
					  				 		"Please enter a new operator name.");
				   					}
				   					else{
				   						//treat the new operator as an undefined term
				   						type = "undefterm";
				   						addoperator(getOperator(), getOpWelldef(),
				   								"undefterm(" + predname + ").");
				   						clearAndHide();
				   					}
				      			}
				      			else{
				  					axdefterm = getAxiomField().getText();
				  					//re-read files and re-specify pertinent vector information
				  					ls.ExecStr("consult('" + tdirpro + "ops.pro')");	
					  	    		ls.ExecStr("consult('" + tdirpro + "closed.pro')");	
					  	    		ls.ExecStr("consult('" + tdirpro + Theory + fileseppro + "axtypes.pro')");
					  	    		ls.ExecStr("givenfuncs");
					  	    		ls.ExecStr("retractall(varterm(_,_))");
					  	    		if (axtab == "axpred"){
					  	    			//declare the new operator
					  	    			ls.ExecStr("op(500" + getOpPosition() + predname + ").");
					  	    		}
					  	    		//create definition text
					  	    		ls.StrToTerm(axdefterm);
					  	    		axdat = "Axiom(" + predname + ")";
					  	    		//make predname the only entry in pseudoguys to generate new axiom definition info
					  	    		pseudoguys.clear();
					  	    		pseudoguys.addElement(predname);
					  	    		//now add any givens from the Givens field to axiomgivens
					  	    		if (getGivensField().getText() != null){
					  	    			givenstext = getGivensField().getText().trim();
					  	    		}
					  	    		if (givenstext.length() > 0){
					  	    			// A trailing ";" is added before splitting, and split
					  	    			// drops the empty last piece: "tri(A);seg(B)" gives the
					  	    			// two givens "tri(A)" and "seg(B)".
					  	    			if (! givenstext.endsWith(";")){
					  	    				givenstext = givenstext + ";";
					  	    			}
					  	    			String[] givens = givenstext.split(";");
					  	    			for (String gv : givens){
					  	    				getAxiomgivens().addElement(gv);
					  	    			}
					  	    		}
					  	    		//do setAxiom fix for following:
					  	    		//	vargvns, once(,)'s & allgvns - to form hypotheses contents
					  	    		setAxiom(ls);
					  	    		// When setAxiom found an "X" atom, nothing is written and the
					  	    		// form stays open for correction.
					  	    		if (! atomX){
					  	    				//re-consult ops file & necessary prereq's
					  					ls.ExecStr("consult('" + tdirpro + "ops.pro')");
					  					ls.AssertaStr("currentThry(" + Theory + ")");
					  					// The prerequisite theories' axtypes.pro files are
					  					// consulted before setAxiomvar, so their type rules are
					  					// visible. "SolvoLin" itself is skipped.
					  					for (String pt : getPrerequisites()){
					  						if (!pt.equals("SolvoLin")){
					  							ls.ExecStr("consult('" + tdirpro + pt + fileseppro + 
					  									"axtypes.pro')");
					  						}
					  					}
					  					//process variables & determine the axiom type
					  					setAxiomvar(ls);
					  					//assert new predicate type rule in the appropriate places
					  					if (axtab == "axpred"){
					  						addoperator(getOperator(), getOpWelldef(), "");
					  					}
					  					addaxdef();
					  					axdefprint();
					  					getAxnamesListModel().addElement(predname);
					  					// Only new givens and prerequisites are inserted into the
					  					// theory files, under their marker lines.
					  					if (! getFilegivns().isEmpty()){
					  						insertpred("%end-givens", getFilegivns());
					  					}
					  					if (! getFileprereqs().isEmpty()){
					  						insertpred("%end-prereq", getFileprereqs());
					  					}
					  	    			Axioms.getAxTextArea().append(axdat + "\n");
					  	    			Axioms.getAxTextArea().append("  Then:  " + axdefterm + "\n");
					  	    			// The entry is appended to the text area and to axioms.dat
					  	    			// as two lines, "Axiom(name)" with any givens, then "
					  	    			// Then:  " with the axiom text; the writer uses the shared
					  	    			// append flag.
					  	    			File axdatfile = new File(TheoryDir + "axioms.dat");
					  	    			PrintWriter axdatwriter = new PrintWriter(new BufferedWriter(
					  	    					new FileWriter(axdatfile, append)));
					           			axdatwriter.println(axdat);
					           			axdatwriter.println("  Then:  " + axdefterm);
					           			axdatwriter.flush();
					           			axdatwriter.close();
							    		// The form is cleared and hidden only after a successful
							    		// save; errors and rejected names leave it open.
							    		clearAndHide();
			  					}
				      			} //endif axtab == axiom/predicate else branch
		      					ls.Close();
			  				} catch (Exception ex){
			  					ls.Close();
			  					JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), 
                 						"AddAxPred.okay..." + ex);
			  				}
			  			}  //end if getAxnamesListModel
		      		}else{
		      			if (axtab == "axiom"){
		      				JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), 
		                 						"Please enter an axiom name.");
		      			}else{
		      				JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), 
	                 						"Please enter a operator name.");
		      			}
		      		} //end if predname != null
				}
			});
		}
		return axOkayButton;
	}
	
	/**  Scraps the current (not-yet-saved) predicate.
	 * 
	 * @return axCancelButton JButton
	 */
	protected static JButton getAxCancelButton() {
		if (axCancelButton == null) {
			axCancelButton = new JButton();
			axCancelButton.setText("CANCEL");
			axCancelButton.setFont(new Font("Dialog", Font.BOLD, 14));
			axCancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Discards everything typed into the form without writing anything.
					clearAndHide();
				}
			});
		}
		return axCancelButton;
	}

	protected static JScrollPane getAddpredsScrollPane() {
		if (addpredsScrollPane == null) {
			addpredsScrollPane = new JScrollPane();
			addpredsScrollPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.gray, 2),
					 "Operators", TitledBorder.CENTER, TitledBorder.TOP, 
					 new Font("Dialog", Font.PLAIN, 12), null));
			addpredsScrollPane.setViewportView(getAddpredsList());
		}
		return addpredsScrollPane;
	}

	protected static JList getAddpredsList(){
		if(addpredsList == null){
			addpredsList = new JList();
			addpredsList.setFont(new Font("Dialog", Font.PLAIN, 14));
			addpredsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// With a visible row count of 0 and horizontal wrapping, the list fills as many rows
			// as the panel's width requires.
			addpredsList.setVisibleRowCount(0);
			addpredsList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
			addpredsList.setModel(getPredListModel());
    
			addpredsList.addListSelectionListener(new ListSelectionListener(){
				public void valueChanged(ListSelectionEvent e) {
					if (! addpredsList.isSelectionEmpty()){
						inspred = addpredsList.getSelectedValue().toString();
						// Quantifiers are expanded into templates: "forall" becomes "forall([], )"
						// and "forall_st" becomes "forall([ suchthat ], )"; other known operators
						// go through getInsertPred, and the rest are pasted as they are.
						if (inspred.equals("forall")){
							inspred = inspred + "([], )";
						}else if (inspred.equals("exists")){
							inspred = inspred + "([], )";
				  		}else if (inspred.equals("forall_st")){
				  			inspred = "forall([ suchthat ], )";
				  		}else if (inspred.equals("exists_st")){
				  			inspred = "exists([ suchthat ], )";
				  		}else if (opsNamesVec.contains(inspred)){
				  			inspred = getInsertPred(inspred);
				  		}
						// The focused field is recorded here; when neither field has focus, timer1
						// shows a message instead of pasting.
						if (getGivensField().hasFocus()){
							pasteInGiven = true;
						}else if (getAxiomField().hasFocus()){
				  			pasteInAxiom = true;
				  		}
			      		timer1.start();
			      	}
				}
			});
		}
		return addpredsList;
	}
	
	private static Timer timer1 = new Timer(100, new java.awt.event.ActionListener() {          
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
	    	timer1.setRepeats(false);
	    	if (pasteInGiven){
	    		getGivensField().replaceSelection(inspred);
	    		getGivensField().requestFocusInWindow();
	    		if (inspred.contains("[ suchthat")){
	    			// The caret sits after the pasted text: "forall([ suchthat ], )" is 22
	    			// characters, so moving back 14 puts it just after "[", and for "forall([], )"
	    			// moving back 4 puts it between the brackets.
	    			getGivensField().setCaretPosition(getGivensField().getCaretPosition() - 14);
	    		}else if (inspred.contains("[]")){
	    			getGivensField().setCaretPosition(getGivensField().getCaretPosition() - 4);
	    		}else if (inspred.endsWith(")")){
	    			// Other templates ending in ")" leave the caret just inside the closing
	    			// parenthesis.
	    			getGivensField().setCaretPosition(getGivensField().getCaretPosition() - 1);
	    		}
	    		pasteInGiven = false;
	    	}else if (pasteInAxiom){
	    		getAxiomField().replaceSelection(inspred);
	    		getAxiomField().requestFocusInWindow();
	    		if (inspred.contains("[ suchthat")){
	    			getAxiomField().setCaretPosition(getAxiomField().getCaretPosition() - 14);
	    		}else if (inspred.contains("[]")){
	    			getAxiomField().setCaretPosition(getAxiomField().getCaretPosition() - 4);
	    		}else if (inspred.endsWith(")")){
	    			getAxiomField().setCaretPosition(getAxiomField().getCaretPosition() - 1);
	    		}
	    		pasteInAxiom = false;
	    	}else{
	      		JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),
	      		 		"Please set the cursor in either the Givens " +
	      		 		"or the Axiom field.");
	    	}
	    	// Clearing the selection lets the same operator be chosen again, and the event this
	    	// fires is skipped by the listener's empty check.
	    	addpredsList.clearSelection();
	    	timer1.stop();
	    }
	});
	
	protected static JScrollPane getAddconstsScrollPane() {
		if (addconstsScrollPane == null) {
			addconstsScrollPane = new JScrollPane();
			addconstsScrollPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.gray, 2),
					"Constants", TitledBorder.CENTER, TitledBorder.TOP, 
					new Font("Dialog", Font.PLAIN, 12), null));
			addconstsScrollPane.setViewportView(getAddconstsList());
		}
		return addconstsScrollPane;
	}

	protected static JList getAddconstsList() {
		if (addconstsList == null) {
			addconstsList = new JList();
			addconstsList.setFont(new Font("Dialog", Font.PLAIN, 14));
			addconstsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			addconstsList.setModel(getConstantsListModel());
	    
			addconstsList.addListSelectionListener(new ListSelectionListener(){
				public void valueChanged(ListSelectionEvent e) {
					if (! addconstsList.isSelectionEmpty()){
						if (getGivensField().hasFocus()){
							pasteInGiven = true;
						}else if (getAxiomField().hasFocus()){
							pasteInAxiom = true;
						}
						timer2.start();
					}
				}
			});
		}
		return addconstsList;
	}

	private static Timer timer2 = new Timer(100, new java.awt.event.ActionListener() {          
	  public void actionPerformed(java.awt.event.ActionEvent evt) {
	  	timer2.setRepeats(false);
	  	if (pasteInGiven){
	  		// Constants are pasted verbatim at the caret or over the selected text, with no
	  		// template or caret adjustment.
	  		getGivensField().replaceSelection(addconstsList.getSelectedValue().toString());
	  		getGivensField().requestFocusInWindow();
	  		pasteInGiven = false;
	  	}else if (pasteInAxiom){
	  		getAxiomField().replaceSelection(addconstsList.getSelectedValue().toString());
	  		getAxiomField().requestFocusInWindow();
	  		pasteInAxiom = false;
	  	}else{
	  		JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),
	           		 		"Please set the cursor in either the Givens or the Axiom field.");
	  	}
	  	addconstsList.clearSelection();
	  	timer2.stop();
	  }
	});

	private static String getOperator(){
		// E.g. precedence 500, prefix position and name tri give ":-op(500, fx, tri).%" followed
		// by the theory name.
		return ":-op(" + getOpPrecedence() + getOpPosition() + predname + ").%" + Theory;
	}

	private static String getOpPosition(){
		// Returns the ", fx, ", ", xf, " or ", xfx, " action command of the selected position
		// button.
		return getPosbuttonGroup().getSelection().getActionCommand();
	}
	
	private static int getOpPrecedence(){
		int opPrecedence = 500;
		// With the default selected, only type equal to "undefterm" (operator mode) gives 900; any
		// other type value gives 500.
		if(getDefaultRadioButton().isSelected()){
			if (type == "undefterm"){
				opPrecedence = 900;
			}else{
				opPrecedence = 500;
			}
		}else if(getSetatRadioButton().isSelected()){
			// The spinner's model limits this value to 1–999.
			opPrecedence = getPrecspinnerNumberModel().getNumber().intValue();
		}
		return opPrecedence;
	}

	private static String getOpWelldef(){
		String opWelldef = "";
		// E.g. name tri gives "welldef(tri)." or "test_welldef(tri).", and the ignore choice gives
		// an empty string.
		if(getWelldefRadioButton().isSelected()){
			opWelldef = "welldef(" + predname + ").";
		}else if(getSystestRadioButton().isSelected()){
			opWelldef = "test_welldef(" + predname + ").";
		}else if(getIgnoreRadioButton().isSelected()){
			opWelldef = "";
		}
		return opWelldef;
	}
	
    protected static void clearAndHide() {
    	// Switches back to the Axioms tab, then disables this tab and blanks its title, before
    	// emptying the fields and vectors and restoring the default radio choices.
    	Tabbedpane.getJTabbedPane().setSelectedComponent(Axioms.getAxioms());
    	Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(getAddaxpred()), false);
    	Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(getAddaxpred()), "");
    	getAxpredNameField().setText("");
    	getGivensField().setText("");
     	getOrdgivens().clear();
     	getFilegivns().clear();
     	getFileprereqs().clear();
    	getGivensList().clearSelection();
    	getAxiomField().setText("");
    	getPreRadioButton().setSelected(true);
    	getDefaultRadioButton().setSelected(true);
    	getWelldefRadioButton().setSelected(true);
    }
} // end AddAxPred.java
