package core.files.reader;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import core.files.FileHelper;
import core.files.validator.FileExtensionValidator;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for reading data from JSON files using Jackson.
 */
public class ReadJSONFile {

    /**
     * Reads the JSON file from the specified path and returns a JsonNode representing the file content.
     *
     * @param jsonFileName The path of the JSON file to read.
     * @return A JsonNode representing the content of the JSON file, or null if an error occurs.
     */
    public static JsonNode readJsonFile(String jsonFileName) {
        // If the file doesn't exist at the given path, resolve its absolute file path
        if (!FileStatusValidator.isFileExist(jsonFileName)) {
            // A path not found as given is resolved through FileHelper before it is validated.
            jsonFileName = FileHelper.getFileAbsolutePath(jsonFileName);
        }

        // Verify the file status and type
        FileStatusValidator.verifyFileStatus(jsonFileName);
        FileExtensionValidator.verifyJSONFileType(jsonFileName);

        // Initialize a variable to hold the resulting JsonNode
        JsonNode jsonNode = null;
        // Throwable is caught, so both I/O failures and Jackson parse errors end here, and
        // jsonNode stays null.
        try {
            // Read the file content as bytes
            byte[] jsonData = Files.readAllBytes(Paths.get(jsonFileName));

            // Instantiate the ObjectMapper from the Jackson library
            ObjectMapper objectMapper = new ObjectMapper();

            // Read the JSON data into a JsonNode
            jsonNode = objectMapper.readTree(jsonData);
        } catch (Throwable e) {
            // Handle any exceptions that might occur during file reading or JSON parsing
            TestReporter.error("Something went wrong while Reading JSON File, Please check log: " + e.getMessage(), true);
        }

        // Null is returned after a failed read if the error report returned control.
        return jsonNode;
    }

    /**
     * Gets the JsonNode value for a specific field name.
     *
     * @param jsonFileName The path of the JSON file to read.
     * @param fieldName    The field name to retrieve the value for.
     * @return A JsonNode value for the specified field name.
     */
    public static JsonNode getJsonValue(String jsonFileName, String fieldName) {
        JsonNode jsonNode = readJsonFile(jsonFileName);
        // Jackson findValue searches the whole tree and returns the first field with this name at
        // any nesting depth. It returns null when there is none.
        return jsonNode.findValue(fieldName);
    }

    /**
     * Gets all JsonNode values for a specific field name.
     *
     * @param jsonFileName The path of the JSON file to read.
     * @param fieldName    The field name to retrieve the values for.
     * @return A List of JsonNode values for the specified field name.
     */
    public static List<JsonNode> getJsonValues(String jsonFileName, String fieldName) {
        JsonNode jsonNode = readJsonFile(jsonFileName);
        // Jackson findValues collects matches from every nesting level and gives an empty list
        // when none match.
        return jsonNode.findValues(fieldName);
    }

    /**
     * Gets the value of a specific field name as a String.
     *
     * @param jsonFileName The path of the JSON file to read.
     * @param fieldName    The field name to retrieve the value for.
     * @return The value of the specified field as a String, or an empty String if it isn't found.
     */
    public static String getJsonValueAsString(String jsonFileName, String fieldName) {
        // Each call reads and parses the file again, so a match costs two full reads.
        if (getJsonValue(jsonFileName, fieldName) != null) {
            // Jackson asText returns "" for object and array nodes, so only scalar values produce
            // text.
            return getJsonValue(jsonFileName, fieldName).asText();
        }

        return "";
    }


    /**
     * Gets the values of a specific field name as a List of Strings.
     *
     * @param jsonFileName The path of the JSON file to read.
     * @param fieldName    The field name to retrieve the values for.
     * @return A List of String values for the specified field name.
     */
    public static List<String> getJsonValuesAsString(String jsonFileName, String fieldName) {
        List<String> values = new ArrayList<>();
        // Container values become "" here, so the list can hold empty strings.
        getJsonValues(jsonFileName, fieldName).listIterator().forEachRemaining(jsonNode -> values.add(jsonNode.asText()));
        return values;
    }
}
