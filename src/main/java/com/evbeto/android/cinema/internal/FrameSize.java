/*
 * Holds a frame width and height, parsed from or printed as "WxH" text, with equality and hashing
 * based on both values.
 */
package com.evbeto.android.cinema.internal;

public class FrameSize {
	public int width;
	public int height;
	public FrameSize(int width, int height){
		this.width = width;
		this.height = height;
	}
	/**
	 * "1920x1080" splits into two tokens and gives 1920 by 1080; "1920x" or "abc" gives a token
	 * count other than two, and "axb" fails to parse, so each of these ends as 0 by 0.
	 */
	public FrameSize(String size){
		String[] tokens = size.split("x");
		if (tokens.length==2){
			try{
				this.width = Integer.parseInt(tokens[0]);
				this.height = Integer.parseInt(tokens[1]);
			}
			catch(NumberFormatException nfe){
				nfe.printStackTrace();
				this.width = 0;
				this.height = 0;
			}
		}
		else{
			this.width =0;
			this.height =0;
		}
	}
	
	/**
	 * Only 0 by 0 counts as null, so 0 by 480 is not null.
	 */
	public boolean isNull(){
		return (this.width==0 && this.height==0);
	}
	
	@Override
	public String toString(){
		return String.format("%dx%d",width,height);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same two fields as equals, so equal sizes always hash alike.
		result = prime * result + height;
		result = prime * result + width;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		boolean bResult=true;
		if (this == obj)
			bResult=true;
		else if(obj == null)
			bResult=false;
		else if (getClass() != obj.getClass())
			bResult=false;
		else{
			FrameSize other = (FrameSize) obj;
			if (height != other.height)
				bResult=false;
			else if (width != other.width)
				bResult=false;
		}
		return bResult;
	}
	
	
}
