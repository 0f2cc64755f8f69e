/*
 * Declares an empty public class with no fields or methods.
 */
package com.galdera.cloudhomelist.designpackage;

public class dd {
}
