package solvolin;

import java.awt.Font;

import javax.swing.JTabbedPane;

/**
 * The tabs on the right of the main window. The tabs that buttons open (Add Axiom, Automatic,
 * Manual, Results, Progress) start disabled with an empty title; the pane itself is disabled
 * until a theory is loaded.
 */
class Tabbedpane extends Admin {

	protected static JTabbedPane jTabbedPane = null;

	protected static JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setFont(new Font("Dialog", Font.BOLD, 14));
			jTabbedPane.addTab("Axioms", Axioms.getAxioms());
			jTabbedPane.addTab("Theorems", Theorems.getTheorems());
			jTabbedPane.addTab("Maintenance", Maintenance.getMaintenance());
			jTabbedPane.addTab("", AddAxPred.getAddaxpred());
			jTabbedPane.addTab("", Automatic.getAutomatic());
			jTabbedPane.addTab("", Manual.getManual());
			jTabbedPane.addTab("", Results.getResults());
			jTabbedPane.addTab("", Progress.getProgressPanel());
			for (int i = 3; i < jTabbedPane.getTabCount(); i++) jTabbedPane.setEnabledAt(i, false);
			jTabbedPane.setEnabled(false);
		}
		return jTabbedPane;
	}
}
