package com.quasanex.app.huov7.model;

/** A divider row in a MultiType list. */
public class SplitLine {
}
