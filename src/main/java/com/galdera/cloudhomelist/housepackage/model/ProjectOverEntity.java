package com.galdera.cloudhomelist.housepackage.model;

/**
 * Finished order row (ProjectOver) of yanfang.kl queryMyAccount, the same shape as an order in service.
 */
public class ProjectOverEntity extends ProjectWorkingEntity {
}
