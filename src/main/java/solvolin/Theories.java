package solvolin;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 *  This class contains all the methods relating to the `Theories' tab
 */
class Theories extends Admin {
	
	/**
	 *  This is the panel that gets displayed onto the JTabbedPane
	 */
	protected static JPanel theories = null;
	
	/**
	 *  This label is on the `Theories' panel
	 */
	protected static JLabel TheoriesLabel = null;
	
	/**
	 *  This scroll pane is for the list of theories
	 */
	protected static JScrollPane theoriesScrollPane = null;

	/**
	 *  This list is of the available theories
	 */
	protected static JList theoriesList = null;
	
	/**
	 *  This button is to load the selected theory;
	 *  It is displayed in the `Theories Tab'
	 */
	protected static JButton loadButton = null;
	
	/**
	 *  This button is to create a new theory;
	 *  It is displayed in the `Theories Tab'
	 */
	protected static JButton newButton = null;
	

	
	
	/*======================== - Theories Tab editing Methods - =======================*/

	
	/**
	 *  This method creates `theories' panel for the `Theories' Tab
	 */
	protected static JPanel getTheories() {
		// The panel is built only on the first call and then reused, like every other getter here.
		// The rows used are 0, 1, 3 and 4, leaving row 2 empty.
		if (theories == null) {
			GridBagConstraints newConstraints = new GridBagConstraints();
			newConstraints.gridx = 0;
			newConstraints.insets = new Insets(0, 0, 5, 0);
			newConstraints.ipadx = 3;
			newConstraints.gridwidth = 2;
			newConstraints.gridy = 4;
			GridBagConstraints loadConstraints = new GridBagConstraints();
			loadConstraints.gridx = 0;
			loadConstraints.insets = new Insets(5, 0, 5, 0);
			loadConstraints.gridwidth = 2;
			loadConstraints.gridy = 3;
			GridBagConstraints scrollConstraints = new GridBagConstraints();
			scrollConstraints.fill = GridBagConstraints.BOTH;
			scrollConstraints.gridy = 1;
			// The list is the only cell with weights, so it takes all the extra space when the
			// panel is resized.
			scrollConstraints.weightx = 1.0;
			scrollConstraints.weighty = 1.0;
			scrollConstraints.gridwidth = 2;
			scrollConstraints.gridx = 0;
			GridBagConstraints labelConstraints = new GridBagConstraints();
			labelConstraints.gridx = 0;
			labelConstraints.gridwidth = 2;
			labelConstraints.fill = GridBagConstraints.NONE;
			labelConstraints.gridy = 0;
			TheoriesLabel = new JLabel();
			TheoriesLabel.setText("Theories");
			TheoriesLabel.setFont(new Font("Dialog", Font.BOLD, 24));
			theories = new JPanel();
			theories.setLayout(new GridBagLayout());
			theories.setSize(new Dimension(259, 273));
			theories.add(TheoriesLabel, labelConstraints);
			theories.add(getTheoriesScrollPane(), scrollConstraints);
			theories.add(getLoadButton(), loadConstraints);
			theories.add(getNewButton(), newConstraints);
		}
		return theories;
	}
	
	/**
	 *  This method puts the list of available database theories in the above scroll pane
	 */
	protected static JScrollPane getTheoriesScrollPane() {
		if (theoriesScrollPane == null) {
			theoriesScrollPane = new JScrollPane();
			theoriesScrollPane.setViewportView(getTheoriesList());
		}
		return theoriesScrollPane;
	}
	
	/**
	 *  This method defines the displayed list of theories using the list created in `getTheoriesListModel()'
	 */
	protected static JList getTheoriesList() {
		if (theoriesList == null) {
			theoriesList = new JList();
			theoriesList.setFont(new Font("Dialog", Font.PLAIN, fontsize));
			theoriesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			theoriesList.setModel(getTheoriesListModel());
		}
		return theoriesList;
	}

	/**
	 *  This method creates the `load theory' button on 'Theories' panel of the 'Theories' Tab
	 */
	protected static JButton getLoadButton() {
		if (loadButton == null) {
			loadButton = new JButton();
			loadButton.setText("Load Theory");
			loadButton.setToolTipText("Loads into memory the axioms/theorems of the selected theory");
			loadButton.setFont(new Font("Dialog", Font.BOLD, 18));
			loadButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The current theory is cleared before the selection is checked, so pressing
					// with nothing selected still empties it.
					clearTheory();
					if ( getTheoriesList().isSelectionEmpty() ) {
						JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), "Please select (highlight) a Theory from the `Theories' list first.");
					} else {
						Tabbedpane.jTabbedPane.setEnabled(true);
						Axioms.getAddaxButton().setEnabled(true);
						Axioms.getAddaxpredButton().setEnabled(true);
						Axioms.getAddpredButton().setEnabled(true);
						Axioms.getAremallButton().setEnabled(true);
						Axioms.getAremButton().setEnabled(true);
						// SINGLE_SELECTION guarantees that there is at most one selected value
						// here.
						Theory = getTheoriesList().getSelectedValue().toString();
						TheoryDir = tdir + Theory + filesep;
						String axLine = null;
						// The prerequisites always begin with "SolvoLin" and the theory itself.
						// Those listed in axtypes.pro are added after them.
						getPrerequisites().addElement("SolvoLin");
						getPrerequisites().addElement(Theory);
						File loadaxfile = new File(TheoryDir + "axioms.dat");
						BufferedReader axdat = null;
						try {
							// An absent or unreadable file is skipped without a message. Each file
							// has its own try, so a failure in one still lets the later files
							// load.
							if ( loadaxfile.canRead() ) {
								axdat = new BufferedReader(new FileReader(loadaxfile));
								axLine = axdat.readLine();
								while ( axLine != null ) {
									Axioms.getAxTextArea().append(axLine + "\n");
									if ( axLine.indexOf("Axiom(") > -1 ) {
										// The name is the text between the first "(" and the first
										// ")" on the line, so "Axiom(a1)" gives "a1". A line with
										// "Axiom(" but no ")" after it throws, and the rest of the
										// file is skipped.
										axname = axLine.substring(axLine.indexOf("(") + 1, axLine.indexOf(")"));
										getAxnamesListModel().addElement(axname);
									}
									axLine = axdat.readLine();
								}
								axdat.close();
							}
						} catch (Exception ex) {
							System.err.println("Error(Theories.getLoadButton.getAxnamesListModel):  " + ex);
						}
						File givenfile = new File(TheoryDir + "axtypes.pro");
						try {
							if ( givenfile.canRead() ) {
								BufferedReader givenreader = new BufferedReader(new FileReader(givenfile));
								String givenread = givenreader.readLine();
								String givenitem;
								while ( givenread != null ) {
									// "thmgiven(" contains "given(", so it has to be excluded
									// here. Otherwise thmgivens would also be added to the givens
									// list.
									if ( givenread.indexOf("given(") > -1 && givenread.indexOf("thmgiven(") < 0 ) {
										// The item runs up to ")." so "given(x)." gives "x". A
										// matching line without ")." throws and ends the reading
										// of this file.
										givenitem = givenread.substring(givenread.indexOf("(") + 1, givenread.indexOf(")."));
										getGivensListModel().addElement(givenitem);
										getThmgivensListModel().addElement(givenitem);
									} else if ( givenread.indexOf("thmgiven(") > -1 ) {
										givenitem = givenread.substring(givenread.indexOf("(") + 1, givenread.indexOf(")."));
										getThmgivensListModel().addElement(givenitem);
									} else if ( givenread.indexOf("prerequisite(") > -1 ) {
										givenitem = givenread.substring(givenread.indexOf("(") + 1, givenread.indexOf(")."));
										getPrerequisites().addElement(givenitem);
									}
									givenread = givenreader.readLine();
								}
								givenreader.close();
							}
						} catch (Exception ex) {
							System.err.println("Error(Theories.getLoadButton.axtypes):  " + ex);
						}
						File theoremsfile = new File(TheoryDir+"theorems.dat");
						String thmsread;
						String thmnum = "";
						try {
							if ( theoremsfile.canRead() ) {
								BufferedReader thmsreader = new BufferedReader(new FileReader(theoremsfile));
								thmsread = thmsreader.readLine();
								// An empty file or an empty first line resets the counter to 0.
								// Otherwise the counter keeps its value unless a Theorem line is
								// found.
								if(thmsread == null) {
									thmcntr = 0;
								} else if (thmsread.length() < 1) {
									thmcntr = 0;
								}
								while ( thmsread != null ) {
									Theorems.getThmsTextArea().append(thmsread + "\n");
									if ( thmsread.indexOf("Theorem") > -1 ) {
										// This skips the 8 characters of "Theorem " so "Theorem
										// 12" gives "12". Only the last such line counts, and its
										// rest must parse as an integer for thmcntr to be set.
										thmnum = thmsread.substring(8);
										getThmNumsListModel().addElement(thmsread);
									}
									thmsread = thmsreader.readLine();
								}
								thmsreader.close();
								if ( thmnum.length() > 0 )
									thmcntr = Integer.valueOf(thmnum);
								return;
							}
						} catch (Exception ex) {
							System.err.println("Error(Theories.getLoadButton.theoremsfile):  " + ex);
						}
					}
				}
			});
		}
		return loadButton;
	}

	/**
	 *  This method creates the `new Theory' button on 'Theories' panel of the 'Theories' Tab
	 */
	protected static JButton getNewButton() {
		if (newButton == null) {
			newButton = new JButton();
			newButton.setText("New Theory");
			newButton.setToolTipText("Initialise the database for a new theory");
			newButton.setFont(new Font("Dialog", Font.BOLD, 18));
			newButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					newthryname = JOptionPane.showInputDialog(SolvoLin.getJContentPane(), "What name would you like for the new Theory?");
					// A null name means the dialog was cancelled.
					if ( newthryname != null ) {
						// The match must be exact, so names differing only in case or spacing pass
						// this check.
						if (getTheoriesListModel().contains(newthryname)) {
							JOptionPane.showMessageDialog(SolvoLin.getJContentPane(), "This Theory already exists.\nPlease try a different name");
							return;
						} else {
							try {
								newdir = tdir + newthryname + filesep;
								File newtheory = new File(newdir);
								// If the directory cannot be made, the name is not listed and no
								// files are made.
								if (!newtheory.mkdir()) throw new java.io.IOException("cannot create " + newdir);
								getTheoriesListModel().addElement(newthryname);
								makeNewFiles();
							} catch (Exception ex) {
								System.err.println("Error(Theories.getNewButton):  " + ex);
							}
						}
					}
				}
			});
		}
		return newButton;
	}
	
}
