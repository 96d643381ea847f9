/*
 * Builds a nat theory through the Axioms tab, then runs tests whose order matters. The first test
 * runs before any induction axiom exists, and the second adds one. From order 4 on, the tests
 * switch to a second theory, peano, and reuse it. Gui helpers set fields and click buttons on the
 * Swing event thread, read files the application writes under theories/, and wait for messages
 * with a limit. The state each test leaves is the next test's starting point.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Manual with induction, Maintenance's Test Now, and Automatic's induction pass. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InductionTest {

	@BeforeAll
	static void start() throws Exception {
		Gui.start();
		Gui.newTheory("nat", "zero");
		undefinedTerms("s", "plus", "f");
		Gui.axiom(Axioms.getAddaxButton(), "nz", "", "nat(zero)");
		Gui.axiom(Axioms.getAddaxButton(), "ns", "nat(x)", "nat(s(x))");
		Gui.axiom(Axioms.getAddaxButton(), "p0", "nat(x)", "plus(x, zero) = x");
		Gui.axiom(Axioms.getAddaxButton(), "ps", "nat(x);nat(y)", "plus(x, s(y)) = s(plus(x, y))");
		// f0 and f1 give f two different values for every x, so Test Now in order 3 cannot show f
		// well-defined.
		Gui.axiom(Axioms.getAddaxButton(), "f0", "nat(x)", "f(x) = zero");
		Gui.axiom(Axioms.getAddaxButton(), "f1", "nat(x)", "f(x) = s(zero)");
	}

	@Test
	@Order(1)
	void withoutAnInductionAxiomTheMessageSaysNoneWasFound() throws Exception {
		// With no ind axiom yet, the run ends with a message instead of a result.
		Gui.manual("nat(a)", "plus(zero, a)", true);
		Gui.waitFor(() -> Gui.messages.stream().anyMatch(m -> m.startsWith("Could not find a suitable induction-type axiom")), 10);
	}

	@Test
	@Order(2)
	void anEquationIsProvedByInduction() throws Exception {
		// Adding ind here changes every later test, which is why the order annotations are needed.
		Gui.axiom(Axioms.getAddaxButton(), "ind", "",
				"p(zero) and forall([n suchthat nat(n)], p(n) ==> p(s(n))) ==> forall([n suchthat nat(n)], p(n))");
		// The file content serves as the failure message.
		assertTrue(Gui.read("theories/nat/axtypes.pro").contains("inductiontype(ind)."), Gui.read("theories/nat/axtypes.pro"));
		Gui.manual("nat(a)", "plus(zero, a)", true);
		assertEquals("[plus(zero, '_a')='_a']", Admin.getResultsListModel().toString());
	}

	/**
	 * The first Edit and Save switches the operator to test status. The second Edit reopens it so
	 * that Test Now, checked as enabled, acts on that status. The message count is taken just
	 * before the click, so the wait ends on the first new message.
	 */
	static void testNow(String op) throws Exception {
		// The row is found by name, so the helper does not depend on table order.
		int row = Admin.getFirstColumn().indexOf(op);
		Gui.edt(() -> Maintenance.getAllPredsTable().setRowSelectionInterval(row, row));
		Gui.click(Maintenance.getEditButton());
		Gui.edt(() -> Maintenance.getTestRadioButton().setSelected(true));
		Gui.click(Maintenance.getCommitButton());
		Gui.edt(() -> Maintenance.getAllPredsTable().setRowSelectionInterval(row, row));
		Gui.click(Maintenance.getEditButton());
		assertTrue(Maintenance.getTestNowButton().isEnabled());
		int messages = Gui.messages.size();
		Gui.click(Maintenance.getTestNowButton());
		Gui.waitFor(() -> Gui.messages.size() > messages, 60);
	}

	@Test
	@Order(3)
	void testNowShowsPlusWellDefinedButNotAnOperatorWithClashingEquations() throws Exception {
		testNow("plus");
		// After success the form shows plus as declared, while ops.pro still holds the
		// test_welldef line that the commit wrote.
		assertTrue(Gui.lastMessage().contains("plus  has been shown to be well-defined"), Gui.lastMessage());
		assertTrue(Maintenance.getDecRadioButton().isSelected());
		assertTrue(Gui.read("theories/ops.pro").contains("test_welldef(plus)."));
		// Cancel closes the edit, so the next testNow can select and edit a row.
		Gui.click(Maintenance.getMcancelButton());
		testNow("f");
		assertTrue(Gui.lastMessage().startsWith("SolvoLin has been unable to show that the predicate  f"), Gui.lastMessage());
	}

	/** Axioms' Undefined Term for each operator. */
	static void undefinedTerms(String... ops) throws Exception {
		// Each name goes through the Add Predicate dialog once, with the ignore option chosen.
		for (String op : ops) {
			Gui.click(Axioms.getAddpredButton());
			Gui.edt(() -> { AddAxPred.getAxpredNameField().setText(op); AddAxPred.getIgnoreRadioButton().setSelected(true); });
			Gui.click(AddAxPred.getAxOkayButton());
		}
	}

	/** The theory peano: z, suc and add, with add defined by recursion on its first argument. */
	static void peano() throws Exception {
		// Starting a new theory makes the later tests, including Automatic in order 7, run on
		// peano instead of nat.
		Gui.newTheory("peano", "z");
		undefinedTerms("suc", "add");
		Gui.axiom(Axioms.getAddaxButton(), "nz", "", "nat(z)");
		Gui.axiom(Axioms.getAddaxButton(), "ns", "nat(x)", "nat(suc(x))");
		Gui.axiom(Axioms.getAddaxButton(), "ac", "nat(x);nat(y)", "nat(add(x, y))");
		// a0 and as recurse on the first argument, so add(m, suc(p)) and commutativity cannot be
		// reached by rewriting alone and need ind.
		Gui.axiom(Axioms.getAddaxButton(), "a0", "nat(y)", "add(z, y) = y");
		Gui.axiom(Axioms.getAddaxButton(), "as", "nat(x);nat(y)", "add(suc(x), y) = suc(add(x, y))");
		Gui.axiom(Axioms.getAddaxButton(), "ind", "",
				"q(z) and forall([k suchthat nat(k)], q(k) ==> q(suc(k))) ==> forall([k suchthat nat(k)], q(k))");
	}

	@Test
	@Order(4)
	void aStepCaseWhoseSidesMeetOnlyThroughTermsOfEqualSizeIsJoined() throws Exception {
		// peano is built inside this test, so orders 5 to 7 find it already loaded.
		peano();
		Gui.manual("nat(m);nat(p);nat(r)", "add(add(m, p), r)", true);
		assertEquals("[add(add('_m', '_p'), '_r')=add('_m', add('_p', '_r'))]", Admin.getResultsListModel().toString());
	}

	@Test
	@Order(5)
	void aStepEquationWithTheOperationsArgumentsSwappedIsProvedByInduction() throws Exception {
		Gui.manual("nat(m);nat(p)", "add(m, suc(p))", true);
		assertEquals("[add('_m', suc('_p'))=suc(add('_m', '_p'))]", Admin.getResultsListModel().toString());
	}

	@Test
	@Order(6)
	void anAxiomAddedAfterAManualRunHasOnlyItsOwnGivens() throws Exception {
		// h0 comes after manual runs that used the constants m, p and r. Its clause must carry
		// only its own nat(x) given, not theirs.
		Gui.axiom(Axioms.getAddaxButton(), "h0", "nat(x)", "h(x) = z");
		String says = Gui.read("theories/peano/axiomsays.pro");
		// Slicing from the h0 clause head keeps the text of earlier axioms out of the check.
		String h0 = says.substring(says.indexOf("axiom_(h0:peano)"));
		assertTrue(h0.contains("once(concludax(nat(_x),_PfL1))") && !h0.contains("_m"), h0);
	}

	@Test
	@Order(7)
	void automaticRunsItsFunctionConverseAndInductionPassesWithEveryAxiomNamed() throws Exception {
		// autohyps.dat records each pass's givens, terms and axiom names, and theorems.dat records
		// the kept results.
		AutomaticTest.automatic();
		String hyps = Gui.read("theories/peano/autohyps.dat");
		// The function pass for ns types '_a' and applies suc to it.
		assertTrue(hyps.contains("[nat('_a')],[suc('_a')],[ns]"), hyps);
		// The induction pass quantifies over a typed variable, uses apply('_Y2', ...) for the
		// property, and names ind.
		assertTrue(hyps.contains("[forall(['_Y1' suchthat nat('_Y1')],apply('_Y2',['_Y1']))],[],[ind]"), hyps);
		String dat = Gui.read("theories/peano/theorems.dat");
		assertTrue(dat.contains("Given: nat(a);  nat(b);  nat(c);  \n  then: add(add(a, b), c)=add(a, add(b, c))."), dat);
		// Commutativity needs add(a, z) = a and add(b, suc(a)) = suc(add(b, a)), drawn from a0 and as.
		assertTrue(dat.contains("Given: nat(a);  nat(b);  \n  then: add(a, b)=add(b, a)."), dat);
	}
}
