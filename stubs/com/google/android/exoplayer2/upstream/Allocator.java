// Stand-in for ExoPlayer's Allocator: the stand-in's periods hold their data whole and take nothing from it.
package com.google.android.exoplayer2.upstream;

public interface Allocator {
}
