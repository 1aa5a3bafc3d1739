/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.bridetor.common.model;

public class BOrderCompletedModel {
}
