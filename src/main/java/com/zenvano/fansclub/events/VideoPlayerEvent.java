package com.zenvano.fansclub.events;

import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;

/**
 * Posted by a player on each state change; state is the player's state code (0 normal, 1
 * preparing, 2 changing url, 3 playing, 5 paused, 6 completed, 7 error).
 */
public class VideoPlayerEvent {

    public final StandardVideoPlayer player;
    public final int state;

    public VideoPlayerEvent(StandardVideoPlayer player, int state) {
        this.player = player;
        this.state = state;
    }
}
