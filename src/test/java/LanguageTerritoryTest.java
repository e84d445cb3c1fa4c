/*
 * Covers the language and territory editors. New definitions are previewed, saved and reopened,
 * ISO week numbering on the calendar is checked, and existing definitions are opened from the
 * dialog. It also checks the refusals around boot names and the return of discarded IDs. The open
 * helper finds a list in the Existing Definitions dialog by the label above it, selects an entry
 * and presses Open, while lists walks a component tree collecting every JList.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LanguageTerritoryTest {
    @TempDir
    Path dir;

    @Test
    void newLanguageIsPreviewedSavedAndOpenedAgain() throws Exception {
        DataDef app = UI.start();
        UI.menu("New Language");
        Language lang = (Language) app.editor;
        LGeneralPage general = (LGeneralPage) lang.General;
        // Fields are set on the event thread; the name is typed in lower case, and both the
        // preview and the reopen expect it upper-cased.
        SwingUtilities.invokeAndWait(() -> {
            general.name.setText("elvish");
            general.abbreviation.setText("EV");
            general.territory.setSelectedItem("GERMANY");
            general.linguistic.setSelectedItem("GERMAN");
            ((LMonthPage) lang.Month).fullName[0].setText("Narvinyë");
            ((LDayPage) lang.Day).abbrName[1].setText("Mon");
            ((LMiscellaryPage) lang.Miscellary).affirmative.setText("ná");
            ((LCharPage) lang.CharRule).nonInitial.setText("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghij");
        });
        // The preview already shows the upper-cased name before anything is saved.
        String preview = UI.preview(lang, (TResultPage) lang.Result);
        assertTrue(preview.contains("Name=\"ELVISH\""), preview);

        File file = dir.resolve("lx003e9.nlt").toFile();
        UI.saveAndOpen(file);
        Language opened = (Language) app.editor;
        LGeneralPage g = (LGeneralPage) opened.General;
        assertEquals("ELVISH", g.getLanguageName());
        assertEquals("EV", g.abbreviation.getText());
        // The reopened language keeps the ID the new one was given, 0x3e9 being the hex at the end
        // of the file name.
        assertEquals(general.getID(), g.getID());
        assertEquals("GERMANY", g.territory.getSelectedItem());
        assertEquals("GERMAN", g.linguistic.getSelectedItem());
        assertEquals("Narvinyë", ((LMonthPage) opened.Month).fullName[0].getText());
        assertEquals("Mon", ((LDayPage) opened.Day).abbrName[1].getText());
        assertEquals("ná", ((LMiscellaryPage) opened.Miscellary).affirmative.getText());
        // The 46 typed characters come back with a line break after the 29th, after ABC...XYZ012,
        // so the stored rule is wrapped.
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ012\n3456789abcdefghij", ((LCharPage) opened.CharRule).nonInitial.getText());
        // After save and open, DataDef reports the saved file's path as its file name.
        assertEquals(file.getPath(), DataDef.getFileName());
    }

    @Test
    void newTerritoryIsSavedAndOpenedAgain() throws Exception {
        DataDef app = UI.start();
        UI.menu("New Territory");
        Territory terr = (Territory) app.editor;
        SwingUtilities.invokeAndWait(() -> {
            ((TGeneralPage) terr.General).name.setText("Arda");
            ((TGeneralPage) terr.General).abbreviation.setText("AR");
            // Buttons are found by their text: Wed on the calendar page and 100- on the number
            // page, and the reopen checks both are still selected.
            UI.button(terr.Calendar, "Wed").doClick();
            ((TDateTimePage) terr.DateTime).SDF.setSelectedItem("YY/MM/DD");
            ((TDateTimePage) terr.DateTime).STF.setSelectedItem("");
            UI.button(terr.Number, "100-").doClick();
            ((TNumberPage) terr.Number).listSeparatorBox.setSelectedItem(";");
            ((TMonetaryPage) terr.Monetary).fractionDigits.setSelectedIndex(4);
            ((TMonetaryPage) terr.Monetary).ICSym.setSelectedItem("VND");
        });
        UI.saveAndOpen(dir.resolve("lx103e9.nlt").toFile());

        Territory opened = (Territory) app.editor;
        assertEquals("ARDA", ((TGeneralPage) opened.General).getTerritoryName());
        assertEquals("AR", ((TGeneralPage) opened.General).abbreviation.getText());
        assertTrue(UI.button(opened.Calendar, "Wed").isSelected());
        assertEquals("YY/MM/DD", ((TDateTimePage) opened.DateTime).SDF.getSelectedItem());
        assertEquals("", ((TDateTimePage) opened.DateTime).STF.getSelectedItem());
        assertTrue(UI.button(opened.Number, "100-").isSelected());
        assertEquals(";", ((TNumberPage) opened.Number).listSeparatorBox.getSelectedItem());
        assertEquals(4, ((TMonetaryPage) opened.Monetary).fractionDigits.getSelectedIndex());
        JComboBox<?> currency = ((TMonetaryPage) opened.Monetary).ICSym;
        // getItemAt on the selected index gives the chosen currency entry.
        assertEquals("VND", currency.getItemAt(currency.getSelectedIndex()));
    }

    @Test
    void anIsoWeekOneIsTheFirstRowMoreThanHalfFull() throws Exception {
        UI.start();
        // month start, week start, the row of Week1 (row 0 holds the day names)
        int[][] cases = {{5, 5, 1}, {3, 5, 2}};
        for (int[] c : cases) {
            // A fresh Calendar is built on the event thread for each case through
            // TablePageTest.onEdt.
            Calendar calendar = TablePageTest.onEdt(() -> new Calendar(true));
            SwingUtilities.invokeAndWait(() -> {
                calendar.setMonthWeeksStartsOn(c[0], c[1]);
                calendar.setISO(true);
            });
            javax.swing.JLabel week1 = UI.find(calendar, javax.swing.JLabel.class, l -> "Week1".equals(l.getText()));
            // The Week1 label's index among its siblings is taken as its row. When month and week
            // start on the same day, row 1 is already week one. In the second case the first
            // partial row is not more than half full, so Week1 falls to row 2.
            assertEquals(c[2], java.util.Arrays.asList(week1.getParent().getComponents()).indexOf(week1));
        }
    }

    @Test
    void openExistingDefinitionFillsTheLanguagePages() throws Exception {
        DataDef app = UI.start();
        UI.menu("Open Existing Definition...");
        // Selects GERMAN(2) under Language(ID) in the dialog the menu command just opened.
        open("Language(ID)", "GERMAN(2)");
        Language lang = (Language) app.editor;
        LGeneralPage g = (LGeneralPage) lang.General;
        assertEquals("GERMAN", g.getLanguageName());
        assertEquals(2, g.getID());
        assertEquals("GERMANY", g.territory.getSelectedItem());
        assertEquals("WE8ISO8859P1", g.charSet.getSelectedItem());
        assertEquals("JANUAR", ((LMonthPage) lang.Month).fullName[0].getText());
        assertEquals("NEIN", ((LMiscellaryPage) lang.Miscellary).negative.getText());
        // Opening an existing definition sets the file name to the binary lx00002.nlb, whose
        // digits match ID 2.
        assertTrue(DataDef.getFileName().endsWith("lx00002.nlb"));
    }

    @Test
    void showExistingDefinitionsOfATerritoryFillsItsPages() throws Exception {
        DataDef app = UI.start();
        UI.menu("New Territory");
        // The territory's general page has its own Show Existing Definitions button that opens the
        // same dialog.
        UI.click(UI.button(((Territory) app.editor).General, "Show Existing Definitions"));
        open("Territory(ID)", "GERMANY(2)");
        Territory terr = (Territory) app.editor;
        assertEquals("GERMANY", ((TGeneralPage) terr.General).getTerritoryName());
        assertTrue(UI.button(terr.Calendar, "Mon").isSelected());
        assertEquals("EUR", ((TMonetaryPage) terr.Monetary).ICSym.getSelectedItem());
        assertEquals("DD.MM.RR", ((TDateTimePage) terr.DateTime).SDF.getSelectedItem());
    }

    @Test
    void savingABootNameWithAnotherIdIsRefused() throws Exception {
        DataDef app = UI.start();
        UI.menu("New Language");
        // American belongs to an existing boot definition with another ID, so Save As must show a
        // message naming an existing definition and write no file.
        SwingUtilities.invokeAndWait(() -> ((LGeneralPage) ((Language) app.editor).General).name.setText("American"));
        File file = dir.resolve("lx003e9.nlt").toFile();
        UI.chosen = file;
        UI.messages.clear();
        UI.menu("Save As...");
        assertTrue(UI.messages.get(0).contains("existing definition"), UI.messages.toString());
        assertFalse(file.exists());
    }

    @Test
    void aNewDefinitionDiscardedUnsavedGivesItsIdBack() throws Exception {
        DataDef app = UI.start();
        UI.menu("New Language");
        int first = ((Language) app.editor).General.getID();
        // Answering No to the prompt from the second New Language discards the unsaved one, and
        // its ID is given back so the next new language gets the same number.
        UI.answer = javax.swing.JOptionPane.NO_OPTION;
        UI.menu("New Language");
        assertEquals(first, ((Language) app.editor).General.getID());
    }

    /** Selects the entry in the list under this label of the Existing Definitions dialog, then Open. */
    static void open(String label, String entry) throws Exception {
        java.awt.Window dialog = UI.window("Existing Definitions");
        SwingUtilities.invokeAndWait(() -> {
            // Each list sits three containers below a panel whose first component is the label
            // naming it, so the label text picks the list; setSelectedValue with true also scrolls
            // to the entry.
            for (JList<?> list : lists(dialog))
                if (((javax.swing.JLabel) list.getParent().getParent().getParent().getComponent(0)).getText().equals(label))
                    ((JList<Object>) list).setSelectedValue(entry, true);
        });
        UI.click(UI.button(dialog, "Open"));
    }

    /**
     * Depth-first search returning lists in component order; once a JList is found its own
     * children are not searched.
     */
    static java.util.List<JList<?>> lists(java.awt.Component c) {
        java.util.List<JList<?>> found = new java.util.ArrayList<>();
        if (c instanceof JList)
            found.add((JList<?>) c);
        else if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents())
                found.addAll(lists(child));
        return found;
    }
}
