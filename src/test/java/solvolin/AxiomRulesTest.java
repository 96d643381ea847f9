/*
 * Calls the Prolog core's axiom predicates directly on one logic server, with no window. Some
 * goals hand their results to Java, and these are read from Admin's lists, which are emptied
 * before each test; the rest are read from the goal's own output argument through out().
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import amzi.ls.LogicServer;

/** The rules of the Prolog core that entering an axiom rests on. */
class AxiomRulesTest {

	static LogicServer ls;

	/**
	 * Only the folders are copied; the server loads autogen.xpl with no theory, then declares
	 * times and s as prefix operators and e and zero as constants for every test.
	 */
	@BeforeAll
	static void engine() throws Exception {
		Gui.copy();
		ls = Gui.engine(null);
		ls.ExecStr("op(500, fx, times)");
		ls.ExecStr("op(500, fx, s)");
		ls.AssertaStr("constant(e)");
		ls.AssertaStr("constant(zero)");
	}

	@AfterAll
	static void close() {
		ls.Close();
	}

	/**
	 * These lists live in Admin and grow across goals, so each test starts from empty ones.
	 */
	@BeforeEach
	void clear() {
		Admin.getAxiomgivens().clear();
		Admin.getOrdgivens().clear();
		Admin.getPrereqops().clear();
		Admin.getVarfunctors().clear();
	}

	/**
	 * Runs the goal and returns one of its arguments as quoted text of at most 1000 characters.
	 */
	String out(String goal, int arg) throws Exception {
		return ls.TermToStrQ(ls.GetArg(ls.ExecStr(goal), arg), 1000);
	}

	@Test
	void operatorsAndAxiomsGetTheirTypes() throws Exception {
		assertEquals("pseudoOperation(times, times, element('SolvoLin'), element('SolvoLin'), element('SolvoLin'))",
				out("axpredtype((element(times(x, y))),[element(x),element(y)],times,_type)", 4));
		assertEquals("pseudoFunction(inv, inv, element('SolvoLin'), element('SolvoLin'))",
				out("axpredtype((element(inv(x))),[element(x)],inv,_type)", 4));
		assertEquals("pseudoRelation(leq, refl, nat('SolvoLin'))", out("axiomtyp((leq(x, x)),[nat(x)],refl,_type)", 4));
		assertEquals("closuretype(zero, nz, nat('SolvoLin'))", out("axiomtyp((nat(zero)),[],nz,_type)", 4));
		// The same equation is noType as an operator axiom but other(rid) when typed as a plain
		// axiom.
		assertEquals("noType", out("axpredtype((times(x, e)=x),[element(x)],times,_type)", 4));
		assertEquals("other(rid)", out("axiomtyp((times(x, e)=x),[element(x)],rid,_type)", 4));
		// A relation given makes an axiom other; an operator already typed is not typed again.
		assertEquals("other(trans)", out("axiomtyp((leq(x, z)),[nat(x),nat(z),leq(x, y),leq(y, z)],trans,_type)", 4));
		// Once inv has a pseudoFunction fact, a closure axiom for it gets no type.
		ls.AssertaStr("pseudoFunction(inv, inv, element(_), element(_))");
		assertEquals("noType", out("axiomtyp((element(inv(x))),[element(x)],cl,_type)", 4));
		assertEquals("inductiontype(ind)", out("axiomtyp((apply(_p, [zero]) and forall([n suchthat nat(n)], apply(_p, [n]) ==> apply(_p, [s(n)])) ==> "
				+ "forall([n suchthat nat(n)], apply(_p, [n]))),[],ind,_type)", 4));
	}

	@Test
	void givensAreOrderedTypeGivensFirst() throws Exception {
		// The type givens come before the relation given, with the variables now written _x and
		// _y.
		ls.ExecStr("jordervarhyps([leq(x, y),nat(y),nat(x)])");
		assertEquals("[nat(_y), nat(_x), leq(_x, _y)]", Admin.getOrdgivens().toString());
	}

	@Test
	void variableAtomsBecomeArbitraryConstants() throws Exception {
		// x, bound by the quantifier, becomes _x; e, zero and p stay as they are.
		assertEquals("forall([_x suchthat nat(_x)], times(_x, e)=s(zero)) and p",
				ls.TermToStr(ls.GetArg(ls.ExecStr("varatoms((forall([x suchthat nat(x)], times(x, e) = s(zero)) and p),_out)"), 2), 100));
		// The forall binds x, so the second term has no constants.
		assertEquals("[x, y]", out("constantsof((leq(x, y)),_out)", 2));
		assertEquals("[]", out("constantsof((forall([x], times(x, e) = x)),_out)", 2));
	}

	@Test
	void quantifierConditionsAreGivensAndFunctorsArePrerequisites() throws Exception {
		// The quantifier is stripped from the term, and its suchthat conditions go to axiomgivens.
		assertEquals("times(x, e)=x", out("getaxmgivens((forall([x, y suchthat element(x), element(y)], times(x, e) = x)),_out)", 2));
		assertEquals("[element(x), element(y)]", Admin.getAxiomgivens().toString());

		ls.ExecStr("getfunctors(p(zero) and forall([n suchthat nat(n)], p(n) ==> p(s(n))) ==> forall([n suchthat nat(n)], p(n)))");
		// Functors come in order of first appearance, each once, though p occurs three times.
		assertEquals("[p, zero, s]", Admin.getPrereqops().toString());
		Admin.getPrereqops().clear();
		ls.ExecStr("getfunctors(element(times(x, e)))");
		assertEquals("[times, e]", Admin.getPrereqops().toString());

		// With p registered, p(zero) becomes apply('_p', [zero]) while nat is left alone.
		Admin.getVarfunctors().add("p");
		assertEquals("apply('_p', [zero])==>nat(s(n))", out("varfunctors((p(zero) ==> nat(s(n))),_out)", 2));
	}
}
