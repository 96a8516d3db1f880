/*
 * Typed reads of the app's default SharedPreferences for recording setup, plus static defaults
 * from a high-quality CamcorderProfile. List choices are stored as numeric strings and mapped to
 * MediaRecorder constants, with unknown values falling back to a default. Numeric settings are
 * capped, floored or clamped before use. getVideoResolution is the only method that writes back,
 * replacing a stored size that fails validation.
 */
package com.evbeto.android.cinema;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.preference.PreferenceManager;

import com.evbeto.android.cinema.resolution.Resolution;
import com.evbeto.android.cinema.resolution.ResolutionList;
import com.evbeto.android.corecamera.CameraUtils;

public final class CinemaSettings {
    private Context context;
    private SharedPreferences prefs;

    public CinemaSettings(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getDefaultVideoBitRate() {
        // Each static default reads one field of the QUALITY_HIGH profile, passing
        // CAMERA_FACING_BACK as the camera argument.
        return CamcorderProfile.get(Camera.CameraInfo.CAMERA_FACING_BACK, CamcorderProfile.QUALITY_HIGH).videoBitRate;
    }

    public static int getDefaultAudioBitRate() {
        return CamcorderProfile.get(Camera.CameraInfo.CAMERA_FACING_BACK, CamcorderProfile.QUALITY_HIGH).audioBitRate;
    }

    public static int getDefaultAudioSampleRate() {
        return CamcorderProfile.get(Camera.CameraInfo.CAMERA_FACING_BACK, CamcorderProfile.QUALITY_HIGH).audioSampleRate;
    }

    public final boolean isCompatibilityRecordingHint() {
        return prefs.getBoolean("compatibility_recording_hint", false);
    }

    public final boolean isRestartRecording() {
        return prefs.getBoolean("restart_recording", false);
    }

    public final Resolution getVideoResolution(boolean updateIfInvalid) {
        // With no stored value the "0x0" default string is used; a size whose width and height are
        // both 0 is treated as invalid below.
        String resolutionString = prefs.getString("video_resolution_sz", "0x0");
        Resolution resolution = new Resolution(resolutionString);
        if (updateIfInvalid) {
            ResolutionList resolutions = CameraProfiles.getVideoSizes(this.isShowExtendedResolutions());
            // Because && binds tighter than ||, the size is replaced when it is unsupported, when
            // it is 0 by 0, or when shouldScanMedia holds and its area exceeds 921600 pixels, so
            // 1920x1080 (2073600) is rejected.
            if (!resolutions.contains(resolution) || resolution.width == 0 && resolution.height == 0 || CameraUtils.shouldScanMedia(context) && resolution.getArea() > 1280 * 720) {
                if (CameraUtils.shouldScanMedia(context))
                    resolution = resolutions.getLargestBelowLimit();
                else
                    resolution = resolutions.getLargest();
                // commit() stores the replacement at once, so later calls without validation also
                // read a supported size.
                prefs.edit().putString("video_resolution_sz", resolution.toString()).commit();
            }
        }
        return resolution;
    }

    public final boolean isLimitRecordingLength() {
        return prefs.getBoolean("limit_recording_length", false);
    }

    public final int getRecordingLengthLimit() {
        // This value is in minutes, as the preference states: 25 is 25 minutes.
        return prefs.getInt("recording_length_limit", 25);
    }

    public final boolean isLimitRecordingSize() {
        return prefs.getBoolean("limit_recording_size", false);
    }

    public final int getRecordingSizeLimit() {
        return prefs.getInt("recording_size_limit", 650);
    }

    public final boolean isCustomVideoSettings() {
        return prefs.getBoolean("video_custom_settings", false);
    }

    public final Resolution getValidatedVideoResolution() {
        // Same as getVideoResolution(true), so it may rewrite the stored preference.
        return getVideoResolution(true);
    }

    public final boolean isShowExtendedResolutions() {
        return prefs.getBoolean("show_extended_video_resolutions", true);
    }

    public final int getContainerFormat() {
        int format;
        // Integer.valueOf throws NumberFormatException on a non-numeric stored string; "1" selects
        // 3GPP, anything else MPEG-4.
        switch (Integer.valueOf(prefs.getString("video_container_format", "0"))) {
            case 1:
                format = MediaRecorder.OutputFormat.THREE_GPP;
                break;
            case 0:
            default:
                format = MediaRecorder.OutputFormat.MPEG_4;
        }
        return format;
    }

    public final int getVideoCodec() {
        int videoEncoder;
        // Codes 0 to 2 pick H.264, H.263 or MPEG-4 SP; any other number falls back to the platform
        // default encoder.
        switch (Integer.valueOf(prefs.getString("video_codec", "0"))) {
            case 0:
                videoEncoder = MediaRecorder.VideoEncoder.H264;
                break;
            case 1:
                videoEncoder = MediaRecorder.VideoEncoder.H263;
                break;
            case 2:
                videoEncoder = MediaRecorder.VideoEncoder.MPEG_4_SP;
                break;
            default:
                videoEncoder = MediaRecorder.VideoEncoder.DEFAULT;
        }
        return videoEncoder;
    }

    public final int getVideoBitrate() {
        // The default is 30000000; the stored value goes through CameraUtils.clamp with bounds
        // 256000 and 100000000.
        int video_bitrate = prefs.getInt("video_bitrate", 30000000);

        // Let's cap the video at 100 mbs real slow.
        video_bitrate = CameraUtils.clamp(video_bitrate, 256000, 100000000);

        return video_bitrate;
    }

    public final int getVideoFrameRate() {
        int video_frame_rate = prefs.getInt("video_frame_rate", 30);

        // Only an upper cap: 240 becomes 120, while 0 or a negative value is returned unchanged.
        if (video_frame_rate > 120)
            video_frame_rate = 120;

        return video_frame_rate;
    }

    public final boolean isCustomCaptureRate() {
        return prefs.getBoolean("custom_capture_rate", false);
    }

    public final double getCaptureFrameRate() {
        // The stored int is held as a float, capped at 30 and widened to double, so 60 returns
        // 30.0.
        float video_capture_frame_rate = prefs.getInt("video_capture_frame_rate", 30);
        if (video_capture_frame_rate > 30)
            video_capture_frame_rate = 30;
        return video_capture_frame_rate;
    }

    public final boolean isIncludeAudioTrack() {
        return prefs.getBoolean("include_audio_track", true);
    }

    public final int getAudioSource() {
        int audioSource = MediaRecorder.AudioSource.MIC;
        boolean disable_agc = prefs.getBoolean("disable_agc", false);
        // Parsed even when disable_agc wins, so a non-numeric value still throws.
        int source = Integer.valueOf(prefs.getString("audio_source", "0"));
        if (disable_agc)
            audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
        else {
            switch (source) {
                case 1:
                // Values 1 and 2 both record from MIC. Value 2 is also reported by
                // isAudioSourceBluetooth.
                case 2:
                    audioSource = MediaRecorder.AudioSource.MIC;
                    break;
                default:
                    // 0, and any value other than 1 or 2, records from CAMCORDER.
                    audioSource = MediaRecorder.AudioSource.CAMCORDER;
            }
        }
        return audioSource;
    }

    public final boolean isAudioSourceBluetooth() {
        // Only reports the choice; getAudioSource still maps 2 to MIC.
        return Integer.valueOf(prefs.getString("audio_source", "0")) == 2;
    }

    public final boolean isCustomAudioSettings() {
        return prefs.getBoolean("custom_audio_settings", false);
    }

    public final int getAudioEncodingFormat() {
        int encoder;
        // 1 to 5 pick AMR-NB, AMR-WB, AAC, AAC-ELD and HE-AAC; 0 and any other number give the
        // default encoder.
        switch (Integer.valueOf(prefs.getString("audio_encoding_format", "0"))) {
            case 1:
                encoder = MediaRecorder.AudioEncoder.AMR_NB;
                break;
            case 2:
                encoder = MediaRecorder.AudioEncoder.AMR_WB;
                break;
            case 3:
                encoder = MediaRecorder.AudioEncoder.AAC;
                break;
            case 4:
                encoder = MediaRecorder.AudioEncoder.AAC_ELD;
                break;
            case 5:
                encoder = MediaRecorder.AudioEncoder.HE_AAC;
                break;
            default:
                encoder = MediaRecorder.AudioEncoder.DEFAULT;
        }
        return encoder;
    }

    public final int getAudioChannels() {
        // 0, 1 and 2 are kept, and any other count becomes 0, so "4" yields 0.
        int audioChannels = Integer.valueOf(prefs.getString("audio_channels", "0"));
        switch (audioChannels) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                audioChannels = 0;
        }
        return audioChannels;
    }

    public final int getAudioBitrate() {
        int prefBitrate = prefs.getInt("audio_bitrate", 256000);
        int audioBitrate = 8000;
        // 0 stays 0, values of 8000 or more pass through, and anything else, such as 4000 or -1,
        // becomes 8000.
        if (prefBitrate == 0)
            audioBitrate = 0;
        else if (prefBitrate >= 8000)
            audioBitrate = prefBitrate;
        return audioBitrate;
    }

    public final int getAudioSamplingRate() {
        int audioSamplingRate = prefs.getInt("audio_sampling_rate", 44100);
        // 0 is returned as is; other values go through CameraUtils.clamp with bounds 8000 and
        // 48000.
        return audioSamplingRate == 0 ? 0 : CameraUtils.clamp(audioSamplingRate, 8000, 48000);
    }

    public final boolean isLockExposureDuringRecording() {
        return prefs.getBoolean("lock_exposure_during_recording", false);
    }

    public final boolean isLockWhiteBalanceDuringRecording() {
        return prefs.getBoolean("lock_white_balance_during_recording", false);
    }

    public final int getTimerModulus() {
        // The stopwatch's last field shows two digits, as in "00:00:00.00".
        return 100;
    }
}
