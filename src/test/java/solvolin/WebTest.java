/*
 * Checks MATHsAiDweb two ways on the groups example copied into Gui.root: as a separate java
 * process run on the file, and as a direct generateTheorems call on its text. Both tests use the
 * example field that copy() fills once.
 */
package solvolin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** MATHsAiDweb as a command on an input file, and as a call. */
class WebTest {

	static String example;

	@BeforeAll
	static void copy() throws Exception {
		example = Files.readString(Paths.get("examples/groups.ax"));
		Gui.copy();
		Gui.write("groups.ax", example);
	}

	/**
	 * Builds the command from the running JVM's java binary and class path. For example,
	 * run("groups.ax") gives java -cp <class path> solvolin.MATHsAiDweb groups.ax. It runs the
	 * command in Gui.root so relative file names resolve there, discards its errors, and waits for
	 * it to exit before returning its standard output.
	 */
	static String run(String... args) throws Exception {
		String[] cmd = new String[args.length + 4];
		cmd[0] = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		cmd[3] = "solvolin.MATHsAiDweb";
		System.arraycopy(args, 0, cmd, 4, args.length);
		Path out = Gui.root.resolve("out.txt");
		Process p = new ProcessBuilder(cmd).directory(Gui.root.toFile()).redirectOutput(out.toFile())
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		p.waitFor();
		return Files.readString(out);
	}

	@Test
	void theCommandWritesTheConvertedAxiomsAndTheTheorems() throws Exception {
		String out = run("groups.ax");
		// The eight backslashes in the literal become four in the regex, which match two
		// backslashes in the output. The count must start with 1 to 9, and (?s) lets .* cross
		// newlines.
		assertTrue(out.matches("(?s).*SolvoLin done \\\\\\\\ [1-9][0-9]* Theorems\\s*"), out);
		assertTrue(Gui.read("groups.pro").contains("axiom(assoc) :-"));
		String thms = Gui.read("groups.thms");
		assertTrue(thms.startsWith("<result>\n<theorem name='1'>\n<given>element(Y1)</given>\n"), thms);
		assertTrue(thms.contains("<conclusion>inv(inv(Y1))=Y1</conclusion>\n</theorem>"), thms);
		assertTrue(thms.contains("<given>element(Y1)</given>\n<given>element(Y2)</given>\n<given>times(Y1, Y2)=e</given>\n"
				+ "<conclusion>inv(Y1)=Y2</conclusion>"), thms);
		assertTrue(thms.endsWith("</result>"));
		assertTrue(run().startsWith("Please enter the theory file name"));
	}

	@Test
	void theCallReturnsTheSameXml() throws Exception {
		// Points the theorem file into Gui.root, so the call's output, checked below as call.pro,
		// is written there.
		Admin.thmfile = Gui.root.resolve("call").toString();
		String xml = MATHsAiDweb.generateTheorems(example);
		assertTrue(xml.contains("<conclusion>inv(e)=e</conclusion>\n</theorem>"), xml);
		assertTrue(new File(Admin.thmfile + ".pro").exists());
	}
}
