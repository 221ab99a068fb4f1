package anim.operations;

/**
 * This exception is thrown when an operation is not allowed.
 * @see Operation
 *
 */

public class OperationException extends RuntimeException {

/**
 * Constructs a OperationException with a specified detail message and initializes the superclass with this string.
 * @param name A String describing what went wrong with the operation.
 *
 * @see Operation
 *
 */
    public OperationException(String name) {
	// The message is passed on unchanged.
	super(name);
    }
}
