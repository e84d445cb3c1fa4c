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
}
