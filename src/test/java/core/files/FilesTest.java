/*
 * Checks file lookup, temp-file handling and the TXT, JSON and properties readers against files in
 * src/test/resources. It also checks that a missing file or a wrong extension ends the read with a
 * RuntimeException whose message names the problem.
 */
package core.files;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import core.annotations.AnnotationsHandler;
import core.files.reader.ReadExcelFile;
import core.files.reader.ReadJSONFile;
import core.files.reader.ReadPropFile;
import core.files.reader.ReadTXTFile;
import core.internal.EnvironmentInterface;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.testng.annotations.Test;

public class FilesTest {

    @Test
    public void filesAreFoundCreatedAndDeleted() throws Exception {
        // A bare file name is expected to be found under src/test/resources.
        assertEquals(FileHelper.getFileAbsolutePath("users.txt"), "src/test/resources/users.txt");
        // The lookup is expected to ignore letter case and accept a partial path.
        assertEquals(FileHelper.getFileAbsolutePath("resources/USERS.txt"), "src/test/resources/users.txt");
        // A path that matches no file is expected to give null.
        assertNull(FileHelper.getFileAbsolutePath("main/users.txt"));

        String tempFile = FileHelper.createTempFile("files/note.txt", "first");
        assertEquals(tempFile, EnvironmentInterface.TEMP_RESOURCES_PATH + "files/note.txt");
        // A second call with the same name returns the same path and replaces the content.
        assertEquals(FileHelper.createTempFile("files/note.txt", "second"), tempFile);
        assertEquals(Files.readString(Paths.get(tempFile)), "second");

        FileHelper.deleteFile(tempFile);
        assertFalse(new File(tempFile).exists());

        // The parent folders of the given path are created.
        FileHelper.createFolders(EnvironmentInterface.TEMP_RESOURCES_PATH + "a/b/c.txt");
        assertTrue(new File(EnvironmentInterface.TEMP_RESOURCES_PATH + "a/b").isDirectory());
    }



    @Test
    public void textLinesAreReadByZeroBasedIndex() {
        assertEquals(ReadTXTFile.readTxtFile("users.txt"), List.of("admin,admin+qa@mail.com,Admin User",
                "guest,guest123,Guest", "nobody,,"));
        // users.csv keeps its header at index 0, so index 1 is the first data line.
        assertEquals(ReadTXTFile.getRowOfTxtFile("users.csv", 1), "Bob,5,admin");
        // users.txt has three lines, so index 3 falls outside the range check in getRowOfTxtFile
        // and gives "".
        assertEquals(ReadTXTFile.getRowOfTxtFile("users.txt", 3), "");
    }



    @Test
    public void jsonFieldsAreReadAsNodesAndText() {
        assertEquals(ReadJSONFile.readJsonFile("config.json").get("user").get("name").asText(), "Bob");
        // The field is expected to be found by name at any depth, here nested under "user".
        assertEquals(ReadJSONFile.getJsonValue("config.json", "name").asText(), "Bob");
        assertEquals(ReadJSONFile.getJsonValues("config.json", "id").size(), 2);
        assertEquals(ReadJSONFile.getJsonValueAsString("config.json", "name"), "Bob");
        // A missing field is expected to give "" rather than null.
        assertEquals(ReadJSONFile.getJsonValueAsString("config.json", "missing"), "");
        assertEquals(ReadJSONFile.getJsonValuesAsString("config.json", "id"), List.of("1", "2"));
    }



    @Test
    public void propertiesAreReadInAnyLetterCase() {
        // Property keys are expected to match in any letter case.
        assertEquals(ReadPropFile.getProperty("config.properties", "BASEURL"), "http://localhost:8080");
        assertEquals(ReadPropFile.getProperty("config.properties", "timeout"), "5");
        assertEquals(ReadPropFile.getProperty("config.properties", "missing"), "");
        assertEquals(AnnotationsHandler.getPropertiesDataRow("config.properties", "TimeOut"), "5");
    }



    @Test
    public void missingFileAndWrongExtensionStopTheReader() {
        // missing.txt isn't found either directly or under the resources, so verifyFileStatus
        // stops the read.
        assertTrue(expectThrows(RuntimeException.class, () -> ReadTXTFile.readTxtFile("missing.txt"))
                .getMessage().contains("File doesn't exist"));
        // The extension check joins the allowed types with " or ", which gives "xls or xlsx".
        assertTrue(expectThrows(RuntimeException.class, () -> ReadExcelFile.readExcelWorkbook("users.txt"))
                .getMessage().contains("xls or xlsx"));
        assertTrue(expectThrows(RuntimeException.class, () -> ReadJSONFile.readJsonFile("users.txt"))
                .getMessage().contains("json"));
        assertTrue(expectThrows(RuntimeException.class, () -> ReadPropFile.getProperty("users.txt", "name"))
                .getMessage().contains("properties"));
    }

}
