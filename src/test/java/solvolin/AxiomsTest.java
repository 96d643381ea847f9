/*
 * Works the Axioms tab on the prewritten theory grp from Gui.theory, with axioms rid and lid and
 * the operator times. The tests run in @Order sequence on shared files: an Undefined Term is
 * added, then one axiom is removed, then all of them, and last the symbol lists are checked for
 * pasting into the focused field.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import amzi.ls.LogicServer;

/** Undefined Term, Remove and Remove All, inserting symbols by clicking. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AxiomsTest {

	/**
	 * Copies the folders, writes grp, opens the window and loads grp once for all four tests.
	 */
	@BeforeAll
	static void start() throws Exception {
		Gui.loaded();
	}

	/**
	 * Add New Pred with only a name filled in, then OKAY.
	 */
	private static void undefinedTerm(String name) throws Exception {
		Gui.click(Axioms.getAddpredButton());
		Gui.edt(() -> AddAxPred.getAxpredNameField().setText(name));
		Gui.click(AddAxPred.getAxOkayButton());
	}

	@Test
	@Order(1)
	void undefinedTermIsWrittenToOpsProAndANameInUseIsRefused() throws Exception {
		Gui.click(Axioms.getAddpredButton());
		assertEquals("Add New Pred", Tabbedpane.getJTabbedPane().getTitleAt(Tabbedpane.getJTabbedPane().getSelectedIndex()));
		undefinedTerm("inv");
		String ops = Gui.read("theories/ops.pro");
		// ops.pro is split into sections by marker lines, and each new fact must land in its own
		// section.
		assertTrue(ops.indexOf(":-op(900, fx, inv).%grp") < ops.indexOf("%end-ops"));
		assertTrue(ops.indexOf("undefterm(inv).") > ops.indexOf("%end-ops") && ops.indexOf("undefterm(inv).") < ops.indexOf("%end-undef"));
		assertTrue(ops.indexOf("welldef(inv).") > ops.indexOf("%end-ordtyp") && ops.indexOf("welldef(inv).") < ops.indexOf("%end-well"));
		assertTrue(Admin.getPredListModel().contains("inv"));
		// times from Gui.theory and the new inv make two rows.
		assertEquals(2, Admin.getPredsTableModel().getRowCount());
		assertEquals(true, Admin.getPredsTableModel().getValueAt(1, 4));

		// Counting messages shows that the second entry raises exactly one.
		int messages = Gui.messages.size();
		undefinedTerm("inv");
		assertEquals(messages + 1, Gui.messages.size());
		assertTrue(Gui.lastMessage().startsWith("This Operator name is already being used"));
		// The refused entry leaves ops.pro exactly as it was.
		assertEquals(ops, Gui.read("theories/ops.pro"));

		// The rewritten file still consults, and the new operator reads as one.
		LogicServer ls = Gui.engine(null);
		ls.ExecStr("consult('" + Admin.tdirpro + "ops.pro')");
		assertNotEquals(0, ls.ExecStr("undefterm(inv), welldef(times), current_op(900, fx, inv)"));
		ls.Close();
	}

	@Test
	@Order(2)
	void removeTakesTheAxiomOutOfAllFourFiles() throws Exception {
		// With no selection, only a prompt appears.
		Gui.edt(() -> Axioms.getAxList().clearSelection());
		Gui.click(Axioms.getAremButton());
		assertTrue(Gui.lastMessage().startsWith("Please select at least one axiom"));

		Gui.edt(() -> Axioms.getAxList().setSelectedValue("rid", false));
		Gui.click(Axioms.getAremButton());
		assertEquals("[lid]", Admin.getAxnamesListModel().toString());
		assertFalse(Gui.read("theories/grp/axioms.dat").contains("Axiom(rid)"));
		assertTrue(Gui.read("theories/grp/axioms.dat").contains("Axiom(lid)"));
		assertFalse(Gui.read("theories/grp/axioms.pro").contains("rid"));
		assertTrue(Gui.read("theories/grp/axioms.pro").contains("axiom(lid)"));
		assertFalse(Gui.read("theories/grp/axiomsays.pro").contains("rid"));
		assertFalse(Gui.read("theories/grp/axtypes.pro").contains("rid"));
		assertTrue(Gui.read("theories/grp/axtypes.pro").contains("other((element(_x)), lid)."));
		assertFalse(Axioms.getAxTextArea().getText().contains("rid"));
	}

	@Test
	@Order(3)
	void removeAllEmptiesTheAxiomFiles() throws Exception {
		// Remove All empties axioms.dat and axiomsays.pro, but axioms.pro keeps its other text and
		// axtypes.pro its marker lines.
		Gui.click(Axioms.getAremallButton());
		assertTrue(Admin.getAxnamesListModel().isEmpty());
		assertEquals("", Gui.read("theories/grp/axioms.dat"));
		assertEquals("", Gui.read("theories/grp/axiomsays.pro"));
		assertFalse(Gui.read("theories/grp/axioms.pro").contains("axiom("));
		assertFalse(Gui.read("theories/grp/axtypes.pro").contains("lid"));
		assertTrue(Gui.read("theories/grp/axtypes.pro").contains("%end-inducttyp"));
	}

	@Test
	@Order(4)
	void clickingASymbolPastesItIntoTheFieldWithFocus() throws Exception {
		Gui.click(Axioms.getAddaxButton());
		JTextField field = AddAxPred.getAxiomField();
		// The window is focused first so that requestFocusInWindow on the field can take effect.
		Gui.edt(() -> { SolvoLin.getJContentPane().getTopLevelAncestor().requestFocus(); field.requestFocusInWindow(); });
		Gui.waitFor(field::hasFocus, 5);
		// Selecting forall pastes its template at the caret, which lands after "forall([" (8
		// characters); the program then clears the selection, which the wait checks for.
		Gui.edt(() -> AddAxPred.getAddpredsList().setSelectedValue("forall", false));
		Gui.waitFor(() -> AddAxPred.getAddpredsList().isSelectionEmpty(), 5);
		assertEquals("forall([], )", field.getText());
		assertEquals(8, field.getCaretPosition());
		// e goes in at the caret, between the brackets.
		Gui.edt(() -> AddAxPred.getAddconstsList().setSelectedValue("e", false));
		Gui.waitFor(() -> AddAxPred.getAddconstsList().isSelectionEmpty(), 5);
		assertEquals("forall([e], )", field.getText());

		// With no field focused, a message asks for one and nothing is pasted.
		Gui.edt(() -> AddAxPred.getAxpredNameField().requestFocusInWindow());
		Gui.waitFor(AddAxPred.getAxpredNameField()::hasFocus, 5);
		// With the name field focused, picking a symbol only brings up a message.
		Gui.edt(() -> AddAxPred.getAddpredsList().setSelectedValue("times", false));
		Gui.waitFor(() -> Gui.lastMessage().startsWith("Please set the cursor"), 5);
		assertEquals("forall([e], )", field.getText());
	}
}
