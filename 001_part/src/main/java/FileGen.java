/*
 * Creates numbered empty files through Swing dialogs, asking for a folder, a base name, an
 * extension and a count, then trying to create each file and showing one summary dialog per batch.
 * An inner loop repeats batches in the same folder, and an outer loop starts over with a new
 * folder. Both input helpers exit the program when a dialog is cancelled, so main never receives
 * null.
 */
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

public class FileGen {
    public static void main(String[] args) {
        StringBuilder result = new StringBuilder();
        int resp = -1;
        do {
            String folder = getStringInput("Which folder?");
            do {
                String baseName = getStringInput("What is the base name? "),
                        ext = getStringInput("What should the file extensions be (exclude .)?");
                int count = getIntInput("How many?");
                try {
                    for (int i = 1; i <= count; i++) {
                        // With folder "docs", base "note", ext "txt" and count 2, this gives
                        // docs/note-1.txt and docs/note-2.txt. An empty folder gives note-1.txt,
                        // relative to the working directory. A count of zero or less skips the
                        // loop and leaves the summary empty.
                        String path = folder + (folder.length() == 0 ? "" : "/") + baseName + "-" + i + "." + ext;
                        File file = new File(path);
                        // createNewFile returns false for an existing path and leaves that file
                        // untouched.
                        if (file.createNewFile()) {
                            result.append("Successfully created ").append(path).append("\n");
                        } else {
                            result.append(path).append(" already exists!\n");
                        }
                    }
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(null, folder + " doesn't exist!");
                    // Leaves the inner loop without showing the summary, so control goes straight
                    // to the different-folder question.
                    break;
                }
                JOptionPane.showMessageDialog(null, result.toString());
                // Clears the text so the next batch reports only its own files.
                result.setLength(0);
                resp = JOptionPane.showConfirmDialog(null, "Would you like to create files in the same folder? ", "", JOptionPane.YES_NO_OPTION);
            } while (resp == JOptionPane.YES_OPTION);
            resp = JOptionPane.showConfirmDialog(null, "Would you like to create files in a different folder? ", "", JOptionPane.YES_NO_OPTION);
        } while (resp == JOptionPane.YES_OPTION);
        JOptionPane.showMessageDialog(null, "Goodbye!");
    }

    private static String getStringInput(String msg) {
        while (true) {
            String input = JOptionPane.showInputDialog(msg);
            if (input == null) {
                // Cancelling or closing the dialog returns null, which ends the whole program.
                System.exit(0);
            }
            // Any space causes a re-prompt, but an empty string is accepted.
            if (!input.contains(" ")) {
                return input;
            }
            JOptionPane.showMessageDialog(null, "Your input cannot contain spaces!");
        }
    }
    private static int getIntInput(String msg) {
        while (true) {
            String input = JOptionPane.showInputDialog(msg);
            if (input == null) {
                System.exit(0);
            }
            try {
                // Leading or trailing spaces and decimals fail to parse, so the user is asked
                // again.
                return Integer.parseInt(input);
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(null, "That's not a number!");
            }
        }
    }
}
