/*
 * Builds a Swing panel where the user moves axioms from a left list into a right list, sets
 * options and numeric limits, and on OKAY starts an automatic theorem-generation run by passing a
 * comma-joined axiom string to autohyp.autohypgen. Each component lives in a static field and is
 * created lazily by its getter on the first call, so getAutomatic builds the whole tree once and
 * later calls return the same panel. The add, remove and add-all buttons edit the right-hand list
 * model. OKAY reads that model, copies the settings into shared fields through getThmSettings, and
 * locks the other screens' tabs and buttons. It then starts a SwingWorker whose finished method
 * unlocks them and clears autohyp's axiom collections; CANCEL and OKAY both empty the right list
 * and blank this tab.
 */
package solvolin;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 * Every field and method here is static, so one panel and one set of widgets exist per class
 * loader. Names such as fontsize, opslimit, axlist, continuegen and the two list-model getters are
 * used without being declared here, so they come from Admin or its supertypes.
 */
@SuppressWarnings("serial")
class Automatic extends Admin {
	
	/**
	 * Each component field stays null until its getter first runs, so code elsewhere should call
	 * the getter rather than read the field, which may still be null.
	 */
	protected static JLabel autoLabel = null;
	protected static JButton addoneButton = null;
	protected static JButton removeButton = null;
	protected static JButton addallButton = null;
	protected static JSeparator jSeparator1 = null;
	protected static JScrollPane axnamesScrollPane = null;
	/**
	 * Left-hand list of available axioms, backed by getAxnamesListModel; invaxList below is the
	 * right-hand list of chosen axioms, backed by getInvaxListModel.
	 */
	protected static JList axnamesList = null;
	protected static JScrollPane invaxScrollPane = null;
	protected static JList invaxList = null;
	protected static JLabel jLabel = null;
	protected static JSeparator jSeparator = null;
	protected static JButton autoOkayButton = null;
	protected static JButton autoCancelButton = null;
	protected static JPanel automatic = null;
	protected static JLabel settingsLabel = null;
	protected static JCheckBox verboseCheckBox = null;
	protected static JCheckBox sharpCheckBox = null;
	protected static JLabel limitsLabel1 = null;
	protected static JLabel opsLabel1 = null;
	/**
	 * These formatted fields hold Number values, which getThmSettings turns into the limit terms.
	 */
	protected static JFormattedTextField opsField = null;
	protected static JLabel timeLabel = null;
	protected static JFormattedTextField timeField = null;
	protected static JLabel thmLabel = null;
	protected static JLabel stepLabel = null;
	protected static JFormattedTextField thmField = null;
	protected static JFormattedTextField stepField = null;
	protected static JCheckBox inductCheckBox = null;
	protected static JCheckBox converseCheckBox = null;

	/**
	 * This method initialises automatic	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	protected static JPanel getAutomatic() {
		// The null check makes construction happen once. The constraint objects are all built
		// first and only take effect in the add calls at the end, where each one places a single
		// component.
		if (automatic == null) {
			GridBagConstraints gridBagConstraints110 = new GridBagConstraints();
			gridBagConstraints110.gridx = 5;
			gridBagConstraints110.gridwidth = 2;
			gridBagConstraints110.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints110.anchor = GridBagConstraints.WEST;
			gridBagConstraints110.gridy = 5;
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 5;
			gridBagConstraints13.gridwidth = 2;
			gridBagConstraints13.anchor = GridBagConstraints.WEST;
			gridBagConstraints13.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints13.gridy = 3;
			GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
			gridBagConstraints21.fill = GridBagConstraints.NONE;
			gridBagConstraints21.gridy = 10;
			gridBagConstraints21.weightx = 1.0;
			gridBagConstraints21.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints21.gridx = 6;
			GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
			gridBagConstraints20.fill = GridBagConstraints.NONE;
			gridBagConstraints20.gridy = 9;
			gridBagConstraints20.weightx = 1.0;
			gridBagConstraints20.anchor = GridBagConstraints.WEST;
			gridBagConstraints20.gridx = 6;
			GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
			gridBagConstraints19.gridx = 5;
			gridBagConstraints19.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints19.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints19.gridy = 10;
			stepLabel = new JLabel();
			stepLabel.setText("step size:");
			stepLabel.setToolTipText("This, plus hypotheses, limits the complexity of all intermediate steps");
			stepLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
			GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
			gridBagConstraints18.gridx = 5;
			gridBagConstraints18.anchor = GridBagConstraints.WEST;
			gridBagConstraints18.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints18.gridy = 9;
			thmLabel = new JLabel();
			thmLabel.setText("Theorem size:");
			thmLabel.setToolTipText("This, plus hypotheses, determines the complexity of Theorems reported");
			thmLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.fill = GridBagConstraints.NONE;
			gridBagConstraints17.gridy = 8;
			gridBagConstraints17.weightx = 1.0;
			gridBagConstraints17.anchor = GridBagConstraints.WEST;
			gridBagConstraints17.gridx = 6;
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.gridx = 5;
			gridBagConstraints16.anchor = GridBagConstraints.WEST;
			gridBagConstraints16.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints16.gridy = 8;
			timeLabel = new JLabel();
			timeLabel.setText("time: (sec.)");
			timeLabel.setToolTipText("After this time, will not begin another cycle");
			timeLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.fill = GridBagConstraints.NONE;
			gridBagConstraints15.gridy = 7;
			gridBagConstraints15.weightx = 1.0;
			gridBagConstraints15.anchor = GridBagConstraints.WEST;
			gridBagConstraints15.gridx = 6;
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.gridx = 5;
			gridBagConstraints14.anchor = GridBagConstraints.WEST;
			gridBagConstraints14.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints14.gridy = 7;
			opsLabel1 = new JLabel();
			opsLabel1.setText("ops/term:");
			opsLabel1.setToolTipText("number of operations and/or functions per term in an instantiated axiom");
			opsLabel1.setFont(new Font("Dialog", Font.PLAIN, 14));
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 5;
			gridBagConstraints12.gridwidth = 2;
			gridBagConstraints12.gridy = 6;
			limitsLabel1 = new JLabel();
			limitsLabel1.setText("Upper limits");
			GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
			gridBagConstraints111.gridx = 5;
			gridBagConstraints111.gridwidth = 2;
			gridBagConstraints111.anchor = GridBagConstraints.WEST;
			gridBagConstraints111.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints111.gridy = 4;
			GridBagConstraints gridBagConstraints101 = new GridBagConstraints();
			gridBagConstraints101.gridx = 5;
			gridBagConstraints101.gridwidth = 2;
			gridBagConstraints101.anchor = GridBagConstraints.WEST;
			gridBagConstraints101.insets = new Insets(0, 3, 0, 0);
			gridBagConstraints101.gridy = 2;
			GridBagConstraints gridBagConstraints91 = new GridBagConstraints();
			gridBagConstraints91.gridx = 5;
			gridBagConstraints91.gridwidth = 2;
			gridBagConstraints91.gridy = 0;
			settingsLabel = new JLabel();
			settingsLabel.setText("Settings");
			settingsLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			// The panel is created after some labels, which is harmless because nothing is added
			// to it until setLayout below.
			automatic = new JPanel();
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 2;
			gridBagConstraints11.gridy = 13;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 1;
			gridBagConstraints10.ipadx = 10;
			gridBagConstraints10.gridy = 13;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 3;
			gridBagConstraints9.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints9.gridheight = 10;
			gridBagConstraints9.ipadx = 2;
			gridBagConstraints9.gridy = 0;
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 2;
			gridBagConstraints8.anchor = GridBagConstraints.CENTER;
			gridBagConstraints8.gridy = 0;
			jLabel = new JLabel();
			jLabel.setText("The Axioms to be investigated");
			jLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints7.gridy = 2;
			gridBagConstraints7.weightx = 1.0;
			gridBagConstraints7.weighty = 1.0;
			gridBagConstraints7.gridheight = 8;
			gridBagConstraints7.insets = new Insets(0, 0, 0, 20);
			gridBagConstraints7.gridx = 2;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints6.gridy = 2;
			gridBagConstraints6.weightx = 1.0;
			gridBagConstraints6.weighty = 1.0;
			gridBagConstraints6.gridheight = 8;
			// Both lists span rows 2 to 9 and have weighty 1.0, so they take the spare height; the
			// 20-pixel inset sits on each list's outer side.
			gridBagConstraints6.insets = new Insets(0, 20, 0, 0);
			gridBagConstraints6.gridx = 0;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.ipady = 2;
			gridBagConstraints5.gridwidth = 7;
			gridBagConstraints5.gridy = 12;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.ipadx = 40;
			gridBagConstraints3.insets = new Insets(30, 0, 0, 0);
			gridBagConstraints3.gridheight = 2;
			gridBagConstraints3.anchor = GridBagConstraints.NORTH;
			gridBagConstraints3.gridy = 9;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.ipadx = 15;
			gridBagConstraints2.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints2.gridheight = 2;
			gridBagConstraints2.ipady = 0;
			gridBagConstraints2.gridy = 6;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.fill = GridBagConstraints.NONE;
			gridBagConstraints1.ipadx = 25;
			gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
			gridBagConstraints1.gridheight = 2;
			gridBagConstraints1.gridy = 2;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.gridy = 0;
			autoLabel = new JLabel();
			autoLabel.setText("The available Axioms");
			autoLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			// Grid layout: column 0 holds the available list, column 1 the move buttons, column 2
			// the chosen list, and column 3 a vertical separator over rows 0 to 9. Columns 5 and 6
			// hold the settings labels and fields, row 12 a horizontal separator across seven
			// columns, and row 13 the OKAY and CANCEL buttons.
			automatic.setLayout(new GridBagLayout());
			automatic.setSize(589, 337);
			automatic.add(autoLabel, gridBagConstraints);
			automatic.add(getAddoneButton(), gridBagConstraints1);
			automatic.add(getRemoveButton(), gridBagConstraints2);
			automatic.add(getAddallButton(), gridBagConstraints3);
			automatic.add(getJSeparator1(), gridBagConstraints5);
			automatic.add(getAxnamesScrollPane(), gridBagConstraints6);
			automatic.add(getInvaxScrollPane(), gridBagConstraints7);
			automatic.add(jLabel, gridBagConstraints8);
			automatic.add(getJSeparator(), gridBagConstraints9);
			automatic.add(getAutoOkayButton(), gridBagConstraints10);
			automatic.add(getAutoCancelButton(), gridBagConstraints11);
			automatic.add(settingsLabel, gridBagConstraints91);
			automatic.add(getVerboseCheckBox(), gridBagConstraints101);
			automatic.add(getSharpCheckBox(), gridBagConstraints111);
			automatic.add(limitsLabel1, gridBagConstraints12);
			automatic.add(opsLabel1, gridBagConstraints14);
			automatic.add(getOpsField(), gridBagConstraints15);
			automatic.add(timeLabel, gridBagConstraints16);
			automatic.add(getTimeField(), gridBagConstraints17);
			automatic.add(thmLabel, gridBagConstraints18);
			automatic.add(stepLabel, gridBagConstraints19);
			automatic.add(getThmField(), gridBagConstraints20);
			automatic.add(getStepField(), gridBagConstraints21);
			automatic.add(getInductCheckBox(), gridBagConstraints13);
			automatic.add(getConverseCheckBox(), gridBagConstraints110);
		}
		return automatic;
	}

	/**
	 * This method initialises addoneButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected static JButton getAddoneButton() {
		if (addoneButton == null) {
			addoneButton = new JButton();
			addoneButton.setText("<html>Add &#8594</html>");
			addoneButton.setFont(new Font("Dialog", Font.BOLD, 14));
			addoneButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// check if nothing selected, etc...
					if (!getAxnamesList().isSelectionEmpty()) {
						Object[] selaxiomsobj = getAxnamesList().getSelectedValues();
						for (Object o : selaxiomsobj) {
							//check if axiom already exists, and if not, add it...
							if (!getInvaxListModel().contains(o.toString())) {
								getInvaxListModel().addElement(o.toString());
							}
						}
						// Clearing the selection means a second click adds nothing until the user
						// picks again.
						getAxnamesList().clearSelection();
					} else {
						JOptionPane.showMessageDialog(SolvoLin
								.getJContentPane(),
								"Please select at least one Axiom from the list on the left first.");
					}
				}
			});
		}
		return addoneButton;
	}

	/**
	 * This method initialises removeButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected static JButton getRemoveButton() {
		if (removeButton == null) {
			removeButton = new JButton();
			removeButton.setText("<html>&#8592 Remove</html>");
			removeButton.setFont(new Font("Dialog", Font.BOLD, 14));
			removeButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (!getInvaxList().isSelectionEmpty()) {
						Object[] selaxiomselm = getInvaxList().getSelectedValues();
						for (Object o : selaxiomselm) {
							// removeElement drops the first entry equal to each selected value;
							// values not in the model are ignored.
							getInvaxListModel().removeElement(o);
						}						
					} else {
						JOptionPane.showMessageDialog(SolvoLin
								.getJContentPane(),
								"Please select at least one Axiom from the list on the right first.");
					}
				}
			});
		}
		return removeButton;
	}

	/**
	 * This method initialises addallButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected static JButton getAddallButton() {
		if (addallButton == null) {
			addallButton = new JButton();
			addallButton.setText("<html>Add All &#8594</html>");
			addallButton.setFont(new Font("Dialog", Font.BOLD, 14));
			addallButton.addActionListener (new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Clearing first makes the right list an exact copy of the left list in its
					// order, discarding earlier single additions instead of merging with them.
					getInvaxListModel().clear();
					// add all elements of axnamesList to invaxListModel...
					Object[] allaxs = getAxnamesListModel().toArray();
					for (Object o : allaxs) {
						// Entries are stored as strings, the same form addoneButton checks with
						// contains, so a later Add does not duplicate them.
						getInvaxListModel().addElement(o.toString());
					}					
				}
			});	
		}
		return addallButton;
	}

	/**
	 * This method initialises jSeparator1	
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
	 * This method initialises axnamesScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	protected static JScrollPane getAxnamesScrollPane() {
		if (axnamesScrollPane == null) {
			axnamesScrollPane = new JScrollPane();
			axnamesScrollPane.setPreferredSize(new Dimension(100, 131));
			axnamesScrollPane.setViewportView(getAxnamesList());
		}
		return axnamesScrollPane;
	}

	/**
	 * This method initialises axnamesList	
	 * 	
	 * @return javax.swing.JList	
	 */
	protected static JList getAxnamesList() {
		if (axnamesList == null) {
			axnamesList = new JList<String>();
			axnamesList.setFont(new Font("Dialog", Font.PLAIN, fontsize));
			axnamesList.setModel(getAxnamesListModel());
		}
		return axnamesList;
	}

	/**
	 * This method initialises invaxScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	protected static JScrollPane getInvaxScrollPane() {
		if (invaxScrollPane == null) {
			invaxScrollPane = new JScrollPane();
			invaxScrollPane.setPreferredSize(new Dimension(100, 131));
			invaxScrollPane.setViewportView(getInvaxList());
		}
		return invaxScrollPane;
	}

	/**
	 * This method initialises invaxList	
	 * 	
	 * @return javax.swing.JList	
	 */
	protected static JList getInvaxList() {
		if (invaxList == null) {
			invaxList = new JList<String>();
			invaxList.setFont(new Font("Dialog", Font.PLAIN, fontsize));
			invaxList.setModel(getInvaxListModel());
			invaxList.setSize(new Dimension(61, 227));
		}
		return invaxList;
	}

	/**
	 * This method initialises jSeparator	
	 * 	
	 * @return javax.swing.JSeparator	
	 */
	protected static JSeparator getJSeparator() {
		if (jSeparator == null) {
			jSeparator = new JSeparator();
			jSeparator.setOrientation(JSeparator.VERTICAL);
		}
		return jSeparator;
	}

	/**
	 * This method initialises autoOkayButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected static JButton getAutoOkayButton() {
		if (autoOkayButton == null) {
			autoOkayButton = new JButton();
			autoOkayButton.setText("OKAY");
			autoOkayButton.setFont(new Font("Dialog", Font.BOLD, 14));
			autoOkayButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// An empty chosen list stops here with a message, so the code below can rely
					// on at least one axiom being present.
					if(!getInvaxListModel().isEmpty()) {
						// axlist keeps a snapshot of the chosen axioms in a shared field, which
						// outlives the model being cleared a few lines later.
						axlist = getInvaxListModel().toArray();
						hypaxioms = "";
						for (Object ob : axlist) {
							hypaxioms += ob.toString() + ",";
						}
						// Each name gets a trailing comma, and the last one is cut off: A and B
						// give "A,B," and then "A,B". The list is non-empty, so lastIndexOf always
						// finds a comma. The result is final so the anonymous worker below can
						// read it.
						final String hypaxlist = hypaxioms.substring(0, hypaxioms.lastIndexOf(","));
						// The chosen list is emptied before the tab is hidden, so the next visit
						// to this panel starts with nothing on the right.
						getInvaxListModel().clear();
						// getAutomatic returns the already built panel, so indexOfComponent finds
						// this tab; it is disabled and its title blanked, and focus moves to the
						// Theorems tab.
						Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(getAutomatic()), false);
						Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(getAutomatic()), "");
						Tabbedpane.getJTabbedPane().setSelectedComponent(Theorems.getTheorems());
						// During a run the Axioms and Maintenance tabs are disabled, and the
						// Progress tab is enabled and titled; finished re-enables the first two
						// but leaves Progress as it is.
						Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Axioms.getAxioms()), false);
						Theorems.getThmStopButton().setEnabled(true);
						Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Maintenance.getMaintenance()), false);
						Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Progress.getProgressPanel()), true);
						Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(Progress.getProgressPanel()), "Progress");					
						// continuegen is set to true both here and again in finished, and the
						// Theorems stop button is enabled just above.
						continuegen = true;
						Theorems.getThmsTextArea().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						Theorems.getThmNumsScrollPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						// Settings are copied into the shared flags and thmlimits before
						// worker.start, so they are in place before generation begins and reflect
						// the panel as it was when OKAY was clicked.
						getThmSettings(); // set constraints, etc...
						// These seven buttons are disabled for the run, and finished re-enables
						// the same seven, so no second run or theory load can start from them
						// meanwhile.
						Theories.getLoadButton().setEnabled(false);
						Theories.getNewButton().setEnabled(false);
						Theorems.getAutomaticButton().setEnabled(false);
						Theorems.getManualButton().setEnabled(false);
						Theorems.getTremallButton().setEnabled(false);
						Theorems.getTremButton().setEnabled(false);
						Manual.getManOkayButton().setEnabled(false);		
		                // run the generation in the background
		                final SwingWorker worker = new SwingWorker() {
		                    // Clears the progress text, shows the wait cursor and enables the
		                    // progress stop button, then runs the generation. Any Exception is
		                    // caught and shown in a dialog using the exception's text, and the
		                    // axiom string is returned whether the run succeeded or failed.
		                    public Object construct() {
		                    	try{
			                    	Progress.getProgressTextArea().setText("");
									Progress.getProgressTextArea().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
									Progress.getProgStopButton().setEnabled(true);
									autohyp.autohypgen(hypaxlist);
		 		                } catch (Exception ex) {
									JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), ex);
								}
							return hypaxlist;
		                    }
		
		                    // Undoes the locks set by OKAY: stop buttons off, cursors back to
		                    // default, the seven buttons and the Axioms and Maintenance tabs
		                    // re-enabled. This panel's tab stays disabled until something else
		                    // re-enables it.
		                    public void finished() {
		                    	// reset, etc...
		                    	Theorems.getThmStopButton().setEnabled(false);
		                    	continuegen = true;
		                    	Theorems.getThmsTextArea().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		                    	Theorems.getThmNumsScrollPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		                    	Progress.getProgressTextArea().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
								Progress.getProgStopButton().setEnabled(false);
								Theories.getLoadButton().setEnabled(true);
								Theories.getNewButton().setEnabled(true);
								Theorems.getAutomaticButton().setEnabled(true);
								Theorems.getManualButton().setEnabled(true);
								Theorems.getTremallButton().setEnabled(true);
								Theorems.getTremButton().setEnabled(true);
								Manual.getManOkayButton().setEnabled(true);
		                    	Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Axioms.getAxioms()), true);
		                    	Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Maintenance.getMaintenance()), true);
								// autohyp's conversion, property and type collections are cleared
								// so the next run does not start with this run's axiom data.
								autohyp.getaxiomconvs().clear();
								autohyp.getaxiomprops().clear();
								autohyp.getaxiomtypes().clear();
		                    }
		                };
		                // Nothing after start waits for the run; the click handler returns at once
		                // and cleanup happens only in finished.
		                worker.start();
					} else {
						JOptionPane.showMessageDialog(SolvoLin
								.getJContentPane(),
								"Please add at least one Axiom to the list on the right.");
					}
				}
			});
		}
		return autoOkayButton;
	}

	/**
	 * This method initialises autoCancelButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	protected static JButton getAutoCancelButton() {
		if (autoCancelButton == null) {
			autoCancelButton = new JButton();
			autoCancelButton.setText("CANCEL");
			autoCancelButton.setFont(new Font("Dialog", Font.BOLD, 14));
			autoCancelButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Discards the chosen axioms but leaves the settings widgets as edited, since
					// nothing resets them, so edits carry over to the next visit.
					getInvaxListModel().clear();
					Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(getAutomatic()), false);
					Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(getAutomatic()), "");
					Tabbedpane.getJTabbedPane().setSelectedComponent(Theorems.getTheorems());
				}
			});
		}
		return autoCancelButton;
	}

	/**
	 * This method initialises verboseCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	protected static JCheckBox getVerboseCheckBox() {
		// Starts unchecked; the sharpness, induction and converse boxes start checked.
		if (verboseCheckBox == null) {
			verboseCheckBox = new JCheckBox();
			verboseCheckBox.setFont(new Font("Dialog", Font.PLAIN, 14));
			verboseCheckBox.setText("use verbose version");
		}
		return verboseCheckBox;
	}

	/**
	 * This method initialises sharpCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	protected static JCheckBox getSharpCheckBox() {
		if (sharpCheckBox == null) {
			sharpCheckBox = new JCheckBox();
			sharpCheckBox.setFont(new Font("Dialog", Font.PLAIN, 14));
			sharpCheckBox.setText("use sharpness criteria");
			sharpCheckBox.setSelected(true);
		}
		return sharpCheckBox;
	}

	/**
	 * This method initialises opsField	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	protected static JFormattedTextField getOpsField() {
		if (opsField == null) {
			// The number formatter follows the default locale for parsing and display. setValue
			// seeds the field with opslimit only when the field is first built, so later changes
			// to opslimit do not reach an existing field.
			opsField = new JFormattedTextField(NumberFormat.getNumberInstance());
			opsField.setFont(new Font("Dialog", Font.PLAIN, 14));
			opsField.setValue(opslimit);
			opsField.setColumns(5);
		}
		return opsField;
	}

	/**
	 * This method initialises timeField	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	protected static JFormattedTextField getTimeField() {
		if (timeField == null) {
			// Holds seconds; getThmSettings converts this value to milliseconds.
			timeField = new JFormattedTextField(NumberFormat.getNumberInstance());
			timeField.setFont(new Font("Dialog", Font.PLAIN, 14));
			timeField.setValue(timelimit);
			timeField.setColumns(5);
		}
		return timeField;
	}

	/**
	 * This method initialises thmField	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	protected static JFormattedTextField getThmField() {
		if (thmField == null) {
			// Seeded from thmsize on first build only, like the other limit fields.
			thmField = new JFormattedTextField(NumberFormat.getNumberInstance());
			thmField.setFont(new Font("Dialog", Font.PLAIN, 14));
			thmField.setColumns(5);
			thmField.setValue(thmsize);
		}
		return thmField;
	}

	/**
	 * This method initialises stepField	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	protected static JFormattedTextField getStepField() {
		if (stepField == null) {
			// Seeded from stepsize on first build only.
			stepField = new JFormattedTextField(NumberFormat.getNumberInstance());
			stepField.setFont(new Font("Dialog", Font.PLAIN, 14));
			stepField.setColumns(5);
			stepField.setValue(stepsize);
		}
		return stepField;
	}

	/**
	 * Copies the four check boxes into the shared flags and builds the four text terms in
	 * thmlimits[0] to thmlimits[3] from the number fields. getValue returns the field's last
	 * committed value, so text typed but not valid when focus left the field has already been
	 * reverted and is not used.
	 */
	static void getThmSettings() {
		useverbose = getVerboseCheckBox().isSelected();
		usesharp = getSharpCheckBox().isSelected();
		allowinduct = getInductCheckBox().isSelected();
		lookforconverses = getConverseCheckBox().isSelected();
		// The Number's own text is used, so a value of 4 gives "operation_limit(4)".
		thmlimits[0] = "operation_limit(" + getOpsField().getValue() + ")";
		// Seconds are turned into whole milliseconds. A time of 30 gives "time_limit(30000)", 1.5
		// gives "time_limit(1500)". The field may display grouping such as "1,200", but getValue
		// returns a Number, which has no separator.
		thmlimits[1] = "time_limit(" + Math.round(((Number) getTimeField().getValue()).doubleValue() * 1000) + ")";
		// ".5" is appended after the value's text, so a value of 20 gives "theoremsinc(20.5)".
		thmlimits[2] = "theoremsinc(" + getThmField().getValue() + ".5)";
		// A step size of 8 gives "maxstepinc(8)".
		thmlimits[3] = "maxstepinc(" + getStepField().getValue() + ")";		
	}

	/**
	 * This method initialises inductCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	protected static JCheckBox getInductCheckBox() {
		if (inductCheckBox == null) {
			inductCheckBox = new JCheckBox();
			// Starts checked; its state goes to allowinduct when getThmSettings runs.
			inductCheckBox.setSelected(true);
			inductCheckBox.setFont(new Font("Dialog", Font.PLAIN, 14));
			inductCheckBox.setText("allow induction");
		}
		return inductCheckBox;
	}

	/**
	 * This method initialises converseCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	protected static JCheckBox getConverseCheckBox() {
		if (converseCheckBox == null) {
			converseCheckBox = new JCheckBox();
			// Starts checked; its state goes to lookforconverses when getThmSettings runs.
			converseCheckBox.setSelected(true);
			converseCheckBox.setText("look for converses");
			converseCheckBox.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		return converseCheckBox;
	}

}
