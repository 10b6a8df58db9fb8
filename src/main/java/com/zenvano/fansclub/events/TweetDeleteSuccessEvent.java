package com.zenvano.fansclub.events;

/**
 * Posted once a tweet has been deleted, so the screens and dialogs showing it close.
 */
public class TweetDeleteSuccessEvent {

    public final long tweetId;

    public TweetDeleteSuccessEvent(long tweetId) {
        this.tweetId = tweetId;
    }
}
