/*
 * Converts a fixed list of input lines into a Prolog theory file once and keeps its text. Tests
 * check the clauses and the axiom-name list, and that the file consults into a logic server and
 * its axioms fire. The failed-export test converts a broken input, then converts LINES again and
 * compares the result with the saved text. This shows that a failure leaves nothing behind for the
 * next conversion.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import amzi.ls.LogicServer;

/** The axioms of an input file (AddAxPred.addaxioms), as MATHsAiDweb reads them. */
class InputAxiomsTest {

	static final String[] LINES = { "MetaAxiom: operator(times)", "MetaAxiom: operator(inv)", "MetaAxiom: constant(e)",
			"MetaAxiom: flag(allOpsWelldef)", "Axiom(cl) Then: forall([x, y suchthat element(x), element(y)], element(times(x, y)))",
			"Axiom(rid) Then: forall([x suchthat element(x)], times(x, e) = x)",
			"Axiom(rinv) Then: forall([x suchthat element(x)], times(x, inv(x)) = e)" };
	static String pro;

	@BeforeAll
	static void convert() throws Exception {
		Gui.copy();
		// convert returns an absolute path; it is made relative to Gui.root because Gui.read takes
		// root-relative paths.
		pro = Gui.read(Gui.root.relativize(java.nio.file.Paths.get(Gui.convert("newthry", LINES))).toString());
	}

	@Test
	void aFailedExportIsReportedAndTheNextStartsAfresh() throws Exception {
		// The theorem line is cut off mid-term, so parsing throws.
		assertThrows(amzi.ls.LSException.class, () -> Gui.convert("bad", "MetaAxiom: operator(times)",
				"Axiom(cl) Then: forall([x, y suchthat element(x), element(y)], element(times(x, y)))", "Theorem(t) Then: times(x,"));
		assertFalse(Admin.oldthm);
		Gui.convert("newthry", LINES);
		// Reconverting gives identical text, so nothing from the failed run leaked into it.
		assertEquals(pro, Gui.read("newthry.pro"));
		assertTrue(pro.contains("welldef(and).\n"), pro);
		// cl appears once, although the failed input also named it.
		assertEquals("[cl, rid, rinv]", Admin.getAxnames().toString());
	}

	@Test
	void axiomLinesGiveTheSameClausesAsTheAxiomsTab() {
		assertTrue(pro.contains(":-op(500, fx, times).\n"), pro);
		assertTrue(pro.contains("welldef(times).\n") && pro.contains("constant(e).\n"), pro);
		assertTrue(pro.contains("pseudoOperation(times, times, element(_), element(_), element(_)).\n"), pro);
		assertTrue(pro.contains("other((element(_x)), rid).\n"), pro);
		// The output mixes \r\n and \n line endings, so each expected line must match its ending
		// exactly.
		assertTrue(pro.contains("axiom(rid) :-\r\n  conclude(element(_x),_PfL1),\r\n  not(instantiated_ax((times(_x, e)=_x))),\r\n"
				+ "  assert(inst_ax((times(_x, e)=_x),axiom_(rid:newthry),[ax(rid:newthry)|_PfL1])).\n"), pro);
		assertTrue(pro.contains("axiom_says((times(_x, inv(_x))=e),axiom_(rinv:newthry),[ax(rinv:newthry)|_PfL1]) :-\r\n"
				+ "  once(concludax(element(_x),_PfL1)).\n"), pro);
		assertEquals("[cl, rid, rinv]", Admin.getAxnames().toString());
	}

	@Test
	void theConvertedFileConsults() throws Exception {
		// Opened with no theory; the converted file is consulted by name.
		LogicServer ls = Gui.engine(null);
		assertNotEquals(0, ls.ExecStr("consult('" + Admin.thmfile + ".pro')"));
		// Supplies element('_a') so that cl and rinv have something to instantiate; rinv then
		// records times('_a', inv('_a')) = e as an instance.
		ls.AssertaStr("conclud(element('_a'),x,[])");
		assertNotEquals(0, ls.ExecStr("axiom(cl), axiom(rinv), inst_ax(times('_a', inv('_a'))=e, _, _)"));
		ls.Close();
	}
}
