/*
 * Stand-in for the native library SentinelKeysJDK of the hardware licence key
 * (the USB dongle read by com.drametix.sentinel.SentinelKeys). The device and
 * its library are not to be had; this library only lets System.loadLibrary
 * succeed. Every call answers that no key is present: each function returns a
 * non-zero status and fills no buffer, so ReportPrinter.verifyLicense() and
 * KeySentinelThread keep refusing.
 */
#include <jni.h>

/* Non-zero status: no key found. Callers treat anything but 0 as a failure. */
#define NO_KEY_PRESENT 1

JNIEXPORT jint JNICALL Java_com_drametix_sentinel_SentinelKeys_SFNTGetLicense
  (JNIEnv *env, jobject self, jlong developerId, jbyteArray licenseData,
   jlong licenseId, jlong flags, jintArray handle)
{
	return NO_KEY_PRESENT;
}

JNIEXPORT jint JNICALL Java_com_drametix_sentinel_SentinelKeys_SFNTVerify
  (JNIEnv *env, jobject self, jint handle, jbyteArray publicKey,
   jbyteArray data, jlong dataLength, jbyteArray signature)
{
	return NO_KEY_PRESENT;
}

JNIEXPORT jint JNICALL Java_com_drametix_sentinel_SentinelKeys_SFNTSign
  (JNIEnv *env, jobject self, jint handle, jlong algorithm, jbyteArray data,
   jlong dataLength, jbyteArray signature)
{
	return NO_KEY_PRESENT;
}

JNIEXPORT jint JNICALL Java_com_drametix_sentinel_SentinelKeys_SFNTReadString
  (JNIEnv *env, jobject self, jint handle, jlong stringNumber, jobject buffer,
   jlong bufferSize)
{
	return NO_KEY_PRESENT;
}

JNIEXPORT jint JNICALL Java_com_drametix_sentinel_SentinelKeys_SFNTReleaseLicense
  (JNIEnv *env, jobject self, jint handle)
{
	return NO_KEY_PRESENT;
}
