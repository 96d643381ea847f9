/*
 * Drives the Add Axiom tab through the window on a new theory grp with constant e, and checks what
 * each entry writes to ops.pro and to the theory's axtypes.pro, axioms.pro, axiomsays.pro and
 * axioms.dat. The tests share one theory and run in @Order sequence: the axioms of the second use
 * the operator times from the first, and the third relies on rid already existing.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import amzi.ls.LogicServer;

/** Axiom and Axiom plus Operator, through the Add Axiom tab's OKAY. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AddAxiomTest {

	/**
	 * Runs once for the class; the copied folders and the window stay for all four tests.
	 */
	@BeforeAll
	static void start() throws Exception {
		Gui.start();
		Gui.newTheory("grp", "e");
	}

	@Test
	@Order(1)
	void axiomPlusOperatorAddsTheOperatorAndItsTypedAxiom() throws Exception {
		Gui.axiom(Axioms.getAddaxpredButton(), "times", "element(x);element(y)", "element(times(x, y))");
		assertTrue(Gui.read("theories/ops.pro").contains(":-op(500, fx, times).%grp"));
		assertTrue(Gui.read("theories/ops.pro").contains("\nwelldef(times)."));
		String types = Gui.read("theories/grp/axtypes.pro");
		assertTrue(types.contains("pseudoOperation(times, times, element(_), element(_), element(_))."), types);
		assertTrue(types.contains("given(element(x)).\n") || types.contains("given(element(x)).\r\n"), types);
		// Each given becomes a conclude goal with its own proof list, the lists are joined with
		// append, and the clause is written with \r\n line ends.
		assertTrue(Gui.read("theories/grp/axioms.pro").contains("axiom(times) :-\r\n  conclude(element(_x),_PfL1),\r\n  conclude(element(_y),_PfL2),\r\n"
				+ "  not(instantiated_ax((element(times(_x, _y))))),\r\n  append(_PfL1,_PfL2,_PfL3),\r\n"
				+ "  assert(inst_ax((element(times(_x, _y))),axiom_(times:grp),[ax(times:grp)|_PfL3]))."));
		assertTrue(Admin.getAxnamesListModel().contains("times"));
		assertTrue(Gui.read("theories/grp/axioms.dat").contains("Axiom(times)    Given: element(x),  element(y),  \n  Then:  element(times(x, y))"));
	}

	@Test
	@Order(2)
	void axiomIsWrittenToAllFourFilesAndItsClausesRun() throws Exception {
		Gui.axiom(Axioms.getAddaxButton(), "rid", "element(x)", "times(x, e) = x");
		Gui.axiom(Axioms.getAddaxButton(), "assoc", "element(x);element(y);element(z)", "times(times(x, y), z) = times(x, times(y, z))");
		// The name list keeps insertion order.
		assertEquals("[times, rid, assoc]", Admin.getAxnamesListModel().toString());
		String types = Gui.read("theories/grp/axtypes.pro");
		assertTrue(types.contains("other((element(_x)), rid)."), types);
		assertTrue(types.contains("other((element(_x)) and (element(_y)) and (element(_z)), assoc)."), types);
		assertTrue(Gui.read("theories/grp/axiomsays.pro").contains("axiom_says((times(_x, e)=_x),axiom_(rid:grp),[ax(rid:grp)|_PfL1]) :-\r\n  once(concludax(element(_x),_PfL1)).\r\n"));
		assertTrue(Axioms.getAxTextArea().getText().contains("Then:  times(x, e) = x"));

		// The files consult without error, and the axiom clause instantiates the axiom.
		LogicServer ls = Gui.engine(null);
		// A nonzero term from ExecStr means the goal succeeded, so each written file must consult.
		for (String f : new String[] { "ops.pro", "grp/axtypes.pro", "grp/axioms.pro", "grp/axiomsays.pro" })
			assertNotEquals(0, ls.ExecStr("consult('" + Admin.tdirpro + f + "')"));
		// Supplies the fact the rid clause builds its instance from; the expected text below shows
		// _x bound to '_a'.
		ls.AssertaStr("conclud(element('_a'),x,[])");
		assertNotEquals(0, ls.ExecStr("axiom(rid)"));
		// The stored inst_ax fact holds the instance, its source and its proof list; only the
		// instance is printed quoted.
		long inst = ls.ExecStr("inst_ax(T, A, P)");
		assertEquals("times('_a', e)='_a' axiom_(rid:grp) [ax(rid:grp)]",
				ls.TermToStrQ(ls.GetArg(inst, 1), 100) + " " + ls.TermToStr(ls.GetArg(inst, 2), 100) + " " + ls.TermToStr(ls.GetArg(inst, 3), 100));
		ls.Close();
	}

	@Test
	@Order(3)
	void badSyntaxAndANameInUseAreRefusedAndNothingIsWritten() throws Exception {
		// Kept to show that the refused entries leave axioms.pro unchanged.
		String axioms = Gui.read("theories/grp/axioms.pro");
		// The conclusion stops inside an argument list, so it cannot be read as a term.
		Gui.axiom(Axioms.getAddaxButton(), "bad", "element(x)", "times(x,");
		assertTrue(Gui.lastMessage().contains("Syntax error"), Gui.lastMessage());
		// rid was added by the second test, so this name is refused.
		Gui.axiom(Axioms.getAddaxButton(), "rid", "element(x)", "times(e, x) = x");
		assertTrue(Gui.lastMessage().startsWith("This name is already being used"));
		assertEquals(axioms, Gui.read("theories/grp/axioms.pro"));
		assertFalse(Gui.read("theories/grp/axioms.dat").contains("bad"));
		Gui.click(AddAxPred.getAxCancelButton());
	}

	@Test
	@Order(4)
	void aPrerequisiteNamingTheBaseTheoryIsSkipped() throws Exception {
		// A prerequisite line naming the base theory goes in before its marker, and grp is
		// reloaded so the next entry runs with it in place.
		Gui.write("theories/grp/axtypes.pro", Gui.read("theories/grp/axtypes.pro")
				.replace("%end-prerequisites", "prerequisite(SolvoLin).\n%end-prerequisites"));
		Gui.load("grp");
		Gui.axiom(Axioms.getAddaxButton(), "lid", "element(x)", "times(e, x) = x");
		assertTrue(Admin.getAxnamesListModel().contains("lid"), Gui.lastMessage());
	}
}
