// Stand-in for the maker's UI library class of this name, written from its callers: a bar that
// runs while work is going on, with a line of text on it.
package oracle.bali.ewt.busyBar;

import javax.swing.JProgressBar;

public class BusyBar extends JProgressBar
{
    public void setText(String text)
    {
        setString(text);
        setStringPainted(true);
    }

    public void start()
    {
        setIndeterminate(true);
    }

    public void stop()
    {
        setIndeterminate(false);
    }
}
