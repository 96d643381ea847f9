/*
 * Tests the generator's gen goal against a group theory converted once from input-file lines. Each
 * test gets a fresh logic server that has consulted the converted file. gen's results are read
 * from Admin's lists and its functor field, and the lists are reset before each test.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import amzi.ls.LogicServer;

/** The rules the generator rests on: rewriting, limits, filters, closure. */
class GenRulesTest {

	/**
	 * pro holds the path of the converted file, which every test consults.
	 */
	static String pro;
	LogicServer ls;

	@BeforeAll
	static void theory() throws Exception {
		Gui.copy();
		pro = Gui.convert("grp", "MetaAxiom: operator(times)", "MetaAxiom: operator(inv)", "MetaAxiom: constant(e)",
				"Axiom(cl) Then: forall([x, y suchthat element(x), element(y)], element(times(x, y)))",
				"Axiom(clinv) Then: forall([x suchthat element(x)], element(inv(x)))",
				"Axiom(eid) Then: element(e)",
				"Axiom(assoc) Then: forall([x, y, z suchthat element(x), element(y), element(z)], times(times(x, y), z) = times(x, times(y, z)))",
				"Axiom(lid) Then: forall([x suchthat element(x)], times(e, x) = x)",
				"Axiom(rid) Then: forall([x suchthat element(x)], times(x, e) = x)",
				"Axiom(linv) Then: forall([x suchthat element(x)], times(inv(x), x) = e)",
				"Axiom(rinv) Then: forall([x suchthat element(x)], times(x, inv(x)) = e)");
	}

	/**
	 * continuegen is set true here because one test clears it, and gen fails while it is false.
	 */
	@BeforeEach
	void engine() throws Exception {
		Admin.getResultsListModel().clear();
		Admin.getClosuretypethm().clear();
		Admin.getOrdgivens().clear();
		Admin.continuegen = true;
		ls = Gui.engine(pro);
	}

	@AfterEach
	void close() {
		ls.Close();
	}

	/**
	 * The arguments are the givens, the terms to work on and the axiom names to start from; the
	 * result is true when the goal succeeds.
	 */
	boolean gen(String args) throws Exception {
		return ls.ExecStr("gen(" + args + ")") != 0;
	}

	@Test
	void equationsRewriteBothWaysWhenTheirConditionsHold() throws Exception {
		// Under element('_a'), inv(inv('_a')) rewrites to '_a', and the equation is added to the
		// results.
		assertTrue(gen("[element('_a')],[inv(inv('_a'))],[]"));
		assertEquals("[inv(inv('_a'))='_a']", Admin.getResultsListModel().toString());
		assertTrue(gen("[element('_a'), element('_b')],[times(inv('_a'), times('_a', '_b'))],[]"));
		assertEquals("times(inv('_a'), times('_a', '_b'))='_b'", Admin.getResultsListModel().lastElement());
		// Without the element givens no axiom applies.
		Admin.getResultsListModel().clear();
		assertFalse(gen("[],[inv(inv('_a'))],[]"));
		assertTrue(Admin.getResultsListModel().isEmpty());
	}

	@Test
	void theLimitsAndStopEndTheSearch() throws Exception {
		// With maxstepinc(0), gen fails even on inv(e); once it is retracted, the same call
		// succeeds.
		ls.ExecStr("assert(maxstepinc(0))");
		assertFalse(gen("[],[inv(e)],[]"));
		ls.ExecStr("retractall(maxstepinc(_))");
		assertTrue(gen("[],[inv(e)],[]"));
		// time_limit(0) likewise makes gen fail on input it otherwise handles.
		ls.ExecStr("assert(time_limit(0))");
		assertFalse(gen("[element('_a')],[inv(inv('_a'))],[]"));
		ls.ExecStr("retractall(time_limit(_))");
		// With the Stop flag cleared, gen fails on input that succeeded above.
		Admin.continuegen = false;
		assertFalse(gen("[element('_a')],[inv(inv('_a'))],[]"));
	}

	@Test
	void axiomInstancesHypothesesAndUnsharpTermsAreNotResults() throws Exception {
		// times('_a', e) = '_a' is only an instance of rid, and times('_a', '_a') = '_a' is one of
		// the givens, so neither is kept.
		assertFalse(gen("[element('_a')],[times('_a', e)],[]"));
		assertFalse(gen("[element('_a'), times('_a', '_a') = '_a'],[times('_a', '_a')],[]"));
		assertTrue(Admin.getResultsListModel().isEmpty());
		// Generated terms: inv(e) = e, but not times(inv(e), e) = e, whose inv(e) simplifies.
		assertTrue(gen("[],[],[lid,linv]"));
		assertTrue(Admin.getResultsListModel().contains("inv(e)=e"), Admin.getResultsListModel().toString());
		assertFalse(Admin.getResultsListModel().toString().contains("times(inv(e), e)"));
	}

	@Test
	void aTypeFactOfAnOperationOnTheHypothesesIsAClosureTheorem() throws Exception {
		// With cl and the one given element('_a'), gen records element(times(_a, _a)) as a closure
		// theorem, times as the functor, and the given in ordgivens.
		assertTrue(gen("[element('_a')],[],[cl]"));
		assertEquals("[element(times(_a, _a))]", Admin.getClosuretypethm().toString());
		assertEquals("times", Admin.functor);
		assertEquals("[element(_a)]", Admin.getOrdgivens().toString());
	}

	@Test
	void seeifknownAnswersFromTheHypothesesAndTheAxioms() throws Exception {
		// The two element facts are the hypotheses seeifknown works from; its answer is its second
		// argument.
		ls.AssertaStr("conclud(element('_a'),x,[])");
		ls.AssertaStr("conclud(element('_b'),x,[])");
		assertEquals("true", ls.TermToStr(ls.GetArg(ls.ExecStr("seeifknown((times(e, times('_a', e)) = '_a'),_out)"), 2), 100));
		assertEquals("true", ls.TermToStr(ls.GetArg(ls.ExecStr("seeifknown((element(times('_a', inv('_b')))),_out)"), 2), 100));
		// times is not known to commute, and c has no element fact, so both answers are false.
		assertEquals("false", ls.TermToStr(ls.GetArg(ls.ExecStr("seeifknown((times('_a', '_b') = times('_b', '_a')),_out)"), 2), 100));
		assertEquals("false", ls.TermToStr(ls.GetArg(ls.ExecStr("seeifknown((element(inv(c))),_out)"), 2), 100));
	}
}
