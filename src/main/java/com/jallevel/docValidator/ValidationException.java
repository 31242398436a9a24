package com.jallevel.docValidator;

/**
 * Thrown when an unexpected error occurs during validation, that is, an error
 * that is not due to the processing of the document.  Wraps the original
 * exception or error.
 */
public class ValidationException extends Exception {

    /**
     * @param cause the original exception or error
     */
    public ValidationException(Throwable cause) {
        super(cause);
    }
}
