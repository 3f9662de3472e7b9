/*
 * An empty base class that adds no fields or behaviour.
 */
package com.quasanex.app.huov7.model;

public class BaseModel {
}
