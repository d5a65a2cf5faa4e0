package core.scripting_handler;

import core.files.FileHelper;
import core.files.validator.FileStatusValidator;
import core.os_ops.Services;
import core.reports.TestReporter;

public class JSHandler {

    /**
     * Execute given JavaScript file/commend, where it will return the output of the run.
     *
     * @param jsFile String for the JavaScript file to be executed.
     *
     * @return String for the run output.
     */
    private static String jsExecutor(String jsFile) {
        // Both checks run on every execution, which starts two extra processes before node itself.
        if (!isNodeInstalled() || !isNPMInstalled()) {
            TestReporter.error("NodeJS or NPM isn't installed on your computer, for info about installation " +
                    "visit this site: https://nodejs.org/en/download/", true);
        }

        return Services.getProcessOutput("node " + jsFile);
    }

    /**
     * Execute given JavaScript command using 'node' command, where it will return the output of the run.
     *
     * @param jsInput String for the JavaScript command to be executed.
     *
     * @return String for the run output.
     */
    public static String runJScriptCommand(String jsInput) {
        // Inline code is written to a temp file named run.js and run like any script file.
        String jsFile = FileHelper.createTempFile("run.js", jsInput);
        return jsExecutor(jsFile);
    }

    /**
     * Execute given JavaScript file using 'node' command, where it will return the output of the run.
     *
     * @param jsFileName String for the JavaScript file to be executed.
     *
     * @return String for the run output.
     */
    public static String runJScriptFile(String jsFileName) {
        // A name not found as given is resolved through FileHelper before running.
        if (!FileStatusValidator.isFileExist(jsFileName)) {
            jsFileName = FileHelper.getFileAbsolutePath(jsFileName);
        }
        return jsExecutor(jsFileName);
    }

    /**
     * Validate if NodeJS is installed.
     *
     * @return Boolean value.
     */
    private static boolean isNodeInstalled() {
        // Detection relies on shell error text such as "not recognized" or "not found". matches
        // needs the whole output to match, and (?s) lets it span several lines.
        return !Services.getProcessOutput("node -v").matches("(?s).*not (recognized|found).*");
    }

    /**
     * Validate if Node-Package-Manager is installed.
     *
     * @return Boolean value.
     */
    private static boolean isNPMInstalled() {
        return !Services.getProcessOutput("npm -v").matches("(?s).*not (recognized|found).*");
    }

    /**
     * Install NodeJs libraries.
     *
     * @param libraries array of libraries.
     */
    public static void setNodeLibraries(String... libraries) {
        // Each library gets its own npm process in the working directory, and the output is
        // ignored.
        for (String library : libraries) {
            Services.getProcessOutput("npm i " + library);
        }
    }

    /**
     * Validate if NodeJs library is installed.
     *
     * @param libraryName String for library name to be validated.
     *
     * @return Boolean value.
     */
    public static boolean isNodeLibraryInstalled(String libraryName) {
        // The surrounding space and '@' keep "lodash" from matching a line for "lodash-es".
        return  Services.getProcessOutput("npm ls --depth=0").contains(" " + libraryName + "@");
    }
}
