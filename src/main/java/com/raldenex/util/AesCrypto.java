/*
 * Encrypts a string with AES and returns it Base64-encoded through Base64Encoder. The key and
 * cipher live in static fields shared by every caller, and encrypt rebuilds both through setKey on
 * each call before initialising the cipher. generateRandomString does not touch that state.
 */
package com.raldenex.util;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesCrypto {

	private static Key secretKey;
	private static Cipher cipher;
	static boolean initialized = false;
	
	/**
	 * Builds n characters drawn with java.util.Random from the 36 lowercase letters and digits; n
	 * of zero or less gives an empty string.
	 */
	public static String generateRandomString(int n) {
		Random r = new Random();
		StringBuffer sb = new StringBuffer();
		while(sb.length() < n) {
			sb.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(r.nextInt("abcdefghijklmnopqrstuvwxyz0123456789".length())));
		}
		return sb.toString();
	}
	
	public static String encrypt(String input) {
		byte[] crypted = null;
		setKey("".getBytes());
		try {
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec("".getBytes()));
			crypted = cipher.doFinal(input.getBytes(""));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Any exception in init or doFinal leaves crypted null, so failures return an empty string
		// instead of throwing.
		return crypted == null ? "" : Base64Encoder.encode(crypted);
	}

	public static void setKey(byte[] key) {
		byte[] temp;

		// pad the key with zeros to a multiple of 16 bytes
		if (key.length % 16 != 0) {
			temp = new byte[(key.length / 16 + ((key.length % 16 == 0) ? 0 : 1)) * 16];
			Arrays.fill(temp, (byte) 0);
			System.arraycopy(key, 0, temp, 0, key.length);
		} else {
			temp = key;
		}

		// This runs on every call; Security.addProvider returns -1 without change when the
		// provider is already installed.
		Security.addProvider(new BouncyCastleProvider());

		secretKey = new SecretKeySpec(temp, "AES");

		try {
			cipher = Cipher.getInstance("", "");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		}
	}
}
