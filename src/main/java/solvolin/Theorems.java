/*
 * Builds the Theorems tab once and lets the user prune the stored theorems and start or stop runs.
 * Each getter makes its component on first call and caches it in a static field, so getTheorems
 * pulls in all the rest. Remove and Remove All change theorems.dat, theorems.pro, the shared
 * number list model and the text area together. Automatic and Manual enable, title and select
 * their hidden tab through openTab, and Stop clears continuegen.
 */
package solvolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The Theorems tab: the text of the theory's theorems, the list of their numbers with the remove
 * buttons, and the buttons that open the Automatic and Manual tabs or stop a run.
 */
class Theorems extends Admin {
	/**
	 * Static, so each component exists once for the whole program; each stays null until its
	 * getter runs, so other code must go through the getters.
	 */
	protected static JPanel theorems = null;
	protected static JScrollPane thmsScrollPane = null;
	protected static JTextArea thmsTextArea = null;
	protected static JScrollPane thmNumsScrollPane = null;
	protected static JList thmNumsList = null;
	protected static JButton tremButton = null;
	protected static JButton tremallButton = null;
	protected static JButton automaticButton = null;
	protected static JButton manualButton = null;
	protected static JButton thmStopButton = null;

	protected static JPanel getTheorems() {
		if (theorems == null) {
			// The number list fills the east column and takes all spare space (weights 1, fill
			// BOTH), while the two buttons sit below it in rows 1 and 2 at their natural size.
			GridBagConstraints listConstraints = new GridBagConstraints();
			listConstraints.fill = GridBagConstraints.BOTH;
			listConstraints.weightx = 1.0;
			listConstraints.weighty = 1.0;
			GridBagConstraints remConstraints = new GridBagConstraints();
			remConstraints.gridy = 1;
			GridBagConstraints remallConstraints = new GridBagConstraints();
			remallConstraints.gridy = 2;
			JPanel east = new JPanel(new GridBagLayout());
			east.setBorder(javax.swing.BorderFactory.createMatteBorder(3, 3, 3, 3, Color.darkGray));
			east.add(getThmNumsScrollPane(), listConstraints);
			east.add(getTremButton(), remConstraints);
			east.add(getTremallButton(), remallConstraints);
			// A centred row with 15-pixel gaps between the three run buttons.
			JPanel south = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 5));
			south.add(getAutomaticButton());
			south.add(getManualButton());
			south.add(getThmStopButton());
			// The theorem text takes the centre, so it grows with the window; the east and south
			// parts keep their preferred sizes.
			theorems = new JPanel(new BorderLayout());
			theorems.add(getThmsScrollPane(), BorderLayout.CENTER);
			theorems.add(east, BorderLayout.EAST);
			theorems.add(south, BorderLayout.SOUTH);
		}
		return theorems;
	}

	protected static JScrollPane getThmsScrollPane() {
		if (thmsScrollPane == null) {
			thmsScrollPane = new JScrollPane();
			thmsScrollPane.setViewportView(getThmsTextArea());
		}
		return thmsScrollPane;
	}

	protected static JTextArea getThmsTextArea() {
		if (thmsTextArea == null) {
			thmsTextArea = new JTextArea();
			// Uses the inherited fontsize; read-only, with the copy popup as the way to take text
			// out.
			thmsTextArea.setFont(new Font("Dialog", Font.PLAIN, fontsize));
			thmsTextArea.setEditable(false);
			thmsTextArea.setComponentPopupMenu(getCopyPopupMenu());
		}
		return thmsTextArea;
	}

	protected static JScrollPane getThmNumsScrollPane() {
		if (thmNumsScrollPane == null) {
			thmNumsScrollPane = new JScrollPane();
			// Sets the preferred width of the east column to 150 pixels; the height is stretched
			// by the GridBag weights.
			thmNumsScrollPane.setPreferredSize(new Dimension(150, 131));
			thmNumsScrollPane.setViewportView(getThmNumsList());
		}
		return thmNumsScrollPane;
	}

	protected static JList getThmNumsList() {
		if (thmNumsList == null) {
			thmNumsList = new JList<>();
			thmNumsList.setFont(new Font("Dialog", Font.PLAIN, 12));
			// The model comes from Admin and is shared, so this list shows whatever entries other
			// code puts into it.
			thmNumsList.setModel(getThmNumsListModel());
		}
		return thmNumsList;
	}

	/** Removes the selected theorems ("Theorem 12" entries) from both files and the display. */
	protected static JButton getTremButton() {
		if (tremButton == null) {
			tremButton = new JButton();
			tremButton.setText("Remove");
			tremButton.setFont(new Font("Dialog", Font.BOLD, 14));
			tremButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// With nothing selected, only a message is shown and no file is touched.
					if (getThmNumsList().isSelectionEmpty()) {
						JOptionPane.showMessageDialog(getTheorems(), "Please select at least one theorem from the list above, first.");
						return;
					}
					// Each entry reads "Theorem N"; substring(8) drops "Theorem " (eight
					// characters), so "Theorem 12" gives 12.
					Object[] values = getThmNumsList().getSelectedValues();
					Vector<Integer> thmnums = new Vector<>();
					String thms = "";
					for (Object ob : values) {
						thmnums.addElement(Integer.valueOf(ob.toString().substring(8).trim()));
						// thms gathers the entries for the prompt, each followed by ", "; cutting
						// at the last comma turns "Theorem 1, Theorem 3, " into "Theorem 1,
						// Theorem 3".
						thms += ob + ", ";
					}
					int ans = JOptionPane.showConfirmDialog(getTheorems(),
							"You are about to delete, from the  " + Theory + "-theory database, the following theorems:\n"
									+ thms.substring(0, thms.lastIndexOf(",")) + "\n Proceed?", "Deleting", JOptionPane.YES_NO_OPTION);
					// Only Yes goes on; No or closing the dialog leaves the files, the list and
					// the text as they were.
					if (ans == JOptionPane.YES_OPTION) {
						// removeThms gets the numbers before the list and text change, so the
						// rebuild below reads theorems.dat after the removal.
						removeThms(thmnums);
						// removeElement drops the first entry equal to each selected value.
						for (Object ob : values) getThmNumsListModel().removeElement(ob);
						// The display is rebuilt from theorems.dat, as Axioms' Remove does.
						getThmsTextArea().setText("");
						try {
							BufferedReader tdatreader = new BufferedReader(new FileReader(TheoryDir + "theorems.dat"));
							for (String tread = tdatreader.readLine(); tread != null; tread = tdatreader.readLine())
								getThmsTextArea().append(tread + "\n");
							tdatreader.close();
						} catch (Exception ex) {
							// A read failure is only printed to stderr, and the text area keeps
							// whatever lines were appended before it.
							System.err.println("Error(Theorems.getTremButton):  " + ex);
						}
					}
				}
			});
		}
		return tremButton;
	}

	/** Empties theorems.dat and theorems.pro and the display. */
	protected static JButton getTremallButton() {
		if (tremallButton == null) {
			tremallButton = new JButton();
			tremallButton.setText("Remove All");
			tremallButton.setFont(new Font("Dialog", Font.BOLD, 14));
			tremallButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int ans = JOptionPane.showConfirmDialog(getTheorems(),
							"You are about to delete all theorems from the  " + Theory + "-theory database.\n Proceed?",
							"Deleting All", JOptionPane.YES_NO_OPTION);
					if (ans == JOptionPane.YES_OPTION) {
						// The list and the text are cleared before the files, so they are empty
						// even if a write below fails.
						getThmNumsListModel().clear();
						getThmsTextArea().setText("");
						try {
							// A FileWriter opened without append truncates the file, and closing
							// it at once leaves it empty; theorems.pro is emptied the same way.
							new PrintWriter(new BufferedWriter(new FileWriter(TheoryDir + "theorems.dat"))).close();
							new PrintWriter(new BufferedWriter(new FileWriter(TheoryDir + "theorems.pro"))).close();
						} catch (Exception ex) {
							System.err.println("Error(Theorems.getTremallButton):  " + ex);
						}
					}
				}
			});
		}
		return tremallButton;
	}

	protected static JButton getAutomaticButton() {
		if (automaticButton == null) {
			automaticButton = new JButton();
			automaticButton.setText("Automatic");
			automaticButton.setFont(new Font("Dialog", Font.BOLD, 14));
			automaticButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					openTab(Automatic.getAutomatic(), "Automatic");
				}
			});
		}
		return automaticButton;
	}

	protected static JButton getManualButton() {
		if (manualButton == null) {
			manualButton = new JButton();
			manualButton.setText("Manual");
			manualButton.setFont(new Font("Dialog", Font.BOLD, 14));
			manualButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					openTab(Manual.getManual(), "Manual");
				}
			});
		}
		return manualButton;
	}

	/** Like the Progress tab's Stop: clears the flag the Prolog core checks. */
	protected static JButton getThmStopButton() {
		if (thmStopButton == null) {
			thmStopButton = new JButton();
			thmStopButton.setText("Stop");
			// Starts disabled; a click disables it again after clearing the flag, and nothing in
			// this class enables it.
			thmStopButton.setEnabled(false);
			thmStopButton.setFont(new Font("Dialog", Font.BOLD, 14));
			thmStopButton.setForeground(Color.red);
			thmStopButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					continuegen = false;
					thmStopButton.setEnabled(false);
				}
			});
		}
		return thmStopButton;
	}

	/**
	 * The Automatic and Manual tabs are added disabled with empty titles; this finds the tab
	 * holding the panel, enables it, gives it its title and selects it. Pressing the button again
	 * on an open tab only sets the same title and selects it again.
	 */
	private static void openTab(JPanel tab, String title) {
		int index = Tabbedpane.getJTabbedPane().indexOfComponent(tab);
		Tabbedpane.getJTabbedPane().setEnabledAt(index, true);
		Tabbedpane.getJTabbedPane().setTitleAt(index, title);
		Tabbedpane.getJTabbedPane().setSelectedComponent(tab);
	}
}
