// Stand-in for the com.liang530 library's BaseTextUtil: text checks.
package com.liang530.utils;

public class BaseTextUtil {

    /** A mainland China mobile number: 11 digits starting with 13-19. */
    public static boolean isMobileNumber(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }
}
