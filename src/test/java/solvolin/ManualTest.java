/*
 * Ordered tests on the grp theory through the Manual tab. They run manual generation and check the
 * results list, the hypotheses field and the selected tab. They then keep a result as a numbered
 * theorem and show that later runs use it. The final test covers results that cannot be saved.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import amzi.ls.LogicServer;

/** Manual generation, and keeping its results as theorems. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ManualTest {

	@BeforeAll
	static void start() throws Exception {
		Gui.start();
		Gui.groups();
	}

	@Test
	@Order(1)
	void resultsAreComputedForTheTermsOfInterest() throws Exception {
		// Givens are separated by semicolons; the constants a and b show as '_a' and '_b' in the
		// results.
		Gui.manual("element(a);element(b)", "times(a, times(inv(a), b))", false);
		assertEquals("[times('_a', times(inv('_a'), '_b'))='_b']", Admin.getResultsListModel().toString());
		assertEquals("element(a);  element(b);", Results.getHypsField().getText().trim());
		// A finished run selects the Results tab.
		assertSame(Results.getResults(), Tabbedpane.getJTabbedPane().getSelectedComponent());

		// Empty givens are accepted when the terms use only constants.
		Gui.manual("", "inv(e)", false);
		assertEquals("[inv(e)=e]", Admin.getResultsListModel().toString());
	}

	@Test
	@Order(2)
	void anEmptyTermsFieldIsRefused() throws Exception {
		int messages = Gui.messages.size();
		// Manual is opened directly so the field can be cleared before OK.
		Gui.click(Theorems.getManualButton());
		Gui.edt(() -> Manual.getInttermsTextField().setText(""));
		Gui.click(Manual.getManOkayButton());
		// Exactly one message is added.
		assertEquals(messages + 1, Gui.messages.size());
		assertTrue(Gui.lastMessage().startsWith("Please add at least one item"));

		// Givens the parser rejects are reported, and the logic server opened for them is released.
		long engines = ProcessHandle.current().children().count();
		Gui.edt(() -> {
			Manual.getGivnsTextField().setText("element(a");
			Manual.getInttermsTextField().setText("inv(a)");
		});
		Gui.click(Manual.getManOkayButton());
		assertTrue(Gui.lastMessage().contains("LSException"), Gui.lastMessage());
		assertEquals(engines, ProcessHandle.current().children().count());
	}

	@Test
	@Order(3)
	void addSelectedKeepsAResultAsANumberedTheoremThatLaterRunsUse() throws Exception {
		Gui.manual("element(a);element(b)", "times(a, times(inv(a), b))", false);
		Gui.edt(() -> Results.getResultsList().setSelectedIndex(0));
		Gui.click(Results.getAddselButton());
		// An empty task on the event thread waits until the work queued there by the click has
		// finished.
		Gui.edt(() -> { });
		assertEquals("[Theorem 1]", Admin.getThmNumsListModel().toString());
		String dat = Gui.read("theories/grp/theorems.dat");
		// Constants print without quotes in theorems.dat.
		assertTrue(dat.startsWith("Theorem 1\n  Given: element(a);  element(b);  \n  then: times(a, times(inv(a), b))=b.\n"), dat);
		assertTrue(Theorems.getThmsTextArea().getText().contains("then: times(a, times(inv(a), b))=b."));
		String pro = Gui.read("theories/grp/theorems.pro");
		// Each given becomes a factax goal with its own proof list; append joins them into the
		// list tagged t(1:grp).
		assertTrue(pro.startsWith("theorem_says((times(_a, times(inv(_a), _b))=_b),[t(1:grp)|_PfL3],nottriv,_MATHsAiD) :-\r\n"
				+ "  factax((element(_a)),_PfL1,_MATHsAiD),\r\n  factax((element(_b)),_PfL2,_MATHsAiD),\r\n  append(_PfL1,_PfL2,_PfL3).\r\n"), pro);

		LogicServer ls = Gui.engine(null);
		// Consulting the written file shows it loads as Prolog.
		assertNotEquals(0, ls.ExecStr("consult('" + Admin.tdirpro + "grp/theorems.pro')"));
		ls.Close();

		// The theorem is one step now, so the same question finds nothing new.
		Gui.manual("element(c);element(d)", "times(c, times(inv(c), d))", false);
		Gui.waitFor(() -> Gui.lastMessage().equals("No Theorems were found."), 10);
		// The results list stays empty.
		assertTrue(Admin.getResultsListModel().isEmpty());
	}

	@Test
	@Order(4)
	void resultsThatCannotBeWrittenStayInTheList() throws Exception {
		// Leaves inv(e)=e in the list for the save attempt.
		Gui.manual("", "inv(e)", false);
		// theorems.pro cannot be opened for writing when a folder stands in its place.
		java.nio.file.Path pro = Gui.root.resolve("theories/grp/theorems.pro");
		java.nio.file.Files.delete(pro);
		java.nio.file.Files.createDirectory(pro);
		Gui.click(Results.getAddallresultsButton());
		assertTrue(Gui.lastMessage().startsWith("The theorems could not be saved"), Gui.lastMessage());
		// A failed save leaves the list untouched.
		assertEquals("[inv(e)=e]", Admin.getResultsListModel().toString());
	}
}
