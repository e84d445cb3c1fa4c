/*
 * Tests the table pages on their own, outside an editor. It covers row editing, duplicate refusal,
 * glyph and code columns kept in step, sorting by option and by header click, multi-column and
 * sequence values, the shape table's edit row, and the read-only canonical rules. Pages are built
 * on the event thread through onEdt, values go into row 0 of page.model, and firstColumn reads the
 * shown table in view order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TablePageTest {

    @BeforeEach
    void start() throws Exception {
        UI.start();
    }

    /**
     * Runs the call on the event thread and waits; the one-element arrays carry the result and any
     * exception out of the lambda, and the exception is rethrown on the calling thread. The cast
     * to T is unchecked.
     */
    static <T> T onEdt(Callable<T> call) throws Exception {
        Object[] result = new Object[1];
        Exception[] thrown = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                thrown[0] = e;
            }
        });
        if (thrown[0] != null)
            throw thrown[0];
        return (T) result[0];
    }

    static void type(TablePage page, int column, String value) throws Exception {
        // Writes into row 0 of page.model, the edit row, which is separate from the stored rows in
        // page.table.
        SwingUtilities.invokeAndWait(() -> page.model.setValueAt(value, 0, column));
    }

    static Vector<String> column(String... values) {
        return new Vector<>(List.of(values));
    }

    @Test
    void rowsAreAddedModifiedSearchedAndDeleted() throws Exception {
        BaseLetterPage page = onEdt(BaseLetterPage::new);
        UI.click(page.newrow);
        type(page, 0, "00e9");
        // Typing a code fills the glyph column beside it, so 00e9 shows é.
        assertEquals("é", page.model.getValueAt(0, 1));
        type(page, 2, "0065");
        UI.click(page.add);
        assertEquals(1, page.table.getRowCount());
        assertEquals("\\u00e9", page.table.getValueAt(0, 0));
        assertEquals(0, page.table.getSelectedRow());
        // toString writes the page's section of the definition, with codes prefixed by 0x.
        assertTrue(page.toString().contains("base_letter = {\n       0x00e9: 0x0065\n   }"), page.toString());

        type(page, 2, "0045");
        UI.click(page.modify);
        assertTrue(page.toString().contains("0x00e9: 0x0045"), page.toString());

        UI.addRow(page, "00e8", null, "0065");
        UI.click(page.newrow);
        // Search matches the short form e9 against stored 00e9, selects that row and loads it into
        // the edit row, which then shows the modified 0045.
        type(page, 0, "e9");
        UI.click(page.search);
        assertEquals("\\u00e9", page.table.getValueAt(page.table.getSelectedRow(), 0));
        assertEquals("\\u0045", page.model.getValueAt(0, 2));

        UI.click(page.delete);
        assertEquals(1, page.table.getRowCount());
        assertEquals(column("00e8"), page.getTableData()[0]);
    }

    @Test
    void aDuplicateCodeIsRefused() throws Exception {
        BaseLetterPage page = onEdt(BaseLetterPage::new);
        page.setTableData(new Vector[] {column("00e9"), column("0065")});
        UI.messages.clear();
        // 0xe9 is taken as the same code as the stored 00e9, so the add is refused with exactly
        // one message and the table keeps one row.
        UI.addRow(page, "0xe9", null, "0065");
        assertEquals(List.of("Mapping for native codepoint 0xe9 has been already defined, cannot have duplicate mapping."),
            UI.messages);
        assertEquals(1, page.table.getRowCount());
    }

    @Test
    void aGlyphTypedInTheGlyphColumnBringsItsCode() throws Exception {
        BaseLetterPage page = onEdt(BaseLetterPage::new);
        type(page, 3, "e");
        assertEquals("\\u0065", page.model.getValueAt(0, 2));
    }

    @Test
    void theSortChoicesOrderTheRows() throws Exception {
        COSorterPage page = onEdt(() -> new COSorterPage("MAJOR/MINOR SORT", "MAJOR/MINOR SORT"));
        // Rows are C(2,7), A(3,1) and B(2,5); option 2 orders them B, C, A, by major and then by
        // minor, and option 1 orders them C, B, A.
        page.setTableData(new Vector[] {column("0043", "0041", "0042"), column("2", "3", "2"), column("7", "1", "5")});
        SwingUtilities.invokeAndWait(() -> page.sortOption.setSelectedItem(Constant.MajMinSortOption[2]));
        assertEquals(List.of("0x0042", "0x0043", "0x0041"), firstColumn(page));
        SwingUtilities.invokeAndWait(() -> page.sortOption.setSelectedItem(Constant.MajMinSortOption[1]));
        assertEquals(List.of("0x0043", "0x0042", "0x0041"), firstColumn(page));
    }

    @Test
    void clickingAColumnHeaderSortsTheRows() throws Exception {
        CasePage page = onEdt(() -> new CasePage(CasePage.UPPERCASE, "Lower-to-Upper Case", "Lower-to-Upper Case"));
        page.setTableData(new Vector[] {column("62", "e9", "61"), column("42", "c9", "41")});
        clickHeader(page.table);
        assertEquals(List.of("0x61", "0x62", "0xe9"), firstColumn(page));
    }

    @Test
    void combinationLettersStoreFourDataColumns() throws Exception {
        CombinationLetterPage page = onEdt(CombinationLetterPage::new);
        UI.addRow(page, "0063", null, "0068", null, "5", "1");
        Vector[] data = page.getTableData();
        // getTableData holds only the four data columns, without the glyph ones.
        assertEquals(4, data.length);
        assertEquals(List.of(column("0063"), column("0068"), column("5"), column("1")), List.of(data));
        assertTrue(page.toString().contains("character1 = 0x0063\n   character2 = 0x0068\n   major_sort = 5\n"));
    }

    @Test
    void aSequenceOfCodesIsStoredAsOneValue() throws Exception {
        COExpandPage page = onEdt(COExpandPage::new);
        UI.addRow(page, "00e6", null, "\\u0061\\u0065");
        // The sequence of two escapes is stored as one value, x0061x0065, shown as ae and written
        // with \x escapes by toString.
        assertEquals(column("x0061x0065"), page.getTableData()[1]);
        assertEquals("ae", page.table.getValueAt(0, 3));
        assertTrue(page.toString().contains("00e6 = \\x0061\\x0065\n"), page.toString());
        UI.click(page.newrow);
        type(page, 1, "x");
        // On this page typing a glyph in column 1 fills the code in column 0.
        assertEquals("\\u0078", page.model.getValueAt(0, 0));
    }

    @Test
    void theShapeTableEditorFollowsTheSelectedRowOfASortedTable() throws Exception {
        ShapeTablePage page = onEdt(ShapeTablePage::new);
        for (String code : new String[] {"44", "41", "43", "42"})
            UI.addRow(page, code);
        // The header sort changes only the view: the stored order stays 44, 41, 43, 42, as the
        // delete check below shows.
        clickHeader(page.iTable);
        assertEquals(List.of("0x41", "0x42", "0x43", "0x44"), firstColumn(page));
        SwingUtilities.invokeAndWait(() -> page.iTable.setRowSelectionInterval(0, 0));
        UI.click(page.mbutt);
        // The edit row shows 0x41, the code of view row 0, not of stored row 0.
        UI.click(page.ibutt);
        assertEquals("0x41", page.model.getValueAt(0, 0));
        SwingUtilities.invokeAndWait(() -> page.iTable.setRowSelectionInterval(1, 1));
        // View row 1 is 42, so delete removes 42 from the stored data, and the edit row follows
        // the new view row 1.
        UI.click(page.delete);
        assertEquals(List.of(column("44", "41", "43")), List.of(page.getTableData()));
        assertEquals(page.iTable.getValueAt(1, 0), page.model.getValueAt(0, 0));
    }

    @Test
    void canonicalRulesAreSortedOnTheDecomposedFormAndReadOnly() throws Exception {
        CanonicalPage page = onEdt(CanonicalPage::new);
        assertFalse(UI.button(page, "Add").isEnabled());
        assertFalse(UI.button(page, "Delete").isEnabled());
        // Each decomposed value in column 2 has four hex digits after its first two characters,
        // and those base codes must never decrease down the table.
        assertTrue(page.table.getRowCount() > 100);
        int previous = 0;
        for (int row = 0; row < page.table.getRowCount(); row++) {
            String decomposed = (String) page.table.getValueAt(row, 2);
            int base = Integer.parseInt(decomposed.substring(2, 6), 16);
            assertTrue(base >= previous, decomposed);
            previous = base;
        }
    }

    /**
     * Calls each header mouse listener directly with a single click at 0,0, on the first column.
     */
    static void clickHeader(javax.swing.JTable table) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.table.JTableHeader header = table.getTableHeader();
            for (java.awt.event.MouseListener l : header.getMouseListeners())
                l.mouseClicked(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
    }

    static List<Object> firstColumn(TablePage page) {
        List<Object> values = new java.util.ArrayList<>();
        for (int row = 0; row < page.table.getRowCount(); row++)
            values.add(page.table.getValueAt(row, 0));
        return values;
    }
}
