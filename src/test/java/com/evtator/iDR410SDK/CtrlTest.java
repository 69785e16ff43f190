/*
 * Tests Ctrl against a directory named by the IDR_DEVICE environment variable, where each
 * controlled part is a plain file. The helpers read and write those files directly, so tests set
 * inputs or check results on disk around Ctrl calls. All tests share this directory.
 */
package com.evtator.iDR410SDK;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class CtrlTest {
	private final Ctrl ctrl = new Ctrl();
	/**
	 * If IDR_DEVICE is unset, getenv returns null and the File constructor throws
	 * NullPointerException.
	 */
	private final File device = new File(System.getenv("IDR_DEVICE"));

	private String read(String part) throws Exception {
		File file = new File(device, part);
		// Null for an absent file lets tests tell "never written" apart from an empty value.
		return file.exists() ? new String(Files.readAllBytes(file.toPath())) : null;
	}

	private void write(String part, String text) throws Exception {
		Files.write(new File(device, part).toPath(), text.getBytes());
	}

	/**
	 * Joins the eight states in fixed order, each followed by a space; an absent file appears as
	 * "null".
	 */
	private String parts() throws Exception {
		String states = "";
		for (String part : new String[] {"screen", "scanner", "reader", "4g", "laser", "barcode", "door", "usbotg"})
			states += read(part) + " ";
		return states;
	}

	@Test
	public void switchesWriteTheirState() throws Exception {
		assertEquals(0, ctrl.iDR_PowerOnScreen() + ctrl.iDR_PowerOnScanner() + ctrl.iDR_PowerOnReader() + ctrl.iDR_PowerOn4GModule()
				+ ctrl.iDR_PowerOnLaser() + ctrl.iDR_PowerOnBarcode() + ctrl.iDR_DoorOpen() + ctrl.iDR_setUsbotgToHost());
		assertEquals("1 1 1 1 1 1 1 host ", parts());
		assertEquals(0, ctrl.iDR_PowerOffScreen() + ctrl.iDR_PowerOffScanner() + ctrl.iDR_PowerOffReader() + ctrl.iDR_PowerOff4GModule()
				+ ctrl.iDR_PowerOffLaser() + ctrl.iDR_PowerOffBarcode() + ctrl.iDR_DoorClose() + ctrl.iDR_setUsbotgToDevice());
		assertEquals("0 0 0 0 0 0 0 device ", parts());
	}

	@Test
	public void readsTheDevice() throws Exception {
		write("model", "8\n");
		write("barcode_type", "2");
		write("touchscreen_version", "1.2\n");
		// Deleting first makes the next GPU count read hit the absent-file case.
		new File(device, "gpu_error_count").delete();
		assertEquals("CI-24T", DeviceModel.toString(DeviceModel.valueOf(ctrl.iDR_getDeviceModel())));
		assertEquals(2, ctrl.iDR_CheckBarcodeType());
		assertEquals("1.2", ctrl.iDR_getTouchScreenVersion());
		assertNull(ctrl.iDR_getGPUErrorCount());
		write("gpu_error_count", "3\n");
		assertEquals("3", ctrl.iDR_getGPUErrorCount());
	}

	@Test
	public void changesOnlyKeysOneToThree() throws Exception {
		assertEquals(0, ctrl.iDR_ChangeFuncKey(3, 131));
		assertEquals("131", read("key3"));
		// For key 4 the call returns -1 and no key4 file appears.
		assertEquals(-1, ctrl.iDR_ChangeFuncKey(4, 132));
		assertNull(read("key4"));
	}

	@Test
	public void updatesLogoAndAnimationFromFilesThatExist() throws Exception {
		write("logo.bmp", "BM");
		assertEquals(0, ctrl.iDR_UpdateLogo(device + "/logo.bmp"));
		assertEquals(device + "/logo.bmp", read("logo"));
		assertEquals(-1, ctrl.iDR_UpdateAnimation(device + "/missing.zip"));
	}

	@Test
	public void findsProcessIdByName() throws Exception {
		// exec -a makes sleep replace bash under the name idrchild, so Java's pid is the one to
		// find.
		Process child = new ProcessBuilder("bash", "-c", "exec -a idrchild sleep 9").start();
		String pid = null;
		// Tries up to 50 times with 100 ms between misses, about five seconds.
		for (int i = 0; pid == null && i < 50; i++, Thread.sleep(100))
			pid = ctrl.iDR_getPid("idrchild");
		child.destroy();
		assertEquals(String.valueOf(child.pid()), pid);
	}
}
