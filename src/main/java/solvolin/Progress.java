/*
 * Builds the Swing parts of the Progress tab once and keeps them in static fields, so every caller
 * gets the same instances: a read-only text area inside a scroll pane, a Stop button and a Clear
 * button. getProgressPanel lays them out by calling the other getters, and each getter creates its
 * component on first use. The Stop button starts disabled; when pressed it clears the inherited
 * continuegen flag and disables itself. The Clear button hides the tab, moves the selection to
 * another tab and empties the text.
 */
package solvolin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

@SuppressWarnings("serial")
class Progress extends Admin {

	protected static JPanel progressPanel = null;
	protected static JTextArea progressTextArea = null;
	protected static JScrollPane progressScrollPane = null;
	protected static JButton progStopButton = null;
	protected static JButton clearProgButton = null;

	/**
	 * This method initializes the Progress tab
	 *
	 * @return a JPanel
	 */

	protected static JPanel getProgressPanel() {

		// The panel is built only on the first call and later calls return the same panel, so the
		// Clear button's indexOfComponent lookups find this one instance.
		if (progressPanel == null) {

			GridBagConstraints clearButtonConstraints = new GridBagConstraints();
			clearButtonConstraints.gridx = 0;
			clearButtonConstraints.gridy = 1;

			GridBagConstraints stopButtonConstraints = new GridBagConstraints();
			stopButtonConstraints.anchor = GridBagConstraints.CENTER;
			stopButtonConstraints.gridx = 1;
			stopButtonConstraints.gridy = 1;
			stopButtonConstraints.insets = new Insets(0, 0, 0, 0);

			// The scroll pane keeps the default grid position and, being added first, takes the
			// top-left cell; its weights of 1.0 give it all extra space, so the buttons in row 1
			// keep their preferred size.
			GridBagConstraints scrollConstraints = new GridBagConstraints();
			scrollConstraints.fill = GridBagConstraints.BOTH;
			scrollConstraints.weighty = 1.0;
			scrollConstraints.weightx = 1.0;

			progressPanel = new JPanel();
			progressPanel.setLayout(new GridBagLayout());
			progressPanel.setSize(new Dimension(418, 187));
			progressPanel.add(getProgressScrollPane(), scrollConstraints);
			progressPanel.add(getProgStopButton(), stopButtonConstraints);
			progressPanel.add(getClearProgButton(), clearButtonConstraints);
		}
		return progressPanel;
	}

	/**
	 * This method initializes the Progress tab textarea
	 *
	 * @return a JTextArea
	 */

	protected static JTextArea getProgressTextArea() {

		if (progressTextArea == null) {
			progressTextArea = new JTextArea();
			// The inherited fontsize is read once here, so changing it later does not resize an
			// area that already exists.
			progressTextArea.setFont(new Font("Dialog", Font.PLAIN, fontsize));
			progressTextArea.setEditable(false);
			progressTextArea.setComponentPopupMenu(getCopyPopupMenu());

		}
		return progressTextArea;
	}

	/**
	 * This method initializes the Progress tab scrollpane
	 *
	 * @return a JScrollPane
	 */

	protected static JScrollPane getProgressScrollPane() {
		if (progressScrollPane == null) {
			progressScrollPane = new JScrollPane();
			progressScrollPane.setViewportView(getProgressTextArea());
		}
		return progressScrollPane;
	}

	/**
	 * This method initializes the 'Stop' button for halting theorem generation
	 *
	 * @return a JButton
	 */

	protected static JButton getProgStopButton() {

		if (progStopButton == null) {
			progStopButton = new JButton();
			progStopButton.setText("Stop");
			progStopButton.setEnabled(false);
			progStopButton.setFont(new Font("Dialog", Font.BOLD, 14));
			progStopButton.setForeground(Color.red);


			// Pressing Stop does only two things: it clears the shared continuegen flag and
			// disables itself; it stays disabled until some other code enables it again.
			progStopButton.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent e) {
					// set flag to halt theorem generation
						continuegen=false;
					progStopButton.setEnabled(false);
				}
			});
		}
		return progStopButton;
	}

	/**
	 * This method initializes the 'Clear' button for clearing the Progress tab
	 *
	 * @return a JButton
	 */

	protected static JButton getClearProgButton() {
		if (clearProgButton == null) {
			clearProgButton = new JButton();
			clearProgButton.setText("Clear Progress Tab");
			clearProgButton.setFont(new Font("Dialog", Font.BOLD, 14));

			clearProgButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The tab stays in the tabbed pane but is disabled and untitled, so it can be
					// shown again later without being rebuilt.
					Tabbedpane.getJTabbedPane().setEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(getProgressPanel()), false);
					Tabbedpane.getJTabbedPane().setTitleAt(Tabbedpane.getJTabbedPane().indexOfComponent(getProgressPanel()), "");
					// The fallback tab is chosen in order: Maintenance if its commit button is
					// enabled, else Results if that tab is enabled, else Manual if enabled, else
					// Theorems, which is selected without any check.
					if (Maintenance.getCommitButton().isEnabled())Tabbedpane.getJTabbedPane().setSelectedComponent(Maintenance.getMaintenance());
					else if (Tabbedpane.getJTabbedPane().isEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Results.getResults()))) Tabbedpane.getJTabbedPane().setSelectedComponent(Results.getResults());
					else if (Tabbedpane.getJTabbedPane().isEnabledAt(Tabbedpane.getJTabbedPane().indexOfComponent(Manual.getManual()))) Tabbedpane.getJTabbedPane().setSelectedComponent(Manual.getManual());
					else Tabbedpane.getJTabbedPane().setSelectedComponent(Theorems.getTheorems());
					// The text is emptied after the tab switch, so the next run starts with an
					// empty log.
					getProgressTextArea().setText("");
				}
			});
		}
		return clearProgButton;
	}
}
