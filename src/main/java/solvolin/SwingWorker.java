package solvolin;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own, then finished() on the Swing event thread. Automatic,
 * Manual and Maintenance use it to keep the window live while the Prolog core works.
 */
abstract class SwingWorker {

	public abstract Object construct();

	public void finished() {
	}

	public void start() {
		new Thread(new Runnable() {
			public void run() {
				try {
					construct();
				} finally {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							finished();
						}
					});
				}
			}
		}).start();
	}
}
