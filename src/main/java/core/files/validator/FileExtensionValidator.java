package core.files.validator;

import core.reports.TestReporter;

import java.util.Arrays;

import org.apache.commons.io.FilenameUtils;

/**
 * @DESCRIPTION: This class used to validate the files extensions before reading them
 */
public class FileExtensionValidator {

    /**
     * Verify the file is an Excel file (xls, xlsx)
     * @param filePath: File path
     */
    public static void verifyExcelFileType(String filePath) {
        verifyFileType(filePath, "xls", "xlsx");
    }



    /**
     * Verify the file is a JSON file (json)
     * @param filePath: File path
     */
    public static void verifyJSONFileType(String filePath) {
        verifyFileType(filePath, "json");
    }



    /**
     * Verify the file is a properties file (properties)
     * @param filePath: File path
     */
    public static void verifyPropertiesFileType(String filePath) {
        verifyFileType(filePath, "properties");
    }



    /**
     * Verify the file extension is one of the given extensions, otherwise report an error that stops the caller
     * @param filePath: File path
     * @param extensions: Allowed extensions
     */
    private static void verifyFileType(String filePath, String... extensions) {
        // Compared in lower case, so "DATA.XLSX" passes. A path without an extension gives "" and
        // is rejected.
        String extension = FilenameUtils.getExtension(filePath).toLowerCase();
        if (!Arrays.asList(extensions).contains(extension)) {
            // stop is true, so this throws and the caller never reads the file. The message lists
            // the allowed extensions, e.g. "xls or xlsx".
            TestReporter.error("File type isn't supported, Please provide " + String.join(" or ", extensions)
                    + " file: " + filePath, true);
        }
    }

}
