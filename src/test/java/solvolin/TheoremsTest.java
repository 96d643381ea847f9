/*
 * Ordered tests on a loaded grp theory that starts with two theorems. They cover removing one
 * theorem, removing all of them, opening the Automatic and Manual tabs, and the Stop and Clear
 * buttons. The last test relies on the Manual tab that the third test left selected.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Removing theorems, and the Progress tab's Stop and Clear. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TheoremsTest {

	@BeforeAll
	static void start() throws Exception {
		Gui.loaded();
	}

	@Test
	@Order(1)
	void removeTakesTheSelectedTheoremsOutOfBothFiles() throws Exception {
		Gui.click(Theorems.getTremButton());
		// Remove with nothing selected only asks for a selection.
		assertTrue(Gui.lastMessage().startsWith("Please select at least one theorem"));

		Gui.edt(() -> Theorems.getThmNumsList().setSelectedValue("Theorem 1", false));
		Gui.click(Theorems.getTremButton());
		// Removal updates the number list, both files and the text area. In theorems.dat a theorem
		// is keyed by its number; in theorems.pro it is keyed by t(N:grp).
		assertEquals("[Theorem 2]", Admin.getThmNumsListModel().toString());
		assertFalse(Gui.read("theories/grp/theorems.dat").contains("Theorem 1"));
		assertTrue(Gui.read("theories/grp/theorems.dat").contains("Theorem 2"));
		assertFalse(Gui.read("theories/grp/theorems.pro").contains("t(1:grp)"));
		assertTrue(Gui.read("theories/grp/theorems.pro").contains("t(2:grp)"));
		assertFalse(Theorems.getThmsTextArea().getText().contains("Theorem 1"));
	}

	@Test
	@Order(2)
	void removeAllEmptiesBothFiles() throws Exception {
		Gui.click(Theorems.getTremallButton());
		assertEquals("", Gui.read("theories/grp/theorems.dat"));
		assertEquals("", Gui.read("theories/grp/theorems.pro"));
		assertTrue(Admin.getThmNumsListModel().isEmpty());
		assertEquals("", Theorems.getThmsTextArea().getText());
	}

	@Test
	@Order(3)
	void automaticAndManualOpenTheirTabs() throws Exception {
		JTabbedPane tabs = Tabbedpane.getJTabbedPane();
		Gui.click(Theorems.getAutomaticButton());
		assertSame(Automatic.getAutomatic(), tabs.getSelectedComponent());
		assertEquals("Automatic", tabs.getTitleAt(tabs.getSelectedIndex()));
		Gui.click(Theorems.getManualButton());
		assertSame(Manual.getManual(), tabs.getSelectedComponent());
		// The Manual tab is enabled once opened.
		assertTrue(tabs.isEnabledAt(tabs.indexOfComponent(Manual.getManual())));
	}

	@Test
	@Order(4)
	void stopClearsTheFlagAndClearHidesTheProgressTab() throws Exception {
		JTabbedPane tabs = Tabbedpane.getJTabbedPane();
		int progress = tabs.indexOfComponent(Progress.getProgressPanel());
		// Puts the Progress tab into its running state by hand, since no generation is running.
		Gui.edt(() -> {
			Admin.continuegen = true;
			Progress.getProgStopButton().setEnabled(true);
			tabs.setEnabledAt(progress, true);
			tabs.setTitleAt(progress, "Progress");
			tabs.setSelectedIndex(progress);
			Progress.getProgressTextArea().setText("Pass 1");
		});
		Gui.click(Progress.getProgStopButton());
		// Stop clears continuegen and disables itself.
		assertFalse(Admin.continuegen);
		assertFalse(Progress.getProgStopButton().isEnabled());

		// The Theorems tab's Stop clears the same flag.
		Gui.edt(() -> { Admin.continuegen = true; Theorems.getThmStopButton().setEnabled(true); });
		Gui.click(Theorems.getThmStopButton());
		assertFalse(Admin.continuegen);

		// Clear empties the text, disables the tab and blanks its title. The selection stays on
		// Manual, which the previous test opened.
		Gui.click(Progress.getClearProgButton());
		assertEquals("", Progress.getProgressTextArea().getText());
		assertFalse(tabs.isEnabledAt(progress));
		assertEquals("", tabs.getTitleAt(progress));
		assertSame(Manual.getManual(), tabs.getSelectedComponent());
	}
}
