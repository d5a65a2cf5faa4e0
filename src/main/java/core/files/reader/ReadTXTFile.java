package core.files.reader;

import core.files.FileHelper;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for reading data from text files (txt, csv).
 */
public class ReadTXTFile {

    /**
     * Reads all lines of the text file.
     *
     * @param txtFileName The path or name of the text file to read.
     * @return A List of the file lines.
     */
    public static List<String> readTxtFile(String txtFileName) {
        // A name that isn't an existing file is resolved through FileHelper, e.g. "users.txt"
        // becomes "src/test/resources/users.txt".
        if (!FileStatusValidator.isFileExist(txtFileName)) {
            txtFileName = FileHelper.getFileAbsolutePath(txtFileName);
        }
        // Throws a RuntimeException if neither the given path nor the resolved one is a file,
        // including when the resolved path is null.
        FileStatusValidator.verifyFileStatus(txtFileName);

        List<String> lines = new ArrayList<>();
        try {
            lines = Files.readAllLines(Paths.get(txtFileName));
        } catch (IOException e) {
            TestReporter.error("Unable to read provided text file, Please check your file path: " + txtFileName, e, true);
        }
        return lines;
    }



    /**
     * Gets a specific line of the text file. Line numbers start from 0.
     *
     * @param txtFileName The path or name of the text file to read.
     * @param rowNumber   The 0-based index of the line.
     * @return The line, or an empty String if the file has no such line.
     */
    public static String getRowOfTxtFile(String txtFileName, int rowNumber) {
        List<String> lines = readTxtFile(txtFileName);
        // A negative index or one past the end gives "" instead of an exception, e.g. row 3 of a
        // three-line file.
        return (rowNumber >= 0 && rowNumber < lines.size()) ? lines.get(rowNumber) : "";
    }

}
