/*
 * Drives the Prolog engine directly, without the GUI. A theory is converted once from meta-axiom
 * and axiom lines, and a new logic server loads it before each test and is closed after it. Tests
 * call predicates with ExecStr, treating a zero return as failure. They check what those
 * predicates fill on the Java side: the axiom-type and final-axiom lists, the results list model,
 * and the testwdcomplete flag. These are reached through static calls and outlive a test, so setup
 * empties them and sets continuegen first.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import amzi.ls.LogicServer;

/** The sorter's strings, the base and step cases of induction, the time limit, and the overlap check. */
class InductionRulesTest {

	/**
	 * Path returned by Gui.convert, produced once and handed to Gui.engine for every test.
	 */
	static String pro;
	/**
	 * A new engine per test, so facts one test asserts, such as time_limit or the extra g2 axiom,
	 * never reach another.
	 */
	LogicServer ls;

	@BeforeAll
	static void theory() throws Exception {
		Gui.copy();
		// g has two equations, g0 and g1, that overlap at g(zero) and agree there; the overlap
		// test depends on this. ind is the schema that the induction tests name in gen's last
		// argument.
		pro = Gui.convert("nat", "MetaAxiom: operator(s)", "MetaAxiom: operator(plus)",
				"MetaAxiom: operator(g)", "MetaAxiom: operator(times)", "MetaAxiom: constant(zero)",
				"Axiom(nz) Then: nat(zero)",
				"Axiom(ns) Then: forall([x suchthat nat(x)], nat(s(x)))",
				"Axiom(np) Then: forall([x, y suchthat nat(x), nat(y)], nat(plus(x, y)))",
				"Axiom(nt) Then: forall([x, y suchthat nat(x), nat(y)], nat(times(x, y)))",
				"Axiom(refl) Then: forall([x suchthat nat(x)], leq(x, x))",
				"Axiom(p0) Then: forall([x suchthat nat(x)], plus(x, zero) = x)",
				"Axiom(ps) Then: forall([x, y suchthat nat(x), nat(y)], plus(x, s(y)) = s(plus(x, y)))",
				"Axiom(g0) Then: forall([x suchthat nat(x)], g(x) = x)",
				"Axiom(g1) Then: g(zero) = zero",
				"Axiom(ind) Then: p(zero) and forall([n suchthat nat(n)], p(n) ==> p(s(n))) ==> forall([n suchthat nat(n)], p(n))");
	}

	@BeforeEach
	void engine() throws Exception {
		// Clearing happens before the engine opens, so results and sorted axioms from an earlier
		// test cannot be counted again.
		Admin.getResultsListModel().clear();
		autohyp.getaxiomtypes().clear();
		autohyp.getfinalaxioms().clear();
		// Set true so gen runs; a Stop clears this flag.
		Admin.continuegen = true;
		ls = Gui.engine(pro);
	}

	@AfterEach
	void close() {
		ls.Close();
	}

	@Test
	void theSorterWritesTheTypesInTheFieldsAutohypSplits() throws Exception {
		// nz becomes a closure type, ns a pseudo-function on s, and refl a pseudo-relation on leq.
		// p0 and ps fall under other, and plus, taken from ps, also gets a pseudoOperation and an
		// opcompare entry.
		assertNotEquals(0, ls.ExecStr("axiomsorter([nz, ns, refl, p0, ps])"));
		assertEquals("[closuretype(mathsaidnil, SolvoLin, nz, SolvoLin, nat(_X1)), "
				+ "pseudoFunction(ns, SolvoLin, s, SolvoLin, nat(_X1), SolvoLin, nat(_X1)), "
				+ "pseudoRelation(refl, SolvoLin, leq, SolvoLin, nat(_X1)), other(nat(_X1), SolvoLin, p0, SolvoLin, 2), "
				+ "other(nat(_X1) and nat(_X2), SolvoLin, ps, SolvoLin, 3), "
				+ "pseudoOperation(mathsaidnil, SolvoLin, plus, SolvoLin, nat(_X1), SolvoLin, nat(_X2), SolvoLin, nat(_X3)), opcompare(plus)]",
				autohyp.getaxiomtypes().toString());
		// Final axioms keep their input order.
		assertEquals("[nz, ns, refl, p0, ps]", autohyp.getfinalaxioms().toString());
		// An empty list fails rather than succeeding with nothing.
		assertEquals(0, ls.ExecStr("axiomsorter([])"));
	}

	@Test
	void inductionReportsWhatHoldsAtTheBaseAndTheStep() throws Exception {
		// gen takes givens, terms of interest and axiom names; induct(...) asks for an induction
		// proof over the typed constant '_a'.
		assertNotEquals(0, ls.ExecStr("gen([nat('_a')],[induct(plus(zero, '_a'))],[ind])"));
		assertNotEquals(0, ls.ExecStr("gen([nat('_a')],[induct(plus(s(zero), '_a'))],[ind])"));
		// Results accumulate across gen calls in the shared list model rather than replacing each
		// other.
		assertEquals("[plus(zero, '_a')='_a', plus(s(zero), '_a')=plus('_a', s(zero))]", Admin.getResultsListModel().toString());
		// plus(a, a) = a holds at zero but not at s(k); without a typed constant there is no induction.
		assertEquals(0, ls.ExecStr("gen([nat('_a')],[induct(plus('_a', '_a'))],[ind])"));
		assertEquals(0, ls.ExecStr("gen([],[induct(plus(zero, '_a'))],[ind])"));
		// Neither failing call adds a result, so only the two from before remain.
		assertEquals(2, Admin.getResultsListModel().size());
	}

	@Test
	void aPassEndsSoonAfterItsTimeLimitWhileOneAxiomStillHasInstances() throws Exception {
		// Three closure axioms on four constants would have instances for many minutes.
		ls.ExecStr("assert(time_limit(2000))");
		// The bound is loose on purpose: it only shows the pass stopped far sooner than an
		// exhaustive run would.
		long start = System.currentTimeMillis();
		// The return value is ignored; only the elapsed time is checked.
		ls.ExecStr("gen([nat('_a'), nat('_b'), nat('_c'), times('_a', '_b') = '_c'],[times('_a', '_b'), plus],[])");
		assertTrue(System.currentTimeMillis() - start < 30000);
	}

	@Test
	void overlappingEquationsThatJoinShowAnOperatorWellDefined() throws Exception {
		// Reset before each call, so only that call can set the flag.
		Admin.testwdcomplete = false;
		// g0 and g1 both send g(zero) to zero, so the overlap joins and the check completes.
		ls.ExecStr("twdwrt(g)");
		assertTrue(Admin.testwdcomplete);
		Admin.testwdcomplete = false;
		// g2 sends g(zero) to s(zero), which clashes with g1's zero, so the same check leaves the
		// flag false.
		ls.AssertzStr("axiom_says((g(zero) = s(zero)), axiom_(g2:nat), [])");
		ls.ExecStr("twdwrt(g)");
		assertFalse(Admin.testwdcomplete);
	}
}
