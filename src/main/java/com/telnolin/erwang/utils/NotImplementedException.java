/*
 * Unchecked exception that only passes a caller-supplied message up to its RuntimeException
 * parent.
 */
package com.telnolin.erwang.utils;

public class NotImplementedException extends RuntimeException {
    public NotImplementedException(String message) {
        super(message);
    }
}
