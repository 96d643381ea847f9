package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Job 13: editing and deleting operators, adding and removing constants. */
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
		assertTrue(Gui.lastMessage().startsWith("Please select"));

		Gui.edt(() -> Maintenance.getAllPredsTable().setRowSelectionInterval(0, 0));
		Gui.click(Maintenance.getEditButton());
		assertEquals("times", Maintenance.getNameTextField().getText());
		assertTrue(Maintenance.getDecRadioButton().isSelected());
		Gui.edt(() -> {
			Maintenance.getPrecTextField().setValue(600);
			Maintenance.getPosComboBox().setSelectedItem("xfx");
			Maintenance.getUndCheckBox().setSelected(true);
			Maintenance.getOrdCheckBox().setSelected(true);
			Maintenance.getTestRadioButton().setSelected(true);
		});
		Gui.click(Maintenance.getCommitButton());
		String ops = Gui.read("theories/ops.pro");
		assertTrue(ops.contains(":-op(600, xfx, times).%grp"));
		assertFalse(ops.contains(":-op(500, fx, times)."));
		assertTrue(ops.indexOf("undefterm(times).") < ops.indexOf("%end-undef"));
		assertTrue(ops.indexOf("ordertype(times).") > ops.indexOf("%end-undef") && ops.indexOf("ordertype(times).") < ops.indexOf("%end-ordtyp"));
		assertFalse(ops.contains("\nwelldef(times)."));
		assertTrue(ops.indexOf("test_welldef(times).") > ops.indexOf("%end-well") && ops.indexOf("test_welldef(times).") < ops.indexOf("%end-testwell"));
		assertEquals("xfx", Admin.getPredsTableModel().getValueAt(0, 2));
		assertEquals(true, Admin.getPredsTableModel().getValueAt(0, 6));
		assertFalse(Maintenance.getCommitButton().isEnabled());
	}

	@Test
	@Order(2)
	void deleteTakesTheOperatorOutOfOpsPro() throws Exception {
		Gui.edt(() -> Maintenance.getAllPredsTable().setRowSelectionInterval(0, 0));
		Gui.click(Maintenance.getDeleteButton());
		String ops = Gui.read("theories/ops.pro");
		assertFalse(ops.contains("times"));
		assertTrue(ops.contains(":-op(950, xfy, ==>).%SolvoLin"));
		assertEquals(0, Admin.getPredsTableModel().getRowCount());
		assertFalse(Admin.getPredListModel().contains("times"));
	}

	@Test
	@Order(3)
	void constantsAreAddedWithTheirTheoryAndRemoved() throws Exception {
		Gui.input = "zero";
		Gui.click(Maintenance.getConstAddButton());
		String ops = Gui.read("theories/ops.pro");
		assertTrue(ops.indexOf("constant(zero).%grp") > ops.indexOf("%end-closed") && ops.indexOf("constant(zero).%grp") < ops.indexOf("%end-constants"));
		assertTrue(Admin.getConstantsListModel().contains("zero"));
		Gui.click(Maintenance.getConstAddButton());
		assertTrue(Gui.lastMessage().startsWith("This constant already exists"));

		Gui.edt(() -> Maintenance.getThryConstList().setSelectedValue("zero", false));
		Gui.click(Maintenance.getConstRemButton());
		assertFalse(Gui.read("theories/ops.pro").contains("zero"));
		assertFalse(Admin.getConstantsListModel().contains("zero"));
		assertTrue(Gui.read("theories/ops.pro").contains("constant(e).%grp"));
	}
}
