package core.files.reader;

import core.files.FileHelper;
import core.files.validator.FileExtensionValidator;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Class for reading data from Excel files using Apache POI.
 */

public class ReadExcelFile {

    /**
     * Reads the Excel workbook from the specified file.
     *
     * @param excelFileName The path of the Excel file to read.
     * @return The Workbook object representing the Excel file.
     */
    public static Workbook readExcelWorkbook(String excelFileName) {
        // A path not found as given is resolved through FileHelper, and every later check and the
        // stream use the resolved path.
        if (!FileStatusValidator.isFileExist(excelFileName)) {
            excelFileName = FileHelper.getFileAbsolutePath(excelFileName);
        }
        // Status and extension are verified before any stream is opened on the file.
        FileStatusValidator.verifyFileStatus(excelFileName);
        FileExtensionValidator.verifyExcelFileType(excelFileName);

        Workbook workbook = null;
        try {
            // WorkbookFactory picks the workbook format from the file content, not from the
            // extension.
            workbook = WorkbookFactory.create(new FileInputStream(excelFileName));
        } catch (IOException e) {
            TestReporter.error("Unable to read provided excel sheet, Please check your excel path: " + excelFileName, e, true);
        }
        // Null is returned when the read failed and the error report returned control.
        return workbook;
    }

    /**
     * Gets a specific sheet from an Excel file by index. Sheet numbers start from 1.
     *
     * @param excelFileName The name of the Excel file to read.
     * @param sheetNo       The index of the sheet to retrieve (1-based index).
     * @return The sheet as an Apache POI Sheet object.
     */
    public static Sheet getExcelSheetByIndex(String excelFileName, int sheetNo) {
        // Sheet number 0 is treated as 1, so both mean the first sheet. The 1-based value is then
        // shifted to the 0-based POI index, so sheetNo 3 becomes getSheetAt(2). Negative numbers
        // are not adjusted.
        sheetNo = (sheetNo == 0) ? (1) : (sheetNo);
        Workbook workbook = readExcelWorkbook(excelFileName);
        return workbook.getSheetAt(sheetNo - 1);
    }

    /**
     * Gets a specific sheet from an Excel file by name.
     *
     * @param excelFileName  The name of the Excel file to read.
     * @param excelSheetName The name of the sheet to retrieve.
     * @return The sheet as an Apache POI Sheet object.
     */
    public static Sheet getExcelSheetByName(String excelFileName, String excelSheetName) {
        Workbook workbook = readExcelWorkbook(excelFileName);
        // POI returns null when no sheet has this name.
        return workbook.getSheet(excelSheetName);
    }

    /**
     * Gets all data from a specific sheet in an Excel file.
     *
     * @param excelFileName The name of the Excel file to read.
     * @param sheetNo       The index of the sheet to retrieve (1-based index).
     * @return An ArrayList containing the row data as Strings.
     */
    public static ArrayList<String> getAllDataFromExcelSheet(String excelFileName, int sheetNo) {
        // The POI row iterator only visits rows that exist in the file, so gaps in the sheet are
        // skipped.
        Iterator<Row> allRows = getExcelSheetByIndex(excelFileName, sheetNo).iterator();
        Row row;
        String rowData;
        ArrayList<String> rowsData = new ArrayList<>();
        while (allRows.hasNext()) {
            row = allRows.next();
            rowData = getRowValuesFromExcelSheet(row);
            // Rows whose cells all produce empty text are dropped, so list positions do not match
            // sheet row numbers.
            if (!rowData.isEmpty()) {
                rowsData.add(rowData);
            }
        }
        return rowsData;
    }

    /**
     * Gets all data from the first sheet in an Excel file.
     *
     * @param excelFileName The name of the Excel file to read.
     * @return An ArrayList containing the row data as Strings.
     */
    public static ArrayList<String> getAllDataFromExcelSheet(String excelFileName) {
        return getAllDataFromExcelSheet(excelFileName, 1);
    }


    /**
     * Gets a specific row from the first sheet in an Excel file.
     *
     * @param excelFileName The name of the Excel file to read.
     * @param rowNo         The 1-based index of the row to retrieve.
     * @return Row object representing the desired row.
     */
    public static Row getRowFromExcelSheet(String excelFileName, int rowNo) {
        // Sheet 0 is passed, which getExcelSheetByIndex maps to the first sheet.
        return getRowFromExcelSheet(excelFileName, 0, rowNo);
    }

    /**
     * Gets a specific row from a specific sheet in an Excel file.
     *
     * @param excelFileName The name of the Excel file to read.
     * @param sheetNo       The index of the sheet to retrieve (1-based index).
     * @param rowNo         The 1-based index of the row to retrieve.
     * @return The row as an Apache POI Row object.
     */
    public static Row getRowFromExcelSheet(String excelFileName, int sheetNo, int rowNo) {
        // Row 0 means the same as row 1. POI getRow returns null for a row that was never created.
        rowNo = (rowNo == 0) ? (1) : (rowNo);
        return getExcelSheetByIndex(excelFileName, sheetNo).getRow(rowNo - 1);
    }


    /**
     * Gets the value from a specific cell in an Excel row.
     *
     * @param excelFileName The name of the Excel file to read.
     * @param rowNo         The index of the row.
     * @param columnNo      The index of the column.
     * @return The cell value as a String.
     */
    public static String getCellValueFromExcelRow(String excelFileName, int rowNo, int columnNo) {
        // Sheet 0 is passed, which selects the first sheet.
        return getCellValueFromExcelRow(excelFileName, 0, rowNo, columnNo);
    }

    /**
     * Gets the value from a specific cell in an Excel row.
     *
     * @param excelFileName The name of the Excel file to read.
     * @param sheetNo       The index of the sheet.
     * @param rowNo         The index of the row.
     * @param columnNo      The index of the column.
     * @return The cell value as a String.
     */
    public static String getCellValueFromExcelRow(String excelFileName, int sheetNo, int rowNo, int columnNo) {
        // CREATE_NULL_AS_BLANK turns a missing cell into a blank one, which reads as "".
        // getStringCellValue reads the cell directly without getCellValue, so a numeric or boolean
        // cell makes POI throw instead of converting.
        columnNo = (columnNo == 0) ? (1) : (columnNo);
        return getRowFromExcelSheet(excelFileName, sheetNo, rowNo)
                .getCell(columnNo - 1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
    }


    /**
     * Get value from a specific row and column index
     *
     * @param row      Row object
     * @param columnNo Column index (1-based index)
     * @return Value of the cell
     */
    public static String getCellValueFromExcelRow(Row row, int columnNo) {
        columnNo = (columnNo == 0) ? (1) : (columnNo);
        // Unlike the file-based overload, this one formats any string, boolean or numeric cell and
        // strips the appended comma, so a numeric 5 is returned as "5.0".
        return getCellValue(row, row.getCell(columnNo - 1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK)).replaceAll(",$", "");
    }

    /**
     * Gets all values from a specific row in an Excel sheet.
     *
     * @param excelFileName The name of the Excel file to read.
     * @param sheetNo       The index of the sheet.
     * @param rowNo         The index of the row (1-based index).
     * @return The values of the row as a String.
     */
    public static String getRowValuesFromExcelSheet(String excelFileName, int sheetNo, int rowNo) {
        Row row = getRowFromExcelSheet(excelFileName, sheetNo, rowNo);
        return getRowValuesFromExcelSheet(row);
    }


    /**
     * Gets all values from a specific row in an Excel sheet.
     *
     * @param row The row to read.
     * @return The values of the row as a String.
     */
    private static String getRowValuesFromExcelSheet(Row row) {
        String rowValues = "";

        // Each non-empty cell keeps its own trailing comma, and empty cells add nothing. Cells "a"
        // and 1 give "a,1.0,", and column positions are not preserved.
        for (Cell cell : row) {
            if (!getCellValue(row, cell).isEmpty()) {
                rowValues = rowValues + getCellValue(row, cell);
            }
        }
        return rowValues;
    }

    /**
     * Gets the value from a specific cell in an Excel row.
     *
     * @param row  The row containing the cell.
     * @param cell The cell to get the data from.
     * @return The cell value as a String.
     */
    private static String getCellValue(Row row, Cell cell) {
        String cellValue = "";
        // Only string, boolean and numeric cells produce text. Formula, blank and error cells
        // yield "", and formulas are not evaluated.
        switch (cell.getCellType()) {
            case STRING:
                cellValue = cell.getStringCellValue() + ",";
                break;
            case BOOLEAN:
                cellValue = cell.getBooleanCellValue() + ",";
                break;
            case NUMERIC:
                // Numeric cells, including dates, give double text, so 42 becomes "42.0,".
                cellValue = cell.getNumericCellValue() + ",";
                break;
            default:
                break;
        }

        // An empty string cell would give "," alone. It is mapped to "" so callers can use isEmpty
        // to skip it.
        return (cellValue.equals(",") ? "" : cellValue);
    }

    /**
     * Gets all values from a specific column in an Excel sheet as a String with comma.
     * Note: Sheet index starts from 1, column index starts from 0.
     *
     * @param excelFileName The name of the Excel file to read.
     * @param sheetNo       The index of the sheet (1-based index).
     * @param columnNo      The index of the column (0-based index).
     * @return The values of the column as a String separated by commas.
     */
    public static String getColumnValues(String excelFileName, int sheetNo, int columnNo) {
        Row row;
        String columnValues = "";
        Iterator<Row> rows = getExcelSheetByIndex(excelFileName, sheetNo).iterator();
        while (rows.hasNext()) {
            row = rows.next();
            // The column index here is 0-based, unlike the other lookups. Blank or missing cells
            // add nothing, so values are not aligned by row: a, blank, 3 gives "a,3.0".
            columnValues = columnValues + getCellValue(row, row.getCell(columnNo, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
        }
        // Only the final comma is removed, and the commas between values stay as separators.
        return columnValues.replaceAll(",$", "");
    }

    /**
     * Gets all values from a specific column in the first Excel sheet as a String with comma.
     * Note: Column indexes start from 0 (first Column is 0).
     *
     * @param excelFileName The name of the Excel file to read.
     * @param columnNo      The index of the column (0-based index).
     * @return The values of the column as a String separated by commas.
     */
    public static String getColumnValues(String excelFileName, int columnNo) {
        // Sheet 1 selects the first sheet.
        return getColumnValues(excelFileName, 1, columnNo);
    }

}
