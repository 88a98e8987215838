/*
 * Encodes bytes as standard Base64 with "=" padding, turning each 3 bytes into 4 characters and
 * adding a space after every 15 groups, that is every 60 characters.
 */
package com.raldenex.util;

public class Base64Encoder {

	private static final char alpha[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	public static String encode(byte[] data) {
		int i = 0;
		int a = 0;
		int b = 0;
		int c = 0;
		int d = 0;
		int line = 0;
		StringBuffer sb = new StringBuffer(data.length * 3 / 2);
		int len = data.length;

		while (i <= len - 3) {
			line++;
			a = data[i++] & 0xff;
			b = data[i++] & 0xff;
			c = data[i++] & 0xff;
			d = (a << 16) | (b << 8) | c;
			sb.append(alpha[(d >> 18) & 0x3f]);
			sb.append(alpha[(d >> 12) & 0x3f]);
			sb.append(alpha[(d >> 6) & 0x3f]);
			sb.append(alpha[d & 0x3f]);

			// a space after every 15 groups
			if (line > 14) {
				line = 0;
				sb.append(" ");
			}
		}
		// Two leftover bytes give three characters and one "=": 0x4D 0x61 gives d = 0x4D6100,
		// encoded as "TWE="; one leftover byte gives two characters and "==". Empty input returns
		// an empty string.
		if (i == len - 2) {
			a = data[i++] & 0xff;
			b = data[i++] & 0xff;
			d = (a << 16) | (b << 8);
			sb.append(alpha[(d >> 18) & 0x3f]);
			sb.append(alpha[(d >> 12) & 0x3f]);
			sb.append(alpha[(d >> 6) & 0x3f]);
			sb.append("=");
		} else if (i == len - 1) {
			a = data[i++] & 0xff;
			d = (a << 16);
			sb.append(alpha[(d >> 18) & 0x3f]);
			sb.append(alpha[(d >> 12) & 0x3f]);
			sb.append("==");
		}
		return sb.toString();
	}
}
