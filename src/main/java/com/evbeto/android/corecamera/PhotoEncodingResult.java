/*
 * Holds the outcome of a photo encoding: an integer result code plus the ISO, exposure time and
 * aperture, with string key names for the same four values.
 */
package com.evbeto.android.corecamera;

public class PhotoEncodingResult {
	public final static String RESULT_STATUS = "status";
	public final static String RESULT_ISO = "iso"; //int
	public final static String RESULT_EXPOSURE_TIME = "exposure_time";
	public final static String RESULT_APERTURE = "aperture";
	
	private int mISO;
	private double mExposureTime;
	private double mAperture;
	private int mResult;
	
	/**
	 * Sets all four values through the setters; the package-private no-arg constructor leaves them
	 * all at zero.
	 */
	public PhotoEncodingResult(int result, int iso, double exposureTime, double aperture){
		this.setResult(result);
		this.setISO(iso);
		this.setExposureTime(exposureTime);
		this.setAperture(aperture);
	}
	
	PhotoEncodingResult(){
		
	}

	public double getAperture() {
		return mAperture;
	}

	public void setAperture(double aperture) {
		this.mAperture = aperture;
	}

	public double getExposureTime() {
		return mExposureTime;
	}

	public void setExposureTime(double exposureTime) {
		this.mExposureTime = exposureTime;
	}

	public int getISO() {
		return mISO;
	}

	public void setISO(int iso) {
		this.mISO = iso;
	}

	public int getResult() {
		return mResult;
	}

	public void setResult(int result) {
		this.mResult = result;
	}
}
