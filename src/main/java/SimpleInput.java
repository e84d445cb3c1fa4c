/*
 * Reads typed values from standard input, printing a prompt first. For integers, doubles and dates
 * it prints an error and asks again until the line parses. Every reader goes through
 * promptedReadLine, which uses one shared buffered reader over System.in and turns an IOException
 * into an UncheckedIOException.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SimpleInput {

    public static String readLine(String prompt) {
        return promptedReadLine(prompt);
    }

    public static String readLine() {
        return readLine("");
    }

    public static int readInteger(String prompt) {
        while (true) {
            String intString = promptedReadLine(prompt);
            try {
                // Surrounding spaces are trimmed, so " 42 " gives 42, while "4.2" or "" is
                // rejected and the prompt repeats.
                return (Integer.valueOf(intString.trim())).intValue();
            } catch (NumberFormatException e) {
                System.out.println("Not an integer. Please re-enter. ");
            }
        }
    }

    public static int readInteger() {
        return readInteger("");
    }

    public static double readDouble(String prompt) {
        while(true) {
            String doubleString = promptedReadLine(prompt);
            try {
                return(Double.valueOf(doubleString.trim())).doubleValue();
            } catch (NumberFormatException e) {
                System.out.println("Not a double value. Please re-enter. ");
            }
        }
    }

    public static double readDouble() {
        return readDouble("");
    }

    public static Date readDate(String prompt) {
        while (true) {
            String dateString = promptedReadLine(prompt);
            try {
                // Under the non-lenient "M/d/yy" pattern, "2/30/21" is refused and one-digit
                // fields such as "3/4/21" are accepted. DateFormat.parse(String) may stop before
                // the end of the string, so text following a valid date is ignored.
                return dateParser.parse(dateString);
            } catch (ParseException e) {
                System.out.println("Improper date, please re-enter "
                                   + "(mm/dd/yy expected). ");
            }
        }
    }

    public static Date readDate() {
        return readDate("");
    }

    private static String promptedReadLine(String prompt) {
        try {
            // Uses print rather than println, so the answer is typed on the same line as the
            // prompt.
            System.out.print(prompt);
            return reader.readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static BufferedReader reader
        = new BufferedReader(new InputStreamReader(System.in));
    private static SimpleDateFormat dateParser
        = new SimpleDateFormat("M/d/yy");

    static {
        // Runs after dateParser's initializer, because static initializers run in textual order,
        // and both finish before any method can be called.
        dateParser.setTimeZone(TimeZone.getDefault( ));
        dateParser.setLenient(false);
    }
}//# end of SimpleInput class
