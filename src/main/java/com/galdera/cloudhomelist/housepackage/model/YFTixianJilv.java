package com.galdera.cloudhomelist.housepackage.model;

import com.galdera.cloudhomelist.designpackage.model.Tixian;

/**
 * Reply of yanfang.kl queryTiXian: the inspector's withdrawals, the same shape as the designer's.
 */
public class YFTixianJilv extends Tixian {
}
