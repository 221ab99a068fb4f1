package anim.operations;

/**
 * This exception is thrown whenever a variable should be defined but isn't.
 *
 */

public class NotDefinedException extends RuntimeException {

/**
 * Constructs an NotDefinedException with a default detail message
 */

    public NotDefinedException() {
	// The no-argument form uses a generic message that names no variable.
	this("A variable should be defined but isn't");
    }

/**
 * Constructs an NotDefinedException with a detail message built from the variable name
 * @param name The name of the variable that is not defined
 */

    public NotDefinedException(String name) {
	// Name "x" gives "Variable x should be defined but isn't"; a null name appears as "null".
	super(new StringBuffer("Variable ").
	      append(name).append(" should be defined but isn't").toString());
    }
}
