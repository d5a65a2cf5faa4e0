package core;

import core.annotations.AnnotationsHandler;
import core.annotations.AttributesConfig;
import core.annotations.ClassAttributes;
import core.annotations.MethodAttributes;
import core.internal.EnvironmentInterface;
import core.reports.TestReporter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.StringJoiner;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.testng.ITestContext;
import org.testng.ITestResult;
import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.BeforeSuite;
import org.testng.annotations.BeforeTest;

/**
 * @DESCRIPTION: This class used to set beforeSuit, afterSuit, beforeTest, afterTest, 
 * 		beforeClass, afterClass, beforeMethod, and afterMethod backend steps.
 */

public class TestNGMethods {
    /**
     * Created once per test class instance and only maps annotation values to plain strings and
     * numbers.
     */
    AttributesConfig attributesConfig;

    public TestNGMethods() {
        this.attributesConfig = new AttributesConfig();
    }



    /**
     * Use this method as test suit setup (@BeforeSuit) as TestNG annotation
     */
    @BeforeSuite
    public void setUpSuite(ITestContext context){
        TestReporter.prepareReport(context);
    }



    /**
     * Use this method as test suit teardown (@AfterSuit) as TestNG annotation
     */
    @AfterSuite
    public void tearDownSuite(){
        TestReporter.generateFinalReport();
    }



    /**
     * Use this method as test set up (@BeforeTest) as TestNG annotation
     */
    @BeforeTest
    public void setUpTest(ITestContext context) {
        TestReporter.prepareTestReport(context);
    }



    /**
     * Use this method as test tear down (@AfterTest) as TestNG annotation
     */
    @AfterTest
    public void tearDownTest() {
        // Add Test Report at the end of test
        TestReporter.generateTestReport();

        // Delete temp files as part of teardown
        try {
            // Runs after every test tag, so files made by createTempFile never carry over to the
            // next test. A failed delete is ignored.
            FileUtils.deleteDirectory(new File(EnvironmentInterface.TEMP_RESOURCES_PATH));
        } catch (IOException e) {
        }
    }



    /**
     * Use this method as class set up (@BeforeClass) as TestNG annotation
     */
    @BeforeClass
    public void setUpClass() {
        String locatorsFile = "";
        String dataFile = "";
        String APIBodyFile = "";
        String APIHeaderFile = "";

        ClassAttributes classAttributes = null;

        // Reads the annotation from the runtime subclass, so the annotation belongs on the test
        // class that extends this one.
        if (getClass().getAnnotation(ClassAttributes.class) != null) {
            classAttributes =  getClass().getAnnotation(ClassAttributes.class);
        }

        if (classAttributes != null) {
            locatorsFile = attributesConfig.getLocatorsFile(classAttributes);
            dataFile = attributesConfig.getDataFile(classAttributes);
            APIBodyFile = attributesConfig.getAPIBodyFile(classAttributes);
            APIHeaderFile = attributesConfig.getAPIHeaderFile(classAttributes);
        }

        // Initiate Class locators file and data file if annotations values are not empty
        if (!locatorsFile.isEmpty()) {
            AnnotationsHandler.setClassLocatorsFile(locatorsFile);
        }

        if (!dataFile.isEmpty()) {
            AnnotationsHandler.setClassDataFile(dataFile);
        }

        if (!APIBodyFile.isEmpty()) {
            AnnotationsHandler.setClassAPIBodyFile(APIBodyFile);
        }

        if (!APIHeaderFile.isEmpty()) {
            AnnotationsHandler.setClassAPIHeaderFile(APIHeaderFile);
        }

    }



    /**
     * Use this method as class tear down (@AfterClass) as TestNG annotation
     */
    @AfterClass
    public void tearDownClass() {
        // reset test class attributes values to avoid duplicates
        AnnotationsHandler.resetTestFilesValues();
    }



    /**
     * Use this method as method set up (@BeforeMethod) as TestNG annotation
     */
    @BeforeMethod
    public void setUpMethod(ITestContext context, Method method) {
        int dataRow = -1;
        int[] dataColumns = new int[0];
        MethodAttributes methodAttributes = null;

        try {
            // getMethod finds only public methods, inherited ones included. A non-public test
            // method throws here, is reported as a warning, and runs with no row or columns.
            if (getClass().getMethod(method.getName(), method.getParameterTypes()).getAnnotation(MethodAttributes.class) != null) {
                methodAttributes = getClass().getMethod(method.getName(), method.getParameterTypes()).getAnnotation(MethodAttributes.class);
            }
        } catch (NoSuchMethodException e) {
            TestReporter.error("Warning: Something went wrong while define method attributes", false);
        }

        // A row of -1 is treated as not requested, and an empty column array as no column
        // selection.
        if (methodAttributes != null) {
            dataRow = attributesConfig.getDataRow(methodAttributes);
            dataColumns = attributesConfig.getDataColumns(methodAttributes);
        }

        // Get the type of the class data file
        String fileType = FilenameUtils.getExtension(AnnotationsHandler.getClassDataFile());

        // Initiate methodDataRow attribute in AnnotationsHandler
        if (dataRow != -1) {
            // The row is chosen by the class data file extension, so setUpClass must have set the
            // data file before this runs.
            AnnotationsHandler.setMethodDataRow(AnnotationsHandler.getDataRow(fileType, dataRow));
        }

        // Keeps only the listed column indexes, in the listed order: row "a,b,c" with columns
        // {2,0} becomes "c,a". The -1 limit keeps empty trailing fields so indexes stay aligned.
        // An index past the last field throws.
        if (dataColumns.length != 0) {
            String[] dataRowValues = AnnotationsHandler.getMethodDataRow().split(",", -1);
            StringJoiner dataColumnsValues = new StringJoiner(",");
            for (int dataColumn : dataColumns) {
                dataColumnsValues.add(dataRowValues[dataColumn]);
            }
            AnnotationsHandler.setMethodDataRow(dataColumnsValues.toString());
        }

        // Add Method to report
        TestReporter.prepareMethodReport(method);
        // The method report is prepared first, so categories attach to this method's entry.
        TestReporter.addMethodCategories(context,method);
    }



    /**
     * Use this method as method tear down (@AfterMethod) as TestNG annotation
     */
    @AfterMethod
    public void tearDownMethod(ITestResult result) {

        // reset method field values to avoid duplicates
        AnnotationsHandler.resetDataRowValues();

        // Sending result into report
        TestReporter.generateMethodReport(result);

    }

}
