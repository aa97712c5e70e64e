package com.daltezo.ahead;

/** Posted when the user agrees to watch a video before collecting a reward. */
public class WatchAdEvent {
}
