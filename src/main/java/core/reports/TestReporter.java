package core.reports;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.reporter.ExtentSparkReporter;

import java.lang.reflect.Method;

import org.testng.ITestContext;
import org.testng.ITestResult;
import org.testng.annotations.Test;

/**
 * @DESCRIPTION: This class used to build the suite HTML report (ExtentReports) and to report errors
 */
public class TestReporter {

    private static final String REPORT_PATH = "test-output/TestReport.html";

    /**
     * Static state shared by all callers: the suite report, the current <test> entry and the
     * current method node. Each prepare step needs the one before it.
     */
    private static ExtentReports extentReports;
    private static ExtentTest testReport;
    private static ExtentTest methodReport;

    /**
     * Start the report of the suite
     * @param context: TestNG context
     */
    public static void prepareReport(ITestContext context) {
        // Both the page title and the report name show the suite name.
        ExtentSparkReporter sparkReporter = new ExtentSparkReporter(REPORT_PATH);
        sparkReporter.config().setDocumentTitle(context.getSuite().getName());
        sparkReporter.config().setReportName(context.getSuite().getName());
        extentReports = new ExtentReports();
        extentReports.attachReporter(sparkReporter);
    }



    /**
     * Add an entry of the TestNG test (<test>) to the report
     * @param context: TestNG context
     */
    public static void prepareTestReport(ITestContext context) {
        // Needs prepareReport first. Each call replaces the current entry, so later method nodes
        // go under the newest <test>.
        testReport = extentReports.createTest(context.getName());
    }



    /**
     * Add a node of the test method under the current test entry
     * @param method: Test method
     */
    public static void prepareMethodReport(Method method) {
        // Needs prepareTestReport first, otherwise testReport is null.
        methodReport = testReport.createNode(method.getName());
    }



    /**
     * Add the method TestNG groups as categories of its node
     * @param context: TestNG context
     * @param method: Test method
     */
    public static void addMethodCategories(ITestContext context, Method method) {
        // Methods without @Test get no categories. Each group becomes one category, e.g. "smoke"
        // and "login".
        if (method.getAnnotation(Test.class) != null) {
            methodReport.assignCategory(method.getAnnotation(Test.class).groups());
        }
    }



    /**
     * Record the test method result on its node
     * @param result: TestNG result of the test method
     */
    public static void generateMethodReport(ITestResult result) {
        // Any status other than success, failure or skip leaves the node without a result.
        if (result.getStatus() == ITestResult.SUCCESS) {
            methodReport.pass("Test passed");
        } else if (result.getStatus() == ITestResult.FAILURE) {
            methodReport.fail(result.getThrowable());
        } else if (result.getStatus() == ITestResult.SKIP) {
            methodReport.skip(result.getThrowable() != null ? result.getThrowable().getMessage() : "Test skipped");
        }
        // Cleared so that errors reported between methods aren't recorded on a finished node.
        methodReport = null;
    }



    /**
     * Write the report at the end of the test (<test>)
     */
    public static void generateTestReport() {
        // Writes everything collected so far to the report file.
        extentReports.flush();
    }



    /**
     * Write the report at the end of the suite
     */
    public static void generateFinalReport() {
        extentReports.flush();
    }



    /**
     * Report an error, and stop the caller if needed
     * @param message: Error message
     * @param stop: true to stop the caller by throwing an exception
     */
    public static void error(String message, boolean stop) {
        error(message, null, stop);
    }



    /**
     * Report an error with its cause, and stop the caller if needed
     * @param message: Error message
     * @param throwable: Cause of the error
     * @param stop: true to stop the caller by throwing an exception
     */
    public static void error(String message, Throwable throwable, boolean stop) {
        // Always printed, whether or not a method node exists and whether or not the caller is
        // stopped.
        System.err.println(message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
        // The error is only added to the report while a method node is current.
        if (methodReport != null) {
            methodReport.fail(message);
        }
        if (stop) {
            // Unchecked, so callers declare nothing. A null throwable gives an exception without a
            // cause.
            throw new RuntimeException(message, throwable);
        }
    }

}
