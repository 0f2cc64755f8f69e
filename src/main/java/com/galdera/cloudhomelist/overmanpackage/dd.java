/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.galdera.cloudhomelist.overmanpackage;

public class dd {
}
