package core.annotations;

/**
 * @DESCRIPTION: This class used as a configuration layer between backend code and annotation classes.
 */
public class AttributesConfig {

    /**
     * Get Class Attributes LocatorsString file
     * @return String file name
     */
    public String getLocatorsFile(ClassAttributes classAttributes) {
        // Annotation elements cannot be null, so this returns the declared value, or "" when left
        // at the default.
        return classAttributes.LocatorsFile() != null ? classAttributes.LocatorsFile() : "" ;
    }



    /**
     * Get Class Attributes DataString file
     * @return String file name
     */
    public String getDataFile(ClassAttributes classAttributes) {
        return classAttributes.DataFile() != null ? classAttributes.DataFile() : "" ;
    }



    /**
     * Get Class Attributes BaseURL
     * @return String BaseURL
     */
    public String getBaseURL(ClassAttributes classAttributes) {
        return classAttributes.BaseURL() != null ? classAttributes.BaseURL() : "" ;
    }



    /**
     * Get Classes Attributes APIBodyFile file
     * @param classAttributes
     * @return String file name
     */
    @Deprecated
    public String getAPIBodyFile(ClassAttributes classAttributes) {
        return classAttributes.APIBodyFile() != null ? classAttributes.APIBodyFile() : "" ;
    }



    /**
     * Get Classes Attributes APIHeaderFile file
     * @return String file name
     */
    @Deprecated
    public String getAPIHeaderFile(ClassAttributes classAttributes) {
        return classAttributes.APIHeaderFile() != null ? classAttributes.APIHeaderFile() : "" ;
    }



    /**
     * Get Method Attributes Data Row
     * @return int
     */
    public int getDataRow(MethodAttributes methodAttributes) {
        // The raw row number; setUpMethod treats -1 as no row requested.
        return methodAttributes.DataRow();
    }



    /**
     * Get Method Attributes Data Columns
     * @return int[]
     */
    public int[] getDataColumns(MethodAttributes methodAttributes) {
        // The raw column indexes; setUpMethod skips column selection when the array is empty.
        return methodAttributes.DataColumns();
    }

}
