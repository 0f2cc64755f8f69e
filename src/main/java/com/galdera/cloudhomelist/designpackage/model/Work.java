package com.galdera.cloudhomelist.designpackage.model;

/**
 * Placeholder type of an unused field of MyWorkActivity.
 */
public class Work {
}
