/*
 * Stand-in for the commercial logic server's Java interface: only the members SolvoLin calls.
 * Each LogicServer runs its own SWI-Prolog process (swipl, Debian package swi-prolog-nox) and
 * speaks to it over its standard input and output. Terms live in that process; Java holds them
 * as numbered handles. A predicate added with AddPred calls back into the Java object; while it
 * runs, GetParm gives its arguments and the method may call back into the same engine.
 */
package amzi.ls;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class LogicServer {

	/** The request loop the swipl process runs; replies go to the stream ls_out. */
	private static final String SERVER = """
		:- dynamic('$ls_h'/2).
		ls_main :-
		    stream_property(Out, alias(user_output)),
		    set_stream(Out, alias(ls_out)), set_stream(Out, encoding(utf8)),
		    set_stream(user_input, encoding(utf8)),
		    set_stream(user_error, alias(user_output)),
		    nb_setval(ls_next, 1), style_check(-singleton),
		    ls_serve(_).
		ls_serve(B) :-
		    read_term(user_input, Req, []),
		    (   Req == end_of_file -> halt
		    ;   Req = return(B) -> true
		    ;   ( catch(ls_do(Req, Reply), E, ls_error(E, Reply)) -> true ; Reply = r(0) ),
		        ls_reply(Reply), ls_serve(B)
		    ).
		ls_error(E, e(M)) :-
		    '$messages':translate_message(E, L, []),
		    with_output_to(string(M), print_message_lines(current_output, '', L)).
		ls_reply(r(H)) :- format(ls_out, "R ~w~n", [H]), flush_output(ls_out).
		ls_reply(s(S)) :- ls_text('S', S).
		ls_reply(e(S)) :- ls_text('E', S).
		ls_text(K, S) :- string_length(S, L), format(ls_out, "~w ~d~n~w", [K, L, S]), flush_output(ls_out).
		ls_store(T, H) :- nb_getval(ls_next, H), H1 is H + 1, nb_setval(ls_next, H1), assertz('$ls_h'(H, T)).
		ls_term(H, T) :- ( '$ls_h'(H, T) -> true ; throw(error(existence_error(term_handle, H), _)) ).
		ls_do(exec(S), r(H)) :- term_string(G, S), ( once(user:G) -> ls_store(G, H) ; H = 0 ).
		ls_do(str2term(S), r(H)) :- term_string(T, S), ls_store(T, H).
		ls_do(getarg(H, N), r(A)) :- ls_term(H, T), compound(T), arg(N, T, X), ls_store(X, A).
		ls_do(tostr(H, Q), s(S)) :- ls_term(H, T), nb_setval(ls_quoted, Q),
		    with_output_to(string(S), ls_write(T, 1200)).
		ls_do(assert(S, Z), r(1)) :- term_string(C, S), ( Z == a -> asserta(user:C) ; assertz(user:C) ).
		ls_do(addpred(N, A), r(1)) :- functor(H, N, A), H =.. [_|Args],
		    assertz(user:(H :- ls_callback(N, A, Args))).
		% The writer: ", " after each argument and list element, a word operator between spaces,
		% a one-argument operator other than not written as f(x).
		ls_write(T, P) :- ( var(T) ; atomic(T) ), !, nb_getval(ls_quoted, Q),
		    write_term(T, [quoted(Q), priority(P)]).
		ls_write([H|T], _) :- !, write('['), ls_write(H, 999), ls_tail(T), write(']').
		ls_write(T, P) :- T =.. [F, L, R], current_op(OP, Type, F), memberchk(Type, [xfx, xfy, yfx]), !,
		    ( Type == yfx -> LP = OP ; LP is OP - 1 ), ( Type == xfy -> RP = OP ; RP is OP - 1 ),
		    ( OP > P -> write('(') ; true ), ls_write(L, LP),
		    ( atom_codes(F, [C|_]), code_type(C, alpha) -> format(" ~w ", [F])
		    ; write(F), ( number(R), R < 0 -> write(' ') ; true ) ),
		    ls_write(R, RP), ( OP > P -> write(')') ; true ).
		ls_write(not(A), P) :- current_op(OP, Type, not), !, ( Type == fy -> AP = OP ; AP is OP - 1 ),
		    ( OP > P -> write('(') ; true ), write('not '), ls_write(A, AP), ( OP > P -> write(')') ; true ).
		ls_write(T, _) :- T =.. [F|Args], ls_write(F, 0), write('('), ls_args(Args), write(')').
		ls_args([A]) :- !, ls_write(A, 999).
		ls_args([A|As]) :- ls_write(A, 999), write(', '), ls_args(As).
		ls_tail([]) :- !.
		ls_tail([H|T]) :- !, write(', '), ls_write(H, 999), ls_tail(T).
		ls_tail(T) :- write('|'), ls_write(T, 999).
		ls_callback(N, A, Args) :-
		    maplist(ls_store, Args, Hs), atomic_list_concat(Hs, ' ', HL),
		    format(ls_out, "C ~w ~w ~w~n", [N, A, HL]), flush_output(ls_out),
		    ls_serve(B), B == true.
		""";

	private static File serverFile = null;

	private Process process;
	private Writer toProlog;
	private BufferedReader fromProlog;
	private final Map<String, Object[]> preds = new HashMap<>();
	private final Deque<long[]> parms = new ArrayDeque<>();

	private static synchronized File getServerFile() throws IOException {
		if (serverFile == null) {
			serverFile = File.createTempFile("logicserver", ".pl");
			serverFile.deleteOnExit();
			Files.writeString(serverFile.toPath(), SERVER);
		}
		return serverFile;
	}

	/** Starts a fresh engine; the configuration file is not read. */
	public synchronized void Init(String cfgPath) throws LSException {
		try {
			ProcessBuilder pb = new ProcessBuilder("swipl", "-q", "--no-tty", "-f", "none",
					"-g", "ls_main", "-t", "halt", getServerFile().getPath());
			pb.redirectError(ProcessBuilder.Redirect.INHERIT);
			process = pb.start();
			toProlog = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
			fromProlog = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		} catch (IOException ex) {
			throw new LSException("cannot start swipl: " + ex.getMessage());
		}
	}

	/** Defines name/arity in this engine; a call of it runs obj.methodName(). */
	public synchronized void AddPred(String name, int arity, String classPath, String methodName, Object obj) throws LSException {
		try {
			Method m = obj.getClass().getMethod(methodName);
			m.setAccessible(true);
			preds.put(name + "/" + arity, new Object[] { obj, m });
		} catch (NoSuchMethodException ex) {
			throw new LSException("no method " + methodName);
		}
		request("addpred(" + quote(name) + ", " + arity + ")");
	}

	/** Consults the Prolog source beside the compiled file: X.xpl loads X.pro. */
	public synchronized void Load(String path) throws LSException {
		String pro = path.endsWith(".xpl") ? path.substring(0, path.length() - 4) + ".pro" : path;
		if (request("exec(" + string("consult(" + quote(pro) + ")") + ")") == 0)
			throw new LSException("cannot load " + pro);
	}

	public synchronized long ExecStr(String goal) throws LSException {
		return request("exec(" + string(goal) + ")");
	}

	public synchronized long StrToTerm(String text) throws LSException {
		return request("str2term(" + string(text) + ")");
	}

	public synchronized long GetArg(long term, int n) throws LSException {
		return request("getarg(" + term + ", " + n + ")");
	}

	public synchronized long GetParm(int n) throws LSException {
		if (parms.isEmpty() || n < 1 || n > parms.peek().length) throw new LSException("no parameter " + n);
		return parms.peek()[n - 1];
	}

	/**
	 * max is ignored in this stub, so the text is never cut to that length, unlike the real logic
	 * server, whose TermToStr limits the returned string to max characters; TermToStrQ below
	 * ignores it the same way.
	 */
	public synchronized String TermToStr(long term, int max) throws LSException {
		return answer("tostr(" + term + ", false)");
	}

	public synchronized String TermToStrQ(long term, int max) throws LSException {
		return answer("tostr(" + term + ", true)");
	}

	public synchronized void AssertaStr(String clause) throws LSException {
		request("assert(" + string(clause) + ", a)");
	}

	public synchronized void AssertzStr(String clause) throws LSException {
		request("assert(" + string(clause) + ", z)");
	}

	public synchronized void Close() {
		if (process == null) return;
		try {
			toProlog.close();
			process.waitFor();
		} catch (Exception ex) {
			process.destroyForcibly();
		}
		process = null;
	}

	private static String quote(String atom) {
		return "'" + atom.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

	private static String string(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
	}

	private long request(String req) throws LSException {
		return Long.parseLong(answer(req));
	}

	/** Sends one request and reads its reply, serving the callbacks that come before it. */
	private String answer(String req) throws LSException {
		if (process == null) throw new LSException("logic server not initialised");
		try {
			toProlog.write(req + ".\n");
			toProlog.flush();
			while (true) {
				String line = fromProlog.readLine();
				if (line == null) throw new LSException("swipl ended");
				if (line.startsWith("R ")) return line.substring(2);
				if (line.startsWith("C ")) { callback(line.split(" ")); continue; }
				char[] buf = new char[Integer.parseInt(line.substring(2))];
				for (int got = 0; got < buf.length;) got += fromProlog.read(buf, got, buf.length - got);
				if (line.startsWith("S ")) return new String(buf);
				throw new LSException(new String(buf).trim());
			}
		} catch (IOException ex) {
			throw new LSException(ex.getMessage());
		}
	}

	private void callback(String[] msg) throws IOException {
		long[] handles = new long[msg.length - 3];
		for (int i = 0; i < handles.length; i++) handles[i] = Long.parseLong(msg[i + 3]);
		Object[] pred = preds.get(msg[1] + "/" + msg[2]);
		boolean ok = false;
		parms.push(handles);
		try {
			ok = Boolean.TRUE.equals(((Method) pred[1]).invoke(pred[0]));
		} catch (Exception ex) {
			System.err.println("LogicServer callback " + msg[1] + ": " + ex);
		} finally {
			parms.pop();
		}
		toProlog.write("return(" + ok + ").\n");
		toProlog.flush();
	}
}
