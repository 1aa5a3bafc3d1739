/*
 * Declares an empty class with no fields or methods.
 */
package com.bridetor.common.common.http;

public class ApiExceptionOperation {

}
