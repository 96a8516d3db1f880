/*
 * Wraps an array of exposure times as an ElementList. The shortest, the longest and a middle entry
 * chosen by position are cached at construction, and getSmallest and getLargest map onto
 * getShortest and getLongest.
 */
package com.evbeto.android.corecamera.structures;

import com.evbeto.android.corecamera.internal.Element;
import com.evbeto.android.corecamera.internal.ElementList;

public class ExposureTimes implements ElementList {

    private ExposureTime[] mItems;
    private ExposureTime mLongest, mShortest,mMiddle;

    public ExposureTimes(ExposureTime[] exposureTimes) {
        mItems = exposureTimes;
        update();
    }

    /**
     * Requires at least one item, because the middle entry is read at index length/2; that entry
     * is the median only if the array is sorted. Strict comparisons keep the first of equal times,
     * and a time of 0 never becomes longest.
     */
    private void update(){


        double longest=0, shortest=Double.MAX_VALUE;
        mLongest=null;
        mShortest=null;

        for (ExposureTime item:mItems){
            if (item.seconds>longest){
                mLongest=item;
                longest=item.seconds;
            }
            if (item.seconds<shortest){
                mShortest=item;
                shortest=item.seconds;
            }
        }

        mMiddle=mItems[mItems.length/2];

    }

    public ExposureTime get(int i){
        return mItems[i];
    }

    @Override
    public int length() {
        return mItems.length;
    }

    public ExposureTime getShortest(){
        return mShortest;
    }

    public ExposureTime getLongest(){
        return mLongest;
    }

    @Override
    public ExposureTime getMiddle() {
        return mMiddle;
    }

    @Override
    public Element getSmallest() {
        return getShortest();
    }

    @Override
    public Element getLargest() {
        return getLongest();
    }
}
