/*
 * Builds a panel, once and on demand, that shows two single-selection lists side by side:
 * operators in the centre and constants on the right, both backed by list models from Admin. Each
 * getter creates its component on the first call and returns the same instance afterwards, so
 * getPredsconsts builds the whole panel through the nested getters. Selecting an entry asks Manual
 * to act on it.
 */
package solvolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PredsAndConsts extends Admin {
	
/**
 * Displays the added preds, operators and constants.
 * @see Admin
 */

protected static 	JScrollPane addpredsScrollPanem = null;
protected static	JList addpredsListm = null;
protected static 	JScrollPane addconstsScrollPanem = null;
protected static	JList addconstsListm = null;

protected static JPanel predsconsts = null;

protected static JPanel getPredsconsts() {	
	if (predsconsts == null) {
	predsconsts = new JPanel();
	predsconsts.setLayout(new BorderLayout());
	predsconsts.add(getAddpredsScrollPanem(), BorderLayout.CENTER);
	predsconsts.add(getAddconstsScrollPanem(), BorderLayout.EAST);
	}	
	return predsconsts;
}
	
protected static JScrollPane getAddpredsScrollPanem() {
	if (addpredsScrollPanem == null) {
		addpredsScrollPanem = new JScrollPane();
		addpredsScrollPanem.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.gray,2),"Operators", TitledBorder.CENTER, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), null));
		// Operators get the wide pane and constants a narrow one beside it; both are 120 high.
		addpredsScrollPanem.setPreferredSize(new Dimension(268, 120));
		addpredsScrollPanem.setViewportView(getAddpredsListm());
	}
	return addpredsScrollPanem;
}

protected static JList getAddpredsListm() {
	if (addpredsListm == null) {

		addpredsListm = new JList();
		addpredsListm.setFont(new Font("Dialog", Font.PLAIN, 14));
		addpredsListm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With horizontal wrap, a row count of zero lets the list fill the available width and
		// wrap entries into as many rows as fit.
		addpredsListm.setVisibleRowCount(0);
		addpredsListm.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		addpredsListm.setModel(getPredListModel());
		addpredsListm.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				// Clearing the selection also fires this listener, so the empty check keeps Manual
				// from being called with nothing selected.
				if (!addpredsListm.isSelectionEmpty()) Manual.getpredtext();
				}
			});

		}
	return addpredsListm;
}


protected static JScrollPane getAddconstsScrollPanem() {
	if (addconstsScrollPanem == null) {
		addconstsScrollPanem = new JScrollPane();
		addconstsScrollPanem.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.gray,2),"Constants", TitledBorder.CENTER, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), null));
		addconstsScrollPanem.setPreferredSize(new Dimension(80, 120));
		addconstsScrollPanem.setViewportView(getAddconstsListm());
	}
	return addconstsScrollPanem;
}

protected static JList getAddconstsListm() {
	if (addconstsListm == null) {
		addconstsListm = new JList();
		addconstsListm.setFont(new Font("Dialog", Font.PLAIN, 14));
		addconstsListm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Shares the constants model, so entries added to that model show up in this list without
		// touching the component.
		addconstsListm.setModel(getConstantsListModel());
		addconstsListm.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				if (!addconstsListm.isSelectionEmpty()) Manual.getconsttext();
				}
			});
		}
	return addconstsListm;
}

}
