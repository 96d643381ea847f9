/*
 * Stand-in for the commercial logic server's exception class: only what SolvoLin calls.
 * Thrown by LogicServer (this folder) with SWI-Prolog's message when a goal or term fails to parse
 * or a goal raises an error.
 */
package amzi.ls;

public class LSException extends Exception {

	private static final long serialVersionUID = 1L;

	public LSException(String message) {
		super(message);
	}
}
