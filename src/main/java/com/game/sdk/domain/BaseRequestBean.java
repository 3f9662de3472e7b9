package com.game.sdk.domain;

/**
 * An encrypted request with no fields of its own; HttpParamsBuild adds the logged-in member's id
 * and token.
 */
public class BaseRequestBean {
}
