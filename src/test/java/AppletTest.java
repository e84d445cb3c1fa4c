/*
 * Runs AppletHost on the event thread against a temporary code base, then checks the resulting
 * DataDef. It must be a showing applet whose code base is that directory, with boot maps read from
 * the file written there. The shared DataDef and GetInfo instances are saved first, and GetInfo's
 * is cleared so it is built again. Both are restored in finally.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppletTest {

    @Test
    void theAppletHostStartsDataDefOnItsCodeBase(@TempDir Path base) throws Exception {
        UI.start();
        Files.createDirectories(base.resolve("nlt"));
        // Language entries come back keyed by name and territory entries keyed by ID, as the two
        // later asserts read them.
        Files.writeString(base.resolve("nlt/lx0boot.nlt"), "LANGUAGE\n\"QUENYA\" 7\nTERRITORY\n\"MIDDLE EARTH\" 9\n");
        DataDef application = DataDef.instance;
        GetInfo boot = GetInfo.instance;
        GetInfo.instance = null;
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    AppletHost.main(new String[] {base.toString()});
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            DataDef applet = DataDef.instance;
            assertTrue(applet.isApplet());
            assertTrue(SwingUtilities.getWindowAncestor(applet).isShowing());
            assertEquals(base.toUri().toURL(), applet.getCodeBase());
            assertEquals("7", GetInfo.sharedInstance().getLanguageBootInfo().get("QUENYA"));
            assertEquals("MIDDLE EARTH", GetInfo.sharedInstance().getTerritoryBootInfo().get("9"));
            SwingUtilities.getWindowAncestor(applet).dispose();
        } finally {
            DataDef.instance = application;
            GetInfo.instance = boot;
        }
    }
}
