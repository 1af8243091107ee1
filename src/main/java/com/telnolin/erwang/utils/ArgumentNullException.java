package com.telnolin.erwang.utils;

/**
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
public class ArgumentNullException extends RuntimeException {
    public ArgumentNullException(String message) {
        super(message);
    }
}
