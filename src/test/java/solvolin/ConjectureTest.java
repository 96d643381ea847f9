/*
 * Feeds the web entry point a group theory in text form with one Conjecture line, and checks the
 * XML it returns: the conjecture comes back as theorem 1, with its variables renamed a and b.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** MATHsAiDweb.generateTheorems on input with a Conjecture line. */
class ConjectureTest {

	@Test
	void aConjectureIsRunAndItsTheoremsReturnedAsXml() throws Exception {
		// copy sets the directories, and thmfile points into the temporary folder, so the run's
		// files stay there.
		Gui.copy();
		Admin.thmfile = Gui.root.resolve("conj").toString();
		String xml = MATHsAiDweb.generateTheorems(String.join("\n",
				"MetaAxiom: operator(times)", "MetaAxiom: operator(inv)", "MetaAxiom: constant(e)",
				"Axiom(cl) Then: forall([x, y suchthat element(x), element(y)], element(times(x, y)))",
				"Axiom(clinv) Then: forall([x suchthat element(x)], element(inv(x)))",
				"Axiom(assoc) Then: forall([x, y, z suchthat element(x), element(y), element(z)], times(times(x, y), z) = times(x, times(y, z)))",
				"Axiom(lid) Then: forall([x suchthat element(x)], times(e, x) = x)",
				"Axiom(linv) Then: forall([x suchthat element(x)], times(inv(x), x) = e)",
				"Conjecture(c) Then: forall([x, y suchthat element(x), element(y)], times(inv(x), times(x, y)) = y)"));
		// Each given is its own element, in the order in which x and y became a and b.
		assertTrue(xml.startsWith("<result>\n<theorem name='1'>\n"), xml);
		assertTrue(xml.contains("<given>element(a)</given>\n<given>element(b)</given>\n"), xml);
		assertTrue(xml.contains("<conclusion>times(inv(a), times(a, b))=b</conclusion>\n</theorem>\n"), xml);
		assertTrue(xml.endsWith("</result>"));
	}
}
