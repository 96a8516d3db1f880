/*
 * Wraps an array of apertures as an ElementList. The smallest and largest f-numbers and a middle
 * entry chosen by position are found once, at construction, and the getters return those cached
 * results.
 */
package com.evbeto.android.corecamera.structures;

import com.evbeto.android.corecamera.internal.Element;
import com.evbeto.android.corecamera.internal.ElementList;

public class Apertures implements ElementList {

    private Aperture[] mItems;
    private Aperture mLargest, mSmallest,mMiddle;


    public Apertures(Aperture[] apertures){
        mItems=apertures;
        update();
    }

    /**
     * Needs a non-empty array, since the middle entry is read at index length/2 (5 items and 4
     * items both give index 2). Strict comparisons keep the first of equal items, and an item with
     * f-number 0 never becomes largest.
     */
    private void update(){
        double largest=0, smallest=Double.MAX_VALUE;
        mLargest=null;
        mSmallest=null;

        for (Aperture item:mItems){
            if (item.fnumber>largest){
                mLargest=item;
                largest=item.fnumber;
            }
            if (item.fnumber<smallest){
                mSmallest=item;
                smallest=item.fnumber;
            }
        }
        mMiddle=mItems[mItems.length/2];

    }

    @Override
    public int length() {
        return mItems.length;
    }

    @Override
    public Element getSmallest() {
        return mSmallest;
    }

    @Override
    public Element getLargest() {
        return mLargest;
    }

    @Override
    public Element getMiddle() {
        return mMiddle;
    }

    @Override
    public Element get(int i) {
        return mItems[i];
    }
}
