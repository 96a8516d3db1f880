/*
 * Hosts the camcorder screen once through MainHost at a fixed 800x480 landscape mdpi size and
 * dumps it. A recursive view walk prints each visible view that has an app resource id, with its
 * text when it is a TextView. The window is then drawn into a bitmap the size of the decor view
 * and saved as PNG.
 */
package com.evbeto.android.cinema.lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the lite camcorder on Robolectric, prints the visible
 * controls and writes a picture of the window to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        Activity main = MainHost.start().get();
        View root = main.getWindow().getDecorView();
        print(main, root);

        // Native graphics mode makes drawing into this bitmap produce real pixels; the decor view
        // already has its laid-out size because MainHost made the activity visible.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
    }

    private static void print(Activity main, View view) {
        // A hidden view ends the walk for its whole subtree, so children of a hidden group are
        // never printed even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // App resource ids carry the 0x7f package byte, so this keeps the app's own views and
        // skips framework ones.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(main.getResources().getResourceEntryName(view.getId()) + " ("
                    + view.getClass().getSimpleName() + ")" + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(main, group.getChildAt(i));
            }
        }
    }
}
