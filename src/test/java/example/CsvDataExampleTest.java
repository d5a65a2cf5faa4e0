package example;

import static core.annotations.AnnotationsHandler.getValueOfDataRow;
import static org.testng.Assert.assertEquals;

import core.TestNGMethods;
import core.annotations.ClassAttributes;
import core.annotations.MethodAttributes;

import org.testng.annotations.Test;

/**
 * Example: a data-driven test class reading a row of src/test/resources/users.csv by its header
 * (row 0 is the header, data rows start from 1).
 */
@ClassAttributes(DataFile = "users.csv")
public class CsvDataExampleTest extends TestNGMethods {

    /**
     * DataRow 2 is the second data row, and values are looked up by header name.
     */
    @Test(groups = "smoke")
    @MethodAttributes(DataRow = 2)
    public void readsTheRowByHeader() {
        assertEquals(getValueOfDataRow("name"), "Alice");
        assertEquals(getValueOfDataRow("age"), "7");
        assertEquals(getValueOfDataRow("role"), "guest");
    }



    @Test
    @MethodAttributes(DataRow = 3)
    public void readsEmptyValuesAsEmpty() {
        // Empty fields, including the last one on a line, read as "", not null.
        assertEquals(getValueOfDataRow("age"), "");
        assertEquals(getValueOfDataRow("role"), "");
    }

}
