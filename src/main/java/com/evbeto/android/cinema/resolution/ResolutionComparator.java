package com.evbeto.android.cinema.resolution;

import java.util.Comparator;

final class ResolutionComparator implements Comparator<Object> {
	final ResolutionList list;

	ResolutionComparator(ResolutionList list) {
		this.list = list;
	}

	@Override
	public final int compare(Object object, Object object1) {
		// Never returns 0, so equal areas compare as -1 both ways.
		return ((Resolution) object).getArea() >= ((Resolution) object1).getArea() ? -1 : 1;
	}
}
