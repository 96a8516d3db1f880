package com.evbeto.android.cinema;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera.CameraInfo;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaRecorder.OutputFormat;
import android.os.Build;
import android.preference.PreferenceManager;

import com.evbeto.android.cinema.internal.FrameSize;
import com.evbeto.android.cinema.internal.FrameSizeList;

/**
 * Reads recording options from the default shared preferences, clamping or mapping stored values
 * into usable ranges.
 */
public class GlobalSettings {
	private SharedPreferences mPrefs;
	private static final int MAX_FPS = 120;
	
	public GlobalSettings(Context context){
		mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/** ******************************************** Camera Settings ******************************************** */
	
	public static CamcorderProfile getHighestQualityProfile(){
		// Every static default below comes from the back camera's high-quality profile.
		return CamcorderProfile.get(CameraInfo.CAMERA_FACING_BACK, CamcorderProfile.QUALITY_HIGH);
	}
	
	/** Whether the video recording should be limited by time **/
	public boolean getLimitRecordingLength(){
		return mPrefs.getBoolean("limit_recording_length", false); 
	}
	
	/** The time limit in minutes, as the preference stores it **/
	public int getRecordingLengthLimit(){
		return mPrefs.getInt("recording_length_limit", 25*60); 
	}
	
	/** Whether the video recording should be limited by size **/
	public boolean getLimitRecordingSize(){
		return mPrefs.getBoolean("limit_recording_size", false); 
	}
	
	/** The size limit in megabytes to be enforced upon recording **/
	public int getRecordingSizeLimit(){
		return mPrefs.getInt("recording_size_limit", 650); 
	}
	
	/** Whether the app should overwrite the automatic video settings **/
	public boolean isVideoCustomSettings(){
		return mPrefs.getBoolean("video_custom_settings", false); 
	}
	
	/** The video resolution to use: it must be one of the available sizes in this camera **/
	public FrameSize getVideoResolution(){
		return getVideoResolution(true);
	}
	
	/**
	 * With performCheck, an unknown or null size is replaced by the recommended maximum of the
	 * current list, and that choice is saved back so later reads agree.
	 */
	public FrameSize getVideoResolution(boolean performCheck){
		String sz = mPrefs.getString("video_resolution_sz", "0x0");
		FrameSize fsz = new FrameSize(sz);
		if(performCheck){
			boolean extended = getShowExtendedVideoResolutions();
			FrameSizeList sizes = Videocamera.getVideoResolutions(extended);
			// The stored default "0x0" is expected to fail this check on first use.
			if(!sizes.contains(fsz) || fsz.isNull()){
				FrameSize max_size = sizes.getRecommendedMax();
				mPrefs.edit().putString("video_resolution_sz", max_size.toString()).commit();
				return max_size;
			} else return fsz;
		} else return fsz;
	}
	
	public boolean getShowExtendedVideoResolutions(){
		return mPrefs.getBoolean("show_extended_video_resolutions", true); 
	}
	
	public static int getDefaultVideoContainer(){
		return getHighestQualityProfile().fileFormat;
	}

	/** The video container format to use in video recording **/
	public int getVideoContainer(){
		// List preferences are stored as strings; a non-numeric value throws NumberFormatException
		// here and in the similar getters.
		int vc = Integer.valueOf(mPrefs.getString("video_container_format", "0"));
		switch(vc){
		case 1: return OutputFormat.THREE_GPP;
		case 0: 
		default:
			return OutputFormat.MPEG_4;
		}
	}
	
	public static int getDefaultVideoCodec(){
		return getHighestQualityProfile().videoCodec;
	}

	/** The video encoder to use in video recording **/
	public int getVideoCodec(){
		// Index 0 maps to H264; any unlisted index falls back to the recorder default.
		int vc = Integer.valueOf(mPrefs.getString("video_codec", "0"));
		switch(vc){
		case 0: return MediaRecorder.VideoEncoder.H264; 
		case 1: return MediaRecorder.VideoEncoder.H263;
		case 2: return MediaRecorder.VideoEncoder.MPEG_4_SP;
		default:
			return MediaRecorder.VideoEncoder.DEFAULT;
		}
	}
	
	public static int getMaxVideoBitrate(){
		return getHighestQualityProfile().videoBitRate;
	}
	
	/** The video bit rate to use in video recording: from 256000 to 100000000 **/
	public int getVideoBitrate(){
		// A stored 500 clamps up to 256000; 200000000 clamps down to 100000000.
		return com.evbeto.android.corecamera.Util.clamp(mPrefs.getInt("video_bitrate", 30000000),256000,100000000);
	}
	
	public static int getMaxVideoFrameRate(){
		return getHighestQualityProfile().videoFrameRate;
	}
	
	/** The video frames per second to use in video recording: up to MAX_FPS **/
	public int getVideoFrameRate(){
		return com.evbeto.android.corecamera.Util.clampHi(mPrefs.getInt("video_frame_rate", 30),MAX_FPS);
	}
	
	/** Whether the app should used a custom capture rate **/
	public boolean getCustomCaptureRate(){
		return mPrefs.getBoolean("custom_capture_rate", false);
	}
	
	/** The frames per second at which the camera should capture video frames: up to 30 **/
	public double getCaptureFrameRate(){
		// Capture rate is capped at 30 frames per second, separate from the 120 cap on output
		// frame rate.
		return com.evbeto.android.corecamera.Util.clampHi(mPrefs.getInt("video_capture_frame_rate", 30), 30.0f);
	}
	
	/** Whether the video recording should include audio **/
	public boolean getIncludeAudioTrack(){
		return mPrefs.getBoolean("include_audio_track", true);
	}
	
	/** The audio source to use in audio recording **/
	public int getAudioSource(){
		// Indexes 1 and 2 both record from the microphone; 2 is also reported as Bluetooth by
		// isAudioSourceBluetooth.
		int as = Integer.valueOf(mPrefs.getString("audio_source", "0"));
		switch(as){
		case 1:
		case 2:	return MediaRecorder.AudioSource.MIC;
		case 0:
		default: return MediaRecorder.AudioSource.CAMCORDER; 
		}
	}
	
	public boolean isAudioSourceBluetooth(){
		int as = Integer.valueOf(mPrefs.getString("audio_source", "0"));
		return (as == 2) ;
	}
	
	/** Whether the app should overwrite the automatic audio settings **/
	public boolean isAudioCustomSettings(){
		return mPrefs.getBoolean("custom_audio_settings", false);
	}
	
	public static int getDefaultAudioFormat(){
		return getHighestQualityProfile().audioCodec;
	}
	
	/** The audio format to use in audio recording, not supported on APIs < 16 **/
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public int getAudioFormat(){
		int af = Integer.valueOf(mPrefs.getString("audio_encoding_format", "0"));
		switch(af){
		case 1: return MediaRecorder.AudioEncoder.AMR_NB;
		case 2: return MediaRecorder.AudioEncoder.AMR_WB;
		case 3: return MediaRecorder.AudioEncoder.AAC;
		case 4: return MediaRecorder.AudioEncoder.AAC_ELD;
		case 5: return MediaRecorder.AudioEncoder.HE_AAC;
		case 0: 
		default:
			return MediaRecorder.AudioEncoder.DEFAULT;  
		}
	}
	
	public static int getMaxAudioChannels(){
		return getHighestQualityProfile().audioChannels;
	}
	
	/** The number of audio channels to use, it should be 0, 1 or 2 **/
	public int getAudioChannels(){
		int ac = Integer.valueOf(mPrefs.getString("audio_channels", "0"));
		switch(ac){
		// Any index other than 0, 1 or 2 reads as 0.
		case 0:	case 1:	case 2:
			return ac;
		default:
			return 0;
		}
	}
	
	public static int getMaxAudioBitrate(){
		return getHighestQualityProfile().audioBitRate;
	}
	
	
	/** The audio bit rate to use, it can be 0 or any other value greater or equal to 8000 **/
	public int getAudioBitrate(){
		// Zero is passed through unchanged; any other value below 8000 is raised to 8000.
		int abr = mPrefs.getInt("audio_bitrate", 256000);
		if(abr == 0)
			return 0;
		else
			return com.evbeto.android.corecamera.Util.clampLo(abr, 8000);
	}
	
	public static int getMaxAudioSamplingRate(){
		return getHighestQualityProfile().audioSampleRate;
	}
	
	/** The audio sampling rate to use, it can be 0 or any value between 8000 and 48000 **/
	public int getAudioSamplingRate(){
		// Zero passes through; others are clamped into 8000 to 48000, so 96000 becomes 48000.
		int sr = mPrefs.getInt("audio_sampling_rate", 44100);
		if(sr == 0)
			return 0;
		else
			return com.evbeto.android.corecamera.Util.clamp(sr, 8000, 48000);
	}

	public boolean getLockExposureDuringRecording() {
		return mPrefs.getBoolean("lock_exposure_during_recording", false);
	}
	
	public boolean getLockWhiteBalanceDuringRecording() {
		return mPrefs.getBoolean("lock_white_balance_during_recording", false);
	}
	
	public boolean getCompatibilityRecordingHint() {
		return mPrefs.getBoolean("compatibility_recording_hint", false);
	}



}
