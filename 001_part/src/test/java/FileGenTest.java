/*
 * Drives FileGen.main through its dialog-based loop while a daemon helper thread answers each
 * JOptionPane as it appears and records the message it showed. A script alternates an expected
 * message with the answer to give it. run splits the script into expected messages and answers,
 * and after main returns compares what was shown with what was expected. Each test can then check
 * the files left in a temporary folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Needs a display (xvfb-run -a). A script is pairs: the message a dialog should show, and the answer given to it.
public class FileGenTest {
    /**
     * Each prompt must match the dialog message exactly, including any trailing space, since the
     * messages are compared with equals.
     */
    private static final String BASE = "What is the base name? ";
    private static final String EXT = "What should the file extensions be (exclude .)?";
    private static final String SAME = "Would you like to create files in the same folder? ";
    private static final String OTHER = "Would you like to create files in a different folder? ";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * If the script and the program fall out of step, main can wait on a dialog nobody answers,
     * and the timeout turns that hang into a failure.
     */
    @Test(timeout = 20000)
    public void createsNumberedFilesAndReportsExistingOnes() throws Exception {
        String dir = tmp.getRoot().getPath(), path = dir + "/a-";
        // Two rounds run in one folder. The first creates a-1.txt and a-2.txt. The second asks for
        // 3, so 1 and 2 are reported as existing and only a-3.txt is made.
        run("Which folder?", dir, BASE, "a", EXT, "txt", "How many?", "2",
                "Successfully created " + path + "1.txt\nSuccessfully created " + path + "2.txt\n", "OK",
                SAME, "Yes", BASE, "a", EXT, "txt", "How many?", "3",
                path + "1.txt already exists!\n" + path + "2.txt already exists!\nSuccessfully created "
                        + path + "3.txt\n", "OK",
                SAME, "No", OTHER, "No", "Goodbye!", "OK");
        for (int i = 1; i <= 3; i++) {
            assertTrue(new File(path + i + ".txt").isFile());
        }
    }

    @Test(timeout = 20000)
    public void asksAgainForSpacesAndNonNumbersAndLeavesAMissingFolder() throws Exception {
        String dir = tmp.getRoot().getPath(), missing = dir + "/nope";
        // Each invalid answer brings an error dialog and then the same prompt again. The folder
        // that does not exist gets an error and leads straight to the different-folder question.
        run("Which folder?", dir, BASE, "a b", "Your input cannot contain spaces!", "OK", BASE, "a",
                EXT, "txt", "How many?", "x", "That's not a number!", "OK", "How many?", "1",
                "Successfully created " + dir + "/a-1.txt\n", "OK", SAME, "No", OTHER, "Yes",
                "Which folder?", missing, BASE, "b", EXT, "txt", "How many?", "1",
                missing + " doesn't exist!", "OK", OTHER, "No", "Goodbye!", "OK");
    }

    // Runs FileGen as a user does while a helper thread answers its dialogs in turn, then checks what they showed.
    private static void run(String... script) throws Exception {
        // shown is written by the helper thread and read by the test thread, hence the thread-safe
        // list.
        List<Object> expected = new ArrayList<>(), shown = new CopyOnWriteArrayList<>();
        for (int i = 0; i < script.length; i += 2) {
            expected.add(script[i]);
        }
        Thread helper = new Thread(() -> {
            try {
                // Odd indices are the answers, so a script of 2n entries makes the helper answer n
                // dialogs.
                for (int i = 1; i < script.length; i += 2) {
                    JOptionPane pane = null;
                    while (pane == null) {
                        // Polls every open window until a showing dialog appears; a dialog already
                        // answered is hidden, so it is not picked up again.
                        for (Window window : Window.getWindows()) {
                            if (window instanceof JDialog && window.isShowing()) {
                                // Assumes the JOptionPane is the first component of the dialog's
                                // content pane.
                                pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                            }
                        }
                        Thread.sleep(100); // lets a dialog that was just found finish showing before it is answered
                    }
                    shown.add(pane.getMessage());
                    answer(pane, script[i]);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // A daemon, so a helper still polling after a failure does not keep the JVM alive.
        helper.setDaemon(true);
        helper.start();
        // Blocks on each modal dialog until the helper answers it, and returns once Goodbye is
        // acknowledged.
        FileGen.main(new String[0]);
        assertEquals(expected, shown);
    }

    // OK_OPTION and YES_OPTION are the same value; the dialog is hidden when this returns.
    private static void answer(JOptionPane pane, String answer) throws Exception {
        // Runs on the event thread, as Swing components require, and waits so the next poll sees
        // this dialog closed.
        SwingUtilities.invokeAndWait(() -> {
            if (pane.getWantsInput()) {
                pane.setInputValue(answer);
            }
            // Any answer other than No counts as confirmation; for input dialogs the typed text is
            // set first.
            pane.setValue(answer.equals("No") ? JOptionPane.NO_OPTION : JOptionPane.OK_OPTION);
        });
    }
}
