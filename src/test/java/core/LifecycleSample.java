package core;

import static org.testng.Assert.assertEquals;

import core.annotations.AnnotationsHandler;
import core.annotations.ClassAttributes;
import core.annotations.MethodAttributes;
import core.files.FileHelper;

import org.testng.SkipException;
import org.testng.annotations.Test;

/**
 * A user's test class, run by LifecycleTest in a suite of its own (its name keeps surefire from running it).
 */
@ClassAttributes(DataFile = "users.txt", LocatorsFile = "config.properties")
public class LifecycleSample extends TestNGMethods {

    /**
     * Both groups must appear as categories of this method's node.
     */
    @Test(groups = {"smoke", "login"})
    public void passes() {
        FileHelper.createTempFile("sample.txt", "temp content");
    }

    @Test
    public void fails() {
        // This message must appear in the failed node.
        assertEquals(1, 2, "numbers differ");
    }

    @Test
    public void skips() {
        // The method must show as skipped with this message.
        throw new SkipException("not ready yet");
    }

    /**
     * users.txt has three lines, so row 9 must fail the method.
     */
    @Test
    @MethodAttributes(DataRow = 9)
    public void readsAnEmptyRow() {
        AnnotationsHandler.getValueOfDataRow();
    }
}
