/*
 * Builds small xlsx workbooks in the temp folder and checks how the Excel reader, writer and CSV
 * converter index sheets, rows and columns. Several readers count from 1, while getColumnValues
 * and the writer use 0-based indexes, as the expected values show.
 */
package core.files;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import core.files.Conversion.ConvertCSVToExcel;
import core.files.reader.ReadExcelFile;
import core.files.writer.WriteExcelFile;
import core.internal.EnvironmentInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.testng.annotations.Test;

public class ExcelTest {

    /**
     * Every workbook goes under the temp folder.
     */
    private static final String EXCEL_FOLDER = EnvironmentInterface.TEMP_RESOURCES_PATH + "excel/";

    @Test
    public void excelSheetsRowsAndCellsAreRead() throws Exception {
        String excelFile = EXCEL_FOLDER + "read.xlsx";
        FileHelper.createFolders(excelFile);
        // try-with-resources closes both the stream and the workbook, so the file is complete
        // before it is read.
        try (Workbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(excelFile)) {
            Sheet people = workbook.createSheet("People");
            people.createRow(0).createCell(0).setCellValue("name");
            people.getRow(0).createCell(1).setCellValue("age");
            people.createRow(1).createCell(0).setCellValue("Bob");
            people.getRow(1).createCell(1).setCellValue(5);
            people.createRow(2).createCell(0).setCellValue("Alice");
            people.getRow(2).createCell(1).setCellValue(true);
            workbook.createSheet("Cities").createRow(0).createCell(0).setCellValue("Cairo");
            // The second Cities row has only column 1 set, which leaves its first cell missing.
            workbook.getSheet("Cities").createRow(1).createCell(1).setCellValue("Nile");
            workbook.write(out);
        }

        assertEquals(ReadExcelFile.readExcelWorkbook(excelFile).getNumberOfSheets(), 2);
        // Sheet indexes start at 1 here, so index 2 is the second sheet, "Cities".
        assertEquals(ReadExcelFile.getExcelSheetByIndex(excelFile, 2).getSheetName(), "Cities");
        // getLastRowNum is 0-based, so three rows give 2.
        assertEquals(ReadExcelFile.getExcelSheetByName(excelFile, "People").getLastRowNum(), 2);
        // With no sheet given, the first sheet is read. Each row becomes its cells joined with a
        // trailing comma; the number 5 reads as "5.0" and the boolean as "true".
        assertEquals(ReadExcelFile.getAllDataFromExcelSheet(excelFile), List.of("name,age,", "Bob,5.0,", "Alice,true,"));
        // The missing first cell of the Nile row is left out rather than written as an empty
        // field.
        assertEquals(ReadExcelFile.getAllDataFromExcelSheet(excelFile, 2), List.of("Cairo,", "Nile,"));
        assertEquals(ReadExcelFile.getRowFromExcelSheet(excelFile, 2).getCell(0).getStringCellValue(), "Bob");
        // Rows and columns both count from 1: row 3, column 1 is "Alice".
        assertEquals(ReadExcelFile.getCellValueFromExcelRow(excelFile, 3, 1), "Alice");
        assertEquals(ReadExcelFile.getCellValueFromExcelRow(excelFile, 2, 1, 1), "Cairo");
        // Column 2 of the second row is the number 5, read as "5.0".
        assertEquals(ReadExcelFile.getCellValueFromExcelRow(ReadExcelFile.getRowFromExcelSheet(excelFile, 2), 2), "5.0");
        assertEquals(ReadExcelFile.getRowValuesFromExcelSheet(excelFile, 1, 3), "Alice,true,");
        // Here the column index is 0-based, and the values are joined with no trailing comma.
        assertEquals(ReadExcelFile.getColumnValues(excelFile, 0), "name,Bob,Alice");
        // The Cities header row has no cell in column 1, so only "Nile" is returned.
        assertEquals(ReadExcelFile.getColumnValues(excelFile, 2, 1), "Nile");
        // A cell that doesn't exist reads as an empty string.
        assertEquals(ReadExcelFile.getCellValueFromExcelRow(excelFile, 2, 1, 2), "");
        // Row 2 of the second sheet exists but has no column-1 cell, so the result is empty.
        assertEquals(ReadExcelFile.getCellValueFromExcelRow(ReadExcelFile.getRowFromExcelSheet(excelFile, 2, 2), 1), "");
    }



    @Test
    public void excelIsMadeWithBoldHeaderAndDataRows() throws Exception {
        String excelFile = EXCEL_FOLDER + "write.xlsx";
        // The old file is deleted so the header and rows are written into a new workbook.
        FileHelper.deleteFile(excelFile);
        FileHelper.createFolders(excelFile);
        WriteExcelFile.writeHeaderToExcelSheet(excelFile, "Results", "name,age");
        // Row indexes here are 0-based, after the header at row 0, which is why sheet.getRow(2)
        // below holds the second data row.
        WriteExcelFile.writeRowToExcelSheet(excelFile, "Results", 1, "Bob,5");
        WriteExcelFile.writeRowToExcelSheet(excelFile, "Results", 2, "Alice,7");

        Workbook workbook = ReadExcelFile.readExcelWorkbook(excelFile);
        Sheet sheet = workbook.getSheet("Results");
        Cell header = sheet.getRow(0).getCell(1);
        assertEquals(header.getStringCellValue(), "age");
        assertTrue(workbook.getFontAt(header.getCellStyle().getFontIndex()).getBold());
        Row lastRow = sheet.getRow(2);
        // The values are stored as text, so "7" is read with getStringCellValue.
        assertEquals(lastRow.getCell(0).getStringCellValue() + lastRow.getCell(1).getStringCellValue(), "Alice7");
    }



    @Test
    public void eachCsvOfAFolderBecomesASheetNamedAfterIt() {
        String excelFile = EXCEL_FOLDER + "converted.xlsx";
        FileHelper.deleteFile(excelFile);
        FileHelper.createFolders(excelFile);
        // createTempFile puts these under the temp folder, which is the folder passed to the
        // converter below.
        FileHelper.createTempFile("csv/users.csv", "name,age\nBob,5\nAlice,7");
        FileHelper.createTempFile("csv/cities.csv", "city\nCairo");
        ConvertCSVToExcel.convertListCSVsToExcel(EnvironmentInterface.TEMP_RESOURCES_PATH + "csv", excelFile);

        // Each sheet is expected to be named after its CSV without the extension. Row 2 is the
        // third CSV line, since the header is row 0.
        assertEquals(ReadExcelFile.getExcelSheetByName(excelFile, "users").getRow(2).getCell(0).getStringCellValue(), "Alice");
        assertEquals(ReadExcelFile.getExcelSheetByName(excelFile, "cities").getRow(1).getCell(0).getStringCellValue(), "Cairo");
    }



    @Test
    public void csvPathThatIsNoFolderIsReported() {
        String excelFile = EXCEL_FOLDER + "none.xlsx";
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream systemErr = System.err;
        // The converter reports a bad folder on standard error instead of throwing, so System.err
        // is captured and then restored in finally.
        System.setErr(new PrintStream(console));
        try {
            ConvertCSVToExcel.convertListCSVsToExcel("src/test/resources/users.csv", excelFile);
        } finally {
            System.setErr(systemErr);
        }
        assertTrue(console.toString().contains("isn't directory"));
        // No workbook is expected to be created for a path that isn't a folder.
        assertFalse(new File(excelFile).exists());
    }

}
