/*
 * Names the supported device models, each with a fixed numeric code: 1 to 9, plus UNKNOWN at 0xff.
 * valueOf(int) turns a code into a constant, and toString returns its display name. As a
 * Parcelable, a constant is written and read by its declaration position rather than by its code.
 */
package com.evtator.iDR410SDK;

import android.os.Parcel;
import android.os.Parcelable;

public enum DeviceModel implements Parcelable{
	iDR410(1),
	iDR500(2),
	iDR420(3),
	iDR350(4),
	iDR410_1(5),
	iDR500_1(6),
    CI_14T(7),
    CI_24T(8),
	iDR420_1(9),
	
	UNKNOWN(0xff);
	
	private int value;
	
	DeviceModel(int v)
	{
		value = v;
	}
	
	public int getValue(){
		return value;
	}
	
	/**
	 * Any code outside 1 to 9, such as 0, falls to the default and yields UNKNOWN.
	 */
	public static DeviceModel valueOf(int value) {
		switch(value) {
			case 1:
				return iDR410;
			case 2:
				return iDR500;
			case 3:
				return iDR420;
			case 4:
				return iDR350;
			case 5:
				return iDR410_1;
			case 6:
				return iDR500_1;
			case 7:
				return CI_14T;
			case 8:
				return CI_24T;
			case 9:
				return iDR420_1;
			default:
				return UNKNOWN;
		}
	}

	/**
	 * Most names turn the underscore into a hyphen, but iDR420_1 keeps its underscore. A null
	 * argument throws NullPointerException at the switch.
	 */
	public static String toString(DeviceModel devModel) {
		switch(devModel)
		{
		case iDR410:
			return "iDR410";
		case iDR420:
			return "iDR420";
		case iDR350:
			return "iDR350";
		case iDR410_1:
			return "iDR410-1";
		case iDR500:
			return "iDR500";
		case iDR500_1:
			return "iDR500-1";
		case CI_14T:
			return "CI-14T";
		case CI_24T:
			return "CI-24T";
		case iDR420_1:	
		 	return "iDR420_1";			
		default:
			return "UNKNOWN";
		}		
	}	
		
	
    public static final Parcelable.Creator<DeviceModel> CREATOR = new Creator<DeviceModel>() {  
    	  
        public DeviceModel createFromParcel(Parcel source) {  
            // Reads a declaration index, not a model code; iDR500 is index 1 but code 2.
            // Reordering the constants changes how stored parcels decode.
            return DeviceModel.values()[source.readInt()];  
        }  
  
        public DeviceModel[] newArray(int size) {  
            return new DeviceModel[size];  
        }  
    };  
  
    public int describeContents() {  
        return 0;  
    }  
  
    public void writeToParcel(Parcel parcel, int flags) {  
        // Writes the ordinal that createFromParcel indexes into values().
        parcel.writeInt(this.ordinal());  
    }  
}
