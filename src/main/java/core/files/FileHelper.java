package core.files;

import core.files.validator.FileStatusValidator;
import core.files.writer.WriteTXTFile;
import core.internal.EnvironmentInterface;

import java.io.File;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

/**
 * @DESCRIPTION: This class used to include Files methods to avoid repeating code
 */
public class FileHelper {

    /**
     * Search in all source src and return the right file path
     * @param fileName: File name
     * @return full file path
     */
    public static String getFileAbsolutePath(String fileName) {
        // Splits the argument into a directory part and a name: "data/users.csv" gives "data/" and
        // "users.csv". The search covers every file under "src/" relative to the working directory
        // and returns the first match by name, ignoring case, whose path contains the directory
        // part. It returns null when none matches.
        final String filePath = fileName.replace(new File (fileName).getName(),"");
        fileName=  new File(fileName).getName();
        final Iterator<File> iterator = FileUtils.iterateFiles(
                new File("src/"),
                TrueFileFilter.INSTANCE,
                TrueFileFilter.INSTANCE);
        while (iterator.hasNext()) {
            final File file = iterator.next();
            if (file.getName().equalsIgnoreCase(fileName) && file.getPath().contains(filePath)) {
                return file.getPath();
            }
        }
        return null;
    }



    /**
     * Generate temp file
     * @param fileName: File name
     * @return: file path
     */
    public static String createTempFile(String fileName, String content) {
        // The file name is appended to TEMP_RESOURCES_PATH with no separator added.
        String filePath = EnvironmentInterface.TEMP_RESOURCES_PATH + fileName;
        // An existing file of the same name is deleted before the write.
        if (FileStatusValidator.isFileExist(filePath)) {
            deleteFile(filePath);
        }
        WriteTXTFile.writeTxtFile(filePath, content);

        return filePath;
    }



    /**
     * Create folders from file path
     * @param filePath
     */
    public static void createFolders(String filePath) {
        // A bare file name has no parent, so nothing is created.
        if (new File(filePath).getParentFile() !=null) {
            new File(filePath).getParentFile().mkdirs();
        }
    }



    /**
     * Delete file from file path
     * @param fileName
     */
    public static void deleteFile(String fileName) {
        // A path that does not exist is retried as a name searched under src/. The result of
        // delete is ignored.
        if (!FileStatusValidator.isFileExist(fileName)) {
            fileName = getFileAbsolutePath(fileName);
        }
        if (FileStatusValidator.isFileExist(fileName)) {
            new File(fileName).delete();
        }
    }

}
