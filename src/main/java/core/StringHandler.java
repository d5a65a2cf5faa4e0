package core;

import java.security.SecureRandom;
import java.util.HashMap;

import org.apache.commons.validator.routines.UrlValidator;

/**
 * @DESCRIPTION: This class used to include String methods to avoid repeating code
 */
public class StringHandler {

    /**
     * Get string and return string array as per Expressions
     * @param string: String
     * @param expressions: Expression
     * @return String array
     */
    public static String[] getStringAsArray(String string, String expressions) {
        // The expression is a regular expression, so characters such as "." or "|" must be escaped
        // to be split on literally.
        return string.split(expressions) != null ? string.split(expressions): null;
    }



    /**
     * Get URL and return a boolean about correct URL
     * @param url: String
     * @return boolean
     */
    public static boolean validateURL(String url) {
        while (url.contains("//")) {
            url = url.replace("//", "/");
        }
        url = url.replaceFirst(":/", "://");
        // Any URL containing "localhost" anywhere is accepted without validation, because the
        // default validator instance rejects local host names.
        if (!url.contains("localhost")) {
            UrlValidator urlValidator = UrlValidator.getInstance();
            return urlValidator.isValid(url);
        } else if (url.contains("localhost")) {
            return true;
        }
        return false;
    }



    /**
     * Clean string from included "\n" or "\t" by empty string
     * @param string Return String
     * @return String
     */
    public static String cleanStringFromReturn(String string) {
        // The character class also holds a space, so all spaces are removed as well as newlines
        // and tabs.
        return string.replaceAll("[\\n \\t ]", "");
    }



    /**
     * Get Random string alphanumeric
     * @param noOfChars: Number of chars
     * @return String
     */
    public static String getRandomString(int noOfChars) {
        String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String lower = upper.toLowerCase();
        String digits = "0123456789";
        String alp = upper + lower + digits;
        // Zero gives an empty string; a negative count throws here from the builder capacity.
        StringBuilder stringBuilder = new StringBuilder(noOfChars);
        for (int couner = 0; couner < noOfChars; couner++) {
            // Each character is drawn uniformly from the 62 letters and digits.
            stringBuilder.append(alp.charAt(new SecureRandom().nextInt(alp.length())));
        }
        return stringBuilder.toString();
    }



    /**
     * Get Integer number from string by remove letters and any symbols string
     * @param string: String
     * @return int
     */
    public static int getIntegerFromString(String string) {
        // Every non-digit is dropped, including a minus sign, so "-12ab3" gives 123. A string with
        // no digits, or a number above the int range, throws NumberFormatException.
        return Integer.parseInt(string.replaceAll("[\\D]", ""));
    }



    /**
     * Get String like { Key1 = Value1, Key2 = Value2 } then convert it to HashMap
     * @param expression: String
     * @param string String
     * @return HashMap
     */
    public static HashMap<String, String> getHashMapFromString(String expression, String string) {
        // Drops the first and last characters, which are expected to be braces; input shorter than
        // two characters throws.
        string = string.substring(1, string.length() - 1);
        String[] keyValuePairs = string.split(",");
        HashMap<String, String> hashMap = new HashMap<String, String>();
        for(String pair : keyValuePairs) {
            // Pairs with no separator or more than one are skipped, and values cannot contain
            // commas. Keys are trimmed but values are not, so "{a=1, b= 2}" gives a="1" and b="
            // 2". A repeated key keeps its last value.
            if (pair.split(expression, -1).length == 2) {
                String key = pair.split(expression)[0].trim();
                String value = pair.split(expression, -1)[1];
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

}
