package com.zenvano.fansclub.ui.tweets;

/**
 * Posted once a new tweet is published, so the tweet lists reload from the top.
 */
public class TweetPostedRefreshEvent {
}
