/*
 * Builds the list of recording sizes offered to the user and the label, string and flag arrays
 * that describe it, plus a device check for 4K and a preview-format switch. Sizes come from
 * CamcorderProfile qualities, looked up first without a camera id and then for camera 0. The list
 * can be extended with the sizes the open camera reports, and it is then sorted by area. Every
 * public array method calls getVideoSizes again with the same allSizes value, so their entries
 * line up by index only while that list stays the same between calls.
 */
package com.evbeto.android.cinema;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import com.evbeto.android.cinema.resolution.Resolution;
import com.evbeto.android.cinema.resolution.ResolutionList;
import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.CameraUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class CameraProfiles {
	/**
	 * Tries the high, 1080p, 720p, 480p and CIF qualities in turn; null if none exists.
	 */
	public static CamcorderProfile getBestProfile() {
		CamcorderProfile profile = getProfile(CamcorderProfile.QUALITY_HIGH);
		if (profile == null) {
			profile = getProfile(CamcorderProfile.QUALITY_1080P);
			if (profile == null) {
				profile = getProfile(CamcorderProfile.QUALITY_720P);
				if (profile == null) {
					profile = getProfile(CamcorderProfile.QUALITY_480P);
					if (profile == null) {
						profile = getProfile(CamcorderProfile.QUALITY_CIF);
					}
				}
			}
		}
		return profile;
	}

	public static ResolutionList getVideoSizes(final boolean allSizes) {
		ResolutionList list = new ResolutionList();
		// Devices matched by supports4k get a 3840x2160 entry; only the resolution from the
		// adjusted profile reaches the list.
		if (supports4k()) {
			CamcorderProfile p = CameraProfiles.getBestProfile();
			p.videoFrameWidth = 3840;
			p.videoFrameHeight = 2160;
			p.videoBitRate *= 2.8f;
			list.add(new Resolution(p.videoFrameWidth, p.videoFrameHeight));
		}
		if (hasProfile(CamcorderProfile.QUALITY_1080P)) list.add(sizeForProfile(CamcorderProfile.QUALITY_1080P));
		if (hasProfile(CamcorderProfile.QUALITY_720P)) list.add(sizeForProfile(CamcorderProfile.QUALITY_720P));
		if (hasProfile(CamcorderProfile.QUALITY_480P)) list.add(sizeForProfile(CamcorderProfile.QUALITY_480P));
		if (hasProfile(CamcorderProfile.QUALITY_CIF)) list.add(sizeForProfile(CamcorderProfile.QUALITY_CIF));
		// QVGA is queried only on ICS MR1 or later.
		if (CameraUtils.isIceCreamSandwichMr1OrLater() && hasProfile(CamcorderProfile.QUALITY_QVGA)) {
			list.add(sizeForProfile(CamcorderProfile.QUALITY_QVGA));
		}
		if (hasProfile(CamcorderProfile.QUALITY_QCIF)) list.add(sizeForProfile(CamcorderProfile.QUALITY_QCIF));
		// With allSizes, camera-reported sizes are merged in and any size already in the list is
		// skipped; a null list from the camera adds nothing.
		if (allSizes) {
			Camera.Parameters parameters = CameraSettings.getCamera().getParameters();
			List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
			if (videoSizes != null) {
				for (Camera.Size size : videoSizes) {
					final Resolution supported = new Resolution(size.width, size.height);
					if (!list.contains(supported))
						list.add(supported);
				}
			}
		}
		list.sortByArea();
		return list;
	}

	private static boolean hasProfile(int quality) {
		// A quality counts as present if it exists for the default lookup or for camera id 0.
		return CamcorderProfile.hasProfile(quality) || CamcorderProfile.hasProfile(0, quality);
	}

	private static CamcorderProfile getProfile(int quality) {
		// When the default lookup yields null, camera id 0 is tried, and the result can still be
		// null.
		CamcorderProfile c = CamcorderProfile.get(quality);
		if (c == null)
			c = CamcorderProfile.get(0, quality);
		return c;
	}

	public static boolean supports4k() {
		return CameraSettings.isGalaxyS5() || CameraSettings.isGalaxyNote3()
				|| (CameraSettings.isManufacturer("oppo") && CameraSettings.isModel("x9007"))
				|| (CameraSettings.isManufacturer("samsung") && CameraSettings.isModel("sm-g850"))
				|| (CameraSettings.isManufacturer("samsung") && CameraSettings.isModel("sm-n910"))
				|| (CameraSettings.isManufacturer("samsung") && CameraSettings.isModel("sm-n915"))
				|| (CameraSettings.isManufacturer("samsung") && CameraSettings.isModel("sc-01g"))
				|| (CameraSettings.isManufacturer("samsung") && CameraSettings.isModel("sc-01f"));
	}

	/**
	 * Returns true only when setParameters accepted the change; any exception is printed and
	 * reported as false.
	 */
	public static boolean applyPreviewFormat(final boolean venusFormat) {
		Camera.Parameters parameters = CameraSettings.getCamera().getParameters();
		if (venusFormat)
			parameters.set("preview-format", "nv12-venus");
		else
			parameters.setPreviewFormat(ImageFormat.NV21);
		boolean rv = false;
		try {
			CameraSettings.getCamera().setParameters(parameters);
			rv = true;
		} catch (Exception e) {
			e.printStackTrace();
			rv = false;
		}
		return rv;
	}

	private static Resolution sizeForProfile(int quality) {
		Resolution size = null;
		if (hasProfile(quality)) {
			CamcorderProfile camcorderProfile = getProfile(quality);
			size = new Resolution(camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);
		} else {
			// A missing quality yields a 0x0 size, but getVideoSizes checks hasProfile first, so
			// that branch is not reached from there.
			size = new Resolution(0, 0);
		}
		return size;
	}

	public static String[] getVideoSizeLabels(boolean allSizes) {
		ResolutionList list = getVideoSizes(allSizes);
		String[] labels = new String[list.size()];
		for (int n = 0; n < list.size(); n++) {
			int width = list.get(n).width;
			int height = list.get(n).height;
			String label;
			{
				List<String> chunks = new ArrayList<String>();
				DecimalFormat df = new DecimalFormat("#.#");
				// Megapixels are rounded to one decimal, e.g. 1920x1080 gives 2073600 pixels and
				// "2.1 MP".
				chunks.add(df.format((float) width * height / 1.0e6f) + " MP");
				float r = ((float) width / (float) height);
				// Ratios are compared as exact floats, so 1920x1080 matches 16:9 while 1920x1088
				// gets no ratio tag; a size matching none of the four ratios simply has no ratio
				// chunk.
				if (r == 16.0f / 9.0f) {
					chunks.add("16:9");
				} else if (r == 4.0f / 3.0f) {
					chunks.add("4:3");
				} else if (r == 3.0f / 2.0f) {
					chunks.add("3:2");
				} else if (r == 15.0f / 9.0f) {
					chunks.add("15:9");
				}
				// Worked examples: 720x480 gives "720x480 (0.3 MP 3:2 NTSC SD)" and 1920x1080
				// gives "1920x1080 (2.1 MP 16:9 Full HD)"; a 1080-line height with a width other
				// than 2048 or 1920 adds no name.
				switch (height) {
				case 480:
				case 486:
					switch (width) {
					case 720:
						chunks.add("NTSC SD");
						break;
					default:
						chunks.add("SD");
					}
					break;
				case 576:
					chunks.add("PAL SD");
					break;
				case 720:
					chunks.add("HD");
					break;
				case 1080:
				case 1088:
					if(width == 2048) chunks.add("2K");
					else if(width == 1920) chunks.add("Full HD");
					break;
				case 2160:
					chunks.add("4K UHD");
					break;
				}
				StringBuilder stringBuilder = new StringBuilder();
				// The megapixel chunk is always added first, so chunks is never empty here.
				stringBuilder.append(chunks.get(0));
				for (int i = 1; i < chunks.size(); i++) {
					stringBuilder.append(" ").append(chunks.get(i));
				}
				label = stringBuilder.toString();
			}
			labels[n] = String.format("%dx%d (%s)", width, height, label);
		}
		return labels;
	}

	public static String[] getVideoSizeLabelsWithPro(boolean allSizes) {
		ResolutionList list = getVideoSizes(allSizes);
		String[] labels = getVideoSizeLabels(allSizes);
		for (int i = 0; i < list.size(); i++) {
			// 921600 is 1280x720, so only sizes with more pixels than 720p get the prefix, and
			// 1280x720 itself stays plain.
			if (list.get(i).width * list.get(i).height > 921600) {
				labels[i] = String.format("[PRO] %s", labels[i]);
			}
		}
		return labels;
	}

	public static String[] getVideoSizeStrings(boolean allSizes) {
		ResolutionList list = getVideoSizes(allSizes);
		String[] strings = new String[list.size()];
		for (int i = 0; i < strings.length; i++)
			strings[i] = list.get(i).toString();
		return strings;
	}

	public static boolean[] getNonProFlags(boolean allSizes) {
		ResolutionList list = getVideoSizes(allSizes);
		boolean[] flags = new boolean[list.size()];
		for (int i = 0; i < flags.length; i++) {
			// True exactly where getVideoSizeLabelsWithPro adds no prefix, that is, at most 921600
			// pixels.
			flags[i] = list.get(i).width * list.get(i).height <= 921600;
		}
		return flags;
	}

	public static boolean[] getAllEnabledFlags(boolean allSizes) {
		ResolutionList list = getVideoSizes(allSizes);
		boolean[] flags = new boolean[list.size()];
		for (int i = 0; i < flags.length; i++) {
			// The array has the same length as the size list, with every entry enabled.
			flags[i] = true;
		}
		return flags;
	}
}
