/*
 * TestModel declares no fields or methods, so its instances hold no state.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

public class TestModel {
}
