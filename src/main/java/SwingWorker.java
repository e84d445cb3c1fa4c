import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own once start() is called, then finished() on the event
 * dispatch thread.
 */
public abstract class SwingWorker {

    public abstract Object construct();

    public void finished() {
    }

    public void start() {
	new Thread(new Runnable() {
	    public void run() {
		// The returned value is dropped; an exception here ends the thread before finished is
		// queued.
		construct();
		// finished runs on the event dispatch thread, so it may touch Swing components.
		SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			finished();
		    }
		});
	    }
	}).start();
    }
}
