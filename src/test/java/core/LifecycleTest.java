/*
 * Runs LifecycleSample as its own TestNG suite in a child JVM, then parses the HTML report it
 * leaves behind, one chunk per method node. It also calls the sample's class setup and teardown
 * directly, to check that the class-level file paths are set only between those two calls.
 */
package core;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import core.annotations.AnnotationsHandler;
import core.files.FileHelper;
import core.internal.EnvironmentInterface;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.testng.TestNG;
import org.testng.annotations.Test;

public class LifecycleTest {

    @Test
    public void suiteIsReportedWithEachMethodResultAndCleanedAfter() throws Exception {
        // The old report is removed first, so a stale file from an earlier run can't satisfy the
        // assertions below.
        FileHelper.deleteFile("test-output/TestReport.html");
        // The suite runs in a JVM of its own, as TestNG is run from the command line
        new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), TestNG.class.getName(), "-usedefaultlisteners", "false",
                "-suitename", "Sample suite", "-testname", "Sample test", "-testclass", LifecycleSample.class.getName())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();

        String report = Files.readString(Paths.get("test-output/TestReport.html"));
        assertTrue(report.contains("Sample suite") && report.contains("Sample test"));
        // Each method's node (a "card" of the report) with its status, messages and categories
        Map<String, String> methodNodes = new HashMap<>();
        // Each method node starts with a card div, so splitting there gives one chunk per node.
        // Chunks with no node name, such as the markup before the first card, fail find and are
        // skipped.
        for (String node : report.split("<div class=\"card\">")) {
            Matcher name = Pattern.compile("class=\"node \" id=\"\\d+\"><span>(\\w+)</span>").matcher(node);
            if (name.find()) {
                methodNodes.put(name.group(1), node);
            }
        }
        // (?s) lets .* run across line breaks. Each pattern also fixes the order in which its
        // parts must appear in the node's markup.
        assertTrue(methodNodes.get("passes").matches("(?s).*pass-bg.*login.*smoke.*"));
        assertTrue(methodNodes.get("fails").matches("(?s).*fail-bg.*numbers differ.*"));
        assertTrue(methodNodes.get("skips").matches("(?s).*skip-bg.*not ready yet.*"));
        // DataRow 9 is past the three lines of users.txt, so this method's node is expected to
        // fail with that message.
        assertTrue(methodNodes.get("readsAnEmptyRow").matches("(?s).*fail-bg.*DataRow has no data.*"));
        // passes() wrote into the temp folder, so this checks that the folder is gone once the
        // suite ends.
        assertFalse(new File(EnvironmentInterface.TEMP_RESOURCES_PATH).exists());
    }



    @Test
    public void classFilesAreResetAfterTheClass() {
        LifecycleSample sample = new LifecycleSample();
        // The file paths are expected to be set only after setUpClass and to be null again after
        // tearDownClass.
        sample.setUpClass();
        assertEquals(AnnotationsHandler.getClassDataFile(), "src/test/resources/users.txt");
        sample.tearDownClass();
        assertNull(AnnotationsHandler.getClassDataFile());
        assertNull(AnnotationsHandler.getClassLocatorsFile());
    }

}
