/*
 * Checks that DeviceModel values survive a Parcel round trip and that codes 0 to 10 map to display
 * names; Robolectric supplies Android's Parcel.
 */
package com.evtator.iDR410SDK;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceModelTest {
	@Test
	public void travelsInParcel() {
		Parcel parcel = Parcel.obtain();
		DeviceModel.CI_24T.writeToParcel(parcel, 0);
		DeviceModel.UNKNOWN.writeToParcel(parcel, 0);
		// Rewinding makes the reads return values in the order written.
		parcel.setDataPosition(0);
		assertEquals(DeviceModel.CI_24T, DeviceModel.CREATOR.createFromParcel(parcel));
		assertEquals(DeviceModel.UNKNOWN, DeviceModel.CREATOR.createFromParcel(parcel));
		parcel.recycle();
	}

	@Test
	public void namesModelsByCode() {
		String names = "";
		for (int code = 0; code <= 10; code++)
			names += DeviceModel.toString(DeviceModel.valueOf(code)) + " ";
		// Codes 0 and 10 both give UNKNOWN.
		assertEquals("UNKNOWN iDR410 iDR500 iDR420 iDR350 iDR410-1 iDR500-1 CI-14T CI-24T iDR420_1 UNKNOWN ", names);
	}
}
