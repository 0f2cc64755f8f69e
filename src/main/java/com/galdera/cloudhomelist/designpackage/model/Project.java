package com.galdera.cloudhomelist.designpackage.model;

/**
 * Placeholder type of an unused field of MyProjectFragment.
 */
public class Project {
}
