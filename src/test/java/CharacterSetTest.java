/*
 * Drives the character set editor through menus, table pages and file dialogs. It checks that a
 * new definition survives a save and reopen and that the display flag adds and removes extension
 * tabs. It also covers importing user-defined characters from a text file and handling unreadable
 * or existing files. Each test starts the application through UI.start and reads the current
 * editor from DataDef.editor, since opening a file can put a new editor there.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CharacterSetTest {
    @TempDir
    Path dir;

    /**
     * Creates a blank character set from the menu and returns the editor DataDef then holds.
     */
    static CharacterSet newCharacterSet(DataDef app) throws Exception {
        UI.menu("New Character Set");
        return (CharacterSet) app.editor;
    }

    @Test
    void newCharacterSetIsSavedAndOpenedAgainWithItsRows() throws Exception {
        DataDef app = UI.start();
        CharacterSet cs = newCharacterSet(app);
        SwingUtilities.invokeAndWait(() -> {
            ((CHGeneralPage) cs.General).name.setText("we8test");
            ((CHGeneralPage) cs.General).iso.setText("100");
        });
        UI.addRow((TablePage) cs.characterData, "41", null, "0041");
        UI.addRow((TablePage) cs.characterData, "0xe9", null, "\\u00e9");
        UI.addRow((TablePage) cs.Uppercase, "e9", null, "c9");
        // Ticking the display box is what adds the extended classification and shape table pages
        // that the following rows go to.
        UI.click(((CHTypeSpecPage) cs.typespec).displayCBX);
        UI.addRow((TablePage) cs.EClassification, "41", null, "LATIN");
        UI.addRow((TablePage) cs.EClassification, "43", null, "LATIN");
        UI.addRow((TablePage) cs.EClassification, "45", null, "NEUTRAL");
        UI.click(((ShapeTablePage) cs.Shapetable).mbutt);
        UI.addRow((TablePage) cs.Shapetable, "41");
        // The expected ID 10001 is 0x2711, the hex digits at the end of this file name.
        UI.saveAndOpen(dir.resolve("lx22711.nlt").toFile());

        CharacterSet opened = (CharacterSet) app.editor;
        assertEquals("WE8TEST", ((CHGeneralPage) opened.General).getCharSetName());
        assertEquals(10001, opened.General.getID());
        assertEquals("100", ((CHGeneralPage) opened.General).iso.getText());
        // getTableData returns one Vector per stored column, code column first, so List.of wraps
        // the array to compare it whole.
        assertEquals(List.of(new Vector<>(List.of("41", "e9")), new Vector<>(List.of("0041", "00e9"))),
            List.of(((TablePage) opened.characterData).getTableData()));
        assertEquals(List.of(new Vector<>(List.of("e9")), new Vector<>(List.of("c9"))),
            List.of(((TablePage) opened.Uppercase).getTableData()));
        assertEquals("é", ((TablePage) opened.characterData).table.getValueAt(1, 1));
        assertEquals(List.of(new Vector<>(List.of("41", "43", "45")), new Vector<>(List.of("LATIN", "LATIN", "NEUTRAL"))),
            List.of(((TablePage) opened.EClassification).getTableData()));
        assertEquals(new Vector<>(List.of("41")), ((ShapeTablePage) opened.Shapetable).mModel.getTableData()[0]);
    }

    @Test
    void displayAddsAndRemovesTheExtensionTabs() throws Exception {
        DataDef app = UI.start();
        CharacterSet cs = newCharacterSet(app);
        CHTypeSpecPage spec = (CHTypeSpecPage) cs.typespec;
        UI.click(spec.displayCBX);
        JTabbedPane tabs = cs.tabbedPane;
        // With display set, the three extension tabs take indices 9 to 11.
        assertEquals(9, tabs.indexOfTab("Extended Classification"));
        assertEquals(10, tabs.indexOfTab("Shape Table"));
        assertEquals(11, tabs.indexOfTab("Ligature"));
        // toString gives the definition text: the flags line gains DISPLAY and a shape table
        // section appears, and the section goes again when the box is cleared.
        assertTrue(cs.toString().contains("flags= {ASCII_BASED,DISPLAY}"));
        assertTrue(cs.toString().contains("# Shape Table"));
        UI.click(spec.displayCBX);
        assertEquals(-1, tabs.indexOfTab("Shape Table"));
        assertFalse(cs.toString().contains("# Shape Table"));
    }

    @Test
    void userDefinedCharactersAreImported() throws Exception {
        DataDef app = UI.start();
        CharacterSet cs = newCharacterSet(app);
        File udc = dir.resolve("user.udc").toFile();
        // Each data line gives a native code or range, its Unicode code or range, a classification
        // and a display width; the range 8141-8142 becomes two rows sharing PRINTABLE and width 2.
        Files.writeString(udc.toPath(), "# user-defined characters\n8140 e000 LETTER 2\n8141-8142 e001-e002 PRINTABLE 2\n");
        UI.chosen = udc;
        UI.menu("Import User-Defined Characters...");
        assertEquals(List.of(new Vector<>(List.of("8140", "8141", "8142")), new Vector<>(List.of("e000", "e001", "e002"))),
            List.of(((TablePage) cs.characterData).getTableData()));
        assertEquals(new Vector<>(List.of("LETTER", "PRINTABLE", "PRINTABLE")), ((TablePage) cs.Classification).getTableData()[1]);
        assertEquals(new Vector<>(List.of("2", "2", "2")), ((TablePage) cs.DisplayWidth).getTableData()[1]);
    }

    @Test
    void aFileThatCannotBeOpenedGivesNothingToReadOrImport() throws Exception {
        DataDef app = UI.start();
        CharacterSet cs = newCharacterSet(app);
        // getInfo on a path with no file gives an empty result, and importing a missing file
        // leaves the character table with no rows.
        assertTrue(GetInfo.getInfo(dir.resolve("lx20341.nlt").toString()).isEmpty());
        UI.chosen = dir.resolve("missing.udc").toFile();
        UI.menu("Import User-Defined Characters...");
        assertEquals(0, ((TablePage) cs.characterData).table.getRowCount());
    }

    @Test
    void openExistingDefinitionFillsTheCharacterSetPages() throws Exception {
        DataDef app = UI.start();
        UI.menu("Open Existing Definition...");
        LanguageTerritoryTest.open("Character Set(ID)", "WE8ISO8859P1(31)");
        CharacterSet cs = (CharacterSet) app.editor;
        assertEquals("WE8ISO8859P1", ((CHGeneralPage) cs.General).getCharSetName());
        assertEquals("100", ((CHGeneralPage) cs.General).iso.getText());
        assertEquals(256, ((TablePage) cs.characterData).table.getRowCount());
        // Of the 256 rows, the one at index 0xe9 is expected to show é in its glyph column.
        assertEquals("é", ((TablePage) cs.characterData).table.getValueAt(0xe9, 1));
        assertEquals("0x3f", ((ReplacementPage) cs.Replacement).RCharValue.getText());
        assertTrue(((CHTypeSpecPage) cs.typespec).ascii.isSelected());
        assertTrue(app.importUDC.isEnabled());
    }

    @Test
    void aCharacterSetGetInfoRefusesGivesAMessage() throws Exception {
        DataDef app = UI.start();
        Object shown = newCharacterSet(app);
        File file = dir.resolve("lx20367.nlb").toFile();
        // Writes a short binary file with two values at fixed offsets; the test relies only on
        // GetInfo refusing it.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.seek(4);
            out.writeShort(1);
            out.seek(100);
            out.writeShort(871);
        }
        UI.messages.clear();
        UI.chosen = file;
        UI.menu("Open File...");
        // The last message must say the file cannot be read, and the editor shown before stays in
        // place.
        assertTrue(UI.messages.get(UI.messages.size() - 1).contains("cannot be read"), UI.messages.toString());
        assertSame(shown, app.editor);
    }
}
