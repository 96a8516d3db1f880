package com.evbeto.android.cinema.resolution;

import java.util.Comparator;

final class ResolutionComparator implements Comparator<Object> {
	final ResolutionList list;

	ResolutionComparator(ResolutionList list) {
		this.list = list;
	}

	@Override
	public final int compare(Object object, Object object1) {
		// Larger areas first; equal areas compare as equal.
		return Integer.compare(((Resolution) object1).getArea(), ((Resolution) object).getArea());
	}
}
