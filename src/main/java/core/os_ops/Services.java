package core.os_ops;

import core.reports.TestReporter;

import java.io.IOException;

/**
 * @DESCRIPTION: This class used to run operating system commands
 */
public class Services {

    /**
     * Run the command line through the system shell and wait for it
     * @param command: Command line
     * @return String of the command output (standard output and error)
     */
    public static String getProcessOutput(String command) {
        // The whole line goes to one shell, so pipes and quoting work. "win" anywhere in os.name
        // picks cmd.
        String[] shell = System.getProperty("os.name").toLowerCase().contains("win")
                ? new String[]{"cmd", "/c", command} : new String[]{"sh", "-c", command};
        try {
            Process process = new ProcessBuilder(shell).redirectErrorStream(true).start();
            // Output is read to the end before waitFor, so a full pipe can't stall the process.
            // Stderr is merged into this stream.
            String output = new String(process.getInputStream().readAllBytes());
            process.waitFor();
            return output;
        } catch (IOException | InterruptedException e) {
            TestReporter.error("Unable to run command: " + command, e, true);
            return "";
        }
    }

}
