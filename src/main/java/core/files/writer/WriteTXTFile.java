package core.files.writer;

import core.files.FileHelper;
import core.reports.TestReporter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Class for writing data to text files.
 */
public class WriteTXTFile {

    /**
     * Write the content to the text file, its folders are created and an older file is replaced.
     *
     * @param filePath The path of the text file.
     * @param content  The content to write.
     */
    public static void writeTxtFile(String filePath, String content) {
        // writeString fails if a parent folder is missing, so the folders are made first.
        FileHelper.createFolders(filePath);
        try {
            // Default options create the file or truncate an older one, and the text is written as
            // UTF-8.
            Files.writeString(Paths.get(filePath), content);
        } catch (IOException e) {
            TestReporter.error("Unable to write text file, Please check your file path: " + filePath, e, true);
        }
    }

}
