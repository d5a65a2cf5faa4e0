package core.files.reader;

import core.files.FileHelper;
import core.files.validator.FileExtensionValidator;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

/**
 * This class provides utility methods to read a property file and retrieve properties by name.
 */
public class ReadPropFile {

    /**
     * Read the property file and create a new Properties object with all the keys in lowercase.
     *
     * @param propFile The path of the property file.
     * @return A Properties object with all the keys in lowercase, or null if reading fails.
     */
    private static Properties readPropFile(String propFile) {
        // A path not found as given is resolved through FileHelper before it is validated.
        if (!FileStatusValidator.isFileExist(propFile)) {
            propFile = FileHelper.getFileAbsolutePath(propFile);
        }

        // Verify the file status and type
        FileStatusValidator.verifyFileStatus(propFile);
        FileExtensionValidator.verifyPropertiesFileType(propFile);

        Properties properties = new Properties();

        try (InputStream inputStream = new FileInputStream(propFile)) {
            properties.load(inputStream);

            // Read the property and create a new Properties object with all the keys in lowercase.
            Set<Object> keys = properties.keySet();
            Properties newProperties = new Properties();
            // Keys are lowercased so lookups ignore case. Keys that differ only in case collapse
            // into one, and the value kept depends on hash iteration order.
            for (Object key : keys) {
                // Properties.load only creates String keys, so this cast holds for loaded files.
                String propKey = (String) key;
                String propValue = properties.getProperty(propKey);
                newProperties.setProperty(propKey.toLowerCase(), propValue);
            }
            return newProperties;
        } catch (Throwable e) {
            TestReporter.error("Something went wrong in reading Properties file: " + propFile, e, true);
            return null;
        }
    }

    /**
     * Get the value of the property with the provided name, ignoring case.
     *
     * @param propFile The path of the property file.
     * @param propertyName The name of the property to retrieve.
     * @return The value of the property, or an empty String if it doesn't exist.
     */
    public static String getProperty(String propFile, String propertyName) {
        // The property name is lowercased to match the stored keys. The file is read and parsed
        // twice per successful lookup.
        if (readPropFile(propFile).containsKey(propertyName.toLowerCase())) {
            return readPropFile(propFile).getProperty(propertyName.toLowerCase());
        }

        // A missing key and a key with an empty value both return "".
        return "";
    }
}
