package com.evtator.iDR410SDK;

/** What an app on the kiosk does: switch the screen on, name the model, read the touch screen version. */
public class Example {
	public static void main(String[] args) {
		Ctrl ctrl = new Ctrl();
		System.out.println("screen on: " + ctrl.iDR_PowerOnScreen());
		System.out.println("model: " + DeviceModel.toString(DeviceModel.valueOf(ctrl.iDR_getDeviceModel())));
		System.out.println("touch screen version: " + ctrl.iDR_getTouchScreenVersion());
	}
}
