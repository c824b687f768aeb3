/*
 * Copies a stream into a byte array in 8192-byte reads until end of stream, then closes it; an
 * empty stream yields an empty array.
 */
package com.next.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SHTools {
	public static byte[] inputStreamToByte(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = is.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		is.close();
		return out.toByteArray();
	}
}
