package com.evbeto.android.cinema;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import com.evbeto.android.cinema.internal.FrameSize;
import com.evbeto.android.cinema.internal.FrameSizeList;
import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that read CamcorderProfile data to list, describe and apply the video resolutions
 * offered to the user.
 */
public class Videocamera {

	
	// Checks the default camera first, then the back camera explicitly.
	@TargetApi(11)
	private static boolean profileExists(int id) {
		
		// The one-argument form checks the default camera; if that has no such profile, camera 0
		// is tried.
		boolean result = CamcorderProfile.hasProfile(id);
		
		if (!result){
			
			result = CamcorderProfile.hasProfile(BACK_CAMERA, id);
			
		}
		
		return result;
		
	}
	
	/**
	 * Camera id 0, used as the second source whenever the default camera gives no profile.
	 */
	private static final int BACK_CAMERA = 0;
	
	@SuppressWarnings("deprecation")
	public static CamcorderProfile getProfile(int id){
		
		CamcorderProfile profile = null;
		
		// Same order as profileExists: default camera first, then camera 0; the result can still
		// be null.
		profile = CamcorderProfile.get(id);
		
		if (profile == null){
			
			profile = CamcorderProfile.get(BACK_CAMERA, id);
			
		}
		
		return profile;
		
	}
	

	/**
	 * Obtains the highest profile capable from the camera.
	 * @return The CamcorderProfile instance with the video settings. Null if the camera
	 * doesn't have any profile.
	 */
	public static CamcorderProfile getHighestProfile(){

		// Falls back through 1080p, 720p, 480p and CIF; the result is null only if every one is
		// missing.
		CamcorderProfile profile = getProfile(CamcorderProfile.QUALITY_HIGH);
		if(profile == null){
			if((profile=getProfile(CamcorderProfile.QUALITY_1080P))==null){
				if((profile=getProfile(CamcorderProfile.QUALITY_720P))==null){
					if((profile=getProfile(CamcorderProfile.QUALITY_480P))==null){
						profile = getProfile(CamcorderProfile.QUALITY_CIF);
					}
				}
			}	
		}
		
		return profile;
		
	}
	
	/**
	 * Get the frame size for a given profile. Returns a 0x0 size if the profile doesn't exist.
	 */
	public static FrameSize getProfileFrameSize(int profileId){

		FrameSize fs;

		if(profileExists(profileId)){

			// Only reached after profileExists succeeded, so p is expected to be non-null here.
			CamcorderProfile p = getProfile(profileId);
			fs = new FrameSize(p.videoFrameWidth,p.videoFrameHeight);

		} else {

			fs = new FrameSize(0,0);

		}

		return fs;

	}
	
	/**
	 * Get the frame size for a Camcorder profile.
	 */
	public static FrameSize getProfileFrameSize(CamcorderProfile p){
		
		// p must not be null; no check is made here.
		return new FrameSize(p.videoFrameWidth,p.videoFrameHeight);
		
	}
	
	/**
	 * This method sets a MediaRecorder configuration without applying the audio settings.
	 */
	public static void setProfileWithoutAudio(MediaRecorder recorder, CamcorderProfile p){
		
		// Only output format and video fields are set, so audio source, encoder and bit rate are
		// left to the caller.
		recorder.setOutputFormat(p.fileFormat);
        recorder.setVideoFrameRate(p.videoFrameRate);
        recorder.setVideoSize(p.videoFrameWidth, p.videoFrameHeight);
        recorder.setVideoEncodingBitRate(p.videoBitRate);
        recorder.setVideoEncoder(p.videoCodec);
		
	}

	
	/**
	 * Checks if the resolution has been extended with the mode "extended resolutions
	 * enabled".
	 */
	public static boolean isResolutionExtended(FrameSize size){
		
		// Compares against the list without extended sizes, so any size beyond the
		// CamcorderProfile ones counts as extended.
		return !getVideoResolutions().contains(size);
		
	}
	
	
	public static FrameSizeList getVideoResolutions(){
		
		return getVideoResolutions(false);
		
	}
	
	
	/**
	 * Obtain video sizes from the Camcorder Profiles.
	 */
	@TargetApi(15)
	public static FrameSizeList getVideoResolutions(boolean includeExtended){

		FrameSizeList videoSizes = new FrameSizeList();

		// Search for the highest supported profile.

		// 4K
		if(Videocamera.supports4K())
			videoSizes.add(getProfileFrameSize(Videocamera.get4KProfile()));

		// 1080p
		if(profileExists(CamcorderProfile.QUALITY_1080P))
			videoSizes.add(getProfileFrameSize(CamcorderProfile.QUALITY_1080P));

		// 720p
		if(profileExists(CamcorderProfile.QUALITY_720P))
			videoSizes.add(getProfileFrameSize(CamcorderProfile.QUALITY_720P));

		// 480p
		if(profileExists(CamcorderProfile.QUALITY_480P))
			videoSizes.add(getProfileFrameSize(CamcorderProfile.QUALITY_480P));

		// CIF
		if(profileExists(CamcorderProfile.QUALITY_CIF))
			videoSizes.add(getProfileFrameSize(CamcorderProfile.QUALITY_CIF));

		// QVGA is only queried when Util.isIcsMr1() is true.
		if(Util.isIcsMr1()){
			// QVGA
			if(profileExists(CamcorderProfile.QUALITY_QVGA))
				videoSizes.add(getProfileFrameSize(CamcorderProfile.QUALITY_QVGA));
		}

		// QCIF
		if(profileExists(CamcorderProfile.QUALITY_QCIF))
			videoSizes.add(getProfileFrameSize(CamcorderProfile.QUALITY_QCIF));

		if(includeExtended){

			// Needs an open camera from CameraSettings, because the extended sizes come from its
			// Camera.Parameters.
			final Camera.Parameters p = CameraSettings.getCamera().getParameters();
			if (p.getSupportedVideoSizes() != null) {
				for(final Camera.Size size : p.getSupportedVideoSizes()){
					FrameSize s = new FrameSize(size.width,size.height);
					// Skips sizes already added from a profile, so each size appears once.
					if(!videoSizes.contains(s)){
						videoSizes.add(s);
					}
				}
			}

		} 

		// Sorted largest first, whatever order the profiles were added in.
		videoSizes.sortResolutionsDescending();

		return videoSizes;

	}


	/**
	 * Modify a CamcorderProfile to obtain a 4K profile.
	 */
	private static CamcorderProfile get4KProfile(){

		// Starts from the highest profile and edits that returned object. A null result from
		// getHighestProfile would fail at the next line.
		CamcorderProfile profile = getHighestProfile();

		profile.videoFrameWidth = 3840;
		profile.videoFrameHeight = 2160;
		// The bit rate is scaled by 2.8, for example 17,000,000 bps becomes 47,600,000 bps.
		profile.videoBitRate = (int)((float)profile.videoBitRate * 2.8f);

		return profile;

	}
	
	/**
	 * Checks whether the device is one of the models known to record 4K video.
	 */
	public static boolean supports4K(){

		return 
			CameraSettings.isGalaxyS5() || 
			CameraSettings.isGalaxyNote3() ||
			(CameraSettings.isManufacturer("oppo") && CameraSettings.isModel("x9007"));
		
	}
	
	public static String[] getAvailableVideoResolutionsAsArray(){
		
		return getAvailableVideoResolutionsAsArray(false);
		
	}

	/**
	 * Allow including the 'extended mode' profiles, which include the current possibilities
	 * obtained with the 'Enable extended resolutions' mode.
	 */
	public static String[] getAvailableVideoResolutionsAsArray(boolean extended){

		FrameSizeList profiles = getVideoResolutions(extended);

		// Entries keep the order of getVideoResolutions, so index i matches profiles.get(i).
		String[] array = new String[profiles.size()];

		for(int i=0;i<profiles.size();i++)
			array[i] = getSizeDescription(profiles.get(i).width,profiles.get(i).height);

		return array;

	}
	
	/**
	 * Get a nicely-formatted description of a photo size. This includes information such as
	 * Megapixels, aspect ratio and video highlight names such as 'Full HD'.
	 */
	public static String getSizeDescription(int w, int h){
		
		String desc = getPictureSizeFormatDescription(w, h);		
		return String.format("%dx%d (%s)", w, h, desc);
		
	}
	
	private static String getPictureSizeFormatDescription(int w, int h){
		
		List<String> tokens = new ArrayList<String>();
		
		// Megapixels
		DecimalFormat megapixels = new DecimalFormat("#.#");
		// Rounded to one decimal, e.g. 1920x1080 = 2,073,600 px gives "2.1 MP".
		tokens.add(megapixels.format((float) w*h/1000000f)+" MP");
		
		// Ratio
		// 16:9,4:3,15:9,3:2
		float ratio = (float)w/h; 
		
		// Exact float comparison, so only sizes whose w/h float equals the quotient get a ratio
		// token; 1920x1080 gives "16:9".
		if (ratio == 16f/9f) 
			tokens.add("16:9");
		else if (ratio == 4f/3f)
			tokens.add("4:3");
		else if (ratio == 3f/2f)
			tokens.add("3:2");
		else if (ratio == 15f/9f)
			tokens.add("15:9");
		
		// Video format names
		switch(h){
		// Heights 480 and 486 count as SD, and a width of 720 makes it "NTSC SD".
		case 480:
		case 486:
			switch(w){
			case 720:
				tokens.add("NTSC SD");
				break;
			default:
				tokens.add("SD");
				break;
			}
			break;
		case 576:
			tokens.add("PAL SD");
			break;
		case 720:
			tokens.add("HD");
			break;
		case 1080:
		// A height of 1088 is grouped with 1080; only widths 2048 and 1920 get a name, others get
		// none.
		case 1088:
			if(w==2048)
				tokens.add("2K");
			else
				if(w==1920)
					tokens.add("Full HD");
			break;
		case 2160:
			tokens.add("4K UHD");
			break;			
		}
		
		StringBuilder sb = new StringBuilder();
		// tokens always holds the megapixel entry, so index 0 exists.
		sb.append(tokens.get(0));
		for (int i=1; i<tokens.size(); i++)
			sb.append(" ").append(tokens.get(i));
		
		return sb.toString();
		
	}
	

	public static String[] getAvailableVideoResolutionsAsIndices(){

		return getAvailableVideoResolutionsAsIndices(false);

	}

	/**
	 * Allow including the 'extended mode resolutions' by obtaining the available
	 * video sizes from the camera configuration of the device.
	 */
	public static String[] getAvailableVideoResolutionsAsIndices(boolean extended){

		FrameSizeList profiles = getVideoResolutions(extended);

		String[] array = new String[profiles.size()];

		for(int i=0;i<array.length;i++){
			// Same order as getAvailableVideoResolutionsAsArray, so both arrays can be indexed
			// together.
			array[i] = profiles.get(i).toString();
		}

		return array;

	}


}
