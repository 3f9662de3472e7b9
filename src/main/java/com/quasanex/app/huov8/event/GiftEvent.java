package com.quasanex.app.huov8.event;

/** Posted after the user took a gift pack. */
public class GiftEvent {
}
