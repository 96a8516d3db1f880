package com.evbeto.android.cinema.resolution;

import java.util.Comparator;

final class ResolutionComparator implements Comparator<Resolution> {
	final ResolutionList list;

	ResolutionComparator(ResolutionList list) {
		this.list = list;
	}

	@Override
	public final int compare(Resolution lhs, Resolution rhs) {
		// Larger areas first; equal areas compare as equal.
		return Integer.compare(rhs.getArea(), lhs.getArea());
	}
}
