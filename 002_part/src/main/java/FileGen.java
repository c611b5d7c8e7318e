import java.io.File;
import java.io.IOException;
import java.util.Scanner;

public class FileGen {

    public static void main(String[] args) throws IOException {

        // initialize a scanner for user input
        Scanner input = new Scanner(System.in);

        // prompt for which folder
        while (true) {
            System.out.print("Which folder? ");
            String folderName = input.nextLine();

            // repeat for each batch of files in the same folder
            while (true) {
                // prompt for the base name
                System.out.print("What is the base name? ");
                String baseName = input.nextLine();

                // prompt for number of files to create
                System.out.print("How many? ");
                while (!input.hasNextInt()) {
                    // Drop the whole rejected line, otherwise hasNextInt keeps seeing the same
                    // token and never ends.
                    input.nextLine();
                    System.out.print("That's not a number! How many? ");
                }
                int n = input.nextInt();
                // Consume the rest of the number's line, or the next base-name prompt would read
                // an empty string.
                input.nextLine();

                // create files one at a time if they don't already exist
                try {
                    // Zero or negative n creates nothing.
                    for (int i = 1; i <= n; i++) {
                        // An empty folder name means the working directory; "docs", "a", n=2 gives
                        // docs/a-1 and docs/a-2.
                        String filepath = folderName + (folderName.length() == 0 ? "" : "/") + baseName + "-" + i;
                        File file = new File(filepath);
                        if (file.createNewFile()) {
                            System.out.println("Successfully created " + filepath);
                        } else {
                            System.out.println(filepath + " already exists!");
                        }
                    }
                } catch (IOException e) {
                    // Files made before the failure stay; break skips to the different-folder
                    // question.
                    System.out.println(folderName + " doesn't exist!");
                    break;
                }

                // ask to create files in the same folder again
                System.out.println("Would you like to create files in the same folder (y/n)? ");
                String sameFolder = input.next();
                input.nextLine();
                if (!sameFolder.equals("y")) {
                    break;
                }
            }

            // ask to create files in another folder
            System.out.println("Would you like to create files in a different folder (y/n)? ");
            String otherFolder = input.next();
            input.nextLine();
            if (!otherFolder.equals("y")) {
                break;
            }

        }

        System.out.println("Goodbye!");

    }

}
