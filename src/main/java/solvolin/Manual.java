/*
 * Builds the manual input tab, where the user types givens and terms of interest, inserts items
 * picked from lists, sets limits and starts theorem generation. Components are created lazily by
 * static getters and kept in static fields, so every caller shares one panel. Picking a list item
 * records which text field has focus, and a one-shot 100 ms Timer then pastes into that field.
 * Pressing OKAY opens a LogicServer, rewrites the typed text into Prolog terms with quantvars and
 * varatoms, optionally prepares induction, closes the server and stores the results in shared
 * fields. A worker then runs autohyp.thmgen with the other controls disabled and re-enables them
 * when finished.
 */
package solvolin;

import amzi.ls.LogicServer;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * All state is static: the tab's components, the pending paste text and flags, and the logic
 * server handle. The getters, listeners and timers below therefore reach the same objects without
 * needing an instance.
 */
class Manual extends Admin
{
    /**
     * Full text for the givens field, built by the givens-list listener and written into the field
     * by timer3.
     */
    private static String giventextm = "";
    /**
     * Text to paste, set by getpredtext from the selected predicate and inserted by timer1;
     * templates such as "forall([], )" also decide where timer1 leaves the caret.
     */
    private static String intterm = "";
    /**
     * Set when the givens field had focus at the moment a predicate or constant was picked; timer1
     * or timer2 pastes there and clears it.
     */
    protected static boolean pasteInGivenm = false;
    /**
     * Same as pasteInGivenm for the terms-of-interest field; it is checked only when pasteInGivenm
     * is false, so the givens field wins if both are set.
     */
    protected static boolean pasteInIntterms = false;

    /**
     * Each component stays null until its getter first builds it, so reaching a component through
     * its getter makes sure it exists.
     */
    protected static JLabel jLabel = null;
    protected static JSeparator jSeparator = null;
    protected static JLabel jLabel1 = null;
    protected static JLabel jLabel2 = null;
    protected static JSeparator jSeparator1 = null;
    protected static JScrollPane givnsScrollPane = null;
    protected static JList givnsList = null;
    protected static JTextField givnsTextField = null;
    protected static JLabel jLabel4 = null;
    protected static JTextField inttermsTextField = null;
    protected static JLabel jLabel5 = null;
    protected static JButton manOkayButton = null;
    protected static JButton manCancelButton = null;
    protected static JSeparator jSeparator2 = null;
    protected static JSeparator jSeparator3 = null;
    protected static JPanel manual = null;
    protected static JPanel settingsPanel = null;
    protected static JLabel settingsLabelm = null;
    protected static JSeparator jSeparatorm = null;
    protected static JCheckBox verboseCheckBoxm = null;
    protected static JCheckBox sharpCheckBoxm = null;
    protected static JLabel opsLabelm = null;
    protected static JFormattedTextField opsFieldm = null;
    protected static JLabel timeLabelm = null;
    protected static JFormattedTextField timeFieldm = null;
    protected static JLabel thmLabelm = null;
    protected static JFormattedTextField thmFieldm = null;
    protected static JLabel stepLabelm = null;
    protected static JFormattedTextField stepFieldm = null;
    protected static JSeparator jSeparatorm1 = null;
    protected static JLabel limitsLabelm = null;
    protected static JCheckBox inductCheckBox = null;
    
    /**
     * A new server is created on each OKAY press and closed again before the worker starts, or in
     * the catch if a step fails.
     */
    protected static LogicServer lsm = null;

    /**
     * This method initializes manual
     *
     * @return javax.swing.JPanel
     */
    protected static JPanel getManual() {
        // Builds the tab once and returns the same panel afterwards. Columns 0 to 2 hold the input
        // area, with the givens list in column 0 and the two text fields spanning columns 1 and 2.
        // Column 3 holds a vertical separator over rows 0 to 7, and column 4 holds the settings
        // panel anchored to the top plus the induction checkbox in row 7. Rows 8 to 12 hold the
        // hint, the predicates-and-constants panel, a separator and the two buttons.
        if(manual == null) {
            jLabel = new JLabel();
            jLabel.setText("INPUT");
            jLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridwidth = 3;
            gridBagConstraints.gridy = 0;
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints1.ipady = 3;
            gridBagConstraints1.gridwidth = 3;
            gridBagConstraints1.gridy = 1;
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 1;
            gridBagConstraints2.gridwidth = 2;
            gridBagConstraints2.gridy = 3;
            jLabel2 = new JLabel();
            jLabel2.setText("<html>Add &#8594</html>");
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.ipadx = 30;
            // The "Add" arrow label takes column 0, row 2, just above the givens list, with its
            // arrow pointing right toward the givens field.
            gridBagConstraints3.gridy = 2;
            jLabel1 = new JLabel();
            jLabel1.setText("Givens: (separated by a semicolon)");
            jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 3;
            gridBagConstraints4.fill = GridBagConstraints.VERTICAL;
            gridBagConstraints4.ipadx = 2;
            gridBagConstraints4.gridheight = 8;
            gridBagConstraints4.gridy = 0;
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.fill = GridBagConstraints.BOTH;
            gridBagConstraints5.weightx = 0.0;
            gridBagConstraints5.gridy = 3;
            gridBagConstraints5.weighty = 0.0;
            gridBagConstraints5.gridheight = 2;
            gridBagConstraints5.gridx = 0;
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints6.gridy = 4;
            gridBagConstraints6.weightx = 1.0;
            gridBagConstraints6.ipady = 5;
            // The insets give the givens field 5 pixels on each side; the terms field in row 7 has
            // none.
            gridBagConstraints6.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints6.gridwidth = 2;
            gridBagConstraints6.gridx = 1;
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.gridx = 1;
            gridBagConstraints7.gridwidth = 2;
            gridBagConstraints7.gridy = 6;
            jLabel4 = new JLabel();
            jLabel4.setText("Terms/Predicates of interest: (separated by a semicolon)");
            jLabel4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints8.gridy = 7;
            gridBagConstraints8.weightx = 1.0;
            gridBagConstraints8.ipady = 5;
            gridBagConstraints8.gridwidth = 2;
            gridBagConstraints8.gridx = 1;
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.gridx = 0;
            gridBagConstraints9.gridwidth = 5;
            gridBagConstraints9.gridy = 8;
            jLabel5 = new JLabel();
            jLabel5.setText("Selecting an item in either table below inserts the item into the active field above");
            jLabel5.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.gridx = 2;
            gridBagConstraints10.gridy = 12;
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.gridx = 1;
            // OKAY sits in column 1 with a 60 pixel left inset and CANCEL in column 2, both on the
            // last row, 12.
            gridBagConstraints11.insets = new Insets(0, 60, 0, 0);
            gridBagConstraints11.gridy = 12;
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.gridx = 0;
            gridBagConstraints12.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints12.gridwidth = 5;
            gridBagConstraints12.ipady = 3;
            gridBagConstraints12.gridy = 11;
            GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
            gridBagConstraints13.gridx = 4;
            gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints13.ipady = 2;
            gridBagConstraints13.gridy = 5;
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.gridx = 0;
            gridBagConstraints14.gridy = 9;
            gridBagConstraints14.gridwidth = 5;
            gridBagConstraints14.fill = GridBagConstraints.BOTH;
            // With fill BOTH and weighty 2.0, the list panel in row 9 takes all of the panel's
            // spare height, since it is the only cell here with a vertical weight.
            gridBagConstraints14.weighty = 2.0D;
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.gridx = 4;
            gridBagConstraints15.gridy = 7;
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.gridx = 4;
            gridBagConstraints16.gridy = 0;
            gridBagConstraints16.gridheight = 5;
            gridBagConstraints16.anchor = GridBagConstraints.NORTH;
            gridBagConstraints16.weightx = 0.0;
            gridBagConstraints16.fill = GridBagConstraints.NONE;
            manual = new JPanel();
            manual.setLayout(new GridBagLayout());
            manual.setSize(632, 361);
            manual.add(jLabel, gridBagConstraints);
            manual.add(getJSeparator(), gridBagConstraints1);
            // Placement follows the constraints passed, not the variable names: jLabel1, the
            // givens heading, goes to column 1 row 3, and jLabel2, the arrow, goes to column 0 row
            // 2.
            manual.add(jLabel1, gridBagConstraints2);
            manual.add(jLabel2, gridBagConstraints3);
            manual.add(getJSeparator1(), gridBagConstraints4);
            manual.add(getGivnsScrollPane(), gridBagConstraints5);
            manual.add(getGivnsTextField(), gridBagConstraints6);
            manual.add(jLabel4, gridBagConstraints7);
            manual.add(getInttermsTextField(), gridBagConstraints8);
            manual.add(jLabel5, gridBagConstraints9);
            manual.add(getManOkayButton(), gridBagConstraints11);
            manual.add(getManCancelButton(), gridBagConstraints10);
            manual.add(getJSeparator2(), gridBagConstraints12);
            manual.add(getJSeparator3(), gridBagConstraints13);
            manual.add(getSettingsPanel(), gridBagConstraints16);
            manual.add(getInductCheckBox(), gridBagConstraints15);
            // The shared predicates-and-constants panel fills row 9 across all five columns;
            // getpredtext and getconsttext read the selections of its lists addpredsListm and
            // addconstsListm.
            manual.add(PredsAndConsts.getPredsconsts(), gridBagConstraints14);                      
        }
        return manual;
    }

    /**
     * This method initializes jSeparator
     *
     * @return javax.swing.JSeparator
     */
    protected static JSeparator getJSeparator() {
        if(jSeparator == null) {
            jSeparator = new JSeparator();
        }
        return jSeparator;
    }

    /**
     * This method initializes jSeparator1
     *
     * @return javax.swing.JSeparator
     */
    protected static JSeparator getJSeparator1() {
        if(jSeparator1 == null) {
            jSeparator1 = new JSeparator();
            // Vertical so it divides the input columns from the settings column across rows 0 to
            // 7.
            jSeparator1.setOrientation(SwingConstants.VERTICAL);
        }
        return jSeparator1;
    }

    /**
     * This method initializes givnsScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    protected static JScrollPane getGivnsScrollPane() {
        if(givnsScrollPane == null) {
            givnsScrollPane = new JScrollPane();
            // A preferred size of 120 by 80 pixels keeps the givens list small within its two-row
            // cell.
            givnsScrollPane.setPreferredSize(new Dimension(120, 80));
            givnsScrollPane.setViewportView(getGivnsList());
        }
        return givnsScrollPane;
    }

    /**
     * This method initializes givnsList
     *
     * @return javax.swing.JList
     */
    protected static JList getGivnsList() {
        // Shows givens from the shared model returned by getThmgivensListModel; single selection
        // means each pick appends exactly one given.
        if(givnsList == null) {
            givnsList = new JList();
            givnsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            givnsList.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
            givnsList.setModel(getThmgivensListModel());
            givnsList.setSize(new Dimension(78, 120));
            givnsList.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // The guard matters because timer3 clears this selection, which fires
                    // valueChanged again with nothing selected; without it, that second event
                    // would find no selected value to read.
                    if (!givnsList.isSelectionEmpty()) {
                        giventextm = "";
                        // A semicolon joins the pick to existing text and is left out on an empty
                        // field. With "p(a)" in the field, picking "q(b)" gives "p(a);q(b)"; with
                        // an empty field it gives "q(b)".
                        if(getGivnsTextField().getText().length()>0) {
                            giventextm = getGivnsTextField().getText() + ";";
                        }
                        giventextm += givnsList.getSelectedValue().toString();
                        // The field is not changed here; timer3 writes giventextm into it and
                        // clears the selection 100 ms later.
                        timer3.start();
                    }
                }
            });
        }
        return givnsList;
    }

    /**
     * This method initializes givnsTextField
     *
     * @return javax.swing.JTextField
     */
    protected static JTextField getGivnsTextField() {
        if(givnsTextField == null) {
            givnsTextField = new JTextField();
            // Uses the shared fontsize and edit popup menu, so both text fields look and behave
            // alike.
            givnsTextField.setFont(new Font("Dialog", Font.PLAIN, fontsize));
            givnsTextField.setComponentPopupMenu(getEditPopupMenu());
        }
        return givnsTextField;
    }

    /**
     * This method initializes inttermsTextField
     *
     * @return javax.swing.JTextField
     */
    protected static JTextField getInttermsTextField() {
        if(inttermsTextField == null) {
            inttermsTextField = new JTextField();
            inttermsTextField.setFont(new Font("Dialog", Font.PLAIN, fontsize));
            inttermsTextField.setComponentPopupMenu(getEditPopupMenu());
        }
        return inttermsTextField;
    }

    /**
     * This method initializes manOkayButton
     *
     * @return javax.swing.JButton
     */
    protected static JButton getManOkayButton() {
        if(manOkayButton == null) {
            manOkayButton = new JButton();
            manOkayButton.setText("OKAY");
            manOkayButton.setFont(new Font("Dialog", Font.BOLD, 14));
            manOkayButton.addActionListener(new java.awt.event.ActionListener() {
                // Validates the input, then converts it with a logic server into the shared
                // strings hypstext and inttermstext, reads the settings and starts the generation
                // worker. Nothing runs if the terms field is empty, or if induction is selected
                // and the terms contain a semicolon; each of those cases only shows a message.
                public void actionPerformed(java.awt.event.ActionEvent e) {                                 
                    inttermstext = getInttermsTextField().getText();
                    // tryinduct is read from the checkbox at the press; both the semicolon check
                    // below and the induction step read this shared value.
                    tryinduct = getInductCheckBox().isSelected();
                    if (inttermstext.length()<=0) {
                        JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),
                                "Please add at least one item to the `Terms/Predicates of interest' field.");
                    }
                    else if (tryinduct && getInttermsTextField().getText().contains(";")) {
                        JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),
                                "It is strongly advised that, when using induction, only one term should be in the `Terms/Predicates of interest' field.");
                    }
                    else {
                        try {
                            // The following initializes a logic server
                            lsm = new LogicServer();
                            // The config path and the later Load and consult paths are built by
                            // plain concatenation of pdir, pdirbin, tdirpro, Theory and
                            // fileseppro, so each directory value is expected to end in its
                            // separator already.
                            lsm.Init(pdir + "amzi.cfg");

                            // Attach the Java extended predicates to the logic server.
                            new ExtendedPreds(lsm);

                            // Load the compiled autogen program.
                            lsm.Load(pdirbin + "autogen.xpl");

                            // Consult the operation, closure and axiom type files.
                            lsm.ExecStr("consult('" + tdirpro + "ops.pro')");
                            lsm.ExecStr("consult('" + tdirpro + "closed.pro')");
                            lsm.ExecStr("consult('" + tdirpro + Theory + fileseppro + "axtypes.pro')");
                            lsm.ExecStr("givenfuncs");

                            // Collect the quantified variables of the givens and turn them into Prolog variables.
                            hypstext = "";
                            // With no givens, hypstext stays empty, and the induction step later
                            // passes "[]" to axinduct.
                            if (getGivnsTextField().getText().length() > 0) {
                                hypstext = getGivnsTextField().getText();
                                // Semicolons become commas so the givens form a Prolog list body:
                                // "p(x);q(y)" becomes "p(x),q(y)", used inside "[p(x),q(y)]".
                                hypstext = hypstext.replaceAll(";",",");
                                lsm.StrToTerm("[" + hypstext + "]");
                                lsm.StrToTerm("[" + inttermstext + "]");
                                // quantvars returns its answer in its second argument, which
                                // GetArg(ho, 2) reads and TermToStr prints in at most 200
                                // characters.
                                long ho = lsm.ExecStr("quantvars([" + hypstext + "],_out)");
                                quantvarlist = lsm.TermToStr(lsm.GetArg(ho, 2),200);
                                // Drops the list brackets: "[x, y]" becomes "x, y", and "[]"
                                // becomes an empty string, which skips the loop below.
                                quantvarlist = quantvarlist.substring(1,quantvarlist.length()-1);
                                // varatoms is applied to the givens as one comma term in
                                // parentheses, and TermToStrQ prints its result with quotes, so
                                // atoms that need quotes keep them.
                                hypstext = lsm.TermToStrQ(lsm.GetArg(lsm.ExecStr
                                        ("varatoms((" + hypstext + "),_out)"), 2),200);
                                if (quantvarlist.length() > 0) {
                                    // Splits on a comma and any spaces after it, so "x, y" gives
                                    // {"x", "y"}.
                                    quantvars = quantvarlist.split(",\\s*");
                                    for (String q : quantvars) {
                                        // The loop looks for each variable q as the quoted atom
                                        // '_q' and replaces it with the bare _q; for q = x, "'_x'"
                                        // becomes "_x", which reads as a Prolog variable in the
                                        // final string.
                                        quantvar = "'_" + q + "'";
                                        hypstext = hypstext.replaceAll(quantvar, "_" + q);
                                    }
                                }
                                // Every quoted comma "','" left in the printed text becomes a bare
                                // comma.
                                hypstext = hypstext.replaceAll("','", ",");
                            }
                            // Now the terms of interest
                            inttermstext = getInttermsTextField().getText();
                            inttermstext = inttermstext.replaceAll(";",",");
                            // Same conversion as for the givens: quantvars gives the variable
                            // list, varatoms gives the quoted text, and each '_q' atom is turned
                            // back into _q.
                            long io = lsm.ExecStr("quantvars([" + inttermstext + "],_out)");
                            quantvarlist = lsm.TermToStr(lsm.GetArg(io, 2),200);
                            quantvarlist = quantvarlist.substring(1,quantvarlist.length()-1);
                            inttermstext = lsm.TermToStrQ(lsm.GetArg(lsm.ExecStr
                                    ("varatoms((" + inttermstext + "),_out)"), 2),200);
                            if (quantvarlist.length() > 0) {
                                quantvars = quantvarlist.split(",\\s*");
                                for (String q : quantvars) {
                                    quantvar = "'_" + q + "'";
                                    inttermstext = inttermstext.replaceAll(quantvar, "_" + q);
                                }
                            }
                            inttermstext = inttermstext.replaceAll("','", ",");
                            
                            // For induction, consult the axiom types of the prerequisite theories
                            if (tryinduct) {
                                // Both induction vectors are emptied so nothing from an earlier
                                // press remains before axinduct runs; afterwards getinductype
                                // decides whether induction applies.
                                autohyp.getinductype().clear();
                                autohyp.getinducthry().clear();
                                for (String prereq : getPrerequisites()) {
                                    // The current theory's axtypes.pro was already consulted
                                    // above, and SolvoLin itself has no folder to consult, so both
                                    // are skipped. The constant-first equals and Objects.equals
                                    // also let a null prerequisite or Theory fall through without
                                    // an exception.
                                    if (!"SolvoLin".equals(prereq) && !Objects.equals(prereq, Theory)) {
                                        lsm.ExecStr("consult('" + tdirpro + prereq + fileseppro + "axtypes.pro')");
                                    }
                                }
                                // axinduct receives the converted givens as a list, or "[]" when
                                // there are none.
                                lsm.ExecStr("axinduct([" + hypstext + "])");
                                if (!autohyp.getinductype().isEmpty()) {
                                    // When inductive types were found, the terms are wrapped, so
                                    // "f(_x)" becomes "induct(f(_x))"; otherwise they are passed
                                    // on unchanged.
                                    inttermstext = "induct(" + inttermstext + ")";
                                    for (String indtype : autohyp.getinductype()) {
                                        // Keeps the text between the first "(" and the last ")"
                                        // and splits it on ", SolvoLin, ". For example, "t(a,
                                        // SolvoLin, b)" gives "a, SolvoLin, b" and then the pair
                                        // {"a", "b"}.
                                        indtype = indtype.substring(indtype.indexOf("(")+1,indtype.lastIndexOf(")"));
                                        autohyp.getinducthry().addElement(indtype.split(", SolvoLin, "));
                                    }
                                }
                            }                            
                            
                            // The next line actually releases the logic server.
                            lsm.Close();
                            useverbose = getVerboseCheckBoxm().isSelected();
                            continuegen = true;
                            // Reads the verbose, sharpness and limit settings into the shared
                            // fields before generation starts.
                            getThmSettingsm();
                            // Results and Progress are enabled and given their titles, then
                            // Results is shown while the run proceeds.
                            Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Results.getResults()),true);
                            Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(Results.getResults()), "Results");
                            Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Progress.getProgressPanel()),true);
                            Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(Progress.getProgressPanel()), "Progress");
                            Tabbedpane.getJTabbedPane().setSelectedComponent(Results.getResults());                            
                            // construct disables the controls that could start another run or
                            // change the theory: both buttons here, Load, New, Automatic and
                            // Manual, and both Automatic buttons. It then clears the previous
                            // results and runs thmgen; finished re-enables those controls, shows
                            // the results and resets manualgen.
                            SwingWorker manworker = new SwingWorker() {
                                @Override
                                public Object construct() {
                                    try {
                                        // Clears the progress text and shows wait cursors over the
                                        // results and progress areas for the length of the run.
                                        Progress.getProgressTextArea().setText("");
                                        Results.getResultsScrollPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                                        Progress.getProgressTextArea().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                                        Manual.getManOkayButton().setEnabled(false);
                                        Manual.getManCancelButton().setEnabled(false);
                                        Results.getAddallresultsButton().setEnabled(false);
                                        Results.getAddselButton().setEnabled(false);
                                        Results.getResStopButton().setEnabled(true);
                                        Results.getHypsField().setText("");
                                        // The previous run's results, the helper collections and
                                        // hypthms are cleared, so finished shows only this run's
                                        // output.
                                        getResultsListModel().clear();
                                        getOrdgivens().clear();
                                        getVarfuncgivns().clear();
                                        getVarfunctors().clear();
                                        getClosuretypethm().clear();
                                        hypthms = "";
                                        Progress.getProgStopButton().setEnabled(true);
                                        Theories.getLoadButton().setEnabled(false);
                                        Theories.getNewButton().setEnabled(false);
                                        Theorems.getAutomaticButton().setEnabled(false);
                                        Theorems.getManualButton().setEnabled(false);
                                        Automatic.getAutoOkayButton().setEnabled(false);
                                        Automatic.getAutoCancelButton().setEnabled(false);
                                        // manualgen stays true while thmgen runs and is set back
                                        // to false at the end of finished.
                                        manualgen = true;
                                        autohyp.thmgen();
                                    }
                                    catch(Exception ex) {
                                        // Any exception from thmgen is shown in a dialog instead
                                        // of being passed on.
                                        JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),ex);
                                    }
                                    return hypstext;
                                }
                                @Override
                                public void finished() {
                                    Results.getResultsScrollPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                                    Progress.getProgressTextArea().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                                    Progress.getProgStopButton().setEnabled(false);
                                    Manual.getManOkayButton().setEnabled(true);
                                    Manual.getManCancelButton().setEnabled(true);
                                    Theories.getLoadButton().setEnabled(true);
                                    Theories.getNewButton().setEnabled(true);
                                    Theorems.getAutomaticButton().setEnabled(true);
                                    Theorems.getManualButton().setEnabled(true);
                                    Automatic.getAutoOkayButton().setEnabled(true);
                                    Automatic.getAutoCancelButton().setEnabled(true);
                                    // Shows the givens text collected in hypthms, after passing it
                                    // through remUnderscor.
                                    Results.getHypsField().setText(remUnderscor(hypthms));
                                    Results.getResStopButton().setEnabled(false);
                                    Results.showResults();
                                    // The add buttons are enabled only when there are results;
                                    // with none, a non-empty closure type list is printed through
                                    // thmprint instead.
                                    if (!getResultsListModel().isEmpty()) {
                                        Results.getAddallresultsButton().setEnabled(true);
                                        Results.getAddselButton().setEnabled(true);
                                    }
                                    else if (!getClosuretypethm().isEmpty()) {
                                        autohyp.thmprint();
                                    }
                                    manualgen = false;
                                }
                            };
                            manworker.start();
                        }                               
                        catch(Exception ex) {
                            // The logic server opened for this press is released.
                            lsm.Close();
                            JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),ex);                       
                        }
                    }
                }
            });
        }
        return manOkayButton;
    }

    /**
     * This method initializes manCancelButton
     *
     * @return javax.swing.JButton
     */
    protected static JButton getManCancelButton() {
        if(manCancelButton == null) {
            manCancelButton = new JButton();
            manCancelButton.setText("CANCEL");
            manCancelButton.setFont(new Font("Dialog", Font.BOLD, 14));
            manCancelButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // CANCEL only leaves this tab; it does not reset the settings or the induction
                    // checkbox.
                    clearAndHideMan();
                }
            });
        }
        return manCancelButton;
    }

    /**
     * This method initializes jSeparator2
     *
     * @return javax.swing.JSeparator
     */
    protected static JSeparator getJSeparator2() {
        if(jSeparator2 == null) {
            jSeparator2 = new JSeparator();
        }
        return jSeparator2;
    }

    /**
     * This method initializes jSeparator3
     *
     * @return javax.swing.JSeparator
     */
    protected static JSeparator getJSeparator3() {
        if(jSeparator3 == null) {
            jSeparator3 = new JSeparator();
        }
        return jSeparator3;
    }

    /**
     * This method initializes settingsPanel
     *
     * @return javax.swing.JPanel
     */
    protected static JPanel getSettingsPanel() {
        // Builds the settings panel once. The title is in row 0 and a separator in row 1, the
        // verbose and sharpness checkboxes in rows 2 and 3, and a separator and "Upper Limits" in
        // rows 4 and 5. The ops, time, size and step limits fill rows 6 to 9, each label in column
        // 0 and its field in column 1, indented 10 pixels.
        if(settingsPanel == null) {
            settingsLabelm = new JLabel();
            settingsLabelm.setText("Settings");
            settingsLabelm.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
            GridBagConstraints gridBagConstraints1111 = new GridBagConstraints();
            gridBagConstraints1111.gridx = 0;
            gridBagConstraints1111.gridwidth = 2;
            gridBagConstraints1111.gridy = 0;
            GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
            gridBagConstraints31.gridx = 0;
            gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints31.ipady = 2;
            gridBagConstraints31.gridwidth = 2;
            gridBagConstraints31.gridy = 1;
            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 0;
            gridBagConstraints21.gridwidth = 2;
            gridBagConstraints21.anchor = GridBagConstraints.WEST;
            gridBagConstraints21.gridy = 2;
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.gridwidth = 2;
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.gridy = 3;
            GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
            gridBagConstraints41.gridx = 0;
            gridBagConstraints41.anchor = GridBagConstraints.WEST;
            gridBagConstraints41.gridy = 6;
            opsLabelm = new JLabel();
            opsLabelm.setText("ops/term:");
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.fill = GridBagConstraints.NONE;
            gridBagConstraints5.gridy = 6;
            gridBagConstraints5.weightx = 1.0;
            gridBagConstraints5.anchor = GridBagConstraints.WEST;
            gridBagConstraints5.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints5.gridx = 1;
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.gridx = 0;
            gridBagConstraints6.anchor = GridBagConstraints.WEST;
            gridBagConstraints6.gridy = 7;
            timeLabelm = new JLabel();
            timeLabelm.setText("time: (sec.)");
            GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
            gridBagConstraints51.fill = GridBagConstraints.NONE;
            gridBagConstraints51.gridy = 7;
            gridBagConstraints51.weightx = 1.0;
            gridBagConstraints51.anchor = GridBagConstraints.WEST;
            gridBagConstraints51.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints51.gridx = 1;
            GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
            gridBagConstraints61.gridx = 0;
            gridBagConstraints61.anchor = GridBagConstraints.WEST;
            gridBagConstraints61.gridy = 8;
            thmLabelm = new JLabel();
            thmLabelm.setText("Theorem size:");
            GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
            gridBagConstraints52.fill = GridBagConstraints.NONE;
            gridBagConstraints52.gridy = 8;
            gridBagConstraints52.weightx = 1.0;
            gridBagConstraints52.anchor = GridBagConstraints.WEST;
            gridBagConstraints52.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints52.gridx = 1;
            GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
            gridBagConstraints62.gridx = 0;
            gridBagConstraints62.anchor = GridBagConstraints.WEST;
            gridBagConstraints62.gridy = 9;
            stepLabelm = new JLabel();
            stepLabelm.setText("step size:");
            GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
            gridBagConstraints53.fill = GridBagConstraints.NONE;
            gridBagConstraints53.gridy = 9;
            gridBagConstraints53.weightx = 1.0;
            gridBagConstraints53.anchor = GridBagConstraints.WEST;
            gridBagConstraints53.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints53.gridx = 1;
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.gridx = 0;
            gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints7.gridwidth = 2;
            gridBagConstraints7.ipady = 2;
            gridBagConstraints7.gridy = 4;
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.gridx = 0;
            gridBagConstraints8.gridwidth = 2;
            gridBagConstraints8.gridy = 5;
            limitsLabelm = new JLabel();
            limitsLabelm.setText("Upper Limits");
            settingsPanel = new JPanel();
            settingsPanel.setLayout(new GridBagLayout());
            settingsPanel.setSize(172, 200);
            settingsPanel.add(settingsLabelm, gridBagConstraints1111);
            settingsPanel.add(getJSeparatorm(), gridBagConstraints31);
            settingsPanel.add(getVerboseCheckBoxm(), gridBagConstraints21);
            settingsPanel.add(getSharpCheckBoxm(), gridBagConstraints3);
            settingsPanel.add(opsLabelm, gridBagConstraints41);
            settingsPanel.add(getOpsFieldm(), gridBagConstraints5);
            settingsPanel.add(timeLabelm, gridBagConstraints6);
            settingsPanel.add(getTimeFieldm(), gridBagConstraints51);
            settingsPanel.add(thmLabelm, gridBagConstraints61);
            settingsPanel.add(getThmFieldm(), gridBagConstraints52);
            settingsPanel.add(stepLabelm, gridBagConstraints62);
            settingsPanel.add(getStepFieldm(), gridBagConstraints53);
            settingsPanel.add(getJSeparatorm1(), gridBagConstraints7);
            settingsPanel.add(limitsLabelm, gridBagConstraints8);
        }
        return settingsPanel;
    }

    /**
     * This method initializes jSeparatorm
     *
     * @return javax.swing.JSeparator
     */
    protected static JSeparator getJSeparatorm() {
        if(jSeparatorm == null) {
            jSeparatorm = new JSeparator();
        }
        return jSeparatorm;
    }

    /**
     * This method initializes verboseCheckBoxm
     *
     * @return javax.swing.JCheckBox
     */
    protected static JCheckBox getVerboseCheckBoxm() {
        if(verboseCheckBoxm == null) {
            verboseCheckBoxm = new JCheckBox();
            verboseCheckBoxm.setText("use verbose version");
        }
        return verboseCheckBoxm;
    }

    /**
     * This method initializes sharpCheckBoxm
     *
     * @return javax.swing.JCheckBox
     */
    protected static JCheckBox getSharpCheckBoxm() {
        if(sharpCheckBoxm == null) {
            sharpCheckBoxm = new JCheckBox();
            sharpCheckBoxm.setText("use sharpness criteria");
            // Sharpness is on by default and verbose is off; getThmSettingsm copies both into
            // usesharp and useverbose.
            sharpCheckBoxm.setSelected(true);
        }
        return sharpCheckBoxm;
    }

    /**
     * This method initializes opsFieldm
     *
     * @return javax.swing.JFormattedTextField
     */
    protected static JFormattedTextField getOpsFieldm() {
        if(opsFieldm == null) {
            // The field parses input with the default locale's number format, so once edited
            // getValue returns a Number; the starting value is opslimit as it stands when the
            // field is first built.
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            opsFieldm = new JFormattedTextField(numberFormat);
            opsFieldm.setValue(opslimit);
            opsFieldm.setColumns(5);
        }
        return opsFieldm;
    }

    /**
     * This method initializes timeFieldm
     *
     * @return javax.swing.JFormattedTextField
     */
    protected static JFormattedTextField getTimeFieldm() {
        if(timeFieldm == null) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            timeFieldm = new JFormattedTextField(numberFormat);
            // Holds seconds; getThmSettingsm converts them to milliseconds.
            timeFieldm.setValue(timelimit);
            timeFieldm.setColumns(5);
        }
        return timeFieldm;
    }

    /**
     * This method initializes thmFieldm
     *
     * @return javax.swing.JFormattedTextField
     */
    protected static JFormattedTextField getThmFieldm() {
        if(thmFieldm == null) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            thmFieldm = new JFormattedTextField(numberFormat);
            // Holds a whole size; getThmSettingsm appends ".5" to it as text.
            thmFieldm.setValue(thmsize);
            thmFieldm.setColumns(5);
        }
        return thmFieldm;
    }

    /**
     * This method initializes stepFieldm
     *
     * @return javax.swing.JFormattedTextField
     */
    protected static JFormattedTextField getStepFieldm() {
        if(stepFieldm == null) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            stepFieldm = new JFormattedTextField(numberFormat);
            // The step value is copied unchanged into maxstepinc.
            stepFieldm.setValue(stepsize);
            stepFieldm.setColumns(5);
        }
        return stepFieldm;
    }

    /**
     * This method initializes jSeparatorm1
     *
     * @return javax.swing.JSeparator
     */
    protected static JSeparator getJSeparatorm1() {
        if(jSeparatorm1 == null) {
            jSeparatorm1 = new JSeparator();
        }
        return jSeparatorm1;
    }
    
/************************************************************
 *  timer1 places the selected value into the givens or interested terms field.
 ************************************************************/
    private static Timer timer1 = new Timer(100, new ActionListener(){
        // Pastes intterm at the caret of the field recorded by the paste flags. Each start gives
        // one paste, because repeats are turned off and the timer is stopped at the end.
        public void actionPerformed(ActionEvent ev){
            timer1.setRepeats(false);
            if (pasteInGivenm) {
                getGivnsTextField().replaceSelection(intterm);
                getGivnsTextField().requestFocusInWindow();
                // After replaceSelection the caret sits just after the inserted text, and stepping
                // back puts it inside the template. For "forall([ suchthat ], )" (22 characters),
                // going back 14 lands right after "["; for "forall([], )", going back 4 lands
                // between "[" and "]". For other text ending in ")", going back 1 lands before
                // that parenthesis. The suchthat and "[]" checks come first because those
                // templates also end in ")".
                if (intterm.contains("[ suchthat")) {
                    getGivnsTextField().setCaretPosition(getGivnsTextField().getCaretPosition() - 14);
                }
                else if (intterm.contains("[]")) {
                    getGivnsTextField().setCaretPosition(getGivnsTextField().getCaretPosition() - 4);
                }
                else if (intterm.endsWith(")")) {
                    getGivnsTextField().setCaretPosition(getGivnsTextField().getCaretPosition() - 1);
                }
                // The flag is cleared so a later run of the timer does not paste here again
                // without a new pick.
                pasteInGivenm = false;
            }
            else if (pasteInIntterms) {
                getInttermsTextField().replaceSelection(intterm);
                getInttermsTextField().requestFocusInWindow();
                if (intterm.contains("[ suchthat")) {
                    getInttermsTextField().setCaretPosition(getInttermsTextField().getCaretPosition() - 14);
                }
                else if (intterm.contains("[]")) {
                    getInttermsTextField().setCaretPosition(getInttermsTextField().getCaretPosition() - 4);
                }
                else if (intterm.endsWith(")")) {
                    getInttermsTextField().setCaretPosition(getInttermsTextField().getCaretPosition() - 1);
                }
                pasteInIntterms = false;
            }
            else {
                // Reached when neither field had focus at the pick, so nothing is pasted.
                JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),
                        "Please set the cursor in either the Givens or the Terms of Interest field.");
            }
            // The predicates list selection is cleared after every attempt, whether or not
            // anything was pasted.
            PredsAndConsts.addpredsListm.clearSelection();
            timer1.stop();
        } // end timer1 actionPerformed method
    }); // end timer1

/***************************************************************************
 * timer2 places the selected value into the givens or interested terms field.
 ***************************************************************************/
    private static Timer timer2 = new Timer(100, new ActionListener(){
        // Like timer1, but it pastes the constant still selected in addconstsListm when the timer
        // fires, with no caret adjustment.
        public void actionPerformed(ActionEvent ev){
            timer2.setRepeats(false);
            if (pasteInGivenm) {
                getGivnsTextField().replaceSelection(PredsAndConsts.addconstsListm.getSelectedValue().toString());
                getGivnsTextField().requestFocusInWindow();
                pasteInGivenm = false;
            }
            else if (pasteInIntterms) {
                getInttermsTextField().replaceSelection(PredsAndConsts.addconstsListm.getSelectedValue().toString());
                getInttermsTextField().requestFocusInWindow();
                pasteInIntterms = false;
            }
            else {
                JOptionPane.showMessageDialog(SolvoLin.getJContentPane(),
                        "Please set the cursor in either the Givens or the Terms of Interest field.");
            }
            PredsAndConsts.addconstsListm.clearSelection();
            timer2.stop();
        } // end timer2 actionPerformed method
    }); // end timer2

    /***************************************************************************
     * timer3 places the selected value into the givens field.
     ***************************************************************************/
        private static Timer timer3 = new Timer(100, new ActionListener(){
            // Replaces the whole givens field with giventextm, then clears the list selection;
            // that clear fires the list listener, which its empty-selection guard ignores.
            public void actionPerformed(ActionEvent ev){
                timer3.setRepeats(false);
                getGivnsTextField().setText(giventextm);
                givnsList.clearSelection();
                getGivnsTextField().requestFocusInWindow();
                timer3.stop();
            } // end timer3 actionPerformed method
        }); // end timer3
    
/*************************************************************
 *  getpredtext handles the pasting of predicates and operations.
 *************************************************************/
protected static void getpredtext() {
    // Turns the selected predicate into the text to paste, records which field has focus and lets
    // timer1 paste it 100 ms later. Quantifiers become templates: "forall" gives "forall([], )"
    // and "exists_st" gives "exists([ suchthat ], )". Names found in opsNamesVec are replaced by
    // getInsertPred, and anything else is pasted as it is.
    intterm = PredsAndConsts.addpredsListm.getSelectedValue().toString();
    // The following conditionals allows for the input of a universally or existentially
    //  quantified term or statement.
    if (intterm.equals("forall")) {
        intterm += "([], )";
    }
    else if (intterm.equals("exists")) {
        intterm += "([], )";
    }
    else if (intterm.equals("forall_st")) {
        intterm = "forall([ suchthat ], )";
    }
    else if (intterm.equals("exists_st")) {
        intterm = "exists([ suchthat ], )";
    }
    else if (opsNamesVec.contains(intterm)) {
        intterm = getInsertPred(intterm);
    }
    // Focus is tested now, at the pick; if neither field has it, no flag is set and timer1 shows
    // the prompt instead.
    if (getGivnsTextField().hasFocus()) {
        pasteInGivenm = true;
    }
    else if (getInttermsTextField().hasFocus()) {
        pasteInIntterms = true;
    }
    timer1.start();
}
/*************************************************************
 *  getconsttext handles the pasting of constants.
 *************************************************************/
protected static void getconsttext() {
    // Same focus test as in getpredtext; timer2 reads the constant itself later from the list
    // selection.
    if (getGivnsTextField().hasFocus()) {
        pasteInGivenm = true;
    }
    else if (getInttermsTextField().hasFocus()) {
        pasteInIntterms = true;
    }
    timer2.start();
}
/**************************************************************************
 * getThmSettingsm reads the current settings into the theorem limits.
 **************************************************************************/
static void getThmSettingsm() {
        // Copies the settings into shared fields read by the generation code; thmlimits is
        // expected to have at least four slots.
        useverbose = getVerboseCheckBoxm().isSelected();
        usesharp = getSharpCheckBoxm().isSelected();
        // Builds the four limit terms from the settings fields. For example, ops 5, time 30, size
        // 3 and step 2 give operation_limit(5), time_limit(30000), theoremsinc(3.5) and
        // maxstepinc(2). The seconds become whole milliseconds, and ".5" is appended as text, so
        // the size field is expected to hold a whole number.
        thmlimits[0] = "operation_limit(" + getOpsFieldm().getValue() + ")";
        thmlimits[1] = "time_limit(" + Math.round(((Number) getTimeFieldm().getValue()).doubleValue() * 1000) + ")";
        thmlimits[2] = "theoremsinc(" + getThmFieldm().getValue() +".5)";
        thmlimits[3] = "maxstepinc(" + getStepFieldm().getValue() + ")";
}
    
/***************************************************************
 * This method clears and hides the Manual selections tab
 ***************************************************************/
protected static void clearAndHideMan(){
        // Returns to the Theorems tab, disables this tab and blanks its title, then empties both
        // text fields. The settings fields and checkboxes keep their values for the next visit.
        Tabbedpane.getJTabbedPane().setSelectedComponent(Theorems.getTheorems());
        Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(getManual()),false);
        Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(getManual()),"");
        getGivnsTextField().setText("");
        getInttermsTextField().setText("");
    }

    /**
     * This method initializes inductCheckBox
     *
     * @return javax.swing.JCheckBox
     */
    protected static JCheckBox getInductCheckBox() {
        // Unselected by default; OKAY reads it into tryinduct. When it is selected the terms field
        // should hold one term, since a semicolon there stops the run with a warning.
        if(inductCheckBox == null) {
            inductCheckBox = new JCheckBox();
            inductCheckBox.setText("try induction");
            inductCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
        }
        return inductCheckBox;
    }

}
