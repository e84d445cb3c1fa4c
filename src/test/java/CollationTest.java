/*
 * Exercises the linguistic sort editors. It saves and reopens a monolingual sort and inserts code
 * points into a multilingual sort's Unicode collation tree. It also inserts into rules read from a
 * file and opens existing sorts from the dialog. The static helpers select a tree row by its label
 * text, drive the Insert New Node dialog through the UI.fill hook and read the tree's row labels
 * in display order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CollationTest {
    @TempDir
    Path dir;

    @Test
    void newMonolingualSortIsSavedAndOpenedAgain() throws Exception {
        DataDef app = UI.start();
        UI.menu("New Monolingual Linguistic Sort");
        Collation co = (Collation) app.editor;
        int id = co.General.getID();
        // Monolingual sorts are expected to get IDs strictly between 1000 and 2000, while the
        // multilingual test expects one above 10002.
        assertTrue(id > 1000 && id < 2000, "a monolingual ID: " + id);
        SwingUtilities.invokeAndWait(() -> ((COGeneralPage) co.General).name.setText("Quenya"));
        // Each null falls on a glyph column, which the page shows beside each code it follows.
        UI.addRow((TablePage) co.MajMinSort, "0071", null, "30", "1");
        UI.addRow((TablePage) co.BaseLetter, "00e9", null, "0065");
        UI.addRow((TablePage) co.Uppercase, "00df", null, "0073", null, "0053", null, "0053");
        UI.saveAndOpen(dir.resolve("lx303e9.nlt").toFile());

        Collation opened = (Collation) app.editor;
        assertEquals("QUENYA", ((COGeneralPage) opened.General).getCollationName());
        assertEquals(id, opened.General.getID());
        assertEquals(List.of(column("0071"), column("30"), column("1")), List.of(((TablePage) opened.MajMinSort).getTableData()));
        assertEquals(List.of(column("00e9"), column("0065")), List.of(((TablePage) opened.BaseLetter).getTableData()));
        assertEquals(List.of(column("00df"), column("0073"), column("0053"), column("0053")),
            List.of(((TablePage) opened.Uppercase).getTableData()));
    }

    @Test
    void codePointsInsertedOnUnicodeCollationReachTheTreeTheLogAndThePreview() throws Exception {
        DataDef app = UI.start();
        UI.menu("New Multilingual Linguistic Sort");
        Collation82 co = (Collation82) app.editor;
        assertTrue(co.General.getID() > 10002, "a multilingual ID: " + co.General.getID());
        COUniColPage page = (COUniColPage) co.UniCollation;
        // selected node, value, order, level: the third one goes before a head split at the tertiary level
        String[][] inserts = {{"Primary", "0x61", "After", "Primary"}, {"0061", "0x62", "After", "Tertiary"},
            {"0061", "0x63", "Before", "Primary"}};
        for (String[] insert : inserts)
            insert(page, insert);
        // The log names the inserted value, its level and order, and the selected node; a selected
        // code point appears in its \x form.
        assertTrue(app.log.getText().contains("---Inserted codepoint 0x61 at primary level difference after codepoint Primary in Unicode Collation Rules sequence\n"),
            app.log.getText());
        assertTrue(app.log.getText().contains("---Inserted codepoint 0x62 at tertiary level difference after codepoint \\x0061 in "),
            app.log.getText());
        // Row labels in display order: c stands alone ahead of a, and b follows a in one group,
        // which the preview writes as the bracketed pair of parenthesised codes.
        assertEquals(List.of("Primary", "\\x0063   c", "Secondary", "Tertiary", "\\x0061   a", "\\x0062   b"), rows(page));
        String preview = UI.preview(co, (TResultPage) co.Result);
        assertTrue(preview.contains("# Unicode Collation Rules\n{\\x0063},\n{[(\\x0061),(\\x0062)]},\nEND_COLLATION_RULES"), preview);

        // a short form of a code point already there is refused
        select(page, "0063");
        // UI.input answers the modify prompt with 0x61, a short form of 0061 already in the
        // sequence.
        UI.input = "0x61";
        UI.messages.clear();
        UI.click(page.modifyButton);
        assertTrue(UI.messages.contains("The new codepoint 0x61 already exists in the collation sequence!"), UI.messages.toString());
        // The refused change leaves the first rules column as c, a, b.
        assertEquals(column("0063", "0061", "0062"), page.uniCORules[0]);
    }

    @Test
    void aSortOpenedWithATertiaryGroupStraightInAPrimaryOneTakesInserts() throws Exception {
        DataDef app = UI.start();
        File file = dir.resolve("lx32712.nlt").toFile();
        // The first rule puts a and b, each in parentheses, straight inside one braces group, with
        // c in a group of its own.
        java.nio.file.Files.writeString(file.toPath(), "name = QUENYA_M\nid = 10002\nBEGIN_COLLATION_RULES=\n"
            + "{(\\x0061),(\\x0062)},\n{\\x0063},\nEND_COLLATION_RULES\n");
        UI.chosen = file;
        UI.menu("Open File...");
        COUniColPage page = (COUniColPage) ((Collation82) app.editor).UniCollation;
        insert(page, "0061", "0x64", "Before", "Primary");
        insert(page, "0061", "0x65", "After", "Tertiary");
        // d goes before a as a new primary entry, and e lands right after a and ahead of b, so the
        // group read from the file takes the tertiary insert.
        assertEquals(List.of("Primary", "\\x0064   d", "Secondary", "Tertiary", "\\x0061   a", "\\x0065   e", "\\x0062   b",
            "\\x0063   c"), rows(page));
    }

    /** Selects the first tree row whose label holds this text. */
    static void select(COUniColPage page, String text) throws Exception {
        // Tree access runs on the event thread, and only the first row whose label contains the
        // text is selected; for example, "0063" picks c's row.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < page.uniCOTree.getRowCount(); i++)
                if (page.uniCOTree.getPathForRow(i).getLastPathComponent().toString().contains(text)) {
                    page.uniCOTree.setSelectionRow(i);
                    break;
                }
        });
    }

    /** Selected node, value, order, level: Add through the Insert New Node dialog. */
    static void insert(COUniColPage page, String... insert) throws Exception {
        select(page, insert[0]);
        // UI.fill receives each dialog that opens; it fills only Insert New Node, typing the value
        // and pressing the order, level and OK buttons.
        UI.fill = w -> {
            if ("Insert New Node".equals(((Dialog) w).getTitle())) {
                UI.find(w, JTextField.class).setText(insert[1]);
                UI.button(w, insert[2]).doClick();
                UI.button(w, insert[3]).doClick();
                UI.button(w, "OK").doClick();
            }
        };
        try {
            UI.click(page.insertButton);
        } finally {
            UI.fill = w -> { };
        }
    }

    /**
     * JTree.getRowCount counts only visible rows, so collapsed children are left out of the list.
     */
    static List<String> rows(COUniColPage page) {
        List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < page.uniCOTree.getRowCount(); i++)
            rows.add(page.uniCOTree.getPathForRow(i).getLastPathComponent().toString());
        return rows;
    }

    @Test
    void openExistingDefinitionFillsTheSortPages() throws Exception {
        DataDef app = UI.start();
        UI.menu("Open Existing Definition...");
        LanguageTerritoryTest.open("Linguistic Sort(ID)", "GERMAN(4)");
        Collation mono = (Collation) app.editor;
        assertEquals("GERMAN", ((COGeneralPage) mono.General).getCollationName());
        assertEquals("\\u00df", ((TablePage) mono.SpecialLetter).table.getValueAt(0, 0));
        assertEquals("\\u00c9", ((TablePage) mono.BaseLetter).table.getValueAt(8, 0));
        assertEquals("\\u0045", ((TablePage) mono.BaseLetter).table.getValueAt(8, 2));

        // The general page's Show Existing Definitions button opens the dialog again, and the sort
        // chosen there replaces the first in DataDef.editor.
        UI.click(UI.button(mono.General, "Show Existing Definitions"));
        LanguageTerritoryTest.open("Linguistic Sort(ID)", "GENERIC_M(10001)");
        Collation82 multi = (Collation82) app.editor;
        assertEquals("GENERIC_M", ((COGeneralPage82) multi.General).getCollationName());
        // GENERIC_M gives 20 Unicode collation rules and fills GetInfo's shared non-spacing table,
        // where 0308 maps to 2; its context-sensitive and expand rules hold code sequences as
        // x-prefixed hex runs.
        assertEquals(20, ((COUniColPage) multi.UniCollation).uniCORules[0].size());
        assertEquals(2, GetInfo.sharedInstance().getNonSpaceTable().get("0308"));
        assertEquals(column("x0063x0068", "x0043x0068"), ((COUniColPage) multi.ContextSensitive).uniCORules[0]);
        assertEquals(column("x00e6", "x00df"), ((TablePage) multi.ExpandRules).getTableData()[0]);
    }

    static Vector<String> column(String... values) {
        return new Vector<>(List.of(values));
    }
}
