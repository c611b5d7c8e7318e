/*
 * Runs the console version of FileGen.main with scripted standard input and captured standard
 * output. It then compares the whole transcript and checks the three extensionless files made in a
 * temporary folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileGenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createsNumberedFilesAndReportsExistingOnes() throws Exception {
        String dir = tmp.getRoot().getPath(), path = dir + "/a-";
        // Answers in order: the folder, base a, count 2, y for the same folder, base a, count 3,
        // then n and n to end.
        System.setIn(new ByteArrayInputStream((dir + "\na\n2\ny\na\n3\nn\nn\n").getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Autoflush lets every prompt reach the buffer, and the finally restores the real stream
        // even if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            FileGen.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        // Typed input is not echoed, so the prompts run together on one line, while each y/n
        // prompt ends with a newline.
        assertEquals("Which folder? What is the base name? How many? "
                + "Successfully created " + path + "1\nSuccessfully created " + path + "2\n"
                + "Would you like to create files in the same folder (y/n)? \n"
                + "What is the base name? How many? "
                + path + "1 already exists!\n" + path + "2 already exists!\nSuccessfully created " + path + "3\n"
                + "Would you like to create files in the same folder (y/n)? \n"
                + "Would you like to create files in a different folder (y/n)? \nGoodbye!\n", out.toString());
        for (int i = 1; i <= 3; i++) {
            assertTrue(new File(path + i).isFile());
        }
    }
}
