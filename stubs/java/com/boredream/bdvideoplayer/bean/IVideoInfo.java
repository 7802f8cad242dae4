/* Stand-in for the unserved BDVideoPlayer library (com.boredream.bdvideoplayer.bean.IVideoInfo): what a video to play is. */
package com.boredream.bdvideoplayer.bean;

import java.io.Serializable;

public interface IVideoInfo extends Serializable {
    String getVideoTitle();
    String getVideoPath();
}
