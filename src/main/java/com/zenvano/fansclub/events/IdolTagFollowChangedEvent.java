package com.zenvano.fansclub.events;

/**
 * Posted after the selection screen followed or unfollowed an idol tag and updated its strip.
 */
public class IdolTagFollowChangedEvent {
}
