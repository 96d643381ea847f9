package solvolin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the program on a copy of theories/, prolog/ and temp/ in a temporary folder, and
 * answers its dialogs: input dialogs get {@link #input}, confirm dialogs Yes; every message is
 * kept in {@link #messages}.
 */
class Gui {
	static Path root;
	static final List<String> messages = new CopyOnWriteArrayList<>();
	static volatile String input = "";
	static volatile int answer = JOptionPane.YES_OPTION;
	private static final Set<JOptionPane> handled = Collections.newSetFromMap(new IdentityHashMap<>());

	/** Copies the shipped folders and sets user.dir there; the window is not built. */
	static Path copy() throws Exception {
		Path project = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
		root = Files.createTempDirectory("solvolin");
		for (String dir : new String[] { "theories", "prolog", "temp" }) {
			try (Stream<Path> files = Files.walk(project.resolve(dir))) {
				for (Path p : (Iterable<Path>) files::iterator) {
					Path to = root.resolve(project.relativize(p).toString());
					if (Files.isDirectory(p)) Files.createDirectories(to);
					else Files.copy(p, to);
				}
			}
		}
		System.setProperty("user.dir", root.toString());
		Admin.setdirectories();
		return root;
	}

	/** Copies the folders and opens the main window, as SolvoLin.main does. */
	static Path start() throws Exception {
		copy();
		return open();
	}

	static Path open() throws Exception {
		edt(() -> new SolvoLin());
		Thread watcher = new Thread(Gui::watch);
		watcher.setDaemon(true);
		watcher.start();
		return root;
	}

	/** A theory grp as the program writes it: two axioms, two theorems, and times in ops.pro. */
	static void theory() throws Exception {
		write("theories/grp/axioms.dat", "Axiom(rid)\n    Given: element(x),  \n  Then:  times(x, e) = x\nAxiom(lid)\n  Then:  times(e, x) = x\n");
		write("theories/grp/axioms.pro", "%The grp-theory axioms.\naxiom(rid) :-\n  conclude(element(_x),_PfL1),\n  not(instantiated_ax((times(_x, e)=_x))),\n"
				+ "  assert(inst_ax((times(_x, e)=_x),axiom_(rid:grp),[ax(rid:grp)|_PfL1])).\n"
				+ "axiom(lid) :-\n  conclude(element(_x),_PfL1),\n  not(instantiated_ax((times(e, _x)=_x))),\n"
				+ "  assert(inst_ax((times(e, _x)=_x),axiom_(lid:grp),[ax(lid:grp)|_PfL1])).\n");
		write("theories/grp/axiomsays.pro", "axiom_says((times(_x, e)=_x),axiom_(rid:grp),[ax(rid:grp)|_PfL1]) :-\n  once(concludax(element(_x),_PfL1)).\n"
				+ "axiom_says((times(e, _x)=_x),axiom_(lid:grp),[ax(lid:grp)|_PfL1]) :-\n  once(concludax(element(_x),_PfL1)).\n");
		write("theories/grp/axtypes.pro", "%The givenslist items\ngiven(element(x)).\n%end-givens\n%end-thmgivens\n%end-prerequisites\n%end-pseudo-op\n"
				+ "%end-pseudoRel\n%end-pseudo-func\n%end-clostyp\n%end-inducttyp\nother((element(_x)), rid).\nother((element(_x)), lid).\n%end-other\n");
		write("theories/grp/theorems.dat", "Theorem 1\n  Given: element(a);  \n  then: times(e, times(a, e))=a.\n"
				+ "Theorem 2\n  Given: element(a);  \n  then: times(times(a, e), e)=a.\n");
		write("theories/grp/theorems.pro", "theorem_says((times(e, times(_a, e))=_a),[t(1:grp)|_PfL1],nottriv,_MATHsAiD) :-\n  factax((element(_a)),_PfL1,_MATHsAiD).\n\n"
				+ "theorem_says((times(times(_a, e), e)=_a),[t(2:grp)|_PfL1],nottriv,_MATHsAiD) :-\n  factax((element(_a)),_PfL1,_MATHsAiD).\n\n");
		String ops = read("theories/ops.pro").replace("%end-ops", ":-op(500, fx, times).%grp\n%end-ops")
				.replace("%end-well", "welldef(times).\n%end-well").replace("%end-constants", "constant(e).%grp\n%end-constants");
		write("theories/ops.pro", ops);
	}

	/**
	 * Makes and loads the group theory grp through the Axioms tab: operators times and inv,
	 * constant e, and the axioms of a group with element givens.
	 */
	static void groups() throws Exception {
		newTheory("grp", "e");
		axiom(Axioms.getAddaxpredButton(), "times", "element(x);element(y)", "element(times(x, y))");
		axiom(Axioms.getAddaxpredButton(), "inv", "element(x)", "element(inv(x))");
		axiom(Axioms.getAddaxButton(), "eid", "", "element(e)");
		axiom(Axioms.getAddaxButton(), "assoc", "element(x);element(y);element(z)", "times(times(x, y), z) = times(x, times(y, z))");
		axiom(Axioms.getAddaxButton(), "lid", "element(x)", "times(e, x) = x");
		axiom(Axioms.getAddaxButton(), "rid", "element(x)", "times(x, e) = x");
		axiom(Axioms.getAddaxButton(), "linv", "element(x)", "times(inv(x), x) = e");
		axiom(Axioms.getAddaxButton(), "rinv", "element(x)", "times(x, inv(x)) = e");
	}

	/** Fills the Add Axiom tab that the button opens and presses OKAY. */
	static void axiom(javax.swing.JButton tab, String name, String givens, String term) throws Exception {
		click(tab);
		edt(() -> {
			AddAxPred.getAxpredNameField().setText(name);
			AddAxPred.getGivensField().setText(givens);
			AddAxPred.getAxiomField().setText(term);
		});
		click(AddAxPred.getAxOkayButton());
	}

	/** Copies the folders, writes the theory grp of {@link #theory()}, opens the window and loads grp. */
	static void loaded() throws Exception {
		copy();
		theory();
		open();
		load("grp");
	}

	/** Converts input-file lines as MATHsAiDweb does (AddAxPred.addaxioms); returns the .pro file. */
	static String convert(String theory, String... lines) throws Exception {
		Admin.webcall = true;
		Admin.Theory = theory;
		Admin.thmfile = root.resolve(theory).toString();
		AddAxPred.addaxioms(new java.util.Vector<>(java.util.Arrays.asList(lines)));
		return Admin.thmfile + ".pro";
	}

	/** A logic server with the Java predicates and the Prolog core, that has consulted the file. */
	static amzi.ls.LogicServer engine(String file) throws Exception {
		amzi.ls.LogicServer ls = new amzi.ls.LogicServer();
		ls.Init("");
		new ExtendedPreds(ls);
		ls.Load(Admin.pdirbin + "autogen.xpl");
		if (file != null) ls.ExecStr("consult('" + file + "')");
		return ls;
	}

	/** Theorems: Manual, the givens and terms, OKAY; waits until the run has finished. */
	static void manual(String givens, String terms, boolean induct) throws Exception {
		click(Theorems.getManualButton());
		edt(() -> {
			Manual.getGivnsTextField().setText(givens);
			Manual.getInttermsTextField().setText(terms);
			Manual.getInductCheckBox().setSelected(induct);
			Results.getHypsField().setText("running");
		});
		click(Manual.getManOkayButton());
		// The run disables OKAY, then empties the givens field off the event thread, so a read
		// may meet the field mid-change (null) until it has finished.
		waitFor(() -> !"running".equals(Results.getHypsField().getText()) && Manual.getManOkayButton().isEnabled(), 60);
	}

	/** New Theory with that name, Load Theory, and Maintenance's Add Constant when one is named. */
	static void newTheory(String theory, String constant) throws Exception {
		input = theory;
		click(Theories.getNewButton());
		load(theory);
		if (constant == null) return;
		input = constant;
		click(Maintenance.getConstAddButton());
	}

	/** Selects the theory and presses Load Theory. */
	static void load(String theory) throws Exception {
		edt(() -> Theories.getTheoriesList().setSelectedValue(theory, false));
		click(Theories.getLoadButton());
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static void click(AbstractButton b) throws Exception {
		edt(b::doClick);
	}

	static String read(String file) throws Exception {
		return Files.readString(root.resolve(file));
	}

	static void write(String file, String text) throws Exception {
		Files.createDirectories(root.resolve(file).getParent());
		Files.writeString(root.resolve(file), text);
	}

	/** Waits until the condition, read on the event thread like the components it reads, holds. */
	static void waitFor(BooleanSupplier done, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		boolean[] holds = { false };
		while (true) {
			edt(() -> holds[0] = done.getAsBoolean());
			if (holds[0]) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}

	static String lastMessage() {
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
	}

	private static void watch() {
		while (true) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = find(w);
					if (pane != null && handled.add(pane)) {
						messages.add(String.valueOf(pane.getMessage()));
						SwingUtilities.invokeLater(() -> {
							if (pane.getWantsInput()) pane.setInputValue(input);
							pane.setValue(answer);
						});
					}
				}
			}
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private static JOptionPane find(Component c) {
		if (c instanceof JOptionPane) return (JOptionPane) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				JOptionPane p = find(child);
				if (p != null) return p;
			}
		return null;
	}
}
