package sax.prg.forvet.report;

/**
 * Fixed-size buffers handed to the dongle license and verify calls.
 */
public final class KeyData {

	public byte[] licenseData = new byte[112];
	

	public byte[] publicKey = new byte[42];
	/*
	 * Public Key used to verify the signature produced by the dongle.
	 */
	
}
