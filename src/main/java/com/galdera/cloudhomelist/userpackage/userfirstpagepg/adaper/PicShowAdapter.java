/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

public class PicShowAdapter {
}
