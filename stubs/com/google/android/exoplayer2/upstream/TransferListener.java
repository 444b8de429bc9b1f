// Stand-in for ExoPlayer's TransferListener: the stand-in's data sources report no transfers.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
