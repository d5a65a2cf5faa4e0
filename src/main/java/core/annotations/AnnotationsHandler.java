package core.annotations;

import core.StringHandler;
import core.files.FileHelper;
import core.files.reader.ReadPropFile;
import core.files.reader.ReadTXTFile;
import core.reports.TestReporter;

import java.util.HashMap;

/**
 * @DESCRIPTION: This class used to include Annotation methods to avoid repeating code.
 */
public class AnnotationsHandler {

    /**
     * Static, so one value is shared by every test class and thread; setUpClass sets it and
     * tearDownClass clears it.
     */
    private static String classLocatorsFile = "";
    private static String classDataFile = "";

    @Deprecated
    private static String classAPIBodyFile = null;

    @Deprecated
    private static String classAPIHeaderFile = null;

    /**
     * Comma-separated values consumed from the front by getValueOfDataRow. The setter turns null
     * into "", so this is never null.
     */
    private static String methodDataRow = "";

    /**
     * Set Class locators file
     * @param locatorsFile: File name
     */
    public static void setClassLocatorsFile(String locatorsFile) {
        if (locatorsFile == null) {
            classLocatorsFile = null;
        }else {
            // Stores null when no file with that name is found under src/.
            classLocatorsFile = FileHelper.getFileAbsolutePath(locatorsFile);
        }
    }



    /**
     * Get Class locators file after setup at least once
     * @return Path
     */
    public static String getClassLocatorsFile() {
        return classLocatorsFile;
    }



    /**
     * Set Class data file
     * @param dataFile : File name
     */
    public static void setClassDataFile(String dataFile) {
        if (dataFile == null) {
            classDataFile = null;
        }else {
            classDataFile = FileHelper.getFileAbsolutePath(dataFile);
        }
    }



    /**
     * Get Class data file after setup at least once
     * @return file path
     */
    public static String getClassDataFile() {
        return classDataFile;
    }



    /**
     * Set API Class data file
     * @param APIBodyFile : File name
     */
    public static void setClassAPIBodyFile(String APIBodyFile) {
        if (APIBodyFile == null) {
            classAPIBodyFile = null;
        }else {
            classAPIBodyFile = FileHelper.getFileAbsolutePath(APIBodyFile);
        }
    }



    /**
     * Get API Class Body Data file after setup at least once
     * @return file path
     */
    public static String getClassAPIBodyFile() {
        return classAPIBodyFile;
    }



    /**
     * Set API Class data file
     * @param APIHeaderFile : File name
     */
    public static void setClassAPIHeaderFile(String APIHeaderFile) {
        if (APIHeaderFile == null) {
            classAPIHeaderFile = null;
        }else {
            classAPIHeaderFile = FileHelper.getFileAbsolutePath(APIHeaderFile);
        }
    }



    /**
     * Get API Class Header Data file after setup at least once
     * @return file path
     */
    public static String getClassAPIHeaderFile() {
        return classAPIHeaderFile;
    }



    /**
     * Set method data Row
     * @param dataRow : Row data
     */
    public static void setMethodDataRow(String dataRow) {
        if (dataRow == null) {
            methodDataRow = "";
        } else {
            methodDataRow = dataRow;
        }
    }



    /**
     * Get method data Row
     * @return : String
     */
    public static String getMethodDataRow() {
        return methodDataRow;
    }



    /**
     * Get Data Row between data file rows (Starting from Row Number 0)
     * @param fileType: DataFile Type (.txt, .text, .csv)
     * @param rowNumber: Row number
     * @return String of row data
     */
    public static String getDataRow(String fileType, int rowNumber) {
        if (getClassDataFile() == null || getClassDataFile().isEmpty()) {
            TestReporter.error("Test Data File Path is Empty.", true);

        }
        // The extension is matched without the dot and ignoring case; any other type yields an
        // empty row.
        if (fileType.equalsIgnoreCase("txt") || fileType.equalsIgnoreCase("text")) {
            return getTXTDataRow(getClassDataFile(), rowNumber);

        } else if (fileType.equalsIgnoreCase("csv")) {
            // Returns the map's text form, e.g. "{user=bob, pass=x}", which is the format
            // getValueOfDataRow(String) parses with "=". Entry order follows the map, not the file
            // columns.
            return getCSVDataRow(getClassDataFile(), rowNumber).toString();

        }
        return "";
    }



    /**
     * Get property value from properties file
     * @param fileName: File Path
     * @param property: Properties Name
     * @return String of properties data
     */
    @Deprecated
    public static String getPropertiesDataRow(String fileName, String property) {
        if (ReadPropFile.getProperty(fileName, property) != null) {
            return ReadPropFile.getProperty(fileName, property);
        }
        return "";
    }



    /**
     * Get Data Row between data file rows (Starting from Row Number 0)
     * @param FileName: File Path
     * @param rowNumber: Row number
     * @return String of row data
     */
    public static String getTXTDataRow(String FileName, int rowNumber) {
        return ReadTXTFile.getRowOfTxtFile(FileName, rowNumber);
    }



    /**
     * Get Data Row between data file rows (Starting from Row Number 1 as first no includes Headers)
     * @param FileName File Path
     * @param rowNumber Row number
     * @return String of row data
     */
    private static HashMap<String, String> getCSVDataRow(String FileName, int rowNumber) {
        // Row 0 is the header, so row 0 maps each header to itself. Missing trailing cells become
        // "" (split drops trailing empty fields) and cells beyond the header are dropped.
        String[] header = getTXTDataRow(FileName, 0).split(",");
        String[] row = getTXTDataRow(FileName, rowNumber).split(",");
        HashMap<String, String> rowData = new HashMap<String, String>();
        for (int couner=0; couner<header.length; couner++) {
            rowData.put(header[couner], (couner < row.length) ? row[couner] : "");
        }
        return rowData;
    }



    /**
     * Get the first value in the method DataRow as this method will remove this value the next time you call it
     * @return First value
     */
    public static String getValueOfDataRow(){

        if (methodDataRow.isEmpty()) {
            TestReporter.error("DataRow has no data, Please check if you provide method DataRow attribute or provided Row number has data", true);
        }

        //get first data_row value
        String dataRowValue= getMethodDataRow().split(",", -1)[0];
        //remove first element of String
        String newDataRow = getMethodDataRow().substring(dataRowValue.length());
        //if the first char is "," then remove it too
        if (newDataRow.startsWith(",")) {
            newDataRow = newDataRow.replaceFirst(",","");
        }
        //set the remaining values as the new data row
        setMethodDataRow(newDataRow);
        //return data_row value
        return dataRowValue;
    }



    /**
     * Get the value of the given key in the method DataRow as this method will not remove the value when you call it
     * @param key: String
     * @return:  String
     */
    public static String getValueOfDataRow(String key){

        HashMap<String, String> datarowMap = StringHandler.getHashMapFromString("=", getMethodDataRow());
        // A missing key returns the text "null" rather than null because of the concatenation.
        return  datarowMap.get(key)+"";

    }



    /**
     * @DESCRIPTION: Reset method data row value at the end of each test method
     */
    public static void resetDataRowValues() {
        setMethodDataRow(null);
    }



    /**
     * @DESCRIPTION: Reset test (class) data values at the end of each test class
     */
    public static void resetTestFilesValues() {
        setClassLocatorsFile(null);
        setClassDataFile(null);
        // The API fields are cleared directly rather than through their setters.
        classAPIBodyFile = null;
        classAPIHeaderFile = null;
    }

}
