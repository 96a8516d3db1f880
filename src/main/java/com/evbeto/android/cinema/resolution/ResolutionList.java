/*
 * List of resolutions with lookups for the largest entry and the largest up to 1280x720, plus an
 * in-place sort by descending area.
 */
package com.evbeto.android.cinema.resolution;

import com.evbeto.android.cinema.CameraProfiles;

import java.util.ArrayList;
import java.util.Collections;

public final class ResolutionList extends ArrayList<Resolution> {
	public final Resolution getLargest() {
		Resolution result;
		// When 4K is supported the list is not scanned and a fixed 1920x1080 is returned.
		if (CameraProfiles.supports4k())
			result = new Resolution(1920, 1080);
		else {
			result = new Resolution(0, 0);
			for (Resolution resolution : this) {
				if (resolution.getArea() > result.getArea())
					result = resolution;
			}
		}
		return result;
	}

	public final Resolution getLargestBelowLimit() {
		int maxResolutionArea = 1280 * 720;

		Resolution result;
		result = new Resolution(0, 0);
		for (Resolution resolution : this) {
			// Strict > keeps the first of equal-area entries; an empty list, or none at or under
			// 921600 pixels, gives 0x0.
			if (resolution.getArea() > result.getArea() && resolution.getArea() <= maxResolutionArea)
				result = resolution;
		}
		return result;
	}

	public final void sortByArea() {
		Collections.sort(this, new ResolutionComparator(this));
	}
}
