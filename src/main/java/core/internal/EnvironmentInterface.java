package core.internal;

/**
 * @DESCRIPTION: This interface used to hold the environment paths shared by backend code
 */
public interface EnvironmentInterface {

    /**
     * Folder of the temp files, it is deleted at the end of each test (@AfterTest)
     */
    String TEMP_RESOURCES_PATH = "temp/";
}
