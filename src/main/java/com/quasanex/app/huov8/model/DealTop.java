package com.quasanex.app.huov8.model;

/** The header row of the trading lists. */
public class DealTop {
}
