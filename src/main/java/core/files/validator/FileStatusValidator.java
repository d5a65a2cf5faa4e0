package core.files.validator;

import core.reports.TestReporter;

import java.io.File;

/**
 * @DESCRIPTION: This class used to validate the files status before using them
 */
public class FileStatusValidator {

    /**
     * Check if the file exists
     * @param filePath: File path
     * @return true if the path is of an existing file
     */
    public static boolean isFileExist(String filePath) {
        // Null gives false. A directory also gives false, because isFile needs a regular file.
        return filePath != null && new File(filePath).isFile();
    }



    /**
     * Verify the file exists, otherwise report an error that stops the caller
     * @param filePath: File path
     */
    public static void verifyFileStatus(String filePath) {
        if (!isFileExist(filePath)) {
            // stop is true, so this throws a RuntimeException.
            TestReporter.error("File doesn't exist, Please check your file path: " + filePath, true);
        }
    }

}
