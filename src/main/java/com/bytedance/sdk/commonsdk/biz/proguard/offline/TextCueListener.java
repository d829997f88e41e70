package com.bytedance.sdk.commonsdk.biz.proguard.offline;

import com.bytedance.sdk.commonsdk.biz.proguard.text.TextCues;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public final class TextCueListener implements TextOutput {
    @Override
    public void onCues(List list) {
        // The list form is handed to TextCues together with this listener.
        TextCues.flushCues(this, list);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        // The CueGroup form is dropped, as DownloadHelper's own cue output does.
    }
}
