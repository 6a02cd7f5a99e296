package com.drametix.sentinel;

/**
 * Sentinel keys interface to JDK
 */
public class SentinelKeys
{

// Static initializer
static
{
	//load the native library
	System.loadLibrary("SentinelKeysJDK");
}


// GET LICENSE
public native int SFNTGetLicense(
		long licenseNumber,
		byte[] RecordID0,
		long RecordID0Size,
		long RecordID1,
		int[] sFNT) ;

// VERIFY
public native int SFNTVerify (int sFNTHandle,byte[] buffer,byte[] signature,long bufferSize,byte[] algorithmID);

// SIGN
public native int SFNTSign (int sFNTHandle,long bufferSize,byte[] buffer,long destBufferSize,byte[] signature);

// READ STRING
public native int SFNTReadString (int sFNTHandle,long stringNumber,StringBuffer toBuffer,long bufferSize);

// RELEASE LICENSE
public native int SFNTReleaseLicense(int sFNTHandle);

/**
 * Empty entry point; running this class does nothing beyond the static initializer.
 */
public static void main(String args[]) {}

}
