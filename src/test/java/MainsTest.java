/*
 * Checks that each listed editor and page class has a main method that opens exactly one new
 * showing frame. It also checks that Slip's main, fed blank lines on standard input, colours the
 * holder of its first added button cyan. New frames are found by comparing Frame.getFrames with a
 * snapshot taken before each call, and each is disposed so the next class starts clean.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MainsTest {

    @Test
    void theEditorsAndPagesRunOnTheirOwn() throws Exception {
        UI.start();
        String[] classes = {"Language", "Territory", "CharacterSet", "Collation", "Collation82",
            "LMonthPage", "LDayPage", "LMiscellaryPage", "LCharPage", "TCalendarPage", "TDateTimePage",
            "TNumberPage", "TResultPage", "BaseLetterPage", "COSorterPage", "CasePage", "CharacterData",
            "ClassificationPage", "CombinationLetterPage", "DisplayWidthPage", "EClassificationPage",
            "LigaturePage", "MBEquivalentPage", "ReplacementPage", "ShapeTablePage", "SpecialBaseLetterPage",
            "SpecialCasePage", "SpecialLetterPage", "PComboBox", "PList"};
        for (String name : classes) {
            Set<Frame> before = new HashSet<>(Arrays.asList(Frame.getFrames()));
            SwingUtilities.invokeAndWait(() -> {
                try {
                    // Each main is invoked by reflection; the cast to Object passes the empty
                    // array as the single argument instead of as the varargs list. Failures are
                    // rethrown with the class name.
                    Class.forName(name).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(name, e);
                }
            });
            int shown = 0;
            for (Frame f : Frame.getFrames())
                if (!before.contains(f) && f.isShowing()) {
                    shown++;
                    f.dispose();
                }
            assertEquals(1, shown, name);
        }
    }

    @Test
    void slipColoursTheItemOfTheIndexItIsGiven() throws Exception {
        UI.start();
        java.io.InputStream in = System.in;
        // Standard input is replaced with five blank lines for Slip's reads and restored in
        // finally.
        System.setIn(new java.io.ByteArrayInputStream("\n\n\n\n\n".getBytes()));
        try {
            // its icon is item 0, so item 1 is the first button it adds
            SwingUtilities.invokeAndWait(() -> Slip.main(new String[0]));
        } finally {
            System.setIn(in);
        }
        javax.swing.JButton first = null;
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && first == null)
                first = UI.find(f, javax.swing.JButton.class, b -> "1111".equals(b.getText()));
        SwingUtilities.getWindowAncestor(first).dispose();
        assertEquals(java.awt.Color.cyan, first.getParent().getBackground());
    }
}
