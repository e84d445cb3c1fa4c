// Stand-in for an applet host (a browser's applet support or an applet viewer), which does not run
// here: it does the host's part for DataDef and no more. Given a code base, a folder or a URL that
// holds nlt/lx0boot.nlt and Images/, it creates DataDef, gives it an AppletStub answering that code
// base, calls init() and start(), and shows it in a window.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost implements AppletStub
{
    URL codeBase;

    AppletHost(URL codeBase)
    {
	this.codeBase = codeBase;
    }

    public boolean isActive()
    {
	return true;
    }

    public URL getDocumentBase()
    {
	return codeBase;
    }

    public URL getCodeBase()
    {
	return codeBase;
    }

    public String getParameter(String name)
    {
	return null;
    }

    public AppletContext getAppletContext()
    {
	// A real applet host returns a non-null context, so calls on it here throw.
	return null;
    }

    public void appletResize(int width, int height)
    {
    }

    public static void main(String[] args) throws Exception
    {
	URL codeBase = (args[0].indexOf(":/") > 0) ? new URL(args[0]) : new File(args[0]).toURI().toURL();
	DataDef applet = new DataDef();
	applet.setStub(new AppletHost(codeBase));
	applet.init();
	applet.start();
	JFrame frame = new JFrame("Locale Definitions");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.getContentPane().add(applet);
	frame.pack();
	frame.setVisible(true);
    }
}
