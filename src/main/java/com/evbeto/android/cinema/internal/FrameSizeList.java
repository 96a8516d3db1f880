/*
 * Picks and orders frame sizes by area, width times height. getMax and getMin scan for the largest
 * and smallest area, and the two sort methods reorder the list in place by area, one ascending and
 * one descending.
 */
package com.evbeto.android.cinema.internal;

import com.evbeto.android.cinema.Videocamera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FrameSizeList extends ArrayList<FrameSize>{


	public FrameSize getMax(){
		// An empty list returns this fresh 0 by 0; on equal areas the first entry found wins
		// because the test is strict.
		FrameSize size=new FrameSize(0,0);
		for(FrameSize s : this)
			if(s.width*s.height>size.width*size.height)
				size = s;
		return size;
	}
	
	public FrameSize getRecommendedMax(){
		// When 4K is reported, the cap is a fixed 1920 by 1080 no matter what the list holds.
		return Videocamera.supports4K() ? new FrameSize(1920,1080) : getMax();
	}
	
	public FrameSize getMin(){
		// An empty list returns this 99999 by 99999 start value itself.
		FrameSize size=new FrameSize(99999,99999);
		for(FrameSize s : this)
			if(s.width*s.height<size.width*size.height)
				size = s;
		return size;
	}
	
	public void sortResolutions(){
		Collections.sort(this, new Comparator<FrameSize>(){

			@Override
			public int compare(FrameSize lhs, FrameSize rhs) {
				// Sizes with equal pixel counts compare as equal and keep their order.
				return Integer.compare(lhs.width*lhs.height, rhs.width*rhs.height);
			}});
	}
	
	public void sortResolutionsDescending(){
		Collections.sort(this, new Comparator<FrameSize>(){

			@Override
			public int compare(FrameSize lhs, FrameSize rhs) {
				// The arguments are swapped compared with sortResolutions, so the largest area
				// comes first; Collections.sort is stable, so equal areas keep their order.
				return Integer.compare(rhs.width*rhs.height, lhs.width*lhs.height);
			}});
	}
	

}
