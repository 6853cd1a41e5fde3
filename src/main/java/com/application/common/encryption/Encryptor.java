/*
 * Converts strings to and from Base64 AES ciphertext using a shared string key. Both methods build
 * a new cipher on each call and return null instead of throwing when decoding, keying or ciphering
 * fails.
 */
package com.application.common.encryption;

import android.util.Base64;

import com.application.common.util.PrintUtil;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {
	private static final String ENC_MODE = "AES/ECB/PKCS7Padding";

	public static String decryptString(String input_text,String key)
	{
		try
		{
			
			byte[] cipherData = Base64.decode(input_text, Base64.DEFAULT);
			// The key bytes come from the platform default charset and must number 16, 24 or 32,
			// or init throws and null is returned.
			byte[] keyBytes=key.getBytes();
			
			
			SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
	
			Cipher cipher = Cipher.getInstance(ENC_MODE);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] data = cipher.doFinal(cipherData);
			String returnValue = new String(data);
			// Trimming drops leading and trailing whitespace, matching the trim applied to the
			// plaintext before encryption.
			return returnValue.trim();
		}
		catch(IllegalBlockSizeException ibs)
		{
			PrintUtil.printStackTrace(ibs);
		}
		catch(Exception e)
		{
			PrintUtil.printStackTrace(e);
		}
		return null;
	}
	public static String encryptStringWithBase64(String input_text,String key)
	{

			try
			{
				byte[] cipherData = input_text.trim().getBytes();
				byte[] keyBytes=key.getBytes();
				
				SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
	
				Cipher cipher = Cipher.getInstance(ENC_MODE);
				cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
				byte[] data = cipher.doFinal(cipherData);
				// Base64.DEFAULT ends its output with a newline, which trim removes.
				return (Base64.encodeToString(data, Base64.DEFAULT)).trim();
			}
			catch(IllegalBlockSizeException ibs)
			{
				PrintUtil.printStackTrace(ibs);
			}
			catch(Exception e)
			{
				PrintUtil.printStackTrace(e);
			}
			return null;
	}
}
