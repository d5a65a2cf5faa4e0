package core.files.writer;

import core.reports.TestReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Static helpers that load the whole workbook, change one sheet, and write the whole workbook back
 * to the same path.
 */
public class WriteExcelFile {

    /**
     * Write row of data to excel sheet, if sheet doesn't exist then it will be created,
     * if row doesn't exist then it will be created at the given row number (minimum 1).
     *
     * @param excelFileName   String for excel file absolute path.
     * @param excelSheetName  String for sheet name, it will be created if it doesn't exist.
     * @param rowNo           int for row number that will be written, it will be created if it doesn't exist.
     * @param rowData         String for row data separated by comma.
     */
    public static void writeRowToExcelSheet(String excelFileName, String excelSheetName, int rowNo, String rowData) {
        // The file must already exist; unlike writeHeaderToExcelSheet, a missing file ends in the
        // catch below rather than in a new workbook.
        try {
            // Get Excel Sheet and create it if it doesn't exist
            Workbook workbook = WorkbookFactory.create(new FileInputStream(new File(excelFileName)));
            Sheet sheet;
            if (workbook.getSheet(excelSheetName) != null) {
                sheet = workbook.getSheet(excelSheetName);
            } else {
                sheet = workbook.createSheet(excelSheetName);
            }

            // Get Row and create it if it doesn't exist
            rowNo = (rowNo <= 1) ? 1 : rowNo;
            // POI row indices are zero-based and rowNo was clamped to at least 1, so index 0, the
            // header row, is never written here.
            Row row;
            if (sheet.getRow(rowNo) != null) {
                row = sheet.getRow(rowNo);
            } else {
                row = sheet.createRow(rowNo);
            }

            // Write data to each cell in row
            int counter = 0;
            // split drops trailing empty values and does no quoting, so a comma inside a value
            // starts a new cell. Cells beyond the last value keep their earlier content.
            for (String cellData : rowData.split(",")) {
                row = addRowCell(row, counter, cellData);
                counter++;
            }
            // Write Excel workbook to file
            FileOutputStream fileOut;
            // The workbook is fully loaded by now, so this overwrites the file with every sheet as
            // read plus this row.
            fileOut = new FileOutputStream(excelFileName);
            workbook.write(fileOut);
            fileOut.flush();
            fileOut.close();
            workbook.close();

        } catch (Throwable throwable) {
            // Any Throwable, including a missing file or sheet-name error, is printed and passed
            // to TestReporter instead of being rethrown.
            throwable.printStackTrace();
            TestReporter.error("Error while writing results to excel file: " + excelFileName, throwable, true);
        }
    }

    /**
     * Write header row of data to the first row of excel sheet, if file or sheet doesn't exist
     * then it will be created.
     *
     * @param excelFileName   String for excel file absolute path.
     * @param excelSheetName  String for sheet name, it will be created if it doesn't exist.
     * @param rowData         String for row data separated by comma.
     */
    public static void writeHeaderToExcelSheet(String excelFileName, String excelSheetName, String rowData) {
        try {
            // Create Excel Workbook if it doesn't exist, otherwise insert to existing Excel
            Workbook workbook;
            // A new file is always created as .xlsx, whatever its extension. An existing file's
            // format is detected by WorkbookFactory.
            if (new File(excelFileName).exists()) {
                workbook = WorkbookFactory.create(new FileInputStream(new File(excelFileName)));
            } else {
                workbook = new XSSFWorkbook();
            }

            // Create or get Excel sheet
            Sheet sheet;
            if (workbook.getSheet(excelSheetName) != null) {
                sheet = workbook.getSheet(excelSheetName);
            } else {
                sheet = workbook.createSheet(excelSheetName);
            }

            // Create excel sheet header
            Font headerFont = workbook.createFont();
            headerFont.setBold(true);
            headerFont.setFontHeightInPoints((short) 14);
            headerFont.setColor(IndexedColors.RED.getIndex());
            CellStyle headerCellStyle = workbook.createCellStyle();
            headerCellStyle.setFont(headerFont);

            // Write header data to cells
            Row headerRow = sheet.createRow(0);
            // Row 0 is recreated on every call, so an earlier, longer header leaves no stale
            // cells.
            int counter = 0;
            for (String cellData : rowData.split(",")) {
                Cell cell = headerRow.createCell(counter);
                cell.setCellValue(cellData);
                cell.setCellStyle(headerCellStyle);
                counter++;
            }

            // Write Excel workbook to file
            FileOutputStream fileOut;
            fileOut = new FileOutputStream(excelFileName);
            workbook.write(fileOut);
            fileOut.flush();
            fileOut.close();
            workbook.close();

        } catch (Throwable throwable) {
            TestReporter.error("Error while writing results to excel file: " + excelFileName, throwable, true);
        }
    }

    /**
     * Write cell data to Excel row, if cell doesn't exist, it will be added to row.
     *
     * @param row     Row that will be written into.
     * @param cellNo  int for cell position in row.
     * @param data    String for cell data.
     *
     * @return Row of given data (row, cell, data).
     */
    private static Row addRowCell(Row row, int cellNo, String data) {
        // An existing cell keeps its style and only gets a new value. The same row is returned, so
        // the caller's reassignment changes nothing.
        if (row.getCell(cellNo) != null) {
            row.getCell(cellNo).setCellValue(data);
        } else {
            row.createCell(cellNo).setCellValue(data);
        }
        return row;
    }
}
