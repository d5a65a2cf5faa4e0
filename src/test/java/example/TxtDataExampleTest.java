/*
 * Reads rows of users.txt through the class DataFile. Each getValueOfDataRow() call is expected to
 * return the next value of the method's DataRow.
 */
package example;

import static core.annotations.AnnotationsHandler.getValueOfDataRow;
import static org.testng.Assert.assertEquals;

import core.TestNGMethods;
import core.annotations.ClassAttributes;
import core.annotations.MethodAttributes;

import org.testng.annotations.Test;

/**
 * Example: a data-driven test class reading the rows of src/test/resources/users.txt (rows start from 0).
 */
@ClassAttributes(DataFile = "users.txt")
public class TxtDataExampleTest extends TestNGMethods {

    @Test(groups = "smoke")
    @MethodAttributes(DataRow = 0)
    public void readsTheRowValuesInTurn() {
        assertEquals(getValueOfDataRow(), "admin");
        assertEquals(getValueOfDataRow(), "admin+qa@mail.com");
        assertEquals(getValueOfDataRow(), "Admin User");
    }



    @Test
    @MethodAttributes(DataRow = 1, DataColumns = {2, 0})
    public void readsOnlyTheListedColumns() {
        assertEquals(getValueOfDataRow(), "Guest");
        assertEquals(getValueOfDataRow(), "guest");
    }



    @Test
    @MethodAttributes(DataRow = 2, DataColumns = {0, 1, 2})
    public void readsEmptyValuesAtTheRowEnd() {
        assertEquals(getValueOfDataRow(), "nobody");
        // The row "nobody,," keeps its empty fields, so column 1 reads as "".
        assertEquals(getValueOfDataRow(), "");
    }

}
