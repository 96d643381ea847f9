/*
 * Ordered tests on the Maintenance tab against a loaded theory whose only operator is times and
 * that has the constant e. Each test starts from the state the previous one left. Changes go
 * through table selection, Edit and Save, and are checked both in theories/ops.pro, whose sections
 * end in %end- markers, and in the predicate table model.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Maintenance: editing and deleting operators, adding and removing constants. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MaintenanceTest {

	@BeforeAll
	static void start() throws Exception {
		Gui.loaded();
	}

	@Test
	@Order(1)
	void saveChangesRewritesTheOperatorAndItsFlags() throws Exception {
		Gui.click(Maintenance.getEditButton());
		// Edit with no row selected only asks for a selection.
		assertTrue(Gui.lastMessage().startsWith("Please select"));

		Gui.edt(() -> Maintenance.getAllPredsTable().setRowSelectionInterval(0, 0));
		Gui.click(Maintenance.getEditButton());
		assertEquals("times", Maintenance.getNameTextField().getText());
		assertTrue(Maintenance.getDecRadioButton().isSelected());
		Gui.edt(() -> {
			// Precedence 600, position xfx, the undefined-term and order flags, and test status
			// instead of declared.
			Maintenance.getPrecTextField().setValue(600);
			Maintenance.getPosComboBox().setSelectedItem("xfx");
			Maintenance.getUndCheckBox().setSelected(true);
			Maintenance.getOrdCheckBox().setSelected(true);
			Maintenance.getTestRadioButton().setSelected(true);
		});
		Gui.click(Maintenance.getCommitButton());
		String ops = Gui.read("theories/ops.pro");
		// Each op line carries a trailing tag; here it is grp, the loaded theory.
		assertTrue(ops.contains(":-op(600, xfx, times).%grp"));
		assertFalse(ops.contains(":-op(500, fx, times)."));
		// Each flag lands in its own section: undefterm before %end-undef, ordertype between
		// %end-undef and %end-ordtyp, and test_welldef between %end-well and %end-testwell.
		assertTrue(ops.indexOf("undefterm(times).") < ops.indexOf("%end-undef"));
		assertTrue(ops.indexOf("ordertype(times).") > ops.indexOf("%end-undef") && ops.indexOf("ordertype(times).") < ops.indexOf("%end-ordtyp"));
		// The leading newline keeps test_welldef(times) from matching; only the plain welldef line
		// must be gone.
		assertFalse(ops.contains("\nwelldef(times)."));
		assertTrue(ops.indexOf("test_welldef(times).") > ops.indexOf("%end-well") && ops.indexOf("test_welldef(times).") < ops.indexOf("%end-testwell"));
		// The table follows the change: column 2 holds the position, and column 6 becomes true.
		assertEquals("xfx", Admin.getPredsTableModel().getValueAt(0, 2));
		assertEquals(true, Admin.getPredsTableModel().getValueAt(0, 6));
		// Save stays disabled after a commit until another Edit.
		assertFalse(Maintenance.getCommitButton().isEnabled());
	}

	@Test
	@Order(2)
	void deleteTakesTheOperatorOutOfOpsPro() throws Exception {
		Gui.edt(() -> Maintenance.getAllPredsTable().setRowSelectionInterval(0, 0));
		Gui.click(Maintenance.getDeleteButton());
		String ops = Gui.read("theories/ops.pro");
		// No trace of times remains, but the ==> declaration tagged SolvoLin stays.
		assertFalse(ops.contains("times"));
		assertTrue(ops.contains(":-op(950, xfy, ==>).%SolvoLin"));
		assertEquals(0, Admin.getPredsTableModel().getRowCount());
		assertFalse(Admin.getPredListModel().contains("times"));
	}

	@Test
	@Order(3)
	void constantsAreAddedWithTheirTheoryAndRemoved() throws Exception {
		// Gui.input answers the dialog that asks for the constant's name.
		Gui.input = "zero";
		Gui.click(Maintenance.getConstAddButton());
		String ops = Gui.read("theories/ops.pro");
		// Constants sit between %end-closed and %end-constants.
		assertTrue(ops.indexOf("constant(zero).%grp") > ops.indexOf("%end-closed") && ops.indexOf("constant(zero).%grp") < ops.indexOf("%end-constants"));
		assertTrue(Admin.getConstantsListModel().contains("zero"));
		// The same input again is refused as a duplicate.
		Gui.click(Maintenance.getConstAddButton());
		assertTrue(Gui.lastMessage().startsWith("This constant already exists"));

		Gui.edt(() -> Maintenance.getThryConstList().setSelectedValue("zero", false));
		Gui.click(Maintenance.getConstRemButton());
		assertFalse(Gui.read("theories/ops.pro").contains("zero"));
		assertFalse(Admin.getConstantsListModel().contains("zero"));
		// Removing zero leaves the existing constant e untouched.
		assertTrue(Gui.read("theories/ops.pro").contains("constant(e).%grp"));
	}

	@Test
	@Order(4)
	void saveTakesTheNewPrecedenceAndTheFlagsOfTheRowBeingEdited() throws Exception {
		// Two undefined terms: f declared well-defined, g with no well-definedness flag.
		for (String op : new String[] { "f", "g" }) {
			Gui.click(Axioms.getAddpredButton());
			Gui.edt(() -> {
				AddAxPred.getAxpredNameField().setText(op);
				if (op.equals("g")) AddAxPred.getIgnoreRadioButton().setSelected(true);
			});
			Gui.click(AddAxPred.getAxOkayButton());
		}
		// Row 0 is f and row 1 is g. Each is opened and saved unchanged, to check that the radio
		// shown matches that row's own flags.
		edit(0);
		assertTrue(Maintenance.getDecRadioButton().isSelected());
		Gui.click(Maintenance.getCommitButton());
		edit(1);
		assertFalse(Maintenance.getDecRadioButton().isSelected());
		Gui.click(Maintenance.getCommitButton());
		// Saving g unchanged must not give it welldef.
		assertFalse(Gui.read("theories/ops.pro").contains("welldef(g)."));

		// Snapshot used to show that the refused save writes nothing.
		String ops = Gui.read("theories/ops.pro");
		edit(1);
		// 1200 is refused as a precedence value.
		Gui.edt(() -> Maintenance.getPrecTextField().setValue(1200));
		Gui.click(Maintenance.getCommitButton());
		assertTrue(Gui.lastMessage().startsWith("Please enter a precedence value"), Gui.lastMessage());
		assertEquals(ops, Gui.read("theories/ops.pro"));

		// f is deleted above the row being edited; Save still changes g.
		Gui.edt(() -> Maintenance.getPrecTextField().setValue(700));
		Gui.edt(() -> Maintenance.getAllPredsTable().setRowSelectionInterval(0, 0));
		Gui.click(Maintenance.getDeleteButton());
		// The commit still changes g, which is now at row 0 after f's deletion.
		Gui.click(Maintenance.getCommitButton());
		ops = Gui.read("theories/ops.pro");
		assertTrue(ops.contains(":-op(700, fx, g).%grp") && !ops.contains(", f)."), ops);
		// Column 3 holds the precedence.
		assertEquals(700, Admin.getPredsTableModel().getValueAt(0, 3));
	}

	/**
	 * Selects a row and presses Edit, which loads that row into the form.
	 */
	static void edit(int row) throws Exception {
		Gui.edt(() -> Maintenance.getAllPredsTable().setRowSelectionInterval(row, row));
		Gui.click(Maintenance.getEditButton());
	}

	@Test
	@Order(5)
	void clearingClosedRemovesThatOperatorsClosureTheoremOnly() throws Exception {
		// timesx begins with times, so removal must match the whole operator name, not a prefix.
		String longer = "closurethm((element(timesx(_a, _a))), [ct(timesx)|_PfL1]) :-\n  once(concludax((element(_a)),_PfL1)).\n";
		String times = "closurethm((element(times(_a, _a))), [ct(times)|_PfL1]) :-\n  once(concludax((element(_a)),_PfL1)).\n";
		Gui.write("theories/closed.pro", "%The closure theorems found by SolvoLin\n" + longer + times);
		// Called directly, not through a button.
		Maintenance.remclosed("times");
		assertEquals("%The closure theorems found by SolvoLin\n" + longer, Gui.read("theories/closed.pro"));
	}
}
