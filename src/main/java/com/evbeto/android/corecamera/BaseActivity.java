/*
 * Plain Activity subclass that adds no fields or methods of its own.
 */
package com.evbeto.android.corecamera;

import android.app.Activity;

public class BaseActivity extends Activity {
}
