/*
 * Builds the group theory once through the window, then runs Automatic on it and checks the files,
 * lists and progress text that a run leaves. automatic() starts a run and waits for its end by two
 * signs: the progress text has changed and the Automatic button is enabled again.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import amzi.ls.LogicServer;

/** Theorems, Automatic, Add All, OKAY on the group theory. */
class AutomaticTest {

	@BeforeAll
	static void start() throws Exception {
		Gui.start();
		Gui.groups();
	}

	/** Runs Automatic on the named axioms, or on all of them. */
	static void automatic(String... axioms) throws Exception {
		Gui.click(Theorems.getAutomaticButton());
		// With no names, Add All takes every axiom; otherwise each name is selected and Add One
		// pressed.
		if (axioms.length == 0) Gui.click(Automatic.getAddallButton());
		for (String ax : axioms) {
			Gui.edt(() -> Automatic.getAxnamesList().setSelectedValue(ax, false));
			Gui.click(Automatic.getAddoneButton());
		}
		// Marks the progress text so the wait below can tell when the run has replaced it; an
		// earlier run's DONE would otherwise pass at once.
		Gui.edt(() -> Progress.getProgressTextArea().setText("running"));
		Gui.click(Automatic.getAutoOkayButton());
		// The run empties the progress text first and disables the Automatic button until it ends.
		Gui.waitFor(() -> !"running".equals(Progress.getProgressTextArea().getText()) && Theorems.getAutomaticButton().isEnabled(), 600);
	}

	@Test
	void automaticRunNumbersAndKeepsTheTheoremsItFinds() throws Exception {
		// Each test loads grp itself, since JUnit does not fix the order of these tests and the
		// third switches to ord.
		Gui.load("grp");
		automatic();
		String dat = Gui.read("theories/grp/theorems.dat");
		assertTrue(dat.contains("then: inv(e)=e."), dat);
		assertTrue(dat.contains("then: inv(inv(Y1))=Y1."), dat);
		assertTrue(dat.contains("Given: element(Y1);  element(Y2);  times(Y1, Y2)=e;  \n  then: inv(Y1)=Y2."), dat);
		assertTrue(Admin.getThmNumsListModel().contains("Theorem 1"));
		assertTrue(Theorems.getThmsTextArea().getText().contains("inv(e)=e"));
		assertTrue(Gui.read("theories/grp/autohyps.dat").contains("[element('_Y1')],[],[linv]"));
		assertTrue(Progress.getProgressTextArea().getText().contains("DONE"));
		assertTrue(Gui.read("theories/closed.pro").contains("closurethm((element(times(_a, _a))), [ct(times)|_PfL1]) :-\n  once(concludax((element(_a)),_PfL1))."));

		LogicServer ls = Gui.engine(null);
		// clause/2 finds the stored theorem_says clause for inv(e)=e without running its body.
		assertNotEquals(0, ls.ExecStr("consult('" + Admin.tdirpro + "grp/theorems.pro'), consult('" + Admin.tdirpro + "closed.pro')"));
		assertNotEquals(0, ls.ExecStr("clause(theorem_says(inv(e)=e, _, _, _), _)"));
		ls.Close();
	}

	@Test
	void aRunOnAClosureAxiomAloneEnds() throws Exception {
		Gui.load("grp");
		// eid has no givens, so the run starts from the bare fact element(e) and must still reach
		// DONE.
		automatic("eid");
		assertTrue(Progress.getProgressTextArea().getText().contains("DONE"), Progress.getProgressTextArea().getText());
	}

	@Test
	void aTransitiveRelationThatIsNotSymmetricIsMarkedAnOrdertype() throws Exception {
		// A null constant skips Add Constant.
		Gui.newTheory("ord", null);
		Gui.axiom(Axioms.getAddaxButton(), "refl", "nat(x)", "leq(x, x)");
		Gui.axiom(Axioms.getAddaxButton(), "trans", "nat(x);nat(y);nat(z);leq(x, y);leq(y, z)", "leq(x, z)");
		assertTrue(Gui.read("theories/ord/axtypes.pro").contains("pseudoRelation(leq, refl, nat(_))."));
		automatic();
		assertTrue(Progress.getProgressTextArea().getText().contains("The relation  leq  has been marked as an ordertype"));
		String ops = Gui.read("theories/ops.pro");
		// ordertype(leq) must land between the %end-undef and %end-ordtyp markers.
		assertTrue(ops.indexOf("ordertype(leq).") > ops.indexOf("%end-undef") && ops.indexOf("ordertype(leq).") < ops.indexOf("%end-ordtyp"), ops);
	}
}
