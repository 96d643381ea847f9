/*
 * Starts the desktop application by building the main frame on the Swing event thread. The frame
 * holds a split pane with Theories on the left and Tabbedpane on the right.
 */
package solvolin;

import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class SolvoLin extends JFrame {

	private static final long serialVersionUID = 1L;
	
	protected static JSplitPane jContentPane = null;
	
/**
 * SolvoLin opening method.
 * <p>
 * Creates the main window on the Swing event thread.
 * </p>
 * @see	Admin
 * @see JSplitPane
 * @see Theories
 * @see Tabbedpane
 */

public static void main(String[] args) {
	
	SwingUtilities.invokeLater(new Runnable() {
         public void run() {
         	 try {
          
         	new SolvoLin();

         } catch (Exception ex) {
         	System.err.println("Error(SolvoLin.main):  " + ex);
         }
     }
 });
}	



public SolvoLin() {

	initialize();
}

private void initialize() {
  	 
 	try {
		// Set before any component exists, so everything built below uses the system look; on
		// failure the default look stays.
		UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
	} catch (Exception exc) {
		System.err.println("Error loading L&F: " + exc);
	}
 	Admin.setdirectories();
 	Admin.getOpsData();
 	setSize(300, 200);
	setContentPane(getJContentPane());
	setTitle("SolvoLin");
	setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
	// pack replaces the 300 by 200 size with the preferred size, and centring comes after it so it
	// uses the final size.
	pack();
	setVisible(true);
	setLocationRelativeTo(null);
 }

protected static JSplitPane getJContentPane() {
	if (jContentPane == null) {
		jContentPane = new JSplitPane();
		jContentPane.setDividerLocation(150);
		jContentPane.setLeftComponent(Theories.getTheories());
		jContentPane.setRightComponent(Tabbedpane.getJTabbedPane());
	}
	return jContentPane;
}
}
