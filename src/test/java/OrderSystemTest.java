/*
 * Tests the OrderSystem program end to end by starting it as a separate JVM, typing scripted
 * choices on its standard input and checking the printed bill. run returns the program's merged
 * output, and bill keeps only the part from the "Bill Details:" heading onward, so tests can
 * address bill lines by index.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

public class OrderSystemTest {

    // Runs the program as its own process, as the start command does, and types the input.
    private static String run(String input) throws Exception {
        // Uses the JVM running the tests, and its class path, so the child process loads the same
        // classes.
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "OrderSystem")
                .redirectErrorStream(true).start();
        // Closing stdin ends the input, so the program must finish using only the scripted lines.
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit fails the test and shows the whole output as the message.
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    private static List<String> bill(String output) {
        // If the heading is absent, indexOf gives -1 and substring throws.
        return output.substring(output.indexOf("Bill Details:")).lines().toList();
    }

    @Test
    void ordersSeveralItemsPastWrongChoices() throws Exception {
        // Garlic & Jalapeno x1 after quantities 0 and -2 are asked again, wrong category 9,
        // wrong item 6 of cold drinks, Cold Coffee x3.
        String output = run("2\n3\n0\n-2\n1\nY\n9\n4\n6\nY\n3\n2\n3\nN\n");

        // A limit of -1 keeps trailing empty pieces, so the number of pieces minus one counts
        // every match, even one at the end.
        assertEquals(2, output.split("Invalid choice", -1).length - 1);
        // The wrong category goes straight back to the menu; the wrong item still asks.
        assertEquals(3, output.split("anything else", -1).length - 1);
        List<String> bill = bill(output);
        assertTrue(Pattern.matches("Date & Time: \\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}:\\d{2}", bill.get(1)), bill.get(1));
        // 130 + 3 × 80 = 370, 18% of 370 is 66.6, and the total is 436.6.
        assertEquals(List.of(
                "Itemized Order:",
                "Garlic & Jalapeno - 130 Rs x1 @ 130 Rs each",
                "Cold Coffee - 80 Rs x3 @ 80 Rs each",
                "",
                "Subtotal: 370 Rs",
                "GST (18%): 66.6 Rs",
                "Grand Total: 436.6 Rs"), bill.subList(2, bill.size()));
    }

    @Test
    void billAddsGstToSubtotal() throws Exception {
        List<String> bill = bill(run("1\n3\n2\nN\n"));

        // subList(3) skips the heading, date and "Itemized Order:" lines; 2 × 250 = 500 and 18% is
        // 90.0, shown with one decimal place.
        assertEquals(List.of(
                "Pepperoni - 250 Rs x2 @ 250 Rs each",
                "",
                "Subtotal: 500 Rs",
                "GST (18%): 90.0 Rs",
                "Grand Total: 590.0 Rs"), bill.subList(3, bill.size()));
    }
}
