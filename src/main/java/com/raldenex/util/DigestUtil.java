/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hexadecimal characters.
 */
package com.raldenex.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

	public static String digestHex(String string) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Integer.toHexString drops leading zeros, so bytes below 0x10 get a "0" first: 0x0A
			// becomes "0a".
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}
}
