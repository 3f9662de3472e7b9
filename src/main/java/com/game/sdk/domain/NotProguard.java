package com.game.sdk.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class or member that code shrinking must keep by name (callbacks found by reflection). */
@Retention(RetentionPolicy.CLASS)
public @interface NotProguard {
}
