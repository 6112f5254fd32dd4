/*
 * Base-62 text form of a long, most significant digit first.
 */
package com.obravan.sdk.common.codec;

/**
 * Writes numbers in radix 62, a shorter text form of a numeric id that reads back to the same
 * value.
 */
public class NumEncoding {

    private static final char[] DIGITS =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * The number is taken as unsigned, so every long has one form.
     */
    public static String CompressNumber(long number) {
        StringBuilder sb = new StringBuilder();
        // Digits come least significant first and are reversed at the end; e.g. 125 = 2*62 + 1
        // gives 1 then 2, read as 21, and the do-while makes 0 give 0.
        do {
            sb.append(DIGITS[(int) Long.remainderUnsigned(number, DIGITS.length)]);
            number = Long.divideUnsigned(number, DIGITS.length);
        } while (number != 0);

        return sb.reverse().toString();
    }
}
