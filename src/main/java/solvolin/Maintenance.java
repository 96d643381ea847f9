/*
 * Builds the Maintenance tab, where the user edits or deletes operator predicates and adds or
 * removes theory constants. Edit copies the selected table row into the form on the right and
 * enables it. Save compares the form with the shared membership vectors, updates those vectors and
 * the row data, and hands the old and new operator line plus the added and removed declaration
 * lines to editOp. Cancel and Save both reset the form. Delete rebuilds a row's lines and passes
 * them to removeOp, and Test Now runs a well-definedness test in the background. Every component
 * is a static field built lazily by its getter, so all handlers share one form, and rownume ties
 * Edit, Save and Delete together.
 */
package solvolin;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

 class Maintenance extends Admin {
	 
	 /**
	  * Row picked by Edit. Save reads and writes this row, so it must stay the row being edited
	  * until Save or Cancel; Delete moves it with the row. It stays -1 until the first Edit, and
	  * Save is disabled until Edit enables it.
	  */
	 protected static int rownume = -1;
	 
	 /**
	  * Row chosen by the last Delete. It is set before the confirmation dialog and read throughout
	  * the delete handler, and is also compared with rownume to keep the edited row in step.
	  */
	 protected static int rownumd = -1;
	 
	 protected static JLabel jLabel = null;
	 
	 // The panel for all the maintenance stuff
	 protected static JPanel maintenance = null;  

	 /**
	  * Scroll pane and table showing the predicate rows; the table reads getPredsTableModel.
	  */
	 protected static JScrollPane allPredsScrollPane = null;
	 protected static JTable allPredsTable = null;
	 
	 /**
	  * Holds the constants list, which sits below the edit form.
	  */
	 protected static JScrollPane thryConstScrollPane = null;
	 
	 protected static JLabel jLabel1 = null;
	 protected static JButton editButton = null;
	 protected static JLabel jLabel2 = null;
	 protected static JButton deleteButton = null;
	 protected static JTextField nameTextField = null;
	 protected static JLabel jLabel3 = null;
	 protected static JComboBox posComboBox = null;
	 protected static JLabel jLabel4 = null;
	 protected static JFormattedTextField precTextField = null;
	 protected static JCheckBox ordCheckBox = null;
	 protected static JSeparator jSeparator = null;
	 protected static JSeparator jSeparator1 = null;
	 protected static JButton commitButton = null;
	 protected static JButton mcancelButton = null;
	 /**
	  * Lists the position and associativity choices offered in the Pos/Assoc box.
	  */
	 protected static DefaultComboBoxModel posComboBoxModel = null;
	 protected static JList thryConstList = null;
	 protected static JButton constAddButton = null;
	 protected static JButton constRemButton = null;
	 protected static JCheckBox undCheckBox = null;
	 protected static JButton testNowButton = null;
	 protected static JRadioButton ignRadioButton = null;
	 protected static JRadioButton decRadioButton = null;
	 protected static JRadioButton testRadioButton = null;
	 /**
	  * Puts the three visible well-definedness radios and the hidden none radio in one group, so
	  * at most one of them is selected at a time.
	  */
	 protected static ButtonGroup wdbuttonGroup = null;
	 protected static JPanel jPanel = null;
	 /**
	  * Hidden radio whose selection clears the three visible radios.
	  */
	 protected static JRadioButton noneRadioButton = null;
	 /**
	  * Closed flag of the edited predicate. Edit enables it only when the predicate is already in
	  * closedVec.
	  */
	 protected static JCheckBox ClosCheckBox = null;

	 /**
	  * Builds the panel once and returns the same instance on later calls. In the grid, the table
	  * spans columns 1 and 2, rows 1 to 10, with Edit and Delete under it in row 11. The edit form
	  * fills columns 4 and 5: name, Pos/Assoc and precedence in rows 2 to 4, checkboxes in rows 5
	  * and 6, the well-definedness panel in row 7, Save and Cancel in row 8, and a separator in
	  * row 9. The constants list and its two buttons take rows 10 and 11, beside a vertical
	  * separator in column 3.
	  */
	 protected static JPanel getMaintenance() {
		 
		if (maintenance ==null) {
			GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
			gridBagConstraints19.gridx = 5;
			gridBagConstraints19.gridy = 6;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 4;
			gridBagConstraints6.gridwidth = 2;
			gridBagConstraints6.gridy = 7;
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.gridx = 4;
			gridBagConstraints14.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints14.gridwidth = 2;
			gridBagConstraints14.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints14.gridy = 5;
			GridBagConstraints gridBagConstraints131 = new GridBagConstraints();
			gridBagConstraints131.gridx = 5;
			gridBagConstraints131.gridy = 11;
			GridBagConstraints gridBagConstraints121 = new GridBagConstraints();
			gridBagConstraints121.gridx = 5;
			gridBagConstraints121.gridy = 10;
			GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
			gridBagConstraints111.gridx = 5;
			gridBagConstraints111.insets = new Insets(5, 0, 10, 0);
			gridBagConstraints111.gridy = 8;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 4;
			gridBagConstraints10.insets = new Insets(5, 5, 10, 0);
			gridBagConstraints10.gridy = 8;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 3;
			gridBagConstraints9.fill = java.awt.GridBagConstraints.VERTICAL;
			gridBagConstraints9.gridheight = 2;
			gridBagConstraints9.ipadx = 2;
			gridBagConstraints9.gridy = 10;
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 4;
			gridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints8.ipadx = 0;
			gridBagConstraints8.ipady = 2;
			gridBagConstraints8.gridwidth = 2;
			gridBagConstraints8.gridy = 9;
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 4;
			gridBagConstraints7.gridwidth = 1;
			gridBagConstraints7.insets = new Insets(5, 10, 5, 0);
			gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints7.gridy = 6;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.gridy = 4;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints5.gridx = 5;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 4;
			gridBagConstraints4.anchor = java.awt.GridBagConstraints.EAST;
			gridBagConstraints4.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints4.gridy = 4;
			jLabel4 = new JLabel();
			jLabel4.setText("Precedence:");
			jLabel4.setFont(new Font("Dialog", Font.PLAIN, 14));
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.gridy = 3;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints3.gridx = 5;
			GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
			gridBagConstraints22.gridx = 4;
			gridBagConstraints22.anchor = java.awt.GridBagConstraints.EAST;
			gridBagConstraints22.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints22.gridy = 3;
			jLabel3 = new JLabel();
			jLabel3.setText("Pos/Assoc:");
			jLabel3.setFont(new Font("Dialog", Font.PLAIN, 14));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints.gridx = 5;
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 2;
			gridBagConstraints13.weightx = 1.0;
			gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints13.insets = new Insets(5, 15, 5, 0);
			gridBagConstraints13.gridy = 11;
			GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
			gridBagConstraints21.gridx = 4;
			gridBagConstraints21.anchor = java.awt.GridBagConstraints.EAST;
			gridBagConstraints21.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints21.gridy = 2;
			jLabel2 = new JLabel();
			jLabel2.setText("Name:");
			jLabel2.setFont(new Font("Dialog", Font.PLAIN, 14));
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 1;
			gridBagConstraints12.anchor = java.awt.GridBagConstraints.EAST;
			gridBagConstraints12.insets = new Insets(5, 0, 5, 15);
			gridBagConstraints12.weightx = 1.0;
			gridBagConstraints12.gridy = 11;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 1;
			gridBagConstraints11.gridwidth = 5;
			gridBagConstraints11.gridy = 0;
			jLabel1 = new JLabel();
			jLabel1
					.setText("WARNING:  Changes to values below might invalidate some Theorems.");
			jLabel1.setFont(new Font("Dialog", Font.BOLD, 18));
			GridBagConstraints gridBagConstraints5c = new GridBagConstraints();
			gridBagConstraints5c.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraints5c.gridy = 10;
			gridBagConstraints5c.weightx = 0.0;
			gridBagConstraints5c.weighty = 0.0;
			gridBagConstraints5c.gridheight = 2;
			gridBagConstraints5c.gridx = 4;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 4;
			gridBagConstraints2.gridwidth = 2;
			gridBagConstraints2.ipady = 0;
			gridBagConstraints2.insets = new Insets(5, 0, 5, 0);
			gridBagConstraints2.gridy = 1;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.weighty = 1.0;
			gridBagConstraints1.gridheight = 10;
			gridBagConstraints1.gridwidth = 2;
			gridBagConstraints1.gridx = 1;
			maintenance = new JPanel();
			jLabel = new JLabel();
			jLabel.setText("WARNING:  Proceed with caution.");
			jLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			maintenance.setLayout(new GridBagLayout());
			maintenance.setSize(646, 426);
			maintenance.add(jLabel, gridBagConstraints2);
			maintenance.add(getAllPredsScrollPane(), gridBagConstraints1);
			maintenance.add(getThryConstScrollPane(), gridBagConstraints5c);
			maintenance.add(jLabel1, gridBagConstraints11);
			maintenance.add(getEditButton(), gridBagConstraints12);
			maintenance.add(jLabel2, gridBagConstraints21);
			maintenance.add(getDeleteButton(), gridBagConstraints13);
			maintenance.add(getNameTextField(), gridBagConstraints);
			maintenance.add(jLabel3, gridBagConstraints22);
			maintenance.add(getPosComboBox(), gridBagConstraints3);
			maintenance.add(jLabel4, gridBagConstraints4);
			maintenance.add(getPrecTextField(), gridBagConstraints5);
			maintenance.add(getOrdCheckBox(), gridBagConstraints7);
			maintenance.add(getJSeparator(), gridBagConstraints8);
			maintenance.add(getJSeparator1(), gridBagConstraints9);
			maintenance.add(getCommitButton(), gridBagConstraints10);
			maintenance.add(getMcancelButton(), gridBagConstraints111);
			maintenance.add(getConstAddButton(), gridBagConstraints121);
			maintenance.add(getConstRemButton(), gridBagConstraints131);
			maintenance.add(getUndCheckBox(), gridBagConstraints14);
			maintenance.add(getJPanel(), gridBagConstraints6);
			maintenance.add(getClosCheckBox(), gridBagConstraints19);
			
			// Called for its side effect of grouping the radios. The none radio is not added to
			// any panel, only to this group, and the radios must be exclusive before the first
			// Edit runs.
			getWdbuttonGroup();
		}
		return maintenance;
	}

	protected static JScrollPane getAllPredsScrollPane() {
		if(allPredsScrollPane== null) {
			allPredsScrollPane = new JScrollPane();
			allPredsScrollPane.setViewportView(getAllPredsTable());
			allPredsScrollPane
					.setBorder(BorderFactory.createTitledBorder(BorderFactory
							.createLineBorder(Color.gray, 2), "Predicate Data",
							TitledBorder.CENTER,
							TitledBorder.TOP, new Font("Dialog",
									Font.PLAIN, 12), null));
		}
		return allPredsScrollPane; 
	}

	/**
	 * Single selection mode means getSelectedRow gives the one row that Edit and Delete act on.
	 */
	protected static JTable getAllPredsTable() {
		if (allPredsTable== null) {
			allPredsTable = new JTable(getPredsTableModel());
			allPredsTable.setFont(new Font("Dialog", Font.PLAIN, 14));
			allPredsTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}
		return allPredsTable;
	}

	 protected static JScrollPane getThryConstScrollPane() {
			if(thryConstScrollPane== null) {
				thryConstScrollPane = new JScrollPane();
				thryConstScrollPane.setPreferredSize(new java.awt.Dimension(100,
				100));
				thryConstScrollPane.setViewportView(getThryConstList());
				TitledBorder titledBorder = BorderFactory.createTitledBorder(
						BorderFactory.createLineBorder(Color.gray, 2), "Constants",
						TitledBorder.CENTER,
						TitledBorder.TOP, new Font("Dialog",
								Font.PLAIN, 12), null);
				thryConstScrollPane.setBorder(titledBorder);
			}
			return thryConstScrollPane; 
		}

	/**
	 * Edit fills the form from the selected row. Columns are read as 0 name, 2 position, and 3
	 * precedence, and the flags come from the membership vectors rather than from the row. It
	 * enables Save and Cancel, which stay disabled until an Edit.
	 */
	protected static JButton getEditButton() {
		if (editButton == null) {
			editButton = new JButton();
			editButton.setText("Edit");
			editButton.setFont(new Font("Dialog", Font.BOLD, 14));
			editButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (getAllPredsTable().getSelectionModel()
							.isSelectionEmpty()) {
						javax.swing.JOptionPane
								.showMessageDialog(
										SolvoLin.getJContentPane(),
										"Please select at least one predicate (row) from the Predicate Data table first.");
					}

					else {
						// The name field is enabled but stays read-only, so the name Save reads
						// back is always the one taken from the table here.
						getNameTextField().setEnabled(true);
						getPosComboBox().setEnabled(true);
						getPrecTextField().setEnabled(true);
						getUndCheckBox().setEnabled(true);
						getDecRadioButton().setEnabled(true);
						getTestRadioButton().setEnabled(true);
						getIgnRadioButton().setEnabled(true);
						getOrdCheckBox().setEnabled(true);
						
						getCommitButton().setEnabled(true);
						getMcancelButton().setEnabled(true);
						// Recorded for Save, which reads and writes this same row after the form
						// has been changed.
						rownume = getAllPredsTable().getSelectedRow();
						String prname = getAllPredsTable().getValueAt(rownume, 0).toString();
						getNameTextField().setText(prname);
						
						getPrecTextField().setValue(getAllPredsTable().getValueAt(rownume, 3));
						// On a non-editable combo box, a value not in the model's list leaves the
						// previous selection in place.
						getPosComboBox().setSelectedItem(getAllPredsTable().getValueAt(rownume, 2));
						getUndCheckBox().setSelected(undefVec.contains(prname));
						// Inside a ButtonGroup, setSelected(false) does not clear a radio, so the
						// hidden none radio is selected first. A predicate in neither vector then
						// shows no choice.
						getNoneRadioButton().setSelected(true);
						getDecRadioButton().setSelected(welldefVec.contains(prname));
						getTestRadioButton().setSelected(testwdVec.contains(prname));
						// Test Now is enabled just when the predicate is currently marked to be
						// tested later.
						getTestNowButton().setEnabled(testwdVec.contains(prname));
						getOrdCheckBox().setSelected(ordertypeVec.contains(prname));
						// Nothing here clears the Closed box when the predicate is not closed; the
						// reset in Cancel and Save has already unticked and disabled it.
						if (closedVec.contains(prname)) {
							getClosCheckBox().setEnabled(true);
							getClosCheckBox().setSelected(true);
						}
					
					}

				}
			});
		}
		return editButton;
	}
	
	
	/*
	 * This button allows the user to delete a predicate.
	 */
	@SuppressWarnings("unchecked")
	protected static JButton getDeleteButton() {
		// Delete asks for confirmation, then rebuilds from the selected row the lines that
		// describe the predicate and passes them, with its name, to removeOp. Only after removeOp
		// returns without an exception is the row removed from the table model. Any exception
		// along the way leaves the row in place and shows a failure message.
		if (deleteButton == null) {
			deleteButton = new JButton();
			deleteButton.setText("Delete");
			deleteButton.setFont(new Font("Dialog", Font.BOLD, 14));
			deleteButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (getAllPredsTable().getSelectionModel()
							.isSelectionEmpty()) {
						javax.swing.JOptionPane
								.showMessageDialog(
										SolvoLin.getJContentPane(),
										"Please select at least one predicate (row) from the Predicate Data table first.");
					}

					else {
						rownumd = getAllPredsTable().getSelectedRow();
						String prname = getAllPredsTable().getValueAt(rownumd, 0).toString();
						
						int ans =javax.swing.JOptionPane.showConfirmDialog(getMaintenance(), 
								"You are about to delete the predicate  "+ prname + ".  Proceed?", "Deleting", javax.swing.JOptionPane.YES_NO_OPTION);
						// Any other answer, including closing the dialog, leaves the predicate in
						// place.
						if (ans==JOptionPane.YES_OPTION){
						
						// One line per fact in the file's own format. The op line carries "%" and
						// the theory from column 1, followed by one declaration for each flag
						// column 4 to 7 whose text is "true" in any letter case. For example, the
						// row p, T, xfx, 700, true, false, false, true gives ":-op(700, xfx,
						// p).%T", "undefterm(p)." and "ordertype(p).".
						Vector<String> output = new Vector<String>();
						
						try {
							String thry = getAllPredsTable().getValueAt(rownumd, 1).toString();
							String post = getAllPredsTable().getValueAt(rownumd, 2).toString();
							String pred = getAllPredsTable().getValueAt(rownumd, 3).toString();
							output.addElement(":-op(" + pred + ", " + post + 
									", " + prname + ").%" + thry);
							if (Boolean.valueOf(getAllPredsTable().getValueAt(
									rownumd, 4).toString())) {
								output.addElement("undefterm(" + prname + ").");
							}
							if (Boolean.valueOf(getAllPredsTable().getValueAt(
									rownumd, 5).toString())) {
								output.addElement("welldef(" + prname + ").");
							}
							if (Boolean.valueOf(getAllPredsTable().getValueAt(
									rownumd, 6).toString())) {
								output.addElement("test_welldef(" + prname + ").");
							}
							if (Boolean.valueOf(getAllPredsTable().getValueAt(
									rownumd, 7).toString())) {
								output.addElement("ordertype(" + prname + ").");
							}
							// The closed declaration is decided by closedVec, not by a column of
							// the row.
							if (closedVec.contains(prname)) {
								output.addElement("closed(" + prname + ").");
							}  

							removeOp(output, prname);
							
							getAllPredsTable().clearSelection();
							
							getPredsTableModel().removeRow(rownumd);
							// A row being edited below moves up with the table; deleting the
							// edited row itself ends the edit.
							if (rownumd < rownume) rownume--;
							else if (rownumd == rownume) getMcancelButton().doClick();
							javax.swing.JOptionPane.showMessageDialog(getMaintenance(), prname + " has been deleted.  Please "
									+ "be sure to adjust all axioms and theorems that depended on this predicate!");
						} catch (Exception ex) {
							javax.swing.JOptionPane
							.showMessageDialog(
									SolvoLin.getJContentPane(),
							"Unable to delete " + prname);

						}
						}
					}

				}
			});
		}
		return deleteButton;
	}
	
	/**
	 * Read-only and disabled until Edit; Save takes the predicate name from here.
	 */
	protected static JTextField getNameTextField() {
		if (nameTextField == null) {
			nameTextField = new JTextField();
			nameTextField.setFont(new Font("Dialog", Font.PLAIN, 14));
			nameTextField.setEditable(false);
			nameTextField.setEnabled(false);
		}
		return nameTextField;
	}

	 /**
	  * Disabled until Edit; its choices come from getPosComboBoxModel.
	  */
	 protected static JComboBox getPosComboBox() {
			if (posComboBox == null) {
				posComboBox = new JComboBox();
				posComboBox.setFont(new Font("Dialog", Font.PLAIN, 14));
				posComboBox.setEnabled(false);
			    posComboBox.setModel(getPosComboBoxModel());
			}
			return posComboBox;
		}
	 
 /**
  * Parses with the default locale's number format, so getValue returns a Number once text has been
  * committed. Save takes its range check from that value and its change test from the text.
  */
 protected static JFormattedTextField getPrecTextField(){
	 if(precTextField==null){
		 precTextField=new JFormattedTextField(NumberFormat.getNumberInstance());
		 precTextField.setFont(new Font("Dialog", Font.PLAIN, 14));
		 precTextField.setEnabled(false);
	 }
	 return precTextField;
 }
 
 /**
  * Ticked means the predicate is in ordertypeVec; Save adds or removes the ordertype line to
  * match.
  */
 protected static JCheckBox getOrdCheckBox(){
	 if(ordCheckBox==null){
		 ordCheckBox=new JCheckBox();
		 ordCheckBox.setText("Ordering");
		 ordCheckBox.setEnabled(false);
		 ordCheckBox.setFont(new Font("Dialog", Font.PLAIN, 14));
	 }
	 return ordCheckBox;
 }
	 
	 protected static JSeparator getJSeparator() {
			if(jSeparator== null) {
				jSeparator = new JSeparator();
			}
			return jSeparator;
		}

		protected static JSeparator getJSeparator1() {
			if(jSeparator1==null) {
				jSeparator1 = new JSeparator();
				// This separator splits the constants buttons from the delete area.
				jSeparator1.setOrientation(JSeparator.VERTICAL);
			}
			return jSeparator1;
		}
		
		/**
		 * Save turns the differences between the form and the current state into three arrays for
		 * editOp: changeOp for the operator line, and addck and delck for declaration lines.
		 * Before that call it updates the membership vectors and the row in getOpsDataVec. A
		 * precedence above 999 or below 0 only shows a message and leaves the form in edit mode so
		 * the value can be corrected.
		 */
		protected static JButton getCommitButton() throws NumberFormatException {
			if (commitButton == null) {
				commitButton = new JButton();
				commitButton.setText("Save Changes");
				commitButton.setEnabled(false);
				commitButton.setFont(new Font("Dialog", Font.BOLD, 14));
				commitButton.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						
						// Slot 0 takes the old op line and slot 1 the new one. Both stay empty
						// when neither precedence nor position changed.
						String[] changeOp = new String[]{"",""};
						// Slots 0 to 4 of delck take the undefterm, ordertype, welldef,
						// test_welldef and closed lines. addck uses the same slots for the first
						// four. Any slot left empty means no change for that declaration.
						String[] addck = new String[] { "", "", "", "", "" };
						String[] delck = new String[] { "", "", "", "", "" };
						String prname = getNameTextField().getText();
						// The stored precedence is read from the table for the old op line; the
						// range check tests the new value in the form.
						String prec = getAllPredsTable().getValueAt(rownume, 3).toString();
						// intValue truncates, so an entered 12.7 is checked as 12.
						int precint = ((Number) getPrecTextField().getValue()).intValue();
						if( precint >999){
							javax.swing.JOptionPane
									.showMessageDialog(
											getMaintenance(), "Please enter a precedence value between"+ 
											         "1 and 999"); 
						}
						else if( precint < 0){
							javax.swing.JOptionPane
									.showMessageDialog(
											getMaintenance(), "Please enter a precedence value between"+ 
									         "1 and 999"); 
						}
						else {
							String post = getAllPredsTable().getValueAt(rownume, 2).toString();
							// Compares the form text with the stored text. For example, stored 700
							// and xfx with the form set to 500 and xfx give ":-op(700, xfx, p).%T"
							// as the old line and ":-op(500, xfx, p).%T" as the new one.
							if(!(getPrecTextField().getText().equals(prec))||!(getPosComboBox().getSelectedItem().equals(post))){
								changeOp[0]= ":-op(" + prec + ", " + post + 
								", " + getNameTextField().getText() +
								").%" + getAllPredsTable().getValueAt(rownume, 1).toString();
								changeOp[1]= ":-op(" + getPrecTextField().getText() + ", " + getPosComboBox().getSelectedItem() + 
								", " + prname +
								").%" + getAllPredsTable().getValueAt(rownume, 1).toString();
								// The new precedence and position go into row rownume at columns 3
								// and 2, where Edit reads them from.
								getOpsDataVec().elementAt(rownume).setElementAt(getPrecTextField().getValue(), 3);
								getOpsDataVec().elementAt(rownume).setElementAt(getPosComboBox().getSelectedItem(), 2);						
							}
							// Each flag follows one pattern. If the name is in the vector but
							// unticked, a removal line is made, the name is dropped, and false
							// goes into the row. If it is not in the vector but ticked, an add
							// line is made, the name is added, and true goes into the row. An
							// unchanged flag adds nothing.
							if (undefVec.contains(prname)) {
								if (!(getUndCheckBox().isSelected())) {
									delck[0] = "undefterm(" + prname + ").";
									undefVec.remove(prname);
									getOpsDataVec().elementAt(rownume).setElementAt(false, 4);						
								}
							} else { if (getUndCheckBox().isSelected()) {
								addck[0] = "undefterm(" + prname + ").";
								undefVec.addElement(prname);
								getOpsDataVec().elementAt(rownume).setElementAt(true, 4);						
							  }
							}
							
							// Ticking the Ign radio puts the name in neither welldefVec nor
							// testwdVec, so Save removes whichever of the two declarations it had.
							if (welldefVec.contains(prname)) {
								if (!(getDecRadioButton().isSelected())) {
									delck[2] = "welldef(" + prname + ").";
									welldefVec.remove(prname);
									getOpsDataVec().elementAt(rownume).setElementAt(false, 5);	
								}
							} else {
								if (getDecRadioButton().isSelected()) {
									addck[2] = "welldef(" + prname + ").";
									welldefVec.addElement(prname);
									getOpsDataVec().elementAt(rownume).setElementAt(true, 5);						
									}
							}
							
							
							if (testwdVec.contains(prname)) {
								if (!(getTestRadioButton().isSelected())) {
									delck[3] = "test_welldef(" + prname + ").";
									testwdVec.remove(prname);
									getOpsDataVec().elementAt(rownume).setElementAt(false, 6);						
								}
							} else { if (getTestRadioButton().isSelected()) {
								addck[3] = "test_welldef(" + prname + ").";
								testwdVec.addElement(prname);
								getOpsDataVec().elementAt(rownume).setElementAt(true, 6);						
							      }
							}
							if (ordertypeVec.contains(prname)) {
								if (!(getOrdCheckBox().isSelected())) {
									
									delck[1] = "ordertype(" + prname + ").";
									ordertypeVec.remove(prname);
									getOpsDataVec().elementAt(rownume).setElementAt(false, 7);						
								}
							} else { if (getOrdCheckBox().isSelected()) {
								addck[1] = "ordertype(" + prname + ").";
								ordertypeVec.addElement(prname);
								getOpsDataVec().elementAt(rownume).setElementAt(true, 7);						
								   }}
							// closedVec is handled only in the removal direction here. remclosed
							// rewrites closed.pro at once, before editOp runs.
							if (closedVec.contains(prname)) {
								
								if (!(getClosCheckBox().isSelected())) {
									delck[4] = "closed(" + prname + ").";
									closedVec.remove(prname);
									getOpsDataVec().elementAt(rownume).setElementAt(false, 8);			
									remclosed(prname);
								}
							} 
		
						// Called even when nothing changed, in which case every slot is empty. The
						// steps that follow return the form to the same state Cancel leaves it in.
						editOp(changeOp ,addck, delck); 
						getNameTextField().setText("");
					    getNameTextField().setEnabled(false);
					    getPosComboBox().setEnabled(false);
					    getPrecTextField().setText("");
						getPrecTextField().setEnabled(false);
						getDecRadioButton().setEnabled(false);
						getOrdCheckBox().setSelected(false);
						getOrdCheckBox().setEnabled(false);
						getClosCheckBox().setSelected(false);
						getClosCheckBox().setEnabled(false);
						getUndCheckBox().setSelected(false);
						getUndCheckBox().setEnabled(false);
						getTestRadioButton().setEnabled(false);
						getIgnRadioButton().setEnabled(false);
						getNoneRadioButton().setSelected(true);
						getTestNowButton().setEnabled(false);
						mcancelButton.setEnabled(false);
						getCommitButton().setEnabled(false);
						getAllPredsTable().getSelectionModel().clearSelection();
						
						}
					}
						
				});
			}
			return commitButton;
		}
		
		
		/**
		 * Removes the first closed.pro entry for a predicate. The entry starts on the first line
		 * containing "[ct(" followed by the name and ")", and ends on the next line containing ".".
		 * That includes the start line itself if it has a ".". For example, the lines "a.",
		 * "x([ct(p)|", "q)." and "b." with name p leave only "a." and "b.". If no line matches,
		 * the file is rewritten unchanged. Errors are only printed.
		 */
		protected static void remclosed(String pred){
			// closed.pro is found under tdir, and the scratch copy temp1.pro goes under tempdir.
			File closfile = new File(tdir + "closed.pro");
			try {
				BufferedReader axreader = new BufferedReader(new FileReader(closfile));
				// The whole file is first copied here character by character. Opening closed.pro
				// with a FileWriter empties it, so the copy is the only source left to read from.
				PrintWriter temp1 = new PrintWriter(new BufferedWriter(new FileWriter(tempdir + "temp1.pro")));
				int czero;
				while ((czero=axreader.read()) != -1){
					temp1.write(czero);
				}
				temp1.flush();
				axreader.close();
				temp1.close();
				
				// From this point closed.pro is empty until the lines are written back from the
				// copy.
				PrintWriter axwrite = new PrintWriter(new BufferedWriter(new FileWriter(closfile)));
				
				BufferedReader temp2 = new BufferedReader(new FileReader(tempdir +"temp1.pro"));
				
				String tempread = temp2.readLine();
				// The entry's head holds "[ct(" with the name and its ")", so a longer name that
				// starts with pred does not match.
				while(tempread!= null && !tempread.contains("[ct(" + pred + ")")){
					axwrite.println(tempread);
					tempread = temp2.readLine();
				}
				// Skips forward to the first line holding a ".", leaving tempread on the last line
				// of the entry.
				if(tempread!= null && tempread.contains("[ct(" + pred + ")")){
					
					while(tempread!= null && !tempread.contains(".")){
						tempread = temp2.readLine();
					}
				}
					// Drops that last line of the entry. When nothing matched, tempread is already
					// null and this read also returns null.
					tempread = temp2.readLine();
				while(tempread!= null){
					axwrite.println(tempread);
					tempread = temp2.readLine();
				}
				temp2.close();
				axwrite.flush();
				axwrite.close();
				
							
			} catch (Exception e) {
				System.err.println("Error(Maintenance.remclosed):  " + e);
			}
		}

		/**
		 * Cancel drops every change in the form without touching the vectors, the row data or any
		 * file. Selecting the hidden none radio clears whichever visible radio was on. rownume
		 * keeps its value.
		 */
		protected static JButton getMcancelButton() {
			if (mcancelButton == null) {
				mcancelButton = new JButton();
				mcancelButton.setText("Cancel");
				mcancelButton.setEnabled(false);
				mcancelButton.setFont(new Font("Dialog", Font.BOLD, 14));
				mcancelButton
						.addActionListener(new java.awt.event.ActionListener() {
							public void actionPerformed(java.awt.event.ActionEvent e) {
								getNameTextField().setText("");
							    getNameTextField().setEnabled(false);
							    getPosComboBox().setEnabled(false);
							    getPrecTextField().setText("");
								getPrecTextField().setEnabled(false);
								getDecRadioButton().setEnabled(false);
								getOrdCheckBox().setSelected(false);
								getOrdCheckBox().setEnabled(false);
								getClosCheckBox().setSelected(false);
								getClosCheckBox().setEnabled(false);
								getUndCheckBox().setSelected(false);
								getUndCheckBox().setEnabled(false);
								getTestRadioButton().setEnabled(false);
								getIgnRadioButton().setEnabled(false);
								getTestNowButton().setEnabled(false);
								getNoneRadioButton().setSelected(true);
								mcancelButton.setEnabled(false);
								getCommitButton().setEnabled(false);
								getAllPredsTable().getSelectionModel().clearSelection();
							}
						});
			}
			return mcancelButton;
		}


		
	/**
	 * The order here is the order shown in the Pos/Assoc box.
	 */
	protected static DefaultComboBoxModel getPosComboBoxModel() {
			if (posComboBoxModel == null) {
				posComboBoxModel = new DefaultComboBoxModel();
				posComboBoxModel.addElement("fx");
				posComboBoxModel.addElement("fy");
				posComboBoxModel.addElement("xf");
				posComboBoxModel.addElement("yf");
				posComboBoxModel.addElement("xfx");
				posComboBoxModel.addElement("xfy");
				posComboBoxModel.addElement("yfx");
				posComboBoxModel.addElement("yfy");
			}
			return posComboBoxModel;
		}
	
	
	/**
	 * Shows getConstantsListModel in single selection mode, so Remove acts on exactly one
	 * constant.
	 */
	protected static JList getThryConstList() {
			if (thryConstList == null) {
				thryConstList = new JList();
				thryConstList.setModel(getConstantsListModel());
				thryConstList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				thryConstList.setFont(new Font("Dialog", Font.PLAIN, 14));
			}
			return thryConstList;
		}
		
	
	
	/**
	 * A null result means the input dialog was cancelled, and nothing happens. A name already in
	 * the list is refused. Otherwise addConst is called with "constant(name).%" and the current
	 * Theory. Only after it returns are the name added to the list and the pair of name and theory
	 * appended to getConststhry. If addConst throws, both stay unchanged and the error is only
	 * printed.
	 */
	protected static JButton getConstAddButton() {
			if (constAddButton == null) {
				constAddButton = new JButton();
				constAddButton.setText("Add Constant");
				constAddButton.setFont(new Font("Dialog", Font.BOLD, 14));
				constAddButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						String newcon = javax.swing.JOptionPane.showInputDialog(SolvoLin.getJContentPane(),"What new constant would you like to add?");
						if (newcon != null) {
							if (getConstantsListModel().contains(newcon)) {
								javax.swing.JOptionPane
										.showMessageDialog(
												SolvoLin.getJContentPane(),
												"This constant already exists.\n"
														+ "Please try a different name");

							} else {
								try {
									addConst("constant(" + newcon + ").%" + Theory);
									getConstantsListModel().addElement(newcon);
									String[] conthry = {newcon, Theory};
									getConststhry().addElement(conthry);
								} catch (Exception ex) {
									System.err
											.println("Error(Maintenance.getConstAddButton):  "
													+ ex);
								}
							}
						}
					}
				});
			}
			return constAddButton;
		}

		
		/**
		 * Remove asks for confirmation, then calls removeConst with the constant line without the
		 * theory suffix. It drops the constant's pair from getConststhry and its name from the
		 * list model.
		 */
		protected static JButton getConstRemButton() {
			if (constRemButton == null) {
				constRemButton = new JButton();
				constRemButton.setText("Remove");
				constRemButton.setFont(new Font("Dialog", Font.BOLD, 14));
				constRemButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						if (getThryConstList().isSelectionEmpty()) {
							javax.swing.JOptionPane
									.showMessageDialog(
											SolvoLin.getJContentPane(),
											"Please select a constant from the list on the left first.");
						} else {
							String delcon = getThryConstList().getSelectedValue().toString(); 
							int ans =javax.swing.JOptionPane.showConfirmDialog(Maintenance.getMaintenance(), 
									"You are about to delete the constant  "+ delcon + ".  Proceed?", "Deleting", javax.swing.JOptionPane.YES_NO_OPTION);
							if (ans==JOptionPane.YES_OPTION){	
								removeConst("constant(" + delcon + ").");
								// Add appends to the list model and to getConststhry together, so
								// a name's list index also picks its pair. The first element of
								// the pair is checked before removal, and the name leaves the list
								// even when that check fails.
								int indx = getConstantsListModel().indexOf(delcon);
								if((getConststhry().elementAt(indx)[0]).contains(delcon)){
									getConststhry().removeElementAt(indx);
								}
								else {
									System.err.println("Error(Maintenance.getConstRemButton) -- constants did not match");
								}
								getConstantsListModel().removeElement(delcon);
								javax.swing.JOptionPane.showMessageDialog(getMaintenance(), delcon + " has been deleted.  Please "
										+ "be sure to adjust all axioms and theorems that depended on this constant!");
							}
						}
					}
				});
			}
			return constRemButton;
		}

		/**
		 * Ticked means the predicate is in undefVec; Save adds or removes the undefterm line to
		 * match.
		 */
		protected static JCheckBox getUndCheckBox() {
			if (undCheckBox == null) {
				undCheckBox = new JCheckBox();
				undCheckBox.setText("Undefined Term");
				undCheckBox.setEnabled(false);
				undCheckBox.setFont(new Font("Dialog", Font.PLAIN, 14));
			}
			return undCheckBox;
		}
		
		
		/**
		 * Sets the shared flags the test reads, enables and selects the Progress tab, then starts
		 * a SwingWorker. construct runs autohyp.testwelldef on the name in the form and returns
		 * testwdcomplete. finished restores the cursor, disables the stop button and Test Now, and
		 * reports the result. On success it selects the Dec radio, but nothing is saved until Save
		 * Changes is clicked. Both flags are cleared afterwards for the next run.
		 */
		protected static JButton getTestNowButton() {
			if (testNowButton == null) {
				testNowButton = new JButton();
				testNowButton.setFont(new Font("Dialog", Font.BOLD, 14));
				testNowButton.setEnabled(false);
				testNowButton.setText("Test Now");
				testNowButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						testwdcomplete = false;
						testforwd = true;
						continuegen = true;
						Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Progress.getProgressPanel()), true);
						Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(Progress.getProgressPanel()), "Progress");
						Tabbedpane.getJTabbedPane().setSelectedComponent(Progress.getProgressPanel());
						// Runs the well-definedness test off the event thread
						final SwingWorker mainworker = new SwingWorker() {
					        public Object construct() {

					        	try {
					        	Progress.getProgressTextArea().setText("");
								Progress.getProgressTextArea().setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
							    Progress.getProgStopButton().setEnabled(true);
						       	autohyp.testwelldef(getNameTextField().getText());
					        	}
					        	catch(Exception ex){
					        		javax.swing.JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), ex);
					        	}
					        	return testwdcomplete;
					        	}
					        public void finished()
					        {
					        	Progress.getProgressTextArea().setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
							    Progress.getProgStopButton().setEnabled(false);
							    testNowButton.setEnabled(false);
					        	if(testwdcomplete){
					        		getDecRadioButton().setSelected(true);
					        		javax.swing.JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), 
					        				"The predicate  " + getNameTextField().getText() + "  has been shown to be well-defined.\n" +
					        				"Be sure to click on Save Changes (on the Maintenance tab), to save this information."				        		
					        		);
					        	}
					        	else {
					        		JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), 
					        				"SolvoLin has been unable to show that the predicate  " + 
					        				getNameTextField().getText() + "  is well-defined.\n  If you believe that it is, in fact," +
					        				" well-defined, you might wish to declare it to be so.  If you do," +
					        				" then be sure to click on Save Changes (on the Maintenance tab)," +
					        				" to save this information.");
					        	}
					        	testwdcomplete= false;
					        	testforwd = false;
					        	
					        }
					        };
					        mainworker.start();
	
					}
						
				});
			}
			return testNowButton;
		}

		
	/**
	 * With this radio on, Save removes both the welldef and test_welldef declarations if present.
	 */
	protected static JRadioButton getIgnRadioButton() {
			if (ignRadioButton == null) {
				ignRadioButton = new JRadioButton();
				ignRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
				ignRadioButton.setEnabled(false);
				ignRadioButton.setText("Not well-defined (for now, at least)");
			}
			return ignRadioButton;
		}
		
		/**
		 * With this radio on, Save adds welldef for a predicate not yet in welldefVec.
		 */
		protected static JRadioButton getDecRadioButton() {
			if (decRadioButton == null) {
				decRadioButton = new JRadioButton();
				decRadioButton.setText("Well-defined (declared or proven)");
				decRadioButton.setEnabled(false);
				decRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
			}
			return decRadioButton;
		}
		
		/**
		 * With this radio on, Save adds test_welldef; Edit enables Test Now for predicates already
		 * marked this way.
		 */
		protected static JRadioButton getTestRadioButton() {
			if (testRadioButton == null) {
				testRadioButton = new JRadioButton();
				testRadioButton.setFont(new Font("Dialog", Font.PLAIN, 14));
				testRadioButton.setEnabled(false);
				testRadioButton.setText("Test later");
			}
			return testRadioButton;
		}
		
		/**
		 * Each radio may belong to one group only, and the getters return the same instances, so
		 * building this group once keeps all four exclusive.
		 */
		protected static ButtonGroup getWdbuttonGroup() {
			if (wdbuttonGroup == null) {
				wdbuttonGroup = new ButtonGroup();
				wdbuttonGroup.add(getDecRadioButton());
				wdbuttonGroup.add(getIgnRadioButton());
				wdbuttonGroup.add(getTestRadioButton());
				wdbuttonGroup.add(getNoneRadioButton());
			}
			return wdbuttonGroup;
		}
		
		/**
		 * Lays out the well-definedness choices. Dec, placed with RELATIVE grid values as the
		 * first component, starts the top row; Ign takes row 1, and Test with Test Now share row
		 * 2.
		 */
		protected static JPanel getJPanel() {
			if (jPanel == null) {
				GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
				gridBagConstraints18.insets = new Insets(0, 0, 10, 0);
				gridBagConstraints18.gridy = 2;
				gridBagConstraints18.gridx = 2;
				GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
				gridBagConstraints17.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraints17.gridx = 1;
				gridBagConstraints17.gridy = 2;
				gridBagConstraints17.insets = new Insets(0, 10, 10, 0);
				GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
				gridBagConstraints16.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraints16.gridwidth = 3;
				gridBagConstraints16.gridx = 1;
				gridBagConstraints16.gridy = 1;
				gridBagConstraints16.insets = new Insets(0, 10, 0, 0);
				GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
				gridBagConstraints15.anchor = java.awt.GridBagConstraints.WEST;
				gridBagConstraints15.gridwidth = 3;
				gridBagConstraints15.gridx = -1;
				gridBagConstraints15.gridy = -1;
				gridBagConstraints15.insets = new Insets(0, 10, 0, 0);
				jPanel = new JPanel();
				jPanel.setLayout(new GridBagLayout());
				jPanel
						.setBorder(BorderFactory.createTitledBorder(BorderFactory
								.createLineBorder(Color.gray, 2),
								"Well-definedness",
								TitledBorder.CENTER,
								TitledBorder.TOP, new Font("Dialog",
										Font.PLAIN, 12), null));
				jPanel.add(getDecRadioButton(), gridBagConstraints15);
				jPanel.add(getIgnRadioButton(), gridBagConstraints16);
				jPanel.add(getTestRadioButton(), gridBagConstraints17);
				jPanel.add(getTestNowButton(), gridBagConstraints18);
			}
			return jPanel;
		}

		/**
		 * Never made visible; it starts selected so that no visible radio is on before the first
		 * Edit.
		 */
		protected static JRadioButton getNoneRadioButton() {
			if (noneRadioButton == null) {
				noneRadioButton = new JRadioButton();
				noneRadioButton.setSelected(true);
				noneRadioButton.setVisible(false);
			}
			return noneRadioButton;
		}

		/**
		 * Disabled until Edit finds the predicate in closedVec. Unticking it makes Save remove the
		 * closed entry.
		 */
		protected static JCheckBox getClosCheckBox() {
			if (ClosCheckBox == null) {
				ClosCheckBox = new JCheckBox();
				ClosCheckBox.setText("Closed");
				ClosCheckBox.setEnabled(false);
				ClosCheckBox.setFont(new Font("Dialog", Font.PLAIN, 14));
			}
			return ClosCheckBox;
		}  

}
