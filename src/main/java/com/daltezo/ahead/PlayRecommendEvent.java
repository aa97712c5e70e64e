package com.daltezo.ahead;

/** Posted when the turntable asks the pages to show their recommended play. */
public class PlayRecommendEvent {
}
