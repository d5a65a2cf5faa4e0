package core.files.Conversion;

import core.files.reader.ReadTXTFile;
import core.files.writer.WriteExcelFile;
import core.reports.TestReporter;

import java.io.File;
import java.util.List;

/**
 * Convert CSV files to Excel files
 */
public class ConvertCSVToExcel {

    /**
     * Convert CSV to Excel
     *
     * @param csvFilePath   File path of CSV file
     * @param excelFilePath File path of Excel file
     *                      Note: The data is written to a sheet named after the CSV file
     */
    public static void convertCSVToExcel(String csvFilePath, String excelFilePath) {
        // Read CSV file
        List<String> fileContent = ReadTXTFile.readTxtFile(csvFilePath);

        // Get the sheet name
        String sheetName = new File(csvFilePath).getName().replaceAll("\\.csv$", "");

        // Write the data to the Excel
        int counter = 0;
        for (String line : fileContent) {
            // The first CSV line becomes the header and each later line is written at row index
            // counter, so a three-line file gives the header plus rows 1 and 2. An empty file
            // writes nothing, not even a sheet.
            if (counter == 0) {
                WriteExcelFile.writeHeaderToExcelSheet(excelFilePath, sheetName, line);
                counter++;
            } else {
                WriteExcelFile.writeRowToExcelSheet(excelFilePath, sheetName, counter, line);
                counter++;
            }
        }
    }

    /**
     * Converts a list of CSV files to a single Excel file.
     * Each CSV file is represented as a separate sheet in the Excel file, with the file name as the sheet name.
     *
     * @param csvFolderPath The path to the folder containing the CSV files.
     * @param excelFilePath The path where the resulting Excel file will be saved.
     */
    public static void convertListCSVsToExcel(String csvFolderPath, String excelFilePath) {

        // Check that the provided CSV folder path is a directory
        if (!new File(csvFolderPath).isDirectory()) {
            // Reporting here does not return early. A non-directory path goes on to listFiles,
            // which returns null for it, and the method then returns without converting anything.
            TestReporter.error("CSV Folder Path Provided isn't directory or hasn't files, Please check: " + csvFolderPath, false);
        }

        // Get a list of all the files in the folder
        File[] files = new File(csvFolderPath).listFiles();

        // Nothing to convert when the path couldn't be listed
        if (files == null) {
            return;
        }

        // Iterate through each file in the folder
        for (File file : files) {
            // Convert the CSV file to an Excel sheet
            convertCSVToExcel(file.getPath(), excelFilePath);
        }
    }

}
