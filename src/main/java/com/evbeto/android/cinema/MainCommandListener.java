package com.evbeto.android.cinema;

import com.evbeto.android.corecamera.PrimaryVolumeListener;

/**
 * Routes primary volume actions to the owner: 100 starts or stops recording, 101 triggers
 * autofocus, and other codes are ignored.
 */
final class MainCommandListener implements PrimaryVolumeListener {
    final Main owner;

    MainCommandListener(final Main owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrimaryVolumeAction(final int action) {
        switch (action) {
            case 100:
                this.owner.toggleRecording();
                break;
            case 101:
                this.owner.triggerAutoFocus();
                break;
            default:
                break;
        }
    }
}
