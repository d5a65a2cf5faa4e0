/*
 * Checks the string helpers and URL validation against fixed inputs with known results.
 */
package core;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import java.util.Map;

import org.testng.annotations.Test;

public class StringHandlerTest {

    @Test
    public void stringHelpersReturnWhatTheirNamesSay() {
        assertEquals(StringHandler.getStringAsArray("a-b-c", "-"), new String[]{"a", "b", "c"});
        // Spaces, newlines and tabs are all removed, so "a b\n\tc" becomes "abc".
        assertEquals(StringHandler.cleanStringFromReturn("a b\n\tc"), "abc");
        assertTrue(StringHandler.getRandomString(12).matches("[A-Za-z0-9]{12}"));
        // Only the digits are kept and joined in order, so "id: 12-3" gives 123.
        assertEquals(StringHandler.getIntegerFromString("id: 12-3"), 123);
        assertEquals(StringHandler.getHashMapFromString("=", "{name=Bob, age=5}"), Map.of("name", "Bob", "age", "5"));
    }



    @Test
    public void urlsAreValidatedAndLocalhostIsAlwaysValid() {
        assertTrue(StringHandler.validateURL("https://www.example.com/path"));
        assertFalse(StringHandler.validateURL("htp:/not a url"));
        // The double slash after the port is still expected to pass, because localhost URLs count
        // as valid.
        assertTrue(StringHandler.validateURL("http://localhost:8080//app"));
    }

}
