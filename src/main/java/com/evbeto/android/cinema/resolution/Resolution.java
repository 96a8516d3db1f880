/*
 * Width and height pair that parses from and formats to the WIDTHxHEIGHT form, with value equality
 * and an area used for ranking.
 */
package com.evbeto.android.cinema.resolution;

public final class Resolution {
	public int width;
	public int height;

	public Resolution(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public Resolution(String serializedString) {
		// Split on lowercase x
		String[] parts = serializedString.split("x");

		// Any split other than exactly two parts, such as "1920X1080" or "1x2x3", falls through to
		// 0x0, as does a non-number such as "ax1080".
		if (parts.length == 2) {
			try {
				this.width = Integer.parseInt(parts[0]);
				this.height = Integer.parseInt(parts[1]);
				return;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		// Parsing failed, set resolution size to zero
		this.width = 0;
		this.height = 0;
	}

	public int getArea() {
		return this.width * this.height;
	}

	public boolean is4K() {
		// Width is not checked, so 3840x2160 and 4096x2160 both count.
		return this.height == 2160;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Resolution other = (Resolution) obj;
		if (height != other.height)
			return false;
		if (width != other.width)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + height;
		result = prime * result + width;
		return result;
	}

	@Override
	public String toString() {
		// Produces the form the string constructor parses, such as 1920x1080.
		return String.format("%dx%d", this.width, this.height);
	}

}
