/*
 * Loads the "ctrl-jni" native library when the class is first initialized, and wraps each private
 * native device call in a public iDR_ method. Most wrappers return the native result unchanged.
 * The two string getters strip newlines, and the function-key wrapper checks its key id before
 * calling native code. The class keeps no Java-side state.
 */
package com.evtator.iDR410SDK;

public class Ctrl {
	static {
		System.loadLibrary("ctrl-jni");
	}
	private native int PowerOnScreen();
	private native int PowerOffScreen();
	private native int PowerOnScanner();
	private native int PowerOffScanner();
	private native int PowerOnReader();
	private native int PowerOffReader();
	private native int getDeviceModel();
	private native String getTouchScreenVersion();
	private native String getGPUErrorCount();
	private native int PowerOn4GModule();
	private native int PowerOff4GModule();
	private native int PowerOnLaser();
	private native int PowerOffLaser();
	private native int PowerOnBarcode();
	private native int PowerOffBarcode();
	private native int CheckBarcodeType();
	private native int ChangeFuncKey(int keyid, int keycode);
	private native int DoorOpen();
	private native int DoorClose();
	private native int UpdateLogo(String path);
	private native int UpdateAnimation(String path);
	private native String getPid(String pname);
	
	private native int setUsbotgToDevice();
	private native int setUsbotgToHost();

	public int iDR_PowerOnScreen() {
		return PowerOnScreen();
	}
	public int iDR_PowerOffScreen() {
		return PowerOffScreen();
	}
	public int iDR_PowerOnScanner() {
		return PowerOnScanner();		
	}
	public int iDR_PowerOffScanner() {
		return PowerOffScanner();		
	}
	public int iDR_PowerOnReader() {
		return PowerOnReader();		
	}
	public int iDR_PowerOffReader() {
		return PowerOffReader();		
	}
	public int iDR_getDeviceModel() {
		return getDeviceModel();		
	}
	public String iDR_getTouchScreenVersion() {
		// The native getter runs twice: once for the null check and once for the value. Every
		// newline is removed, so "V1.2\n" is returned as "V1.2".
		return (getTouchScreenVersion()==null)?null:this.getTouchScreenVersion().replaceAll("\n", "");
	}
	public String iDR_getGPUErrorCount() {
		// Uses the same double call and newline stripping as the touch-screen version.
		return (getGPUErrorCount()==null)?null:this.getGPUErrorCount().replaceAll("\n", "");
	}
	public int iDR_PowerOn4GModule() {
		return PowerOn4GModule();
	}
	public int iDR_PowerOff4GModule() {
		return PowerOff4GModule();
	}
	public int iDR_PowerOnLaser() {
		return PowerOnLaser();
	}
	public int iDR_PowerOffLaser() {
		return PowerOffLaser();
	}	
	public int iDR_PowerOnBarcode() {
		return PowerOnBarcode();
	}
	public int iDR_PowerOffBarcode() {
		return PowerOffBarcode();
	}	
	public int iDR_CheckBarcodeType() {
		return CheckBarcodeType();
	}	

/// private method to format bytes as hex
private String toHexStr(byte[]b,int off,int len)
{
	// Each byte from b[off] to b[off+len-1] becomes two uppercase hex digits and a space, so
	// {0x0A, (byte)0xFF} gives "0A FF " with a trailing space. A range past the array throws
	// ArrayIndexOutOfBoundsException.
	int i;
	String str="";
	for(i=off;i<off+len;i++)
	{
		str += String.format("%02X ", b[i]);
	}
	return str;
}
	public int iDR_ChangeFuncKey(int keyid,int keycode) {
		// Only key ids 1, 2 and 3 reach native code; any other id returns -1. The keycode is
		// passed through unchecked.
		if(keyid!=1 && keyid!=2 && keyid!=3)
				return -1;
		else
			return ChangeFuncKey(keyid,keycode);
	}
	public int iDR_DoorOpen() {
		return DoorOpen();
	}
	public int iDR_DoorClose() {
		return DoorClose();
	}
	public int iDR_UpdateLogo(String logo_bmp_path) {
		return UpdateLogo(logo_bmp_path);
	}
	public int iDR_UpdateAnimation(String ani_zip_path) {
		return UpdateAnimation(ani_zip_path);
	}
	public String iDR_getPid(String app_name) {
		return getPid(app_name);
	}
	
	public int iDR_setUsbotgToDevice() {
		return this.setUsbotgToDevice();
	}
	public int iDR_setUsbotgToHost() {
		return this.setUsbotgToHost();
	}
}
