/*
 * Builds an alert dialog that carries a checkbox and remembers, for each id, whether the user
 * ticked it, so that later show calls skip the dialog. Callers chain the setters and then call
 * show. Each button handler writes the checkbox state to the private "dnsa" preferences file
 * before running its listener, and show reads that same key unless alwaysShow was called.
 */
package com.evbeto.android.corecamera.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.evbeto.android.corecamera.R;

public class DoNotShowAgainDialog {

    /**
     * Name of the preferences file that holds the flag of every dialog, keyed as "dnsa-" plus the
     * id.
     */
    private static final String DNSA_PREFERENCE_NAME="dnsa";
    private AlertDialog.Builder mBuilder;
    private String mId;
    private Context mContext;

    private CheckBox cDoNotShowAgain;
    private boolean mAlwaysShow = false;

    /*
     * Create a DoNotShowAgain dialog. The id should be unique within the app so
     * that it does not collide with another one.
     */
    public DoNotShowAgainDialog(Context context, String id) {
        mContext=context;
        mBuilder = new AlertDialog.Builder(mContext);
        mId=id;

        // Create the do not show again checkbox
        LayoutInflater adbInflater = LayoutInflater.from(mContext);
        // The inflated layout becomes the dialog's content view, and the checkbox reference is
        // kept so that the button handlers can read its state when clicked.
        View dnsaLayout = adbInflater.inflate(R.layout.do_not_show_again_dialog, null);
        cDoNotShowAgain = (CheckBox)dnsaLayout.findViewById(R.id.cDoNotShowAgain);

        mBuilder.setView(dnsaLayout);
    }

    public DoNotShowAgainDialog setMessage(String message){
        mBuilder.setMessage(message);
        return this;
    }

    public DoNotShowAgainDialog setMessage(int resId){
        mBuilder.setMessage(resId);
        return this;
    }

    public DoNotShowAgainDialog setTitle(String title){
        mBuilder.setTitle(title);
        return this;
    }

    public DoNotShowAgainDialog setTitle(int resId){
        mBuilder.setTitle(resId);
        return this;
    }

    /**
     * Sets the starting state of the checkbox; that state is not saved unless a button is pressed.
     */
    public DoNotShowAgainDialog setDefault(boolean value){
        cDoNotShowAgain.setChecked(value);
        return this;
    }



    /**
     * Lets other code set or clear the flag for an id without a dialog, using the same key that
     * show reads. It returns whether commit wrote the value.
     */
    public static boolean setDoNotShowAgainStatus(Context context, String id, boolean value){
        SharedPreferences settings = context.getSharedPreferences(DNSA_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(String.format("dnsa-%s",id), value); // value to store
        return editor.commit();
    }

    public DoNotShowAgainDialog setPositiveButton(int resId, final DialogInterface.OnClickListener listener)
    {
        // Within this class, only the two button handlers write the flag, so closing the dialog
        // any other way keeps the previous value.
        mBuilder.setPositiveButton(resId, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                setDoNotShowAgainStatus(mContext, mId, cDoNotShowAgain.isChecked());
                if (listener!=null)
                    listener.onClick(dialog, which);

            }
        });
        return this;
    }

    public DoNotShowAgainDialog setNegative(int resId, final DialogInterface.OnClickListener listener){
        mBuilder.setNegativeButton(resId, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                setDoNotShowAgainStatus(mContext, mId, cDoNotShowAgain.isChecked());
                if (listener!=null)
                    listener.onClick(dialog, which);

            }
        });
        return this;
    }

    /** A "No" button that stores the checkbox like the others, then runs the listener. */
    public DoNotShowAgainDialog setNegativeListener(final DialogInterface.OnClickListener listener){
        return setNegative(android.R.string.no, listener);
    }

    /** Shows the dialog even if its checkbox was ticked before. */
    public DoNotShowAgainDialog alwaysShow(){
        mAlwaysShow = true;
        return this;
    }

    public boolean show(){
        boolean ret=false;
        SharedPreferences settings = mContext.getSharedPreferences(DNSA_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The dialog is shown when forced or when no true flag is stored for the id, since a
        // missing key defaults to false. The method returns true only if the dialog was displayed,
        // so callers can take their default action otherwise.
        if (mAlwaysShow || !settings.getBoolean(String.format("dnsa-%s",mId), false)){
            mBuilder.show();
            ret=true;
        }
        return ret;
    }

}
