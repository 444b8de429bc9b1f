/*
 * Stateless string helpers: integer base conversion, Base64 of UTF-8 text, and MD5 hex digests.
 */
package com.calletro.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

	/**
	 * Digit i of any base is the character at index i, so bases up to 62 are covered.
	 */
	public static final String baseDigits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	/** Converts a non-negative decimal number to its representation in the given base. */
	public static String fromDecimalToOtherBase(int base , int n){
		String s = (n==0?"0":"");
	    // Digits are produced least significant first and prepended: for base 16 and n=255,
	    // 255%16=15 gives F with n=15, then F again with n=0, so the result is "FF".
	    while (n!=0) {
	    	int digit = (n % base);
	        s=  baseDigits.substring(digit, digit+1) + s;
	        n /= base;
	    }
	    return s;
	}
	
	public static String fromStringToBase64(String stringToHash) 
	{
		String base64 = "";
        try 
        {
			// With the DEFAULT flag the output contains line breaks, including a trailing one.
			base64 = Base64.encodeToString(stringToHash.getBytes("UTF-8"), Base64.DEFAULT);
		}
        catch (UnsupportedEncodingException e) 
        {
			e.printStackTrace();
		}
		return base64;
    }

	/** The MD5 digest of the text's UTF-8 bytes, as 32 lower-case hex digits. */
	public static String md5(String text)
	{
		try
		{
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
			{
				// %02x on a signed byte prints its unsigned value, so -1 becomes "ff" and 10
				// becomes "0a", and every byte stays two digits wide.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
