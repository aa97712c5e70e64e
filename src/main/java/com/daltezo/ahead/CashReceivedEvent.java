package com.daltezo.ahead;

/** Posted when the cash progress dialog finishes; the shake red-envelope page redraws its progress. */
public class CashReceivedEvent {
}
