/*
 * Checks the start of the application. The main window shows with File as its first menu, and the
 * shared GetInfo holds the boot maps. The Existing Definitions dialog also lists boot names with
 * their IDs. collect walks the dialog's components and gathers every JList's entries.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startOpensTheWindowWithItsMenuAndReadsTheBootFile() throws Exception {
        DataDef app = UI.start();
        assertTrue(SwingUtilities.getWindowAncestor(app).isShowing());
        assertEquals("File", app.getJMenuBar().getMenu(0).getText());
        assertEquals("2", GetInfo.sharedInstance().getLanguageBootInfo().get("GERMAN"));
        assertEquals("GERMANY", GetInfo.sharedInstance().getTerritoryBootInfo().get("2"));
        assertEquals("UNITED KINGDOM", GetInfo.sharedInstance().getTerritoryBootInfo().get("5"));
        assertEquals("31", GetInfo.sharedInstance().getCharSetBootInfo().get("WE8ISO8859P1"));
        assertEquals("10001", GetInfo.sharedInstance().getLinguisticBootInfo().get("GENERIC_M"));
        // After the first new language ID, 1001, is read, decNewLanguageID is called on the shared
        // instance that later tests also use.
        assertEquals(1001, GetInfo.sharedInstance().getNewLanguageID());
        GetInfo.sharedInstance().decNewLanguageID();
    }

    @Test
    void openExistingDefinitionListsTheBootNames() throws Exception {
        UI.start();
        UI.menu("Open Existing Definition...");
        Window dialog = UI.window("Existing Definitions");
        assertNotNull(dialog);
        List<Object> names = new ArrayList<>();
        collect(dialog, names);
        dialog.dispose();
        // Entries read as NAME(ID), except BINARY, which carries no ID.
        assertTrue(names.containsAll(List.of("GERMAN(2)", "AMERICA(1)", "WE8ISO8859P1(31)",
            "GENERIC_M(10001)", "BINARY")), names.toString());
    }

    static void collect(java.awt.Component c, List<Object> names) {
        if (c instanceof JList)
            for (int i = 0; i < ((JList<?>) c).getModel().getSize(); i++)
                names.add(((JList<?>) c).getModel().getElementAt(i));
        // A JList is also a Container, so its children are searched as well.
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents())
                collect(child, names);
    }
}
