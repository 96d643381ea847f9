/*
 * Drives the SolvoLin window through JUnit tests that run in @Order sequence. They share one
 * window and one set of files, prepared once in start(), so each test sees what the earlier ones
 * left. Test 1 checks the state before any theory is loaded, test 2 creates a theory named ring,
 * and test 3 loads grp. Running test 3 before test 1 would break test 1's check that the tabbed
 * pane is disabled.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The start, New Theory and Load Theory. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TheoriesTest {

	/**
	 * Runs once for the whole class, calling the three Gui helpers in this order before any test
	 * starts.
	 */
	@BeforeAll
	static void start() throws Exception {
		Gui.copy();
		Gui.theory();
		Gui.open();
	}

	@Test
	@Order(1)
	void windowShowsTheoriesTabsAndOperatorsFromOpsPro() {
		assertTrue(SolvoLin.getJContentPane().isShowing());
		assertTrue(Admin.getTheoriesListModel().contains("grp"));
		// All 8 tabs already exist before a theory is loaded; the pane is only disabled.
		assertEquals(8, Tabbedpane.getJTabbedPane().getTabCount());
		assertFalse(Tabbedpane.getJTabbedPane().isEnabled());
		assertTrue(Admin.getPredListModel().contains("==>"));
		assertTrue(Admin.getPredListModel().contains("times"));
		assertTrue(Admin.getConstantsListModel().contains("e"));
		// Logic symbols stay out of the symbols table; theory operators get a row with their flags.
		assertEquals(1, Admin.getPredsTableModel().getRowCount());
		assertEquals("times", Admin.getPredsTableModel().getValueAt(0, 0));
		assertEquals(true, Admin.getPredsTableModel().getValueAt(0, 5));
	}

	@Test
	@Order(2)
	void newTheoryMakesItsFilesAndRefusesAnExistingName() throws Exception {
		Gui.input = "ring";
		Gui.click(Theories.getNewButton());
		for (String f : Admin.axfiles) assertTrue(Files.exists(Gui.root.resolve("theories/ring/" + f)), f);
		assertTrue(Gui.read("theories/ring/axtypes.pro").contains("%end-inducttyp"));
		assertTrue(Admin.getTheoriesListModel().contains("ring"));
		// Gui.input is still ring from the first click, so this second New repeats an existing
		// name.
		Gui.click(Theories.getNewButton());
		assertTrue(Gui.lastMessage().startsWith("This Theory already exists"));
	}

	@Test
	@Order(3)
	void loadAsksForASelectionThenShowsTheTheory() throws Exception {
		Gui.edt(() -> Theories.getTheoriesList().clearSelection());
		Gui.click(Theories.getLoadButton());
		assertTrue(Gui.lastMessage().startsWith("Please select"));
		// Creating ring in test 2 left the pane disabled; loading grp below is what enables it.
		assertFalse(Tabbedpane.getJTabbedPane().isEnabled());

		Gui.load("grp");
		assertTrue(Tabbedpane.getJTabbedPane().isEnabled());
		assertTrue(Axioms.getAddaxButton().isEnabled());
		assertEquals("[rid, lid]", Admin.getAxnamesListModel().toString());
		assertEquals("[element(x)]", Admin.getGivensListModel().toString());
		assertEquals("[SolvoLin, grp]", Admin.getPrerequisites().toString());
		assertEquals("[Theorem 1, Theorem 2]", Admin.getThmNumsListModel().toString());
		// thmcntr matches the two entries in the theorem number list above.
		assertEquals(2, Admin.thmcntr);
		assertTrue(Axioms.getAxTextArea().getText().contains("times(x, e) = x"));
		assertTrue(Theorems.getThmsTextArea().getText().contains("times(times(a, e), e)=a"));
	}
}
