/*
 * Extends TestNGMethods, so the class annotation's file names are expected to resolve to paths
 * under src/test/resources while the test runs.
 */
package core.annotations;

import static org.testng.Assert.assertEquals;

import core.TestNGMethods;

import org.testng.annotations.Test;

@ClassAttributes(LocatorsFile = "config.properties", APIBodyFile = "config.json", APIHeaderFile = "hello.js",
        BaseURL = "http://localhost:8080")
public class ClassAttributesTest extends TestNGMethods {

    @Test
    public void classFilesAreFoundUnderSrcDuringTheClass() {
        assertEquals(AnnotationsHandler.getClassLocatorsFile(), "src/test/resources/config.properties");
        assertEquals(AnnotationsHandler.getClassAPIBodyFile(), "src/test/resources/config.json");
        assertEquals(AnnotationsHandler.getClassAPIHeaderFile(), "src/test/resources/hello.js");
        // BaseURL is read back from the class annotation through AttributesConfig, not through
        // AnnotationsHandler.
        assertEquals(new AttributesConfig().getBaseURL(getClass().getAnnotation(ClassAttributes.class)),
                "http://localhost:8080");
    }

}
