/*
 * Runs a JavaScript command and a script file through Node and checks their console output. It
 * also checks that an absent library is reported as not installed.
 */
package core.scripting_handler;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;

import org.testng.annotations.Test;

public class JSHandlerTest {

    @Test
    public void nodeRunsCommandsAndFiles() {
        // The output is trimmed because console.log adds a line break.
        assertEquals(JSHandler.runJScriptCommand("console.log(6 * 7)").trim(), "42");
        assertEquals(JSHandler.runJScriptFile("hello.js").trim(), "hello from node");
        assertFalse(JSHandler.isNodeLibraryInstalled("left-pad"));
    }

}
