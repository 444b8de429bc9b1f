// Stand-in for ExoPlayer's TextOutput: receives the cues due at the playback position.
package com.google.android.exoplayer2.text;

import java.util.List;

public interface TextOutput {
    void onCues(List<Cue> cues);
}
