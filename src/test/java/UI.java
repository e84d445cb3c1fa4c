import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the program once, answers each dialog that opens (recording the messages),
 * and finds and clicks components.
 */
class UI {
    /**
     * Synchronized because messages are added on the event thread while tests read them from their
     * own thread.
     */
    static final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    /** The answer to confirm dialogs. */
    static int answer = JOptionPane.NO_OPTION;
    /** The text typed into input dialogs. */
    static String input;
    /** The file the next file chooser approves; null cancels it. */
    static File chosen;
    /** Fills and closes any other dialog that opens. */
    static java.util.function.Consumer<Window> fill = w -> { };

    static synchronized DataDef start() throws Exception {
        if (DataDef.instance == null || DataDef.instance.getJMenuBar() == null) {
            // Every window that opens gets answered, so a modal dialog never leaves a click
            // blocked.
            Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
                if (e.getID() == WindowEvent.WINDOW_OPENED)
                    answer((Window) e.getSource());
            }, AWTEvent.WINDOW_EVENT_MASK);
            SwingUtilities.invokeAndWait(() -> DataDef.main(new String[0]));
        }
        return DataDef.instance;
    }

    static void answer(Window w) {
        // A window holding an option pane is handled as a message dialog, even if it also holds a
        // file chooser.
        JOptionPane pane = find(w, JOptionPane.class);
        JFileChooser chooser = find(w, JFileChooser.class);
        if (pane != null) {
            messages.add(String.valueOf(pane.getMessage()));
            // This is deferred to the modal dialog's own event loop. Setting the value hides the
            // dialog and lets the blocked show call return.
            SwingUtilities.invokeLater(() -> {
                // The input must be set before the value, because setting the value closes the
                // dialog and the caller then reads the input.
                if (pane.getWantsInput())
                    pane.setInputValue(input);
                pane.setValue(answer);
            });
        } else if (chooser != null) {
            // The selected file must be set before approving, or the chooser approves whatever it
            // had selected.
            SwingUtilities.invokeLater(() -> {
                if (chosen == null) {
                    chooser.cancelSelection();
                } else {
                    chooser.setSelectedFile(chosen);
                    chooser.approveSelection();
                }
            });
        } else {
            SwingUtilities.invokeLater(() -> fill.accept(w));
        }
    }

    static <T extends Component> T find(Component c, Class<T> type) {
        return find(c, type, found -> true);
    }

    /**
     * Searches depth-first in component order, starting with c itself, and returns null if nothing
     * matches. It does not search windows that c owns.
     */
    static <T extends Component> T find(Component c, Class<T> type, java.util.function.Predicate<T> test) {
        if (type.isInstance(c) && test.test(type.cast(c)))
            return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type, test);
                if (found != null)
                    return found;
            }
        return null;
    }

    static AbstractButton button(Component c, String text) {
        return find(c, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** New, then the cells typed into the editor row (null leaves one as it is), then Add. */
    static void addRow(TablePage page, String... cells) throws Exception {
        click(page.newrow);
        SwingUtilities.invokeAndWait(() -> {
            // Row 0 is the editor row, and index i is the column.
            for (int i = 0; i < cells.length; i++)
                if (cells[i] != null)
                    page.model.setValueAt(cells[i], 0, i);
        });
        click(page.add);
    }

    static void click(AbstractButton b) throws Exception {
        // Returns only after the click's handlers finish, including any dialog they open, which
        // the listener answers.
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /** Clicks the item of the main window's File menu that has this text. */
    static void menu(String text) throws Exception {
        JMenu file = DataDef.instance.getJMenuBar().getMenu(0);
        // getItem gives null for separators.
        for (int i = 0; i < file.getItemCount(); i++)
            if (file.getItem(i) != null && text.equals(file.getItem(i).getText())) {
                click(file.getItem(i));
                return;
            }
        throw new AssertionError("no menu item " + text);
    }

    /** Selects the Preview NLT tab of an editor and gives the text it shows once it is made. */
    static String preview(Component editor, TResultPage result) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.JTabbedPane tabs = find(editor, javax.swing.JTabbedPane.class);
            tabs.setSelectedIndex(tabs.indexOfTab("Preview NLT"));
        });
        // Waits at most 100 × 50 ms = 5 s. After that it returns the text as it is, which may be
        // empty.
        for (int i = 0; i < 100 && result.getTextArea().getText().isEmpty(); i++)
            Thread.sleep(50);
        return result.getTextArea().getText();
    }

    /** Saves the definition shown to this file with Save As, then opens the file with Open File. */
    static void saveAndOpen(File file) throws Exception {
        // chosen stays set, so the Open File chooser approves this same file.
        chosen = file;
        menu("Save As...");
        if (!file.isFile())
            throw new AssertionError("not saved: " + file);
        menu("Open File...");
    }

    /** The visible window with this title. */
    static Window window(String title) {
        // Only dialogs match. A frame with this title gives null.
        for (Window w : Window.getWindows())
            if (w.isVisible() && w instanceof java.awt.Dialog && title.equals(((java.awt.Dialog) w).getTitle()))
                return w;
        return null;
    }
}
